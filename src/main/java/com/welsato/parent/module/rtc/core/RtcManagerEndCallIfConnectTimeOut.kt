/*
 * Handles a connect timeout by ending the current call with result Timeout and then recording
 * "connect_timeout" with the call track reporter.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_rtc.proto.Model_Rtc

object RtcManagerEndCallIfConnectTimeOut : Function0<Unit> {

  override fun invoke() {
    // When the patch proxy reports the call as supported, neither the end nor the tracking runs.
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27896).isSupported) {
      return
    }
    RtcManager.endCall(Model_Rtc.RtcCallResult.Timeout)
    RtcManager.callTrackReporter.trackCallResult("connect_timeout")
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
