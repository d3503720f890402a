package com.welsato.uikit.widget.edittext

import android.text.InputFilter
import android.widget.EditText

object EditTextExt {

    /** Adds [filter] after the filters that [editText] already has. */
    @JvmStatic
    fun addInputFilter(editText: EditText, filter: InputFilter) {
        editText.filters = editText.filters + filter
    }
}
