/*
 * Gives an image a pressed look by wrapping it either in a RippleDrawable coloured with pressColor
 * or in a StateListDrawable. In the StateListDrawable, the pressed, focused, disabled and selected
 * states show a second copy of the image. That copy is half transparent in alphaMode and tinted
 * with pressColor otherwise, while every other state shows the source image. setImageResource
 * wraps whenever the resource loads, but setImageDrawable wraps only when pressColor is non-zero.
 * Padding is saved before each drawable swap and restored after it.
 */
package com.bytedance.uikit.imageview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * 按下效果图片View
 *
 */
open class PressImageView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0): AppCompatImageView(context, attrs, defStyleAttr){

  companion object

  /**
   * The image as given, shown in the default state or as the ripple content.
   */
  private var sourceDrawable: Drawable? = null
  /**
   * A separate instance of the image, so that calling mutate() on it keeps alpha and filter
   * changes off sourceDrawable.
   */
  private var copiedDrawable: Drawable? = null
  private var alphaMode = false
  private var useRipple = false
  /**
   * Colour for both the ripple and the SRC_ATOP tint. A value of 0 makes setImageDrawable skip all
   * wrapping.
   */
  private var pressColor = 0

  private fun applyRipple() {
    sourceDrawable?.let {
      val mask = ColorStateList.valueOf(pressColor)
      // pressColor is the ripple colour, and the null third argument means there is no mask
      // drawable.
      val rippleDrawable = RippleDrawable(mask, it, null)
      // Padding is read before the swap and applied again after it, so the view keeps the padding
      // it had before the new drawable was set.
      val sPaddingLeft = paddingLeft
      val sPaddingTop = paddingTop
      val sPaddingRight = paddingRight
      val sPaddingBottom = paddingBottom
      super.setImageDrawable(rippleDrawable)
      setPadding(sPaddingLeft, sPaddingTop, sPaddingRight, sPaddingBottom)
    }
  }

  fun setAlphaMode(alphaMode: Boolean) {
    this.alphaMode = alphaMode
  }

  private fun applyStateList() {
    sourceDrawable?.let {
      val stateListDrawable = buildStateList()
      val sPaddingLeft = paddingLeft
      val sPaddingTop = paddingTop
      val sPaddingRight = paddingRight
      val sPaddingBottom = paddingBottom
      super.setImageDrawable(stateListDrawable)
      setPadding(sPaddingLeft, sPaddingTop, sPaddingRight, sPaddingBottom)
    }
  }

  private fun buildStateList(): StateListDrawable {
    val stateListDrawable = StateListDrawable()
    copiedDrawable?.let {
      if (alphaMode) {
        // 127 is about half of the 0–255 alpha range, so the copy shows half transparent.
        it.mutate().alpha = 127
      } else {
        it.mutate().colorFilter = PorterDuffColorFilter(pressColor, PorterDuff.Mode.SRC_ATOP)
      }
      // StateListDrawable takes the first entry that matches. Being pressed, focused, disabled or
      // selected therefore shows the copy.
      stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it)
      stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), it)
      stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), it)
      stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it)
    }
    // The empty state set matches every state, so it must come last or it would hide the entries
    // above. If there is no copy, this is the only entry.
    stateListDrawable.addState(intArrayOf(), sourceDrawable)
    return stateListDrawable
  }

  override fun setOnClickListener(listener: View.OnClickListener?) {
    super.setOnClickListener(listener)
  }

  override fun setImageResource(resId: Int) {
    // The resource is loaded a second time below so that the copy is a separate instance from the
    // source.
    sourceDrawable = ContextCompat.getDrawable(context, resId)
    if (useRipple) {
      applyRipple()
    } else {
      copiedDrawable = ContextCompat.getDrawable(context, resId)
      applyStateList()
    }
  }

  override fun setImageDrawable(drawable: Drawable?) {
    // With no press colour, the drawable is shown unwrapped.
    if (pressColor == 0) {
      super.setImageDrawable(drawable)
    } else {
      if (useRipple) {
        sourceDrawable = drawable
        applyRipple()
      } else {
        sourceDrawable = drawable
        // constantState may be null. In that case copiedDrawable is null and only the default
        // state is added.
        copiedDrawable = drawable?.constantState?.newDrawable()
        applyStateList()
      }
    }
  }

}
