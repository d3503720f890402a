/*
 * Binds the balance payment row on top of the shared PaymentMethodItemHolder logic. bind may first
 * mark the row's status from checkout totals in ShareData, then calls super.bind, resets margins,
 * row height, title size and checkbox size for the current style, and finally has updateVisibility
 * restyle the bracketed tail of the balance title.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.android.ttcjpaysdk.integrated.counter.share.ShareData
import com.welsato.android.h.parent.R

open class BalanceItemHolder(itemView: View) : PaymentMethodItemHolder(itemView) {

    override fun getDefaultTextColor(): Int {
        return context.resources.getColor(R.color.cj_pay_color_cashdesk_text_black)
    }

    override fun bind(info: PaymentMethodInfo) {
        checkBox.isIESNewStyle = true
        if ("balance" == info.paymentType) {
            // Needs income pay, a positive balance, and income plus balance at least the trade
            // amount: income 300 plus balance 200 passes for an amount of 500 and fails for 501.
            // info is changed in place, so the new status and cleared subtitle stay on the object.
            if (!TextUtils.isEmpty(info.title) && ShareData.checkoutResponseBean.isHasIncomePay
                    && ShareData.checkoutResponseBean.balancePayInfo.balance_amount > 0
                    && ShareData.checkoutResponseBean.incomeAmount + ShareData.checkoutResponseBean.balancePayInfo.balance_amount >= ShareData.checkoutResponseBean!!.data.trade_info.amount) {
                info.status = "1"
                if (info.sub_title.contains("余额不足")) {
                    info.sub_title = ""
                }
            }
        }
        // Runs after the status change so the base binding sees the updated status and subtitle.
        super.bind(info)
        // The new style keeps 16dp icon margins top and bottom; the old style drops them and fixes
        // the row height at 52dp instead.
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
        // Whichever branch ran, the icon's right margin ends at 12dp while the left, top and
        // bottom margins stay as that branch set them.
        val params = iconLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(params.leftMargin, params.topMargin, DensityUtils.dp2px(context, 12f), params.bottomMargin)
        updateVisibility(info)

        val layoutParams = checkBox.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = DensityUtils.dp2px(context, 20f)
        layoutParams.height = DensityUtils.dp2px(context, 20f)
        checkBox.layoutParams = layoutParams
    }

    /**
     * Non-balance rows, and titles with no bracket, are left exactly as bound.
     */
    fun updateVisibility(info: PaymentMethodInfo) {
        if ("balance" == info.paymentType) {
            if (!TextUtils.isEmpty(info.title)) {
                // A full-width bracket wins even when an ASCII one comes earlier; in "Balance
                // (20.00)" the span starts at index 8 and runs to the end.
                var index = info.title.indexOf("（")
                val index2 = info.title.indexOf("(")
                if (index <= -1 && index2 > -1) {
                    index = index2
                }
                if (index > -1) {
                    val builder = SpannableStringBuilder(info.title)
                    // Available: black title with a gray bracketed suffix; unavailable: the whole
                    // title and the subtitle take the unable color.
                    if (isAvailable(info)) {
                        titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_text_black))
                        builder.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.cj_pay_color_gray_light)), index,
                            info.title.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    } else {
                        titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_unable))
                        subTitleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_unable))
                    }
                    // Either way the suffix shrinks to 13dp, against the 15dp that bind sets for
                    // the title.
                    builder.setSpan(
                        AbsoluteSizeSpan(13, true),
                        index, info.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    titleView.text = builder
                }
            }
        }
    }
}
