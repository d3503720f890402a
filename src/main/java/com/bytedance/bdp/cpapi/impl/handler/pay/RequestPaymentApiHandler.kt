/*
 * Handles the payment API by passing the caller's JSON parameters, serialized to a string, to
 * PayService.aliPay and answering asynchronously. A pay notification holder is created just before
 * that call and cancelled on success or common error, before the result is reported.
 */
package com.bytedance.bdp.cpapi.impl.handler.pay

import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleOperateListenerWrapper
import com.bytedance.bdp.appbase.pay.contextservice.PayService

class RequestPaymentApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsAsyncApiHandler(apiRuntime, apiInfoEntity) {
    /**
     * Set in handleApi before the pay call and read by the listener callbacks; each call replaces
     * it.
     */
    @JvmField
    var mPayNotification: PayService.IPayNotificationHolder? = null

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val service = context.getService(PayService::class.java)

        // Assigned before aliPay starts, so the holder exists by the time either callback runs.
        mPayNotification = service.createPayNotification()

        // The whole jsonParams object goes over unchanged; only onSuccess and onCommonError are
        // overridden, and other callbacks keep the wrapper's behaviour.
        service.aliPay(apiInvokeInfo.jsonParams.toString(), object : SimpleOperateListenerWrapper(this) {
            override fun onSuccess() {
                mPayNotification?.cancel()
                callbackOk()
            }

            // Cancels the notification first, then lets the wrapper report the error.
            override fun onCommonError(operateResult: BaseOperateResult) {
                mPayNotification?.cancel()
                super.onCommonError(operateResult)
            }
        })
    }
}
