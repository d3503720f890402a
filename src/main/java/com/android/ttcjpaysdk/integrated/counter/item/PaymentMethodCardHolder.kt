/*
 * Binds a card-type payment row after the parent holder's bind, then resizes the icon and resets
 * the margins on the icon, title and subtitle. Because this runs after super.bind, these sizes and
 * margins override whatever the parent set. The casts require the icon layout, title and subtitle
 * to sit in FrameLayout parents, or binding throws ClassCastException.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import android.widget.FrameLayout
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder

/**
 * 卡类型
 */
class PaymentMethodCardHolder(itemView: View): GroupTypeBaseViewHolder(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        // Both bank-card payment types get a 24dp icon, and any other type gets 32dp.
        if ("balanceAndBankCard" == info.paymentType || "bankCard" == info.paymentType) {
            IconBinder.layoutIcon(iconLayout, icon, unableMask, DensityUtils.dp2px(context, 24f))
        } else {
            IconBinder.layoutIcon(iconLayout, icon, unableMask, DensityUtils.dp2px(context, 32f))
        }
        (iconLayout.layoutParams as FrameLayout.LayoutParams).setMargins(
            DensityUtils.dp2px(context, 16f),
            DensityUtils.dp2px(context, 14f),
            DensityUtils.dp2px(context, 16f),
            DensityUtils.dp2px(context, 14f))

        // Without a subtitle, the title and subtitle both get 16dp top and bottom margins; with
        // one, they get 14dp. In both cases the left margin is 0 and the right margin is 16dp.
        if (!useSubTitle) {
            (titleView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f))
            (subTitleView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 16f))
        } else {
            (titleView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DensityUtils.dp2px(context, 14f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 14f))
            (subTitleView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DensityUtils.dp2px(context, 14f),
                DensityUtils.dp2px(context, 16f),
                DensityUtils.dp2px(context, 14f))
        }
    }
}
