package com.welsato.parents.module.nativetabs.bottomtab.view

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welsato.android.h.parent.R

/** The selected tab's name: bold, in the selected colour. */
fun TextView.setSelectedTextStyle() {
    typeface = Typeface.DEFAULT_BOLD
    setTextColor(ContextCompat.getColor(context, R.color.nativetab_text_selected))
}

/** Another tab's name: plain, in the unselected colour. */
fun TextView.setUnselectedTextStyle() {
    typeface = Typeface.DEFAULT
    setTextColor(ContextCompat.getColor(context, R.color.nativetab_text_unselected))
}
