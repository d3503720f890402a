package com.welsato.uikit.widget.drawable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A mask of one colour drawn over a view's content. Its opacity lies between the two fractions
 * that setVisibilityAnimator gives (0 shows nothing, 1 the full colour; a new range clamps the
 * present opacity into it): startAnimation(true)
 * fades it from the first to the second, startAnimation(false) back, and the listener hears which
 * way a run went when it ends.
 */
class ForegroundDrawable(private val color: Int) : Drawable() {

    private var duration = 0L
    private var fromFraction = 0f
    private var toFraction = 0f
    private var fraction = 0f
    private var animator: ValueAnimator? = null
    private var listener: ((Boolean) -> Unit)? = null

    fun setAnimateDuration(duration: Long) {
        this.duration = duration
    }

    fun setVisibilityAnimator(from: Float, to: Float) {
        animator?.cancel()
        fromFraction = from
        toFraction = to
        fraction = fraction.coerceIn(minOf(from, to), maxOf(from, to))
        invalidateSelf()
    }

    fun setAnimationListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun startAnimation(toCover: Boolean) {
        animator?.cancel()
        val end = if (toCover) toFraction else fromFraction
        animator = ValueAnimator.ofFloat(fraction, end).apply {
            duration = this@ForegroundDrawable.duration
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidateSelf()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.invoke(toCover)
                }
            })
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        val alpha = (Color.alpha(color) * fraction).toInt()
        if (alpha > 0) {
            canvas.drawColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)))
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
