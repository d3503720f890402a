/*
 * Supplies the log text reporting the scanned code passed to callbackScanCode.
 */
package com.welsato.parent.module.basebiz.webview.bridge

class ScanCodeCallbackLog(private val code: String) : () -> String {
    override fun invoke(): String {
        return "HWebViewActivity callbackScanCode code: $code"
    }
}
