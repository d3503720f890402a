/*
 * Formats, on invoke, a log line carrying the handled pinyin passed at construction.
 */
package com.welsato.parent.module.dictationtool.widget

class HandlerZhWordHandlePinyin(private val handlePinyin: String) : () -> String {
    override fun invoke(): String {
        return "AutoWordView setAutoWord handlePinyin:$handlePinyin"
    }
}
