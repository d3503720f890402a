/*
 * Serves the favorite-guide API by sending the parsed type, position and content to
 * FavoriteService.showFavoriteGuide and turning the result into a callback: ok on success,
 * otherwise a common error built from the result. The chain runs on the CPU scheduler and is tied
 * to the context's lifecycle, so the context must be a LifecycleOwner or the cast throws.
 */
package com.bytedance.bdp.cpapi.impl.handler.favorite

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowFavoriteGuideApiHandler

class ShowFavoriteGuideApiHandler(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsShowFavoriteGuideApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(FavoriteService::class.java).showFavoriteGuide(
                paramParser.type,
                paramParser.position,
                paramParser.content
        )
            .map { it ->
                if (it!!.isSuccess) {
                    callbackOk()
                } else {
                    callbackData(buildCommonError(it))
                }
            }
            .onCPU()
            .headLifecycleOnlyDestroy(context as LifecycleOwner)
            .start(null) {
                // The trace tag is apiName and appId joined by '&'.
                it.appendTrace(apiName + "&" + context.appInfo.appId)
            }
    }
}
