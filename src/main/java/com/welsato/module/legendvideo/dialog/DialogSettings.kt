/*
 * Holds display options for one dialog: the SettingType is fixed at construction, and every other
 * value starts as null or false and changes only through its set method.
 */
package com.welsato.module.legendvideo.dialog

import android.app.Dialog

class DialogSettings(val type: SettingType) {
    var title: String? = null
        private set
    var isChecked = false
        private set
    var message: String? = null
        private set
    var iconResId: Int? = null
        private set
    var cancelText: String? = null
        private set
    var isCancelable = false
        private set
    /**
     * Receives the Dialog it is invoked with; stays null until setCallback is called, so readers
     * must handle null.
     */
    var callback: ((Dialog) -> Unit)? = null
        private set

    fun setTitle(title: String?) { this.title = title }
    fun setChecked(checked: Boolean) { isChecked = checked }
    fun setMessage(message: String?) { this.message = message }
    fun setIconResId(iconResId: Int?) { this.iconResId = iconResId }
    fun setCancelText(cancelText: String?) { this.cancelText = cancelText }
    fun setCancelable(cancelable: Boolean) { isCancelable = cancelable }
    fun setCallback(callback: (Dialog) -> Unit) { this.callback = callback }
}
