package com.welsato.module.legendvideo.dialog

import android.app.Dialog

/**
 * Mutable holder; type is fixed, the rest default to null or false.
 */
class DialogSettings(val type: SettingType) {
    var title: String? = null
    var checked = false
    var message: String? = null
    var iconResId: Int? = null
    var cancelText: String? = null
    var cancelable = false
    var callback: ((Dialog) -> Unit)? = null
}
