/*
 * Handles each call-info polling response. When no call is in progress, it stops polling.
 * Otherwise it copies resolution, emoji support and the live-switch flag onto the current call
 * state and logs the response. If the response is for the current room, it either ends the call as
 * hung up or treats it as answered.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.h.model_rtc.proto.Model_Rtc
import com.welsato.h.rtc.proto.PB_RTC
import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason

object RtcManagerPollingAnswerHandler : Function1<PB_RTC.RtcCallInfoResp, Unit> {

  override operator fun invoke(resp: PB_RTC.RtcCallInfoResp) {
    if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 27910).isSupported) {
      return
    }
    // It stops the poller and ignores this response once no call is in progress.
    if (!RtcManager.isInCalling()) {
      RtcManager.answerPolling.stop()
      return
    }

    RtcManager.currentCall?.let {
      it.callInfoResolution = resp.callInfo.callInfoResolution
      it.supportEmoji = resp.callInfo.supportEmoji
    }
    RtcManager.callLiveState?.liveSwitchOn = resp.callInfo?.liveSwitchOn

    val queryRoomId = resp.callInfo.roomId
    HLogger.tag("NEW_RTC_CORE").i(RtcManagerPollingQueryLog(queryRoomId, resp))
    // Responses for another room are logged but change no call outcome. For example, a query room
    // "r2" while the current room is "r1" does nothing here. The flags above are still copied.
    if (queryRoomId == RtcManager.currentCall?.roomId) {
      when {
        // A stop time above zero wins over the answer flags, so a call that was answered and then
        // stopped ends as HangedUp.
        resp.callInfo.stopTime > 0 -> RtcManager.endCall(Model_Rtc.RtcCallResult.HangedUp)
        // Either the answer flag or a positive answer time counts as answered. If neither holds
        // and there is no stop time, nothing more is done for this response.
        resp.callInfo.isAnswer || resp.callInfo.answerTime > 0 -> {
          RtcManager.callTrackReporter.trackCallResult("answer")
          RtcManager.linkTracker.report(EHLinkEvent.EHRTC_41, queryRoomId, true,
            EHLinkResultReason.EHLinkPolling)
          //answer
          RtcManager.onCallAnswered()
        }
      }
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
