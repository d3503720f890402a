/*
 * Each of the four endpoint methods picks a gateway path and a response model, then hands both to
 * the private request. request drops null parameter values, posts the form through addRequest, and
 * parses the raw string with Gson. A body that Gson can't parse becomes a failure with code
 * "-9999", so a caller gets either the model or an error, never both.
 */
package com.android.ttcjpaysdk.integrated.counter.model

import com.android.ttcjpaysdk.base.network.CJPayHost
import com.android.ttcjpaysdk.base.network.NetworkCallback2
import com.android.ttcjpaysdk.base.network.NetworkRequester
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse2
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The counter's back-end calls. Each posts its parameters to the payment back end (CJPayHost)
 * and hands the response, parsed into its model, to the callback on the main thread; the
 * requests are tracked so that a detached presenter cancels them.
 */
class CounterRepository : RequestTracker() {

    fun queryOrderDetail(token: String?, callback: NetworkCallback2<CounterResponse2>) {
        // A null token is dropped in request, so the form is then sent without a token key.
        request("/gateway-u/cashdesk/query_order_detail", mapOf("token" to token), CounterResponse2::class.java, callback)
    }

    fun tradeCreate(params: Map<String, String>?, callback: NetworkCallback2<CheckoutResponseBean>) {
        request("/gateway-u/cashdesk/trade_create", params, CheckoutResponseBean::class.java, callback)
    }

    fun tradeConfirm(params: Map<String, String>, callback: NetworkCallback2<CounterResponse>) {
        request("/gateway-u/cashdesk/trade_confirm", params, CounterResponse::class.java, callback)
    }

    fun tradeQuery(params: Map<String, String>?, tradeConfirmQuery: JSONObject?, callback: NetworkCallback2<TradeQueryBean>) {
        // The params are copied, so the caller's map is never changed. Null params become an empty
        // form.
        val all = HashMap<String, String?>(params ?: emptyMap())
        // The JSON goes in as one string value and replaces any "trade_confirm_query" already in
        // params.
        tradeConfirmQuery?.let { all["trade_confirm_query"] = it.toString() }
        request("/gateway-u/cashdesk/trade_query", all, TradeQueryBean::class.java, callback)
    }

    private fun <T> request(path: String, params: Map<String, String?>?, type: Class<T>, callback: NetworkCallback2<T>) {
        // Null values are removed first, so the !! can't throw. A null map stays null when it is
        // passed to post.
        val form = params?.filterValues { it != null }?.mapValues { it.value!! }
        addRequest(NetworkRequester.post(CJPayHost.url(path), form, object : NetworkCallback2<String>() {
            override fun onSuccess(response: String?) {
                val parsed = try {
                    // Gson returns null, without throwing, for a null or empty body, so onSuccess
                    // can receive null.
                    Gson().fromJson(response, type)
                } catch (e: Exception) {
                    callback.onFailure("-9999", e.message)
                    // The return keeps a failed parse from also reaching onSuccess.
                    return
                }
                callback.onSuccess(parsed)
            }

            override fun onFailure(errorCode: String?, msg: String?) {
                // Transport errors reach the caller with their code and message unchanged.
                callback.onFailure(errorCode, msg)
            }
        }))
    }
}
