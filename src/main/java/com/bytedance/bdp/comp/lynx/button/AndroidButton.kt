/*
 * A horizontal, centred LinearLayout is used as the native view behind LynxButton. It holds a
 * spinner image that starts hidden, followed by a text view. The text view ignores the measure
 * specs its parent passes and always measures to exactly textViewWidth by textViewHeight, so
 * setTextViewSize must be called before measure for a new text size to take effect. startLoading
 * and stopLoading switch the spinner's visibility together with an endless rotation.
 */
package com.bytedance.bdp.comp.lynx.button

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import com.welsato.android.h.parent.R
import com.zenlafen.tasm.behavior.ui.text.AndroidText

class AndroidButton(context: Context) : LinearLayout(context) {
    private val textView: AndroidText = object : AndroidText(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Both incoming specs are replaced with EXACTLY specs, so until a size is set the text
            // view measures as 0 by 0.
            val widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(textViewWidth, MeasureSpec.EXACTLY)
            val heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(textViewHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun getTextView() = textView

    private val loadingView = ImageView(context)
    fun getLoadingView() = loadingView

    // 文本视图的固定测量尺寸，由 ButtonShadowNode 测量后设置
    var textViewWidth: Int = 0
    var textViewHeight: Int = 0

    /**
     * The pivot sits at an absolute half of LOADING_SIZE on each axis, which is the centre of the
     * LOADING_SIZE square that LynxButton gives the image. The spinner turns once every 2000 ms at
     * a constant rate and repeats forever.
     */
    private val animation = RotateAnimation(
        0F, 360F, Animation.ABSOLUTE, LynxButton.LOADING_SIZE / 2F,
        Animation.ABSOLUTE, LynxButton.LOADING_SIZE / 2F
    ).apply {
        interpolator = LinearInterpolator()
        duration = 2000
        repeatCount = Animation.INFINITE
        fillAfter = true
    }

    fun getLoadingAnimation() = animation

    /**
     * The loading view is added first, so it sits before the text in the row. Because it starts
     * GONE, it takes no space until startLoading.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        getLoadingView().apply {
            setImageResource(R.drawable.microapp_m_button_loading)
            visibility = View.GONE
        }
        addView(getLoadingView())
        addView(
            getTextView(), LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
    }

    fun setTextViewSize(width: Int, height: Int) {
        textViewWidth = width
        textViewHeight = height
    }

    /**
     * stopLoading clears the animation as well as hiding the view, so the rotation does not keep
     * running while the spinner is gone.
     */
    fun startLoading() {
        getLoadingView().startAnimation(animation)
        getLoadingView().visibility = View.VISIBLE
    }

    fun stopLoading() {
        getLoadingView().clearAnimation()
        getLoadingView().visibility = View.GONE
    }
}
