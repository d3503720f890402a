/*
 * Adds the currently running app to the user's favorites after a chain of guards, each ending the
 * call with its own failure callback. The checks run in a fixed order: missing appId, box app,
 * favorites entry hidden, host user not logged in, already in the local favorites set. The first
 * check that fails decides the callback. Only when all pass is addToFavorites called, with result
 * notification and the default notify hint, and its result mapped to callbackOk or a common error.
 */
package com.bytedance.bdp.cpapi.impl.handler.favorite

import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsAddToUserFavoritesApiHandler

class AddToUserFavoritesApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAddToUserFavoritesApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val sandboxAppService = getContext().getService(SandboxAppService::class.java)
        val appId = sandboxAppService.getAppId()
        if (appId == null) {
            callbackInternalError("appId is null")
            return
        }

        if (sandboxAppService.isBox()) {
            callbackBoxAppNotSupport()
            return
        }

        val favoriteService = getContext().getService(FavoriteService::class.java)
        if (!favoriteService.isDisplayFavoriteEnter()) {
            callbackFavoritesFunctionOffline()
            return
        }

        val hostInfoService = getContext().getService(HostInfoService::class.java)
        if (!hostInfoService.hostAppUserInfo.isLogin) {
            callbackClientNotLogin()
            return
        }

        // 本地收藏夹中已存在则直接返回
        val localFavoriteSet: Set<String>? = favoriteService.getFavoritesFromLocal().data
        // A null local set counts as not favorited, because null?.contains yields null, which is
        // not true.
        if (localFavoriteSet?.contains(appId) == true) {
            callbackHadAddedToFavoritesList()
            return
        }

        // 添加至收藏夹
        favoriteService.addToFavorites(
            appId,
            FavoriteService.AddFavoriteConfig(notifyResult = true, defaultNotifyHint = true)
        ).map { result ->
            if (result.isSuccess) {
                // Success returns no payload, unlike the parameterised add handler, which echoes
                // the server response.
                callbackOk()
            } else {
                callbackData(buildCommonError(result))
            }
        }.onCPU().onLifecycleOnlyDestroy(getContext() as LifecycleOwner).start(null) {
            it.appendTrace("$apiName&" + getContext().appInfo.appId)
        }
    }
}
