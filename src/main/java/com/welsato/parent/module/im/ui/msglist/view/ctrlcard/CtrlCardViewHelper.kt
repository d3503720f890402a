package com.welsato.parent.module.im.ui.msglist.view.ctrlcard

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.im.core.model.Message
import com.facebook.drawee.view.SimpleDraweeView
import com.h.edu.android.dali_im_sdk.model.ctrlCard.ActionItem
import com.h.edu.android.dali_im_sdk.model.ctrlCard.TextImgElement
import com.h.edu.android.dali_im_sdk.model.ctrlCard.TextImgsElement
import com.welsato.android.h.parent.R

/**
 * The rows of a control card, built in code: a description line with its icon or its avatars, the
 * action buttons in a row and the dividers between them.
 */
object CtrlCardViewHelper {

    /** A description line: the text, then a small avatar for each image. */
    fun appendTextImgs(container: LinearLayout, element: TextImgsElement) {
        val row = row(container)
        row.addView(text(container, element.textImgsData?.text))
        element.textImgsData?.imageUrls.orEmpty().forEach { row.addView(image(container, it, 20)) }
        container.addView(row)
    }

    /** A description line: its icon, when it has one, then the text. */
    fun appendTextImg(container: LinearLayout, element: TextImgElement) {
        val row = row(container)
        element.textImgData?.imageUrl?.takeIf { it.isNotEmpty() }?.let { row.addView(image(container, it, 16)) }
        row.addView(text(container, element.textImgData?.text))
        container.addView(row)
    }

    /** A button of the card's action row; its tap goes to the item's link. */
    fun appendAction(container: LinearLayout, item: ActionItem, msgId: Long, message: Message, source: String) {
        val button = text(container, item.text).apply {
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.dali_im_bubble_send))
            val pad = dp(container, 10)
            setPadding(0, pad, 0, pad)
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        val listener = CtrlCardTapListener(message, "action", source)
        button.setOnClickListener { listener.onTap(it, item.onTap?.url) }
        container.addView(button)
    }

    fun appendDivider(container: LinearLayout) {
        val divider = View(container.context)
        divider.setBackgroundColor(ContextCompat.getColor(container.context, R.color.dali_im_list_bg))
        container.addView(divider, LinearLayout.LayoutParams(dp(container, 1), LinearLayout.LayoutParams.MATCH_PARENT))
    }

    private fun row(container: LinearLayout) = LinearLayout(container.context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, dp(container, 4), 0, 0)
    }

    private fun text(container: LinearLayout, value: String?) = TextView(container.context).apply {
        text = value.orEmpty()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(ContextCompat.getColor(context, R.color.dali_im_time_text))
    }

    private fun image(container: LinearLayout, url: String, size: Int) = SimpleDraweeView(container.context).apply {
        setImageURI(Uri.parse(url))
        layoutParams = LinearLayout.LayoutParams(dp(container, size), dp(container, size)).apply { marginEnd = dp(container, 4) }
    }

    private fun dp(view: View, value: Int) = (value * view.resources.displayMetrics.density).toInt()
}
