/*
 * Builds, on invoke, a log line saying the word string and pinyin differ in element count.
 */
package com.welsato.parent.module.dictationtool.widget

class HandlerZhWordNotEqual(private val wordString: String, private val pinyin: String) : () -> String {
    override fun invoke(): String {
        return "VerticalWordView handlerZHWord $wordString not equals $pinyin elements number"
    }
}
