/*
 * Builds two POST requests to a schema-validation service and wraps each one as a lazy Chain that
 * turns request params into a NetResult. Each chain looks up a host by request name, rejects bad
 * params, and posts the params' postData as JSON. It then reads err_no from the reply to choose a
 * success, server-error or network-error result. Thrown failures become an error NetResult instead
 * of leaving the chain. Protected hooks run before sending and after parsing, and the stage* calls
 * on a per-chain ReqInfoCollect record each step from creation to finish.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.Flow
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject
import java.util.HashMap

/**
 * Open so that a subclass can override the four empty check hooks; an exception thrown from any of
 * them becomes an error NetResult.
 */
open class AbsSchemaChecker : AbsNetRequester() {



    fun requestRemoteValidate() : Chain<RemoteValidateParams, NetResult<RemoteValidateModel>> {
        // One collector is made per call of this method and captured by the block below, so every
        // stage of this chain reports into the same object. stageCreate runs now, when the chain
        // is built; the other stages run only when the block runs.
        val infoCollect = ReqInfoCollect("remoteValidate")
        stageCreate(infoCollect)
        return CnFactory.create<RemoteValidateParams, NetResult<RemoteValidateModel>> {
                params: RemoteValidateParams, flow: Flow<NetResult<RemoteValidateModel>> ->
            var result: NetResult<RemoteValidateModel>? = null
            try {
                val reqName = "remoteValidate"
                // The host comes from getHostUrl by request name, while the path is fixed;
                // builder.path replaces any path already present in the base URL.
                val baseUrl = getHostUrl(reqName)
                val part = "/api/apps/valid_schema"
                stageStartUp(infoCollect, baseUrl, part)

                // A non-null message from paramErrMsg stops the work before any request is built;
                // the ReqParamError is caught below and reported through createErrorInfo.
                params.paramErrMsg()?.also {
                    throw ReqParamError("API : ${reqName} request param ${it}")
                }

                val queries = HashMap<String, String>()
                val builder = Uri.parse(baseUrl).buildUpon()
                builder.path(part)
                queries.forEach {
                    builder.appendQueryParameter(it.key, it.value)
                }

                val request = BdpRequest().setUrl(builder.build().toString())
                request.setMethod("POST")

                // The header is set before the body is encoded and before the request hook reads
                // request.headers.
                request.addHeader("Content-Type", "application/json")
                val postData = params.postData
// RemoteValidateObj
                request.data = postJsonToBytes(postData.toJSON(), request)

                // Runs once the URL, headers and body are final but before stageRequest and
                // doRequest, so an override that throws stops the request from being sent.
                check_RemoteValidate_RequestValidOrThrow(
                    queries,
                    request.headers,
                    postData
                )

                stageRequest(infoCollect, queries, request)
                val response = doRequest(reqName, request)
                stageResponse(infoCollect, response)

                // There are three outcomes. A non-successful HTTP response maps to
                // createNetErrorInfo. A successful one with err_no 0 yields parsed data and the
                // success code. Any other err_no, for example 5, yields a null-data result that
                // keeps respObj and the headers. A body that is not JSON, or that lacks an integer
                // err_no, makes JSONObject or getInt throw, and that lands in the catch.
                result = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    val errNo = respObj.getInt("err_no")

                    if (errNo == 0) {
                        val data = RemoteValidateModel.parseModel(respObj)
                        // Reached only for err_no 0; a throw here discards the parsed data, and
                        // the catch returns an error result with empty headers.
                        check_RemoteValidate_ResultValidOrThrow(
                            data,
                            response.headers,
                            queries,
                            request.headers,
                            postData
                        )
                        NetResult(
                            data,
                            respObj,
                            response.headers,
                            ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        )
                    } else {
                        // optString does not throw when err_tips is absent, so a failed call
                        // without tips still reaches createErrorInfo with the server's err_no and
                        // this API's error list.
                        val errTips = respObj.optString("err_tips")

                        NetResult<RemoteValidateModel>(
                            null,
                            respObj,
                            response.headers,
                            createErrorInfo(
                                errNo,
                                errTips,
                                RemoteValidateError.allError,
                                null
                            )
                        )
                    }
                } else {
                    NetResult<RemoteValidateModel>(
                        null,
                        null,
                        response.headers,
                        createNetErrorInfo(response.code, response.message ?: "", response.throwable)
                    )
                }

            } catch (error: Throwable) {
                // Catches param errors, JSON errors, hook exceptions and anything doRequest
                // throws, so these failures produce a NetResult rather than propagate. No response
                // headers are available here, hence the empty map.
                result = NetResult<RemoteValidateModel>(
                    null,
                    null,
                    HashMap(),
                    createErrorInfo(null, null, null, error)
                )
            } finally {
                // Both the try path and the catch assign result, so the non-null assertion holds
                // and stageFinish sees the final value on success and on failure.
                stageFinish(infoCollect, result!!)
            }
            return@create result
        }
            .onIO()
                .onBuilder {
                    // buildTask gets the same name that was passed to ReqInfoCollect and
                    // getHostUrl.
                    buildTask("remoteValidate", it)
                }
                }

                        /**
                         * Empty by default; override it to reject a request by throwing. queries
                         * is the same map that was used to build the URL.
                         */
                        @Throws(Exception::class)
                        open protected fun check_RemoteValidate_RequestValidOrThrow(
                            queries: Map<String, String>,
                            reqHeader: Map<String, String>,
                            postData: RemoteValidateObj
                ) {

                }

                        /**
                         * Empty by default. It receives the parsed model together with both header
                         * maps and the posted body, so an override can check the reply against the
                         * request.
                         */
                        @Throws(Exception::class)
                        open protected fun check_RemoteValidate_ResultValidOrThrow(
                            data: RemoteValidateModel,
                            respHeader: Map<String, String>,
                            queries: Map<String, String>,
                            reqHeader: Map<String, String>,
                            postData: RemoteValidateObj
                ) {

                }

                /**
                 * Follows the same steps as requestRemoteValidate, but posts to the online path
                 * and maps a nonzero err_no through RemoteValidateOnlineError.allError.
                 */
                fun requestRemoteValidateOnline() : Chain<RemoteValidateOnlineParams, NetResult<RemoteValidateOnlineModel>> {
                val infoCollect = ReqInfoCollect("remoteValidateOnline")
                stageCreate(infoCollect)
                return CnFactory.create<RemoteValidateOnlineParams, NetResult<RemoteValidateOnlineModel>> {
                params: RemoteValidateOnlineParams, flow: Flow<NetResult<RemoteValidateOnlineModel>> ->
                var result: NetResult<RemoteValidateOnlineModel>? = null
                try {
                    val reqName = "remoteValidateOnline"
                    val baseUrl = getHostUrl(reqName)
                    // Differs from the first request's path only by the trailing /online segment.
                    val part = "/api/apps/valid_schema/online"
                    stageStartUp(infoCollect, baseUrl, part)

                    params.paramErrMsg()?.also {
                        throw ReqParamError("API : ${reqName} request param ${it}")
                    }

                    val queries = HashMap<String, String>()
                    val builder = Uri.parse(baseUrl).buildUpon()
                    builder.path(part)
                    queries.forEach {
                        builder.appendQueryParameter(it.key, it.value)
                    }

                    val request = BdpRequest().setUrl(builder.build().toString())
                    request.setMethod("POST")

                    request.addHeader("Content-Type", "application/json")
                    val postData = params.postData
// RemoteValidateOnlineObj
                    request.data = postJsonToBytes(postData.toJSON(), request)

                    // As in the first request, a throw here happens before stageRequest, so
                    // nothing is sent.
                    check_RemoteValidateOnline_RequestValidOrThrow(
                        queries,
                        request.headers,
                        postData
                    )

                    stageRequest(infoCollect, queries, request)
                    val response = doRequest(reqName, request)
                    stageResponse(infoCollect, response)

                    result = if (response.isSuccessful) {
                        val respObj = JSONObject(response.stringBody)
                        val errNo = respObj.getInt("err_no")

                        if (errNo == 0) {
                            val data = RemoteValidateOnlineModel.parseModel(respObj)
                            // Runs only when err_no is 0; an exception here replaces the parsed
                            // data with an error result from the catch.
                            check_RemoteValidateOnline_ResultValidOrThrow(
                                data,
                                response.headers,
                                queries,
                                request.headers,
                                postData
                            )
                            NetResult(
                                data,
                                respObj,
                                response.headers,
                                ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                            )
                        } else {
                            val errTips = respObj.optString("err_tips")

                            NetResult<RemoteValidateOnlineModel>(
                                null,
                                respObj,
                                response.headers,
                                createErrorInfo(
                                    errNo,
                                    errTips,
                                    RemoteValidateOnlineError.allError,
                                    null
                                )
                            )
                        }
                    } else {
                        NetResult<RemoteValidateOnlineModel>(
                            null,
                            null,
                            response.headers,
                            createNetErrorInfo(response.code, response.message ?: "", response.throwable)
                        )
                    }

                } catch (error: Throwable) {
                    // Same conversion as in the first request: any failure ends as a null-data
                    // result with an empty header map.
                    result = NetResult<RemoteValidateOnlineModel>(
                        null,
                        null,
                        HashMap(),
                        createErrorInfo(null, null, null, error)
                    )
                } finally {
                    // result is set on every path through try or catch, so the assertion does not
                    // fail and the collector always gets a finish stage.
                    stageFinish(infoCollect, result!!)
                }
                return@create result
            }
                    .onIO()
                .onBuilder {
                    buildTask("remoteValidateOnline", it)
                }
                }

                    /**
                     * Empty by default; throwing here blocks the online request before it is sent.
                     */
                    @Throws(Exception::class)
                    open protected fun check_RemoteValidateOnline_RequestValidOrThrow(
                queries: Map<String, String>,
                reqHeader: Map<String, String>,
                postData: RemoteValidateOnlineObj
                ) {

                }

                        /**
                         * Empty by default; it sees the parsed online model with the request and
                         * response data, and a throw turns a successful reply into an error
                         * result.
                         */
                        @Throws(Exception::class)
                        open protected fun check_RemoteValidateOnline_ResultValidOrThrow(
                            data: RemoteValidateOnlineModel,
                            respHeader: Map<String, String>,
                            queries: Map<String, String>,
                            reqHeader: Map<String, String>,
                            postData: RemoteValidateOnlineObj
                ) {

                }






            }
