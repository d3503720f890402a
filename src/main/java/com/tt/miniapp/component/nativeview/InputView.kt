/*
 * A native EditText for the page's text input element, added to a render's container by create and
 * then placed from the script's properties, in dp, less the web view's scroll. applyProperties
 * sets up a new input before it starts listening, so the first text it sets is not reported. Later
 * updateProperties calls run while the watcher is attached, so a "value" the script sets comes
 * back to it as onKeyboardValueChange. release stops the reports and takes the view out of its
 * container.
 */
package com.tt.miniapp.component.nativeview

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.miniapphost.util.AnimationUtils2
import org.json.JSONObject

/**
 * The page's native text input, laid on the render's container at the script's place (in dp on
 * the page); each change of its text goes to the script as "onKeyboardValueChange".
 */
@SuppressLint("ViewConstructor")
class InputView private constructor(
    private val inputId: Int, private val container: WebCoreContainer, private val component: BaseNativeComponent
) : EditText(container.context) {

    /**
     * On each change, the script gets the input's id, its whole current text and the cursor
     * position (selectionEnd) as a JSON string.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val args = JSONObject().put("inputId", inputId).put("value", s.toString()).put("cursor", selectionEnd)
            component.sendToJsCore("onKeyboardValueChange", args.toString())
        }
    }

    /**
     * The properties go in before the listener so that the starting value does not fire a change
     * event.
     */
    fun applyProperties(properties: ComponentProperties) {
        updateProperties(properties, true)
        addTextChangedListener(watcher)
    }

    /** Sets what the properties name; a new input takes the defaults for the others. */
    fun updateProperties(properties: ComponentProperties, isCreate: Boolean) {
        val params = properties.provideParams() ?: JSONObject()
        if (params.has("value")) {
            setText(params.optString("value"))
            // Puts the cursor after the new text: a value of "abc" leaves it at 3.
            setSelection(text.length)
        }
        if (params.has("placeholder")) hint = params.optString("placeholder")
        // A new input always gets a type: with no "password" key, optBoolean gives false and the
        // input is plain text. An update changes the type only when the key is given.
        if (isCreate || params.has("password")) {
            inputType = if (params.optBoolean("password")) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT
            }
        }
        if (params.has("maxLength")) {
            val maxLength = params.optInt("maxLength")
            // A negative maxLength clears every filter, so there is no limit. A value of 10 keeps
            // at most 10 characters, and 0 allows none.
            filters = if (maxLength < 0) arrayOf() else arrayOf(InputFilter.LengthFilter(maxLength))
        }
        val old = layoutParams as? WebCoreContainer.WebCoreLayoutParams
        // A missing size keeps the current layout's value, or 1 pixel if the view has no
        // WebCoreLayoutParams yet.
        val width = if (params.has("width")) px(params.optDouble("width")) else old?.width ?: 1
        val height = if (params.has("height")) px(params.optDouble("height")) else old?.height ?: 1
        // The page offset is turned to pixels, then the scroll is taken off. At 2 px per dp, a
        // left of 20 with webScrollX 15 gives 40 - 15 = 25.
        val x = if (params.has("left")) px(params.optDouble("left")) - container.webScrollX else old?.leftMargin ?: 0
        val y = if (params.has("top")) px(params.optDouble("top")) - container.webScrollY else old?.topMargin ?: 0
        layoutParams = WebCoreContainer.WebCoreLayoutParams(width, height, x, y)
    }

    /** Takes the input off the page. */
    fun release() {
        removeTextChangedListener(watcher)
        container.removeView(this)
    }

    /**
     * toInt truncates the converted value, so 15.75 becomes 15.
     */
    private fun px(dp: Double): Int = AnimationUtils2.dpToPx(context, dp.toFloat()).toInt()

    companion object {
        /** A new input with id viewId, laid on the container. */
        fun create(viewId: Int, container: WebCoreContainer, component: BaseNativeComponent): InputView {
            val inputView = InputView(viewId, container, component)
            // A 1×1 placeholder at the origin; applyProperties then gives the input its real size
            // and place.
            container.addView(inputView, WebCoreContainer.WebCoreLayoutParams(1, 1, 0, 0))
            return inputView
        }
    }
}
