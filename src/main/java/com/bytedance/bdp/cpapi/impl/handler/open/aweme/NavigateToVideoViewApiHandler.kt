/*
 * Opens the host's video page for a gid from the script and maps the host's three outcomes
 * (success, failure, no support) onto the API's callbacks. An empty gid is rejected before the
 * host service is reached.
 */
package com.bytedance.bdp.cpapi.impl.handler.open.aweme

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsNavigateToVideoViewApiHandler

/**
 * Opens the host's video page of the gid through the host-related service.
 */
class NavigateToVideoViewApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsNavigateToVideoViewApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val gid = paramParser.gid
        if (gid.isNullOrEmpty()) {
            // A null or empty gid is refused with errCode 20000 in the extra data.
            callbackInvalidGId(SandboxJsonObject().put("errCode", 20000))
            return
        }
        context.getService(HostRelatedService::class.java).navigateToVideoView(gid,
            object : HostRelatedService.AwemeVideoViewCallback {
                override fun onSuccess() {
                    callbackOk()
                }

                // Only the message goes to the script; the host's errorCode is not passed on.
                override fun onFailure(msg: String, errorCode: Int) {
                    callbackFailure(msg)
                }

                // A host without this page answers here, and it is reported as feature not
                // supported rather than as a failure.
                override fun hostNotSupport() {
                    callbackFeatureNotSupport()
                }
            })
    }
}
