/*
 * Forwards a mini-program request to follow or unfollow a user to the host's HostRelatedService,
 * and turns the host's asynchronous answer into this API's callbacks. The raw JSON params, the
 * parsed action and the parsed userId go to the host together with a listener. Each listener
 * method ends the call through one of the base handler's callback methods.
 */
package com.bytedance.bdp.cpapi.impl.handler.host

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsDealUserRelationApiHandler

/**
 * @Description: 互关关注/取消关注
 */
class DealUserRelationApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsDealUserRelationApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        context.getService(HostRelatedService::class.java).dealUserRelation(
            apiInvokeInfo.jsonParams.toJson(),
            paramParser.action,
            paramParser.userId,
            object :HostRelatedService.DealUserRelationListener {
                override fun onSuccess() {
                    callbackOk()
                }

                override fun onDealUserRelationFail(msg: String) {
                    // The host reports failures as a plain string. The three known keys "action",
                    // "userId" and "resultFail" map to dedicated errors, and any other text is
                    // passed on unchanged as an unknown error.
                    when (msg) {
                        "action" -> {
                            callbackInvalidAction()
                        }
                        "userId" -> {
                            callbackInvalidUserId()
                        }
                        "resultFail" -> {
                            callbackResultFail()
                        }
                        else -> {
                            callbackUnknownError(msg)
                        }
                    }
                }

                override fun hostNotSupport() {
                    callbackFeatureNotSupport()
                }

                override fun onInternalError(msg: String) {
                    callbackInternalError(msg)
                }
            }
        )
    }
}
