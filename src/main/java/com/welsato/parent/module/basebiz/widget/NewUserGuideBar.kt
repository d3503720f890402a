/*
 * Shows a guide bubble pinned next to an anchor view. Builder collects options and picks a parent:
 * the explicit one, else the fragment's root view, else one found by walking up from the anchor.
 * It inflates the default up/down layout or a custom one, styles its tv_msg text and hands
 * everything to the private constructor. show() adds the view to that parent, places it with
 * translationX/Y taken from the anchor's window location, and starts either the caller's start-up
 * animator or a built-in bob and fade-in; if the anchor has no size yet it waits for a layout
 * pass. hide() removes the view, drops any pending layout listener and cancels running animators,
 * while isShown keeps show() and hide() paired.
 */
package com.welsato.parent.module.basebiz.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils

/**
 * 新手引导气泡
 */
class NewUserGuideBar {

    /**
     * Only reachable through Builder.build(), which has already inflated and styled contentView;
     * the constructor just stores the options and derives isShowAtLocation and animRange.
     */
    private constructor(
        targetParent: ViewGroup,
        contentView: View,
        isCustomView: Boolean,
        anchor: View,
        anchorPoints:IntArray,
        title: CharSequence,
        direction: Direction,
        marginX: Int,
        marginY: Int,
        width: Int = 0,
        height: Int = 0,
        enableAnim: Boolean = true,
        alignX: AlignX = AlignX.MIDDLE,
        duration: Long = 800L,
        enableStartUpAnim: Boolean,
        enableDismissAnim: Boolean,
        startUpAnimator: ValueAnimator?,
        dismissAnimator: ValueAnimator?,
    ) {
        this.targetParent = targetParent
        this.contentView = contentView
        this.isCustomView = isCustomView
        this.title = title
        this.anchorView = anchor
        // Copies the first two entries into a new array, so later getLocationInWindow writes in
        // show() never touch the caller's array; an array shorter than two throws here.
        this.anchorPoints = intArrayOf(anchorPoints[0], anchorPoints[1])
        this.direction = direction
        this.marginX = marginX
        this.marginY = marginY
        this.width = width
        this.height = height
        this.enableAnim = enableAnim
        this.alignX = alignX
        this.duration = duration
        this.enableStartUpAnim = enableStartUpAnim
        this.enableDismissAnim = enableDismissAnim
        this.startUpAnimator = startUpAnimator
        this.dismissAnimator = dismissAnimator
        //锚点View有宽高说明，未在锚点View attach，使用指定位置展示
        this.isShowAtLocation = height != 0
        // Vertical travel of the bob in doTranslationAnim: 5dp as UIUtils.dp2px returns it for
        // this context.
        this.animRange = UIUtils.dp2px(targetParent.context, 5f).toFloat() // 动画幅度
    }

    /**
     * Each setter stores one option and returns the same Builder for chaining; nothing is inflated
     * until build().
     */
    class Builder {
        constructor()

        private var fragment: Fragment? = null
        private var targetParent: ViewGroup? = null
        /**
         * Must be set through content() or contentLayoutId() before build(), which reads it
         * unconditionally; otherwise the lateinit access throws.
         */
        private lateinit var content: CharSequence
        /**
         * Required: build() passes it to the bubble even when a parent is given, so an unset
         * anchor throws in build().
         */
        private lateinit var anchorView: View
        private var anchorPoints:IntArray = intArrayOf(0,0)
        private var textSizeSp: Float = 0F
        private var backgroundResId = 0
        private var defBcgTintColor: Int? = null
        private var direction = Direction.DOWN
        private var width = 0
        private var height = 0
        private var offsetX = 0
        private var offsetY = 0
        private var contentLayoutId: Int? = null
        private var enableAnim = true
        private var alignX: AlignX = AlignX.MIDDLE
        private var duration = 800L

        // 新手引导气泡
        private var enableStartUpAnimation = false
        private var enableDismissAnimation = false
        private var startUpAnimator: ValueAnimator? = null
        private var dismissAnimator: ValueAnimator? = null

        fun fragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun targetParent(targetParent: ViewGroup): Builder {
            this.targetParent = targetParent
            return this
        }

        fun content(content: CharSequence): Builder {
            this.content = content
            return this
        }

        /**
         * 使用自定义布局替代默认气泡布局
         */
        fun contentLayoutId(contentLayoutId: Int): Builder {
            this.contentLayoutId = contentLayoutId
            // A custom layout gets no text from the bar, so an empty title only satisfies the
            // lateinit content.
            this.content = ""
            return this
        }

        fun direction(direction: Direction): Builder {
            this.direction = direction
            return this
        }

