// Stand-in for the payment SDK's entry (com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils, missing from
// the SDK's files): no cashier or payment server can be had here, so it keeps what the host sets and
// answers every payment as cancelled (104, unpaid) through the host's observer.
package com.android.ttcjpaysdk.ttcjpayapi

import android.content.Context

class TTCJPayUtils private constructor() {
    private var context: Context? = null
    private var aid: String? = null
    private var did: String? = null
    private var serverType = 0
    private var riskInfoParams: Map<String, String>? = null
    private var loginToken: Map<String, String>? = null
    private var requestParams: Map<String, String>? = null
    private var languageTypeStr: String? = null
    private var observer: TTCJPayObserver? = null

    fun setContext(context: Context?) = apply { this.context = context }
    fun setAid(aid: String?) = apply { this.aid = aid }
    fun setDid(did: String?) = apply { this.did = did }
    fun setServerType(serverType: Int) = apply { this.serverType = serverType }
    fun setRiskInfoParams(params: Map<String, String>?) = apply { riskInfoParams = params }
    fun setLoginToken(token: Map<String, String>?) = apply { loginToken = token }
    fun setRequestParams(params: Map<String, String>?) = apply { requestParams = params }
    fun setLanguageTypeStr(language: String?) = apply { languageTypeStr = language }
    fun setObserver(observer: TTCJPayObserver?) = apply { this.observer = observer }

    fun init() {
    }

    /** Opens the cashier for the request params: answered as cancelled. */
    fun execute() {
        observer?.onPayCallback(TTCJPayResult().setCode(CANCELLED))
    }

    /** Pays an order through a channel (1 WeChat, 2 Alipay): answered as cancelled. */
    fun pay(orderInfo: String?, payType: Int, channel: String?, extra1: Any?, extra2: Any?, extra3: Any?) {
        observer?.onPayCallback(TTCJPayResult().setCode(CANCELLED))
    }

    fun releaseAll() {
        observer = null
        context = null
        requestParams = null
    }

    companion object {
        private const val CANCELLED = 104
        private val instance = TTCJPayUtils()

        @JvmStatic
        fun getInstance(): TTCJPayUtils = instance
    }
}
