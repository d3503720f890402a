/*
 * An AppCompatEditText that routes its input connection through one BackSpaceInputConnection. The
 * wrapper is created once at construction and pointed at a new target each time the system asks
 * for a connection, so a listener set through setBackSpaceListener stays on the same wrapper.
 */
package com.bytedance.ies.xelement.input

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

/**
 * Customize the EditText class.
 */
public class LynxEditText(context: Context) :
    AppCompatEditText(context) {
    private var inputConnection: BackSpaceInputConnection? = null

    init {
        initInputConnection()
    }

    private fun initInputConnection() {
        inputConnection = BackSpaceInputConnection(null, true)
    }

    public override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        // Returns null when the framework offers no connection or when setTarget throws
        // SecurityException; otherwise it returns the wrapper rather than ic.
        val ic = super.onCreateInputConnection(outAttrs) ?: return null
        try {
            inputConnection?.let {
                it.setTarget(ic)
            }
        } catch (e: SecurityException) {
            return null
        }
        return inputConnection
    }

    public fun setBackSpaceListener(listener: BackSpaceInputConnection.BackSpaceListener?) {
        inputConnection?.setBackSpaceListener(listener)
    }
}
