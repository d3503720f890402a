/*
 * Binds a quick-pay row on top of PaymentMethodViewHolder2's bind. After the base bind it hides
 * the divider and shows the checkbox, then hides the arrow and checkbox for a disabled "quickpay"
 * card or for "addspecificcard". It sets the title to 15dp and colors the text by isAvailable.
 * Last, it fixes the checkbox at 20dp square and sets a 12dp right margin on the icon layout.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.PayMethodHelper
import com.welsato.android.h.parent.R

class QuickPayMethodViewHolder(itemView: View) : PaymentMethodViewHolder2(itemView) {
    override fun bind(info: PaymentMethodInfo) {
        checkBox.setIESNewStyle(true)
        super.bind(info)
        bottomDivider.visibility = View.GONE
        
        // The checkbox is forced visible first, and later cases can only hide it. It stays visible
        // only for an available row that is neither a disabled quickpay card nor
        // "addspecificcard".
        checkBox.visibility = View.VISIBLE
        
        when (info.paymentType) {
            "quickpay" -> {
                if (PayMethodHelper.isCardDisabled(info.card_no)) {
                    arrow.visibility = View.GONE
                    checkBox.visibility = View.GONE
                }
            }
            "addspecificcard" -> {
                arrow.visibility = View.GONE
                checkBox.visibility = View.GONE
            }
        }
        
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        
        if (isAvailable(info)) {
            val color = ContextCompat.getColor(context, R.color.cj_pay_color_cashdesk_text_black)
            title.setTextColor(color)
        } else {
            checkBox.visibility = View.GONE
            title.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_unable))
            subTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_unable))
        }
        
        val checkParams = checkBox.layoutParams as RelativeLayout.LayoutParams
        checkParams.width = DensityUtils.dp2px(context, 20f)
        checkParams.height = DensityUtils.dp2px(context, 20f)
        // The checkbox params are assigned back to the view. The icon params below are only
        // changed in place and are not reassigned.
        checkBox.layoutParams = checkParams
        
        val layoutParams = iconLayout.layoutParams as RelativeLayout.LayoutParams
        val leftMargin = layoutParams.leftMargin
        val topMargin = layoutParams.topMargin
        val rightMargin = DensityUtils.dp2px(context, 12f)
        val bottomMargin = layoutParams.bottomMargin
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    }
}
