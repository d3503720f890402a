/*
 * Declares two parameterless callbacks, onShow and onDismiss, for implementers to supply.
 */
package com.welsato.parent.module.commonui.loadingview

interface IContainLoadingListener {
    fun onShow()
    fun onDismiss()
}
