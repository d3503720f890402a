/*
 * Builds the log message for a polling error, embedding the error code. When the patch proxy
 * reports the call as supported, its result is returned as the message instead.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RtcManagerPollingErrorLog(private val code: Int) : Function0<String> {

  override fun invoke(): String {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27911)
    if (result.isSupported) {
      return result.result as String
    }
    // For code 500, the text ends with "error code=500".
    return "NewRtcManager queryAnswerStatus#rtcCallInfoRxJava： error code=$code"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
