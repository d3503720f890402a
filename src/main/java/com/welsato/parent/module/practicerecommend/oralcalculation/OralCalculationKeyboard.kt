/*
 * Custom keyboard that inflates a layout holding an answer input view, a key grid, a delete button
 * and a confirm/submit button. setupKeyboard attaches the key grid to the input view's input
 * connection, so key presses are typed into the input view. The delete button sends a delete key
 * and, once the input is empty, hides the input view and calls onEmptyAfterDel.
 * setInputInterceptor wraps the caller's interceptor so that inputEnabled and
 * enableFractionNesting can filter keys before they reach it. setConfirmOrSubmitEnable and
 * setKeysEnabled both change the confirm button's enabled state and its full or 40% background.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.FormulaContext
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.getColor
import kotlinx.android.synthetic.main.practicerecommend_layout_oral_calculation_keyboard.view.*

class OralCalculationKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Read only by the wrapper built in setInputInterceptor, so it has no effect while no
    // interceptor is set; setKeysEnabled updates it.
    var inputEnabled = true
    // Called after the delete button has emptied the input and the input view has been hidden.
    var onEmptyAfterDel: (() -> Unit)? = null

    /** 默认为true */
    var enableFractionNesting = true

    // Records the label chosen by the last setConfirmTxt call.
    private var confirmMode = true
    private val confirmText =
            NCAppContext.getAppContext().getString(R.string.practicerecommend_keyboard_confirm)
    private val submitText =
            NCAppContext.getAppContext().getString(R.string.practicerecommend_keyboard_submit)


    init {
        initView(attrs)
    }


    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.practicerecommend_layout_oral_calculation_keyboard, this)
        // Styled attributes are read only when inflated from XML; without attrs, the cursor colour
        // and white background are not applied.
        attrs?.let { attr ->
            val typedArray = context.obtainStyledAttributes(
                attr,
                com.welsato.parent.module.practicerecommend.R.styleable.FormulaInputKeyboard, 0, 0
            )
            val cursorColor = typedArray.getColor(
                R.styleable.FormulaInputKeyboard_practicerecommend_cursorColor,
                Color.BLUE
            )
            answer_input_view.setCursorColor(cursorColor)
            answer_input_view.setBackgroundColor(getColor(R.color.color_ffffff))
            // Recycled after the cursor colour is read, so the typed array is not touched again.
            typedArray.recycle()
        }

        // Runs after inflation because it uses the inflated child views.
        setupKeyboard()
        isFocusableInTouchMode = true
        isFocusable = true
    }

    fun setConfirmOrSubmitEnable(enable: Boolean) {
        tv_confirm.isEnabled = enable
        if (enable) {
            tv_confirm.delegate.backgroundColor = getColor(R.color.color_4cadff)
        } else {
            tv_confirm.delegate.backgroundColor = getColor(R.color.color_4cadff_40)
        }
    }

    fun setInputReadyCallback(inputReadyCallback: ((Boolean) -> Unit)?) {
        answer_input_view.onInputReadyCallback = inputReadyCallback
    }

    fun setInputInterceptor(interceptor: AnswerInputView.InputInterceptor?) {
        if (interceptor == null){
            answer_input_view.onInputInterceptor = null
            return
        }
        answer_input_view.onInputInterceptor = (object : AnswerInputView.InputInterceptor {
            override fun onInterceptInput(
                keyCode: Int,
                formula: String,
                formulaContext: FormulaContext
            ): Boolean {
                // When input is disabled, every key returns true and the caller's interceptor is
                // skipped.
                if (!inputEnabled) return true
                if(!enableFractionNesting){
                    // With fraction nesting off, no fraction filtering happens and the caller's
                    // result is returned unchanged.
                    return interceptor!!.onInterceptInput(keyCode, formula, formulaContext)
                }
                val canInput = if (formulaContext == FormulaContext.FRACTION) {
                    // Inside a fraction, delete and negative key codes are rejected; for example,
                    // keyCode -1 gives allowed = false and the caller's interceptor is not called.
                    var allowed = keyCode >= 0 && keyCode != KeyEvent.KEYCODE_DEL
                    // An empty formula allows any key, including delete.
                    if (formula.isEmpty() && !"\\d".toRegex().matches(formula)) {
                        allowed = true
                    }
                    if (allowed) {
                        // The caller's return value is ignored here; this branch returns allowed.
                        interceptor!!.onInterceptInput(keyCode, formula, formulaContext)
                    }
                    allowed
                } else {
                    interceptor!!.onInterceptInput(keyCode, formula, formulaContext)
                }
                return canInput
            }
        })
    }

    fun setInputCallback(inputCallback: ((String) -> Unit)?) {
        answer_input_view.onInputCallback = inputCallback
    }

    // The delete button always follows enabled, but the confirm button follows it only when
    // deleteEnable is true.
    fun setKeysEnabled(enabled: Boolean, deleteEnable: Boolean) {
        inputEnabled = enabled
        tv_del.isEnabled = enabled
        if (deleteEnable) {
            tv_confirm.isEnabled = enabled
            if (enabled) {
                tv_confirm.delegate.backgroundColor = getColor(R.color.color_4cadff)
            } else {
                tv_confirm.delegate.backgroundColor = getColor(R.color.color_4cadff_40)
            }
        }
    }

    fun clearInput() {
        answer_input_view.setLaTexString("")
    }

    fun getLaTexString(): String {
        return answer_input_view.getLaTexString()
    }

    fun setAnswerInputViewVisibility(show: Boolean) {
        answer_input_view.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun resetInput() {
        answer_input_view.deleteCurrent()
    }

    fun getConfirmOrSubmitView(): View {
        return tv_confirm
    }

    fun getHandwritingExchangeView(): View {
        return tv_handwriting_exchange
    }

    private fun setupKeyboard() {
        // Starts with the submit label, the confirm button disabled and faded, and the input view
        // hidden.
        setConfirmTxt(false)
        tv_confirm.isEnabled = false
        tv_confirm.delegate.backgroundColor = getColor(R.color.color_4cadff_40)
        answer_input_view.visibility = View.GONE

        tv_del.setOnClickListener {
            answer_input_view.sendKeyCode(KeyEvent.KEYCODE_DEL)
            // Checked after the delete key has been processed, so it sees the text left after the
            // deletion.
            if (answer_input_view.getLaTexString().isEmpty()) {
                setAnswerInputViewVisibility(false)
                onEmptyAfterDel?.invoke()
            }
        }

        // Keys from the grid are written into answer_input_view through this connection.
        keyboard_view.inputConnection = answer_input_view.onCreateInputConnection(null)
    }

    // true shows the confirm label and false shows the submit label.
    fun setConfirmTxt(isConfirm: Boolean) {
        tv_confirm.text = if (isConfirm) confirmText else submitText
        confirmMode = isConfirm
    }

    companion object
}
