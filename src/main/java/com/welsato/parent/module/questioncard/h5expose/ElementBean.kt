/*
 * Holds one parsed element: its key, event name, trigger pixel position and extra fields.
 */
package com.welsato.parent.module.questioncard.h5expose

import org.json.JSONObject

data class ElementBean(
    val key: String,
    val eventName: String,
    val triggerExposedPosition: Int,
    val extra: JSONObject
) {
}
