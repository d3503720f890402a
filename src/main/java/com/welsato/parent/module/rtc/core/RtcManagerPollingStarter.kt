/*
 * Logs a marker and requests call info for the current room. Responses are routed to
 * RtcManagerPollingAnswerHandler and errors to RtcManagerPollingErrorHandler.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

object RtcManagerPollingStarter : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27913).isSupported) {
      return
    }
    HLogger.tag(RtcManager.logTag).i("makeCallPollingAnswerStatus")
    // Without a current call or room id, only the log line is written and no request is made.
    RtcManager.currentCall?.roomId?.let {
      RtcManager.callInfoRequester
        .requestCallInfo(it, RtcManagerPollingAnswerHandler, RtcManagerPollingErrorHandler)
    }

  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
