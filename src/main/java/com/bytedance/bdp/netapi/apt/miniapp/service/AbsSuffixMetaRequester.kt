package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject

/**
 * Base for the suffix-meta GET request. It always sends aid, appid and device_id, and it adds each
 * optional field only when a subclass overrides that field's getter to return non-null.
 */
open class AbsSuffixMetaRequester(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    /**
     * The returned chain runs on IO and yields a NetResult on every path, including exceptions, so
     * callers read the error info instead of catching.
     */
    fun requestSuffixMeta(): Chain<Any, NetResult<SuffixMetaModel>> {
        val requestApiName: String = "SuffixMeta"
        val reqInfoCollect = ReqInfoCollect(requestApiName)
        stageCreate(reqInfoCollect)

        return CnFactory.create<Any, NetResult<SuffixMetaModel>> { _, _ ->
            var netResult: NetResult<SuffixMetaModel>? = null
            try {
                val queries = HashMap<String, String>()
                val requestUrl = getNewHostUrl(requestApiName)
                val requestPath = "/api/apps/suffix_meta"
                stageStartUp(reqInfoCollect, requestUrl, requestPath)
                queries["aid"] = getAidParam()
                queries["appid"] = getAppIdParam()
                queries["device_id"] = getDeviceIdParam()
                // A null from an optional getter leaves the key out entirely, so no empty value is
                // sent.
                getQuery_SuffixMeta_Version()?.let {
                    queries["version"] = it
                }
                getQuery_SuffixMeta_Sdkversion()?.let {
                    queries["sdk_version"] = it
                }
                getQuery_SuffixMeta_Versioncode()?.let {
                    queries["version_code"] = it
                }
                getQuery_SuffixMeta_Bdpversioncode()?.let {
                    queries["bdp_version_code"] = it
                }
                getQuery_SuffixMeta_Bdpdeviceid()?.let {
                    queries["bdp_device_id"] = it
                }
                getQuery_SuffixMeta_Channel()?.let {
                    queries["channel"] = it
                }
                getQuery_SuffixMeta_Deviceplatform()?.let {
                    queries["device_platform"] = it
                }
                getQuery_SuffixMeta_Bdpdeviceplatform()?.let {
                    queries["bdp_device_platform"] = it
                }
                getQuery_SuffixMeta_Osversion()?.let {
                    queries["os_version"] = it
                }
                getQuery_SuffixMeta_Tmajssdkversion()?.let {
                    queries["tma_jssdk_version"] = it
                }
                // path() replaces any path already in the host URL. Queries are appended in
                // HashMap order, so the parameter order in the URL is not fixed.
                val builder = Uri.parse(requestUrl).buildUpon().path(requestPath)
                for ((k, v) in queries) {
                    builder.appendQueryParameter(k, v)
                }
                val request = BdpRequest().setUrl(builder.build().toString())
                request.setMethod("GET")
                // The URL string is already built at this point, so changing queries in this hook
                // does not change what is sent. Throwing from it aborts the request and is turned
                // into an error result below.
                check_SuffixMeta_RequestValidOrThrow(queries, request.headers)
                stageRequest(reqInfoCollect, queries, request)
                val netResponse = doRequest(requestApiName, request)
                stageResponse(reqInfoCollect, netResponse)
                // There are two failure levels. A transport or HTTP failure gives network error
                // info and no JSON. An HTTP success with a nonzero "error" gives a server error
                // that still carries the parsed JSON.
                if (netResponse.isSuccessful) {
                    val rootJson = JSONObject(netResponse.stringBody)
                    // getInt throws if "error" is missing or not numeric. The catch below reports
                    // that as a local error with no headers.
                    val error = rootJson.getInt("error")
                    if (0 == error) {
                        val dataModel = SuffixMetaModel.parseModel(rootJson)
                        check_SuffixMeta_ResultValidOrThrow(dataModel, netResponse.headers, queries, request.headers)
                        netResult = NetResult(
                            dataModel,
                            rootJson,
                            netResponse.headers,
                            ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        )
                    } else {
                        // optString gives an empty string when "message" is absent.
                        val message = rootJson.optString("message")
                        netResult = NetResult(
                            null, rootJson, netResponse.headers, createErrorInfo(
                                error, message, null, null
                            )
                        )
                    }
                } else {
                    netResult = NetResult(
                        null, null, netResponse.headers,
                        createNetErrorInfo(
                            netResponse.code,
                            netResponse.message ?: "",
                            netResponse.throwable
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // Any throwable lands here with null data, null JSON and empty headers. That
                // includes parse failures and exceptions from the check hooks and query getters.
                netResult = NetResult<SuffixMetaModel>(
                    null, null, HashMap(),
                    createErrorInfo(
                        null, null, null, throwable
                    )
                )
            } finally {
                // Runs on every path, so each request reaches its finish stage exactly once.
                stageFinish(reqInfoCollect, netResult!!)
            }
            return@create netResult
        }.onIO().onBuilder {
            // appContext must also be a LifecycleOwner, otherwise this cast throws
            // ClassCastException when the task is built.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(requestApiName, it)
        }
    }

    /**
     * This method will be called before request invoked. 
     * If an exception needs to be thrown to interrupt the current request, please override the corresponding method
     * 
     * @param queries All parameters
     * @param reqHeader All request header information
     */
    @Throws(Exception::class)
    protected open fun check_SuffixMeta_RequestValidOrThrow(queries: MutableMap<String, String>,
            reqHeader: MutableMap<String, String>) {
    }

    /**
     * This method will be called after request succuss. 
     * If an exception needs to be thrown to interrupt the current request, please override the corresponding method
     * 
     * @param data Model of data after successful request and return。
     * @param respHeader All response header information
     * @param queries All parameters
     * @param reqHeader All request header information
     */
    @Throws(Exception::class)
    protected open fun check_SuffixMeta_ResultValidOrThrow(data: SuffixMetaModel, respHeader:
            MutableMap<String, String>, queries: MutableMap<String, String>, reqHeader: MutableMap<String, String>) {
    }

    /**
     * @return queries.version params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Version(): String? {
        // The default null omits this field from the query.
        return null
    }

    /**
     * @return queries.sdk_version params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Sdkversion(): String? {
        return null
    }

    /**
     * @return queries.version_code params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Versioncode(): String? {
        return null
    }

    /**
     * @return queries.bdp_version_code params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Bdpversioncode(): String? {
        return null
    }

    /**
     * @return queries.bdp_device_id params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Bdpdeviceid(): String? {
        return null
    }

    /**
     * @return queries.channel params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Channel(): String? {
        return null
    }

    /**
     * @return queries.device_platform params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Deviceplatform(): String? {
        return null
    }

    /**
     * @return queries.bdp_device_platform params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Bdpdeviceplatform(): String? {
        return null
    }

    /**
     * @return queries.os_version params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Osversion(): String? {
        return null
    }

    /**
     * @return queries.tma_jssdk_version params. null means don't need this field
     */
    @Throws(Exception::class)
    protected open fun getQuery_SuffixMeta_Tmajssdkversion(): String? {
        return null
    }

}
