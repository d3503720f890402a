/*
 * Shows the trade from CounterDataHolder's checkout response with its payment methods, and sends
 * the trade confirm for the row the wrapper holds as chosen. initView builds the wrapper and the
 * adapter, initData fills the list and wires the row listeners, and onViewReady wires the confirm
 * button. Every choice goes through select, which marks the row, syncs CounterDataHolder and
 * recomputes the button. A confirm's answer comes back to onTradeConfirmSuccess or
 * onTradeConfirmFailed.
 */
package com.android.ttcjpaysdk.integrated.counter.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.base.framework.stack.FragmentStack
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialog
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialogBuilder
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialogUtils
import com.android.ttcjpaysdk.integrated.counter.CounterContract
import com.android.ttcjpaysdk.integrated.counter.activity.CJPayCounterActivity
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import com.android.ttcjpaysdk.integrated.counter.qrcode.BaseCashierFragment
import com.android.ttcjpaysdk.integrated.counter.qrcode.QrCodePayFragment
import com.android.ttcjpaysdk.integrated.counter.request.TradeConfirmPresenter
import com.android.ttcjpaysdk.integrated.counter.wrapper.BaseConfirmWrapper
import com.android.ttcjpaysdk.integrated.counter.wrapper.PaymentConfirmWrapper
import com.welsato.android.h.parent.R

/**
 * The counter's confirm page: the trade (CounterDataHolder's checkout response) and its payment
 * methods in the list of the trade's show style. Choosing a method marks it; confirming sends the
 * trade confirm with the chosen method. A confirm that does not go through (the back end's code is
 * not "CD0000", or no answer) shows the counter's dialog with the back end's message; a QR-code
 * payment that goes through opens the QR-code page, whose final result closes the counter.
 */
class ConfirmFragment : BaseCashierFragment<TradeConfirmPresenter>(), CounterContract.TradeConfirmView {

    /**
     * Set in initView. As a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wrapper: BaseConfirmWrapper

    private lateinit var adapter: PaymentMethodAdapter

    /**
     * Replaced in initData. The same list goes to the adapter and to every wrapper call that marks
     * or checks rows.
     */
    private var paymentMethods = ArrayList<PaymentMethodInfo>()

    /**
     * The last error dialog. It is kept so that a new failure can dismiss it before another opens,
     * and so that its own confirm button can close it.
     */
    private var dialog: CJPayDialog? = null

    override fun createModel(): RequestTracker = CounterRepository()

    override fun getLayoutId(): Int = R.layout.cj_pay_fragment_integrated_confirm_layout

    override fun initView(contentView: View) {
        wrapper = PaymentConfirmWrapper(contentView, R.layout.cj_pay_view_integrated_confirm)
        // Without a checkout response, the show style falls back to 0.
        val showStyle = CounterDataHolder.checkoutResponse?.data?.cashdesk_show_conf?.show_style ?: 0
        adapter = PaymentMethodAdapter(contentView.context, showStyle, 0)
        wrapper.getPaymentListView().layoutManager = LinearLayoutManager(contentView.context)
        wrapper.getPaymentListView().adapter = adapter
    }

    override fun initData() {
        // This may be null and is handed on to bindData and buildPaymentMethods unchanged.
        val bean = CounterDataHolder.checkoutResponse
        wrapper.bindData(bean)
        paymentMethods = wrapper.buildPaymentMethods(bean)
        // Clicking, checking and selecting a row all lead to select. Removing a row and the more
        // entry do nothing here.
        adapter.setItemListener(object : PaymentMethodAdapter.PaymentItemListener {
            override fun onItemClick(item: PaymentMethodInfo) = select(item)

            override fun onItemChecked(item: PaymentMethodInfo) = select(item)

            override fun onItemRemoved(item: PaymentMethodInfo) {}

            override fun onMoreClick() {}
        })
        adapter.setSelectListener(object : PaymentMethodAdapter.PaymentItemSelectListener {
            override fun onItemSelected(item: PaymentMethodInfo) = select(item)

            override fun onItemUnselected(item: PaymentMethodInfo) {}
        })
        adapter.setData(paymentMethods)
        // Runs after the listeners and the data are set, so the button's first state comes from
        // the built list before any user choice.
        wrapper.syncCheckedMethod(paymentMethods, CounterDataHolder)
        refreshConfirm()
    }

