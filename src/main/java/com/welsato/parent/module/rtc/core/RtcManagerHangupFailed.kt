/*
 * Reports a failed hangup by sending link event EHRTC_61 for the current call's room, with success
 * false and reason EHLinkUserStatusFailed.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason

object RtcManagerHangupFailed : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27901).isSupported) {
      return
    }
    // With no current call or no room id, it returns without reporting.
    val roomId = RtcManager.currentCall?.roomId ?: return
    RtcManager.linkTracker.report(EHLinkEvent.EHRTC_61, roomId, false, EHLinkResultReason.EHLinkUserStatusFailed)
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
