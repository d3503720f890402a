/*
 * Binds one payment method row in a fixed order: icon size and image, title and mark, subtitle,
 * voucher label, checkbox, colors and click handling, then arrow, checkbox and loading visibility.
 * Whether a method is usable comes only from isAvailable. That result drives the icon mask, the
 * text colors, the checkbox's enabled state and whether taps are handled at all. Payment type
 * strings decide which of the arrow, checkbox and loading spinner are shown, and what a tap
 * reports to checkListener. Subclasses change the icon through loadIcon and the tap through
 * createClickListener, and both are called from within bind.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.PaymentTextColorUtils
import com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CardNoUtils
import com.android.ttcjpaysdk.integrated.counter.device.CashierLayoutHelper
import com.welsato.android.h.parent.R

open class PaymentMethodViewHolder2(itemView: View) : PaymentMethodHolderBase(itemView) {

    protected val context: Context = itemView.context

    /**
     * All views are looked up once, at construction. If the item layout lacks any of these ids,
     * construction fails because the properties are non-null.
     */
    protected val iconLayout: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_method_icon_layout)
    protected val icon: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon)
    protected val unableMask: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon_unable_mask)
    private val contentLayout: LinearLayout = itemView.findViewById(R.id.cj_pay_payment_method_content_layout)
    protected val title: TextView = itemView.findViewById(R.id.cj_pay_payment_method_title)
    private val recommendIcon: TextView = itemView.findViewById(R.id.cj_pay_payment_method_recommend_icon)
    protected val subTitle: TextView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title)
    private val subTitleIcon: TextView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title_icon)
    protected val arrow: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_arrow)
    private val loading: ProgressBar = itemView.findViewById(R.id.cj_pay_payment_method_loading)
    protected val checkBox: CJPayCircleCheckBox = itemView.findViewById(R.id.cj_pay_payment_method_checkbox)
    protected val bottomDivider: View = itemView.findViewById(R.id.cj_pay_bottom_divider)

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)

        // Every row starts at a 24 dp icon, whatever loadIcon draws into it.
        CashierLayoutHelper.setIconSize(
            iconLayout, icon, unableMask,
            DensityUtils.dipToPx(context, 24F)
        )
        loadIcon(info)

        CashierLayoutHelper.updateIconLayout(context, info, iconLayout)
        // Returns whether the title was treated as a voucher, which this row only allows for
        // "quickpay". That flag later selects the subtitle text and color.
        val isVoucher = CashierLayoutHelper.bindTitle(context, title, recommendIcon, info.title, info.mark, 120F, "quickpay" == info.paymentType)
        CashierLayoutHelper.bindMark(context, recommendIcon, info.mark)
        // when the title was split, the text inside its parentheses is passed on
        CashierLayoutHelper.bindSubTitle(
            context, subTitle, subTitleIcon, info.sub_title_icon, info.sub_title, DensityUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 96F), CardNoUtils.isCardNoInvalid(info.card_no),
            if (isVoucher) {
                // Example: the title "Card (5% off)" splits on full-width or ASCII parentheses
                // into "Card ", "5% off" and "", so element 1, "5% off", is passed.
                info.title.split("[（|）|(|)]".toRegex())[1]
            } else null
        )
        // Runs after bindSubTitle so that a voucher label, when present, takes the subtitle's
        // place.
        bindVoucherLabel(info)

        // checkbox
        checkBox.setWithCircleWhenUnchecked(true)
        checkBox.setChecked(info.isChecked)
        // The spinner starts hidden on every bind, so a recycled row never keeps an earlier
        // spinner. Only the add-card block below turns it back on.
        loading.setVisibility(View.GONE)

        updateStyle(info, isVoucher)

        updateCheckState(info)

        // Runs after updateCheckState, which has already shown the arrow for both add-card types.
        // This block swaps the arrow for the spinner while isShowLoading is true.
        if ("addnormalcard" == info.paymentType || "addspecificcard" == info.paymentType) {
            if (info.isShowLoading) {
                arrow.setVisibility(View.GONE)
                loading.setVisibility(View.VISIBLE)
            } else {
                arrow.setVisibility(View.VISIBLE)
                loading.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Default icon: loads icon_url and masks it when the method is unavailable. Subclasses
     * override this to draw a fixed image instead.
     */
    open fun loadIcon(info: PaymentMethodInfo) {
        CashierLayoutHelper.bindIcon(icon, unableMask, info.icon_url, isAvailable(info))
    }

    private fun bindVoucherLabel(info: PaymentMethodInfo?) {
        if (info == null) {
            return
        }

        // An empty or null vouchers_label hides the label view. A non-empty label hides the
        // subtitle and shows the label in its place, so the two never appear together.
        if (TextUtils.isEmpty(info.voucher_info.vouchers_label)) {
            subTitleIcon.visibility = View.GONE
        } else {
            subTitle.visibility = View.GONE
            subTitleIcon.visibility = View.VISIBLE
            subTitleIcon.text = info.voucher_info.vouchers_label
        }

    }

    private fun updateStyle(info: PaymentMethodInfo, isVoucher: Boolean) {
        val enable = isAvailable(info)
        // Both labels are restyled with the same enable flag, so they look disabled together with
        // the title.
        PaymentTextColorUtils.updateLabelStyle(recommendIcon, context, enable, 5)
        PaymentTextColorUtils.updateLabelStyle(subTitleIcon, context, enable, 5)
        if (enable) {
            val titleColor = context.resources.getColor(R.color.cj_pay_color_black_34)
            title.setTextColor(titleColor)
            // The theme color comes from the checkout response shared in CounterDataHolder. If
            // that color is not a parseable string, Color.parseColor throws
            // IllegalArgumentException, and any exception falls back to the default gray. A
            // voucher subtitle always uses the title color instead.
            try {
                if (CounterDataHolder.checkoutResponseBean != null
                    && !TextUtils.isEmpty(CounterDataHolder.checkoutResponseBean.data.cashdesk_show_conf.theme.pay_type_msg_color)
                ) {
                    subTitle.setTextColor(if (isVoucher) titleColor else Color.parseColor(CounterDataHolder.checkoutResponseBean.data.cashdesk_show_conf.theme.pay_type_msg_color))
                } else {
                    subTitle.setTextColor(if (isVoucher) titleColor else Color.parseColor("#999999"))
                }
            } catch (e: Exception) {
                subTitle.setTextColor(if (isVoucher) titleColor else Color.parseColor("#999999"))
            }
            checkBox.setEnabled(true)
            // Tap handlers are attached only while the method is available. The disabled branch
            // sets them to null, so a recycled row cannot keep a handler from a method it bound
            // earlier.
            itemView.setOnClickListener(createClickListener(info))
            checkBox.setOnClickListener(createClickListener(info))
        } else {
            title.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_202))
            subTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_202))
            checkBox.setEnabled(false)
            itemView.setOnClickListener(null)
            checkBox.setOnClickListener(null)
        }
    }

    private fun updateCheckState(info: PaymentMethodInfo) {
        // quickpay shows a checkbox only when the row is checked and has a valid card number, and
        // it never shows the arrow. Both add-card types show the arrow instead of a checkbox.
        // Every other type shows the checkbox.
        if ("quickpay" == info.paymentType) {
            if (info.isChecked && !CardNoUtils.isCardNoInvalid(info.card_no)) {
                arrow.setVisibility(View.GONE)
                checkBox.setVisibility(View.VISIBLE)
            } else {
                arrow.setVisibility(View.GONE)
                checkBox.setVisibility(View.GONE)
            }
        } else if ("addnormalcard" == info.paymentType || "addspecificcard" == info.paymentType) {
            arrow.setVisibility(View.VISIBLE)
            checkBox.setVisibility(View.GONE)
        } else {
            arrow.setVisibility(View.GONE)
            checkBox.setVisibility(View.VISIBLE)
        }
        val params = bottomDivider.layoutParams as RelativeLayout.LayoutParams
        // The divider is indented 16 dp on the left for every payment type.
        params.setMargins(DensityUtils.dipToPx(context, 16f), 0, 0, 0)

    }

    open fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        return View.OnClickListener {
            // Only "quickpay" selects and only "addspecificcard" confirms. Taps on any other type,
            // including "addnormalcard", report nothing here. checkListener is read at tap time.
            if ("quickpay" == paymentMethodInfo.paymentType) {
                checkListener?.onMethodSelected(paymentMethodInfo)
            } else if ("addspecificcard" == paymentMethodInfo.paymentType) {
                checkListener?.onMethodConfirmed(paymentMethodInfo)
            }
        }
    }

    protected fun isAvailable(info: PaymentMethodInfo): Boolean {
        // Both conditions must hold: the card is marked available and its number is not rejected
        // by CardNoUtils.isCardNoInvalid.
        return info.isCardAvailable && !CardNoUtils.isCardNoInvalid(info.card_no)
    }

}
