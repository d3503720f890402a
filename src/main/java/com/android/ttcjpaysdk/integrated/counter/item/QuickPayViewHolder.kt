/*
 * Restyles a quick-pay row after PaymentMethodViewHolder2 has bound it. The row gets larger title
 * text, a 20 dp checkbox, a 12 dp gap after the icon, no divider and no arrow. loadIcon draws a
 * fixed plus image and also changes the arrow's drawable and size. Because the parent calls
 * loadIcon before this bind hides the arrow, the arrow stays hidden. Any tap confirms the bound
 * method directly.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.welsato.android.h.parent.R

open class QuickPayViewHolder(itemView: View) : PaymentMethodViewHolder2(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)

        // These changes run after super.bind, so they override what the parent set. That includes
        // the arrow visibility chosen by updateCheckState and by the add-card spinner block.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)

        bottomDivider.setVisibility(View.GONE)

        arrow.setVisibility(View.GONE)

        val checkboxParams = checkBox.layoutParams as RelativeLayout.LayoutParams
        checkboxParams.width = DensityUtils.dipToPx(context, 20F)
        checkboxParams.height = DensityUtils.dipToPx(context, 20F)
        checkBox.setLayoutParams(checkboxParams)

        val iconParams = iconLayout.layoutParams as RelativeLayout.LayoutParams
        // Only the right margin changes. The left, top and bottom margins from the current layout
        // params are kept.
        iconParams.setMargins(
            iconParams.leftMargin,
            iconParams.topMargin,
            DensityUtils.dipToPx(context, 12F),
            iconParams.bottomMargin
        )
    }

    override fun loadIcon(info: PaymentMethodInfo) {
        updateIconStyle(0, icon, unableMask, isAvailable(info))
    }

    override fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        // Unlike the parent, a tap confirms whatever the payment type is. It does nothing if
        // checkListener is null at tap time.
        return View.OnClickListener { checkListener?.onMethodConfirmed(paymentMethodInfo) }
    }

    private fun updateIconStyle(
        style: Int,
        iconView: ImageView?,
        unableMaskView: ImageView?,
        enable: Boolean
    ) {
        if (iconView == null || unableMaskView == null) {
            return
        }

        // Draws the same plus image whatever style is passed, and gives the arrow its own 12 dp
        // drawable, although bind hides the arrow afterwards.
        iconView.setImageResource(R.drawable.cj_pay_icon_plus_style_5)
        arrow.setImageResource(R.drawable.cj_pay_icon_style_5_right_arrow)
        val arrowParams = arrow.layoutParams as RelativeLayout.LayoutParams
        arrowParams.width = DensityUtils.dipToPx(context, 12F)
        arrowParams.height = DensityUtils.dipToPx(context, 12F)
        // The mask is shown exactly when isAvailable is false.
        if (enable) {
            unableMaskView.setVisibility(View.GONE)
        } else {
            unableMaskView.setVisibility(View.VISIBLE)
        }
    }

}
