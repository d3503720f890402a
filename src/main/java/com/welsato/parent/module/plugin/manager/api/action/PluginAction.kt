/*
 * Stores the callbacks and dialog holder configured for one plugin action; each invoke method
 * calls whatever was stored and does nothing when it is unset.
 */
package com.welsato.parent.module.plugin.manager.api.action

import com.welsato.parent.module.plugin.manager.api.model.Plugin

class PluginAction(val plugin: Plugin) {
    private var successCallback: (() -> Unit)? = null

    private var dialogHolder: DialogHolder? = null

    private var cancelCallback: (() -> Unit)? = null

    fun setSuccessCallback(block: () -> Unit) {
        successCallback = block
    }

    fun setDialogHolder(holder: DialogHolder) {
        dialogHolder = holder
    }

    fun invokeSuccess() = successCallback?.invoke()

    /**
     * Returns null until showProgressDialog has supplied a DialogHolder.
     */
    fun getActivity() = dialogHolder?.activity

    fun invokeCancel() = cancelCallback?.invoke()

    /**
     * Both steps are null-safe: a missing holder or missing dismiss callback means nothing runs
     * and the call returns null.
     */
    fun invokeDialogClose() = dialogHolder?.dismissCallback?.invoke()
}