        fun alignX(alignX: AlignX): Builder {
            this.alignX = alignX
            return this
        }

        fun offsetX(offsetX: Int): Builder {
            this.offsetX = offsetX
            return this
        }

        // The arrow's offset along the tip: the layouts here draw no arrow, so there is none to move.
        fun arrowOffsetX(arrowOffsetX: Int): Builder {
            return this
        }

        fun offsetY(offsetY: Int): Builder {
            this.offsetY = offsetY
            return this
        }

        fun anchorView(anchorView: View): Builder {
            this.anchorView = anchorView
            return this
        }

        /**
         * The array is not copied here; the bubble's constructor copies two entries. It is only
         * used as-is when height() is nonzero, otherwise show() overwrites the copy with the
         * anchor's window location.
         */
        fun anchorPoints(anchorPoints: IntArray): Builder {
            this.anchorPoints = anchorPoints
            return this
        }

        fun enableAnim(enabled: Boolean): Builder {
            this.enableAnim = enabled
            return this
        }

        fun width(width: Int): Builder {
            this.width = width
            return this
        }

        /**
         * A nonzero height switches the bubble to fixed-position mode: show() then uses
         * anchorPoints, width and height as given instead of measuring the anchor.
         */
        fun height(height: Int): Builder {
            this.height = height
            return this
        }

        fun textSize(sp: Float): Builder {
            this.textSizeSp = sp
            return this
        }

        fun backgroundResource(resId: Int): Builder {
            this.backgroundResId = resId
            return this
        }

        fun defBackgroundTintColor(tintColor: Int): Builder {
            this.defBcgTintColor = tintColor
            return this
        }

        fun duration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        // 新手引导气泡
        fun startUpAnimation(animation: Boolean): Builder {
            this.enableStartUpAnimation = animation
            return this
        }

        fun dismissAnimation(animation: Boolean): Builder {
            this.enableDismissAnimation = animation
            return this
        }

        /**
         * The animator is started as-is in showAtLocation() when startUpAnimation(true) is set;
         * its target and values are up to the caller.
         */
        fun startUpAnimator(animator:ValueAnimator?):Builder{
            this.startUpAnimator = animator
            return this
        }

        fun dismissAnimator(animator:ValueAnimator?):Builder{
            this.dismissAnimator = animator
            return this
        }

        fun build(): NewUserGuideBar {
            // Parent precedence: explicit targetParent, then the fragment's root view if it is a
            // ViewGroup, then the search from the anchor.
            val parent = targetParent ?: fragment?.view as? ViewGroup ?: findSuitableParent(anchorView)

            // Throws IllegalArgumentException when no parent was given and the anchor has no
            // FrameLayout ancestor.
            requireNotNull(parent) { "No suitable parent found from the given anchorView. Please provide a valid anchorView." }

            // Inflated with attachToRoot false, so the view gets the parent's layout params type
            // but is not added; showAtLocation() adds it.
            val contentView = LayoutInflater.from(parent.context).inflate(
                contentLayoutId ?: getLayoutId(direction),
                parent,
                false
            )
            // Text size, background and tint only apply to the default layouts; a custom layout is
            // used untouched.
            val isCustomView = contentLayoutId != null
            if (!isCustomView) {
                (contentView.findViewById<View>(R.id.tv_msg) as? TextView)?.let { textView ->
                    if (textSizeSp > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                    }
                    // A background resource wins over the tint color; the tint is applied only
                    // when no resource was given.
                    if (backgroundResId > 0) {
                        textView.setBackgroundResource(backgroundResId)
                    } else {
                        defBcgTintColor?.let { textView.backgroundTintList = ColorStateList.valueOf(it) }
                    }
                }
            }
            return NewUserGuideBar(
                parent,
                contentView,
                isCustomView,
                anchorView,
                anchorPoints,
                content,
                direction,
                offsetX,
                offsetY,
                width,
                height,
                enableAnim,
                alignX,
                duration,
                enableStartUpAnimation,
                enableDismissAnimation,
                startUpAnimator,
                dismissAnimator
            )
        }

