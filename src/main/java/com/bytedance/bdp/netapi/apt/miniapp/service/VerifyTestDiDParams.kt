/*
 * paramErrMsg checks the two query values in order and returns the message for the first empty
 * one, or null when both are set.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class VerifyTestDiDParams(
    @JvmField
    val queryAppid: String,
    @JvmField
    val queryDeviceid: String,
) {
    fun paramErrMsg(): String? = when {
        queryAppid.isEmpty() -> "queryAppid is empty!"
        queryDeviceid.isEmpty() -> "queryDeviceid is empty!"
        else -> null
    }
}
