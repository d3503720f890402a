/*
 * Queries the host's follow state through FollowService and reports it to the caller.
 * checkFollowState returns a chain whose map step turns the NetResult into either an OK or an
 * exception callback, and start(null) is called at the end of that chain.
 */
package com.bytedance.bdp.cpapi.impl.handler.follow

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.hostRelated.FollowService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCheckFollowStateApiHandler

class ApiCheckFollowStateHandler
    (sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsCheckFollowStateApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context.getService(FollowService::class.java)
                .checkFollowState()
                .map { it: NetResult<Boolean> ->
                    val data = it.data
                    // Non-null data is the boolean state sent back as the result. Null data means
                    // failure, reported with the service's throwable or, lacking one, with an
                    // Exception built from the error message.
                    if (data != null) {
                        callbackOk(CallbackParamBuilder.create().result(data).build())
                    } else {
                        callbackNativeException(it.errInfo.tr
                                ?: Exception(it.errInfo.msg))
                    }

                }.start(null)
    }
}
