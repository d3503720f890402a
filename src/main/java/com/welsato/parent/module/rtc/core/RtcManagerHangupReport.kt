/*
 * Reports a successful hangup by sending link event EHRTC_61 with success true for the current
 * call's room, the counterpart of RtcManagerHangupFailed.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.rtc.core.track.EHLinkEvent

object RtcManagerHangupReport : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27900).isSupported) {
      return
    }
    // Nothing is reported when there is no current call or room id.
    val roomId = RtcManager.currentCall?.roomId ?: return
    RtcManager.linkTracker.report(EHLinkEvent.EHRTC_61, roomId, true)
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
