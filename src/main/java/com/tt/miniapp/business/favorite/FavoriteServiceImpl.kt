/*
 * Wraps the mini-app favorites network calls made through MiniAppView in Chain pipelines and
 * converts each NetResult into a DataFetchResult. When a response carries data, the result is OK
 * and holds that data or its raw JSON; otherwise transToFailResult builds an error result around
 * the response's origin. Adding a favorite can also notify the user on the main thread.
 * refreshFavoriteList and showFavoriteGuide switch between CPU and main-thread steps, and they
 * rely on chain cancellation and skip exceptions to end early.
 */
package com.tt.miniapp.business.favorite

import android.app.Activity

import com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice.FavoriteGuideWidget
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.SkipChainException
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.netapi.apt.miniapp.service.AddCollectModel
import com.welsato.android.h.parent.R
import com.tt.frontendapiinterface.FileSelectorContract
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.favorite.FavoriteGuideModel
import com.tt.miniapp.favorite.FavoriteUtils
import com.tt.miniapp.favorite.MiniAppView
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.process.bridge.MiniAppLauncher

import org.json.JSONObject

class FavoriteServiceImpl(appContext: MiniAppContext) : FavoriteService(appContext) {
    val TAG = "FavoriteServiceImpl"
    override fun addToFavorites(appId: String, addFavoriteConfig: AddFavoriteConfig): Chain<Any, DataFetchResult<AddFavoriteResult>> {
        // The notification is sent before the result is mapped, and it runs whether or not data
        // came back. Non-null data gives an OK result with the server's isFirst flag and raw JSON.
        // Null data gives a failure result whose payload has isFirst set to false and the response
        // origin.
        return MiniAppView(appContext).addCollect(appId).map { addCollectModelNetResult ->
            if (addFavoriteConfig.notifyResult) {
                addFavNotifyUserResult(addFavoriteConfig, addCollectModelNetResult)
            }
            addCollectModelNetResult.data?.let {
                DataFetchResult.createOK(AddFavoriteResult(it.data.isFirst, it._rawJson_))
            } ?: transToFailResult(addCollectModelNetResult.errInfo) {
                AddFavoriteResult(false, addCollectModelNetResult.origin)
            }
        }
    }

    /**
     * The mapper is called in both branches, so every failure result carries data. The three local
     * error codes give ERROR_INTERNAL_ERROR with errInfo.msg. Any other code is treated as a
     * server error: for example, errCode 5 gives ERROR_CUSTOM with the message "server response
     * error:5".
     */
    fun <T> transToFailResult(
            errInfo: ErrorInfo,
            map: () -> T
    ): DataFetchResult<T> {
        return if (errInfo.errCode == DefLocalErrorCode.reqParamError.code
                || errInfo.errCode == DefLocalErrorCode.resultParseError.code
                || errInfo.errCode == DefLocalErrorCode.netError.code) {
            DataFetchResult
                    .Builder<T>(ResultType.ERROR_INTERNAL_ERROR)
                    .setErrMsg(errInfo.msg)
                    .setData(map())
                    .build()
        } else {
            DataFetchResult
                    .Builder<T>(ResultType.ERROR_CUSTOM)
                    .setErrMsg("server response error:" + errInfo.errCode)
                    .setData(map())
                    .build()
        }
    }

    fun addFavNotifyUserResult(config: AddFavoriteConfig, addCollectModelNetResult: NetResult<AddCollectModel>
    ) {
        // The whole notification runs on the main thread. Null response data is handled as a
        // failed collect.
        BdpPool.runOnMain(appContext) {
            addCollectModelNetResult.data?.let {
                val displayText: String?
                if (config.defaultNotifyHint) {
                    displayText = null
                } else {
                    displayText = appContext.applicationContext.getString(R.string.microapp_m_favorite_success)
                }
                appContext.getService<FavoriteUtils>(FavoriteUtils::class.java)
                        .onCollectSucceed(it.data.isFirst, displayText)
                // Favorite guides are dismissed only after a successful collect, and only when
                // withUIChange is set.
                if (config.withUIChange) {
                    appContext.getService<FavoriteGuideWidget>(FavoriteGuideWidget::class.java)
                            .dismissAllFavoriteGuide()
                }
            } ?: let {
                // This mirrors the success branch: null text when defaultNotifyHint is set,
                // otherwise the localized failure string.
                var displayText = if (config.defaultNotifyHint) {
                    null
                } else {
                    appContext.applicationContext.getString(R.string.microapp_m_favorite_fail)
                }
                appContext.getService<FavoriteUtils>(FavoriteUtils::class.java).onCollectFailed(displayText)
            }
        }
    }

