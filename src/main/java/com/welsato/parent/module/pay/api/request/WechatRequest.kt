/*
 * Carries an order's WeChat payment parameter, which is read as JSON, and extracts its app id on
 * demand.
 */
package com.welsato.parent.module.pay.api.request

import com.welsato.common.base.log.HLogger

import org.json.JSONException
import org.json.JSONObject

class WechatRequest(sessionId: String, orderId: Long, val paymentParam: String) : OrderRequest(sessionId, orderId) {

    /**
     * Parses paymentParam again on every read. If the string isn't JSON or has no app_id key,
     * getString throws JSONException, which is logged, and the getter yields null.
     */
    val appId: String?
        get() {
            try {
                val wechatJsonObject = JSONObject(paymentParam)
                return wechatJsonObject.getString("app_id")
            } catch (e: JSONException) {
                HLogger.tag("module-pay").e(e)
            }

            return null
        }

    override fun toString(): String {
        return "WechatRequest(sessionId='$sessionId', orderId='$orderId', paymentParam='$paymentParam')"
    }

    companion object
}
