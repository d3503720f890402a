/*
 * Bundles a NativeCode with an optional message and an optional payload, all private.
 */
package com.welsato.parent.module.basebiz.webview.bridge

class BridgeResult2(private val code: NativeCode, private val message: String?, private val data: Any?) {
}
