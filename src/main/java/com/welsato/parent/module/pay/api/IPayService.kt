package com.welsato.parent.module.pay.api

import android.app.Activity
import android.content.Context
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.request.AlipayRequest
import com.welsato.parent.module.pay.api.request.CashierRequest
import com.welsato.parent.module.pay.api.request.WechatRequest
import io.reactivex.Observable

/**
 * Each pay method returns a stream of CallbackEvent. Completion marks the end of the payment flow;
 * events before it are progress or the result.
 */
interface IPayService {

    /**
     * Takes the application context rather than an Activity.
     */
    fun init(applicationContext: Context)

    /**
     * return: completed() means process task is finish
     */
    fun payCachier(
        activity: Activity,
        request: CashierRequest
    ): Observable<CallbackEvent>

    /**
     * return: completed() means process task is finish
     */
    fun payWechat(
        activity: Activity,
        request: WechatRequest
    ): Observable<CallbackEvent>

    /**
     * return: completed() means process task is finish
     */
    fun payAlipay(
        activity: Activity,
        request: AlipayRequest
    ): Observable<CallbackEvent>
}
