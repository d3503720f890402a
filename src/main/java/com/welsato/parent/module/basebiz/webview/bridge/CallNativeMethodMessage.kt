/*
 * Supplies a fixed log message string on demand, with no patch check.
 */
package com.welsato.parent.module.basebiz.webview.bridge

object CallNativeMethodMessage : Function0<String> {
    override fun invoke(): String {
        return "HWebViewActivity callNativeMethod"
    }
}
