package com.android.ttcjpaysdk.base.theme.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The counter's main button (confirm): a plain button in the layout's colours.
 */
class CJPayCustomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs)
