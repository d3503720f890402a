/*
 * Binds a general payment row with the same new-style and old-style layout as the balance row, but
 * without status rewriting or bracket styling, and with a bold title. createClickListener is
 * overridden so a click only reports the method to iconListener.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.welsato.android.h.parent.R

class PaymentItemHolder(itemView: View) : PaymentMethodItemHolder(itemView) {
    override fun getDefaultTextColor(): Int {
        return context.resources.getColor(R.color.cj_pay_color_cashdesk_text_black)
    }

    override fun bind(info: PaymentMethodInfo) {
        // Set before super.bind so the checkbox style is in place when the base binding runs.
        checkBox.isIESNewStyle = true
        super.bind(info)

        // The new style gets 16dp icon margins top and bottom; the old style gets none and a fixed
        // 52dp row height.
        if (CounterEventTracker.CardCheckUtils.checkNewStyle(null, context)) {// 新版样式
            (iconLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 8f),
                DensityUtils.dp2px(context, 16f)
            )
        } else {
            (iconLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                DensityUtils.dp2px(context, 16f),
                0,
                DensityUtils.dp2px(context, 16f),
                0
            )
            (itemView.layoutParams as RecyclerView.LayoutParams).height = DensityUtils.dp2px(context, 52f)
        }
        bottomDivider.visibility = View.GONE
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        // The right icon margin is forced to 12dp after either branch.
        val params = iconLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(params.leftMargin, params.topMargin, DensityUtils.dp2px(context, 12f), params.bottomMargin)

        val itemLayoutParams = checkBox.layoutParams as RelativeLayout.LayoutParams
        itemLayoutParams.width = DensityUtils.dp2px(context, 20f)
        itemLayoutParams.height = DensityUtils.dp2px(context, 20f)
        checkBox.layoutParams = itemLayoutParams

        // Fake bold thickens the drawn glyphs without needing a bold typeface.
        titleView.paint.isFakeBoldText = true
    }

    override fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                // With no listener set, a click does nothing.
                iconListener?.onItemSelected(paymentMethodInfo)
            }
        }
    }
}
