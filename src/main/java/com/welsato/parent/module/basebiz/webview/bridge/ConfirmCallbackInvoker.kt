/*
 * Callback that reports confirmation through the owner's showCallback(true).
 */
package com.welsato.parent.module.basebiz.webview.bridge

class ConfirmCallbackInvoker(private val owner: DialogCallbackSetup) : () -> Unit {
    override fun invoke() {
        owner.showCallback(true)
    }
}
