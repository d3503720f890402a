package com.welsato.parent.module.homeworkdetail.device.share

/**
 * The result page's side of the share sheet.
 */
interface ShareCallback {
    fun onShareChannelClick(channel: String, success: Boolean)
    fun onShareResult(channel: String, success: Boolean, saved: Boolean)
    fun finishPage()
}
