/*
 * Builds the log message for a token request error in answerCall, embedding the error code. A
 * supported patch proxy result is returned in its place.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RtcManagerTokenErrorLog(private val code: Int) : Function0<String> {

  override fun invoke(): String {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27914)
    if (result.isSupported) {
      return result.result as String
    }
    // For code 401, the text ends with "token error code=401".
    return "NewRtcManager answerCall#rtcGetTokenRxJava： token error code=$code"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
