/*
 * Builds, on invoke, a log line reporting the list's size as it stands at that moment.
 */
package com.welsato.parent.module.dictationtool.widget

class HandlerZhWordPinyinListSize(private val pinyinLists: List<*>) : () -> String {
    override fun invoke(): String {
        return "VerticalWordView handlerZHWord pinyinLists size: ${pinyinLists.size}"
    }
}
