/*
 * Holds the payment SDK's shared configuration and per-payment state, and routes the payment
 * result back to the host. Setters fill in merchant data, contexts, callbacks and parameter maps,
 * and most of them return the same object so calls can be chained. getExtParams merges device and
 * app fields from buildCommonParams into the host's own map, and getBaseUrl picks a server host
 * from env. When a payment ends, onPayFinished sends the result either to the H5 callback (through
 * dispatchH5Result) or to the observer, then clears it. launchCashier and reset wipe the
 * per-payment fields, while the contexts, ids and env stay set.
 */
package com.android.ttcjpaysdk.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.android.ttcjpaysdk.base.eventbus.EventBus
import com.android.ttcjpaysdk.base.framework.event.ProcessCloseEvent
import com.android.ttcjpaysdk.base.framework.event.ProcessFinishEvent
import com.android.ttcjpaysdk.base.framework.event.ProcessStartEvent
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.ICJPayH5Service
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.ttcjpayapi.CJOuterPayCallback
import com.android.ttcjpaysdk.ttcjpayapi.IH5PayCallback
import com.android.ttcjpaysdk.ttcjpayapi.ITTCJPayPhoneCarrierService
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayDoFaceLive
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayEvent
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayMonitor
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayOpenSchemeInterface
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayOpenSchemeWithContextInterface
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.welsato.android.h.parent.R
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 该类是支付SDK中的单例类,负责整个支付流程中的参数传递
 */
class PayConfig {

    /**
     * Weak reference to the exact context given to setContext, so an Activity can be collected;
     * getActivityContext falls back to appContext once it is gone.
     */
    private var activityRef: WeakReference<Context>? = null
    /**
     * Application context taken from the same setContext call; notifyLoginStatus and
     * buildCommonParams do nothing useful while this is null.
     */
    private var appContext: Context? = null
    private var loginRequired: Boolean = false
    private var faceEnabled: Boolean = false
    private var bitmap: Bitmap? = null
    private var faceLive: TTCJPayDoFaceLive? = null
    private var phoneCarrierService: ITTCJPayPhoneCarrierService? = null
    private var outerPayCallback: CJOuterPayCallback? = null
    private var h5PayCallback: IH5PayCallback? = null

    private var merchantId: String? = null
    private var appId: String? = null
    private var aid: String? = null
    private var deviceId: String? = null
    private var partnerCode: String? = null

    /**
     * Created lazily by setResultInfo or setResultCode, and set back to null by onPayFinished and
     * reset, so each payment starts without a result.
     */
    @Volatile
    private var result: TTCJPayResult? = null

    private var merchantParams: Map<String, String>? = null
    private var extraParams: Map<String, String>? = null
    private var referer: String? = null
    /**
     * The host's own map, stored by reference; getExtParams later writes common parameters
     * straight into it.
     */
    private var extParams: MutableMap<String, String>? = null
    /**
     * Insertion-ordered copy taken in setExtParams, before any common parameters are merged, so it
     * keeps only what the host supplied.
     */
    private var extParamsCopy: MutableMap<String, String>? = null

    private var cookies: HashMap<String, String>? = null
    private var titleText: String? = null

    private var observer: TTCJPayObserver? = null
    private var monitor: TTCJPayMonitor? = null
    private var event: TTCJPayEvent? = null
    private var openSchemeInterface: TTCJPayOpenSchemeInterface? = null
    private var openSchemeWithContextInterface: TTCJPayOpenSchemeWithContextInterface? = null

    /**
     * Only 0 and 2 select a different host in updateBaseUrl; 1 and every other value use the
     * default host.
     */
    private var env = 1
    private var autoClose = true
    private var emptyString = ""

    private var showTitle: Boolean = true

    /**
     * reset restores this default, so a locale must be set again for each payment.
     */
    private var locale: String? = "cn"

    private var baseUrl = "https://pay.example"
    private var maxRetry = 3

    /**
     * Returned by reference from getActivityList and not cleared by reset, so callers add and
     * remove entries directly.
     */
    private var activityList: ArrayList<Activity> = ArrayList()

    /**
     * 设置商户相关的参数
     */
    fun setMerchantId(merchantId: String?): PayConfig {
        // Null or empty ids are ignored, so an id that is already set survives a later empty
        // value.
        if (!TextUtils.isEmpty(merchantId)) {
            this.merchantId = merchantId
        }
        return this
    }

    fun setAppId(appId: String?): PayConfig {
        if (!TextUtils.isEmpty(appId)) {
            this.appId = appId
        }
        return this
    }

