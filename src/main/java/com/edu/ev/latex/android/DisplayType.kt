package com.edu.ev.latex.android

/**
 * Whether a picture flows with the text or stands on its own line.
 */
enum class DisplayType {
    INLINE, BLOCK
}
