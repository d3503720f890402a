/*
 * Renders one payment-method row. bind runs the base bind and then sets the icon, the bold title
 * and the checkbox. It then applies availability (colors, enabled state and click listeners),
 * arrow and checkbox visibility for each paymentType, the "addcard" loading spinner and the
 * voucher label, with the subtitle last. Availability always comes from isPaymentAvailable, which
 * combines info.isCardAvailable() with PayMethodHelper.isCardDisabled on the card number. The
 * voucher label goes either beside the title or on the second line, chosen by useSubTitle or by a
 * width measurement. Clicks go to the base class's checkListener.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.PaymentTextColorUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.PayMethodHelper
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder
import com.welsato.android.h.parent.R

class PaymentMethodViewHolder(itemView: View) : PaymentMethodHolderBase(itemView) {
    private val context: Context = itemView.context
    private val iconView: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon)
    private val unableMaskView: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon_unable_mask)
    private val titleView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_title)
    private val recommendIconView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_recommend_icon)
    private val subTitleView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title)
    private val subTitleIconView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title_icon)
    private val arrowView: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_arrow)
    private val loadingView: ProgressBar = itemView.findViewById(R.id.cj_pay_payment_method_loading)
    private val checkBox: CJPayCircleCheckBox = itemView.findViewById(R.id.cj_pay_payment_method_checkbox)
    /**
     * When true, the voucher label always takes the second line and the width check is skipped. It
     * is only read during bind, so a change needs a rebind to show.
     */
    private var useSubTitle = false
    
    fun setUseSubTitle(useSubTitle: Boolean) {
        this.useSubTitle = useSubTitle
    }

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        bindIcon(info)
        
        titleView.text = info.title
        val titlePaint = titleView.paint
        titlePaint.isFakeBoldText = true;
        
        checkBox.setWithCircleWhenUnchecked(true)
        checkBox.setIESNewStyle(true)
        // The checked state is reset from info on every bind, so a reused holder does not keep the
        // previous item's state.
        checkBox.isChecked = info.isChecked
        
        // This order matters: bindLoading must follow bindPaymentTypeVisibility, because it
        // overrides the arrow for "addcard". bindVoucher follows bindClickable, so its label style
        // is the last one applied to the label it shows.
        bindClickable(info)
        bindPaymentTypeVisibility(info)
        bindLoading(info)
        bindVoucher(info)

        // A non-empty sub_title takes the second line and hides a voucher label placed there. When
        // status is "1" or there is no sub_title, the subtitle is hidden.
        if (!TextUtils.isEmpty(info.sub_title) && info.status != "1") {
            subTitleView.text = info.sub_title
            subTitleView.visibility = View.VISIBLE
            subTitleIconView.visibility = View.GONE
        } else {
            subTitleView.visibility = View.GONE
        }
    }

    fun bindIcon(info: PaymentMethodInfo) {
        IconBinder.loadIcon(iconView, unableMaskView, info.icon_url, isPaymentAvailable(info))
    }

    private fun bindLoading(info: PaymentMethodInfo) {
        // The spinner is hidden first for every type. Only "addcard" swaps arrow and spinner based
        // on isShowLoading; other types keep the arrow state set earlier.
        loadingView.visibility = View.GONE
        if (info.paymentType == "addcard") {
            if (info.isShowLoading) {
                arrowView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            } else {
                arrowView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
        }
    }

    private fun bindVoucher(info: PaymentMethodInfo?) {
        if (info == null) return
        
        var voucher = ""
        
        // An empty label hides both label views and returns, leaving the title alone on its line.
        if (TextUtils.isEmpty(info.voucher_info.vouchers_label)) {
            recommendIconView.visibility = View.GONE
            subTitleIconView.visibility = View.GONE
            return
        } else {
            voucher = info.voucher_info.vouchers_label
        }
        
        // This 104dp is a reserved width that canFitOnOneLine subtracts from the screen width.
        // Example at density 3 on a 1080px screen: 104dp is 312px. A 300px title leaves 468px, so
        // a 400px label sits beside the title and a 500px label moves to the second line.
        val maxWidth = DensityUtils.dp2px(context, 104f)
        setVoucherText(titleView, recommendIconView, subTitleIconView, voucher, maxWidth, useSubTitle)
    }

    private fun setVoucherText(
        titleText: TextView,
        recommendText: TextView, 
        subTitleText: TextView,
        text: String,
        maxWidth: Int,
        useSubTitle: Boolean
    ) {
        // The text is set on the beside-title view in every branch, even when that view ends up
        // hidden.
        recommendText.text = text
        
        if (useSubTitle) {
            recommendText.visibility = View.GONE
            subTitleText.visibility = View.VISIBLE
            subTitleText.text = text
            PaymentTextColorUtils.applyLabelStyle(subTitleText, context, true, 5)
        } else if (canFitOnOneLine(titleText, recommendText, text, maxWidth)) {
            recommendText.visibility = View.VISIBLE
            subTitleText.visibility = View.GONE
            subTitleText.text = text
            PaymentTextColorUtils.applyLabelStyle(recommendText, context, true, 5)
        } else {
            recommendText.visibility = View.GONE
            subTitleText.visibility = View.VISIBLE
            subTitleText.text = text
            PaymentTextColorUtils.applyLabelStyle(subTitleText, context, true, 5)
        }
    }

    // True when the label fits in the screen width left after the reserved width and the measured title.
    private fun canFitOnOneLine(
        measuredView: TextView,
        textView: TextView,
        text: String,
        maxWidth: Int
    ): Boolean {
        // Measuring with UNSPECIFIED gives the title's natural width, with no cap from its parent.
        // A long title therefore leaves little or negative width, which pushes the label to the
        // second line. The title text was already set in bind.
        measuredView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        
        // The label is measured with the beside-title view's paint. The comparison is strict, so a
        // label exactly as wide as the space left goes to the second line.
        val textWidth = textView.paint.measureText(text).toInt()
        val availableWidth = DensityUtils.getScreenWidth(context) - maxWidth - measuredView.measuredWidth
        return textWidth < availableWidth
    }

    private fun bindClickable(info: PaymentMethodInfo) {
        // Both label views are styled with the availability flag here; setVoucherText later
        // restyles whichever label it shows.
        val available = isPaymentAvailable(info)
        PaymentTextColorUtils.applyLabelStyle(recommendIconView, context, available, 5)
        PaymentTextColorUtils.applyLabelStyle(subTitleIconView, context, available, 5)
        
        if (available) {
            titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_black_161823))
            subTitleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_161823_opacity_50))
            checkBox.isEnabled = true
            // The row and the checkbox each get their own listener instance. Both run the same
            // paymentType dispatch.
            itemView.setOnClickListener(createClickListener(info))
            checkBox.setOnClickListener(createClickListener(info))
        } else {
            titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_unable))
            subTitleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_unable))
            checkBox.isEnabled = false
            // Listeners are cleared when the method is unavailable, so a reused row does not keep
            // an earlier listener.
            itemView.setOnClickListener(null)
            checkBox.setOnClickListener(null)
        }
    }

    private fun bindPaymentTypeVisibility(info: PaymentMethodInfo) {
        // A paymentType not listed here leaves the arrow and checkbox as they were. "creditpay"
        // hides both, and "addcard" shows only the arrow.
        when (info.paymentType) {
            "addcard" -> {
                arrowView.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
            }
            "quickpay" -> {
                if (isPaymentAvailable(info)) {
                    arrowView.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                } else {
                    arrowView.visibility = View.GONE
                    checkBox.visibility = View.GONE
                }
            }
            "balance" -> {
                if (isPaymentAvailable(info)) {
                    arrowView.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                } else {
                    arrowView.visibility = View.GONE
                    checkBox.visibility = View.GONE
                }
            }
            "creditpay" -> {
                arrowView.visibility = View.GONE
                checkBox.visibility = View.GONE
            }
        }
    }

    private fun createClickListener(info: PaymentMethodInfo): View.OnClickListener {
        return object : View.OnClickListener {
            /**
             * The listener keeps the info from bind time but reads checkListener at click time. A
             * null listener, or a type other than quickpay, balance or addcard, makes the click do
             * nothing.
             */
            override fun onClick(view: View) {
                when (info.paymentType) {
                    "quickpay", "balance" -> {
                        val listener = checkListener
                        if (listener != null) {
                            listener.onMethodSelected(info)
                        }
                    }
                    "addcard" -> {
                        val listener = checkListener
                        if (listener != null) {
                            listener.onMethodConfirmed(info)
                        }
                    }
                }
            }
        }
    }

    private fun isPaymentAvailable(info: PaymentMethodInfo): Boolean {
        // A row is usable only if isCardAvailable() is true and card_no is not reported disabled.
        val isCardBlank = PayMethodHelper.isCardDisabled(info.card_no)
        return info.isCardAvailable() && !isCardBlank
    }
}
