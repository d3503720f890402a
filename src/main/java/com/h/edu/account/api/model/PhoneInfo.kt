/*
 * Pairs a security-processed phone number string with its Carrier value.
 */
package com.h.edu.account.api.model

data class PhoneInfo(
    //安全处理的手机号码
    val securityPhone: String,
    val carrier: Carrier
) {

}
