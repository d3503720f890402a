/*
 * Sends a socket-task operation to the NetRequestService, chosen by operation type: "send" pushes
 * text and/or binary data, "close" shuts the socket with a code and reason, and any other type is
 * reported as an internal error. Send and close report back through a callback object, so the
 * API's success or failure is reported from that callback rather than when handleApi returns.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.request.NetRequestService
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequest
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateSocketTaskApiHandler
import com.bytedance.bdp.cpapi.impl.helper.ArrayBufferUtil

class OperateSocketTaskApiHandler(
    sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsOperateSocketTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val netRequestService = context.getService(
            NetRequestService::class.java
        )
        // The operation type is matched as an exact string, so a different case such as "Send"
        // falls through to the internal-error branch.
        when (paramParser.operationType) {
            "send" -> {
                // Binary data comes from the native buffers, read according to the invocation's
                // isUseArrayBuffer flag; a null result means there is no binary data.
                val buffer = ArrayBufferUtil.getDataFromArrayBuffer(
                    paramParser.__nativeBuffers__,
                    apiInvokeInfo.isUseArrayBuffer
                )
                // A send needs at least one kind of data. Empty text with a null buffer is
                // rejected, empty text with a buffer goes ahead, and both can be passed together.
                if (TextUtils.isEmpty(paramParser.data) && buffer == null) {
                    callbackDataIsRequiredWhenSend()
                    return
                }
                netRequestService.sendSocketData(
                    paramParser.socketTaskId,
                    SocketRequest.OperateTask.Send(
                        paramParser.data,
                        buffer
                    ), object : SocketRequest.OperateTask.Callback {
                        override fun onOperateSuccess() {
                            callbackOk()
                        }

                        // The service's failure reason is passed unchanged to the send-specific
                        // error callback.
                        override fun onOperateFail(reason: String) {
                            callbackSendFail(reason)
                        }
                    }
                )
            }
            "close" -> netRequestService.closeSocket(
                paramParser.socketTaskId,
                SocketRequest.OperateTask.Close(
                    paramParser.code,
                    paramParser.reason
                ), object : SocketRequest.OperateTask.Callback {
                    override fun onOperateSuccess() {
                        callbackOk()
                    }

                    // Close failures use their own error callback, separate from send failures, so
                    // the caller can tell which operation failed.
                    override fun onOperateFail(reason: String) {
                        callbackCloseFail(reason)
                    }
                }
            )
            else -> callbackInternalError("unknown operationType: ${paramParser.operationType}")
        }
    }
}
