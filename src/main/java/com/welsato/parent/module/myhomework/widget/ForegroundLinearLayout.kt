/*
 * A LinearLayout that paints an optional ForegroundDrawable over its children. Assigning
 * foregroundDrawable makes this view the drawable's callback. verifyDrawable then accepts that
 * drawable, so its invalidations and scheduled frames reach this view. dispatchDraw paints it
 * after the children, sized to the whole view. onVisibilityChanged keeps its visible flag in step
 * with the view, and does the same for a ForegroundDrawable background.
 */
package com.welsato.parent.module.myhomework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.uikit.widget.drawable.ForegroundDrawable

class ForegroundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var foregroundDrawable: ForegroundDrawable? = null
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 23245).isSupported) {
                return
            }
            if (field != value) {
                field?.let {
                    it.callback = null
                    unscheduleDrawable(it)
                }
                field = value
                value?.let {
                    it.callback = this
                    // The initial visible flag reflects only this view's own visibility, not that
                    // of its ancestors.
                    it.setVisible(visibility == View.VISIBLE, false)
                }
            }
        }

    public override fun verifyDrawable(who: Drawable): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf(who), this, changeQuickRedirect, false, 23243)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        val patchVerifyDrawable = super.verifyDrawable(who)
        // Without this match, View would ignore invalidate and schedule requests coming from the
        // foreground drawable, so it would not refresh or animate.
        val followMyDrawable = (foregroundDrawable == who)
        return patchVerifyDrawable or followMyDrawable
    }

    public override fun onVisibilityChanged(changedView: View, v: Int) {
        if (PatchProxy.proxy(arrayOf(changedView, v), this, changeQuickRedirect, false, 23246).isSupported) {
            return
        }
        super.onVisibilityChanged(changedView, v)
        // Visible only when both this view and the changed view are VISIBLE. For example, an
        // ancestor turning GONE gives v = GONE, so the result is false. Passing false as restart
        // keeps animations from being restarted.
        val visibility = visibility == View.VISIBLE && v == View.VISIBLE
        foregroundDrawable?.setVisible(visibility, false)
        (background as? ForegroundDrawable)?.setVisible(visibility, false)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 23241).isSupported) {
            return
        }
        super.dispatchDraw(canvas)
        foregroundDrawable?.let {
            // Bounds are reset on every draw, so size changes need no separate handling.
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
