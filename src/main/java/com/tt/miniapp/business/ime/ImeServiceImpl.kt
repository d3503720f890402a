/*
 * Keeps at most one EditText in the activity's content view and uses it as the keyboard's target.
 * showIme creates it on first use and reconfigures it on each call, updateKeyboardValue replaces
 * its text, and hideIme or onDestroy take it away. The input field is the state every call checks,
 * and view work runs on the UI thread through runOnUiThread or the field's own post. removeInput
 * clears input before hiding the keyboard and detaching the view, so a second removal finds
 * nothing to do.
 */
package com.tt.miniapp.business.ime

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.bytedance.bdp.appbase.service.protocol.ime.ImeService
import com.bytedance.bdp.appbase.service.protocol.ime.ResultCallback
import com.tt.miniapp.base.MiniAppContext

/**
 * The soft keyboard of a mini-game: a text field laid at the bottom of the app's screen takes the
 * keyboard's input while it is shown.
 */
class ImeServiceImpl(appContext: MiniAppContext) : ImeService(appContext) {
    /**
     * Null whenever the keyboard is not shown; it is set by showIme on the UI thread and cleared
     * by removeInput.
     */
    private var input: EditText? = null

    override fun showIme(confirmHold: Boolean?, confirmType: String?, defaultValue: String?, maxLength: Int?,
                         multiple: Boolean?, callback: ResultCallback) {
        val activity = appContext.currentActivity
        if (activity == null) {
            callback.onFailed("no activity")
            return
        }
        activity.runOnUiThread {
            // An earlier call's field is reused instead of adding a second one; a new field spans
            // the content view's width and sits at its bottom.
            val field = input ?: EditText(activity).also {
                activity.findViewById<ViewGroup>(android.R.id.content).addView(it,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
                input = it
            }
            // A null multiple counts as single line.
            field.isSingleLine = multiple != true
            field.imeOptions = when (confirmType) {
                "send" -> EditorInfo.IME_ACTION_SEND
                "search" -> EditorInfo.IME_ACTION_SEARCH
                "next" -> EditorInfo.IME_ACTION_NEXT
                "go" -> EditorInfo.IME_ACTION_GO
                else -> EditorInfo.IME_ACTION_DONE
            }
            // A null, zero or negative maxLength clears the filters, so a limit from an earlier
            // call does not linger; maxLength 140 keeps at most 140 characters.
            field.filters = if (maxLength != null && maxLength > 0) arrayOf(InputFilter.LengthFilter(maxLength)) else arrayOf()
            field.setText(defaultValue ?: "")
            field.setSelection(field.text.length)
            // The confirm key closes the keyboard unless the game asked to hold it.
            field.setOnEditorActionListener { _, _, _ ->
                if (confirmHold != true) removeInput()
                true
            }
            field.requestFocus()
            inputMethodManager().showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
            callback.onSucceed()
        }
    }

    override fun updateKeyboardValue(value: String?, callback: ResultCallback) {
        val field = input
        if (field == null) {
            callback.onFailed("keyboard is not shown")
            return
        }
        field.post {
            field.setText(value ?: "")
            field.setSelection(field.text.length)
            callback.onSucceed()
        }
    }

    override fun hideIme(callback: ResultCallback) {
        val field = input
        // Hiding when nothing is shown counts as success.
        if (field == null) {
            callback.onSucceed()
            return
        }
        field.post {
            removeInput()
            callback.onSucceed()
        }
    }

    private fun removeInput() {
        val field = input ?: return
        input = null
        inputMethodManager().hideSoftInputFromWindow(field.windowToken, 0)
        (field.parent as? ViewGroup)?.removeView(field)
    }

    private fun inputMethodManager(): InputMethodManager =
        appContext.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    override fun onDestroy() {
        input?.post { removeInput() }
    }
}
