package com.edu.ev.latex.android.span.tag

/**
 * The tags of question HTML that the converter styles: layout (div, img, tex), strike-through,
 * the underlines and emphasis dots, sub- and superscripts.
 */
enum class HtmlTag(val tag: String) {
    DIV("div"),
    SOUT("sout"),
    ULINE("uline"),
    IMG("img"),
    TEX("tex"),
    UULINE("uuline"),
    DOTLINE("dotline"),
    DASHLINE("dashline"),
    EmphasisDot("emphasisdot"),
    SUP("sup"),
    SUB("sub")
}
