/*
 * Builds and flushes analytics events for adding a desktop shortcut, each tagged with the app's
 * info from the context. Callers turn a request's caller code into a trigger string with
 * getTriggerType and pass that string to the report methods. The two micro-APK methods share a
 * private overload that sends only the result and the trigger.
 */
package com.bytedance.bdp.appbase.service.shortcut

import com.bytedance.bdp.appbase.base.event.BdpAppEvent
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The events of adding a desktop shortcut: the request, and how it ended; the guide dialog; the
 * micro-APK's download and install.
 */
object ShortcutEventReporter {

    /** The trigger that a request's caller stands for. */
    @JvmStatic
    fun getTriggerType(requestCaller: Int): String = when (requestCaller) {
        // Codes 1, 2 and 4 match ShortcutRequest's requestCaller values; any other code, such as
        // 3, becomes "other".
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

    /**
     * result goes to result_type and reason to error_msg. Calls choose between this overload and
     * the private one below by the number of arguments.
     */
    @JvmStatic
    fun reportResult(context: BdpAppContext, result: String, reason: String, triggerType: String, addType: String) {
        BdpAppEvent.Builder("mp_add_desktop_icon_result", context.appInfo)
            .kv("result_type", result)
            .kv("error_msg", reason)
            .kv("trigger_type", triggerType)
            .kv("add_type", addType)
            .flush()
    }

    @JvmStatic
    fun reportDialogShow(context: BdpAppContext) {
        BdpAppEvent.Builder("mp_add_desktop_guide_show", context.appInfo).flush()
    }

    /** The guide dialog's button that was pressed. */
    @JvmStatic
    fun reportDialogOption(context: BdpAppContext, option: String) {
        BdpAppEvent.Builder("mp_add_desktop_guide_click", context.appInfo)
            .kv("option", option)
            .flush()
    }

    @JvmStatic
    fun reportLearnMore(context: BdpAppContext) {
        BdpAppEvent.Builder("mp_add_desktop_learn_more", context.appInfo).flush()
    }

    /**
     * Sends the download event through the private overload, without error_msg or add_type.
     */
    @JvmStatic
    fun reportDownloadResult(context: BdpAppContext, result: String, triggerType: String) =
        reportResult(context, "mp_micro_apk_download_result", result, triggerType)

    @JvmStatic
    fun reportInstallResult(context: BdpAppContext, result: String, triggerType: String) =
        reportResult(context, "mp_micro_apk_install_result", result, triggerType)

    /**
     * Shared by the micro-APK reports: event names the event, and only result_type and
     * trigger_type are sent.
     */
    private fun reportResult(context: BdpAppContext, event: String, result: String, triggerType: String) {
        BdpAppEvent.Builder(event, context.appInfo)
            .kv("result_type", result)
            .kv("trigger_type", triggerType)
            .flush()
    }
}
