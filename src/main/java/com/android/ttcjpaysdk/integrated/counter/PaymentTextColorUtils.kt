package com.android.ttcjpaysdk.integrated.counter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.welsato.android.h.parent.R

/**
 * The counter's styles, from the checkout response: the show style (cashdesk_show_conf.show_style,
 * also the list's layout type: 5 the newer list, 6 bytepay with its sub-methods) and whether the
 * methods come as sub pay types. Labels (a mark, a voucher) are outlined text in the theme's
 * colour, grey when the method can't pay.
 */
object PaymentTextColorUtils {
    private fun showStyle(): Int = CounterDataHolder.checkoutResponse?.data?.cashdesk_show_conf?.show_style ?: 0

    /** The methods come as sub pay types (sub_pay_type_info_list). */
    @JvmStatic
    fun isEnabled(): Boolean =
        CounterDataHolder.getPayTypeItemInfo()?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.isNotEmpty() == true

    @JvmStatic
    fun isNewStyle(): Boolean = showStyle() == 5

    @JvmStatic
    fun isDyPayStyle(): Boolean = showStyle() == 6

    @JvmStatic
    fun applyTextColor(view: TextView?, context: Context?, available: Boolean, cornerDp: Int) {
        if (view == null || context == null) return
        val color = context.resources.getColor(if (available) R.color.cj_pay_color_new_blue else R.color.cj_pay_color_gray_202)
        view.setTextColor(color)
        view.background = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp2px(context, cornerDp.toFloat()).toFloat()
            setStroke(DensityUtils.dp2px(context, 0.5f).coerceAtLeast(1), color)
        }
    }

    @JvmStatic
    fun applyLabelStyle(view: TextView?, context: Context?, available: Boolean, cornerDp: Int) =
        applyTextColor(view, context, available, cornerDp)

    @JvmStatic
    fun updateLabelStyle(view: TextView?, context: Context?, available: Boolean, cornerDp: Int) =
        applyTextColor(view, context, available, cornerDp)
}
