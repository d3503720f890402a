/*
 * Draws a wallet-type payment row whose icon is a fixed drawable chosen by payment type, with a
 * mask over it when the method is unavailable. bind runs the base binding, then sizes the icon
 * area to 32dp through IconBinder, sets its margins and hides the divider; bindIcon picks the
 * image.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder
import com.welsato.android.h.parent.R

class IconItemHolder(itemView: View) : PaymentMethodItemHolder(itemView) {

    // type: 1 = WeChat icon, 2 = Alipay icon, 3 = plus icon
    private fun updateIcon(type: Int, icon: ImageView?, unableMask: ImageView?, available: Boolean) {
        // If either view is missing nothing changes, the mask included.
        if (icon == null || unableMask == null) {
            return
        }
        when (type) {
            3 -> icon.setImageResource(R.drawable.cj_pay_icon_plus)
            1 -> icon.setImageResource(R.drawable.cj_pay_integrated_icon_wx_two)
            2 -> icon.setImageResource(R.drawable.cj_pay_integrated_icon_ali_two)
        }

        if (available) {
            unableMask.visibility = View.GONE
        } else {
            unableMask.visibility = View.VISIBLE
        }
    }

    override fun getDefaultTextColor(): Int {
        return context.resources.getColor(R.color.cj_pay_color_black_64)
    }

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        IconBinder.applyIconLayout(
            iconLayout, icon, unableMask,
            DensityUtils.dp2px(context, 32f)
        )

        (iconLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
            DensityUtils.dp2px(context, 16f),
            DensityUtils.dp2px(context, 12f),
            DensityUtils.dp2px(context, 4f),
            DensityUtils.dp2px(context, 12f)
        )
        (bottomDivider.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
        bottomDivider.visibility = View.GONE
    }

    override fun bindIcon(info: PaymentMethodInfo) {
        // Only "wx" maps to the WeChat image; every other payment type, an empty one included,
        // gets the Alipay image.
        updateIcon(if ("wx" == info.paymentType) 1 else 2,
            icon, unableMask, isAvailable(info))
    }
}
