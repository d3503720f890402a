/*
 * Builds the default popup content: a TextView showing the item's getPopupContent text in 14sp
 * white, aligned left and centered vertically, with ScrollingMovementMethod so text taller than
 * the measured maximum height can still be scrolled.
 */
@file:JvmName("LabelPopupWindowKt")

package com.welsato.parent.module.basebiz.widget.label.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem

val defaultGetView: (Context, AbsLabelItem) -> View = { context, labelItem ->
    var popupContent: String = labelItem.getPopupContent()
    var msg: TextView = TextView(context)
    msg.setText(popupContent)
    msg.setGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
    msg.setTextSize(14.0f)
    msg.setMovementMethod(ScrollingMovementMethod.getInstance())
    msg.setTextColor(AppUtils.getColor(R.color.white))
    msg
}
