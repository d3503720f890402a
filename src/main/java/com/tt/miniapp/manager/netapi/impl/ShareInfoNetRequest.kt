/*
 * Builds a deferred chain that, when run, sends the share model's JSON (with the app id, OS type
 * and device id added) as a POST on an IO thread and turns the reply into a NetResult. The reply
 * takes one of four shapes: a transport failure, a refusal taken from the body, a ShareInfo with a
 * success code, or an error that carries a caught exception. No exception escapes the chain.
 */
package com.tt.miniapp.manager.netapi.impl

import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import com.tt.option.share.ShareInfoModel
import org.json.JSONObject

/**
 * An app's default share info from the platform (`/api/apps/share/default_share_info`): the
 * share's fields with the app's and the device's go up as JSON; the answer's data gives the
 * title, description and image, its err_no and err_tips a refusal.
 */
class ShareInfoNetRequest(appContext: BdpAppContext) : AbsNetRequester(appContext) {

    class ShareInfo(@JvmField val title: String?, @JvmField val description: String?, @JvmField val imageUrl: String?)

    fun request(shareInfoModel: ShareInfoModel): Chain<Any?, NetResult<ShareInfo>> =
        CnFactory.create<Any?, NetResult<ShareInfo>> { _, _ ->
            try {
                val request = BdpRequest().setUrl(getHostUrl(API) + "/api/apps/share/default_share_info")
                request.method = "POST"
                val body = shareInfoModel.toJson().put("app_id", getAppIdParam()).put("os", getOSTypeParam())
                    .put("device_id", getDeviceIdParam())
                request.setData(postJsonToBytes(body, request))
                val response = doRequest(API, request)
                // A failed transport returns before any JSON is parsed. A missing message becomes
                // an empty string, so the error info always has text.
                if (!response.isSuccessful) {
                    return@create NetResult(null, response.headers,
                        createNetErrorInfo(response.code, response.message ?: "", response.throwable))
                }
                val json = JSONObject(response.stringBody)
                // A reply without err_no falls back to -1, so it counts as a refusal. For example,
                // a body of only {"data":{...}} fails with code -1.
                val errNo = json.optInt("err_no", -1)
                val data = json.optJSONObject("data")
                if (errNo != 0 || data == null) {
                    NetResult(null, json, response.headers, createErrorInfo(errNo, json.optString("err_tips"), null, null))
                } else {
                    // The null fallbacks leave each absent field null rather than empty, so
                    // callers can tell a missing title from a blank one.
                    NetResult(ShareInfo(data.optString("title", null), data.optString("description", null),
                        data.optString("image_url", null)), json, response.headers,
                        ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
                }
            } catch (e: Exception) {
                // Any exception, including a body that is not JSON, ends here. The header map is
                // empty and the exception is the error's cause.
                NetResult(null, hashMapOf(), createErrorInfo(null, null, null, e))
            }
        }.onIO()

    companion object {
        private const val API = "defaultShareInfo"
    }
}
