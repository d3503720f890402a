/*
 * A FrameLayout used as a toggle for marking an answer right. After inflation it binds the child
 * TextViews tv_icon and tv_text and fills the icon view with the glyph from
 * IconFontUtils.iconfontRight. Setting check recolours both views and swaps the background between
 * the right-checked drawable and the shared checkbox drawable. The icon and text properties wrap
 * nullable backing fields and throw until onFinishInflate or a setter fills them. Every accessor
 * except the check getter first asks PatchProxy, with quickRedirect, whether to take over the
 * call, and returns early if it does.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.getColor
import com.welsato.parent.module.commonui.iconfont.IconFontUtils
import com.welsato.parent.module.commonui.iconfont.iconfontRight

class AnsRightButton(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs) {
  // Backing views, read directly inside the class without going through the patchable accessors.
  @JvmField
  var iconView: TextView? = null

  @JvmField
  var textView: TextView? = null

  var icon: TextView
    get() {
      // A supported proxy result is returned as the TextView in place of the field. Otherwise a
      // null field means nothing has bound the view yet, and the lateinit-style exception is
      // thrown.
      val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 20728)
      if (result.isSupported) {
        return result.result as TextView
      }
      return iconView ?: throw UninitializedPropertyAccessException("lateinit property icon has not been initialized")
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 20734).isSupported) {
        return
      }
      iconView = value
    }

  var text: TextView
    get() {
      val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 20735)
      if (result.isSupported) {
        return result.result as TextView
      }
      return textView ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 20730).isSupported) {
        return
      }
      textView = value
    }

  /**
   * Read by the check getter with no proxy call, so the setter's if (check) below sees the value
   * just stored.
   */
  private var checked = false

  var check: Boolean
    get() = checked
    set(value) {
      // The Boolean reaches the proxy boxed as a byte: 1 for true, 0 for false.
      if (PatchProxy.proxy(arrayOf<Any>(if (value) 1.toByte() else 0.toByte()), this, quickRedirect, false, 20733).isSupported) {
        return
      }
      checked = value
      // Setting check before onFinishInflate throws here, even though checked was already updated
      // on the line above.
      val currentIcon = iconView ?: throw UninitializedPropertyAccessException("lateinit property icon has not been initialized")
      val currentText = textView ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
      if (check) {
        currentIcon.setTextColor(getColor(R.color.color_ffffff))
        currentText.setTextColor(getColor(R.color.color_ffffff))
        setBackgroundResource(R.drawable.homeworkdetail_device_checkbox_right_checked_bg)
      } else {
        currentIcon.setTextColor(getColor(R.color.color_1984ff))
        currentText.setTextColor(getColor(R.color.color_1984ff))
        setBackgroundResource(R.drawable.homeworkdetail_device_checkbox_bg)
      }
    }

  public override fun onFinishInflate() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 20732).isSupported) {
      return
    }
    // The children are looked up only after super.onFinishInflate. The inflated layout must
    // contain tv_icon and tv_text; otherwise findViewById yields null and setting the icon text
    // fails.
    super.onFinishInflate()
    val inflatedIcon = findViewById<TextView>(R.id.tv_icon)
    iconView = inflatedIcon
    textView = findViewById<TextView>(R.id.tv_text)
    inflatedIcon.text = IconFontUtils.iconfontRight(inflatedIcon)
  }

  companion object {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class.
     */
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
  }
}
