package com.bytedance.bdp.appbase.service.protocol.download

import org.json.JSONObject

/**
 * Told of one download task: its states as they change ("start", "cancel", "finish", "fail"), then
 * its outcome.
 */
interface DownloadCallback {
    fun onSuccess(result: JSONObject?)

    fun onFailure(code: Int, message: String?)

    fun onDownloadTaskStateChanged(status: String?, data: JSONObject?)
}
