/*
 * Names two layout styles, PACKED and SPREAD, with no behaviour attached.
 */
package com.welsato.parent.module.home.home.entrance

import com.meituan.robust.ChangeQuickRedirect

enum class Style {
  PACKED, SPREAD;
  companion object {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
