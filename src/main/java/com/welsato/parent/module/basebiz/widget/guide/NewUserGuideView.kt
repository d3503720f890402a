/*
 * Draws a translucent full-window overlay with a transparent cut-out around one target view per
 * guide page, and walks the user through the pages one by one. A Builder collects settings and
 * keeps only pages whose label is not yet recorded as shown. show() waits for the first target
 * view to lay out, then attaches the overlay to a window's decor view. Each page computes the
 * target bounds, the padded highlight rectangle and a GuidePageDecorator, then rebuilds the child
 * views. Touch handling uses the same highlight rectangle to choose between consuming events and
 * letting them reach views underneath.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.store.HSharedPreferences
import com.welsato.uikit.widget.b.a_2

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Overlay that highlights target views to guide new users
 */
class NewUserGuideView private constructor(
    context: Context,
    private val highlightPadding: Float,
    private val guidePages: List<GuidePage>,
    private val showListener: ((GuidePage) -> Unit)?,
    private val hideListener: (() -> Unit)?,
    private val shape: Shape,
    private val guidePageItemAdder: GuidePageItemAdder?,
    private val touchHide: Boolean,
    private val onlyTouchThroughHighlight: Boolean,
    private val cornerRadius: Float,// Only meaningful if shape is Shape.RECT
    private val canHighlightClickable: Boolean,
    @JvmField val targetWindow: Window? = null
) :
    FrameLayout(context) {

    companion object {
        @JvmStatic
        fun isGuideShown(label: String): Boolean {
            // Reads the flag stored under label in the new_user_guide_sp store, with false as the
            // default, so a label never recorded counts as not shown.
            return HSharedPreferences("new_user_guide_sp").getValue(label, false)
        }

        @JvmStatic
        fun setGuideShown(label: String) {
            // Called from showGuidePage as soon as a page is displayed, so later Builders drop
            // that page in addGuidePage.
            HSharedPreferences("new_user_guide_sp").putValue(label, true)
        }

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    enum class Shape {
        RECT,
        CIRCLE
    }

    enum class Direction {
        LEFT_BOTTOM,
        RIGHT_BOTTOM,
        TOP,
        LEFT_TOP,
        RIGHT_TOP,
        BOTTOM
    }

    class Builder {
        private lateinit var context: Context
        /**
         * Padding in pixels added on every side of the target bounds to form the highlight
         * rectangle.
         */
        private var highlightPadding: Float = 4f
        private val guidePages = mutableListOf<GuidePage>()
        private var showListener: ((GuidePage) -> Unit)? = null
        private var hideListener: (() -> Unit)? = null
        private var shape: Shape = Shape.RECT
        private var mGuidePageItemAdder: GuidePageItemAdder? = null
        private var touchHide: Boolean = false
        private var onlyTouchThroughHighlight: Boolean = false
        /**
         * Defaults to 8dp in system display metrics, truncated to whole pixels before becoming a
         * Float again.
         */
        private var cornerRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt().toFloat() // Only meaningful if shape is Shape.RECT
        private var canHighlightClickable: Boolean = true
        private var targetWindow: Window? = null

        fun context(context: Context): Builder {
            // Must be called before build(): context is lateinit, so building without it throws
            // UninitializedPropertyAccessException.
            this.context = context
            return this
        }

        fun targetWindow(targetWindow: Window?): Builder {
            this.targetWindow = targetWindow
            return this
        }

        fun showListener(showListener: (GuidePage) -> Unit): Builder {
            this.showListener = showListener
            return this
        }

        fun hideListener(hideListener: () -> Unit): Builder {
            this.hideListener = hideListener
            return this
        }

        fun highlightPadding(highlightPadding: Float): Builder {
            this.highlightPadding = highlightPadding
            return this
        }

        fun addGuidePage(guidePage: GuidePage): Builder {
            // Pages already marked shown are dropped here, so if every label was seen the built
            // view has no pages and show() returns at once.
            if (isGuideShown(guidePage.label)) {
                return this
            }
            this.guidePages.add(guidePage)
            return this
        }

        fun touchHide(touchHide: Boolean): Builder {
            this.touchHide = touchHide
            return this
        }

        fun touchThroughHighlight(touchThrough: Boolean): Builder {
            // When true, touches outside the highlight are consumed and blocked, and only the
            // highlight area can pass events on.
            this.onlyTouchThroughHighlight = touchThrough
            return this
        }

        fun canHighlightClickable(clickable: Boolean): Builder {
            this.canHighlightClickable = clickable
            return this
        }

        /**
         * Replaces the default line icon, tip image and button with whatever the adder places on
         * this view for the highlight rectangle.
         */
        fun guidePageDrawer(guidePageItemAdder: GuidePageItemAdder): Builder {
            this.mGuidePageItemAdder = guidePageItemAdder
            return this
        }

        fun shape(shape: Shape): Builder {
            this.shape = shape
            return this
        }

        // Only meaningful if shape is Shape.RECT
        fun rectCornerRadius(cornerRadius: Float): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        fun build(): NewUserGuideView {
            return NewUserGuideView(
                context = context,
                highlightPadding = highlightPadding,
                guidePages = guidePages,
                showListener = showListener,
                hideListener = hideListener,
                shape = shape,
                touchHide = touchHide,
                onlyTouchThroughHighlight = onlyTouchThroughHighlight,
                cornerRadius = cornerRadius,
                guidePageItemAdder = mGuidePageItemAdder,
                canHighlightClickable = canHighlightClickable,
                targetWindow = targetWindow,
            )
        }
    }

    /**
     * Assigned in initTargetViewInfo, which showGuidePage calls before any add method reads it.
     */
    private lateinit var pageDecorator: GuidePageDecorator
    /**
     * Not reset by hide(), so calling show() again resumes at the current page rather than the
     * first.
     */
    private var pageIndex = 0
    private var bgColor = Color.parseColor("#b4000000")
    private var circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var targetViewWidth = 0
    private var targetViewHeight = 0
    private var targetViewLocation = IntArray(2)
    private var targetViewCenter = IntArray(2)
    private var highlightRectF = RectF()
    private var isShowing = false

    init {
        // CLEAR erases the dimmed pixels under the highlight shape. The software layer gives the
        // view its own bitmap, so the cleared area turns transparent instead of black.
        // setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default.
        circlePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
    }

    /**
     * Truncates toward zero, so 2.7 pixels becomes 2.
     */
    private fun dp2px(dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            resources.displayMetrics
        ).toInt()
    }

    private fun addLineIcon() {
        val lineIconLayoutParams = pageDecorator.getLineIconLayoutParams()
        val imageView = ImageView(context)
        imageView.setImageResource(pageDecorator.getLineIconResId())
        addView(imageView, lineIconLayoutParams)
    }

    private fun addButtonView() {
        val buttonViewLayoutParams = pageDecorator.getButtonViewLayoutParams()
        val button = Button(context)
        // On the last page the button reads as a finish button, and clicking it then hides the
        // overlay through showNextOrHide.
        button.text = if (pageIndex == guidePages.size - 1) {
            button.context.getString(R.string.basebiz_new_user_guide_finish_button_text)
        } else {
            button.context.getString(R.string.basebiz_new_user_guide_next_button_text)
        }
        button.textSize = 16f
        button.typeface = Typeface.DEFAULT_BOLD
        button.setPadding(dp2px(25f), dp2px(6f), dp2px(25f), dp2px(6f))
        button.background = ContextCompat.getDrawable(
            button.context,
            R.drawable.basebiz_new_user_guide_button_bg
        )
        button.setTextColor(ContextCompat.getColor(button.context, R.color.white))

        button.setOnClickListener {
            showNextOrHide()
        }
        addView(button, buttonViewLayoutParams)
    }

    fun showNextOrHide() {
        // Advancing re-runs showGuidePage, which replaces the previous page's child views and
        // recomputes the highlight for the new target.
        if (pageIndex < guidePages.size - 1) {
            pageIndex++
            showGuidePage()
        } else {
            hide()
        }
    }

    private fun addTipView() {
        val tipViewLayoutParams = pageDecorator.getTipViewLayoutParams()
        val imageView = ImageView(context)
        imageView.setImageResource(guidePages[pageIndex].tipTextResId)
        addView(imageView, tipViewLayoutParams)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        HLogger.tag("module-biz").d { "NewUserGuideView onDraw" }
        // Dims the whole view first; drawHighlight then clears the highlight shape out of that
        // dimmed layer.
        canvas.drawColor(bgColor)
        drawHighlight(canvas)
    }

    private fun pointInHighlight(x: Float, y: Float): Boolean {
        return when (shape) {
            Shape.CIRCLE -> a_2.a(
                x,
                y,
                highlightRectF.centerX(),
                highlightRectF.centerY(),
                sqrt(highlightRectF.width().toDouble().pow(2.0) + highlightRectF.height().toDouble().pow(2.0)).div(2).toFloat()
            )
            else -> {
                highlightRectF.contains(x, y)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Hides on any touch event, including a first down, but still goes on to compute the
        // return value below.
        if (touchHide) {
            this.hide()
        }

        val res =
            if (pointInHighlight(event.x, event.y)) {
                if (canHighlightClickable) {
                    // super.onTouchEvent does not consume the event unless this layout was made
                    // clickable, so the window can pass it to views beneath the overlay.
                    super.onTouchEvent(event)
                } else {
                    true
                }
            } else {
                if (!onlyTouchThroughHighlight) {
                    super.onTouchEvent(event)
                } else {
                    true
                }
            }
        return res
    }

    private fun drawHighlight(canvas: Canvas) {
        when (shape) {
            Shape.RECT -> {
                canvas.drawRoundRect(
                    highlightRectF,
                    cornerRadius,
                    cornerRadius,
                    circlePaint
                )
            }
            Shape.CIRCLE -> {
                // Despite the name this is a radius, half the diagonal, so the circle passes
                // through the rectangle's corners. For a 60 by 80 rectangle it is 50.
                val diameter =
                    sqrt(
                        (abs(highlightRectF.right - highlightRectF.left)
                            .toDouble()
                            .pow(2.0) + abs(
                            highlightRectF.bottom - highlightRectF.top
                        ).toDouble().pow(2.0))
                    ).div(2).toFloat()
                canvas.drawCircle(
                    highlightRectF.centerX(),
                    highlightRectF.centerY(),
                    diameter,
                    circlePaint
                )
            }
        }
    }

    fun show() {
        // Guards against adding the overlay to the window twice, and against indexing into an
        // empty page list.
        if (isShowing || guidePages.isEmpty()) {
            return
        }
        isShowing = true
        // Posting to the target view delays the work until after layout, so its width, height and
        // window location are measured.
        guidePages[pageIndex].targetView.post(object : Runnable {
            override fun run() {
                // Uses targetWindow when given, otherwise the window of an Activity context. If
                // neither yields a FrameLayout decor view, the overlay is not attached, yet the
                // page is still set up and marked shown.
                val decorView = (targetWindow ?: (context as? Activity)?.window)?.decorView
                (decorView as? FrameLayout)?.addView(this@NewUserGuideView)

                showGuidePage()
            }
        })
    }

    private fun showGuidePage() {
        // Order matters: the highlight rectangle reads the target fields, and the add methods read
        // pageDecorator, both set by initTargetViewInfo.
        initTargetViewInfo()
        initHighlightRectF()
        removeAllViews()
        if (guidePageItemAdder != null) {
            guidePageItemAdder.addItem(this, highlightRectF)
        } else {
            addLineIcon()
            addTipView()
            addButtonView()
        }
        val page = guidePages[pageIndex]
        setGuideShown(page.label)
        showListener?.invoke(page)
    }

    private fun initTargetViewInfo() {
        val page = guidePages[pageIndex]
        // Prefer to use the custom rectangular frame of the target view
        if (page.targetViewRectF.centerX() != 0f && page.targetViewRectF.centerY() != 0f) {
            targetViewWidth =
                page.targetViewRectF.right.toInt() - page.targetViewRectF.left.toInt()
            targetViewHeight =
                page.targetViewRectF.bottom.toInt() - page.targetViewRectF.top.toInt()
            targetViewLocation[0] = page.targetViewRectF.left.toInt()
            targetViewLocation[1] = page.targetViewRectF.top.toInt()
            targetViewCenter[0] = targetViewLocation[0] + targetViewWidth / 2
            targetViewCenter[1] = targetViewLocation[1] + targetViewHeight / 2
        } else {
            targetViewWidth = page.targetView.width
            targetViewHeight = page.targetView.height
            // Window coordinates match the decor view the overlay is added to, so the highlight
            // lines up without further offset.
            page.targetView.getLocationInWindow(targetViewLocation)
            targetViewCenter[0] = targetViewLocation[0] + targetViewWidth / 2
            targetViewCenter[1] = targetViewLocation[1] + targetViewHeight / 2
        }
        pageDecorator = getGuidePageDecorator()
    }

    private fun initHighlightRectF() {
        highlightRectF.also {
            it.left = targetViewLocation[0] - highlightPadding
            // Vertical edges are derived from the integer center. Location (10, 20), size 100 by
            // 40 and padding 4 give center (60, 40) and a rectangle of 6, 16, 114, 64. With an odd
            // height the half-pixel rounding shifts the edges by 0.5.
            it.top = targetViewCenter[1] - targetViewHeight / 2f - highlightPadding
            it.right = targetViewLocation[0] + targetViewWidth.toFloat() + highlightPadding
            it.bottom = targetViewCenter[1] + targetViewHeight / 2f + highlightPadding
        }
    }

    private fun getGuidePageDecorator(): GuidePageDecorator {
        // The decorator is derived from the unpadded target location and size plus the padding, so
        // custom child placement follows the same geometry as the highlight.
        return GuidePageDecoratorFactory.create(
            targetViewLocation,
            targetViewWidth,
            targetViewHeight,
            highlightPadding
        )
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
        isShowing = false
        if (guidePages.isNotEmpty()) {
            hideListener?.invoke()
        }
    }
}
