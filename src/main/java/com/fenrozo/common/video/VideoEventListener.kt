package com.fenrozo.common.video

import org.json.JSONArray

/**
 * Receives the video engine's log events: the batches of the first logger version, and those of
 * the second with their monitor name.
 */
interface VideoEventListener {
    fun onEvents(engineEvents: JSONArray, eventType: String?)

    fun onEvents(android: JSONArray)
}
