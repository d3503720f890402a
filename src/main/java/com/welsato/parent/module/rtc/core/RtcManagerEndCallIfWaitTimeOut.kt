/*
 * Handles a wait timeout by showing a toast, recording "no_response" and ending the call with
 * result Timeout. The message and the endCall arguments depend on whether the current call is
 * marked as caller.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.h.model_rtc.proto.Model_Rtc
import com.welsato.parent.module.commonui.toast.HToast

object RtcManagerEndCallIfWaitTimeOut : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27899).isSupported) {
      return
    }
    // A missing current call counts as false, so it takes the remote-timeout branch.
    val isCalled = RtcManager.currentCall?.isCaller ?: false
    if (isCalled) {
      HToast.show(R.string.plugin_rtc_local_timeout)
      RtcManager.callTrackReporter.trackCallResult("no_response")

      // Only this branch passes RtcManagerWaitTimeOutReport and RtcManagerWaitTimeOutHangup to
      // endCall; both report EHRTC_13 for the current room.
      RtcManager.endCall(Model_Rtc.RtcCallResult.Timeout, RtcManagerWaitTimeOutReport, RtcManagerWaitTimeOutHangup)
    } else {
      HToast.show(R.string.plugin_rtc_remote_timeout)
      RtcManager.callTrackReporter.trackCallResult("no_response")
      RtcManager.endCall(Model_Rtc.RtcCallResult.Timeout)
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