    fun setPartnerCode(partnerCode: String?): PayConfig {
        // Unlike setMerchantId, a null or empty value overwrites the current one.
        this.partnerCode = partnerCode
        return this
    }

    /**
     * Sends the status as a local broadcast through the application context; if setContext was
     * never called, nothing is sent.
     */
    fun notifyLoginStatus(status: Int) {
        val context: Context? = getContext()
        context?.let {
            val intent = Intent("com.android.ttcjpaysdk.ttcjpaywebview.sync.login.status.action")
            intent.putExtra("tt_cj_pay_login_status", status)
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    /**
     * Creates the result on first use so the info can be attached before any code is set.
     */
    fun setResultInfo(info: Map<String, String>?): PayConfig {
        if (this.result == null) {
            this.result = TTCJPayResult()
        }
        result?.setCallBackInfo(info)
        return this
    }

    /**
     * A null map is ignored; a non-null map is kept by reference, not copied.
     */
    fun setCookies(cookies: HashMap<String, String>?): PayConfig {
        if (cookies != null) {
            this.cookies = cookies
        }
        return this
    }

    fun getCookies(): HashMap<String, String>? {
        return cookies
    }

    fun setObserver(observer: TTCJPayObserver?): PayConfig {
        this.observer = observer
        return this
    }

    fun setMonitor(monitor: TTCJPayMonitor?): PayConfig {
        this.monitor = monitor
        return this
    }

    fun setEvent(event: TTCJPayEvent?): PayConfig {
        this.event = event
        return this
    }

    fun setOpenSchemeInterface(openSchemeInterface: TTCJPayOpenSchemeInterface?): PayConfig {
        this.openSchemeInterface = openSchemeInterface
        return this
    }

    fun setOpenSchemeWithContextInterface(openSchemeWithContextInterface: TTCJPayOpenSchemeWithContextInterface?): PayConfig {
        this.openSchemeWithContextInterface = openSchemeWithContextInterface
        return this
    }

    /**
     * A null context is ignored. Otherwise the application context is stored strongly and the
     * given context only weakly.
     */
    fun setContext(context: Context?): PayConfig {
        context ?: return this
        this.appContext = context.applicationContext
        this.activityRef = WeakReference(context)
        return this
    }

    /**
     * Also copies a non-empty "merchant_id" entry into merchantId, e.g. {"merchant_id": "m1"}
     * makes getMerchantId return "m1".
     */
    fun setMerchantParams(merchantParams: Map<String, String>?): PayConfig {
        if (merchantParams != null) {
            this.merchantParams = merchantParams
            this.merchantParams?.let {
                if (!TextUtils.isEmpty(it["merchant_id"]))
                    setMerchantId(it["merchant_id"])
            }
        }
        return this
    }

    /**
     * Stores the caller's map and snapshots it; a null map leaves both fields as they were.
     */
    fun setExtParams(extParams: MutableMap<String, String>?): PayConfig {
        if (extParams != null) {
            this.extParams = extParams
            this.snapshotExtParams(extParams)
        }
        return this
    }

    /**
     * A fresh LinkedHashMap on each call, so later changes to the original map, including those
     * made by getExtParams, never reach the copy.
     */
    private fun snapshotExtParams(extParams: Map<String, String>?) {
        if (extParams == null) return
        extParamsCopy = LinkedHashMap<String, String>()
        extParamsCopy?.putAll(extParams)
    }

    fun getExtParamsCopy(): Map<String, String>? {
        return extParamsCopy
    }

    /**
     * 扩展接口 设置国际化语言
     */
    fun setLocale(locale: String?): PayConfig {
        this.locale = locale
        return this
    }

    fun setExtraParams(extraParams: Map<String, String>?): PayConfig {
        // extraParams例子: key1=value1;key2=value2
        if (extraParams != null) {
            var number = 0
            var extString = ""
            for ((key, value) in extraParams) {
                number += 1
                extString = if (number == extraParams.size) {
                    "$extString$key=$value"
                } else {
                    "$extString$key=$value;"
                }
            }
        }
        // Only a non-null map replaces the stored one.
        if (extraParams != null) {
            this.extraParams = extraParams
        }
        return this
    }

    fun setReferer(referer: String?): PayConfig {
        this.referer = referer
        return this
    }

    fun getReferer(): String? {
        return referer
    }

    /**
     * Recomputes baseUrl right away so it always matches the new env.
     */
    fun setEnv(env: Int): PayConfig {
        this.env = env
        updateBaseUrl()
        return this
    }

    // 根据 env 选择服务地址
    private fun updateBaseUrl() {
        // env 0 selects the test host, env 2 the staging host, and any other value the default
        // host.
        baseUrl = if (env == 0) {
            "https://pay-test.example"
        } else if (env == 2) {
            "http://pay-staging.example"
        } else {
            "https://pay.example"
        }
    }

    fun getContext(): Context? {
        return appContext
    }

    fun getLocale(): String? {
        return this.locale
    }

    fun getExtraParams(): Map<String, String>? {
        return this.extraParams
    }

    fun getEnv(): Int {
        return env
    }

    fun getOpenSchemeInterface(): TTCJPayOpenSchemeInterface? {
        return openSchemeInterface
    }

    fun getOpenSchemeWithContextInterface(): TTCJPayOpenSchemeWithContextInterface? {
        return openSchemeWithContextInterface
    }

    fun setAid(aid: String?): PayConfig {
        this.aid = aid
        return this
    }

    fun setDeviceId(deviceId: String?): PayConfig {
        this.deviceId = deviceId
        return this
    }

    fun getAid(): String? {
        return aid
    }

    fun getMerchantId(): String? {
        return merchantId
    }

    fun getPartnerCode(): String? {
        return partnerCode
    }

    fun getAppId(): String? {
        return appId
    }

    fun getDeviceId(): String? {
        return deviceId
    }

    fun getObserver(): TTCJPayObserver? {
        return observer
    }

    fun isAutoClose(): Boolean {
        return autoClose
    }

    fun setAutoClose(autoClose: Boolean) {
        this.autoClose = autoClose
    }

    /**
     * Re-derived from env on every call, so after reset (which leaves env unchanged) an env of 0
     * still returns the test host.
     */
    fun getBaseUrl(): String {
        updateBaseUrl()
        return baseUrl
    }

    fun getMonitor(): TTCJPayMonitor? {
        return monitor
    }

    fun getEvent(): TTCJPayEvent? {
        return event
    }

    /**
     * Fills in each common parameter the host map lacks or holds as empty, and keeps any non-empty
     * host value. For example, host {"aid": ""} with common aid "1128" becomes "1128", while host
     * {"platform": "x"} stays "x". Changes are made to the stored host map itself. With no host
     * map, the common map becomes the stored map. With no appContext, the common map is empty and
     * nothing is added.
     */
    fun getExtParams(): Map<String, String>? {
        // The cast holds because buildCommonParams always returns a LinkedHashMap, which is a
        // HashMap.
        val map = buildCommonParams() as HashMap<String, String>
        extParams?.let {
            for ((key, value) in map) {
                if (!it.containsKey(key)) {
                    it[key] = value
                } else if (it.containsKey(key) && TextUtils.isEmpty(it[key])) {
                    it[key] = value
                }
            }
        }
        if (extParams == null) {
            extParams = map
        }
        return extParams
    }

    /**
     * Reads context, aid, deviceId and merchantId from the instance returned by getInstance, not
     * from this object. Missing ids become empty strings.
     */
    private fun buildCommonParams(): Map<String, String> {
        val finalParams = LinkedHashMap<String, String>()
        // Without an application context, no parameters are produced at all.
        val context = getInstance().appContext ?: return finalParams
        val aid = getInstance().aid ?: ""
        val did = getInstance().deviceId ?: ""
        val merchantId = getInstance().merchantId ?: emptyString
        finalParams["app_name"] = DensityUtils.getAppName(context)
        finalParams["platform"] = "3"
        finalParams["device_id"] = did
        finalParams["did"] = did
        finalParams["device_type"] = android.os.Build.MODEL
        finalParams["device_platform"] = "android"
        finalParams["version_code"] = DensityUtils.getVersionCode(context).toString()
        finalParams["aid"] = aid
        finalParams["os_api"] = android.os.Build.VERSION.SDK_INT.toString()
        finalParams["os_version"] = android.os.Build.VERSION.RELEASE
        finalParams["ac"] = DensityUtils.getNetworkType(context)
        finalParams["brand"] = android.os.Build.MANUFACTURER
        finalParams["merchant_id"] = merchantId
        finalParams["biometric_params"] = "1"
        // Width and height joined by "*", e.g. "1080*2340".
        finalParams["resolution"] = DensityUtils.getScreenWidth(context).toString() + "*" +
            DensityUtils.getScreenHeight(context)

        // "1" when DensityUtils reports a rooted device, otherwise "2".
        finalParams["is_jailbreak"] = if (DensityUtils.isRooted()) {
            "1"
        } else {
            "2"
        }

        return finalParams
    }

    /**
     * Prefers the context passed to setContext while it is still alive, otherwise the application
     * context; null if setContext was never called.
     */
    fun getActivityContext(): Context? {
        return if (activityRef != null) {
            val activityContext = activityRef!!.get()
            activityContext ?: appContext
        } else {
            appContext
        }
    }

    fun getResult(): TTCJPayResult? {
        return result
    }

    /**
     * Backfills merchantId from the "merchant_id" entry when no id is set yet. An empty entry
     * changes nothing, because setMerchantId ignores empty values.
     */
    fun getMerchantParams(): Map<String, String>? {

        merchantParams?.let {
            if (it.containsKey("merchant_id") && TextUtils.isEmpty(getMerchantId())) {
                setMerchantId(it["merchant_id"])
            }
        }

        return merchantParams
    }

    fun setResultCode(code: Int): PayConfig {
        if (this.result == null) {
            this.result = TTCJPayResult()
        }
        result?.setCode(code)
        return this
    }

    /**
     * 104 is the same default that onPayFinished assigns when no result exists.
     */
    fun getResultCode(): Int {
        return result?.code ?: 104
    }

    /**
     * Translates the SDK result code into the code and localized message given to the H5 callback,
     * e.g. 102 becomes 2 with the failed text, and 101 becomes 9 with the processing text. Codes
     * not listed keep their value and get an empty message. Without any context, every message is
     * empty.
     */
    private fun dispatchH5Result() {
        h5PayCallback?.let {
            var code = result?.code ?: 104
            var msg: String? = ""
            when (result?.code) {
                0 -> {
                    code = 0
                    msg = getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_succeed)
                }
                102 -> {
                    code = 2
                    msg = getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_failed)
                }
                104 -> {
                    code = 4
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_cancel)
                }
                101 -> {
                    code = 9
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_processing)
                }
                103 -> {
                    code = 1
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_timeout)
                }
                109 -> {
                    code = 109
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_network_error)
                }
                112 -> {
                    code = 112
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_illegal_params)
                }
                113 -> {
                    code = 113
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_insufficient)
                }
                // 4100 shares the insufficient-balance text used for 113.
                4100 -> {
                    code = 4100
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_h5_result_insufficient)
                }
                4199 -> {
                    code = 4199
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_independent_bind_card_network_error)
                }
                4101 -> {
                    code = 4101
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_independent_bind_card_result_failed)
                }
                4102 -> {
                    code = 4102
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_independent_bind_card_result_canceled)
                }
                4103 -> {
                    code = 4103
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_independent_bind_card_open_module_failed)
                }
                4110 -> {
                    code = 4110
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_independent_bind_card_login_failure)
                }
                4111 -> {
                    code = 4111
                    msg =  getActivityContext()?.resources?.getString(R.string.cj_pay_independent_bind_card_request_params_illegal)
                }
            }
            h5PayCallback?.onResult(code, msg ?: "")
        }
    }

    /**
     * Guarantees a result exists, defaulting to code 104, then delivers it to exactly one
     * receiver: the H5 callback if one is set, otherwise the observer.
     */
    fun onPayFinished() {
        // 有result则调用result的回调
        if (this.result == null) {
            this.result = TTCJPayResult()
            result?.setCode(104)
        }

        if (h5PayCallback != null) {
            // result code 为 110 时不回调 h5PayCallback
            if (result?.code == 110) return
            dispatchH5Result()
            //保证回调之后清空回调
            result = null
            h5PayCallback = null
        } else {
            // The observer may be null; the result is cleared either way.
            observer?.onPayCallback(result)
            result = null
        }
    }

    fun isLoginRequired(): Boolean {
        return loginRequired
    }

    fun setLoginRequired(loginRequired: Boolean): PayConfig {
        this.loginRequired = loginRequired
        return this
    }

    fun setTitleText(titleStr: String): PayConfig {
        this.titleText = titleStr
        return this
    }

    fun getTitleText(): String? {
        return titleText
    }

    /** The counter's title: the one set with setTitleText. */
    fun getPaymentTitle(): String? = getTitleText()

    /**
     * The events are posted first and reset runs right after, so observer, callbacks and
     * per-payment parameters must be set again after this call.
     */
    fun launchCashier() {
        val context: Context? = getContext()
        registerEventBus(context)

        reset()
    }

    /**
     * Posts nothing without a context; otherwise posts finish, start and close events to the main
     * thread, in that order.
     */
    fun registerEventBus(context: Context?) {
        if (context == null) {
            return
        }

        EventBus.postToMainThread(ProcessFinishEvent())
        EventBus.postToMainThread(ProcessStartEvent())
        EventBus.postToMainThread(ProcessCloseEvent())
    }

    fun getSdkVersion(): String {
        var version = "5.6.8.0"
        if (!TextUtils.isEmpty("5.6.8.0")) {
            // 去掉最后一段版本号
            version = "5.6.8.0".substring(0, 5)
        }
        return version
    }

    fun getMaxRetry(): Int {
        return maxRetry
    }

    fun setMaxRetry(maxRetry: Int): PayConfig {
        this.maxRetry = maxRetry
        return this
    }

    fun isFaceEnabled(): Boolean {
        return faceEnabled
    }

    fun setFaceEnabled(faceEnabled: Boolean): PayConfig {
        this.faceEnabled = faceEnabled
        return this
    }

    fun setBitmap(bitmap: Bitmap): PayConfig {
        this.bitmap = bitmap
        return this
    }

    fun setShowTitle(showTitle: Boolean):PayConfig {
        this.showTitle = showTitle
        return this
    }

    fun isShowTitle():Boolean {
        return showTitle
    }


    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setOuterPayCallback(outerPayCallback: CJOuterPayCallback): PayConfig {
        this.outerPayCallback = outerPayCallback
        return this
    }

    fun getOuterPayCallback(): CJOuterPayCallback? {
        return outerPayCallback
    }

    fun getActivityList():ArrayList<Activity> {
        return activityList
    }

    fun setFaceLive(faceLive: TTCJPayDoFaceLive): PayConfig {
        this.faceLive = faceLive
        return this
    }

    fun getFaceLive(): TTCJPayDoFaceLive? {
        return faceLive
    }

    fun setPhoneCarrierService(phoneCarrierService: ITTCJPayPhoneCarrierService): PayConfig {
        this.phoneCarrierService = phoneCarrierService
        return this
    }

    fun getPhoneCarrierService(): ITTCJPayPhoneCarrierService? {
        return phoneCarrierService
    }

    /**
     * Clears the per-payment state: observer, result, parameter maps, titles, cookies, merchant
     * and app ids, face and login flags, and the H5 callback. It keeps the contexts, aid,
     * deviceId, partnerCode, env, autoClose, monitor, event, the scheme interfaces, faceLive, the
     * carrier service, the outer callback and activityList.
     */
    fun reset() {
        this.observer = null
        this.result = null
        this.merchantParams = null
        this.extraParams = null
        this.locale = "cn"
        this.baseUrl = "https://pay.example"
        this.extParams = null
        this.extParamsCopy = null
        this.titleText = null
        this.cookies = null
        this.merchantId = null
        this.appId = null
        this.maxRetry = 3
        this.faceEnabled = false
        this.bitmap = null
        this.loginRequired = false
        this.showTitle = true
        this.h5PayCallback = null
    }

    fun handleLoginCallback(status: Int) {

        // 0 and 1 are broadcast as login status, 2 runs launchCashier, and any other status is
        // ignored.
        when (status) {
            0 -> {
                notifyLoginStatus(status)
            }
            1 -> {
                notifyLoginStatus(status)
            }
            2 -> {
                launchCashier()
            }
            else -> {
            }
        }
    }

    fun getH5PayCallback(): IH5PayCallback? {
        return h5PayCallback
    }

    fun setH5PayCallback(h5PayCallback: IH5PayCallback?) {
        this.h5PayCallback = h5PayCallback
    }

    fun openCashDeskH5(
        openUrl: String?,
        openParams: JSONObject?,
        extraJson: JSONObject?,
        theme: Int,
        trackerParams: String?
    ) {
        // If no H5 service is registered, the call silently does nothing.
        val iCJPayH5Service =
            CJPayServiceManager.getInstance().getIService(ICJPayH5Service::class.java)

        if(iCJPayH5Service != null) {
            // Passes the live context from setContext when available, otherwise the application
            // context.
            iCJPayH5Service.openH5CashDesk(getActivityContext(),openUrl, openParams,extraJson,theme,trackerParams)
        }
    }

    companion object {

        /**
         * Exposed as a public field for Java callers; getInstance fills it on first use.
         */
        @Volatile
        @JvmField
        var instance: PayConfig? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock keeps two threads from each creating one.
         */
        @JvmStatic
        fun getInstance(): PayConfig {
            if (instance == null) {
                synchronized(PayConfig::class.java) {
                    if (instance == null) {
                        instance = PayConfig()
                    }
                }
            }
            return instance!!
        }
    }
}
