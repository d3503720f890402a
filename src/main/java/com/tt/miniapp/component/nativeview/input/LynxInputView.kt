/*
 * Implements a native single-line text input for a declarative UI tree, built on an Android
 * EditText. Prop setters mostly record values and dirty or pending flags, and onPropsUpdated later
 * applies them to the EditText in one pass: input type, text, focus, then selection, after which
 * it clears the flags. User edits go the other way: the TextWatcher calls notifyInput, which
 * dispatches an "input" event and also publishes a JSON payload through
 * publishEventToJscWithPageId. The shared ignoreTextChange flag is raised around programmatic text
 * writes so that they do not come back as input events. Focus changes and IME actions emit
 * "focus", "blur" and "confirm" events, and focus changes drive keyboard adjustment through an
 * optional InputMethodOperator.
 */
package com.tt.miniapp.component.nativeview.input

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.business.render.page.lynx.MiniAppBasedLynxUI
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.comp.lynx.input.InputMethodOperator
import com.bytedance.bdp.comp.lynx.util.CSSParser
import com.bytedance.bdp.comp.lynx.util.OffsetHelper
import com.bytedance.bdp.comp.lynx.util.SizeParser
import com.bytedance.bdp.comp.lynx.util.W3CColorParser
import com.bytedance.bdp.comp.lynx.util.W3CValueParser
import com.zenlafen.react.bridge.Dynamic
import com.zenlafen.tasm.a.a_2
import com.zenlafen.tasm.a.c_2
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.utils.f
import com.tt.miniapp.keyboarddetect.KeyBoardHeightService
import java.lang.reflect.Field
import org.json.JSONObject

/**
 * Input component whose EditText is created in createView and reached everywhere else by casting
 * view.
 */
open class LynxInputView(appContext: BdpAppContext, context: LynxContext, sign: Int) : MiniAppBasedLynxUI<View>(appContext, context, sign) {

    /**
     * Set by setValue and by a maxLength change, and consumed and cleared by onPropsUpdated, which
     * only rewrites the editor text while it is set.
     */
    private var valueDirty = false
    private var password = false
    /**
     * Focus and blur requests wait here until onPropsUpdated posts them to the view.
     */
    private var pendingFocus = false
    private var pendingBlur = false
    private var cursorDirty = false
    private var selectionStartDirty = false
    private var selectionEndDirty = false
    /**
     * Stored in converted form by setCursorSpacing.
     */
    private var cursorSpacing = 0
    private var value = ""
    private var inputType = "text"
    /**
     * Starts at the same 140 as the prop default, so a first setMaxLength(140) finds no change and
     * installs no filter.
     */
    private var maxLength = 140
    private var placeholderColor: Int? = null
    /**
     * A value of -1 means unset; clampIndex turns any negative index into the text length.
     */
    private var cursor = -1
    private var selectionStart = -1
    private var selectionEnd = -1
    private var imeOptions = EditorInfo.IME_ACTION_DONE
    /**
     * Name captured by setEvents and sent as "bindinput" in publishValueChange; it stays null
     * until a matching event is bound.
     */
    private var inputEventName: String? = null

    private var inputMethodOperator: InputMethodOperator? = null
    private var adjustPosition: Boolean = true
    /**
     * While true, afterTextChanged sends nothing. This keeps setText calls made by this class from
     * being reported as user input.
     */
    var ignoreTextChange: Boolean = false

    override fun createView(context: Context): View {
        return createEditText(context)
    }

