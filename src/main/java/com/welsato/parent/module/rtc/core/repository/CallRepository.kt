/*
 * Builds each protobuf request, runs it on the io scheduler and delivers the result on the main
 * thread, then routes by status code. makeCall and getCallInfo return Observables that send
 * nothing until subscribed, and their failures become false. The other requests subscribe at once
 * and join the disposables, which clear() disposes. Results reach the listener if one is set, and
 * the lambdas either way.
 */
package com.welsato.parent.module.rtc.core.repository

import com.bytedance.rpc.RpcException
import com.welsato.common.base.log.HLogger
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.model_rtc.proto.Model_Rtc
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.rtc.proto.PB_RTC
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The call's requests to the back end (rtc make_call, call_info, get_token, user_status). Answers
 * come on the main thread; a response whose status code is not 0 counts as failed with that code.
 */
class CallRepository {

    interface UserStatusCallback {
        fun onSuccess(resp: PB_RTC.RtcUserStatusResp)
        fun onError(throwable: Throwable)
    }

    private var listener: CallRepoListener? = null
    private val disposables = CompositeDisposable()

    fun setListener(listener: CallRepoListener) {
        this.listener = listener
    }

    /**
     * A response with no baseResp counts as status 0, which is success.
     */
    private fun statusCode(baseResp: PB_Base.BaseResp?): Int = baseResp?.statusCode ?: 0

    /**
     * subscribeOn moves the network call off the main thread; observeOn brings results back to it.
     */
    private fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Emits whether the room was made. */
    fun makeCall(userDevice: Model_User.UserDevice, isVideoCall: Boolean): Observable<Boolean> {
        val req = PB_RTC.RtcMakeCallReq()
        req.toUser = Model_Rtc.RtcCallUser()
        req.toUser.userId = userDevice.deviceUserId
        req.toUser.deviceUniqCode = userDevice.deviceUniqCode
        req.toUser.nickName = userDevice.deviceNickName
        // 2 marks a video call, 1 a voice call.
        req.callType = if (isVideoCall) 2 else 1
        // map runs on the main thread, so listener callbacks do too.
        return Pb_Service.rtcMakeCallRxJava(req).onMain().map { resp ->
            val code = statusCode(resp.baseResp)
            if (code == 0) {
                listener?.onMakeCallSuccess(resp)
            } else {
                listener?.onMakeCallFailed(code)
            }
            code == 0
        }.onErrorReturn {
            listener?.onMakeCallError(it)
            false
        }
    }

    /** Emits whether the incoming call still waits for an answer. */
    fun getCallInfo(roomId: String): Observable<Boolean> {
        val req = PB_RTC.RtcCallInfoReq()
        req.roomId = roomId
        return Pb_Service.rtcCallInfoRxJava(req).onMain().map { resp ->
            val code = statusCode(resp.baseResp)
            if (code == 0) {
                // With no listener set, this emits false.
                listener?.onReceivedCallSuccess(resp) == true
            } else {
                listener?.onReceivedCallFailed(code)
                false
            }
        }.onErrorReturn {
            listener?.onReceivedCallError(it)
            false
        }
    }

    fun fetchCallInfo(roomId: String, onSuccess: (PB_RTC.RtcCallInfoResp) -> Unit, onError: (Throwable) -> Unit) {
        val req = PB_RTC.RtcCallInfoReq()
        req.roomId = roomId
        // The raw response is passed on with no status check and no listener.
        disposables.add(Pb_Service.rtcCallInfoRxJava(req).onMain().subscribe(onSuccess, onError))
    }

    /** The answer polling's request: a response with an error status, or a failure, hands on its code. */
    fun requestCallInfo(roomId: String, onSuccess: (PB_RTC.RtcCallInfoResp) -> Unit, onError: (Int) -> Unit) {
        fetchCallInfo(roomId, { resp ->
            val code = statusCode(resp.baseResp)
            if (code == 0) onSuccess(resp) else onError(code)
        }, { onError((it as? RpcException)?.code ?: -1) })
    }

    fun getToken(roomId: String) {
        val req = PB_RTC.RtcGetTokenReq()
        req.roomId = roomId
        disposables.add(Pb_Service.rtcGetTokenRxJava(req).onMain().subscribe({ resp ->
            val code = statusCode(resp.baseResp)
            if (code == 0) {
                listener?.onGetTokenSuccess(resp)
            } else {
                listener?.onGetTokenFailed(code)
            }
        }, { listener?.onGetTokenError(it) }))
    }

    fun updateCallStatus(
        callStatus: Model_Rtc.RtcCallStatus,
        callResult: Model_Rtc.RtcCallResult,
        roomId: String?,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        val req = PB_RTC.RtcUserStatusReq()
        req.roomId = roomId
        req.callStatus = callStatus.value
        req.callResult = callResult.value
        // On success the listener and onSuccess are told. A non-zero status calls only onFailed
        // and does not tell the listener. A failure tells the listener and then onError.
        disposables.add(Pb_Service.rtcUserStatusRxJava(req).onMain().subscribe({ resp ->
            if (statusCode(resp.baseResp) == 0) {
                listener?.onUserStatusSuccess(callStatus, resp)
                onSuccess?.invoke()
            } else {
                onFailed?.invoke()
            }
        }, {
            listener?.onUserStatusError(callStatus, it)
            onError?.invoke()
        }))
    }

    /** Tells the caller that this side is answering. */
    fun notifyAnswering(roomId: String?) {
        // Answering carries no call result, so the unused value is sent.
        updateCallStatus(Model_Rtc.RtcCallStatus.Answer, Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED, roomId)
    }

    fun getUserStatus(roomId: String?, callback: UserStatusCallback) {
        val req = PB_RTC.RtcUserStatusReq()
        req.roomId = roomId
        // The callback gets the response even when its status code is non-zero.
        disposables.add(Pb_Service.rtcUserStatusRxJava(req).onMain().subscribe({ callback.onSuccess(it) }, { callback.onError(it) }))
    }

    /** The back end's services hold no request for a paused video; it is logged. */
    fun updateVideoPause(roomId: String, pause: Boolean, deviceUniqCode: String?, deviceUserId: Long) {
        HLogger.tag("NEW_RTC_CORE").i("CallRepository updateVideoPause: roomId=$roomId pause=$pause device=$deviceUniqCode/$deviceUserId")
    }

    /** The back end's services hold no request for an ack; it is logged. */
    fun sendAck(roomId: String, deviceUniqCode: String, deviceUserId: Long, value: Long) {
        HLogger.tag("NEW_RTC_CORE").i("CallRepository sendAck: roomId=$roomId device=$deviceUniqCode/$deviceUserId value=$value")
    }

    fun clear() {
        // clear() disposes the current requests but leaves the container usable. The Observables
        // returned by makeCall and getCallInfo are not tracked here.
        disposables.clear()
    }
}
