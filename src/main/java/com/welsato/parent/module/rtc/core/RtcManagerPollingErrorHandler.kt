/*
 * Handles polling errors by logging the error code at debug level under the NEW_RTC_CORE tag. The
 * message is supplied as a RtcManagerPollingErrorLog function object.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

object RtcManagerPollingErrorHandler : Function1<Int, Unit> {

  override operator fun invoke(i: Int) {
    if (PatchProxy.proxy(arrayOf(i), this, changeQuickRedirect, false, 27912).isSupported) {
      return
    }
    HLogger.tag("NEW_RTC_CORE").d(RtcManagerPollingErrorLog(i))
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
