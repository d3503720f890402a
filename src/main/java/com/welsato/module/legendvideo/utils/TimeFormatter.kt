/*
 * Turns milliseconds into mm:ss, or into hh:mm:ss from one hour up, dropping leftover
 * milliseconds.
 */
package com.welsato.module.legendvideo.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatter {
    private val timeFormat = SimpleDateFormat("mm:ss")

    fun format(ms: Long): String {
        val time = StringBuilder()
        // Integer division truncates: 59,999 ms gives 00:59, 125,000 ms gives 02:05, 3,725,000 ms
        // gives 01:02:05, and zero or negative input gives 00:00.
        val seconds = ms / 1000
        if (seconds <= 0) {
            time.append("00:00")
        } else if (seconds < 60) {
            // Here seconds % 60 equals seconds, because this branch only sees values under 60.
            time.append(String.format(Locale.getDefault(), "00:%02d", seconds % 60))
        } else if (seconds < 3600) {
            time.append(
                String.format(
                    Locale.getDefault(), "%02d:%02d",
                    seconds / 60,
                    seconds % 60
                )
            )
        } else {
            time.append(
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    seconds / 3600,
                    (seconds % 3600) / 60,
                    seconds % 60
                )
            )
        }
        return time.toString()
    }
}