        /**
         * Walks from the view up through parents that are Views. The first FrameLayout with id
         * android.R.id.content is returned at once; otherwise fallback keeps being overwritten, so
         * the outermost FrameLayout on the path is returned. A null view, or a path with no
         * FrameLayout, gives null.
         */
        private fun findSuitableParent(
            view: View?
        ): ViewGroup? {
            var current = view
            var fallback: ViewGroup? = null
            do {
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        return current
                    } else {
                        fallback = current
                    }
                }
                val parent = current?.parent
                current = if (parent is View) parent else null
            } while (current != null)
            return fallback
        }

        /**
         * UP and DOWN each have their own default bubble layout; any custom contentLayoutId
         * bypasses this.
         */
        private fun getLayoutId(direction: Direction):Int{
            return if (direction == Direction.DOWN){
                R.layout.basebiz_layout_new_user_guide_down
            }else{
                R.layout.basebiz_layout_new_user_guide_up
            }
        }
    }

    enum class Direction {
        UP,DOWN;
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // x轴对齐方式
    enum class AlignX {
        LEFT, RIGHT, MIDDLE;
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    private var targetParent: ViewGroup

    var contentView: View
    /** 是否外部View*/
    private var isCustomView: Boolean
    private var title: CharSequence
    private var direction: Direction
    private var marginX: Int
    private var marginY: Int

    /**
     * Created only by doTranslationAnim; cancelled by cancelTranslationAnim on hide() or when the
     * view detaches.
     */
    private var translationAnimator: ObjectAnimator? = null  // 平移动画
    private var alphaAnimator: ObjectAnimator? = null //透明度动画

    @JvmField
    var anchorView: View
    @JvmField
    val anchorPoints: IntArray
    /**
     * Public and mutable: show() overwrites width and height with the anchor's size unless
     * fixed-position mode is on, and showAtLocation() reads them for placement.
     */
    @JvmField
    var width: Int = 0
    @JvmField
    var height: Int = 0
    /**
     * Read at click time, so it can be set or replaced after show().
     */
    var onClickListener: View.OnClickListener? = null
    private var enableAnim = true
    private var alignX: AlignX
    private var duration = 800L //动画时间

    // 新手引导动画相关
    private var enableStartUpAnim = false // 是否开启新手引导气泡启动动画
    private var enableDismissAnim = false // 是否开启消失时的动画
    private var startUpAnimator: ValueAnimator? = null
    private var dismissAnimator: ValueAnimator? = null


    private var animRange: Float//动画幅度
    /**
     * True when the builder height was nonzero; then show() neither reads the anchor's size nor
     * its location.
     */
    private var isShowAtLocation = false

    /**
     * Guards show() and hide() so repeated calls are no-ops until the opposite one runs.
     */
    private var isShown = false

    /**
     * Held so hide() can unregister a layout listener that never saw a sized anchor.
     */
    private var pendingLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Returns this for chaining. In fixed-position mode it places the bubble at once; otherwise it
     * reads the anchor's size and window location, either now or after the first layout pass that
     * gives a nonzero size.
     */
    fun show(): NewUserGuideBar {
        if (isShown) {
            return this
        }
        isShown = true
        if (isShowAtLocation) {
            showAtLocation()
        } else {
            // Overwrites any builder width and height with the anchor's measured size, since
            // placement centres or aligns against it.
            width = anchorView.width
            height = anchorView.height
            if (height == 0) {
                // The anchor has not been laid out yet. Wait until it has both a nonzero width and
                // height; the listener stays registered until then or until hide(), so an anchor
                // that never gets a size never shows the bubble.
                anchorView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            anchorView.getLocationInWindow(anchorPoints)
                            width = anchorView.width
                            height = anchorView.height
                            if (width != 0 && height != 0) {
                                anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                pendingLayoutListener = null
                                showAtLocation()
                            }
                        }
                    }.also { pendingLayoutListener = it }
                )
            } else {
                anchorView.getLocationInWindow(anchorPoints)
                showAtLocation()
            }
        }
        return this
    }

    /**
     * Safe to call before show() or twice: only the first call after a show() does anything.
     */
    fun hide() {
        if (!isShown) {
            return
        }
        isShown = false
        pendingLayoutListener?.let { anchorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        pendingLayoutListener = null
        HLogger.tag(TAG).d("removeView")
        // Removing the view detaches it, which already runs the detach listener from
        // showAtLocation(); the explicit cancel below covers a view that was never attached, and
        // since only running animators are cancelled the second pass changes nothing.
        targetParent.removeView(contentView)
        cancelTranslationAnim()
    }

    // 新手引导气泡的消失动画
    fun dismissAnimate(){
        // Starts the caller's dismiss animator only when one was set, it is not already running
        // and dismissAnimation(true) was set; it neither removes the view nor changes isShown,
        // which stays up to hide().
        if (dismissAnimator == null){
            return
        }
        if (dismissAnimator?.isRunning == true){
            return
        }
        if (enableDismissAnim) {
            dismissAnimator?.start()
        }
    }

    private fun showAtLocation() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        contentView.layoutParams = params
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        targetParent.addView(contentView, params)
        if (!isCustomView) {
            contentView.findViewById<TextView?>(R.id.tv_msg)?.let {
                it.text = title
            }
        }
        // MeasureSpec 0 is UNSPECIFIED, so the bubble reports its natural size; it has not been
        // laid out yet right after addView, so measuredWidth and measuredHeight are needed here
        // instead of width and height.
        contentView.measure(0, 0)
        val popWidth = contentView.measuredWidth
        val popHeight = contentView.measuredHeight
        // The window location is used directly as the translation. Example with
        // anchorPoints[1]=400, height=60, marginY=10, popHeight=80: DOWN gives 400+60+10=470; UP
        // in fixed mode gives 400-80-10=310; UP otherwise gives 400-80-30-10=280.
        val y = if (direction == Direction.DOWN) {
            anchorPoints[1] + height + marginY
        } else if (isShowAtLocation) {
            anchorPoints[1] - popHeight - marginY
        } else {
            // 额外减去锚点View高度的一半
            anchorPoints[1] - popHeight - height / 2 - marginY
        }

        // Example with anchorPoints[0]=100, width=200, popWidth=120, marginX=0: MIDDLE gives
        // 100+100-60=140, LEFT gives 100, RIGHT gives 100+200-120=180, so the bubble's right edge
        // meets the anchor's.
        val x = when (alignX) {
            AlignX.MIDDLE -> { // 居中对齐
                anchorPoints[0] + width / 2 - popWidth / 2 + marginX
            }

            AlignX.LEFT -> {
                anchorPoints[0] + marginX
            }

            AlignX.RIGHT -> {
                anchorPoints[0] + width - popWidth + marginX
            }
        }

        contentView.translationX = x.toFloat()
        contentView.translationY = y.toFloat()

        // 新手引导气泡开启启动动画
        if (enableStartUpAnim){
            // The start-up animator replaces the built-in bob and fade even when enableAnim is
            // true.
            startUpAnimator?.start()
        }else{
            // 普通气泡
            if (enableAnim) {
                doTranslationAnim(y.toFloat())
            }
        }

        // Cancels animations whenever the bubble leaves the window, including through hide(), so
        // no animator stays running on a removed view.
        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                cancelTranslationAnim()
            }
        })
        // Delegates to onClickListener at click time, so a listener set after show() still
        // receives clicks.
        contentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onClickListener?.onClick(view)
            }
        })
    }

    // view平移动画
    private fun doTranslationAnim(y: Float) {
        // 设置平移动画
        val startY: Float
        val endY: Float
        // The bob always moves between the resting position and a point animRange lower: DOWN
        // starts at y and dips to y+animRange, while UP starts animRange above y and settles on y.
        // With y=470 and animRange=10, DOWN runs 470↔480; with y=280, UP runs 270↔280.
        if (direction == Direction.DOWN) {
            startY = y
            endY = y + animRange
        } else {
            startY = y - animRange
            endY = y
        }

        // Runs forever, reversing each cycle, until cancelTranslationAnim() stops it.
        translationAnimator = ObjectAnimator.ofFloat(contentView, "translationY", startY, endY).apply {
            this.duration = this@NewUserGuideBar.duration // 动画时长
            this.repeatCount = ObjectAnimator.INFINITE // 无限重复
            this.repeatMode = ObjectAnimator.REVERSE // 反向动画
            start() // 启动动画
        }

        // The fade from half to full opacity plays once over the same duration; it is not
        // repeated.
        alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0.5f, 1f).apply {
            this.duration = this@NewUserGuideBar.duration // 动画时长
            start() // 启动动画
        }
    }

    /**
     * Only running animators are cancelled, and except for the start-up animator their listeners
     * are dropped first so cancel callbacks do not fire into stale code.
     */
    private fun cancelTranslationAnim() {
        translationAnimator?.run {
            takeIf { it.isRunning }?.apply {
                this.removeAllListeners()
                this.removeAllUpdateListeners()
                this.cancel()
            }
        }

        alphaAnimator?.run {
            takeIf { it.isRunning }?.apply {
                this.removeAllUpdateListeners()
                this.removeAllListeners()
                this.cancel()
            }
        }

        // 新手引导气泡基础动画
        startUpAnimator?.run {
            takeIf { it.isRunning }?.apply {
                this.cancel()
            }
        }

        dismissAnimator?.run {
            takeIf { it.isRunning }?.apply {
                this.removeAllUpdateListeners()
                this.removeAllListeners()
                this.cancel()
            }
        }
    }

    companion object {
        private const val TAG = "Guide_TAG"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Entry point for callers; each call returns a fresh Builder with default options.
         */
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
