/*
 * Reports a failed EHRTC_13 link event with reason EHLinkUserStatusFailed for the current room.
 * RtcManagerEndCallIfWaitTimeOut passes it to endCall on its caller branch.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason

object RtcManagerWaitTimeOutHangup : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27898).isSupported) {
      return
    }
    // No report is sent when there is no current call or room id.
    RtcManager.currentCall?.roomId?.let {
      RtcManager.linkTracker.report(EHLinkEvent.EHRTC_13, it, false, EHLinkResultReason.EHLinkUserStatusFailed)
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
