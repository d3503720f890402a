/*
 * A per-app-context service for ad features. App-download subscription and control, landing-page
 * opening and track-url reporting go through a host-supplied AdSiteDxppManager, created on first
 * use. Ad event logs go to the host through an IPC event proxy. Each manager call first runs
 * isSupportDxppManager; when no manager can be created, callbacks get code -1 or the listener's
 * onFailure. Subclasses can replace both factories and hook landing-page opens. onDestroy
 * unsubscribes all ads and clears the manager, so a later call would create a new one.
 */
package com.bytedance.bdp.appbase.ad.site.contextservice

import com.bytedance.bdp.appbase.base.event.ICallHostEvent
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteCallback
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppListener
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppManager
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteOpenListener
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdTrackUrlsHandler
import com.bytedance.bdp.serviceapi.hostimpl.ad.BdpAdService
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteDxppModel
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteOpenModel
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONException
import org.json.JSONObject

open class AdSiteService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    companion object {
    }

    private var mDxppManager: AdSiteDxppManager? = null
    /**
     * This is a tri-state cache: null means not checked yet. After the first check it keeps
     * whether a handler could be created, and that answer is never refreshed; the handler itself
     * is not kept.
     */
    private var hasCreatedAdTrackUrlsHandler: Boolean ?= null

    // 内链落地页类型
    var pageType = 6

    // 广告打点
    private val callHostEvent: ICallHostEvent? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // In PUBLICATION mode, concurrent first reads may each run this block, but all of them see
        // the first value stored.
        val bdpIpcService = BdpManager.getInst().getService(BdpIpcService::class.java)
        (bdpIpcService as BdpIpcService).mainBdpIPC.create(ICallHostEvent::class.java)}

    fun isSupportDxppManager(): Boolean {
        // If creation returns null, the field stays null, so every later call asks the service
        // again.
        mDxppManager.let {
            if (it == null) {
                mDxppManager = createAdSiteDxppManager()
            }
        }

        return mDxppManager != null
    }

    open fun createAdSiteDxppManager(): AdSiteDxppManager? {
        return BdpManager.getInst().getService(BdpAdService::class.java)?.createAdSiteDxppManager()
    }

    fun subscribeAppAd(model: AdSiteDxppModel, listener: AdSiteDxppListener, callback: AdSiteCallback<*>) {
        if (isSupportDxppManager()) {
            // The model is stamped with the current app id before it is handed to the manager; the
            // other three download methods do the same.
            model.currentMicroAppId = appContext.appInfo.appId
            mDxppManager!!.subscribeAppAd(model, listener, callback)
        } else {
            callback.onFailure(-1, "not supported")
        }
    }

    fun dxppAd(model: AdSiteDxppModel, callback: AdSiteCallback<*>) {
        if (isSupportDxppManager()) {
            model.currentMicroAppId = appContext.appInfo.appId
            mDxppManager!!.dxppAd(model, callback)
        } else {
            callback.onFailure(-1, "not supported")
        }
    }

    fun cancelDxppAd(model: AdSiteDxppModel, callback: AdSiteCallback<*>) {
        if (isSupportDxppManager()) {
            model.currentMicroAppId = appContext.appInfo.appId
            mDxppManager!!.cancelDxppAd(model, callback)
        } else {
            callback.onFailure(-1, "not supported")
        }
    }

    fun unsubscribeAppAd(model: AdSiteDxppModel, callback: AdSiteCallback<*>) {
        if (isSupportDxppManager()) {
            model.currentMicroAppId = appContext.appInfo.appId
            mDxppManager!!.unsubscribeAppAd(model, callback)
        } else {
            callback.onFailure(-1, "not supported")
        }
    }

    fun openAdLandPageLinks(model: AdSiteOpenModel, listener: AdSiteOpenListener) {
        if (isSupportDxppManager()) {
            // The hook runs only when a manager exists, and it runs before the page is opened.
            onOpenAdLandPageLinks()

            mDxppManager!!.openAdLandPageLinks(appContext.currentActivity, model, listener)
        } else {
            listener.onFailure()
        }
    }

    open fun onOpenAdLandPageLinks() {}

    fun adTrackUrls(urls: List<String>, params: JSONObject): Boolean {
        // Both a manager and a creatable track-url handler are required; false tells the caller
        // that nothing was sent.
        if (!isSupportDxppManager() || !hasAdTrackUrlsHandler()) {
            return false
        }

        mDxppManager!!.adTrackUrls(urls, params)
        return true
    }

    private fun hasAdTrackUrlsHandler(): Boolean {
        if (hasCreatedAdTrackUrlsHandler == null) {
            hasCreatedAdTrackUrlsHandler = (createAdTrackUrlsHandler() != null)
        }

        return (hasCreatedAdTrackUrlsHandler == true)
    }

    open fun createAdTrackUrlsHandler(): AdTrackUrlsHandler? {
        return BdpManager.getInst().getService(BdpAdService::class.java)?.createAdTrackUrlsHandler()
    }

    /**
     * The string is parsed again on every read. The value is null when schemeInfo or adParams is
     * null, and a malformed string makes the JSONObject constructor throw JSONException.
     */
    val adParams: JSONObject?
        get() = appContext.appInfo.schemeInfo?.adParams?.let { JSONObject(it) }

    fun sendAdLog(params: JSONObject): Boolean {
        if (callHostEvent == null) {
            return false
        }
        
        val tag = params.optString("tag")
        val label = params.optString("label")
        var extParam = params.optJSONObject("extParam")
        // The category falls back to "umeng" only when extParam is absent; if extParam exists
        // without a category, optString gives "".
        val category = extParam?.optString("category") ?: "umeng"

        var creativeId = ""
        var logExtra = ""
        var groupId = ""
        var mobParma: JSONObject?
        
        //根据是否包含has_ad_info从不同地方获取creativeid/logextra/groupid
        if (params.optBoolean("has_ad_info", false)) {
            creativeId = params.optString("creative_id")
            logExtra = params.optString("log_extra")
            groupId = params.optString("group_id")
        } else {
            mobParma = adParams
            if (null == mobParma) {
                BdpLogger.e("AdSiteService", "getAdParams return null...")
            } else {
                creativeId = mobParma.optString("cid") ?: ""
                logExtra = mobParma.optString("log_extra")
                groupId = mobParma.optString("group_id")
            }
        }

        var adId = 0L
        try {
            // An empty or non-numeric id throws NumberFormatException and leaves adId unchanged.
            adId = creativeId.toLong()
        } catch (e: NumberFormatException) {
            AppBrandLogger.e("AdSiteService", e)
        }
        
        try {
            // A numeric group id overwrites the creative id. For example, creative_id "123" with
            // group_id "456" sends 456, and a group_id of "" keeps 123.
            adId = groupId.toLong()
        } catch (e: NumberFormatException) {
            AppBrandLogger.e("AdSiteService", e)
        }

        // A new object is created here so that log_extra is always sent, even when the caller
        // passed no extParam.
        if (extParam == null) {
            extParam = JSONObject()
        }

        try {
            extParam.put("log_extra", logExtra)
        } catch (e: JSONException) {
            AppBrandLogger.e("AdSiteService", e)
        }

        // The value is adId, which is 0 when neither id parsed, and the extra value is fixed at 0.
        callHostEvent?.sendEventV1(category, tag, label, adId, 0L, extParam.toString())
        return true
    }

    fun sendLogV1(category: String, tag: String, label: String, value: Long, extraValue: Long, extraJson: JSONObject?) : Boolean {
        if (callHostEvent == null) {
            return false
        }
        // A null extraJson passes through as null, not as the string "null".
        val extraMobParam = extraJson?.toString()

        callHostEvent?.sendEventV1(category, tag, label, value, extraValue, extraMobParam)
        return true
    }

    fun sendLogV3(event: String, params: JSONObject?): Boolean {
        if (callHostEvent == null) {
            return false
        }

        val extraMobParam = params?.toString()

        callHostEvent?.sendEventV3(event, extraMobParam)
        return true
    }

    override fun onDestroy() {
        // 取消用户关注的广告app
        mDxppManager?.let {
            it.unsubscribeAppAds()
            mDxppManager = null
        }
    }
}
