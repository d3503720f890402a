/*
 * Declares six image kinds as a fixed set of enum constants.
 */
package com.edu.ev.latex.android

enum class ImageType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    COMMON, LATEX, SLICE, CHIP, SNAPSHOT, TAG
}
