/*
 * Sets up the select-card title bar, 54 dp tall with the select-card title, and decides whether
 * income pay can stay on for a given payment method. isIncomePayAvailable reads the checkout from
 * CounterDataHolder. It may post an IncomeToastEvent or show a toast, and it reports the toast
 * text through reportIncomeToast.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.eventbus.EventBus
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.event.IncomeToastEvent
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CashierStateChecker
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.android.ttcjpaysdk.integrated.counter.device.VoucherUtils
import com.android.ttcjpaysdk.integrated.counter.incomepay.utils.IncomePayStatusUtils
import com.welsato.android.h.parent.R
import org.json.JSONObject

class SelectCardTitleWrapper(contentView: View, resId: Int) : CounterTitleWrapper(contentView, resId) {

    private val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val middleTitleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val recyclerView: ExtendRecyclerView = contentView.findViewById(R.id.cj_pay_payment_method_recycler_view)
    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.cj_pay_loading_view)
    private val titleBarRootView: View = contentView.findViewById(R.id.cj_pay_titlebar_root_view)

    override fun setupListeners() {
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    override fun bindData(response: CheckoutResponseBean?) {
        setBackArrowIcon()
        updateTitleBar()
    }

    override fun getRecyclerView(): ExtendRecyclerView = recyclerView

    private fun setBackArrowIcon() {
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_arrow)
    }

    private fun updateTitleBar() {
        // Throws ClassCastException unless the root's parent is a LinearLayout.
        val layoutParams = titleBarRootView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DensityUtils.dipToPx(context, 54f)
        val title = context?.resources?.getString(R.string.cj_pay_title_select_card) ?: ""
        middleTitleView.text = title
    }

    /**
     * Checks run in order. Income pay must be selected. The income amount must be below the trade
     * amount, or else an IncomeToastEvent is posted immediately. The method needs a voucher label,
     * or a quick-pay voucher must exist. Past those checks it returns true, silently when
     * CashierStateChecker.check passes, otherwise after a three-second toast that is also logged.
     * For example, income 500 against amount 300 posts the event and returns false.
     */
    override fun isIncomePayAvailable(info: PaymentMethodInfo): Boolean {
        val incomePayUtils = IncomePayStatusUtils.getInstance()
        if (!incomePayUtils.isIncomePaySelected()) {
            return false
        }

        // Both !! reads throw if the holder has no checkout bean once income pay is selected.
        val incomeAmount = CounterDataHolder.checkoutResponseBean!!.getIncomeAmount()
        // 收入金额不少于支付金额
        if (incomeAmount >= CounterDataHolder.checkoutResponseBean!!.data.trade_info.amount) {
            EventBus.postImmediately(IncomeToastEvent(0, "\u5173\u95ed\u6536\u5165\u62b5\u6263"))
            return false
        }
        if (!checkMethodAvailable(info) && !VoucherUtils.hasQuickPayVoucher()) {
            return false
        }

        if (CashierStateChecker.check()) {
            return true
        }

        val content = context.getString(R.string.cj_pay_other_pay_when_income_pay_tips)
        DensityUtils.showToast(context, content, 3000)
        reportIncomeToast(context.getString(R.string.cj_pay_other_pay_when_income_pay_tips))
        return true
    }

    /**
     * Delegates entirely to VoucherUtils.hasVoucherLabel, and a null info is passed on as it is.
     */
    fun checkMethodAvailable(info: PaymentMethodInfo?): Boolean {
        val hasVoucherLabel = VoucherUtils.hasVoucherLabel(info)
        return hasVoucherLabel
    }

    fun reportIncomeToast(logText: String) {
        val jsonObject = JSONObject()
        // If put fails, the event is still logged with an empty payload.
        try {
            jsonObject.put("info", logText)
        } catch (e: Exception) {
        }
        CounterEventTracker.CardCheckUtils.logEvent("wallet_cashier_income_toast", jsonObject)
    }
}
