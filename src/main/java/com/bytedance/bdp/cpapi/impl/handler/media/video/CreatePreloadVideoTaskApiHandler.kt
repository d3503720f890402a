/*
 * Starts a video preload task on the main thread through VideoService and answers the call at once
 * with the new preload id or a common error. The task's later outcome is reported separately. Two
 * lambdas passed to the service turn success or failure into onPreloadVideoTaskChange events, each
 * sent through the API runtime with the preload id and a state.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.video

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.VideoService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnPreloadVideoTaskChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreatePreloadVideoTaskApiHandler

class CreatePreloadVideoTaskApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreatePreloadVideoTaskApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val videoService = context.getService(VideoService::class.java)
            // size is narrowed through Int before being widened to Long. When xToutiao is absent,
            // the safe calls pass null for all six optional fields.
            val createTaskResult = videoService.createPreloadVideoTask(paramParser.size.toInt().toLong(),
                paramParser.src,
                paramParser.xToutiao?.optString("vid"),
                paramParser.xToutiao?.optString("apiVersion"),
                paramParser.xToutiao?.optString("authToken"),
                paramParser.xToutiao?.optString("fetcher"),
                paramParser.xToutiao?.optString("videoModel"),
                paramParser.xToutiao?.optString("resolution"),
                { preLoadTaskId ->
                    val callbackParam = OnPreloadVideoTaskChangeApiInvokeParamBuilder.create()
                        .preloadId(preLoadTaskId)
                        .state("success")
                        .build()
                    // The success event carries state "success" and the task id. It is sent as a
                    // new API invocation rather than through this call's own callback.
                    apiInvokeInfo.apiRuntime.handleApiInvoke(
                        ApiInvokeInfo.Builder.create(
                            currentApiRuntime,
                            "onPreloadVideoTaskChange",
                            callbackParam
                        )
                            .build()
                    )
                },
                { preLoadTaskId, exception ->
                    val errno = if (exception is IllegalArgumentException) {
                        // An IllegalArgumentException from the task maps to errno 20000, and any
                        // other exception to 21101. A null message becomes an empty errMsg.
                        20000
                    } else {
                        21101
                    }

                    val callbackParam = OnPreloadVideoTaskChangeApiInvokeParamBuilder.create()
                        .preloadId(preLoadTaskId)
                        .state("fail")
                        .errNo(errno)
                        .errMsg(exception.message ?: "")
                        .build()
                    apiInvokeInfo.apiRuntime.handleApiInvoke(
                        ApiInvokeInfo.Builder.create(
                            currentApiRuntime,
                            "onPreloadVideoTaskChange",
                            callbackParam
                        )
                            .build()
                    )
                })
            // This result only says whether the task was created. Its completion arrives later
            // through the events above.
            if (createTaskResult.isSuccess) {
                callbackOk(CallbackParamBuilder.create().preloadId(createTaskResult.data).build())
            } else {
                callbackData(buildCommonError(createTaskResult))
            }
        }
    }
}
