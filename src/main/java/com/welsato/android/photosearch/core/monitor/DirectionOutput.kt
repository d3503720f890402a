/*
 * Holds a rectify result. The default check_result is an empty FloatArray, which Gson writes as an
 * empty JSON array.
 */
package com.welsato.android.photosearch.core.monitor

class DirectionOutput(
    check_result: FloatArray = floatArrayOf(),
    elapsed_time: Long = 1L
) {
    var check_result: FloatArray = check_result
        set(value) {
            field = value
        }
    var elapsed_time: Long = elapsed_time
}
