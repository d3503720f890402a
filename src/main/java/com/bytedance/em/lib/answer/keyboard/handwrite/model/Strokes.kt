/*
 * Groups strokes; trace, user and device ids are mutable, outside equality.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite.model

data class Strokes(
    val strokes: List<Stroke>
) {
    var trace_id: String = ""
    var user_id: Long? = null
    var device_id: String? = null
}
