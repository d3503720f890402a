/*
 * Each extension creates a default HToastStyle on first use, then runs the block on its icon,
 * message or window sub-style.
 */
package com.welsato.parent.module.commonui.toast

import com.welsato.parent.module.commonui.uibase.style.IconStyle
import com.welsato.parent.module.commonui.uibase.style.TextStyle

/**
 * 提供样式相关的 set 方法
 */
inline fun ToastRequest.iconStyle(block: IconStyle.() -> Unit) {
  if (style == null) {
    style = HToastStyle()
  }

  // Because of the safe call, the block is skipped if that sub-style is null.
  style?.icon?.apply(block)
}

inline fun ToastRequest.messageStyle(block: TextStyle.() -> Unit) {
  if (style == null) {
    style = HToastStyle()
  }

  style?.message?.apply(block)
}

inline fun ToastRequest.windowStyle(block: HToastStyle.ToastStyle.() -> Unit) {
  if (style == null) {
    style = HToastStyle()
  }

  style?.window?.apply(block)
}
