/*
 * Shows a tap-to-focus marker. Every touch first goes to eventCallback, and a horizontal drag
 * beyond 30 px marks the gesture as a scroll. A lift without scrolling reports the point to
 * needFocusCallback and places a 72 dp indicator centred on it, which then shrinks and fades out.
 */
package com.bytedance.uikit.focus

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.get

import com.bytedance.uikit.util.DensityUtil
import com.welsato.android.h.parent.R

class FocusIndicatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var startX: Float = 0F

    private var scrolling = false
    var eventCallback: (MotionEvent.() -> Unit) = {}
    var needFocusCallback: ((Float, Float) -> Unit) = { _, _ -> }

    /**
     * Lets outside code mark the current gesture as a scroll so the next lift shows no indicator;
     * the next ACTION_DOWN clears it.
     */
    fun setScroll(scroll: Boolean): kotlin.Unit {
        this.scrolling = scroll
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        eventCallback.invoke(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.startX = ev.getX()
                this.scrolling = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.getX() - this.startX) > 30) {
                    this.scrolling = true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (this.scrolling) {
                    this.scrolling = false
                } else {
                    this.showIndicator(ev.getX(), ev.getY())
                }
            }
        }
        // super is not called and true is returned, so children get no touch events and this view
        // keeps the whole gesture.
        return true
    }

    private fun showIndicator(x: Float, y: Float): kotlin.Unit {
        needFocusCallback.invoke(x, y)
        // Clearing earlier views leaves one indicator, which onDetachedFromWindow finds at child
        // 0.
        removeAllViews()
        val indicator = createIndicatorView()
        val params = LayoutParams(indicator.layoutParams)
        // Subtracting half the 72 dp size centres it on the tap: at 2 px per dp, a tap at (300,
        // 400) gives margins (228, 328).
        val transX = x.toInt() - DensityUtil.dpToPx(context, 36F).toInt()
        val transY = y.toInt() - DensityUtil.dpToPx(context, 36F).toInt()
        params.setMargins(transX, transY, 0, 0)
        indicator.layoutParams = params
        indicator.setAlpha(1F)
        indicator.setScaleX(1F)
        indicator.setScaleY(1F)
        animateFadeOut(indicator)
        this.addView(indicator, 0)
    }

    private fun animateFadeOut(indicator: ImageView): kotlin.Unit {
        // Shrinks to 0.8 scale and 0.4 alpha over 600 ms, then after a 400 ms pause fades out over
        // 400 ms, about 1.4 s in all.
        indicator.animate().alpha(0.4F).scaleX(0.8F).scaleY(0.8F).setDuration(600L).withEndAction {
            indicator.animate().alpha(0F).setStartDelay(400L).setDuration(400L).start()
        }
        indicator.clearAnimation()
    }

    private fun createIndicatorView() = run {
        val ret = ImageView(context)
        val width = DensityUtil.dpToPx(ret.context, 72F).toInt()
        val height = DensityUtil.dpToPx(ret.context, 72F).toInt()
        ret.layoutParams = ViewGroup.LayoutParams(width, height)
        ret.setImageResource(R.drawable.uikit_focus_view)
        ret
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (childCount != 0) {
            val indicator = get(0)
            indicator.animate().cancel()
        }
    }
}
