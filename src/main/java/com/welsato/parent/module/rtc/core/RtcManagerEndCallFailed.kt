/*
 * Wraps an optional failure callback so that invoking this object runs the callback first and then
 * passes 1006 to RtcStateMachine.transition.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RtcManagerEndCallFailed(private val failedCallBack: (() -> Unit)?) : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27894).isSupported) {
      return
    }
    // A null callback is skipped, but the transition still runs.
    failedCallBack?.invoke()
    RtcStateMachine.transition(1006)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
