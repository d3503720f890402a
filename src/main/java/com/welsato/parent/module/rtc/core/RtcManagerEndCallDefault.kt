/*
 * Ends a call by default: unless the patch proxy reports the invocation as supported, it passes
 * 1006 to RtcStateMachine.transition.
 */
package com.welsato.parent.module.rtc.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object RtcManagerEndCallDefault : Function0<Unit> {

  override fun invoke() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 27895).isSupported) {
      return
    }
    RtcStateMachine.transition(1006)
  }

  /**
   * Handed to PatchProxy.proxy in invoke.
   */
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