    override fun onViewReady(view: View?) {
        wrapper.initListeners()
        wrapper.setListener(object : BaseConfirmWrapper.OnConfirmListener {
            override fun onConfirm() = confirm()
        })
    }

    /**
     * The wrapper marks info within paymentMethods, with the adapter passed along. The checked row
     * is then synced into CounterDataHolder, and the button is recomputed last.
     */
    private fun select(info: PaymentMethodInfo) {
        wrapper.selectPaymentMethod(paymentMethods, info, adapter)
        wrapper.syncCheckedMethod(paymentMethods, CounterDataHolder)
        refreshConfirm()
    }

    private fun refreshConfirm() {
        // The button is enabled only when the wrapper finds a row in the list that can pay.
        wrapper.setConfirmEnabled(wrapper.isPaymentAvailable(paymentMethods))
        wrapper.updateConfirmButton(false)
    }

    private fun confirm() {
        // Nothing is sent while the wrapper holds no chosen row.
        val item = wrapper.getItem() ?: return
        wrapper.setConfirmLoadingVisible(true)
        // Starts from a copy of the merchant's parameters, or an empty map when there are none.
        // trade_no is added only when the checkout response has one. For example, a row with
        // paymentType "qrcode" and the default bank_card_id sends ptcode=qrcode and
        // bank_card_id="".
        val params = HashMap<String, String>(PayConfig.getInstance().getMerchantParams() ?: emptyMap())
        CounterDataHolder.checkoutResponse?.data?.trade_info?.trade_no?.let { params["trade_no"] = it }
        params["ptcode"] = item.paymentType
        params["bank_card_id"] = item.bank_card_id
        getPresenter()?.confirmTrade(params)
    }

    override fun onTradeConfirmSuccess(response: CounterResponse?) {
        // Loading is hidden first, whatever the outcome.
        wrapper.setConfirmLoadingVisible(false)
        // A null response also fails here. Its code reads as null, which is not "CD0000", and the
        // null message then shows the network-error text.
        if (response?.code != "CD0000") {
            onTradeConfirmFailed(response?.msg)
            return
        }
        // Only a response with code "CD0000" is stored.
        CounterDataHolder.counterResponse = response
        // Only a qrcode row goes on to another page. For any other row, nothing follows once the
        // response is stored.
        if ("qrcode" == wrapper.getItem()?.paymentType) {
            (activity as? FragmentActivity)?.let {
                val page = QrCodePayFragment()
                // When the QR-code page reports a payment, the counter activity closes with the
                // page's result code. Nothing happens if the host is not a CJPayCounterActivity.
                page.callback = object : QrCodePayFragment.PayCallback {
                    override fun onPaid() {
                        (activity as? CJPayCounterActivity)?.close(page.getResultCode())
                    }
                }
                // Nothing is pushed when the fragment has no FragmentActivity host.
                FragmentStack(it, R.id.cj_pay_counter_fragment_container)
                    .pushFragment(page, FragmentStack.TYPE_NONE, FragmentStack.TYPE_NONE)
            }
        }
    }

    override fun onTradeConfirmFailed(msg: String?) {
        // The loading state is reset even when the fragment is detached and no dialog can show.
        wrapper.resetLoadingState()
        val host = activity ?: return
        val text = if (msg.isNullOrEmpty()) getString(R.string.cj_pay_network_error) else msg
        // An earlier dialog is dismissed, so only one stays open. The new dialog ignores back
        // presses and outside taps, and closes only through its confirm button.
        dialog?.dismiss()
        dialog = CJPayDialogBuilder.build(
            CJPayDialogBuilder.builder(host).setMessage(text).setTitle("").setSubtitle("").setHint("")
                .setConfirmText(getString(R.string.cj_pay_i_know))
                .setConfirmListener { dialog?.dismiss() }
                .setCancelable(false).setCanceledOnTouchOutside(false).setStyle(R.style.CJ_Pay_Dialog_Without_Layer)
        )
        dialog?.let { CJPayDialogUtils.show(it, host) }
    }

    /**
     * This page only calls confirmTrade, and it leaves both trade-create callbacks empty.
     */
    override fun onTradeCreateSuccess(response: CheckoutResponseBean?) {}

    override fun onTradeCreateFailed(msg: String?) {}
}
