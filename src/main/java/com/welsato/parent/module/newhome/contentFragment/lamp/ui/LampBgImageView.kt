/*
 * Image view whose background is a layer drawable whose first layer is a ScaleDrawable wrapping a
 * GradientDrawable; it resizes that layer to cover a header plus a dynamic area and animates the
 * gradient's two end colors. updateBackgroundHeight waits until both views have a height, adds
 * their heights to extraHeight, and hands the total to realUpdateBackgroundHeight. That method
 * waits for this view's own height and turns the total into a ScaleDrawable level. Both height
 * methods run in the owner's lifecycleScope, so setLifeCycleOwner must be called first, or they do
 * nothing. The colour animation runs two animators that write to one shared colour array.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.ui

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LampBgImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var lifecycleOwner: LifecycleOwner? = null

    fun setLifeCycleOwner(lifeCycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifeCycleOwner
    }

    // 背景须为LayerDrawable，且第一个layer是ScaleDrawable
    private fun getBackgroundAsScaleDrawable(): ScaleDrawable {
        return (background as LayerDrawable).getDrawable(0) as ScaleDrawable
    }

    private fun getBackgroundAsGradientDrawable(): GradientDrawable {
        return getBackgroundAsScaleDrawable().drawable as GradientDrawable
    }

    fun hide() {
        visibility = INVISIBLE
    }

    fun show() {
        visibility = VISIBLE
    }

    fun updateBackgroundHeight(extraHeight: Int, headerView: View, dynamicView: View) {
        // The launched block starts once the owner's lifecycle reaches CREATED. Each view is
        // awaited through one post only, and its height is not checked again afterwards.
        lifecycleOwner?.lifecycleScope?.launchWhenCreated{
            // 在onCreate的时候，还没有高度，所以等view.post回调之后再设置它的高度
            if (headerView.measuredHeight == 0) {
                awaitLayout(headerView)
            }

            if (dynamicView.measuredHeight == 0) {
                awaitLayout((dynamicView))
            }

            // For example, extraHeight 40, header 300 and dynamic view 500 give a target height of
            // 840.
            realUpdateBackgroundHeight(extraHeight + headerView.measuredHeight + dynamicView.measuredHeight)

        }
    }

    private fun realUpdateBackgroundHeight(height: Int) {
        lifecycleOwner?.lifecycleScope?.launchWhenCreated {
            // 在onCreate的时候，还没有高度，所以等view.post回调之后再设置它的高度
            if (measuredHeight == 0) {
                // Integer division follows: a target of 840 against a measured height of 1200
                // gives level 7000, and 600 against 1200 gives 5000.
                awaitLayout(this@LampBgImageView)
            }

            // level范围为0~10000，10000对应LampBgImageView的高度
            val level = 10000 * height / measuredHeight

            getBackgroundAsScaleDrawable().level = level
        }
    }

    suspend fun awaitLayout(view: View) {
        // Suspends until the runnable posted to the view's queue runs; the view it resumes with is
        // ignored.
        suspendCoroutine<View> { continuation ->
            view.post(ResumeRunnable(continuation, view))
        }
    }

    fun animateBackgroundColors(topColor1: Int, topColor2: Int, bottomColor1: Int, bottomColor2: Int) {
        val gd = getBackgroundAsGradientDrawable()
        // One array is shared by both listeners, so each animator changes only its own slot and
        // keeps the other animator's latest colour.
        val colors = intArrayOf(topColor1, bottomColor1)
        val startTopColor = ValueAnimator.ofInt(topColor1, topColor2)
        startTopColor.duration = 1000L
        startTopColor.setEvaluator(ArgbEvaluator())
        startTopColor.addUpdateListener(FirstColorUpdateListener(colors, gd))

        val startBottomColor = ValueAnimator.ofInt(bottomColor1, bottomColor2)
        startBottomColor.duration = 1000L
        startBottomColor.setEvaluator(ArgbEvaluator())
        startBottomColor.addUpdateListener(SecondColorUpdateListener(colors, gd))

        AnimatorSet().apply {
            // Both animators start together and run for the same 1000 ms.
            play(startTopColor).with(startBottomColor)
            start()
        }
    }

    class ResumeRunnable(
        private val continuation: Continuation<View>,
        private val view: View
    ) : Runnable {
        override fun run() {
            continuation.resume(view)
        }
    }

    class FirstColorUpdateListener(
        private val colors: IntArray,
        private val drawable: GradientDrawable
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The array is assigned to colors again after the write so that the drawable picks up
            // the new colour.
            colors[0] = animation.animatedValue as Int
            drawable.colors = colors
        }
    }

    class SecondColorUpdateListener(
        private val colors: IntArray,
        private val drawable: GradientDrawable
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            colors[1] = animation.animatedValue as Int
            drawable.colors = colors
        }
    }
}
