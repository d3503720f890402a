/*
 * Starts a cashier payment through the TTCJPay SDK and returns the SDK's callback events as an
 * observable. The SDK is set up with the device id, server type, risk info, session token and
 * request parameters decoded from the request's JSON payment parameter. A PayObserver pushes
 * callbacks into a ReplaySubject, so a subscriber that attaches after execute() still sees earlier
 * events. Each emitted event also goes through recoverCustomDensity, which reapplies the app's
 * custom density once the SDK's progress bar hides.
 */
package com.welsato.parent.module.pay.service

import android.app.Activity
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.DensityHelper
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.callback.CallbackEvent.Event
import com.welsato.parent.module.pay.api.request.CashierRequest
import com.welsato.parent.module.pay.observer.PayObserver
import com.ss.android.common.applog.TeaAgent
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import org.json.JSONObject

class CashierService : BasePayService<CashierRequest>() {

    override fun payActual(activity: Activity, request: CashierRequest): Observable<CallbackEvent> {
        HLogger.tag("module-pay").d("CashierService.payActual() " +
            " activity = [$activity] request = [$request]")

        val sdkObservable = ReplaySubject.create<CallbackEvent>()

        TTCJPayUtils.getInstance()
            .setContext(activity)
            .setDid(TeaAgent.getServerDeviceId())
            .setServerType(getServerType())
            .setRiskInfoParams(getRiskInfoParams())
            .setLoginToken(getSessionParams(request.sessionId))
            .setRequestParams(parseJsonToMap(request.paymentParam))
            .setLanguageTypeStr("cn")
            .setObserver(PayObserver(sdkObservable, request.paymentParam))
            .execute()

        // doOnNext runs for each subscriber, so the density reset repeats once per subscription
        // for every replayed PROGRESS_BAR_HIDE.
        return sdkObservable.doOnNext { recoverCustomDensity(activity, it) }
    }

    /**
     * Flattens only the top-level entries to strings, and JSONObject throws JSONException on
     * malformed text. For example, {"a":1,"b":{"c":2}} gives a="1" and b="{"c":2}".
     */
    private fun parseJsonToMap(param: String): Map<String, String> {
        val jsonObject = JSONObject(param)
        val map = HashMap<String, String>()
        for (key in jsonObject.keys()) {
            map[key] = jsonObject.get(key).toString()
        }
        return map
    }

    private fun recoverCustomDensity(activity: Activity, event: CallbackEvent) {
        // Only PROGRESS_BAR_HIDE triggers the reset. Every other event passes through untouched.
        if (event.event == Event.PROGRESS_BAR_HIDE) {
            HLogger.tag("module-pay").d("CashierService.recoverCustomDensity() " +
                " activity = [$activity] event = [$event]")
            DensityHelper.setCustomDensity(activity, activity.application, 375f)
        }
    }

}
