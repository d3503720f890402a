package com.bytedance.bdp.appbase.netapi.base

import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.base.network.BdpMultipart
import com.bytedance.bdp.appbase.base.network.BdpMultipartBody
import com.bytedance.bdp.appbase.base.network.BdpRequestBody
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.network.BdpMediaType
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Base of the mini-app platform's requesters (netapi.apt): the common query and header values,
 * the server address, sending through the host's [BdpNetworkService], the error infos, and the
 * stages of each request ([ReqInfoCollect]).
 */
abstract class AbsNetRequester(private val context: BdpAppContext? = null) {

    /** The platform server: the setting [HOST_URL_PROPERTY], else this machine. */
    protected open fun getHostUrl(apiName: String): String =
        System.getProperty(HOST_URL_PROPERTY, DEFAULT_HOST_URL).trimEnd('/')

    protected open fun getNewHostUrl(apiName: String): String = getHostUrl(apiName)

    /** The host app's id. */
    protected open fun getAidParam(): String =
        context?.getService(HostInfoService::class.java)?.regularHostAppInfo?.appId ?: ""

    /** The running mini-app's id. */
    protected open fun getAppIdParam(): String =
        context?.appInfo?.appId ?: throw ReqParamError("appid is empty")

    /** The session of the user logged in to the host, "" when none. */
    protected open fun getHostSessionParam(): String =
        context?.getService(HostInfoService::class.java)?.hostAppUserInfo?.sessionId ?: ""

    /** The mini-app platform's session; requesters that send one say where it comes from. */
    protected open fun getPlatformSessionParam(): String =
        throw ReqParamError("platform session is empty")

    protected fun doRequest(apiName: String, request: BdpRequest): BdpResponse {
        val service = BdpManager.getInst().getService(BdpNetworkService::class.java)
            ?: return BdpResponse().setCode(-1).setMessage("$apiName: no network service")
        return service.request(context?.applicationContext ?: BdpBaseApp.getApplication(), request)
    }

    /** A JSON body in UTF-8; the request says it is JSON unless it already names a type. */
    protected fun postJsonToBytes(json: JSONObject, request: BdpRequest): ByteArray {
        if (request.getHeader("Content-Type") == null) {
            request.addHeader("Content-Type", "application/json")
        }
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    /** A form body (application/x-www-form-urlencoded) in UTF-8. */
    protected fun postMapToBytes(form: Map<String, String>, request: BdpRequest): ByteArray {
        return form.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }.toByteArray(Charsets.UTF_8)
    }

    /** A multipart/form-data body; the request's type names the body's boundary. */
    protected fun postMultiPartToBytes(multipart: BdpMultipart, request: BdpRequest): ByteArray {
        val builder = BdpMultipartBody.Builder().setType(BdpMediaType.parse("multipart/form-data"))
        multipart.stringPartMap.forEach { (name, value) -> builder.addFormDataPart(name, value) }
        multipart.filePartNames.forEachIndexed { i, name ->
            val part = multipart.fileParts[i]
            builder.addFormDataPart(name, part.file.name, BdpRequestBody.create(BdpMediaType.parse(part.mimeType), part.file))
        }
        val body = builder.build()
        request.replaceHeader("Content-Type", "multipart/form-data; boundary=" + body.boundary())
        return body.toBytes()
    }

    protected open fun getOSTypeParam(): String = "android"

    protected open fun getDeviceIdParam(): String = BdpAppInfoUtil.getInstance().deviceId ?: ""

    /** Names the request's task after the API. */
    protected fun buildTask(apiName: String, builder: BdpTask.Builder): BdpTask.Builder =
        builder.trace("netapi:$apiName")

    /**
     * A server error (code and message, [allError] giving the API's own message for a code it
     * lists), or the throwable that stopped the request.
     */
    protected fun createErrorInfo(errCode: Int?, errMsg: String?, allError: List<ErrorInfo>?, tr: Throwable?): ErrorInfo {
        if (tr != null) {
            val code = when (tr) {
                is ReqParamError -> DefLocalErrorCode.reqParamError
                is RespParamError, is JSONException -> DefLocalErrorCode.resultParseError
                else -> DefLocalErrorCode.unknownError
            }
            return ErrorInfo(code.code, tr.message ?: code.msg, tr)
        }
        if (errCode == null) {
            return ErrorInfo(DefLocalErrorCode.unknownError.code, errMsg ?: DefLocalErrorCode.unknownError.msg)
        }
        val listed = allError?.firstOrNull { it.errCode == errCode }
        return ErrorInfo(errCode, listed?.msg ?: errMsg ?: "", null, true)
    }

    /** An HTTP failure: no response at all (code below 0) is a network error. */
    protected fun createNetErrorInfo(code: Int, msg: String, e: Throwable?): ErrorInfo {
        return if (code < 0) {
            ErrorInfo(DefLocalErrorCode.netError.code, if (msg.isEmpty()) DefLocalErrorCode.netError.msg else msg, e)
        } else {
            ErrorInfo(code, msg, e)
        }
    }

    protected fun stageCreate(info: ReqInfoCollect) {
        info.createTime = System.currentTimeMillis()
    }

    protected fun stageStartUp(info: ReqInfoCollect, url: String, path: String) {
        info.startTime = System.currentTimeMillis()
        info.url = url
        info.path = path
    }

    protected fun stageRequest(info: ReqInfoCollect, queries: Map<String, String>, request: BdpRequest) {
        info.requestTime = System.currentTimeMillis()
        info.queries = HashMap(queries)
        info.url = request.url
    }

    protected fun stageResponse(info: ReqInfoCollect, response: BdpResponse) {
        info.responseTime = System.currentTimeMillis()
        info.httpCode = response.code
    }

    protected fun stageFinish(info: ReqInfoCollect, result: NetResult<*>) {
        info.finishTime = System.currentTimeMillis()
        info.errInfo = result.errInfo
        AppBrandLogger.d(TAG, info.apiName, info.url, info.httpCode, result.errInfo)
    }

    companion object {
        private const val TAG = "AbsNetRequester"
        const val HOST_URL_PROPERTY = "bdp.host.url"
        const val DEFAULT_HOST_URL = "http://127.0.0.1:8765"
    }
}
