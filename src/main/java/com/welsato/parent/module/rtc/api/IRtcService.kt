/*
 * Declares the call service. It builds a call dialog for a user device and starts audio or video
 * calls. It answers a call by room id and exposes the in-call and ringing states as Boolean event
 * streams.
 */
package com.welsato.parent.module.rtc.api

import android.app.Dialog
import android.content.Context
import com.welsato.common.service.PluginService
import com.welsato.h.model_user.proto.Model_User
import io.reactivex.Observable

interface IRtcService : PluginService {
    /**
     * 获取RTC dialog
     */
    fun createCallDialog(context: Context, userDevice: Model_User.UserDevice): Dialog?

    /**
     * 主动拨号
     */
    fun callWithType(context: Context, isVideoCall: Boolean, userDevice: Model_User.UserDevice)

    /**
     * 兜底接听
     */
    fun receiveCall(context: Context, isVideoCall: Boolean, roomId: String)

    /**
     * 获取RTC 是否正在通话中的事件流
     */
    fun getRTCCallStatePublisher(): Observable<Boolean>

    /**
     * 获取RTC是否处于响铃状态的事件流
     */
    fun getRingingStatePublisher(): Observable<Boolean>

    /**
     * Gives a single Boolean answer on demand, unlike the two state streams above, which push
     * changes over time.
     */
    fun isRTCCameraFree(): Boolean
}
