package com.bytedance.bdp.appbase.uicomponents.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.welsato.android.h.parent.R

/** The title bar's loading image, dark on a light bar and light on a dark one. */
class TitleBarProgressView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun updateLoading(isDarkMode: Boolean) {
        setImageResource(if (isDarkMode) R.drawable.microapp_m_titlebar_loading_dark else R.drawable.microapp_m_titlebar_loading_light)
    }
}
