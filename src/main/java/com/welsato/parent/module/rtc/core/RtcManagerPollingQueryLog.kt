/*
 * Builds the log line for a polling response, showing the current room, the queried room and the
 * answer flag. A supported patch proxy result replaces it.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.rtc.proto.PB_RTC

class RtcManagerPollingQueryLog(private val queryRoomId: String?, private val resp: PB_RTC.RtcCallInfoResp) : Function0<String> {

  override fun invoke(): String {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27909)
    if (result.isSupported) {
      return result.result as String
    }
    // The current room is read when invoke runs, not when this object is created, so it reflects
    // RtcManager at that moment.
    return "NewRtcManager queryAnswerStatus#rtcCallInfoRxJava： room=" +
          "${RtcManager.currentCall?.roomId} queryRoom=$queryRoomId isAnswer=${resp.callInfo.isAnswer}"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
