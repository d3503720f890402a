package com.tt.miniapp.service.hostevent

/**
 * Host event names as the permission check sees them: an event is checked under the name of the
 * host method that it belongs to. This host maps no event to another name.
 */
object HostEventNameUtil {
    @JvmStatic
    fun getEventNameForCheck(eventName: String): String = eventName
}
