/*
 * Holds a blur result; check_result starts at -1 and elapsed_time at 1.
 */
package com.welsato.android.photosearch.core.monitor

class BlurredOutput(check_result: Float = -1f, elapsed_time: Long = 1L) {
    var check_result: Float = check_result
    var elapsed_time: Long = elapsed_time
}
