/*
 * Implements host-side mini app features: opening a user profile from an open id, following or
 * unfollowing a user, opening a short video, and opening customer service. Each operation checks
 * its inputs and the current activity, reports failures through the caller's callback, and hands
 * the real work to host services such as BdpRouterService, AnalyticsLogger and
 * CustomerServiceManager. Customer service keeps shared state: the caller's callback is stored in
 * openCustomerServiceListener. When the user is logged out, a host login is requested, and the
 * inner CustomerServiceCallbacks turn the login outcome into an open attempt or a failure
 * callback.
 */
package com.tt.miniapp.business.host

import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.base.helper.MiniAppSchemaParseHelper
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.NetResultHelper
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.netapi.apt.miniapp.service.UserIdRequesterParams
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.tt.miniapp.customer.service.CustomerServiceManager
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.util.NetworkUtils2
import com.tt.miniapp.util.UserIdRequester
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.report.ApiReportHelper
import com.tt.miniapphost.analytics.AnalyticsLogger
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class HostRelatedServiceImpl(appContext: BdpAppContext) : HostRelatedService(appContext) {

    /**
     * Log tags for the profile and video flows; openUserProfileTAG is also exposed as a plain Java
     * field.
     */
    @JvmField
    val openUserProfileTAG = "tma_ApiOpenProfileCtrl"
    val navigateToVideoViewTAG = "tma_ExtApiNavigateToVideoViewCtrl"

    override fun openUserProfile(openId: String, openUserProfileListener: ExtendOperateListener<OpenUserProfileError>) {
        // Without an activity no profile can be opened, so the event is reported as mp_start_error
        // with errCode 2004 and the caller gets an internal error.
        val activity = appContext.currentActivity
        if (activity == null) {
            ApiReportHelper.reportEvent(appContext, null, null, "mp_start_error", JsonBuilder().put("errCode", 2004).build(), null, JsonBuilder().put("errMsg", "activity is null").build())
            openUserProfileListener.onCompleted(ExtendOperateResult.createInternalError("activity is null"))
            return
        }
        val request = UserIdRequesterParams(openId)
        // The host user id is looked up asynchronously; this lambda gets the network result once
        // start(request) runs the requester.
        appContext.getService(UserIdRequester::class.java).requestUserId().map { dataResult: NetResult<String> ->
            val uid: String? = dataResult.data
            if (!uid.isNullOrEmpty()) {
                // The app status is marked as having opened a schema before the user id is handed
                // to the router.
                appContext.getService(MiniAppStatusService::class.java).setOpenedSchema(true)
                // A false result from openProfile is reported as ERROR_FEATURE_NOT_SUPPORTED and
                // also logged as mp_start_error.
                if (BdpManager.getInst().getService(BdpRouterService::class.java).openProfile(activity, uid)) {
                    openUserProfileListener.onCompleted(ExtendOperateResult.createOK())
                } else {
                    ApiReportHelper.reportEvent(appContext, null, null, "mp_start_error", JsonBuilder().put("errCode", 2004).build(), null, JsonBuilder().put("errMsg", "not support openUserProfile").build())
                    openUserProfileListener.onCompleted(ExtendOperateResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
                }
            } else {
                ApiReportHelper.reportEvent(appContext, null, null, "mp_start_error", JsonBuilder().put("errCode", 2004).build(), null, JsonBuilder().put("errMsg", dataResult.errInfo.msg).build())
                // Server error code 11004 becomes BAD_OPEN_ID; every other error is converted from
                // the server's error info.
                if (dataResult.errInfo.errCode == 11004) {
                    openUserProfileListener.onCompleted(ExtendOperateResult.createCustomizeFail(OpenUserProfileError.BAD_OPEN_ID))
                } else {
                    openUserProfileListener.onCompleted(NetResultHelper.convertExtendServerError(dataResult.errInfo))
                }
                AppBrandLogger.e(openUserProfileTAG, "uid is ", uid)
            }
        }.start(request)
    }

    /**
     * Checks run in order: host support, then userId, then action. The first check that fails ends
     * the call with one callback. Example: action "like" with a valid userId fails with reason
     * "action".
     */
    override fun dealUserRelation(originParamJSON: JSONObject?, action: String, userId: String, dealUserRelationListener: DealUserRelationListener) {
        if (!AnalyticsLogger.isSupportDealUserRelation()) {
            dealUserRelationListener.hostNotSupport()
            return
        }

        // The literal text "null" is rejected along with empty input, so a stringified null id
        // fails with reason "userId".
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, "null")) {
            dealUserRelationListener.onDealUserRelationFail("userId")
            return
        }
        if (!TextUtils.equals(action, "follow") && !TextUtils.equals(action, "unfollow")) {
            dealUserRelationListener.onDealUserRelationFail("action")
            return
        }

        // The outcome arrives over IPC, and DealUserRelationIpcListener maps the reply to success,
        // failure or an internal error.
        AnalyticsLogger.dealUserRelation(originParamJSON.toString(), appContext.appInfo.ttId, DealUserRelationIpcListener(dealUserRelationListener))
    }

    /**
     * The order of checks fixes the error code: an empty gid gives 1008, a missing activity gives
     * 1007, and no network gives 1006. The router is asked only after all three checks pass.
     */
    override fun navigateToVideoView(gid: String, callback: AwemeVideoViewCallback) {
        val currentActivity = appContext.currentActivity
        if (TextUtils.isEmpty(gid)) {
            callback.onFailure("gid is empty!", 1008)
            AppBrandLogger.e(navigateToVideoViewTAG, "gid is empty!")
            return
        }
        if (currentActivity == null) {
            callback.onFailure("currentActivity == null", 1007)
            AppBrandLogger.e(navigateToVideoViewTAG, "currentActivity == null")
            return
        }
        if (!NetworkUtils2.isNetworkAvailable(currentActivity)) {
            callback.onFailure("network is unavailable", 1006)
            AppBrandLogger.e(navigateToVideoViewTAG, "network is unavailable")
            return
        }
        val bdpRouterService = BdpManager.getInst().getService(BdpRouterService::class.java)
        val containerViewCallback = bdpRouterService.openVideoView(currentActivity, gid)
        // True means the host opened the view, so success is reported and a play event is logged;
        // false is reported as hostNotSupport.
        if (containerViewCallback) {
            callback.onSuccess()
            reportShortVideoPlay()
        } else {
            callback.hostNotSupport()
        }
    }

    /**
     * Builds and sends the mp_short_video_play event. If appInfo is null or a put throws, the
     * event is still sent with the fields added so far.
     */
    private fun reportShortVideoPlay() {
        val jsonObject = JSONObject()
        try {
            val appInfo = appContext.appInfo
            if (appInfo != null) {
                // Both entrance and _param_for_special depend on the game flag: a game gives
                // small_game and micro_game, and anything else gives small_app and micro_app.
                jsonObject.put("entrance", if (appInfo.isGame()) "small_game" else "small_app")
                jsonObject.put("mp_id", appInfo.appId)
                jsonObject.put("mp_name", appInfo.appName)
                if (!TextUtils.isEmpty(appInfo.launchFrom)) {
                    jsonObject.put("launch_from", appInfo.launchFrom)
                }
                jsonObject.put("_param_for_special", if (appInfo.isGame()) "micro_game" else "micro_app")
                jsonObject.put("mp_gid", appInfo.ttId)
                val jsLogPb = getLogPb(appInfo)
                if (jsLogPb != null) {
                    jsonObject.put("log_pb", jsLogPb)
                }
            }
        } catch (e: JSONException) {
            AppBrandLogger.e(navigateToVideoViewTAG, e)
        }
        AnalyticsLogger.sendEvent("mp_short_video_play", jsonObject)
    }

    @Suppress("NAME_SHADOWING")
    private fun getLogPb(appInfo: AppInfo?): JSONObject? {
        // Reads log_pb from the event_extra object inside the launch schema's extra JSON. A
        // missing schema or extra returns null, and a missing key makes getJSONObject throw, which
        // the catch also turns into null.
        val info = appInfo?.schemeInfo
        if (info != null) {
            val extra = MiniAppSchemaParseHelper.getExtra(info)
            if (extra != null) {
                try {
                    val eventExtra = JSONObject(extra).getJSONObject("event_extra")
                    if (eventExtra != null) {
                        return eventExtra.getJSONObject("log_pb")
                    }
                } catch (e: JSONException) {
                    AppBrandLogger.e(navigateToVideoViewTAG, e)
                }
            }
        }
        return null
    }

    override fun openCustomerService(callback: OpenCustomerServiceCallback) {
        // The callback is stored first because the inner CustomerServiceCallbacks reach the caller
        // only through this field.
        this.openCustomerServiceListener = callback
        val bdpRouterService = BdpManager.getInst().getService(BdpRouterService::class.java)
        val supportCustomerService = bdpRouterService.supportCustomerService()
        if (!supportCustomerService) {
            this.openCustomerServiceListener.hostNotSupport()
            return
        }
        // A logged-in user goes straight to CustomerServiceManager. Otherwise a host login is
        // requested, and onLoginSuccess opens customer service afterwards.
        val isLogin = appContext.getService(UserInfoManager::class.java).hostClientUserInfo.isLogin
        // One object acts as both the login listener and the open listener, so a successful login
        // can reuse it for the open.
        val openCustomerServiceInnerListener = CustomerServiceCallbacks()
        if (isLogin) {
            appContext.getService(CustomerServiceManager::class.java).openCustomerService(openCustomerServiceInnerListener)
        } else {
            val loginParams: HashMap<String, String> = HashMap()
            loginParams["key_customer_service_login_flag"] = ""
            appContext.getService(UserInfoManager::class.java).requestLoginHostClient(openCustomerServiceInnerListener, loginParams, null)
        }
    }

    override fun onDestroy() {

    }

    val openCustomerServiceTAG = "OpenCustomerService"

    /**
     * Set to true when the login flow reports that a host client login was triggered.
     */
    @JvmField
    var mTriggeredHostClientLogin = false

    /**
     * Holds the most recent caller's callback; reading it before openCustomerService has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var openCustomerServiceListener: OpenCustomerServiceCallback

    /**
     * Receives login and customer service outcomes and passes most of them to
     * openCustomerServiceListener, logging each under openCustomerServiceTAG.
     */
    inner class CustomerServiceCallbacks : CustomerServiceManager.CustomerServiceOpenListener, UserInfoManager.LoginListener {
        override fun onTriggerHostClientLogin(eventSource: String?) {
            mTriggeredHostClientLogin = true
            AppBrandLogger.d(openCustomerServiceTAG, "onTriggerHostClientLogin")
        }

        override fun onLoginSuccess() {
            // A successful login does not notify the caller directly; it retries the open with
            // this same object, whose open callbacks then report the result.
            appContext.getService(CustomerServiceManager::class.java).openCustomerService(this)
        }

        override fun onLoginFail(errMsg: String?) {
            AppBrandLogger.d(openCustomerServiceTAG, "onLoginFail")
            openCustomerServiceListener.onLoginFail()
        }

        override fun onLoginWhenBackground() {
            AppBrandLogger.d(openCustomerServiceTAG, "onLoginWhenBackground")
            openCustomerServiceListener.onLoginWhenBackground()
        }

        override fun onLoginUnSupport() {
            AppBrandLogger.d(openCustomerServiceTAG, "onLoginUnSupport")
            openCustomerServiceListener.onLoginUnSupport()
        }

        override fun onOpenCustomerServiceSuccess() {
            AppBrandLogger.d(openCustomerServiceTAG, "OpenCustomerServiceSuccess")
            openCustomerServiceListener.onSuccess()
        }

        override fun onOpenCustomerServiceFail(code: Int, msg: String?) {
            AppBrandLogger.d(openCustomerServiceTAG, "OpenCustomerServiceFail")
            openCustomerServiceListener.onFailure(code, msg ?: "")
        }
    }
}
