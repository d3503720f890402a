package com.edu.ev.latex.android

/**
 * How the size of a formula's snapshot picture is chosen: DPI_NEAREST takes the size that the
 * picture's attributes give at the screen's density.
 */
enum class SnapshotImageSizeStrategy {
    DPI_NEAREST
}
