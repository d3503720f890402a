/*
 * Wraps an optional success callback: invoking this object runs the callback if present and then
 * passes 1006 to RtcStateMachine.transition, the same step the failure and default end paths take.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RtcManagerEndCallSuccess(private val successCallBack: (() -> Unit)?) : Function0<Unit> {
  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27893).isSupported) {
      return
    }
    successCallBack?.invoke()
    RtcStateMachine.transition(1006)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
