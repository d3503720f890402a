/*
 * A composite keyboard view that switches one answer input field between an in-app formula
 * keyboard and the system soft keyboard. It inflates a layout with the input, the formula
 * keyboard, two tabs, two cursor arrows and an Enter button. The two tabs' isSelected flags are
 * the shared mode state. The system tab's flag decides whether tab clicks, taps on the input,
 * focus requests and visibility changes show or hide the soft keyboard, and updateTabColors reads
 * both flags. Host code follows tab switches, visibility changes and Enter through the nullable
 * callback properties.
 */
package com.welsato.parent.module.practicerecommend.online

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.keyboard.FormulaKeyboardView
import com.bytedance.em.lib.answer.keyboard.keyboard.KeyRepeatHandler
import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import com.welsato.uikit.widget.layout.RoundTextView

class OnlinePracticeKeyboard : FrameLayout {

    /**
     * One repeater serves both arrow buttons; each ACTION_DOWN replaces its callback, so only the
     * most recently pressed arrow repeats.
     */
    private val keyRepeater = KeyRepeatHandler()
    /**
     * Receives the input view's LaTeX string after Enter is sent; when null, an Enter click only
     * sends the key code.
     */
    var onEnterClickAction: ((String) -> Unit)? = null
    //键盘切换回调
    var onKeyboardSwitched: ((KeyboardType) -> Unit)? = null
    //键盘visibility变化回调
    var onVisibilityChanged: ((Int) -> Unit)? = null
    //当前键盘类型
    var currentKeyboardType = KeyboardType.FORMULA
        /**
         * Changed only by the two tab click listeners; it starts at FORMULA, matching the tab that
         * initViews selects.
         */
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so inflation and listener setup run once whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initFromAttributes(attrs)
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        // The layout must be inflated before attributes are read, because setCursorColor needs the
        // inflated AnswerInputView.
        LayoutInflater.from(context).inflate(R.layout.practicerecommend_layout_keyboard, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                com.welsato.parent.module.practicerecommend.R.styleable.FormulaInputKeyboard,
                0,
                0
            )
            // 获取光标颜色
            val cursorColor = typedArray.getColor(
                R.styleable.FormulaInputKeyboard_practicerecommend_cursorColor,
                Color.BLUE // 默认蓝色
            )
            // 应用设置到AnswerInputView
            findViewById<AnswerInputView>(R.id.answer_input_view).setCursorColor(cursorColor)
            // With null attrs this block is skipped and the input view keeps its own cursor color.
            typedArray.recycle()
        }
        initViews()
        // The container has to be focusable for the system tab's requestFocus call to take focus.
        isFocusableInTouchMode = true
        isFocusable = true
    }

    private fun initViews() {
        // 默认显示公式键盘
        findViewById<RoundTextView>(R.id.iv_formula_keyboard).isSelected = true
        // Tab text colors follow isSelected, so every selection change is followed by
        // updateTabColors.
        updateTabColors()

        // 初始化箭头状态
        findViewById<ImageView>(R.id.iv_move_pre).isEnabled = false
        // Both arrows stay disabled until the input view reports its cursor position through
        // onCursorHitBoundaryCallback.
        findViewById<ImageView>(R.id.iv_move_next).isEnabled = false

        // 初始化Enter按钮状态
        findViewById<TextView>(R.id.tv_enter).isEnabled = false

        // 设置移动箭头的按压监听
        bindRepeatTouch(findViewById<ImageView>(R.id.iv_move_pre)) {
            // 执行左移操作
            findViewById<AnswerInputView>(R.id.answer_input_view).sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT)
        }
        bindRepeatTouch(findViewById<ImageView>(R.id.iv_move_next)) {
            // 执行右移操作
            findViewById<AnswerInputView>(R.id.answer_input_view).sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT)
        }

        // 为公式输入键盘设置各依赖关系
        val inputView = findViewById<AnswerInputView>(R.id.answer_input_view)
        val keyboardView = findViewById<FormulaKeyboardView>(R.id.keyboard_view)
        // Formula key presses go into an input connection created by the input view, so they edit
        // the same content that the arrows and Enter act on.
        keyboardView.inputConnection = inputView.onCreateInputConnection(null)

        // 设置点击事件
        findViewById<RoundTextView>(R.id.iv_formula_keyboard).setOnClickListener {
            // 确保公式键盘可见
            HExecutors.main().postAtTime({
                // The show is posted 100 ms after the soft keyboard is hidden, with this as the
                // token, so onDetachedFromWindow can remove it by the same token.
                findViewById<FormulaKeyboardView>(R.id.keyboard_view).visibility = View.VISIBLE
            }, this, SystemClock.uptimeMillis() + 100)
            clearFocus()
            hideKeyboardInput(context, findViewById<AnswerInputView>(R.id.answer_input_view))

            findViewById<RoundTextView>(R.id.iv_formula_keyboard).isSelected = true
            findViewById<RoundTextView>(R.id.iv_system_keyboard).isSelected = false

            updateTabColors()

            currentKeyboardType = KeyboardType.FORMULA
            // The callback fires only after the tab flags, colors and type are updated, so
            // listeners see a consistent currentKeyboardType.
            onKeyboardSwitched?.invoke(currentKeyboardType)
        }

        findViewById<RoundTextView>(R.id.iv_system_keyboard).setOnClickListener {
            // The formula keyboard is hidden at once, unlike the delayed show in the formula tab's
            // listener.
            findViewById<FormulaKeyboardView>(R.id.keyboard_view).visibility = View.GONE
            // At this point the system tab is not yet selected unless it already was, so the
            // requestFocus override usually does not show the soft keyboard; the next line shows
            // it explicitly.
            requestFocus()
            showKeyboardInput(context, findViewById<AnswerInputView>(R.id.answer_input_view))

            findViewById<RoundTextView>(R.id.iv_formula_keyboard).isSelected = false
            findViewById<RoundTextView>(R.id.iv_system_keyboard).isSelected = true

            updateTabColors()

            currentKeyboardType = KeyboardType.SYSTEM
            onKeyboardSwitched?.invoke(currentKeyboardType)
        }

        //设置输入状态回调
        findViewById<AnswerInputView>(R.id.answer_input_view).onInputReadyCallback = {
            findViewById<TextView>(R.id.tv_enter).isEnabled = it
        }

        // Enter stays disabled until onInputReadyCallback reports true.
        findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            findViewById<AnswerInputView>(R.id.answer_input_view).sendKeyCode(KeyEvent.KEYCODE_ENTER)
            // The LaTeX string is read after the ENTER key code has reached the input view.
            onEnterClickAction?.invoke(findViewById<AnswerInputView>(R.id.answer_input_view).getLaTexString())
        }

        findViewById<AnswerInputView>(R.id.answer_input_view).onCursorHitBoundaryCallback = { hitLeftBoundary, hitRightBoundary->
            //更新箭头按钮的启用状态
            findViewById<ImageView>(R.id.iv_move_pre).isEnabled = !hitLeftBoundary
            findViewById<ImageView>(R.id.iv_move_next).isEnabled = !hitRightBoundary

            //如果到达任何一端，停止重复按键
            if (hitLeftBoundary || hitRightBoundary) {
                // Stopping here ends a held press at the edge; for example, holding the left arrow
                // at the start disables iv_move_pre and halts further left moves.
                keyRepeater.stop()
            }
        }

        findViewById<AnswerInputView>(R.id.answer_input_view).setOnClickListener {
            // In formula mode a tap on the input does nothing here; the soft keyboard is only
            // shown again in system mode.
            if (findViewById<RoundTextView>(R.id.iv_system_keyboard).isSelected) {
                showKeyboardInput(context, findViewById<AnswerInputView>(R.id.answer_input_view))
            }
        }
    }

    fun getInputView(): AnswerInputView {
        return findViewById(R.id.answer_input_view)
    }

    /**
     * The listener returns true for every event, so the arrows' own click handling never runs.
     * ACTION_UP calls onRepeat once more, so a long press ends with one extra move on release.
     */
    private fun bindRepeatTouch(view: View, onRepeat: () -> Unit) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    keyRepeater.setCallback(onRepeat)
                    keyRepeater.start()
                }
                MotionEvent.ACTION_UP -> {
                    onRepeat() // 保证单击时也触发
                    keyRepeater.stop()
                }
                // A cancelled gesture stops repeating without the extra move that ACTION_UP makes.
                MotionEvent.ACTION_CANCEL -> keyRepeater.stop()
            }
            true // 表示事件被处理
        }
    }

    private fun showKeyboardInput(context: Context, view: View) {
        // If the service is not an InputMethodManager, the cast gives null and nothing happens.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.let {
            // 确保view能接收焦点（开启系统键盘需要）
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // The view is made focusable and focused first, because the soft keyboard is requested
            // for that view.
            it.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    private fun hideKeyboardInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * changedView may be this view or an ancestor, and the callback fires either way. INVISIBLE
     * neither shows nor hides the soft keyboard.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // 通知外部visibility变化
        onVisibilityChanged?.invoke(visibility)
        // 系统键盘模式下，键盘可见时调用showKeyboardInput，隐藏时调用hideKeyboardInput
        val inputView = findViewById<AnswerInputView>(R.id.answer_input_view)
        // If findViewById finds no input view, only the external callback runs.
        if (inputView != null) {
            if (visibility == View.VISIBLE && findViewById<RoundTextView>(R.id.iv_system_keyboard).isSelected) {
                showKeyboardInput(context, findViewById<AnswerInputView>(R.id.answer_input_view))
            } else if (visibility == View.GONE && findViewById<RoundTextView>(R.id.iv_system_keyboard).isSelected) {
                hideKeyboardInput(context, findViewById<AnswerInputView>(R.id.answer_input_view))
            }
        }
    }

    /**
     * The result from super is returned unchanged; the soft keyboard is requested in system mode
     * even if focus was not taken.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val result = super.requestFocus(direction, previouslyFocusedRect)
        // 当获得焦点时，如果是系统键盘模式，调用showKeyboardInput
        val inputView = findViewById<AnswerInputView>(R.id.answer_input_view)
        if (inputView != null && findViewById<RoundTextView>(R.id.iv_system_keyboard).isSelected) {
            showKeyboardInput(context, findViewById<AnswerInputView>(R.id.answer_input_view))
        }
        return result
    }

    /**
     * The same two ids are read once as RoundTextView for isSelected and once as TextView for the
     * text color.
     */
    private fun updateTabColors() {
        // 根据isSelected状态更新所有text的颜色
        findViewById<TextView>(R.id.iv_formula_keyboard).setTextColor(
            if (findViewById<RoundTextView>(R.id.iv_formula_keyboard).isSelected)
                resources.getColor(R.color.brandThemeColor)
            else resources.getColor(R.color.mediumGreyTextColor)
        )
        findViewById<TextView>(R.id.iv_system_keyboard).setTextColor(
            if (findViewById<RoundTextView>(R.id.iv_system_keyboard).isSelected)
                resources.getColor(R.color.brandThemeColor)
            else resources.getColor(R.color.mediumGreyTextColor)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending 100 ms formula keyboard show posted with this as its token.
        HExecutors.main().removeCallbacksAndMessages(this)
    }
}
