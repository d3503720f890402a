/*
 * Opens a socket task for a mini-program call. The target URL is first checked against the
 * "socket" URL permission, then passed to NetRequestService along with a callback. The call
 * returns at once with the new task's id and socket type, while later connection events reach the
 * callback. Each event becomes an onSocketTaskStateChange payload, built first from the fields
 * every state shares and then from state-specific ones. That payload is dispatched as a new API
 * invocation through the runtime of the original call.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.appbase.service.protocol.request.NetRequestService
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequest
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnSocketTaskStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateSocketTaskApiHandler
import com.bytedance.bdp.cpapi.impl.helper.ArrayBufferUtil
import com.tt.miniapphost.AppBrandLogger

class CreateSocketTaskApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreateSocketTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        // Only a failed check is acted on: a rejected URL returns the invalid-domain result and no
        // socket request is made.
        val permissionCheckResult = context.getService(PermissionService::class.java).checkUrlPermission("socket", paramParser.url);
        if (!permissionCheckResult.isSuccess) {
            return buildInvalidDomain(paramParser.url);
        }
        // The returned result supplies the id and type reported back below. The callback stays
        // attached to this request and can fire many times after handleApi has returned.
        val result = context.getService(NetRequestService::class.java)
            .addSocketRequest(
                SocketRequest.RequestTask(
                    paramParser.url,
                    paramParser.header,
                    paramParser.protocols,
                    paramParser.socketType
                ),
                object : SocketRequest.Callback {
                    override fun onStateChanged(
                        requestState: SocketRequest.RequestState
                    ) {
                        val builder =
                            OnSocketTaskStateChangeApiInvokeParamBuilder.create()
                        // Common fields are set first, so the close and error branches set errMsg
                        // after the default ok message.
                        appendCommonParams(requestState, builder)

                        // State types not listed here still dispatch an event, carrying only the
                        // common fields and no state.
                        when (requestState.stateType) {
                            SocketRequest.StateType.ON_OPEN -> {
                                builder.state("open")
                                if (!requestState.headers.isNullOrEmpty()) {
                                    builder.header(requestState.headers)
                                }
                            }
                            // Closing and closed both report state "close" with the code and
                            // reason from the request state, and the reason is also used as
                            // errMsg.
                            SocketRequest.StateType.ON_CLOSING,
                            SocketRequest.StateType.ON_CLOSED -> {
                                builder.state("close").code(requestState.code)
                                    .reason(requestState.reason).errMsg(requestState.reason)
                                AppBrandLogger.d("CreateSocketTaskApiHandler","Return onClose. Code:",requestState.code,"Reason:",requestState.reason)
                            }
                            SocketRequest.StateType.ON_FAIL -> {
                                // Failures report the reason, but unlike close they set no code on
                                // the payload.
                                builder.state("error").reason(requestState.reason)
                                    .errMsg(requestState.reason)
                                AppBrandLogger.d("CreateSocketTaskApiHandler","Return onError. Code:",requestState.code,"Reason:",requestState.reason)
                            }
                            SocketRequest.StateType.ON_MESSAGE -> {
                                builder.state("message")
                                // Text and binary payloads are checked separately, so a message
                                // carrying both sets both data and native buffers.
                                if (requestState.text != null) {
                                    builder.data(requestState.text)
                                }
                                if (requestState.bytes != null) {
                                    builder.__nativeBuffers__(
                                        ArrayBufferUtil.fillDataInArrayBuffer(
                                            requestState.bytes,
                                            apiInvokeInfo.isUseArrayBuffer
                                        )
                                    )
                                }
                            }
                            else -> {
                            }
                        }

                        // The event goes through the runtime from the original call's invoke info,
                        // with currentApiRuntime named as its runtime.
                        apiInvokeInfo.apiRuntime.handleApiInvoke(
                            ApiInvokeInfo.Builder.create(
                                currentApiRuntime,
                                "onSocketTaskStateChange",
                                builder.build()
                            )
                                .build()
                        )
                    }
                })
        return buildOkResult(
            AbsCreateSocketTaskApiHandler.CallbackParamBuilder.create()
                .socketTaskId(result.socketTaskId).socketType(result.socketType).build()
        )
    }

    fun appendCommonParams(
        requestState: SocketRequest.RequestState,
        builder: OnSocketTaskStateChangeApiInvokeParamBuilder
    ) {
        // Every event starts with errMsg "onSocketTaskStateChange:ok" plus the task id, protocol
        // type and socket type taken from the request state.
        builder.socketTaskId(requestState.socketTaskId).errMsg("onSocketTaskStateChange:ok")
            .protocolType(requestState.protocolType).socketType(requestState.socketType)
    }

    companion object
}
