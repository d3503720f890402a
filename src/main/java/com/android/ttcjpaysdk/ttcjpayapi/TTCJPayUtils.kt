package com.android.ttcjpaysdk.ttcjpayapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.integrated.counter.activity.CJPayCounterActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * The payment SDK's entry for its host. What the host sets goes into PayConfig, the SDK's state of
 * the current payment. execute() opens the counter (CJPayCounterActivity) on the host's request
 * params; the counter's result reaches the host's observer through PayConfig.onPayFinished.
 * pay() hands an order to its channel's app: a WeChat order (pay type 1) through the WeChat SDK,
 * whose answer goes to the WeChat-pay result screen. No other channel's SDK is in the tree, so any
 * other order, or one that WeChat does not take, ends as not started (105).
 */
class TTCJPayUtils private constructor() {

    fun setContext(context: Context?) = apply { PayConfig.getInstance().setContext(context) }

    fun setAid(aid: String?) = apply { PayConfig.getInstance().setAid(aid) }

    fun setDid(did: String?) = apply { PayConfig.getInstance().setDeviceId(did) }

    /** 1 is the online server and 2 the test one, which is PayConfig's env 0. */
    fun setServerType(serverType: Int) = apply { PayConfig.getInstance().setEnv(if (serverType == 2) 0 else 1) }

    fun setRiskInfoParams(params: Map<String, String>?) = apply { PayConfig.getInstance().setExtraParams(params) }

    fun setLoginToken(token: Map<String, String>?) = apply { PayConfig.getInstance().setCookies(token?.let { HashMap(it) }) }

    fun setRequestParams(params: Map<String, String>?) = apply { PayConfig.getInstance().setMerchantParams(params) }

    fun setLanguageTypeStr(language: String?) = apply { PayConfig.getInstance().setLocale(language) }

    fun setObserver(observer: TTCJPayObserver?) = apply { PayConfig.getInstance().setObserver(observer) }

    /** The setters above already put the app's context and ids where the SDK reads them. */
    fun init() {
    }

    /** Opens the counter; without a context to open it from, the payment ends as not started. */
    fun execute() {
        val config = PayConfig.getInstance()
        val context = config.getActivityContext()
        if (context == null) {
            config.setResultCode(NOT_STARTED).onPayFinished()
            return
        }
        val intent = Intent(context, CJPayCounterActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun pay(orderInfo: String?, payType: Int, channel: String?, extra1: Any?, extra2: Any?, extra3: Any?) {
        val config = PayConfig.getInstance()
        if (payType != WECHAT || !sendToWechat(config.getActivityContext(), orderInfo)) {
            config.setResultCode(NOT_STARTED).onPayFinished()
        }
    }

    private fun sendToWechat(context: Context?, orderInfo: String?): Boolean {
        if (context == null || orderInfo == null) return false
        val order = try {
            JSONObject(orderInfo)
        } catch (e: JSONException) {
            return false
        }
        val request = PayReq()
        request.appId = order.optString("app_id")
        request.partnerId = order.optString("partner_id")
        request.prepayId = order.optString("prepay_id")
        request.packageValue = order.optString("package")
        request.nonceStr = order.optString("nonce_str")
        request.timeStamp = order.optString("timestamp")
        request.sign = order.optString("sign")
        return WXAPIFactory.createWXAPI(context, request.appId, true).sendReq(request)
    }

    /** Ends the payment's state: its observer, params and result. */
    fun releaseAll() {
        PayConfig.getInstance().reset()
    }

    companion object {
        private const val WECHAT = 1
        private const val NOT_STARTED = 105
        private val instance = TTCJPayUtils()

        @JvmStatic
        fun getInstance(): TTCJPayUtils = instance
    }
}
