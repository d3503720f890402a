/*
 * Reruns the parent's icon margin choice after super.bind and adds a compact mode, checked through
 * CardCheckUtils.isCompact(null, context). Compact rows get an 8dp right icon margin and no bottom
 * divider. It also supplies its own default text color, which the parent's applyState uses for
 * available rows.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CardCheckUtils
import com.welsato.android.h.parent.R

open class PaymentMethodSimpleHolder(itemView: View) : PaymentMethodItemHolder(itemView) {
    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        // Compact mode takes priority over the text-emptiness test. Otherwise the parent's rule is
        // repeated: 16dp top and bottom margins when a text line is empty, and 18dp when both are
        // filled.
        if (CardCheckUtils.isCompact(null, context)) {
            (iconLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 8f),
                DensityUtils.dp2px(context, 16f)
            )

        } else if (TextUtils.isEmpty(info.title) && TextUtils.isEmpty(info.mark) ||
            TextUtils.isEmpty(info.sub_title) && TextUtils.isEmpty(info.sub_title_icon)
        ) {
            (iconLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f)
            )
        } else {
            (iconLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 18f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 18f)
            )
        }

        // The parent always shows the divider, so it is hidden here after super.bind; outside
        // compact mode it stays visible.
        if (CardCheckUtils.isCompact(null, context)) {
            bottomDivider.visibility = View.GONE
        }
    }

    override fun getDefaultTextColor() = context.resources.getColor(R.color.cj_pay_color_black_64)
}
