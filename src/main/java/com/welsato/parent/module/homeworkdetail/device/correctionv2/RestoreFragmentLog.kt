/*
 * Builds a log message about fragment restoration. The flag is read from the shared BooleanRef
 * only when invoke runs, so the message shows its value at that moment.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.Ref

/**
 * 恢复Fragment日志定义
 */
class RestoreFragmentLog(private val restoreSuccess: Ref.BooleanRef) : Function0<String> {
  override fun invoke(): String {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19832)
    if (result.isSupported) {
      return result.result as String
    }
    return "CorrectionResultActivity.tryRestoreFragment: ${restoreSuccess.element}"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
