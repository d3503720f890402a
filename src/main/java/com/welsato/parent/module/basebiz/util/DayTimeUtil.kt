/*
 * Computes the millisecond timestamp of the most recent midnight in a fixed UTC+8 offset,
 * independent of the device's time zone setting.
 */
package com.welsato.parent.module.basebiz.util

object DayTimeUtil {

    /**
     * 自然天的开始时间（UTC+8）
     */
    fun getDayStartMillis(): Long {
        val curTimeMillis: Long = System.currentTimeMillis()
        // Shifting by 8 × 3,600,000 = 28,800,000 ms moves the clock to UTC+8, and the remainder
        // modulo 86,400,000 is the time elapsed since that day began. For example, at 57,600,000
        // the remainder is 0, so the result is 57,600,000; at 0 the remainder is 28,800,000, so
        // the result is -28,800,000.
        return curTimeMillis - (curTimeMillis + 8 * 3_600_000L) % (86_400_000L)
    }
}
