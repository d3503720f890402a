/*
 * Enum with the single constant FINISH, plus a static, Java-visible changeQuickRedirect slot held
 * in its companion.
 */
package com.welsato.common.homework.model.ws.manualcorrection

import com.meituan.robust.ChangeQuickRedirect

enum class ManualCorrectionSubType {
  FINISH;

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
