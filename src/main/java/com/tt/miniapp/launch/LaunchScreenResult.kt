package com.tt.miniapp.launch

import org.json.JSONObject

/**
 * The platform's answer to a launch-screen config request (err_no 0: success): the page or app to
 * open after this one (data.jump_url; a web page when it is an http(s) address, else a mini-app
 * schema) and after how many seconds (data.delay_seconds).
 */
class LaunchScreenResult(json: JSONObject?) {
    val isSuccess: Boolean = json?.optInt("err_no", -1) == 0
    private val data: JSONObject? = json?.optJSONObject("data")
    val jumpUrl: String = data?.optString("jump_url").orEmpty()
    val delaySeconds: Int = data?.optInt("delay_seconds") ?: 0
    val isWebViewJump: Boolean = jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://")

    @Volatile
    var isCancelled: Boolean = false
}
