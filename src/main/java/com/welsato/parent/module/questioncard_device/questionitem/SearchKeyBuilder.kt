/*
 * Joins both ids with '#', so 12 and 34 give "12#34".
 */
package com.welsato.parent.module.questioncard_device.questionitem

object SearchKeyBuilder {
    fun buildKey(searchItemId: Long, searchCorrectId: Long): String {
        return "$searchItemId#$searchCorrectId"
    }
}
