/*
 * Fetches cloud storage data for a key list and a type through a service taken from the context.
 * The handler waits for the service's asynchronous result. A successful JSON result is wrapped in
 * a sandbox JSON object and passed to the ok callback. Listed business error types each map to
 * their own callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.open.opendata

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataServiceCn
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.OpenDataError
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetCloudStorageByLocationApiHandler
import org.json.JSONObject

class ApiGetCloudStorageByLocationHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetCloudStorageByLocationApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The service is looked up on every call and is not cached in a field.
        val service: OpenDataServiceCn = context.getService(OpenDataServiceCn::class.java)
        service.getCloudStorageByLocation(
            paramParser.keyList,
            paramParser.type,
            object : ExtendDataFetchListenerWrapper<JSONObject, OpenDataError>(this@ApiGetCloudStorageByLocationHandler) {
                override fun onSuccess(jsonData: JSONObject) {
                    // The raw JSONObject is wrapped in SandboxJsonObject, the type passed to
                    // callbackOk here.
                    callbackOk(SandboxJsonObject(jsonData))
                }

                override fun onBusinessError(
                    failType: OpenDataError,
                    operateResult: ExtendDataFetchResult<JSONObject, OpenDataError>
                ) {
                    when (failType) {
                        OpenDataError.PRE_PARAM_ILLEGAL -> {
                            // A null errMsg becomes an empty string, so the message-taking
                            // callbacks receive a non-null value.
                            callbackPreParameterIllegal(operateResult.errMsg ?: "")
                        }
                        OpenDataError.SERVER_RESPONSE_NULL -> {
                            // An empty server response is reported without a message.
                            callbackEmptyResponse()
                        }
                        OpenDataError.SERVER_ERROR -> {
                            callbackServerError(operateResult.errMsg ?: "")
                        }
                        OpenDataError.OTHER_ERROR -> {
                            // OTHER_ERROR is reported through the locate-failure callback with the
                            // operation's message.
                            callbackLocateFail(operateResult.errMsg ?: "")
                        }
                        else -> {}
                    }
                }
            })
    }
}
