/*
 * Builds a chain that, given ImageMd5VerifyParams, sends a form-encoded POST to the image md5
 * censor path with the app id as a query parameter, and turns the HTTP response into a NetResult
 * that carries the raw JSON. One ReqInfoCollect goes through the stage calls in a fixed order:
 * create when the chain is made, then startUp, request, response and finish each time it runs. Bad
 * params, a throwing hook and an unparsable body all end up inside a NetResult rather than
 * escaping the chain. Two open hooks let subclasses reject the request before it is sent, or the
 * result after a zero error code.
 */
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
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject
import java.util.HashMap

open class AbsImageVerifyRequester(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    fun requestImageMd5Verify(): Chain<ImageMd5VerifyParams, NetResult<JSONObject?>> {
        val reqInfoCollect = ReqInfoCollect("ImageMd5Verify")
        // stageCreate runs once per call to this method, so every run of the returned chain shares
        // this same reqInfoCollect.
        stageCreate(reqInfoCollect)
        val chain = CnFactory.create<ImageMd5VerifyParams, NetResult<JSONObject?>> { param, emitter ->
            var ret: NetResult<JSONObject?>? = null
            try {
                val _host = getNewHostUrl("ImageMd5Verify")
                val _uri = "/api/apps/censor/image/md5"
                stageStartUp(reqInfoCollect, _host, _uri)
                val errMsg = param.paramErrMsg()
                if (errMsg != null) {
                    // The param error is thrown rather than returned so that it reaches the catch
                    // below and comes back as an error NetResult with an empty header map.
                    throw ReqParamError("API : ImageMd5Verify request param $errMsg")
                }
                val _queries = hashMapOf<String, String>()
                _queries["appid"] = getAppIdParam()
                val _postData = param.postData
                // Uri.Builder.path replaces any path already present in the host URL with _uri,
                // and the single appid query is appended after it.
                val builder = Uri.parse(_host).buildUpon()
                    .path(_uri)
                _queries.forEach {
                    builder.appendQueryParameter(it.key, it.value)
                }
                val req = BdpRequest()
                    .setUrl(builder.build().toString())
                req.setMethod("POST")
                req.addHeader("Content-Type", "application/x-www-form-urlencoded")
                req.setData(postMapToBytes(_postData, req))
                // The hook runs after the method, Content-Type and body are set, so it sees the
                // final headers; if it throws, doRequest is never reached.
                check_ImageMd5Verify_RequestValidOrThrow(_queries, req.headers, _postData)
                stageRequest(reqInfoCollect, _queries, req)
                val httpResponse = doRequest("ImageMd5Verify", req)
                stageResponse(reqInfoCollect, httpResponse)
                ret = if (httpResponse.isSuccessful) {
                    val _data = JSONObject(httpResponse.stringBody)
                    // getInt throws when the body has no integer error field, and that exception
                    // is handled by the catch like any other failure.
                    val _errno = _data.getInt("error")
                    if (_errno == 0) {
                        check_ImageMd5Verify_ResultValidOrThrow(
                            _data,
                            httpResponse.headers, _queries, req.headers, _postData
                        )
                        val _data_uiFormat = _data
                        NetResult(
                            _data_uiFormat,
                            _data,
                            httpResponse.headers,
                            ErrorInfo(
                                DefLocalErrorCode.success.code,
                                DefLocalErrorCode.success.msg
                            )
                        )
                    } else {
                        // For a body of {"error": 3, "message": "x"} this yields NetResult(null,
                        // that JSON, headers, createErrorInfo(3, "x", null, null)); a missing
                        // message becomes "" through optString.
                        NetResult(
                            null,
                            _data,
                            httpResponse.headers,
                            createErrorInfo(
                                _errno,
                                _data.optString("message"),
                                null,
                                null
                            )
                        )
                    }
                } else {
                    // An HTTP failure keeps the response headers but has no JSON; a status 500
                    // with a null message becomes createNetErrorInfo(500, "", throwable).
                    NetResult(
                        null,
                        null,
                        httpResponse.headers,
                        createNetErrorInfo(
                            httpResponse.code,
                            httpResponse.message ?: "",
                            httpResponse.throwable
                        )
                    )
                }
            } catch (tr: Throwable) {
                ret = NetResult(
                    null,
                    null,
                    hashMapOf(),
                    createErrorInfo(null, null, null, tr)
                )
            } finally {
                // ret is non-null here because either the try or the catch has assigned it.
                stageFinish(reqInfoCollect, ret!!)
            }
            ret
        }.onIO().onBuilder {
            // The LifecycleOwner cast runs only when this builder block is applied, so an
            // appContext that is not a LifecycleOwner fails at that point and not when the chain
            // is created.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("ImageMd5Verify", it)
        }
        return chain
    }

    // Hook for subclasses; the default accepts every request.
    @Throws(Exception::class)
    protected open fun check_ImageMd5Verify_RequestValidOrThrow(
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>,
        postData: HashMap<String, String>
    ) {
    }

    // Hook for subclasses; the default accepts every result.
    @Throws(Exception::class)
    protected open fun check_ImageMd5Verify_ResultValidOrThrow(
        data: JSONObject,
        respHeader: MutableMap<String, String?>,
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>,
        postData: HashMap<String, String>
    ) {
    }

}
