/*
 * Callback for openSetting: the settings JSON on success, or a message on failure.
 */
package com.bytedance.bdp.appbase.service.protocol.preference

import org.json.JSONObject

interface ResultCallback {
    fun onSucceed(result: JSONObject)

    fun onFailed(extraMsg: String)
}
