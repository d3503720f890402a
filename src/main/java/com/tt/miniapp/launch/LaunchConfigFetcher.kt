package com.tt.miniapp.launch

import android.content.Context
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject
import java.net.URLEncoder

/**
 * An app's launch-screen config from the platform (`/api/apps/launch_screen/config?app_id=`),
 * fetched on a worker thread; the callback, if any, gets the result (null when the request or its
 * JSON failed) with the HTTP code and message.
 */
object LaunchConfigFetcher : AbsNetRequester() {
    private const val API = "launchScreenConfig"

    interface LaunchConfigCallback {
        fun onShareResult(result: LaunchScreenResult?, code: Int, msg: String?)
    }

    @JvmStatic
    @JvmOverloads
    fun fetch(context: Context, appInfo: AppInfo, callback: LaunchConfigCallback? = null) {
        BdpPool.execute {
            val request = BdpRequest().setUrl(getHostUrl(API) + "/api/apps/launch_screen/config?app_id=" +
                URLEncoder.encode(appInfo.appId.orEmpty(), "UTF-8"))
            val response = doRequest(API, request)
            val result = if (response.isSuccessful) {
                try { LaunchScreenResult(JSONObject(response.stringBody)) } catch (e: Exception) { null }
            } else null
            callback?.onShareResult(result, response.code, response.message)
        }
    }
}
