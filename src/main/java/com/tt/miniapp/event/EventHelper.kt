package com.tt.miniapp.event

/** The framework's own events. */
object EventHelper {
    /** An event of the base bundle: what happened and the bundle's version. */
    fun buildEvent(eventName: String, type: String, version: String): EventBuilder.EventParams =
        EventBuilder.create(eventName).put("type", type).put("version", version)
}
