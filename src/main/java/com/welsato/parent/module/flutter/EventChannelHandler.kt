/*
 * Contract exposing supported event names and sending a named event with optional parameters.
 */
package com.welsato.parent.module.flutter

interface EventChannelHandler {

    fun getEventNames(): Set<String>

    fun sendEvent(name: String?, params: Map<String, Any>?)
}
