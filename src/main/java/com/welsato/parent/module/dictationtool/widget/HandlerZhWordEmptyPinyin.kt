/*
 * Builds a log message on invoke, embedding the pinyin and word string given at construction.
 */
package com.welsato.parent.module.dictationtool.widget

class HandlerZhWordEmptyPinyin(private val pinyin: String, private val wordString: String) : () -> String {
    override fun invoke(): String {
        return "VerticalWordView handlerZHWord empty pinyin:$pinyin wordString:$wordString"
    }
}
