/*
 * Drives the payment-method selection page. bindData restyles the title bar, collectPaymentMethods
 * turns the checkout's sub pay type list into display entries, and reportMethodImpression logs two
 * impression events for the page. Method data is read from CounterDataHolder rather than from the
 * response argument, so the holder must be filled before these calls. Income pay is never offered
 * on this page.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.android.ttcjpaysdk.integrated.counter.device.PayMethodHelper
import com.android.ttcjpaysdk.integrated.counter.device.PaymentMethodFactory
import com.android.ttcjpaysdk.integrated.counter.device.VoucherUtils
import com.welsato.android.h.parent.R
import org.json.JSONArray
import org.json.JSONObject

class PaymentMethodSelectWrapper(contentView: View, resId: Int) : CounterTitleWrapper(contentView, resId) {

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
        // The cast needs the title bar root to sit in a LinearLayout, and any other parent makes
        // it throw ClassCastException. The bar height becomes 54 dp, converted to pixels by
        // DensityUtils.
        val layoutParams = titleBarRootView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DensityUtils.dipToPx(context, 54f)
        val title = context?.resources?.getString(R.string.cj_pay_method_select_title) ?: ""
        middleTitleView.text = title
        // Fake bold draws the title heavier without needing a bold typeface.
        middleTitleView.paint.isFakeBoldText = true
    }

    override fun isIncomePayAvailable(info: PaymentMethodInfo): Boolean = false

    /**
     * Walks every sub pay type in holder order and ignores the response argument. Entries with a
     * null sub_pay_type, or with a type other than the four handled here, are dropped. An entry is
     * marked selected when its index equals selectCardInfo.index. For example, bank card A with a
     * number, bank card B without one, then balance C give [A, C, B].
     */
    override fun collectPaymentMethods(response: CheckoutResponseBean?, selectCardInfo: PaymentMethodInfo): ArrayList<PaymentMethodInfo> {
        val methods = arrayListOf<PaymentMethodInfo>()
        val noCardNumberInfos = arrayListOf<PaymentMethodInfo>()
        val responseData = CounterDataHolder.getResponseData()

        responseData?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.forEachIndexed { _, bean ->
            val subPayType = bean.sub_pay_type ?: return@forEachIndexed
            val isSelected = bean.index == selectCardInfo.index
            when (subPayType) {
                "bank_card" -> {
                    val domesticCardNumber = bean.pay_type_data.card_no
                    // cards whose number check fails are listed after all other methods
                    if (!PayMethodHelper.CardNoUtils.isCardNoEmpty(domesticCardNumber)) {
                        methods.add(PaymentMethodFactory.createQuickPayInfo(bean, isSelected))
                    } else {
                        noCardNumberInfos.add(PaymentMethodFactory.createQuickPayInfo(bean, isSelected))
                    }
                }

                "credit_pay" -> {
                    methods.add(PaymentMethodFactory.createCreditPayInfo(bean, isSelected))
                }

                "balance" -> {
                    methods.add(PaymentMethodFactory.createBalanceInfo(bean, isSelected))
                }

                "new_bank_card" -> {
                    methods.add(PaymentMethodFactory.createAddCardInfo(bean, isSelected))
                }
            }
        }
        methods.addAll(noCardNumberInfos)
        return methods
    }

    /**
     * Each JSON object is built inside its own try, so a build failure only drops that key and the
     * event is still logged.
     */
    override fun reportMethodImpression(cardMethods: ArrayList<PaymentMethodInfo>) {
        val campaignInfo = JSONObject().apply {
            try {
                val array = buildCampaignInfo(cardMethods)
                put("campaign_info", array)
            } catch (e: Exception) {
            }
        }
        CounterEventTracker.CardCheckUtils.logEvent("wallet_cashier_method_page_imp", campaignInfo)

        val allMethodList = JSONObject().apply {
            try {
                val methodListJson = buildAllMethodListJson()
                put("all_method_list", methodListJson)
            } catch (e: Exception) {
            }
        }
        CounterEventTracker.CardCheckUtils.logEvent("wallet_cashier_method_page_imp1", allMethodList)
    }

    /**
     * Yields one array element per voucher, flattened across all methods. A voucher whose JSON
     * cannot be built is skipped without affecting the rest.
     */
    private fun buildCampaignInfo(list: ArrayList<PaymentMethodInfo>): JSONArray {
        val campaignArray = JSONArray()
        list.forEach { item ->
            val vouchers = item.voucher_info.vouchers
            vouchers.forEach { voucher ->
                try {
                    val bankCode = item.front_bank_code
                    val voucherJson = VoucherUtils.buildVoucherJson(voucher, bankCode)
                    campaignArray.put(voucherJson)
                } catch (e: Exception) {
                }
            }
        }
        return campaignArray
    }

    private fun buildAllMethodListJson(): String {
        val listJson = JSONArray()
        // Uses the full sub pay type list from the holder, including types that
        // collectPaymentMethods drops, and not the methods passed to reportMethodImpression.
        CounterDataHolder.getResponseData()?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.forEach { item ->
            try {
                val json = JSONObject().apply {
                    put("info", item.title)
                    put("status", item.status)
                    put("reason", item.sub_title)
                }
                listJson.put(json)
            } catch (e: Exception) {
            }
        }
        // Returned as a string, so all_method_list holds serialized JSON text rather than a nested
        // array.
        return listJson.toString()
    }

    override fun getFrontBankCode(info: PaymentMethodInfo?): String {
        // A null info and a null front bank code both give an empty string.
        return info?.front_bank_code ?: ""
    }
}
