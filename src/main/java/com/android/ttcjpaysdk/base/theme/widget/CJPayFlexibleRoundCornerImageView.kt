package com.android.ttcjpaysdk.base.theme.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view of the QR code's tip strip; it shows the theme colour as its image.
 */
class CJPayFlexibleRoundCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
