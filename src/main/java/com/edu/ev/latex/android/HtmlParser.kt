package com.edu.ev.latex.android

import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Turns the HTML of a question into styled text: text and entities, line breaks, paragraphs and
 * blocks on their own lines, bold, italic, underline, sub- and superscripts, list items, and an
 * object character for each picture. Every tag is handed to the [TagHandler] when it ends, with
 * the offset where its text starts.
 */
object HtmlParser {

    private val blockTags = setOf("p", "div", "ul", "ol", "li", "h1", "h2", "h3", "h4", "h5", "h6", "table", "tr", "blockquote")

    fun fromHtml(html: String, handler: TagHandler): Spanned {
        val output = SpannableStringBuilder()
        val body = Jsoup.parseBodyFragment(html).body()
        body.childNodes().forEach { walk(it, output, handler) }
        // Trailing line breaks that blocks left behind are dropped.
        while (output.isNotEmpty() && output[output.length - 1] == '\n') {
            output.delete(output.length - 1, output.length)
        }
        return output
    }

    /**
     * Reads the HTML only to tell [handler] of its tags.
     */
    fun walkTree(html: String, handler: TagHandler) {
        fromHtml(html, handler)
    }

    private fun walk(node: Node, output: SpannableStringBuilder, handler: TagHandler) {
        when (node) {
            is TextNode -> output.append(node.wholeText.replace(Regex("\\s+"), " "))
            is Element -> {
                val tag = node.tagName().lowercase()
                val attributes = HashMap<String, String>()
                node.attributes().forEach { attributes[it.key] = it.value }
                if (handler.handleRect(tag, attributes)) return
                val block = tag in blockTags
                if (block) newLine(output)
                val start = output.length
                when (tag) {
                    "br" -> output.append('\n')
                    "img" -> output.append('\uFFFC')
                }
                if (!handler.isInlineTag(tag, attributes)) {
                    node.childNodes().forEach { walk(it, output, handler) }
                }
                val style: Any? = when (tag) {
                    "b", "strong" -> StyleSpan(Typeface.BOLD)
                    "i", "em" -> StyleSpan(Typeface.ITALIC)
                    "u" -> UnderlineSpan()
                    "sup" -> SuperscriptSpan()
                    "sub" -> SubscriptSpan()
                    "li" -> BulletSpan()
                    else -> null
                }
                if (style != null && output.length > start) {
                    output.setSpan(style, start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                handler.handleTag(tag, output as Editable, start, attributes)
                if (block) newLine(output)
            }
        }
    }

    private fun newLine(output: SpannableStringBuilder) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }
}
