/*
 * Reports a successful EHRTC_13 link event for the current room. It is passed to endCall together
 * with RtcManagerWaitTimeOutHangup on the caller's wait-timeout branch.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.rtc.core.track.EHLinkEvent

object RtcManagerWaitTimeOutReport : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27897).isSupported) {
      return
    }
    // It returns without reporting when no current call or room id exists.
    val roomId = RtcManager.currentCall?.roomId ?: return
    RtcManager.linkTracker.report(EHLinkEvent.EHRTC_13, roomId, true)
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
