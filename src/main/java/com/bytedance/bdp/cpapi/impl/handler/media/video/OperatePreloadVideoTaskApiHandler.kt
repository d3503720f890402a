/*
 * Handles a request to operate on a preloaded video task, where "abort" is the only operation
 * accepted. Abort cancels the task named by the preload id through the video service and answers
 * ok or a common error built from the result. Any other operation type is answered with an
 * invalid-parameter error naming "operation".
 */
package com.bytedance.bdp.cpapi.impl.handler.media.video

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.VideoService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperatePreloadVideoTaskApiHandler

class OperatePreloadVideoTaskApiHandler(apiRuntime: IApiRuntime,
                                        apiInfoEntity: ApiInfoEntity) : AbsOperatePreloadVideoTaskApiHandler(apiRuntime, apiInfoEntity){
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        when (paramParser.operationType) {
            "abort" -> {
                // The cancel and its callback are posted to the main thread, so handleApi returns
                // before the caller gets any answer.
                BdpPool.runOnMain {
                    val result = context.getService(VideoService::class.java).cancelPreloadVideoTask(paramParser.preloadId)
                    if (result.isSuccess) {
                        callbackOk()
                    } else {
                        callbackData(buildCommonError(result))
                    }
                }
            }
            else -> {
                callbackData(AbsApiHandler.buildParamInvalid(apiName, "operation"))
            }
        }
    }
}