    override fun getFavoritesFromLocal(): DataFetchResult<Set<String>> {
        return DataFetchResult.createOK(MiniAppLauncher.getFavoriteSet())
    }

    override fun getFavoritesFromNet(): Chain<Any, DataFetchResult<GetFavoritesResult>> {
        // Success carries the list's raw JSON, and failure carries the response origin as data.
        return MiniAppView(appContext).getCollectList().map { getCollectListModelNetResult ->
            getCollectListModelNetResult.data?.run {
                DataFetchResult.createOK(GetFavoritesResult(_rawJson_))
            }
                    ?: transToFailResult(getCollectListModelNetResult.errInfo) {
                        GetFavoritesResult(getCollectListModelNetResult.origin)
                    }
        }
    }

    override fun onDestroy() {
    }

    override fun refreshFavoriteList(forceRefresh: Boolean) {
        CnFactory.create<Any?, Any> { _, flow ->
            val isLogin = appContext.getService<UserInfoManager>(UserInfoManager::class.java)
                    .hostClientUserInfo.isLogin
            // Skip when a local list already exists (unless forced) or the user is not logged in
            if (!(forceRefresh || MiniAppLauncher.getFavoriteSet() == null) || !isLogin) {
                // With forceRefresh false and a non-null local set, the flow is cancelled.
                // Logged-out users are cancelled in every case. Cancelling stops every later step.
                flow.cancel()
            }
        }.onCPU().map<LinkedHashSet<String>> { _, _ ->
            getFavoritesFromNet().onPost().start(null)
            MiniAppLauncher.getFavoriteSet()
        }.map { it ->
            appContext.getService(FavoriteUtils::class.java).isCollected(it)
        }.onMain().headLifecycleOnlyDestroy(appContext).start(null)
    }

    override fun isDisplayFavoriteEnter(): Boolean {
        // The entry is shown only when both the host-level flag and the platform-level flag are
        // true.
        return appContext.getService(FavoriteUtils::class.java).let {
            it.isDisplayFavoriteEnterHostLevel && it.isDisplayFavoriteEnterPlatformLevel
        }
    }

    override fun moveInFavorites(appId: String, pivotAppId: String, isBefore: Boolean): Chain<Any, DataFetchResult<JSONObject?>> {
        // On success the server JSON is returned as is. On failure the response origin becomes the
        // result data.
        return MiniAppView(appContext).moveCollect(appId, pivotAppId, isBefore).map { it ->
            it.data?.run { DataFetchResult.createOK(this) }
                    ?: transToFailResult(it.errInfo) { it.origin }
        }
    }

    override fun removeFromFavorites(appId: String): Chain<Any, DataFetchResult<JSONObject?>> {
        // This uses the same mapping as moveInFavorites: data on success, origin on failure.
        return MiniAppView(appContext).removeCollect(appId).map { it ->
            it.data?.run { DataFetchResult.createOK(this) }
                    ?: transToFailResult(it.errInfo) { it.origin }
        }
    }

    override fun showFavoriteGuide(type: String, position: String, content: String?): Chain<Any?, BaseOperateResult> {
        return CnFactory.create<FileSelectorContract> {
            // With no current activity, SkipChainException ends the chain early, and the catchSkip
            // step turns it into an internal error with the message "common env error".
            val activity = appContext.currentActivity ?: throw SkipChainException()
            val data = FavoriteGuideModel(type, content, position)
            val target = appContext.getService<FavoriteGuideWidget>(FavoriteGuideWidget::class.java)
            // The callback returns the activity captured when the guide was created, not whichever
            // activity is current later.
            target.registerCallback(object : FavoriteGuideWidget.Callback {
                override fun isGame(): Boolean {
                    return appContext.appInfo.isGame()
                }

                override fun getActivity(): Activity {
                    return activity
                }
            })
            // The value returned by show is read on the next step: success maps to OK, and
            // anything else maps to an internal error with its message. Any other exception thrown
            // in the chain becomes a native-exception result through catchError.
            target.show(data)
        }.onMain().map<BaseOperateResult> { it ->
            if (it.success) {
                BaseOperateResult.createOK()
            } else {
                BaseOperateResult.createInternalError(it.message)
            }
        }.onCPU().catchSkip { _, _ ->
            BaseOperateResult.createInternalError("common env error")
        }.catchError { throwable, _ ->
            BaseOperateResult.createNativeException(throwable)
        }

    }
}
