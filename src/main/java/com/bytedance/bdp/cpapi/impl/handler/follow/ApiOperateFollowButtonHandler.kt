/*
 * Forwards a follow-button operation to FollowService and translates the listener's four outcomes
 * into the API's callbacks one to one.
 */
package com.bytedance.bdp.cpapi.impl.handler.follow

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.FollowService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateFollowButtonApiHandler

class ApiOperateFollowButtonHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsOperateFollowButtonApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(FollowService::class.java)
                .operateFollowButton(paramParser.buttonId, paramParser.type, object : FollowService.OperateFollowButtonListener {
                    override fun onSuccess() {
                        callbackOk()
                    }

                    override fun illegalButtonId() {
                        callbackIllegalButtonId()
                    }

                    // Called when the service cannot find the native view, which is reported with
                    // its own callback rather than as an internal error.
                    override fun nativeViewNotFound() {
                        callbackNativeViewNotFound()
                    }

                    override fun onInternalError(msg: String) {
                        callbackInternalError(msg)
                    }

                })
    }
}
