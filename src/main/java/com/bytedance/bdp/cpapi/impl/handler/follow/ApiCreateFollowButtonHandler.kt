package com.bytedance.bdp.cpapi.impl.handler.follow

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.FollowService
import com.bytedance.bdp.appbase.service.protocol.hostRelated.entity.ResultType
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateFollowButtonApiHandler

/**
 * Creates the follow button of the app's official account through the follow service; the answer
 * is the new button's id, or the image error that the service reports.
 */
class ApiCreateFollowButtonHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreateFollowButtonApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val result = context.getService(FollowService::class.java)
            .createFollowButton(paramParser.type, paramParser.image ?: "", paramParser.text ?: "", paramParser.style)
        return if (result.type == ResultType.SUCCESS) {
            buildOkResult(CallbackParamBuilder.create().buttonId(result.buttonId).build())
        } else {
            buildImageError(result.msg)
        }
    }
}
