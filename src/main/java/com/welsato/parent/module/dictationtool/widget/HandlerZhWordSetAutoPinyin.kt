/*
 * Formats, on invoke, a log line carrying the pinyin passed at construction.
 */
package com.welsato.parent.module.dictationtool.widget

class HandlerZhWordSetAutoPinyin(private val pinyin: String) : () -> String {
    override fun invoke(): String {
        return "AutoWordView setAutoWord pinyin:$pinyin"
    }
}
