/*
 * Adjusts a bank card row's icon size, icon margins and subtitle spacing once
 * PaymentMethodItemHolder has finished its own binding. The icon size depends on the payment type.
 * Which margin set is used depends on whether the row has a subtitle. All of these changes run
 * after super.bind, so they are the values left in place when bind returns.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CashierLayoutHelper
import com.welsato.android.h.parent.R

class BankCardViewHolder(itemView: View) : PaymentMethodItemHolder(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)

        // Example: paymentType "bankCard" or "balanceAndBankCard" gives a 24 dp icon. Any other
        // value, including null, gives 32 dp.
        if ("balanceAndBankCard" == info.paymentType || "bankCard" == info.paymentType) {
            CashierLayoutHelper.setIconSize(iconLayout, icon, unableMask, DensityUtils.dipToPx(context, 24f))
        } else {
            CashierLayoutHelper.setIconSize(iconLayout, icon, unableMask, DensityUtils.dipToPx(context, 32f))
        }

        // These casts expect the icon layout to sit inside a RelativeLayout and the icon and mask
        // inside a FrameLayout. Any other parent type throws ClassCastException.
        val paramsParent = iconLayout.layoutParams as RelativeLayout.LayoutParams
        val paramsIcon = icon.layoutParams as FrameLayout.LayoutParams
        val paramsUnableMask = unableMask.layoutParams as FrameLayout.LayoutParams
        // With a null or empty subtitle, the icon layout keeps its height and gets 14 dp above and
        // below. With a subtitle, it is fixed at 40 dp tall with 12 dp above and below, the icon
        // and mask are centered vertically, and the subtitle moves down 6 dp. The left (16 dp) and
        // right (8 dp) margins are the same in both cases.
        if (TextUtils.isEmpty(info.sub_title)) {
            paramsParent.setMargins(
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 14f),
                DensityUtils.dipToPx(context, 8f),
                DensityUtils.dipToPx(context, 14f)
            )
        } else { //适配不同icon的大小并修正icon的显示位置
            val subTitlePrams = subTitleView.layoutParams as FrameLayout.LayoutParams
            subTitlePrams.topMargin = DensityUtils.dipToPx(context, 6f)

            paramsIcon.gravity = Gravity.CENTER_VERTICAL
            paramsUnableMask.gravity = Gravity.CENTER_VERTICAL
            paramsParent.height = DensityUtils.dipToPx(context, 40f)
            paramsParent.setMargins(
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 12f),
                DensityUtils.dipToPx(context, 8f),
                DensityUtils.dipToPx(context, 12f)
            )
        }
    }

    /**
     * Replaces the base default text color with cj_pay_color_black_64.
     */
    override fun getDefaultTextColor(): Int {
        return context.resources.getColor(R.color.cj_pay_color_black_64)
    }

}
