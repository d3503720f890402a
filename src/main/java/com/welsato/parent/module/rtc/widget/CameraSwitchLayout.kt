/*
 * A card-shaped two-option switch for choosing between a top and a front camera. It finds its
 * child views after inflation and keeps the choice in currentState. On each change it restyles
 * both options, fades one icon in and the other out, shifts one text sideways and slides an
 * indicator by changing its left margin. Taps go through onClick to the private update methods,
 * which notify the CameraSwitchListener when the state changes, while showTopCamera and
 * showFrontCamera apply a state without animation or callback. Running animators are kept in
 * fields so that a new change, or detaching from the window, can cancel them.
 */
package com.welsato.parent.module.rtc.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

/**
 * onFinishInflate must run before any public method, because every one of them reads the lateinit
 * view fields it fills.
 */
class CameraSwitchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Moved only through its leftMargin, so its layout params must be FrameLayout.LayoutParams;
     * setIndicatorLeftMargin casts to that type.
     */
    private lateinit var indicator: View
    private lateinit var topCameraContainer: ConstraintLayout
    private lateinit var topCameraImageView: ImageView
    /**
     * Both text views are shifted through ConstraintLayout.LayoutParams margins, so their parent
     * must be a ConstraintLayout.
     */
    private lateinit var topCameraTextView: TextView
    private lateinit var frontCameraContainer: ConstraintLayout
    private lateinit var frontCameraImageView: ImageView
    private lateinit var frontCameraTextView: TextView
    /**
     * Width of the top container in px; the indicator travels between left margin 0 and this
     * value. Zero means the container has not been measured yet, and each show call reads it
     * again.
     */
    private var measuredTopWidth: Int = 0
    /**
     * Sideways shift of the selected text, 6dp converted to px in init; at density 3 it is 18f.
     */
    private var indicatorOffset: Float = 0f

    /**
     * 相机图标缩放透明度动画
     * */
    private var topCameraAnimator: AnimatorSet? = null
    /**
     * fadeInView stores its set here whichever icon it fades in. topCameraAnimator likewise holds
     * the fade-out set from fadeOutView for either icon.
     */
    private var frontCameraAnimator: AnimatorSet? = null

    /**
     * 相机文字平移动画
     * */
    private var indicatorToFrontAnimator: ObjectAnimator? = null
    /**
     * Holds the slide-back from slideIndicatorViewBack for whichever text view it moves;
     * indicatorToTopAnimator holds the forward slide from slideIndicatorView.
     */
    private var indicatorToTopAnimator: ObjectAnimator? = null
    /**
     * Animates the indicator's left margin; on each smooth change it is replaced after the running
     * one is cancelled.
     */
    private var indicatorAnimator: ValueAnimator? = null
    /**
     * Null means state changes are not reported to anyone.
     */
    private var cameraSwitchListener: CameraSwitchListener? = null
    private val FRONT_STATE = 1 //正面摄像机
    private val TOP_STATE = 2 //顶部摄像机
    /**
     * Starts as TOP_STATE before any view is styled. So the first showFrontCamera proceeds, and
     * showTopCamera still runs because its guard applies only to callback calls.
     */
    private var currentState = TOP_STATE //标记当前展示顶部或者正面摄像机的状态，当前默认展示顶部摄像机
    /**
     * Duration in ms of the indicator slide and the icon fade and scale; text slides use the
     * shorter translationDuration.
     */
    private val ANIMATION_DURATION = 700L
    private val INTERPOLATOR_FACTOR = 0.9f
    private val translationDuration = 200L
    /**
     * When false, onClick ignores taps and the option styled as selected gets the disabled colour
     * and icon.
     */
    private var cameraEnabled = true


    init {
        // Needs only the display metrics, so it can run before any child view exists.
        initIndicatorOffset()
    }

    /**
     * 初始化 Indicator 偏移量
     * */
    private fun initIndicatorOffset() {
        this.indicatorOffset = dpToPx(6f)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A missing id makes findViewById return null, and this throws here because the fields are
        // non-null types.
        indicator = findViewById(com.welsato.android.h.parent.R.id.plugin_v_indicator)
        topCameraContainer = findViewById(com.welsato.android.h.parent.R.id.cl_top_camera_container)
        topCameraImageView = findViewById(com.welsato.android.h.parent.R.id.iv_top_camera)
        topCameraTextView = findViewById(com.welsato.android.h.parent.R.id.tv_top_camera)
        frontCameraContainer = findViewById(com.welsato.android.h.parent.R.id.cl_front_camera_container)
        frontCameraImageView = findViewById(com.welsato.android.h.parent.R.id.iv_front_camera)
        frontCameraTextView = findViewById(com.welsato.android.h.parent.R.id.tv_front_camera)
        // Must come after the lookups, since it attaches listeners to the containers found above.
        bindClickListeners()
    }

    /**
     * 绑定点击监听器
     * */
    private fun bindClickListeners() {
        topCameraContainer.setOnClickListener(this)
        frontCameraContainer.setOnClickListener(this)
    }

    /**
     * 处理点击事件
     * */
    override fun onClick(view: View) {
        // Called before the enabled check, so ClickAgent still receives taps made while switching
        // is disabled.
        ClickAgent.onClick(view)
        if (!cameraEnabled) {
            return
        }
        // A tap on the top container calls updateFrontCameraSelection and a tap on the front
        // container calls updateTopCameraSelection. Both calls animate and notify the listener,
        // and any other id is ignored.
        when (view.id) {
            com.welsato.android.h.parent.R.id.cl_top_camera_container -> updateFrontCameraSelection(true, true)
            com.welsato.android.h.parent.R.id.cl_front_camera_container -> updateTopCameraSelection(true, true)
        }
    }


    /**
     * 显示顶部相机
     */
    fun showTopCamera() {
        // A width of 0 means the container has not been laid out yet, so the selection waits for
        // the next global layout; otherwise it is applied at once.
        measuredTopWidth = topCameraContainer.measuredWidth
        if (measuredTopWidth == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    measuredTopWidth = topCameraContainer.measuredWidth
                    updateTopCameraSelection(false, false)
                    // Removed after its first call, so later layout passes do not apply the state
                    // again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            updateTopCameraSelection(false, false)
        }

    }

    /**
     * 显示正面摄像机
     */
    fun showFrontCamera() {
        // Same deferral as showTopCamera; the width is read inside the listener because the
        // indicator's target margin depends on it.
        measuredTopWidth = topCameraContainer.measuredWidth
        if (measuredTopWidth == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    measuredTopWidth = topCameraContainer.measuredWidth
                    updateFrontCameraSelection(false, false)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            updateFrontCameraSelection(false, false)
        }
    }

    /**
     * 更新顶部摄像机的选中状态
     * @param isSmooth 是否流畅滚动, true 则带有动画效果
     * */
    private fun updateTopCameraSelection(isSmooth: Boolean, isCallback: Boolean) {
        // Only callback calls (taps) stop when TOP is already current; show calls apply styles and
        // positions again even then.
        if (currentState == TOP_STATE && isCallback) {
            return
        }
        currentState = TOP_STATE
        // In TOP_STATE the front option is styled as selected: its icon fades in, its text slides
        // forward and takes the selected colour, while the top icon fades out and its text slides
        // back.
        setCheckFrontCamera(isSmooth)
        setNotCheckTopCamera(isSmooth)
        // The indicator goes from margin 0 to the top container's width; with a width of 240 px it
        // moves 0 → 240 over 700 ms.
        animateIndicator(0, measuredTopWidth, isSmooth)
        // Applies the enabled or disabled look again to the option just selected; when disabled,
        // this overrides the selected colour set above.
        setCameraEnable(cameraEnabled)
        if (isCallback) {
            // The listener is called last, after every visual change has been started.
            cameraSwitchListener?.onSwitchToTop()
        }
    }


    /**
     * 更新前置摄像机的选中状态
     * @param isSmooth 是否流畅滚动, true 则带有动画效果
     */
    private fun updateFrontCameraSelection(isSmooth: Boolean, isCallback: Boolean) {
        // Returns whenever FRONT is already current, for show calls as well, so showFrontCamera
        // has no effect while FRONT is current.
        if (currentState == FRONT_STATE) {
            return
        }
        currentState = FRONT_STATE
        // In FRONT_STATE the top option is styled as selected and the front option is styled as
        // unselected.
        setCheckTopCamera(isSmooth)
        setNotCheckFrontCamera(isSmooth)
        // The indicator goes from the top container's width back to margin 0.
        animateIndicator(measuredTopWidth, 0, isSmooth)
        setCameraEnable(cameraEnabled)
        if (isCallback) {
            cameraSwitchListener?.onSwitchToFront()
        }
    }

    /**
     * 设置是否可以切换摄像头，并更新选中样式
     * @param enable 是否可以切换摄像头
     * */
    fun setCameraEnable(enable: Boolean) {
        // Stored first, so the update methods call this again later with the same flag and keep
        // the same look.
        cameraEnabled = enable
        // Only the option styled as selected changes: the front one in TOP_STATE, the top one in
        // FRONT_STATE.
        if (currentState == TOP_STATE) {
            setFrontCameraSelectedStyle(enable)
        } else if (currentState == FRONT_STATE) {
            setTopCameraSelectedStyle(enable)
        }
    }

    /**
     * 设置顶部摄像机选中样式
     * @param enable true 样式加深
     * */
    private fun setTopCameraSelectedStyle(enable: Boolean) {
        // In both branches the front option goes back to the normal colour and the enabled icon.
        if (enable) {
            topCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_selected))
            topCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
            frontCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_normal))
            frontCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        } else {
            topCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_disabled))
            topCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch_disabled)
            frontCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_normal))
            frontCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        }

    }

    /**
     * 设置前置摄像机选中样式
     * @param enable true 样式加深
     */
    private fun setFrontCameraSelectedStyle(enable: Boolean) {
        // In both branches the top option goes back to the normal colour and the enabled icon.
        if (enable) {
            frontCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_selected))
            frontCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
            topCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_normal))
            topCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        } else {
            frontCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_disabled))
            frontCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch_disabled)
            topCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_normal))
            topCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        }

    }

    /**
     * 设置 Indicator 的左侧边距
     * */
    private fun setIndicatorLeftMargin(margin: Int) {
        // The cast throws ClassCastException unless the indicator's params are
        // FrameLayout.LayoutParams; assigning the params again requests a new layout.
        val params = indicator.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = margin
        indicator.layoutParams = params
    }

    /**
     * 设置顶部摄像头选中状态
     * @param isSmooth 是否平滑处理
     * */
    private fun setCheckTopCamera(isSmooth: Boolean) {
        // The enabled icon is set again because setCameraEnable(false) may have left the disabled
        // one.
        topCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        fadeInView(topCameraImageView, isSmooth)
        slideIndicatorView(topCameraTextView, isSmooth)
        topCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_selected))
    }

    /**
     * 设置顶部摄像头非选中状态
     * @param isSmooth 是否流畅滚动, true 则带有动画效果
     * */
    private fun setNotCheckTopCamera(isSmooth: Boolean) {
        topCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        fadeOutView(topCameraImageView, isSmooth)
        slideIndicatorViewBack(topCameraTextView, isSmooth)
        topCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_normal))
    }

    /**
     * 设置前置摄像头选中状态
     * @param isSmooth 是否流畅滚动, true 则带有动画效果
     * */
    private fun setCheckFrontCamera(isSmooth: Boolean) {
        frontCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        fadeInView(frontCameraImageView, isSmooth)
        slideIndicatorView(frontCameraTextView, isSmooth)
        frontCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_selected))
    }

    /**
     * 设置前置摄像头非选中状态
     * @param isSmooth 是否流畅滚动, true 则带有动画效果
     * */
    private fun setNotCheckFrontCamera(isSmooth: Boolean) {
        frontCameraImageView.setImageResource(com.welsato.android.h.parent.R.drawable.ic_camera_switch)
        fadeOutView(frontCameraImageView, isSmooth)
        slideIndicatorViewBack(frontCameraTextView, isSmooth)
        frontCameraTextView.setTextColor(resources.getColor(com.welsato.android.h.parent.R.color.camera_switch_text_normal))
    }

    /**
     * 执行 Indicator 动画
     * @param fromMargin 动画的起始左侧边距
     * @param toMargin 动画的结束左侧边距
     * */
    private fun animateIndicator(fromMargin: Int, toMargin: Int, isSmooth: Boolean) {
        if (!isSmooth) {
            // The instant path jumps straight to toMargin, and fromMargin is ignored.
            setIndicatorLeftMargin(toMargin)
            return
        }
        // Cancelled first, so two animators never write the margin at the same time.
        cancelIndicatorAnimator()
        // Each frame writes the animated int into leftMargin, which triggers a layout pass.
        indicatorAnimator = ValueAnimator.ofInt(fromMargin, toMargin).apply {
            addUpdateListener { animation ->
                setIndicatorLeftMargin(animation.animatedValue as Int)
            }
        }
        indicatorAnimator?.apply {
            duration = ANIMATION_DURATION
            interpolator = EaseInterpolator(INTERPOLATOR_FACTOR)
            start()
        }
    }

    /**
     * 将相机文字视图平移到偏移位置。
     * @param view 目标相机视图
     */
    private fun slideIndicatorView(view: View, isSmooth: Boolean) {
        // The instant path moves the text with leftMargin, while the animated path uses
        // translationX; each path clears the other's property, since the two would add up.
        if (!isSmooth) {
            view.translationX = 0f
            // leftMargin is an int, so the offset is truncated: 16.5 px at density 2.75 becomes 16
            // here but stays 16.5 on the animated path.
            setViewLeftMargin(view, indicatorOffset.toInt())
            return
        }
        setViewLeftMargin(view, 0)
        // Only the previous forward slide is cancelled, and it may belong to the other text view.
        cancelForwardAnimator()
        indicatorToTopAnimator = createTranslationAnimator(view, 0f, indicatorOffset)
        indicatorToTopAnimator?.start()
    }


    /**
     * 将相机文字视图平移回初始位置。
     * @param view 目标相机视图
     * @param isSmooth 是否平滑处理
     */
    private fun slideIndicatorViewBack(view: View, isSmooth: Boolean) {
        if (!isSmooth) {
            view.translationX = 0f
            setViewLeftMargin(view, 0)
            return
        }
        setViewLeftMargin(view, 0)
        cancelIndicatorBackAnimator()
        // The explicit start value sets translationX to the full offset first, then the text eases
        // back to 0 over 200 ms.
        indicatorToFrontAnimator = createTranslationAnimator(view, indicatorOffset, 0f)
        indicatorToFrontAnimator?.start()
    }

    /**
     * 创建平移动画。
     * @param view 目标视图
     * @param fromX 初始 X 位置
     * @param toX 目标 X 位置
     * @return ObjectAnimator 对象
     */
    private fun createTranslationAnimator(view: View, fromX: Float, toX: Float): ObjectAnimator {
        // ObjectAnimator drives the view's translationX property by name.
        return ObjectAnimator.ofFloat(view, "translationX", fromX, toX).apply {
            duration = translationDuration
            interpolator = EaseInterpolator(INTERPOLATOR_FACTOR)
        }
    }

    /**
     * 淡出视图（缩小并透明）。
     * @param view 目标视图
     * @param isSmooth 是否平滑处理
     */
    private fun fadeOutView(view: View, isSmooth: Boolean) {
        if (!isSmooth) {
            // The instant path sets GONE directly, with no animator or listener involved.
            view.visibility = GONE
            return
        }
        // Cancels the previous fade-out set, whichever icon it was acting on.
        cancelTopFadeAnimator()
        topCameraAnimator = createFadeScaleAnimator(view, 1f, 0f, 1f, 0f)
        // The icon shrinks and fades from 1 to 0 over 700 ms and is set GONE only when the set
        // ends.
        topCameraAnimator?.addListener(VisibilityToggleListener(view))
        topCameraAnimator?.start()
    }

    /**
     * 淡入视图（放大并显现）。
     * @param view 目标视图
     * @param isSmooth 是否平滑处理
     */
    private fun fadeInView(view: View, isSmooth: Boolean) {
        if (!isSmooth) {
            view.visibility = VISIBLE
            return
        }
        cancelFrontFadeAnimator()
        // Scale and alpha both run 0 → 1, and the start listener makes the view VISIBLE before it
        // grows.
        frontCameraAnimator = createFadeScaleAnimator(view, 0f, 1f, 0f, 1f)
        frontCameraAnimator?.addListener(VisibleOnStartListener(view))
        frontCameraAnimator?.start()
    }

    /**
     * 创建缩放透明度动画。
     * @param view 目标视图
     * @param startScale 初始缩放比例
     * @param endScale 结束缩放比例
     * @param startAlpha 初始透明度
     * @param endAlpha 结束透明度
     * @return AnimatorSet 对象
     */
    private fun createFadeScaleAnimator(
        view: View,
        startScale: Float,
        endScale: Float,
        startAlpha: Float,
        endAlpha: Float
    ): AnimatorSet {
        // One animated value drives both scaleX and scaleY, so the icon scales evenly.
        val scaleAnimator = ValueAnimator.ofFloat(startScale, endScale).apply {
            addUpdateListener(ScaleUpdateListener(view))
        }
        val alphaAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
            addUpdateListener(AlphaUpdateListener(view))
        }
        // Duration and interpolator set on the AnimatorSet apply to both children, so they stay in
        // step.
        return AnimatorSet().apply {
            playTogether(scaleAnimator, alphaAnimator)
            duration = ANIMATION_DURATION
            interpolator = EaseInterpolator(INTERPOLATOR_FACTOR)
        }
    }

    /**
     * 取消 Indicator 动画。
     */
    private fun cancelIndicatorAnimator() {
        indicatorAnimator?.let {
            // A finished animator is left as it is. A running one loses its update listeners
            // first, so no later frame writes the margin after cancel.
            if (it.isRunning) {
                it.removeAllUpdateListeners()
                it.cancel()
            }
        }
    }

    /**
     * 取消相机文字回位动画。
     */
    private fun cancelIndicatorBackAnimator() {
        indicatorToFrontAnimator?.let {
            if (it.isRunning) {
                // No listeners are added to translation animators, so removing them here clears
                // nothing that this class set.
                it.removeAllListeners()
                it.cancel()
            }
        }
    }

    /**
     * 取消相机文字平移动画。
     */
    private fun cancelForwardAnimator() {
        indicatorToTopAnimator?.let {
            if (it.isRunning) {
                it.removeAllListeners()
                it.cancel()
            }
        }
    }

    /**
     * 取消相机图标淡出动画。
     */
    private fun cancelTopFadeAnimator() {
        topCameraAnimator?.let {
            if (it.isRunning) {
                // cancel() also delivers onAnimationEnd, so removing the listeners first stops
                // VisibilityToggleListener from setting the icon GONE when a fade-out is
                // cancelled.
                it.removeAllListeners()
                it.cancel()
            }
        }
    }

    /**
     * 取消相机图标淡入动画。
     */
    private fun cancelFrontFadeAnimator() {
        frontCameraAnimator?.let {
            if (it.isRunning) {
                // Removes the VisibleOnStartListener; the scale and alpha update listeners belong
                // to the child animators and stop when the set is cancelled.
                it.removeAllListeners()
                it.cancel()
            }
        }
    }

    /**
     * 设置视图的左侧边距。
     * @param view 目标视图
     * @param margin 左侧边距
     */
    private fun setViewLeftMargin(view: View, margin: Int) {
        // Throws ClassCastException if the view's params are not ConstraintLayout.LayoutParams.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = margin
        view.layoutParams = params
    }

    /**
     * 取消所有动画。
     */
    private fun cancelAllAnimations() {
        cancelIndicatorAnimator()
        cancelFrontFadeAnimator()
        cancelTopFadeAnimator()
        cancelIndicatorBackAnimator()
        cancelForwardAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelled on detach, so no animator keeps writing to views after the layout leaves the
        // window.
        cancelAllAnimations()
    }

    /**
     * 将 dp 转换为像素。
     * @param dp 单位为 dp 的尺寸
     * @return 单位为像素的尺寸
     */
    private fun dpToPx(dp: Float): Float {
        // Uses the display density, so 6dp at density 3.0 gives 18f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    /**
     * 缩放动画更新监听器。
     * @param view 目标视图
     */
    private class ScaleUpdateListener(private val view: View) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The cast holds because createFadeScaleAnimator builds these animators with ofFloat.
            val scale = animation.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * 透明度动画更新监听器。
     * @param view 目标视图
     */
    private class AlphaUpdateListener(private val view: View) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            view.alpha = animation.animatedValue as Float
        }
    }

    /**
     * 动画开始时设置可见性的监听器。
     * @param view 目标视图
     */
    private class VisibleOnStartListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Set at start, so an icon hidden by an earlier fade-out or by the instant path is
            // shown before it grows.
            view.visibility = VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * 动画结束时设置不可见性的监听器。
     * @param view 目标视图
     */
    private class VisibilityToggleListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // Fires only when the fade-out ends normally, because the cancel helpers remove this
            // listener before cancelling.
            view.visibility = GONE
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * 摄像头切换监听器接口
     */
    interface CameraSwitchListener {
        // 切换到顶部摄像头时的回调
        fun onSwitchToTop()

        //切换到正面摄像头时的回调
        fun onSwitchToFront()
    }

    /**
     * 设置摄像头切换监听器
     */
    fun setCameraSwitchListener(listener: CameraSwitchListener) {
        // Replaces any earlier listener; only one is held at a time.
        cameraSwitchListener = listener
    }

}
