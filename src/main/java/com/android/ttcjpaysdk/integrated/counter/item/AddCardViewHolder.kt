/*
 * Binds an add-card row using all of PaymentMethodViewHolder2's binding, but with a fixed plus
 * drawable instead of an icon loaded from the method's URL. Tapping the row or the checkbox calls
 * onMethodConfirmed for the bound method, whatever its payment type.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import android.widget.ImageView
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.welsato.android.h.parent.R

open class AddCardViewHolder(itemView: View) : PaymentMethodViewHolder2(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
    }

    override fun loadIcon(info: PaymentMethodInfo) {
        // Called from the parent's bind. The style argument 0 selects the plus drawable, and
        // isAvailable decides whether the disabled mask is shown.
        updateIconStyle(0, icon, unableMask, isAvailable(info))
    }

    override fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        // checkListener is read at tap time, not at bind time, so if it is null the tap does
        // nothing.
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

        when (style) {
            0 -> {
                iconView.setImageResource(R.drawable.cj_pay_icon_plus)
            }
            else -> {
                iconView.setImageResource(R.drawable.cj_pay_icon_plus)
            }
        }
        // The mask covers the icon only when the card is unavailable or its number is invalid.
        if (enable) {
            unableMaskView.setVisibility(View.GONE)
        } else {
            unableMaskView.setVisibility(View.VISIBLE)
        }
    }

}
