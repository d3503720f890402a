/*
 * Maps subject codes 1 to 3 to English names; any other code gives an empty string.
 */
package com.welsato.parent.module.basebiz.track

object SubjectNameProvider {
    fun subjectName(subject: Int): String {
        return when (subject) {
            1 -> "chinese"
            2 -> "math"
            3 -> "english"
            else -> ""
        }
    }
}
