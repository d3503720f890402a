/*
 * Callback that reports cancellation through the owner's showCallback(false).
 */
package com.welsato.parent.module.basebiz.webview.bridge

class CancelCallbackInvoker(private val owner: DialogCallbackSetup): () -> Unit {
    override fun invoke() {
        owner.showCallback(false)
    }
}
