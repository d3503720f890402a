package com.bytedance.bdp.appbase.service.protocol.shortcut.entity

/**
 * A request to add a shortcut: who asks (requestCaller: 1 an API call, 2 a game task, 4 the
 * automatic retry), what to add, and whether a guide to the launcher's permission may follow a
 * failure.
 */
class ShortcutRequest @JvmOverloads constructor(
    val requestCaller: Int,
    val shortcutEntity: ShortcutEntity,
    val isShowGuideDialog: Boolean = true
) {
    /** Set when the micro-apk install fell back to a shortcut. */
    var isTriggerByMicroApk: Boolean = false
        private set

    fun setTriggerByMicroApk(triggerByMicroApk: Boolean) {
        isTriggerByMicroApk = triggerByMicroApk
    }
}
