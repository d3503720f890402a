/*
 * Renders and edits a math answer as a tree of command items under one NestedCommandGroup. Input
 * arrives from the soft keyboard, from custom key codes and from LaTeX strings, and the view
 * reports content, cursor boundaries and completion through callbacks. Each edit goes through
 * insertText or handleKeyCode into the root group; refresh then re-measures the content, rescales
 * it in the AUTO font modes, places it by gravity, fires the callbacks, redraws and scrolls the
 * cursor into view. Measuring reads the width and height hints that updateViewSize keeps, and
 * every scroll, drag and fling is clamped to the content range. While the view is editable, a
 * ValueAnimator blinks the cursor; it is cancelled on detach and restarted on attach.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Scroller

import androidx.annotation.ColorInt

import com.bytedance.em.lib.answer.keyboard.R
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.command.TextCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.FractionCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.NestedCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.NestedCommandGroup
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.SuperscriptCommand
import com.ss.android.common.lib.AppLogNewUtils

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Kotlin runs property initializers and the init block in declaration order, so setAttrs runs
 * before gestureListener, gestureDetector and blinkFrame are assigned. Any code reached from
 * setAttrs that reads a member declared below the init block would find it unassigned.
 */
class AnswerInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * 清空内容时的回调
     */
    var clearHandler: (() -> Unit)? = null

    /**
     * 输入是否完成的回调
     */
    var onInputReadyCallback: ((Boolean) -> Unit)? = null

    /**
     * 光标达到边界时的回调，比如输入框为空，光标无法前移，无法后移，比如在多个数值之间切换。
     */
    var onCursorHitBoundaryCallback: ((cannotMoveLeft: Boolean, cannotMoveRight: Boolean) -> Unit)? = null

    /**
     * LaTex 输入回调
     */
    var onInputCallback: ((latexString: String) -> Unit)? = null

    /**
     * debug 埋点输出事件
     */
    var debugOutputHandler: ((outputInfo: String) -> Unit)? = null

    /**
     * Consulted before text or a key press from the input method is applied; the view's own
     * handling is skipped only when it returns true, so a null interceptor lets everything
     * through. Text sent through inputText, insertText or sendKeyCode bypasses it.
     */
    var onInputInterceptor: InputInterceptor? = null

    /**
     * 是否可编辑输入
     */
    var editable: Boolean = true
        set(value) {
            // Assigning runs updateFocusState, which also resets viewMaxWidth and so triggers
            // updateViewSize.
            field = value
            /**
             * 更新 focus 状态
             */
            updateFocusState()
        }

    /**
     * Only the horizontal bits are read, in layoutContent; vertical placement ignores this value
     * and centers whenever there is spare height.
     */
    var gravity: Int = Gravity.START or Gravity.TOP

    /**
     * 文字颜色
     */
    var textColor: Int = Color.BLACK

    /**
     * View 设定的最大的宽度限制
     */
    var viewMaxWidth: Int = if (editable) {
        // editable's initializer is above this one and is still true here, so the start value is
        // the screen width; updateFocusState replaces it whenever editable is assigned.
        context.getScreenWidth()
    } else {
        Int.MAX_VALUE
    }
        set(value) {
            // Each change re-runs updateViewSize, so the hints, the font scale and the layout
            // request follow the new limit.
            field = value
            updateViewSize()
        }

    /**
     * View设定的最大的高度限制
     */
    var viewMaxHeight: Int = Int.MAX_VALUE
        set(value) {
            // The height cap feeds exceedsMaxSize, canGrowFont and the height hint, just as
            // viewMaxWidth does for width.
            field = value
            updateViewSize()
        }

    /**
     * root view 初始高度
     */
    private val defaultMinHeight = context.dpToPx(40).toInt()

    /**
     * root view 初始宽度
     */
    private val defaultMinWidth = context.dpToPx(20).toInt()

    /**
     * 记录 viewstate 上所设置的宽度
     */
    private var measuredWidthHint = defaultMinWidth

    /**
     * 记录 viewstate 上所设置的高度
     */
    private var measuredHeightHint = defaultMinHeight

    /**
     * 光标
     */
    private var blinkAnimator: ValueAnimator? = null
    /**
     * Its bounds are rewritten from the root's cursor rectangle in every onDraw, and its alpha is
     * toggled by the blink animator.
     */
    private val cursor = SolidColorDrawable()

    /**
     * 根 view 节点
     */
    private val root = NestedCommandGroup(this)

    /**
     * Used only for flings; computeScroll polls it each frame and applies the position through the
     * clamped scrollTo.
     */
    private val scroller = Scroller(context)

    /**
     * Margin kept between the cursor and the left or right edge when scrolling. It is also added
     * once more to the horizontal scroll range, so the end of the content can scroll clear of the
     * edge.
     */
    private val horizontalPadding = context.dpToPx(10).toInt()
    /**
     * The same margin for the top and bottom edges in scrollToCursor.
     */
    private val verticalPadding = context.dpToPx(5).toInt()

    /**
     * matches requires the whole text to match, so only a single supplementary code point, or a
     * single character from U+2600 to U+2B55, counts as emoji; longer text never matches, even if
     * it is made only of such characters.
     */
    private val emojiPattern = "[^\\u0000-\\uFFFF]|[\\u2600-\\u2B55]".toRegex()

    /**
     * AutoSize 模式
     */
    var fontSizeMode = FontSizeMode.DEFAULT

    /**
     * The view's own size unit, with 24 as the reference. Setting 36 gives textScale 1.5, which is
     * applied to the root at once and also kept as the ceiling that growFont may climb back to.
     */
    var textSize: Int = 24
        set(value) {
            field = value
            textScale = value.toFloat() / 24
            root.setScale(textScale)
            updateViewSize()
        }

    /**
     * 24sp in pixels; the text_size attribute is divided by this, so 36sp in XML gives a scale of
     * 1.5.
     */
    internal val standTextSize
        get() = context.spToPx(24)

    /**
     * Target scale for the root. shrinkFont may lower the root's own scale below it, but growFont
     * caps every step at this value.
     */
    private var textScale = 1.0f
        set(value) {
            field = value
        }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        setAttrs(context, attrs)
    }

    /**
     * Reads the XML attributes when present, then falls back to minimums of 40dp high and 20dp
     * wide. The measure hints are seeded from those minimums, so an empty view measures at its
     * minimum size before any content exists.
     */
    private fun setAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AnswerInputView, 0, 0)
            // Assigning editable here already runs updateFocusState; the call at the end repeats
            // it for views built without attributes.
            editable = a.getBoolean(R.styleable.AnswerInputView_can_editable, true)
            val cursorColor = a.getColor(R.styleable.AnswerInputView_cursor_color, Color.BLUE)
            textColor = a.getColor(R.styleable.AnswerInputView_text_color, textColor)
            val standSize = standTextSize.roundToInt()
            // The scale is the ratio of the attribute's pixel size to 24sp, and it is 1 when the
            // attribute is absent, because the default is that same rounded size.
            textScale = a.getDimensionPixelSize(R.styleable.AnswerInputView_text_size, standSize).toFloat() / standSize
            root.setScale(textScale)
            cursor.paint.color = cursorColor
            gravity = a.getInt(R.styleable.AnswerInputView_android_gravity, gravity)
            a.recycle()
        }

        if (minimumHeight == 0) {
            minimumHeight = defaultMinHeight
        }
        if (minimumWidth == 0) {
            minimumWidth = defaultMinWidth
        }

        measuredWidthHint = minimumWidth
        measuredHeightHint = minimumHeight

        updateFocusState()
    }

    /**
     * 根据可编辑状态，更新参数
     */
    private fun updateFocusState() {
        if (editable) {
            if (!cursor.isHighlighted) {
                startBlinking()
            }
            viewMaxWidth = context.getScreenWidth()
        } else {
            viewMaxWidth = Int.MAX_VALUE
        }
        isFocusableInTouchMode = editable
        isFocusable = editable
    }

    fun setMaxHeight(maxHeight: Int) {
        viewMaxHeight = maxHeight
    }

    fun setCursorColor(@ColorInt cursorColor: Int) {
        cursor.paint.color = cursorColor
    }

    /**
     * The root group's current command, which is always a top-level item; nested positions are
     * reached through findDeepAnswerItem.
     */
    var currentAnswerItem: CommandItem?
        get() = root.currentCommand
        set(item) {
            root.currentCommand = item
        }

    /**
     * 根据当前关注的 textItem，找到指针最深处的那一个 textItem
     */
    private fun getCurrentDeepAnswerItem(): TextCommand? {
        return findDeepAnswerItem(root)
    }

    /**
     * Follows currentCommand down through each NestedCommand whose child is a NestedCommandGroup,
     * one level per call, and returns the TextCommand it ends on. It returns null if a group has
     * no current command or the chain stops at an item that is neither kind.
     */
    private fun findDeepAnswerItem(group: NestedCommandGroup): TextCommand? {
        val currentItem = group.currentCommand ?: return null
        if (currentItem is NestedCommand && currentItem.child is NestedCommandGroup) {
            return findDeepAnswerItem(currentItem.child as NestedCommandGroup)
        }
        if (currentItem is TextCommand) {
            return currentItem
        }
        return null
    }

    /**
     * Only the root's direct children; hit testing, completion checks and boundary reporting all
     * work at this top level.
     */
    internal fun getItemList(): List<CommandItem> {
        return root.children
    }

    /**
     * Called by the framework while drawing. While a fling runs, it moves to the scroller's next
     * position and posts another frame, so the fling continues until the scroller finishes.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
        super.computeScroll()
    }

    /**
     * Every scroll passes through here and is held within the content, including scrollBy, drags
     * and flings. With a range of 500 and a width of 300, maxX is 200, so 250 becomes 200 and -5
     * becomes 0; content narrower than the view gives maxX 0.
     */
    override fun scrollTo(x: Int, y: Int) {
        val maxX = max(computeHorizontalScrollRange() - width, 0)
        val maxY = max(computeVerticalScrollRange() - height, 0)
        val validX = when {
            x < 0 -> 0
            x > maxX -> maxX
            else -> x
        }
        val validY = when {
            y < 0 -> 0
            y > maxY -> maxY
            else -> y
        }
        super.scrollTo(validX, validY)
    }

    /**
     * 获取当前光标的[FormulaContext]
     */
    fun getCurFormulaContext(): FormulaContext {
        val deepAnswerItem = getCurrentDeepAnswerItem()
        val parentAnswerItem = deepAnswerItem?.parentContainer

        return when (parentAnswerItem) {
            null -> FormulaContext.ROOT
            is FractionCommand -> {
                FormulaContext.FRACTION
            }
            is SuperscriptCommand -> {
                FormulaContext.SQUARE
            }
            else -> FormulaContext.ROOT
        }
    }

    /**
     * Returning true only while editable is what lets the input method attach to this view.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return editable
    }

    /**
     * NO_EXTRACT_UI keeps the input method from covering the view with its full-screen editor, and
     * plain text input is requested.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        // 设置输入法选项
        outAttrs?.run {
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        }
        // 设置输入类型
        outAttrs?.run {
            inputType = InputType.TYPE_CLASS_TEXT
        }
        // 返回一个默认的 InputConnection 实现
        return object : BaseInputConnection(this@AnswerInputView, true) {
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                // emoji 字符不拦截，保证下面的拦截只对数学符号有效
                if (isEmojiText(text)) {
                    return super.commitText(text, newCursorPosition)
                } else {
                    // Type -1 marks text input. The text is inserted unless an interceptor is set
                    // and returns true, and super.commitText runs in both cases.
                    if (onInputInterceptor?.onInterceptInput(-1,text.toString(),getCurFormulaContext()) != true){
                        insertText(text.toString())
                    }
                    return super.commitText(text, newCursorPosition)
                }
            }

            override fun sendKeyEvent(event: KeyEvent): Boolean {
                when (event.action) {
                    // Only key-down is handled, so each key acts once even though the input method
                    // sends both down and up.
                    KeyEvent.ACTION_DOWN -> {
                        if (onInputInterceptor?.onInterceptInput(event.keyCode,"",getCurFormulaContext()) != true) {
                            handleKeyCode(event.keyCode)
                        }
                    }
                }
                return super.sendKeyEvent(event)
            }
        }
    }

    /**
     * 判断是否是emoji字符
     */
    fun isEmojiText(text: CharSequence): Boolean {
        return emojiPattern.matches(text)
    }

    private val gestureListener = object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            // A down event is claimed only if the view is clickable or can scroll in some
            // direction. Returning false makes onTouchEvent return false, so the view gets no
            // further events of that gesture.
            val shouldConsumeEvent =
                canScrollHorizontally(-1) || canScrollHorizontally(1) || canScrollVertically(-1) || canScrollVertically(1)
            val shouldHandleEvent = isClickable || shouldConsumeEvent
            if (shouldHandleEvent) {
                // If a finger-flinged scroller is in effect, stop it on the next touch.
                if (!scroller.isFinished) {
                    // A new touch stops a running fling at its current position.
                    scroller.abortAnimation()
                }
                return true
            } else {
                return false
            }
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return if (e != null) {

                // Read-only views only forward the tap as a click.
                if (!editable) {
                    return performClick()
                }

                // Adding the scroll offset turns view coordinates into the content coordinates
                // that item bounds use; a tap at x 50 with scrollX 120 tests x 170.
                val x = e.x + scrollX
                val y = e.y + scrollY
                var isHandled = false
                // Every top-level item is checked, so a tap on one item also deselects each nested
                // item it missed.
                getItemList().forEach { item ->
                    val isMoved = item.bounds.toAbsoluteRect().contains(x, y)
                    if (isMoved) {
                        currentAnswerItem = item
                        if (item is NestedCommand){
                            //如果已经选中了就不处理了，选中了的nest会响应键盘事件
                            if (!item.isSelected()){
                                item.setSelected(true)
                            }
                        }
                        item.onMoved(x, y)
                        isHandled = true
                    } else {
                        //点第二个选了第一个，这里得取消选中
                        if (item is NestedCommand) {
                            item.setSelected(false)
                        }
                    }
                }
                //这里是点了一个空位置，在最后
                if (!isHandled && x > contentWidth + paddingStart) {
                    (currentAnswerItem as? NestedCommand)?.setSelected(false)
                    // Reached only when no item was hit and the tap lies right of the content's
                    // end; the cursor then moves to the last position. A miss anywhere else leaves
                    // the cursor where it was.
                    root.selectLast()
                }
                // A tap does not run refresh, so the completion callback and scrollToCursor are
                // not triggered here; only the boundary state and a redraw.
                notifyBoundaryState()
                invalidate()
                true
            } else {
                false
            }
        }

        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The scroller's maximums are the scroll ranges minus the view size. computeScroll
            // applies each step through the clamped scrollTo, so narrow content still stays at 0.
            scroller.fling(
                scrollX,
                scrollY,
                // invert the sign of velocity because content scrolls in the opposite
                // direction to the direction the user is "flinging" their finger.
                -velocityX.toInt(),
                -velocityY.toInt(),
                0,
                computeHorizontalScrollRange() - width,
                0,
                computeVerticalScrollRange() - height
            )
            invalidate()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A positive distance means the finger moved left or up, which shows content further
            // right or down; scrollBy clamps through scrollTo.
            scrollBy(distanceX.toInt(), distanceY.toInt())
            return true
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Shows the scrollbars on every touch, before gesture handling.
        awakenScrollBars()
        return gestureDetector.onTouchEvent(event)
    }

    override fun setMinimumWidth(minWidth: Int) {
        // The clamping in updateViewSize uses the minimum, so a new minimum re-runs it and asks
        // for a new layout.
        super.setMinimumWidth(minWidth)
        updateViewSize()
        requestLayout()
    }

    override fun setMinimumHeight(minHeight: Int) {
        super.setMinimumHeight(minHeight)
        updateViewSize()
        requestLayout()
    }

    /**
     * Placement depends on the view's size for centering and gravity, so after any size change the
     * content is placed again and the cursor scrolled back into view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutContent()
        scrollToCursor()
    }

    /**
     * Sizes come from the hints kept by updateViewSize, resolved against the parent's spec; the
     * content is not measured here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveMeasuredSize(measuredWidthHint, widthMeasureSpec)
        val height = resolveMeasuredSize(measuredHeightHint, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return

        // Content is drawn first so the cursor appears over it.
        root.draw(canvas)

        if (!editable) return
        // root.createBounds gives the cursor rectangle. It is converted to absolute coordinates
        // and rounded outward to whole pixels before becoming the cursor drawable's bounds.
        val cursorBounds = cursor.bounds
        val rect = root.createBounds().toAbsoluteRect()
        Rect().run {
            rect.roundOut(this)
            cursorBounds.set(this)
        }

        cursor.draw(canvas)
    }

    /**
     * Cancelling stops blink callbacks and invalidations while the view is detached;
     * onAttachedToWindow restarts the animator.
     */
    override fun onDetachedFromWindow() {
        blinkAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator exists only if startBlinking ran. After a cancel it is not started, so it
        // restarts from frame 0 with the cursor fully visible.
        if (editable && blinkAnimator?.isStarted == false) {
            blinkFrame = 0
            cursor.alpha = 255
            blinkAnimator?.start()
        }
    }

    fun setLaTexString(laTexString: String) {
        val current = getLaTexString()
        // If the new string extends the current one, only the extra suffix is parsed: going from
        // '1+' to '1+2' parses '2'. If the current string extends the new one, delete keys are
        // sent until the text is no longer longer than the target or stops starting with it:
        // '1+23' to '1+2' deletes once. Either path counts only when the result equals the target
        // exactly.
        val refreshed = if (current.isNotEmpty() && laTexString.startsWith(current)) {
            val add = laTexString.substring(current.length, laTexString.length)
            root.onDetached()
            LatexParser.parseLatex(this, add)
            getLaTexString() == laTexString
        } else if (laTexString.isNotEmpty() && current.startsWith(laTexString)) {
            root.onDetached()
            do {
                handleKeyCode(KeyEvent.KEYCODE_DEL)
            } while (getLaTexString().length > laTexString.length && getLaTexString().startsWith(laTexString))
            getLaTexString() == laTexString
        } else {
            false
        }

        // A mismatch, or a target with no prefix relation to the current text, falls back to
        // clearing without a layout request and parsing the whole string. The updateViewSize call
        // below then requests layout if the size changed.
        if (!refreshed) {
            resetContent(false)
            LatexParser.parseLatex(this, laTexString)
        }
        // Sizing, placement and redraw run here on every path, whichever route the edit took.
        updateViewSize()
        layoutContent()
        invalidate()
    }

    fun getLaTexString(): String {
        return root.getText()
    }

    /**
     * 判断是否输入完成
     * 1、每个childItem都有内容
     * 2、如果没有childItem，那就意味着没有输入内容
     */
    private fun notifyCompletionState(): Boolean {
        // Read-only views report ready without calling any callback.
        if (!editable) {
            return true
        }
        // The LaTeX callback fires on every check, before readiness is decided, so listeners get
        // the text even when input is incomplete.
        onInputCallback?.invoke(getLaTexString())

        if (isContentEmpty()) {
            onInputReadyCallback?.invoke(false)
            return false
        }
        // Ready means non-empty content in which every top-level item reports isDrawable; the
        // first item that does not ends the check with false.
        getItemList().forEach { it ->
            if (!it.isDrawable) {
                onInputReadyCallback?.invoke(false)
                return false
            }
        }
        onInputReadyCallback?.invoke(true)
        return true
    }

    fun inputText(text: String) {
        insertText(text)
    }

    fun insertText(text: String?) {
        // Editable views report each received text to AppLogNewUtils under the input_view_receive
        // event, with the key key_text.
        if (editable){
            val b = Bundle()
            b.putString("key_text",text)
            AppLogNewUtils.onEventV3Bundle("input_view_receive",b)
        }
        debugOutputHandler?.invoke("text:$text")
        // Null text is inserted as an empty string, and refresh runs in either case.
        root.inputText(text.orEmpty())
        refresh()
    }

    fun sendKeyCode(keyCode: Int) {
        handleKeyCode(keyCode)
    }

    fun handleKeyCode(keyCode: Int) {
        if (editable){
            val b = Bundle()
            b.putInt("key_code",keyCode)
            AppLogNewUtils.onEventV3Bundle("input_view_receive",b)
        }
        debugOutputHandler?.invoke("keyCode:$keyCode")
        // 1001 起为公式按键码
        when (keyCode) {
            // Delete does nothing on empty content; otherwise it runs root.isEditable() and
            // refreshes.
            KeyEvent.KEYCODE_DEL -> {
                if (isContentEmpty()) return
                root.isEditable()
                refresh()
            }
            // Arrow moves skip refresh, so size and completion state are not recomputed for them.
            KeyEvent.KEYCODE_DPAD_LEFT -> moveCursorLeft()
            KeyEvent.KEYCODE_DPAD_RIGHT -> moveCursorRight()
            // Clear resets the content and requests layout if the size hints shrank.
            KeyEvent.KEYCODE_CLEAR -> resetContent(true)
            KeyEvent.KEYCODE_ENTER -> {}
            // Codes from 1001 upward each pass their FormulaType to root.addFormula and then
            // refresh, and 9999 passes SINGLE. ENTER and any unlisted code change nothing.
            1001 -> {
                root.addFormula(FormulaType.FRAC)
                refresh()
            }
            1002 -> {
                root.addFormula(FormulaType.R_SUPERSCRIPT_2)
                refresh()
            }
            1003 -> {
                root.addFormula(FormulaType.DEGREE)
                refresh()
            }
            1004 -> {
                root.addFormula(FormulaType.CELSIUS_DEGREE)
                refresh()
            }
            1005 -> {
                root.addFormula(FormulaType.SQRT)
                refresh()
            }
            1006 -> {
                root.addFormula(FormulaType.R_SUPERSCRIPT)
                refresh()
            }
            1007 -> {
                root.addFormula(FormulaType.R_SUBSCRIPT)
                refresh()
            }
            1008 -> {
                root.addFormula(FormulaType.R_SUPERSCRIPT_3)
                refresh()
            }
            1009 -> {
                root.addFormula(FormulaType.MIXED_FRAC)
                refresh()
            }
            1010 -> {
                root.addFormula(FormulaType.SQRT_3)
                refresh()
            }
            1011 -> {
                root.addFormula(FormulaType.SQRT_N)
                refresh()
            }
            1012 -> {
                root.addFormula(FormulaType.FUN)
                refresh()
            }
            1013 -> {
                root.addFormula(FormulaType.GX)
                refresh()
            }
            1014 -> {
                root.addFormula(FormulaType.FX)
                refresh()
            }
            1015 -> {
                root.addFormula(FormulaType.LOG)
                refresh()
            }
            1016 -> {
                root.addFormula(FormulaType.LOG_2)
                refresh()
            }
            1017 -> {
                root.addFormula(FormulaType.LOG_10)
                refresh()
            }
            1018 -> {
                root.addFormula(FormulaType.SIN)
                refresh()
            }
            1019 -> {
                root.addFormula(FormulaType.COS)
                refresh()
            }
            1020 -> {
                root.addFormula(FormulaType.TAN)
                refresh()
            }
            1021 -> {
                root.addFormula(FormulaType.COT)
                refresh()
            }
            1022 -> {
                root.addFormula(FormulaType.SEC)
                refresh()
            }
            1023 -> {
                root.addFormula(FormulaType.CSC)
                refresh()
            }
            1024 -> {
                root.addFormula(FormulaType.ABSOLUTE)
                refresh()
            }
            1025 -> {
                root.addFormula(FormulaType.LIM)
                refresh()
            }
            1028 -> {
                root.addFormula(FormulaType.PI_HALF)
                refresh()
            }
            1029 -> {
                root.addFormula(FormulaType.PI_ONE_THIRD)
                refresh()
            }
            9999 -> {
                root.addFormula(FormulaType.SINGLE)
                refresh()
            }
        }
    }

    /**
     * Order matters: the size update may rescale the root before layoutContent places it, and
     * scrollToCursor comes last because it reads the placed absolute bounds. Read-only views keep
     * their size and position and only notify and redraw.
     */
    private fun refresh() {
        if (editable) {
            updateViewSize()
            layoutContent()
        }
        notifyBoundaryState()
        notifyCompletionState()
        invalidate()
        scrollToCursor()
    }

    /**
     * [root] 位置变化
     */
    private fun layoutContent() {
        var startY = paddingTop.toFloat()
        val contentHeight = contentHeight
        // Spare height is split evenly; with height 100, no padding and content 60, the content
        // starts 20 below the top.
        if (height > contentHeight) {
            val restHeight = height - paddingTop - paddingBottom - contentHeight
            val verticalOffset = restHeight / 2
            startY += verticalOffset
        }

        var startX = paddingStart.toFloat()
        // Only the horizontal bits choose the start. END puts the content's right edge at the end
        // padding, the center values split the spare width, and START, LEFT or any other value
        // keeps the start padding.
        val cgReal = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        when (cgReal) {
            Gravity.START, Gravity.LEFT -> {
            }

            Gravity.END, Gravity.RIGHT -> {
                startX = width - paddingEnd - contentWidth
            }

            Gravity.CENTER, Gravity.CENTER_HORIZONTAL -> {
                startX += (width - paddingStart - paddingEnd - contentWidth) / 2
            }

            else -> {}
        }
        root.place(startX, startY)
    }

    /**
     * 当 content 更新之后，scroller 移动到合适的位置
     */
    private fun scrollToCursor() {
        if (getItemList().isEmpty()) return

        // 只有一个空的文本项时复位
        if (getItemList().size == 1 && getItemList()[0] is TextCommand){
            // A single spacer text item means empty content, so the view returns to the origin.
            // This reset runs even for read-only views.
            if (getItemList()[0].isSpacer){
                scrollTo(0,0)
                return
            }
        }

        if (!editable) return

        // The target is the current item's bounds. The exception is a nested current item whose
        // innermost item is a TextCommand with a parent container that fits inside the view in
        // both directions; then that smaller parent's bounds are used.
        val absoluteBounds = currentAnswerItem?.let {
            when(it){
                is NestedCommand -> {
                    when(val innermost = root.getInnermost()){
                        is TextCommand -> {//分数内部等情况，比如 2^{}，光标在{}里和不在{}里，内部矩形单位时不同的，前者更小，后者更大
                            val parent = innermost.parentContainer
                            if ((parent?.bounds?.width ?: 0f) < width && ((parent?.bounds?.height ?: 0f) < height)){
                                parent?.bounds?.toAbsoluteRect()
                            }else{
                                //外部矩形的滚动，而且外部矩形特别大的时候才内部滚动
                                it.createBounds().toAbsoluteRect()
                            }
                        }else -> {
                            it.createBounds().toAbsoluteRect()
                        }
                    }
                }
                else -> {
                    it.createBounds().toAbsoluteRect()
                }
            }
        }
        // With no current item, the target shrinks to the content's right end at height 0.
        val right = (if (absoluteBounds != null) {
            absoluteBounds.right
        } else {
            contentWidth + paddingStart
        }).toInt()
        val left = (if (absoluteBounds != null) {
            absoluteBounds.left
        } else {
            contentWidth + paddingStart
        }).toInt()
        val top = (if (absoluteBounds != null) {
            absoluteBounds.top
        } else {
            0f
        }).toInt()
        val bottom = (if (absoluteBounds != null) {
            absoluteBounds.bottom
        } else {
            0f
        }).toInt()

        // A target that ends at or before x 0 leaves the scroll untouched.
        if (right <= 0) return

        var dx = 0
        var dy = 0

        // 宽度未超过 view 宽度时，scroller 不再滚动，复位
        // Scrolling left is only done when already scrolled, so the cursor keeps horizontalPadding
        // of space on each side.
        if ((contentWidth + paddingStart + paddingEnd).toInt() <= width) {
            // Content that fits horizontally is pinned to x 0.
            scrollTo(0, scrollY)
        } else if (scrollX > 0 && (left - horizontalPadding) < scrollX) {
            // Scrolls left so the target's left edge sits horizontalPadding inside the view. With
            // padding 30, left 40 and scrollX 100, dx is 40 - 30 - 100 = -90, giving scrollX 10.
            dx = left - horizontalPadding - scrollX
        } else if (right + horizontalPadding > scrollX + width) {
            // Scrolls right so the target's right edge sits horizontalPadding inside the right
            // edge. With width 300, right 420, padding 30 and scrollX 100, dx is 420 + 30 - 100 -
            // 300 = 50.
            dx = right + horizontalPadding - scrollX - width
        } else {
            // The target is already visible here. If the content plus padding overflows the view
            // but the window reaches past that end, the view scrolls back so the end sits at the
            // right edge: content end 500, padding 30, width 300 and scrollX 260 give scrollX 230.
            val contentRightX = contentWidth + paddingStart
            if (contentRightX.toInt() + horizontalPadding > width){
                if (contentRightX.toInt() + horizontalPadding - scrollX < width){
                    scrollTo(contentRightX.toInt() + horizontalPadding - width, scrollY)
                }
            }
            // 空白时，重置 scroller
            if (contentRightX.toInt() + horizontalPadding < width) {
                // Content plus padding narrower than the view is pinned back to x 0.
                scrollTo(0, scrollY)
            }
        }

        // Vertical scrolling follows the same top and bottom rules with verticalPadding, but has
        // no reset for content that fits.
        if (scrollY > 0 && (top - verticalPadding) < scrollY) {
            dy = top - verticalPadding - scrollY
        } else if (bottom + verticalPadding > scrollY + height) {
            dy = bottom + verticalPadding - scrollY - height
        }
        // Both offsets are applied in one scrollBy, which clamps through scrollTo.
        scrollBy(dx, dy)
    }

    fun moveRight() {
        moveCursorRight()
    }

    /**
     * Runs root.onDetached() and then the boundary, redraw and scroll steps. Unlike refresh, it
     * does not resize, relayout or run the completion callbacks.
     */
    fun deleteCurrent() {
        root.onDetached()
        notifyBoundaryState()
        invalidate()
        scrollToCursor()
    }

    /**
     * The left move is root.isLocked(), followed by the boundary, redraw and scroll steps, without
     * resizing or completion callbacks.
     */
    private fun moveCursorLeft() {
        root.isLocked()
        notifyBoundaryState()
        invalidate()
        scrollToCursor()
    }

    /**
     * The same steps as moveCursorLeft, but with root.isCollapsed() as the move.
     */
    private fun moveCursorRight() {
        root.isCollapsed()
        notifyBoundaryState()
        invalidate()
        scrollToCursor()
    }

    private fun resetContent(requestLayout: Boolean) {
        root.reset()
        // Hints only shrink back to the minimums, and layout is requested only when one of them
        // was larger and the caller asked for it.
        if (measuredWidthHint > minimumWidth || measuredHeightHint > minimumHeight) {
            measuredWidthHint = minimumWidth
            measuredHeightHint = minimumHeight
            if (requestLayout) {
                requestLayout()
            }
        }
        scrollTo(0, 0)
        notifyBoundaryState()
        notifyCompletionState()
        invalidate()

        // clearHandler fires last, after the boundary and completion callbacks have reported the
        // empty content.
        clearHandler?.invoke()
    }

    fun notifyBoundaryState() {
        if (!editable) return
        // Results are reported as (cannotMoveLeft, cannotMoveRight). No items and no current item
        // gives (true, true); items but no current item gives (false, true).
        if (getItemList().isEmpty() && currentAnswerItem == null) {
            onCursorHitBoundaryCallback?.invoke(true, true)
            return
        }

        if (getItemList().isNotEmpty() && currentAnswerItem == null) {
            onCursorHitBoundaryCallback?.invoke(false, true)
            return
        }

        // Both null cases have returned above, so the current item is set here. An item strictly
        // between the first and the last gives (false, false).
        val index = getItemList().indexOf(currentAnswerItem!!)
        if (index > 0 && index < getItemList().size - 1) {
            onCursorHitBoundaryCallback?.invoke(false, false)
            return
        }

        // At either end, the current item's isHighlighted and isClickable are reported as the left
        // and right limits.
        val cannotMoveLeft = currentAnswerItem!!.isHighlighted
        val cannotMoveRight = currentAnswerItem!!.isClickable

        // A single item reports both flags as they are. Otherwise a first TextCommand with
        // isHighlighted gives (true, false), a last TextCommand with isClickable gives (false,
        // true), and every other case gives (false, false).
        if (getItemList().size == 1) {
            onCursorHitBoundaryCallback?.invoke(cannotMoveLeft, cannotMoveRight)
            return
        }

        if (index == 0 && currentAnswerItem is TextCommand && cannotMoveLeft) {
            onCursorHitBoundaryCallback?.invoke(true, false)
            return
        }

        if (index == getItemList().size - 1 && currentAnswerItem is TextCommand && cannotMoveRight) {
            onCursorHitBoundaryCallback?.invoke(false, true)
            return
        }

        onCursorHitBoundaryCallback?.invoke(false, false)
    }

    /**
     * Counts animator repeats: odd values hide the cursor and even values show it. It wraps from
     * 100 to 0, and since 100 is even, the visible and hidden alternation is not broken.
     */
    var blinkFrame = 0

    private fun startBlinking() {
        // Each 600 ms repeat flips the cursor, so it shows for 600 ms and hides for 600 ms; only
        // the repeat callback matters, and the animated value itself is not used.
        val animator = ValueAnimator.ofInt(0, 1).apply {
            duration = 600
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            blinkAnimator = this
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
                blinkFrame++
                if (blinkFrame == 100) {
                    blinkFrame = 0
                }
                if (blinkFrame % 2 == 1) {
                    cursor.alpha = 0
                } else {
                    cursor.alpha = 255
                }

                invalidate()
            }
        })
        animator.start()
        // This flag is what updateFocusState checks to avoid starting a second animator.
        cursor.setHighlighted(true)
    }

    /**
     * 计算字符内容尺寸，超出最大尺寸时缩小字体，有空余时增大字体，
     * 并计算当前 view 应该呈现的尺寸
     */
    private fun updateViewSize() {
        var w = (contentWidth + paddingStart + paddingEnd)
        var h = (contentHeight + paddingTop + paddingBottom)

        // Shrinking is tried first, and growing only when the content is within bounds. Either
        // way, the size is read again after a successful rescale.
        if (exceedsMaxSize(w.toInt(), h.toInt())) {
            if (shrinkFont()) {
                w = (contentWidth + paddingStart + paddingEnd)
                h = (contentHeight + paddingTop + paddingBottom)
            }
        } else if (canGrowFont(w.toInt(), h.toInt())) {
            if (growFont()) {
                w = (contentWidth + paddingStart + paddingEnd)
                h = (contentHeight + paddingTop + paddingBottom)
            }
        }

        // Width is clamped to the range from minimumWidth to viewMaxWidth; content 50 wide with a
        // minimum of 60 gives 60.
        measuredWidthHint = if (w.toInt() < minimumWidth) {
            minimumWidth
        } else if (w.toInt() > viewMaxWidth) {
            viewMaxWidth
        } else {
            w.toInt()
        }
        // Empty read-only content takes the minimum height. Otherwise height is clamped between
        // the minimum and viewMaxHeight, and the cap wins if the minimum is larger.
        measuredHeightHint = if (isContentEmpty() && !editable) {
            minimumHeight
        } else {
            min(max(h.toInt(), minimumHeight), viewMaxHeight)
        }

        // onMeasure reads these hints, so layout is requested only when they differ from the
        // current size.
        if (width != measuredWidthHint || height != measuredHeightHint) {
            requestLayout()
        }
    }

    private fun exceedsMaxSize(width: Int, height: Int): Boolean {
        // In DEFAULT mode, or any mode not listed, nothing counts as exceeding, so the font is not
        // shrunk. The AUTO modes check both limits, width only or height only.
        return when (fontSizeMode) {
            FontSizeMode.AUTO -> width > viewMaxWidth || height > viewMaxHeight
            FontSizeMode.AUTO_HORIZONTAL -> width > viewMaxWidth
            FontSizeMode.AUTO_VERTICAL -> height > viewMaxHeight
            else -> false
        }
    }

    /**
     * 当字体尺寸超出边界时，缩小字体尺寸
     */
    private fun shrinkFont(): Boolean {
        val contentWidthAddPadding = (contentWidth + paddingStart + paddingEnd).toInt()
        val contentHeightAddPadding = (contentHeight + paddingTop + paddingBottom).toInt()
        return if (exceedsMaxSize(contentWidthAddPadding, contentHeightAddPadding)) {
            // 字体缩放太小了就不再缩小
            if (24 * root.getScale() >= 1){
                Log.e("font_size","contentWidthAddPadding:${contentWidthAddPadding}, viewMaxWidth:${viewMaxWidth}, textScaleRate:${root.getScale()} -> ${root.getScale() * 0.9f}")
                root.setScale(root.getScale() * 0.9f)
                shrinkFont()
                true
            }else{
                false
            }
        } else false
    }

    /**
     * 判断字体跟上一次比，有没有需要扩大
     */
    private fun canGrowFont(width: Int, height: Int): Boolean {
        // Growth needs room under the limits of the current mode and a root scale no larger than
        // textScale, so DEFAULT mode never grows.
        return (when (fontSizeMode) {
            FontSizeMode.AUTO -> width < viewMaxWidth && height < viewMaxHeight
            FontSizeMode.AUTO_HORIZONTAL -> width < viewMaxWidth
            FontSizeMode.AUTO_VERTICAL -> height < viewMaxHeight
            else -> false
        }) && (root.getScale() <= textScale)
    }

    /**
     * 当字体尺寸内存空间过大时，增大字体
     */
    private fun growFont(): Boolean {
        val contentWidthAddPadding = (contentWidth + paddingStart + paddingEnd).toInt()
        val contentHeightAddPadding = (contentHeight + paddingTop + paddingBottom).toInt()
        return if (canGrowFont(contentWidthAddPadding, contentHeightAddPadding)) {

            // Reaching textScale ends growth as a success.
            if (root.getScale() == textScale) return true

            val originalScaleRate = root.getScale()
            Log.i("font_size","contentWidthAddPadding:${contentWidthAddPadding}, viewMaxWidth:${viewMaxWidth}, textScaleRate:${root.getScale()}-> ${root.getScale() * 1.1f}")
            // Steps up by 1.1, capped at textScale, then recurses; if the deeper call finds no
            // room at the new scale, this step is undone. With textScale 1.0, starting from 0.81
            // gives 0.891, then 0.98, then 1.0 (capped); if 0.98 overflows, the scale returns to
            // 0.891.
            root.setScale(min(root.getScale() * 1.1f, textScale))
            if (!growFont()) root.setScale(originalScaleRate)
            true
        } else false
    }

    /**
     * AT_MOST caps the hint at the parent's size and EXACTLY takes the parent's size; UNSPECIFIED
     * or an unknown mode keeps the hint. A hint of 400 under AT_MOST 300 gives 300.
     */
    private fun resolveMeasuredSize(originSize: Int, measureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.AT_MOST -> min(originSize, specSize)
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.UNSPECIFIED -> originSize
            else -> originSize
        }
    }

    /**
     * Combined width of all top-level items, without padding.
     */
    val contentWidth: Float
        get() = root.totalChildWidth()

    /**
     * Zero for empty read-only content, so such a view collapses to its minimum height.
     */
    private val contentHeight: Float
        get() {
            if (isContentEmpty() && !editable) {
                return 0f
            }
            return root.maxChildHeight()
        }

    private fun isContentEmpty(): Boolean {
        return root.isSpacer
    }

    override fun computeHorizontalScrollRange(): Int {
        // Adds one horizontalPadding past the content's padded width, so the end of the content
        // can scroll clear of the right edge.
        return (contentWidth + paddingStart + paddingEnd + horizontalPadding).toInt()
    }

    override fun computeHorizontalScrollExtent(): Int {
        return width
    }

    override fun computeHorizontalScrollOffset(): Int {
        return scrollX
    }

    override fun computeVerticalScrollRange(): Int {
        // Unlike the horizontal range, no extra margin is added vertically.
        return (contentHeight + paddingTop + paddingBottom).toInt()
    }

    override fun computeVerticalScrollExtent(): Int {
        return height
    }

    override fun computeVerticalScrollOffset(): Int {
        return scrollY
    }

    /**
     * formulaContext is the value of getCurFormulaContext at the moment of input, and returning
     * true means the view leaves that input entirely to the interceptor.
     */
    interface InputInterceptor{
        /**
         * 输入回调,true:拦截,false:不拦截
         * @param type -1表示是String类型，否则是KeyCode
         * @param str 输入的文本，按键时为空字符串
         * @return true:拦截,false:不拦截
         */
        fun onInterceptInput(type: Int,str: String,formulaContext: FormulaContext): Boolean
    }

    companion object
}
