/*
 * Sends a caller-supplied payload as a JSON POST to a fixed host and path and parses a successful
 * reply into a RobotAuditModel. The chain takes RobotAuditParams as input: paramErrMsg gates the
 * call, and postData becomes the request body and is passed to both check hooks. Stage calls on a
 * ReqInfoCollect bracket each attempt, and every outcome, including thrown exceptions, ends as a
 * NetResult.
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

open class AbsRobotAudit : AbsNetRequester() {

    /**
     * The params arrive as the lambda's first argument, and onBuilder sets no lifecycle binding
     * here.
     */
    fun requestRobotAudit(): Chain<RobotAuditParams, NetResult<RobotAuditModel>> {

        val host = "https://miniapp-api.example/"
        val path = "/outer/api/v1/uploadPagePath"

        val reqCollect = ReqInfoCollect("robotAudit")

        stageCreate(reqCollect)

        val result: Chain<RobotAuditParams, NetResult<RobotAuditModel>> = CnFactory.create { requestParams: RobotAuditParams, flow: Flow<NetResult<RobotAuditModel>> ->
            var netResult: NetResult<RobotAuditModel>? = null
            try {
                // Recorded before validation, so an invalid request still shows a started stage
                // followed by a finish carrying an error.
                stageStartUp(reqCollect, host, path)

                // A non-null message marks the params unusable; the ReqParamError is caught below
                // and becomes an error NetResult with no network call.
                val reqParamErrMsg = requestParams.paramErrMsg()
                if (reqParamErrMsg != null) {
                    throw ReqParamError("API : robotAudit request param $reqParamErrMsg")
                }

                val queries: MutableMap<String, String> = HashMap()

                val uri = Uri.parse(host).buildUpon()
                    .path(path)

                for ((k, v) in queries) {
                    uri.appendQueryParameter(k, v)
                }

                val request = BdpRequest().setUrl(uri.build().toString())
                request.setMethod("POST")
                request.addHeader("Content-Type", "application/json")
                val postDataObj = requestParams.postData
                // The body comes only from postData; queries stays empty, so the URL carries no
                // query string.
                val postData = postDataObj.toJSON()
                request.data = postJsonToBytes(postData, request)

                check_RobotAudit_RequestValidOrThrow(queries, request.headers, postDataObj)

                stageRequest(reqCollect, queries, request)

                val netResp = doRequest("robotAudit", request)

                stageResponse(reqCollect, netResp)

                if (netResp.isSuccessful) {

                    val bodyJson = JSONObject(netResp.stringBody)
                    // This endpoint reports status under code and msg; a missing or non-integer
                    // code throws and falls into the catch branch.
                    val errCode = bodyJson.getInt("code")

                    if (errCode == 0) {
                        // Parsing comes before the result hook so the hook sees the model; a parse
                        // failure or hook exception both end as an error result with empty
                        // headers.
                        val res = RobotAuditModel.parseModel(bodyJson)
                        check_RobotAudit_ResultValidOrThrow(res, netResp.headers, queries, request.headers, postDataObj)
                        val errorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        netResult = NetResult(res, bodyJson, netResp.headers, errorInfo)
                    } else {
                        val errMsg = bodyJson.optString("msg")
                        val errorInfo = createErrorInfo(errCode, errMsg, null, null)
                        // A server-side failure keeps the raw body for callers but no model.
                        netResult = NetResult(null, bodyJson, netResp.headers, errorInfo)
                    }
                } else {
                    val errorInfo = createNetErrorInfo(netResp.code, netResp.message ?: "", netResp.throwable)
                    netResult = NetResult(null, null, netResp.headers, errorInfo)
                }
                netResult

            } catch (t: Throwable) {
                val errorInfo = createErrorInfo(null, null, null, t)
                netResult = NetResult(null, null, HashMap(), errorInfo)
                netResult
            } finally {
                // Both paths assign netResult first, so stageFinish receives the final result
                // whichever branch finished.
                stageFinish(reqCollect, netResult!!)
            }
        }.onIO()
                .onBuilder {
                    buildTask("robotAudit", it)
                }

        return result
    }

    @Throws(Exception::class)
    protected open fun check_RobotAudit_ResultValidOrThrow(data: RobotAuditModel, respHeader: Map<String, String>,
                                                       queries: Map<String, String>, reqHeader: Map<String, String>,
                                                       postData: RobotAuditObj) {}

    @Throws(Exception::class)
    protected open fun check_RobotAudit_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>,
                                                        postData: RobotAuditObj) {}
}
