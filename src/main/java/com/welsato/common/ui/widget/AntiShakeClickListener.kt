/*
 * Wraps a click listener so that a click is forwarded only when ClickDebounceUtils allows it. The
 * check is either global or per view with a tag id. Before that check, onClick offers itself to
 * PatchProxy under index 2177 with the shared changeQuickRedirect, and it returns at once if that
 * dispatch handles the call.
 */
package com.welsato.common.ui.widget

import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.ClickDebounceUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The tag defaults to R.id.rg and is read only in per-view mode. When isGlobal is true, the tag is
 * ignored.
 */
class AntiShakeClickListener @JvmOverloads constructor(
  listener: View.OnClickListener,
  tag: Int = R.id.rg,
  private val isGlobal: Boolean = false,
) : View.OnClickListener {

  private val innerListener: View.OnClickListener = listener
  private val tagId: Int = tag

  override fun onClick(v: View) {
    if (PatchProxy.isSupport(
        arrayOf(v), this, changeQuickRedirect, false, 2177,
        arrayOf(View::class.java), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOf(v),
        this,
        changeQuickRedirect, false, 2177,
        arrayOf(View::class.java), Void.TYPE
      )
      return
    }
    if (isGlobal) {
      if (ClickDebounceUtils.isGlobalClickAllowed()) {
        innerListener.onClick(v)
      }
    } else {
      if (ClickDebounceUtils.isClickAllowed(v, tagId = tagId)) {
        innerListener.onClick(v)
      }
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

}
