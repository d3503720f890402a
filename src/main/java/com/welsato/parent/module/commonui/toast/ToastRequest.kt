/*
 * Carries one toast's content, as ids or direct values, plus its callbacks, style and placement.
 * ToastLooper reads the content fields and enqueueTime to filter requests.
 */
package com.welsato.parent.module.commonui.toast

import android.graphics.drawable.Drawable

class ToastRequest {
  var iconId = 0
  var icon: Drawable? = null
  var msgId = 0
  var msg: CharSequence? = null
  var onHide: (() -> Unit)? = null
  var onShow: (() -> Unit)? = null
  var style: HToastStyle? = null
  var durationLong: Boolean = false
  var enqueueTime: Int = 0
  var gravity: Int = HToastStyle.defaultGravity
  /** Vertical offset in px from the gravity's edge. */
  var yOffset: Int = 0

  /**
   * The last comma becomes ']', so msgId 5 gives "[msgId:5]". With neither msg nor msgId set, the
   * result is "]".
   */
  fun toShortString(): String {
    val sb = StringBuilder()

    if (msg != null && msg?.isNotBlank() == true) {
      sb.append("msg:").append(msg).append(',')
    } else if (msgId != 0) {
      sb.append("msgId:").append(msgId).append(',')
    }
    sb.insert(0, '[')
    sb.setCharAt(sb.length - 1, ']')
    return sb.toString()
  }
}
