/*
 * Receives batches of engine log events; V2 batches also carry an optional monitor name.
 */
package com.welsato.module.legendvideo

import org.json.JSONArray

interface VideoLogListener {

    fun onEvents(events: JSONArray)

    fun onEventsV2(events: JSONArray, monitorName: String?)
}
