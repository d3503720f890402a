package com.welsato.parent.module.basebiz.runtime.ext

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log as logEvent

/**
 * Sends the event of the given name with its parameters (null values left out), through the page's
 * track handler when one is given.
 */
fun log(eventName: String, vararg pairs: Pair<String, Any?>) {
    eventName.logEvent(null, *pairs)
}

fun log(eventName: String, handler: ITrackHandler?, vararg pairs: Pair<String, Any?>) {
    eventName.logEvent(handler, *pairs)
}

fun log(eventName: String, handler: ITrackHandler? = null, params: Map<String, Any?>) {
    eventName.logEvent(handler, params.toList())
}
