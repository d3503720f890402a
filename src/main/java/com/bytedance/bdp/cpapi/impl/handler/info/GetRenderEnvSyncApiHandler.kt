/*
 * Reports synchronously which rendering features the current environment uses. Each flag is read
 * from RenderService, and all are returned in one ok result.
 */
package com.bytedance.bdp.cpapi.impl.handler.info

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.render.RenderService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetRenderEnvSyncApiHandler

class GetRenderEnvSyncApiHandler(apiRuntime: IApiRuntime,apiInfoEntity: ApiInfoEntity) : AbsGetRenderEnvSyncApiHandler(apiRuntime,apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val service = getContext().getService(RenderService::class.java)
        // useTTWebviewRender copies isRenderInBrowser. enableCanvasRenderInBrowser is true only
        // when useTextureViewCanvas and isRenderInBrowser are both true, so a texture-view canvas
        // outside browser rendering reports false.
        return buildOkResult(CallbackParamBuilder.create()
                .useWebVideo(service.useWebVideo())
                .useWebLivePlayer(service.useWebLivePlayer())
                .useTTWebviewRender(service.isRenderInBrowser)
                .enableCanvasRenderInBrowser(service.useTextureViewCanvas() && service.isRenderInBrowser)
                .build())
    }
}
