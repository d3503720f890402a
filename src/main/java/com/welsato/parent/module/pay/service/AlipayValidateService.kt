/*
 * Connects Alipay to the server-validated payment flow by using the request's payment parameter as
 * order info and choosing the Alipay channel.
 */
package com.welsato.parent.module.pay.service

import com.welsato.parent.module.pay.api.request.AlipayRequest
import com.welsato.parent.module.pay.b.ServerValidator

class AlipayValidateService(
    serverValidator: ServerValidator) : ServerValidateService<AlipayRequest>(serverValidator) {

    override fun getOrderInfo(request: AlipayRequest) = request.paymentParam

    override val paymentService get() = PaymentService.ALIPAY
}
