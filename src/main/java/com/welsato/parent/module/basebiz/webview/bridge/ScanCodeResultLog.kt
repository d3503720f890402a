/*
 * Supplies the log text reporting the boolean result of callbackScanCode.
 */
package com.welsato.parent.module.basebiz.webview.bridge

class ScanCodeResultLog(private val result: Boolean) : () -> String {
    override fun invoke(): String {
        return "HWebViewActivity callbackScanCode result: $result"
    }
}
