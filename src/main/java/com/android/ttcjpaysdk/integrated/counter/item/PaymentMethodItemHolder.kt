/*
 * Binds one payment method row. bind sizes and loads the icon, sets the icon margins, and fills
 * the title, recommend badge and subtitle through IconBinder. It then sets the checkbox state,
 * colors, click handling, arrow and checkbox visibility, and the loading spinner. The order
 * matters: applyState uses the Boolean returned by setTitleText, and toggleLoading reads the arrow
 * visibility that updateVisibility has just set. Availability from isAvailable decides both the
 * colors and whether taps reach clickListener. Subclasses hook in through bindIcon,
 * getDefaultTextColor and createClickListener, and may override margins after calling super.bind.
 */
package com.android.ttcjpaysdk.integrated.counter.item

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
import com.android.ttcjpaysdk.integrated.counter.CounterConfig
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder
import com.android.ttcjpaysdk.integrated.counter.device.PayMethodHelper
import com.android.ttcjpaysdk.integrated.counter.model.CounterDataHolder
import com.welsato.android.h.parent.R

open class PaymentMethodItemHolder(itemView: View) : PaymentMethodHolderBase(itemView) {

    protected val context = itemView.context
    /**
     * Views are looked up once per holder. The protected ones are the views that subclasses
     * restyle after super.bind.
     */
    protected val iconLayout = itemView.findViewById<FrameLayout>(R.id.cj_pay_payment_method_icon_layout)
    protected val icon = itemView.findViewById<ImageView>(R.id.cj_pay_payment_method_icon)
    protected val unableMask = itemView.findViewById<ImageView>(R.id.cj_pay_payment_method_icon_unable_mask)
    private val contentLayout = itemView.findViewById<LinearLayout>(R.id.cj_pay_payment_method_content_layout)
    protected val titleView = itemView.findViewById<TextView>(R.id.cj_pay_payment_method_title)
    private val recommendView = itemView.findViewById<TextView>(R.id.cj_pay_payment_method_recommend_icon)
    protected val subTitleView = itemView.findViewById<TextView>(R.id.cj_pay_payment_method_sub_title)
    private val subTitleIconView = itemView.findViewById<TextView>(R.id.cj_pay_payment_method_sub_title_icon)
    private val arrowView = itemView.findViewById<ImageView>(R.id.cj_pay_payment_method_arrow)
    private val loadingView = itemView.findViewById<ProgressBar>(R.id.cj_pay_payment_method_loading)
    protected val checkBox = itemView.findViewById<CJPayCircleCheckBox>(R.id.cj_pay_payment_method_checkbox)
    protected val bottomDivider = itemView.findViewById<View>(R.id.cj_pay_bottom_divider)

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)

        IconBinder.layoutIcon(iconLayout, icon, unableMask, DensityUtils.dp2px(context, 24f))
        bindIcon(info)
        // The icon gets 16dp top and bottom margins when either text line has nothing to show: no
        // title and no mark, or no sub_title and no sub_title_icon. Otherwise it gets 18dp. The
        // cast requires iconLayout to sit in a RelativeLayout.
        if ((TextUtils.isEmpty(info.title) && TextUtils.isEmpty(info.mark))
            || (TextUtils.isEmpty(info.sub_title) && TextUtils.isEmpty(info.sub_title_icon))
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

        // The Boolean returned here (true for quickpay-style coupon titles, as named) picks the
        // extra subtitle text below and the subtitle color in applyState.
        val isUnavailableRecommendCoupon =
            IconBinder.setTitleText(context, titleView, recommendView, info.title, info.mark, 120f, "quickpay" == info.paymentType)
        IconBinder.setRecommendText(context, recommendView, info.mark)
        // The width limit is the screen width minus 96dp; for example, a 720px screen at density 2
        // gives 720 - 192 = 528px. When the flag is set, the title is split on full-width or ASCII
        // parentheses (the character class also matches '|'), and the second piece is passed:
        // 'A（B）' gives 'B'. A flagged title must therefore contain a bracket, since index 1 needs
        // at least two pieces.
        IconBinder.setSubTitleText(
            context,
            subTitleView,
            subTitleIconView,
            info.sub_title_icon,
            info.sub_title,
            DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 96F),
            isCardNoBlank(info.card_no),
            if (isUnavailableRecommendCoupon) info.title.split("[（|）|(|)]".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1] else null
        )
        checkBox.setWithCircleWhenUnchecked(true)
        checkBox.setChecked(info.isChecked)
        applyState(info, isUnavailableRecommendCoupon)
        updateVisibility(info)
        // The divider is made visible on every bind; PaymentMethodSimpleHolder hides it again
        // afterwards in compact mode.
        bottomDivider.visibility = View.VISIBLE
        // This must follow updateVisibility, because toggleLoading only swaps in the spinner where
        // the arrow was just made visible.
        toggleLoading(info.isLoading)
    }

    /**
     * Open so subclasses can load the icon their own way. It passes the same availability that
     * drives the colors and clicks.
     */
    open fun bindIcon(info: PaymentMethodInfo) {
        IconBinder.loadIcon(icon, unableMask, info.icon_url, isAvailable(info))
    }

    /**
     * Available rows get the default title color, a subtitle color from the server theme, an
     * enabled checkbox, and click listeners on both the row and the checkbox. Unavailable rows
     * turn gray, the checkbox is disabled and the listeners are removed, so taps do nothing.
     */
    private fun applyState(info: PaymentMethodInfo, isUnavailableRecommendCoupon: Boolean) {
        val isAvailable = isAvailable(info)
        CounterConfig.PaymentTextColorUtils.applyTextColor(recommendView, context, isAvailable, 5)
        CounterConfig.PaymentTextColorUtils.applyTextColor(subTitleIconView, context, isAvailable, 5)
        if (isAvailable) {
            getDefaultTextColor().apply {
                titleView.setTextColor(this)
                // Color.parseColor throws IllegalArgumentException on a malformed theme value such
                // as '#12'. The catch then falls back to #999999, and it also absorbs any
                // exception from the long counterResponse property chain.
                try {
                    if (CounterDataHolder.counterResponse != null
                        && !TextUtils.isEmpty(CounterDataHolder.counterResponse.data.cashdesk_show_conf.theme.pay_type_msg_color)
                    ) {
                        // A flagged coupon subtitle keeps the title's default color rather than
                        // the theme color.
                        subTitleView.setTextColor(
                            if (isUnavailableRecommendCoupon) this
                            else Color.parseColor(CounterDataHolder.counterResponse.data.cashdesk_show_conf.theme.pay_type_msg_color)
                        )
                    } else {
                        subTitleView.setTextColor(if (isUnavailableRecommendCoupon) this else Color.parseColor("#999999"))
                    }
                } catch (e: Exception) {
                    subTitleView.setTextColor(if (!isUnavailableRecommendCoupon) Color.parseColor("#999999") else this)
                }
            }
            checkBox.isEnabled = true
            // Both the row and the checkbox get a listener, so a tap on either one reports the
            // same info.
            itemView.setOnClickListener(createClickListener(info))
            checkBox.setOnClickListener(createClickListener(info))

        } else {
            titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_202))
            subTitleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_202))
            checkBox.isEnabled = false
            itemView.setOnClickListener(null)
            checkBox.setOnClickListener(null)
        }
    }

    /**
     * A method is available when its card is available or inactive and card_no is not blank by
     * PayMethodHelper.isBlank. For example, an inactive card with a card number counts as
     * available and stays tappable.
     */
    protected fun isAvailable(info: PaymentMethodInfo): Boolean {
        val isBlank = isCardNoBlank(info.card_no)
        return (info.isCardAvailable() || info.isCardInactive()) && !isBlank
    }

    open fun getDefaultTextColor() = context.resources.getColor(R.color.cj_pay_color_black_34)

    private fun updateVisibility(info: PaymentMethodInfo) {
        when {
            "balance" == info.paymentType -> {
                arrowView.visibility = View.GONE
                if (info.isCardAvailable()) {
                    checkBox.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                }
            }
            "quickpay" == info.paymentType -> {
                // An inactive quick-pay card shows an arrow instead of a checkbox. Since
                // isAvailable is true for it, tapping still calls clickListener.
                if (info.isCardInactive()) {
                    arrowView.visibility = View.VISIBLE
                    checkBox.visibility = View.GONE
                } else {
                    // A quick-pay card that is neither inactive nor both available and numbered
                    // shows neither an arrow nor a checkbox.
                    if (info.isCardAvailable() && !isCardNoBlank(info.card_no)) {
                        arrowView.visibility = View.GONE
                        checkBox.visibility = View.VISIBLE
                    } else {
                        arrowView.visibility = View.GONE
                        checkBox.visibility = View.GONE
                    }
                }
            }
            "qrcode" == info.paymentType -> {
                arrowView.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
            }
            else -> {
                arrowView.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
            }
        }
        (bottomDivider.layoutParams as RelativeLayout.LayoutParams).setMargins(
            DensityUtils.dp2px(context, 16f), 0, 0, 0
        )
    }

    /**
     * The spinner only ever replaces an arrow, so rows without a visible arrow ignore isLoading.
     * Hiding loadingView first clears any spinner left over from an earlier bind of a recycled
     * holder.
     */
    private fun toggleLoading(isLoading: Boolean) {
        loadingView.visibility = View.GONE
        if (arrowView.visibility == View.VISIBLE) {
            if (isLoading) {
                arrowView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            } else {
                arrowView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
        }
    }

    /**
     * Each call returns a new listener that captures this info. It reads clickListener at tap
     * time, so a listener assigned after bind is still used, and a null one makes the tap do
     * nothing.
     */
    protected open fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickListener?.onItemClick(paymentMethodInfo)
            }
        }
    }

    private fun isCardNoBlank(cardNo: String) = PayMethodHelper.isBlank(cardNo)
}
