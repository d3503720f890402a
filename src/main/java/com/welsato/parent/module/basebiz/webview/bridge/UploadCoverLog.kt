/*
 * Supplies the log text for callbackUploadCover, naming the front and back page URLs.
 */
package com.welsato.parent.module.basebiz.webview.bridge

class UploadCoverLog(
    private val frontPageUrl: String,
    private val backPageUrl: String,
) : () -> String {
    override fun invoke(): String {
        return "HWebViewActivity callbackUploadCover, front page url is $frontPageUrl, back" +
                " page url is $backPageUrl"
    }
}
