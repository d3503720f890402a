/*
 * A fluent builder in which each setter stores one value and returns the same builder, and the
 * static build turns the stored values into a CJPayDialog. The dialog gets the title, one text
 * joined from message, subtitle and hint, a left and a right button with no text sharing
 * buttonColor, and a single button with confirmText in confirmColor. The cancel flags and an
 * optional fixed height are applied after the buttons.
 */
package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.base.ui.DensityUtils

/**
 * Collects a CJPayDialog's texts, listeners and colours; build() makes the dialog. The message
 * shows under the title, with the subtitle and hint after it when they are given.
 */
class CJPayDialogBuilder private constructor(private val activity: Activity) {
    private var title: String? = null
    private var subtitle: String? = null
    private var message: String? = null
    private var hint: String? = null
    private var confirmText: String? = null
    private var leftListener: View.OnClickListener? = null
    private var rightListener: View.OnClickListener? = null
    private var confirmListener: View.OnClickListener? = null
    private var textColor = 0
    private var buttonColor = 0
    private var confirmColor = 0
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var style = 0
    private var height = 0

    fun setTitle(title: String?) = apply { this.title = title }
    fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }
    fun setMessage(message: String?) = apply { this.message = message }
    fun setHint(hint: String?) = apply { this.hint = hint }
    fun setConfirmText(text: String?) = apply { confirmText = text }
    fun setLeftListener(listener: View.OnClickListener?) = apply { leftListener = listener }
    fun setRightListener(listener: View.OnClickListener?) = apply { rightListener = listener }
    fun setConfirmListener(listener: View.OnClickListener?) = apply { confirmListener = listener }
    fun setTopMargin(margin: Int) = this
    fun setBottomMargin(margin: Int) = this
    fun setTextColor(color: Int) = apply { textColor = color }
    fun setButtonColor(color: Int) = apply { buttonColor = color }
    fun setConfirmColor(color: Int) = apply { confirmColor = color }
    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun setOutsideTouchable(touchable: Boolean) = this
    fun setCanceledOnTouchOutside(canceled: Boolean) = apply { canceledOnTouchOutside = canceled }
    fun setStyle(style: Int) = apply { this.style = style }
    /** The dialog's height in dp; 0 keeps the layout's own. */
    fun setHeight(height: Int) = apply { this.height = height }

    companion object {
        @JvmStatic
        fun builder(activity: Activity) = CJPayDialogBuilder(activity)

        @JvmStatic
        fun build(builder: CJPayDialogBuilder): CJPayDialog = with(builder) {
            // Null or empty parts are dropped before joining, so a message A and a hint B give two
            // lines with no blank line between them.
            val text = listOf(message, subtitle, hint).filter { !TextUtils.isEmpty(it) }.joinToString("\n")
            // style reaches the dialog's constructor and is 0 unless setStyle was called.
            val dialog = CJPayDialog(activity, style)
            // Only the single button takes confirmText and confirmColor. Left and right get null
            // text, their own listeners and buttonColor.
            dialog.setTitle(title).setSubTitle(text)
                .setButton(com.android.ttcjpaysdk.view.CommonDialog.LEFT, null, leftListener, buttonColor, false)
                .setButton(com.android.ttcjpaysdk.view.CommonDialog.RIGHT, null, rightListener, buttonColor, false)
                .setButton(com.android.ttcjpaysdk.view.CommonDialog.SINGLE, confirmText, confirmListener, confirmColor, true)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // A height of 0 or less leaves the window layout alone. A positive height is in dp, so
            // 300 at density 3 becomes 900 px, while the width wraps its content.
            if (height > 0) {
                dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dipToPx(activity, height.toFloat()))
            }
            dialog
        }
    }
}
