package com.edu.ev.latex.android

import android.text.Editable

/**
 * Told of the tags that [HtmlParser] meets.
 */
interface TagHandler {
    /**
     * Whether the tag stands for one object in the text (a picture that the handler puts in its
     * place): its content is not read.
     */
    fun isInlineTag(tagName: String, attributes: HashMap<String, String>): Boolean = false

    /**
     * Called when a tag has been read whole: [output] holds the text so far, the tag's own text
     * from [start] to its end.
     */
    fun handleTag(tag: String, output: Editable, start: Int, attributes: HashMap<String, String>)

    /**
     * Called when a tag opens; true takes the tag whole, and its content is not read.
     */
    fun handleRect(tag: String, attributes: HashMap<String, String>): Boolean = false
}
