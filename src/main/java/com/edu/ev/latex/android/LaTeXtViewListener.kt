package com.edu.ev.latex.android

/**
 * What the question formatter walks question HTML with.
 */
object LaTeXtViewListener {
    @JvmField
    val helper = HtmlParser
}
