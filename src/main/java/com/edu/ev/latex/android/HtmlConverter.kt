package com.edu.ev.latex.android

import org.jsoup.parser.Parser

/**
 * Text that carries HTML entities but no tags: the entities are decoded.
 */
object HtmlConverter {
    fun convert(text: String): CharSequence = Parser.unescapeEntities(text, false)
}
