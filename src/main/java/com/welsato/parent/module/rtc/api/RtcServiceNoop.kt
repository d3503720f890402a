/*
 * Fallback call service with no calling ability. It shows a loading toast instead of building a
 * dialog, ignores dial and answer requests, emits no state values, and reports the camera as free.
 */
package com.welsato.parent.module.rtc.api

import android.app.Dialog
import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.ToastUtils2
import com.welsato.h.model_user.proto.Model_User
import io.reactivex.Observable

@ClaymoreNoop
class RtcServiceNoop : IRtcService {
    override fun createCallDialog(
        context: Context,
        userDevice: Model_User.UserDevice
    ): Dialog? {
        // Callers get null back after the toast, so any code that opens the dialog must handle a
        // missing dialog.
        ToastUtils2.show(context, context.getString(R.string.rtcapi_rtc_module_loading_text))
        return null
    }

    override fun getRingingStatePublisher(): Observable<Boolean> {
        // Observable.empty completes at once without emitting, so subscribers never receive a
        // ringing or in-call value from this fallback.
        return Observable.empty()
    }

    override fun getRTCCallStatePublisher(): Observable<Boolean> {
        return Observable.empty()
    }

    override fun callWithType(
        context: Context,
        isVideoCall: Boolean,
        userDevice: Model_User.UserDevice
    ) {
        // do nothing
    }

    override fun receiveCall(context: Context, isVideoCall: Boolean, roomId: String) {
        // do nothing
    }

    override fun isRTCCameraFree(): Boolean {
        // Returning true means any camera-free check passes while this fallback is bound.
        return true
    }
}
