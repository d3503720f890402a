package com.bytedance.bdp.appbase.service.shortcut

import com.bytedance.bdp.appbase.base.event.BdpAppEvent
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The events of adding a desktop shortcut: the request, and how it ended.
 */
object ShortcutEventReporter {

    /** The trigger that a request's caller stands for. */
    @JvmStatic
    fun getTriggerType(requestCaller: Int): String = when (requestCaller) {
        1 -> "api"
        2 -> "user"
        4 -> "auto"
        else -> "other"
    }

    @JvmStatic
    fun reportClick(context: BdpAppContext, triggerType: String) {
        BdpAppEvent.Builder("mp_add_desktop_icon_click", context.appInfo)
            .kv("trigger_type", triggerType)
            .flush()
    }

    @JvmStatic
    fun reportResult(context: BdpAppContext, result: String, reason: String, triggerType: String, addType: String) {
        BdpAppEvent.Builder("mp_add_desktop_icon_result", context.appInfo)
            .kv("result_type", result)
            .kv("error_msg", reason)
            .kv("trigger_type", triggerType)
            .kv("add_type", addType)
            .flush()
    }
}
