/*
 * Records a join-channel failure in call tracking, but only when the live state does not show the
 * call as joined.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object RtcManagerJoinRoomFailed : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27908).isSupported) {
      return
    }
    // A missing live state or a null joined flag also counts as not joined, so both are tracked.
    if (RtcManager.callLiveState?.joined != true) {
      RtcManager.callTrackReporter.trackCallResult("join_channel_failed")
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
