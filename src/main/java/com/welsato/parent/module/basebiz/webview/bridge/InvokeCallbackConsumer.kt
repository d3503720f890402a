/*
 * Success consumer that ignores the saved path and just runs the callback.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import io.reactivex.functions.Consumer

internal class InvokeCallbackConsumer(private val callback: () -> Unit) : Consumer<String> {

    override fun accept(t: String) = callback.invoke()
}
