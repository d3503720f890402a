/*
 * Replaces rewarded video ads in games launched from "friend_mp_center" with an incentive card,
 * and falls back to a real video ad when the card reports a result other than 0 or 1.
 * interceptCreateVideoAd and interceptOperateVideoAd ask interceptor() whether to act, and a
 * "show" request goes to tryShowIncentiveCard. That method opens the card through
 * BdpMiniAppService, and its listener either counts the show and reports "close" or calls
 * showVideoAd. Three shared AtomicBooleans track the card being open, the fallback ad being in
 * progress and the fallback ad having loaded. A per-user daily count stored under
 * "video_2_incentive_card" limits how many cards are shown.
 */
package com.tt.miniapp.business.ad

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService
import com.bytedance.bdp.appbase.service.protocol.ad.callback.AdCallback
import com.bytedance.bdp.appbase.service.protocol.ad.callback.OnAdStateChangeListener
import com.bytedance.bdp.appbase.service.protocol.ad.model.GameAdModel
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapp.storage.FileSelectorContract
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.settings.config.SettingsConfigReader
import com.tt.miniapphost.AppBrandLogger

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

open class VideoAdInterceptor(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {
    private var disabled = false
    /**
     * When no setting exists, the default has card -1, so the check in interceptor() returns false
     * and the feature stays off.
     */
    private val incentiveConfig = SettingsConfigReader.getConfig("bdp_incentive_card") ?: JSONObject().apply {
        this.putOpt("card", -1)
        this.putOpt("show_count", 3)
        this.putOpt("video_to_card", 0)
    }
    /**
     * Set just before the card opens and cleared first thing in the card listener, so it is true
     * only while a card is on screen.
     */
    @JvmField
    var mIsShowCard: AtomicBoolean = AtomicBoolean(false)
    /**
     * True while a fallback video ad is being created, loaded or shown; while it is set,
     * interceptor() returns false and tryShowIncentiveCard rejects new shows.
     */
    protected var mIsNeedShowVideoAd: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set when the fallback model reports "loaded"; showVideoAd uses it to choose between creating
     * a new ad and sending "load" to the existing one.
     */
    protected var mAdCreated: AtomicBoolean = AtomicBoolean(false)

    /**
     * When intercepting, reports success and a "loaded" state so the game sees a ready ad although
     * none was created.
     */
    open fun interceptCreateVideoAd(adModel: GameAdModel, adCallback: AdCallback<*>?): Boolean {
        if (interceptor()) {
            adCallback?.onSuccess()
            adModel.onAdStateChanged("loaded", JSONObject())
            return true
        }
        return false
    }

    open fun interceptOperateVideoAd(adModel: GameAdModel, adCallback: AdCallback<*>): Boolean {
        AppBrandLogger.d("VideoAdInterceptorForIncentiveCard", "tyep:" + adModel.type)
        if (interceptor()) {
            if (TextUtils.equals(adModel.type, "load")) {
                adCallback.onSuccess()
                adModel.onAdStateChanged("loaded", JSONObject())
            } else if (TextUtils.equals(adModel.type, "destroy")) {
                // If a fallback ad exists, the destroy is not intercepted and the flag is cleared,
                // so the next fallback creates a fresh ad.
                if (mAdCreated.get()) {
                    mAdCreated.set(false)
                    return false
                }
                adCallback.onSuccess()
            } else if (TextUtils.equals(adModel.type, "show")) {
                return tryShowIncentiveCard(adModel, adCallback)
            }
            // Any type other than load, destroy or show is swallowed here without calling the
            // callback.
            return true
        }
        return false
    }

    /**
     * Checks run in order: game only, no fallback running, launch source, blocklist, config,
     * login, user id, card already open, daily limit; any other launch source returns false.
     */
    open fun interceptor(): Boolean {
        if (!appContext.appInfo.isGame()) {
            AppBrandLogger.d("VideoAdInterceptorForIncentiveCard", "feature only support game")
            return false
        }

        if (mIsNeedShowVideoAd.get()) {
            AppBrandLogger.d("VideoAdInterceptorForIncentiveCard", "don't intercept, need show video ad")
            return false
        }
        if (TextUtils.equals(appContext.appInfo.launchFrom, "friend_mp_center")) {
            if (appContext.getService(ApiPermissionManager::class.java).isApiInBlockList("__videoAd2card")) {
                AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "this game in blacklist")
                return false
            }
            // Both keys must be set, e.g. card 2 with video_to_card 1 passes, but card -1 or
            // video_to_card 0 does not.
            if (incentiveConfig.optInt("card", -1) == -1 || incentiveConfig.optInt("video_to_card") != 1) {
                return false
            }

            val hostUserInfo = appContext.getService(UserInfoManager::class.java).hostClientUserInfo
            if (!hostUserInfo.isLogin) {
                AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "user not login")
                return false
            }

            val userId = hostUserInfo.userId
            if (TextUtils.isEmpty(userId)) {
                AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "userId is empty")
                return false
            }
            // Returns true before the limit check so a repeat request while the card is open is
            // still intercepted, and tryShowIncentiveCard then answers it with error 1003.
            if (mIsShowCard.get()) {
                AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "incentive card is showing, don't show this time")
                return true
            }

            val showCountLimit = incentiveConfig.optInt("show_count", 3)
            // With a limit of 3, a stored count of "2" intercepts (2 < 3), while "3" lets the real
            // ad through.
            if (isUnderShowLimit(showCountLimit, userId!!)) {
                return true
            } else {
                AppBrandLogger.d("VideoAdInterceptorForIncentiveCard", "show times exceeds the limit")
            }
        }
        return false
    }

    /**
     * Reads today's stored count for the user, defaulting to "0", and compares it with the limit
     * i.
     */
    private fun isUnderShowLimit(i: Int, userId: String?): Boolean {
        if (disabled) {
            return false
        }
        val count = FileSelectorContract.getTodayData("video_2_incentive_card", userId, "0")
        val countInt = Integer.parseInt(count)
        if (countInt < i) {
            return true
        }
        return false
    }

    /**
     * Called from the card listener after a card result of 0 or 1; an exception, such as a
     * non-numeric stored count, is logged and swallowed so the listener can go on to report
     * success.
     */
    fun addShowCount(userId: String?) {
        try {
            if (TextUtils.isEmpty(userId)) {
                AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "userId is empty")
                return
            }

            val count = FileSelectorContract.getTodayData("video_2_incentive_card", userId, "0")
            val countInt = Integer.parseInt(count)
            FileSelectorContract.putTodayData("video_2_incentive_card", userId
                    , (countInt + 1).toString())

            AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "show incentive card ${countInt + 1} times")
        } catch (e: Exception) {
            AppBrandLogger.e("VideoAdInterceptorForIncentiveCard", e)
        }
    }

    /**
     * Returns true when it handled the request, including the 1003 errors, and false when there is
     * no activity, after already reporting the failure.
     */
    private fun tryShowIncentiveCard(adModel: GameAdModel, adCallback: AdCallback<*>): Boolean {
        DragEventReporter.reportIncentiveCardRequest(appContext, "game_request")
        if (mIsShowCard.get()) {
            AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "incentive card is showing")
            adModel.onAdError(1003, "incentive card show now")
            adCallback.onFailure(1003, "incentive card show now", null)
            return true
        }
        if (mIsNeedShowVideoAd.get()) {
            AppBrandLogger.i("VideoAdInterceptorForIncentiveCard", "Video Ad is showing")
            adModel.onAdError(1003, "Video Ad show now")
            adCallback.onFailure(1003, "Video Ad show now", null)
            return true
        }
        // Checked before mIsShowCard is set, so this early exit leaves the flag clear.
        if (appContext.currentActivity == null) {
            adModel.onAdError(1003, "activity is null")
            adCallback.onFailure(1003, "activity is null")
            return false
        }
        mIsShowCard.set(true)
        DragEventReporter.reportIncentiveCardShow(appContext)
        BdpManager.getInst().getService(BdpMiniAppService::class.java).showIncentiveCard(appContext,
                appContext.currentActivity as FragmentActivity,
                incentiveConfig.optInt("card"), object : BdpMiniAppService.BdpIncentiveCardResultListener {
            // Result 0 or 1 counts as a card shown; any other result hands the same model and
            // callback to showVideoAd, so the game still gets one outcome.
            override fun onResult(result: Int, count: Int) {
                mIsShowCard.set(false)
                if (result == 0 || result == 1) {
                    addShowCount(appContext.getService(UserInfoManager::class.java)
                            .hostClientUserInfo.userId ?: "")
                    val data = JSONObject()
                    try {
                        // Reduces the count to a 0/1 flag, e.g. count 5 gives 1 and count 0 gives
                        // 0.
                        data.putOpt("count", if (count > 0) 1 else 0)
                    } catch (e: Exception) {
                        AppBrandLogger.e("VideoAdInterceptorForIncentiveCard", e.message)
                    }
                    adCallback.onSuccess()
                    adModel.onAdStateChanged("close", data)
                    DragEventReporter.reportIncentiveCardResult(appContext, "1", count)
                } else {
                    DragEventReporter.reportIncentiveCardResult(appContext, "0", count)
                    showVideoAd(adModel, adCallback)
                }
            }
        })
        return true
    }

    /**
     * Builds a new model from the game's ad unit and reward fields with an empty type, creates or
     * loads it with videoAdCallback, and once it is loaded shows it with the game's own callback.
     */
    open fun showVideoAd(showAdModel: GameAdModel, showAdCallback: AdCallback<*>) {
        val params = JSONObject()
        params.putOpt("adUnitId", showAdModel.adUnitId)
        params.putOpt("type", "")
        params.putOpt("multiton", showAdModel.multiMode)
        params.putOpt("multitonRewardedMsg", showAdModel.multiRewardMsg)
        params.putOpt("rewardAgainTimes", showAdModel.rewardAgainTimes)
        val videoAdCallback = object : AdCallback<Any?> {
            // Success of the create or load step is ignored because the game learns the outcome
            // from the show step's states.
            override fun onSuccess(result: Any?) {
                // ignore success
            }

            override fun onFailure(code: Int, message: String?, t: Throwable?) {
                mIsNeedShowVideoAd.set(false)
                showAdCallback.onFailure(code, message, t)
            }

            override fun onNotSupported() {
                mIsNeedShowVideoAd.set(false)
                showAdCallback.onNotSupported()
            }

            override fun onContextException() {
                mIsNeedShowVideoAd.set(false)
                showAdCallback.onContextException()
            }
        }

        val model = GameAdModel(params.toString())
        model.setOnAdStateChangeListener(object : OnAdStateChangeListener {
            override fun onAdStateChange(adUnitId: String?, state: String?, payload: JSONObject?) {
                // On "loaded", the show runs on BdpPool and the listener is replaced, so every
                // later state is forwarded to the game's model and clears the in-progress flag.
                if (TextUtils.equals(state, "loaded")) {
                    mAdCreated.set(true)
                    BdpPool.execute {
                        model.type = "show"
                        model.setOnAdStateChangeListener(object : OnAdStateChangeListener {
                            override fun onAdStateChange(adUnitId: String?, state: String?, payload: JSONObject?) {
                                showAdModel.onAdStateChanged(state, payload)
                                mIsNeedShowVideoAd.set(false)
                            }
                        })
                        appContext.getService(AdApiService::class.java).operateVideoAd(model, showAdCallback)
                        AppBrandLogger.d("VideoAdInterceptorForIncentiveCard", "mIsNeedShowVideoAd change to false")
                    }
                } else {
                    // Any state other than "loaded" during create or load is forwarded to the game
                    // and ends the fallback.
                    showAdModel.onAdStateChanged(state, payload)
                    mIsNeedShowVideoAd.set(false)
                }
            }
        })
        // Set before the request is sent, so requests arriving while the fallback runs are not
        // intercepted again.
        this.mIsNeedShowVideoAd.set(true)
        // The first fallback creates the ad, and later ones reuse it by sending type "load" until
        // an intercepted destroy clears mAdCreated.
        if (!mAdCreated.get()) {
            appContext.getService(AdApiService::class.java).createVideoAd(model, videoAdCallback)
        } else {
            model.type = "load"
            appContext.getService(AdApiService::class.java).operateVideoAd(model, videoAdCallback)
        }
    }
}
