/*
 * Maps volume and part numbers 1 and 2 to their fixed labels and returns an empty string for any
 * other number.
 */
package com.welsato.parent.module.basebiz.util

object SemesterUtil {
    fun getVolumeName(volume: Int): String {
        // Only 1 and 2 have labels; 0, 3 or negative numbers give "".
        return when (volume) {
            1 -> VOLUME1
            2 -> VOLUME2
            else -> ""
        }
    }

    /**
     * The part labels are the short forms that match the same 1 and 2 numbering.
     */
    fun getPartName(part: Int): String {
        return when (part) {
            1 -> PART1
            2 -> PART2
            else -> ""
        }
    }

    private const val VOLUME1 = "上册"

    private const val VOLUME2 = "下册"

    private const val PART1 = "上"

    private const val PART2 = "下"
}
