/*
 * Answers synchronously whether the running app is in the user's favorites, returning the result
 * rather than using a callback. A null appId yields an internal error. Every other path returns an
 * ok result. Its isIn flag is true only if none of the four checks fails, and its msg names a
 * reason otherwise.
 */
package com.bytedance.bdp.cpapi.impl.handler.favorite

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsIsInUserFavoritesSyncApiHandler

class IsInUserFavoritesSyncApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsIsInUserFavoritesSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val sandboxAppService = getContext().getService(SandboxAppService::class.java)
        val favoriteService = getContext().getService(FavoriteService::class.java)

        val appId = sandboxAppService.getAppId() ?: return buildInternalError("appId is null")

        // Checks never return early and each failure overwrites msg, so the last failing one wins:
        // a box app that is also absent from the local set reports "not added to favorites list",
        // not "box app not support".
        var alreadyFavorited = true
        var completToastContent = ""
        if (sandboxAppService.isBox()) {
            alreadyFavorited = false
            completToastContent = "box app not support"
        }
        if (!favoriteService.isDisplayFavoriteEnter()) {
            alreadyFavorited = false
            completToastContent = "favorites function offline"
        }

        val hostInfoService = getContext().getService(HostInfoService::class.java)
        if (!hostInfoService.hostAppUserInfo.isLogin) {
            alreadyFavorited = false
            completToastContent = "Client NOT login"
        }
        // 无本地收藏快照，则直接判定为未收藏
        val localFavoriteSet: Set<String>? = favoriteService.getFavoritesFromLocal().data
        // The set is read even after earlier checks failed; a set lacking appId fails just as a
        // null one does.
        if (localFavoriteSet?.contains(appId) != true) {
            alreadyFavorited = false
            completToastContent = "not added to favorites list"
        }

        if (alreadyFavorited) {
            completToastContent = ""
        }
        return buildOkResult(
            CallbackParamBuilder.create()
                .isIn(alreadyFavorited)
                .msg(completToastContent)
                .build()
        )
    }
}
