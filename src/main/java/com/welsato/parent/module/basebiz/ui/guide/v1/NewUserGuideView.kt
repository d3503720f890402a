/*
 * Draws a dim mask over the whole window, with a hole cut around a target view, and steps through
 * a list of guide pages. show() waits on the first target's message queue and then attaches the
 * view to the window's decor FrameLayout. layoutCurrentPage then computes the target bounds, the
 * padded highlight rect and a decorator. It also rebuilds the child views and records the page as
 * shown. The next button moves pageIndex forward until the last page, and the click after that
 * calls dismiss, which detaches the view and fires the hide listener.
 */
package com.welsato.parent.module.basebiz.ui.guide.v1

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ui.guide.GuideUtils
import com.welsato.parent.module.commonui.uibase.util.PaintUtils
import com.welsato.parent.module.commonui.uibase.util.UIUtils

import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The constructor is private, so instances come only from Builder. pageIndex, the target fields
 * and highlightRect are mutable state written by layoutCurrentPage and read by onDraw and
 * onTouchEvent.
 */
class NewUserGuideView private constructor(
    context: Context,
    private val highlightPadding: Float,
    private val guidePages: List<GuidePage>,
    private val showListener: ((GuidePage) -> Unit)?,
    private val hideListener: (() -> Unit)?,
    private val shape: Shape,
    private val layoutHandler: GuideLayoutHandler?,
    private val dismissOnTouch: Boolean,
    private val passThroughOutside: Boolean,
    private val cornerRadius: Float,
    private val passThroughInside: Boolean,
    @JvmField val window: Window?
) : FrameLayout(context) {

    /**
     * Index into guidePages of the page on screen. It starts at 0 and only grows, through
     * showNextPage.
     */
    private var pageIndex = 0
    /**
     * Keeps show() from attaching the view twice. dismiss resets it.
     */
    private var showing = false
    private var targetWidth = 0
    private var targetHeight = 0
    /**
     * Assigned in updateTargetBounds before any add method reads it. Reading it earlier throws,
     * because it is lateinit.
     */
    private lateinit var pageDecorator: GuidePageDecorator
    // Semi-transparent mask color
    private var maskColor = Color.parseColor("#b4000000")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Target position in the window
    private val windowLocation = IntArray(2)
    /**
     * Target center in window coordinates, taken from windowLocation plus half the target size.
     */
    private val centerLocation = IntArray(2)
    /**
     * Padded target bounds. They are used both to draw the hole and to hit-test touches.
     */
    private val highlightRect = RectF()

    init {
        // Clears the highlighted area out of the mask
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // The CLEAR xfermode needs a software layer to cut through the mask
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default, and without this call the mask would never be
        // painted.
        setWillNotDraw(false)
    }

    private fun addDecoratorImage() {
        // The decorator supplies the params, so the image placement follows where the target sits.
        val params = pageDecorator.decoratorLayoutParams()
        val imageView = ImageView(context)
        imageView.setImageResource(pageDecorator.decoratorImageRes())
        addView(imageView, params)
    }

    private fun addNextButton() {
        val params = pageDecorator.buttonLayoutParams()
        val button = Button(context)
        button.text =
            if (pageIndex == guidePages.size - 1) {
                button.context.getString(R.string.basebiz_new_user_guide_finish_button_text)
            } else {
                button.context.getString(R.string.basebiz_new_user_guide_next_button_text)
            }
        button.textSize = 16f
        button.typeface = Typeface.DEFAULT_BOLD
        button.setPadding(
            dpToPx(25f),
            dpToPx(6f),
            dpToPx(25f),
            dpToPx(6f)
        )
        button.background = ContextCompat.getDrawable(
            button.context,
            R.drawable.basebiz_new_user_guide_button_bg
        )
        button.setTextColor(
            ContextCompat.getColor(button.context, R.color.white)
        )
        button.setOnClickListener {
            showNextPage()
        }
        addView(button, params)
    }

    private fun dpToPx(dp: Float): Int {
        // Example: 25dp at density 2 gives 50px. The result is truncated to Int.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    private fun addPageImage() {
        val params = pageDecorator.pageImageLayoutParams()
        val imageView = ImageView(context)
        // Reads the current page, so this must run after pageIndex has been updated.
        val guidePage = guidePages[pageIndex]
        imageView.setImageResource(guidePage.imageResId())
        addView(imageView, params)
    }

    /**
     * With three pages, clicks move the index from 0 to 1 to 2, and the next click dismisses.
     */
    fun showNextPage() {
        if (pageIndex < guidePages.size - 1) {
            pageIndex++
            layoutCurrentPage()
        } else {
            dismiss()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        HLogger.tag("NewUserGuideView_v1").d {
            "NewUserGuideView onDraw"
        }
        // The mask is filled first and the CLEAR paint then punches the highlight out of it.
        // Reversing the order would paint over the hole.
        canvas.drawColor(maskColor)
        drawHighlight(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any touch removes the view when this is set, and the event is still answered below.
        if (dismissOnTouch) {
            dismiss()
        }
        // Returning true consumes the event. Otherwise the default View handling decides. By
        // default, inside touches go to that handling and outside ones are consumed.
        return if (isInsideHighlight(event.x, event.y)) {
            if (passThroughInside) { super.onTouchEvent(event) } else true
        } else {
            if (passThroughOutside) { super.onTouchEvent(event) } else { true }
        }
    }

    private fun isInsideHighlight(x: Float, y: Float): Boolean {
        // The circle test uses half the rect width as its radius. Every other shape tests the rect
        // itself.
        return when (shape) {
            Shape.CIRCLE -> {
                PaintUtils.pointInCircle(
                    x, y,
                    highlightRect.centerX(),
                    highlightRect.centerY(),
                    highlightRect.width() / 2
                )
            }
            else -> {
                highlightRect.contains(x, y)
            }
        }
    }

    private fun drawHighlight(canvas: Canvas) {
        when (shape) {
            Shape.RECT -> {
                canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, paint)
            }
            Shape.CIRCLE -> {
                // The circle encloses the whole target rectangle
                val a = abs(highlightRect.right - highlightRect.left).toDouble()
                val b = abs(highlightRect.bottom - highlightRect.top).toDouble()
                // The radius is half the rect diagonal. Example: 88 by 48 gives sqrt(7744 + 2304)
                // / 2, about 50.1.
                val radius = sqrt(a*a + b*b).toFloat() / 2
                canvas.drawCircle(highlightRect.centerX(), highlightRect.centerY(), radius, paint)
            }
            else -> { }
        }
    }

    fun show() {
        // Does nothing if already showing, or if the builder filtered out every page.
        if (showing || guidePages.isEmpty()) {
            return
        }
        showing = true
        // Posting to the first target defers the work until that target has been laid out, so its
        // size and location are set.
        guidePages[pageIndex].targetView().post {
            // An explicit window wins, and the context's Activity window is the fallback. If no
            // FrameLayout decor view is found, nothing is attached, but the page is still laid
            // out.
            val win = this.window ?: (context as? Activity)?.window
            val decorView = win?.decorView as? FrameLayout
            decorView?.addView(this)
            layoutCurrentPage()
        }
    }

    fun dismiss() {
        val parent = this.parent
        // The view is removed only when attached. The hide listener fires on every call while
        // pages exist, repeated calls included.
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
        showing = false
        if (guidePages.isNotEmpty()) {
            hideListener?.invoke()
        }
    }

    private fun layoutCurrentPage() {
        // Order matters: bounds and decorator come first, then the highlight rect, because the
        // handler and the decorator views depend on both. Old children are removed so each page
        // starts empty.
        updateTargetBounds()
        updateHighlightRect()
        removeAllViews()
        // A custom handler replaces the default decorator image, page image and button entirely.
        layoutHandler?.let { handler ->
            handler.layout(this, highlightRect)
        } ?: run {
            addDecoratorImage()
            addPageImage()
            addNextButton()
        }
        val currentPage = guidePages[pageIndex]
        // Remember the page as shown so it is not shown again
        GuideUtils.markShown(currentPage.pageId())
        // The listener receives the page after its views have been added.
        showListener?.invoke(currentPage)
    }

    private fun updateTargetBounds() {
        val page = guidePages[pageIndex]
        // A target rect whose center is zero on either axis is treated as unset. In that case the
        // target view's size and window location are used instead.
        if (page.targetRect().centerX() == 0f || page.targetRect().centerY() == 0f) {
            targetWidth = page.targetView().width
            targetHeight = page.targetView().height
            page.targetView().getLocationInWindow(windowLocation)
            centerLocation[0] = windowLocation[0] + targetWidth / 2
            centerLocation[1] = windowLocation[1] + targetHeight / 2
        } else {
            val rect = page.targetRect()
            // Coordinates are truncated to Int before subtracting, so fractional edges are lost.
            targetWidth = rect.right.toInt() - rect.left.toInt()
            targetHeight = rect.bottom.toInt() - rect.top.toInt()
            windowLocation[0] = (rect.left).toInt()
            windowLocation[1] = (rect.top).toInt()
            centerLocation[0] = windowLocation[0] + targetWidth / 2
            centerLocation[1] = windowLocation[1] + targetHeight / 2
        }
        // The decorator is rebuilt for each page from the new location and size.
        pageDecorator = getGuidePageDecorator()
    }

    private fun updateHighlightRect() {
        // Example: a target at (100, 200) sized 80 by 40 with padding 4 has center y 220 and gives
        // a rect from (96, 196) to (184, 244).
        highlightRect.left = windowLocation[0] - highlightPadding
        highlightRect.top = centerLocation[1]- targetHeight/2f - highlightPadding
        highlightRect.right = windowLocation[0] + targetWidth + highlightPadding
        highlightRect.bottom = (centerLocation[1] + targetHeight/2f + highlightPadding)
    }

    /**
     * Creates the page decorator for the target's position on screen.
     */
    private fun getGuidePageDecorator(): GuidePageDecorator {
        return GuidePageDecoratorFactory.create(windowLocation, targetWidth, targetHeight, highlightPadding)
    }

    // Highlight shape
    enum class Shape {
        RECT,
        CIRCLE,
    }

    enum class Direction {
        LEFT_BOTTOM, RIGHT_BOTTOM, TOP, LEFT_TOP, RIGHT_TOP, BOTTOM
    }

    class Builder {
        private lateinit var context: Context
        private var showListener: ((GuidePage) -> Unit)? = null
        private var hideListener: (() -> Unit)? = null
        /**
         * Added on every side of the target, in the same pixel units as the window coordinates.
         */
        private var padding = 4.0f
        private val pages: MutableList<GuidePage> = mutableListOf()
        private var shape = Shape.RECT
        private var layoutHandler: GuideLayoutHandler? = null
        private var dismissOnTouch = false
        private var passThroughOutside = false
        /**
         * Computed from 8dp through the app context. Only the RECT shape uses it.
         */
        private var cornerRadius = UIUtils.dp2px(NCAppContext.getAppContext(), 8f)
        /**
         * By default, touches inside the highlight go to the default View handling.
         */
        private var passThroughInside = true
        private var window: Window? = null

        fun setContext(context: Context): Builder {
            // build() reads this lateinit field, so setContext must be called first or build
            // throws.
            this.context = context
            return this
        }
        fun setShowListener(showListener: ((GuidePage) -> Unit)): Builder {
            this.showListener = showListener
            return this
        }
        fun setHideListener(hideListener: () -> Unit): Builder {
            this.hideListener = hideListener
            return this
        }
        fun setPadding(padding: Float): Builder {
            this.padding = padding
            return this
        }
        fun addPage(guidePage: GuidePage): Builder {
            // Pages the user has already seen are skipped
            if (GuideUtils.isShown(guidePage.pageId())) {
                return this
            }
            // Pages keep the order in which they were added, and that order is the order they are
            // shown.
            pages.add(guidePage)
            return this
        }
        fun setDismissOnTouch(dismissOnTouch: Boolean): Builder {
            this.dismissOnTouch = dismissOnTouch
            return this
        }
        fun setPassThroughOutside(passThroughOutside: Boolean): Builder {
            this.passThroughOutside = passThroughOutside
            return this
        }
        fun build(): NewUserGuideView {
            return NewUserGuideView(
                context, padding, pages, showListener, hideListener,
                shape, layoutHandler, dismissOnTouch, passThroughOutside, cornerRadius, passThroughInside,
                window
            )
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            // Each call returns a fresh Builder holding the defaults.
            return Builder()
        }
    }
}
