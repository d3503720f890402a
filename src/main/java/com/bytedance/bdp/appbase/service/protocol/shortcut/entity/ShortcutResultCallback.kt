/*
 * A callback for shortcut operations: onSuccess carries a nullable ShortcutInfo, and onFail
 * carries one of five ShortcutError reasons.
 */
package com.bytedance.bdp.appbase.service.protocol.shortcut.entity

interface ShortcutResultCallback {

    fun onSuccess(shortcutInfo: ShortcutInfo?);

    fun onFail(error: ShortcutError)

    enum class ShortcutError {
        PERMISSION_DENY, FEATURE_UNSUPPORTED, TIMEOUT, FAIL,UPDATE_DENY
    }

    public data class ShortcutInfo(
        /**
         * 桌面快捷方式是否已经安装
         */
        @JvmField val isInstalled:Boolean,
        /**
         * 是否需要更新
         */
        @JvmField val isNeedUpdate:Boolean
    )
}
