/*
 * Reads the nested "ext" object out of an app's extJson string. It returns null when that string
 * is empty, and it logs and returns null when either level fails to parse as JSON.
 */
package com.bytedance.bdp.cpapi.impl.helper

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.core.AppInfo
import org.json.JSONObject

object CpApiDataHelper {

    fun getExtConfigInfoJson(appInfo: AppInfo): JSONObject? {
        return try {
            val extJson = appInfo.extJson
            if (!TextUtils.isEmpty(extJson)) {
                val configInfoJson =
                    JSONObject(extJson)
                JSONObject(configInfoJson.optString("ext"))
            } else {
                null
            }
        } catch (e: Exception) {
            BdpLogger.e("CpApiDataHelper", "JSON params format error.")
            null
        }
    }

}
