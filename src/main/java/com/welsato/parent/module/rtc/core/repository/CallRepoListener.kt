/*
 * Callbacks for CallRepository's requests, mostly in threes: success with the response, failed
 * with a non-zero status code, and error with the throwable.
 */
package com.welsato.parent.module.rtc.core.repository

import com.welsato.h.model_rtc.proto.Model_Rtc
import com.welsato.h.rtc.proto.PB_RTC

/** The answers of the call's requests, as CallRepository hands them on. */
interface CallRepoListener {
    fun onMakeCallSuccess(resp: PB_RTC.RtcMakeCallResp)
    fun onMakeCallFailed(code: Int)
    fun onMakeCallError(throwable: Throwable)
    /**
     * Its result becomes what getCallInfo emits: whether the call still waits for an answer.
     */
    fun onReceivedCallSuccess(resp: PB_RTC.RtcCallInfoResp): Boolean
    fun onReceivedCallFailed(code: Int)
    fun onReceivedCallError(throwable: Throwable)
    fun onGetTokenSuccess(resp: PB_RTC.RtcGetTokenResp)
    fun onGetTokenFailed(code: Int)
    fun onGetTokenError(throwable: Throwable)
    fun onEndCall(rtcCallResult: Model_Rtc.RtcCallResult)
    fun onUserStatusSuccess(callState: Model_Rtc.RtcCallStatus, resp: PB_RTC.RtcUserStatusResp)
    fun onUserStatusError(callState: Model_Rtc.RtcCallStatus, throwable: Throwable)
}
