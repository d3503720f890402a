/*
 * Asks FollowService to follow the official account and relays the listener's outcome to the API
 * callbacks. Each of the three listener methods maps to exactly one callback. Success passes
 * errCode and errMsg through, failure wraps the code in a JSON object, and internal errors forward
 * the message.
 */
package com.bytedance.bdp.cpapi.impl.handler.follow

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.FollowService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsFollowOfficialAccountApiHandler

import org.json.JSONObject

class ApiFollowOfficialAccountHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsFollowOfficialAccountApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context
                .getService(FollowService::class.java)
                .followOfficialAccount(object : FollowService.FollowOfficialAccountListener {
                    override fun onSuccess(errCode: Int, errMsg: String) {
                        callbackOk(
                                CallbackParamBuilder.create()
                                        .errCode(errCode)
                                        .errMsg(errMsg)
                                        .build())
                    }

                    // The parameter order here is message first, then code, the reverse of
                    // onSuccess.
                    override fun followOfficialAccountFail(msg: String, errorCode: Int) {
                        val data = JSONObject()
                        // Any Throwable from building the JSON or from the failure callback is
                        // reported as a native exception instead of escaping the listener.
                        try {
                            data.put("errCode", errorCode)
                            callbackFollowOfficialAccountFail(msg, SandboxJsonObject(data))
                        } catch (t: Throwable) {
                            callbackNativeException(t)
                        }
                    }

                    override fun onInternalError(msg: String) {
                        callbackInternalError(msg)
                    }
                })

    }
}
