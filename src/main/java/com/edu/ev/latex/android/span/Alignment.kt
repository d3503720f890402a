/*
 * Three alignment choices for a span: centre, top or bottom.
 */
package com.edu.ev.latex.android.span

enum class Alignment {
    CENTER,
    TOP,
    BOTTOM
}
