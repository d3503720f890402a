/*
 * Names the two practice page kinds; value is the text sent in reports.
 */
package com.welsato.android.quality.biz

enum class PracticeType(val value: String) {
    SYNC_PRACTICE("sync_practice"),
    ORAL_ARITHMETIC("oral_arithmetic")
}
