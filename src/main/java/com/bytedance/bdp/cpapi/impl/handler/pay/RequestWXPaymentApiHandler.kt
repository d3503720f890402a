/*
 * Handles the WX payment API by copying the parsed user name, path and mini-program type, plus the
 * raw JSON arguments, into a WxMpPayParamEntity and passing it to PayService.wxPay. As in the
 * other pay handler, a pay notification holder is created just before the call and cancelled on
 * success or common error, before the result is reported back.
 */
package com.bytedance.bdp.cpapi.impl.handler.pay

import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleOperateListenerWrapper
import com.bytedance.bdp.appbase.pay.contextservice.PayService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRequestWXPaymentApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.pay.model.WxMpPayParamEntity

class RequestWXPaymentApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsRequestWXPaymentApiHandler(apiRuntime, apiInfoEntity) {
    @JvmField
    var mPayNotification: PayService.IPayNotificationHolder? = null

    /**
     * paramParser arrives already parsed from the base class; the entity carries both the parsed
     * fields and the original JSON string.
     */
    override fun handleApi(paramParser: AbsRequestWXPaymentApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val service = context.getService(PayService::class.java)

        val entity = WxMpPayParamEntity()
        entity.setUserName(paramParser.userName)
        entity.setPath(paramParser.path)
        // The Int is passed straight through; no range check is made here.
        val miniprogramType: Int = paramParser.miniprogramType
        entity.setMiniProgramType(miniprogramType)
        // Keeps the full request text, including any fields that paramParser does not read.
        entity.setOriginArgs(apiInvokeInfo.jsonParams.toString())

        // Created after the entity is built and immediately before wxPay, so both callbacks can
        // cancel it.
        mPayNotification = service.createPayNotification()
        service.wxPay(entity, object : SimpleOperateListenerWrapper(this) {
            override fun onSuccess() {
                mPayNotification?.cancel()
                callbackOk()
            }

            // Cancels the notification, then leaves error reporting to the wrapper.
            override fun onCommonError(operateResult: BaseOperateResult) {
                mPayNotification?.cancel()
                super.onCommonError(operateResult)
            }
        })
    }
}