    /**
     * 创建 EditText
     */
    protected open fun createEditText(context: Context): EditText {
        // Applies the defaults that props later override: single line, no padding or background,
        // black text and caret, and a grey hint.
        return EditText(context).also { editText ->
            editText.setSingleLine()
            editText.setLines(1)
            editText.setHeight(f.a(52f).toInt())
            editText.setTextSize(16f)
            editText.setInputType(InputType.TYPE_CLASS_TEXT)
            editText.setTextColor(Color.BLACK)
            editText.setHintTextColor(0xFFCACACA.toInt())
            editText.setHorizontallyScrolling(true)
            editText.setPadding(0, 0, 0, 0)
            editText.setIncludeFontPadding(false)
            editText.setBackground(null)
            setCursorColor(editText, Color.BLACK)
            editText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    // The keyboard height is read for both focus directions, but it is attached
                    // only to the focus event.
                    val keyboardHeight = getKeyboardHeight()
                    if (hasFocus) {
                        // If no operator has been set, the adjustment is skipped, but the event is
                        // still sent.
                        inputMethodOperator?.requestAdjust(adjustPosition)
                    } else {
                        inputMethodOperator?.restoreAdjust()
                    }
                    val event = if (hasFocus) c_2(sign, "focus") else c_2(sign, "blur")
                    event.addDetail("value", (view as TextView).text.toString())
                    if (hasFocus) {
                        event.addDetail("height", keyboardHeight)
                    }
                    lynxContext.h().a(event)
                }
            })
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    val newValue = editable.toString()
                    // Programmatic writes from setValue, maxLength changes and setValueAndCursor
                    // arrive here with the flag raised and are dropped.
                    if (!ignoreTextChange) {
                        // The caret is read from the view after the change, so it reflects where
                        // the edit left it.
                        val cursor = (view as EditText).selectionStart
                        notifyInput(newValue, cursor)
                    }
                }
            })
            editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Every action id that setConfirmType can produce sends "confirm". Returning
                    // false keeps the platform's default handling of the action, such as moving
                    // focus for NEXT.
                    if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT) {
                        val event = c_2(sign, "confirm")
                        event.addDetail("value", v.text.toString())
                        lynxContext.h().a(event)
                    }
                    return false
                }
            })
        }
    }

    /**
     * Clearing focus here runs the focus listener, which sends "blur" and restores the keyboard
     * adjustment.
     */
    override fun onKeyboardHide() {
        val view = view as EditText
        if(view.hasFocus()){
            view.clearFocus()
        }
    }

    override fun onKeyboardShow() {
    }

    fun getKeyboardHeight(): Int {
        return appContext.getService(KeyBoardHeightService::class.java).getKeyboardHeight()
    }

    /**
     * Keeps the c value of an entry whose a is "input" and whose b is "bindEvent"; if several
     * entries match, the last one in iteration order wins. A null map leaves the previous name
     * untouched.
     */
    override fun setEvents(events: MutableMap<String, a_2>?) {
        events?.let {
            for ((_, event) in it) {
                if (event.a == "input" && event.b == "bindEvent") {
                    inputEventName = event.c
                }
            }
        }
    }

    /**
     * Each user edit takes two paths: an event dispatched through the UI context, and the JSON
     * published by publishValueChange.
     */
    fun notifyInput(value: String, cursor: Int) {
        val event = c_2(sign, "input")
        event.addDetail("value", value)
        event.addDetail("cursor", cursor)
        lynxContext.h().a(event)

        publishValueChange(value, cursor)
    }

    /**
     * 向页面侧同步输入的值和光标位置
     */
    private fun publishValueChange(value: String, cursor: Int) {
        val dataset = JSONObject()
        dataset.put("text", value)

        // The target carries the element selector, the text in its dataset and the view's
        // on-screen offsets from OffsetHelper.
        val target = JSONObject()
        target.put("id", idSelector)
        target.put("dataset", dataset)
        target.put("offsetTop", OffsetHelper.calculateTopOffset(view as EditText))
        target.put("offsetLeft", OffsetHelper.calculateLeftOffset(view as EditText))

        val data = JSONObject()
        data.put("bindinput", inputEventName)
        data.put("target", target)
        data.put("nodeId", 0)

        val eventJson = JSONObject()
        eventJson.put("value", value)
        eventJson.put("cursor", cursor)
        eventJson.put("inputId", componentId)

        // The data object is nested as a string rather than as an object, so the receiver must
        // parse it a second time.
        eventJson.put("data", data.toString())
        val jsonStr = eventJson.toString()
        publishEventToJscWithPageId("onKeyboardValueChange", jsonStr)
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "value")
    fun setValue(value: Dynamic?) {
        // The value is only stored here and written in onPropsUpdated. The flag is raised now so
        // that the setText made there skips notifyInput, and onPropsUpdated lowers it again.
        this.value = W3CValueParser.parseDynamicToString(value)
        this.valueDirty = true
        ignoreTextChange = true
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "type")
    fun setType(type: String) {
        this.inputType = type
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "password", defaultBoolean = false)
    fun setPassword(password: Boolean) {
        this.password = password
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "placeholder")
    fun setPlaceholder(holder: String) {
        (this.view as EditText).hint = holder
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "placeholder-text-style")
    fun setPlaceholderTextStyle(placeholderStyle: String) {
        // Only the exact string "bold" counts as bold; a weight such as "700" gives a non-bold
        // typeface.
        val parse = CSSParser.parse(placeholderStyle)
        val isBlod = TextUtils.equals("bold", parse["font-weight"])
        val fontStyle = parse["font-style"]
        if (fontStyle != null) {
            // applyFontStyle sets the typeface of the whole EditText.
            applyFontStyle(fontStyle, isBlod)
        }

        val semicolon = parse["opacity"]
        // A missing opacity means fully opaque; a non-numeric value throws NumberFormatException
        // from toFloat, which is not caught here.
        val opacity = semicolon?.toFloat() ?: 1f
        // A colour already set through placeholder-color takes precedence over the style's own
        // colour. The opacity is applied to it, and the result is stored back.
        if (placeholderColor != null) {
            placeholderColor = W3CColorParser.parseColorWithOpacity(placeholderColor!!, opacity)
            (this.view as EditText).setHintTextColor(placeholderColor!!)
        } else {
            val cssColorStr = parse["color"]
            if (cssColorStr != null) {
                (this.view as EditText).setHintTextColor(W3CColorParser.parseColorWithOpacity(cssColorStr, opacity, 0xFFCACACA.toInt()))
            }
        }

        val fontSizeStr = parse["font-size"]
        if (fontSizeStr != null) {
            // setFontSize changes the text size of the whole view, not only the hint.
            setFontSize(fontSizeStr)
        }
    }

    override fun setCaretColor(color: String?) {
        // A null colour becomes an empty string, so the parse falls back to black.
        setCursorColor(this.view as EditText, W3CColorParser.parseColor(color ?: "", Color.BLACK))
    }

    /**
     * Reads the caret drawable's resource id from a private TextView field, tints that drawable,
     * and writes it into the private editor object. On API 28 and above this is a single drawable
     * field; below 28 it is a two-element array. If mEditor cannot be reached, the fields are
     * looked up on TextView itself. Any failure is printed and swallowed, which leaves the caret
     * as it was.
     */
    private fun setCursorColor(editText: TextView, color: Int) {
        try {
            val editorField =
                runCatching<Field> { TextView::class.java.getDeclaredField("mEditor").apply {
                    isAccessible = true
                } }.getOrNull()
            val editor = editorField?.get(editText) ?: editText
            val editorClass: Class<*> = if (editorField == null) TextView::class.java else editor.javaClass
            val cursorDrawableResField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursorDrawableResField.isAccessible = true
            val resId = cursorDrawableResField.getInt(editText)
            val drawable = lynxContext.getDrawable(resId) ?: return
            drawable.setTint(color)
            if (Build.VERSION.SDK_INT >= 28) {
                val cursorDrawableField = editorClass.getDeclaredField("mDrawableForCursor")
                cursorDrawableField.isAccessible = true
                cursorDrawableField[editor] = drawable
            } else {
                val cursorDrawableField = editorClass.getDeclaredField("mCursorDrawable")
                cursorDrawableField.isAccessible = true
                cursorDrawableField[editor] = arrayOf(drawable, drawable)
            }
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }
    }

    fun applyFontStyle(fontStyle: String, isBlod: Boolean) {
      // "oblique" and "italic" are treated alike, and any other style counts as upright, giving
      // one of four default typefaces.
      val isItalic: Boolean = fontStyle == "oblique" || fontStyle == "italic"
      val view = this.view as EditText
      if (isItalic) {
        if (isBlod) {
          view.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
        } else {
          view.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }
      } else {
        if (isBlod) {
          view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
          view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
      }
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "placeholder-color")
    fun setPlaceholderColor(color: String?) {
        try {
            // A null colour returns without any change. A parse exception is swallowed before the
            // stored colour is updated, so setPlaceholderTextStyle keeps using the previous one.
            val placeholderColor = color?.let { W3CColorParser.parseColor(it) } ?: return
            (this.view as EditText).setHintTextColor(placeholderColor)
            this.placeholderColor = placeholderColor
        } catch (ignored: Exception) { }
    }

    fun setFontSize(fontSize: String) {
        try {
            // The parsed size is applied in pixels; a parse failure leaves the current size.
            val realFontSize = SizeParser.stringDpOrRpxToInt(mContext, fontSize)
            (this.view as EditText).setTextSize(
                TypedValue.COMPLEX_UNIT_PX, realFontSize.toFloat()
            )
        } catch (ignored: Exception) {
        }
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "disabled", defaultBoolean = false)
    fun setDisabled(disabled: Boolean) {
        (this.view as EditText).isEnabled = !disabled
    }

    @com.zenlafen.tasm.behavior.LynxProp(name = "maxlength", defaultInt = 140)
    fun setMaxLength(maxLength: Int) {
        val lastMaxLength = this.maxLength
        this.maxLength = maxLength
        if (lastMaxLength != maxLength) {
            // Marks the value dirty so the next onPropsUpdated rewrites the pending value, or else
            // the current editor text, through the new filter. A limit of zero or below removes
            // every filter, leaving the length unbounded.
            if (!valueDirty) {
                // For example, lowering the limit from 140 to 5 while the editor shows "abcdefgh"
                // stores "abcdefgh". The setText in onPropsUpdated then passes it through
                // LengthFilter(5), and the editor shows "abcde".
                value = (this.view as EditText).text.toString()
            }
            valueDirty = true
            if (maxLength > 0) {
                (this.view as EditText).filters = arrayOf(
                    InputFilter.LengthFilter(maxLength)
                )
            } else {
                (this.view as EditText).filters = arrayOf()
            }
        }
    }

    @LynxProp(name = "focus", defaultBoolean = false)
    fun setFocus(focus: Boolean) {
        // A pending flag is raised only when the requested state differs from the current one. If
        // they already match, pendingFocus takes the value: true re-requests focus and the
        // keyboard, and false cancels an earlier pending focus.
        if ((this.view as EditText).hasFocus() != focus) {
            if (focus) {
                pendingFocus = true
            } else {
                pendingBlur = true
            }
        } else {
            pendingFocus = focus
        }
    }

    @LynxProp(name = "cursor", defaultInt = -1)
    fun setCursor(cursor: Int) {
        // Setting the dirty flag makes onPropsUpdated apply the cursor even when the value equals
        // the old one.
        this.cursor = cursor
        this.cursorDirty = true
    }

    @LynxProp(name = "selection-start", defaultInt = -1)
    fun setSelectionStart(selectionStart: Int) {
        this.selectionStart = selectionStart
        this.selectionStartDirty = true
    }

    @LynxProp(name = "selection-end", defaultInt = -1)
    fun setSelectionEnd(selectionEnd: Int) {
        this.selectionEnd = selectionEnd
        this.selectionEndDirty = true
    }

    @LynxProp(name = "confirm-type")
    fun setConfirmType(type: String) {
        // Unknown strings, including "done", map to IME_ACTION_DONE. The value reaches the view
        // only in onPropsUpdated.
        imeOptions = when (type) {
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "send" -> EditorInfo.IME_ACTION_SEND
            "next" -> EditorInfo.IME_ACTION_NEXT
            "go" -> EditorInfo.IME_ACTION_GO
            else -> EditorInfo.IME_ACTION_DONE
        }
    }

    fun setInputMethodOperator(operator: InputMethodOperator) {
        // Used only by the focus listener; until this is called, focus changes do not adjust for
        // the keyboard.
        inputMethodOperator = operator
    }

    @LynxProp(name = "adjust-position", defaultBoolean = true)
    fun setAdjustPosition(adjust: Boolean) {
        adjustPosition = adjust
    }

    @LynxProp(name = "cursor-spacing", defaultInt = 0)
    fun setCursorSpacing(cursorSpacing: Int) {
        // Stored after passing through f.a.
        this.cursorSpacing = f.a(cursorSpacing.toFloat()).toInt()
    }

    override fun onPropsUpdated() {
        val editText = this.view as EditText
        editText.imeOptions = imeOptions

        // "digit" adds the decimal flag to the number class; any other type, such as "text", is
        // plain text.
        var realInputType = when (inputType) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "digit" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT
        }

        if (password) {
            // For example, "number" with password gives 0x2 | 0x10 = 0x12 (number password), and
            // "text" gives 0x1 | 0x80 = 0x81 (text password). "digit" also has the number class
            // bit, so it takes the number password variation.
            if ((realInputType and InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER) {
                realInputType = realInputType or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            } else if (realInputType == InputType.TYPE_CLASS_TEXT) {
                realInputType = realInputType or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        editText.inputType = realInputType

        // Only a pending value (or a max-length change) is written back; otherwise the editor text
        // and caret are left as they are.
        val text = if (valueDirty) {
            value
        } else {
            editText.text
        }
        if (valueDirty) {
            setTextToEnd(text)
        }

        // Lowered after the write so that the user's own typing reports input again, ending the
        // window opened by setValue.
        ignoreTextChange = false

        // Posted so that focus is requested after the current update. The soft keyboard is shown
        // only if requestFocus succeeds.
        if (pendingFocus) {
            editText.post(object : Runnable {
                override fun run() {
                    if ((view as EditText).requestFocus()) {
                        val imm = mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            })
        }
        if (pendingBlur) {
            editText.post(object : Runnable {
                override fun run() {
                    (view as EditText).clearFocus()
                }
            })
        }

        // The length is read after the text write, so the clamping below uses the filtered new
        // text.
        val len = editText.text.length
        val start = if (selectionStartDirty) selectionStart else editText.selectionStart
        val end = if (selectionEndDirty) selectionEnd else editText.selectionEnd
        val cursor = if (cursorDirty) cursor else editText.selectionStart
        // An explicit selection takes precedence over cursor. For example, with "hello" (length
        // 5), a start of 2 and an end of 9 clamp to a selection of (2, 5). A start of 4 and an end
        // of 1 fail the order check, and no selection is set.
        if (selectionStartDirty || selectionEndDirty) {
            val selection = clampIndex(start, len)
            val selectionEnd = clampIndex(end, len)
            if ((selection <= selectionEnd)) {
                editText.post(object : Runnable {
                    override fun run() {
                        (view as EditText).setSelection(selection, selectionEnd)
                    }
                })
            }
        } else if (cursorDirty) {
            val validCursor = clampIndex(cursor, len)
            editText.post(object : Runnable {
                override fun run() {
                    (view as EditText).setSelection(validCursor)
                }
            })
        }

        // The flags are reset so that the next update applies only the props that are set again.
        valueDirty = false
        cursorDirty = false
        selectionStartDirty = false
        selectionEndDirty = false
        pendingFocus = false
        pendingBlur = false

        // The base class update runs after this component's own state has been applied.
        super.onPropsUpdated()
    }

    // 超出 [0, end] 范围时返回 end
    private fun clampIndex(index: Int, end: Int): Int {
        // For example, with a length of 5, index 3 stays 3, index 7 becomes 5, and the default -1
        // also becomes 5.
        return if (index != Math.max(0, Math.min(index, end))) end else index
    }

    /**
     * Writes text and caret from outside without raising an input event; the flag covers both the
     * setText and the setSelection.
     */
    fun setValueAndCursor(value: String, cursor: Int) {
        ignoreTextChange = true
        setTextToEnd(value)

        // 这里使用 cursor 光标，否则每次输入法在中间位置输入时，光标每次都跑到最后，体验很差
        val cursor = clampIndex(cursor, ((view as EditText).text.length))                       // 光标超出内容范围时放到末尾
        (this.view as EditText).setSelection(cursor)

        ignoreTextChange = false
    }

    /**
     * setText runs the TextWatcher and the input filters. The caret is then placed after the last
     * character of the text as it was stored, which may be shorter than the text passed in.
     */
    private fun setTextToEnd(text: CharSequence) {
        (view as EditText).setText(text)
        (view as EditText).setSelection((view as EditText).text.length)
    }
}
