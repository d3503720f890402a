/*
 * Shows a QR-code payment page and polls the trade status until it settles. initView picks a
 * wrapper by the configured show_style, and initData binds the counter data and sets up a
 * QueryPoller whose polls call the presenter's queryTrade. onQueryResult and onQueryError then
 * decide whether polling goes on, and a final status sets resultCode and calls PayCallback.onPaid.
 * An EmptyEvent, which CountdownManager posts at time-up, stops polling, as does destroying the
 * view.
 */
package com.android.ttcjpaysdk.integrated.counter.qrcode

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.base.eventbus.BaseEvent
import com.android.ttcjpaysdk.base.framework.event.EmptyEvent
import com.android.ttcjpaysdk.base.framework.stack.FragmentStack
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import com.android.ttcjpaysdk.integrated.counter.CounterContract
import com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.android.ttcjpaysdk.integrated.counter.device.QueryPoller
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import com.android.ttcjpaysdk.integrated.counter.request.TradeQueryPresenter
import com.android.ttcjpaysdk.integrated.counter.wrapper.CounterPageBase
import com.android.ttcjpaysdk.integrated.counter.wrapper.QrCodeCounterView
import com.android.ttcjpaysdk.integrated.counter.wrapper.QrCodePayWrapper
import com.welsato.android.h.parent.R
import org.json.JSONObject

class QrCodePayFragment : BaseCashierFragment<TradeQueryPresenter>(), CounterContract.TradeQueryView {
    /**
     * Stays -1 until a query result or setResultCode sets it, matching BaseCashierFragment's
     * default.
     */
    private var resultCode = -1
    private var showStyle = 0
    var callback: PayCallback? = null
    lateinit var wrapper: CounterPageBase

    override fun createModel(): RequestTracker = CounterRepository()

    override fun getLayoutId(): Int = R.layout.cj_pay_fragment_integrated_qrcode_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun initView(contentView: View) {
        // A missing CounterDataHolder instance gives style 0.
        showStyle = CounterDataHolder.instance?.let { it.data.cashdesk_show_conf.show_style } ?: 0
        wrapper = WrapperFactory.createWrapper(contentView, showStyle)
    }

    override fun initData() {
        wrapper.bindData(CounterDataHolder.counterData)
        wrapper.queryPoller = QueryPoller(2000, -1)
        // Each poll hands the poller's params to queryTrade with a null second argument.
        wrapper.queryPoller?.setListener(object : QueryPoller.QueryPollerListener {
            override fun onPoll(params: MutableMap<String, String>) {
                getPresenter()?.queryTrade(params, null)
            }
        })
        // Sends the wallet_cashier_scancode_imp tracking event with an empty JSON payload once the
        // data is bound.
        unregisterEventObserver()
    }

    override fun onEvent(event: BaseEvent) {
        // EmptyEvent is the only class in eventClasses, so the countdown's end stops polling here.
        if (event is EmptyEvent) {
            wrapper.queryPoller?.stop()
        }
    }

    override val eventClasses: Array<Class<out BaseEvent>>?
        get() = arrayOf(EmptyEvent::class.java)

    override fun onViewReady(view: View?) {
        wrapper.bindListeners()
    }

    override fun onResume() {
        super.onResume()

        wrapper.queryPoller?.let {
            // Polling resumes only when the wrapper is not paused, with the loading indicator
            // shown first.
            val poller = if (!wrapper.isPaused) it else null
            if (poller != null) {
                wrapper.setLoadingVisible(true)
                poller.resume()
            }
        }
    }

    override fun onQueryResult(tradeQueryBean: TradeQueryBean?) {
        if (tradeQueryBean != null) {
            // A GW400008 code stops polling, stores FragmentStack.peekEntry() as resultCode, sets
            // 108 on PayConfig, calls onPayFinished on a non-null return and registers the
            // activity on PayConfig's event bus; the trade status is not read.
            if ("GW400008" == tradeQueryBean.code) {
                setPolling(false)
                resultCode = FragmentStack.peekEntry()
                PayConfig.getInstance().setResultCode(108)?.onPayFinished()
                PayConfig.getInstance().registerEventBus(activity)
                return
            }
            handleTradeStatus(tradeQueryBean)
        } else {
            // A null result, like a query error, starts the poller again.
            createPresenter()
        }
    }

    override fun onQueryError(s: String?) {
        createPresenter()
    }

    private fun handleTradeStatus(status: TradeQueryBean) {
        try {
            // Only a CA0000 response with a non-empty status can end polling. SUCCESS, FAIL and
            // TIMEOUT are final, and any other status keeps polling. A final status is the page's
            // result: paid 0, failed 102, timed out 103.
            if ("CA0000" == status.code && status.data.trade_info != null && !TextUtils.isEmpty(status.data.trade_info.status)) {
                when (status.data.trade_info.status) {
                    "SUCCESS", "FAIL", "TIMEOUT" -> {
                        resultCode = when (status.data.trade_info.status) {
                            "SUCCESS" -> 0
                            "FAIL" -> 102
                            else -> 103
                        }
                        // This stops polling and calls callback.onPaid, which happens for FAIL and
                        // TIMEOUT as well as SUCCESS.
                        registerEventObserver()
                        return
                    }
                }
                setPolling(true)
                return
            }
            setPolling(true)
        } catch (e: Exception) {
            // An exception while reading the status is printed, and the polling state stays as it
            // was.
            e.printStackTrace()
        }
    }

    private fun createPresenter() {
        setPolling(true)
    }

    private fun registerEventObserver() {
        setPolling(false)
        callback?.onPaid()
    }

    /**
     * With no poller, neither branch does anything.
     */
    private fun setPolling(polling: Boolean) {
        if (polling) {
            wrapper.queryPoller?.let {
                it.start()
            }
        } else {
            wrapper.queryPoller?.let {
                it.stop()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setPolling(false)
    }

    fun setResultCode(resultCode: Int) {
        this.resultCode = resultCode
    }

    /**
     * Returns the status-derived code, the GW400008 peekEntry value, a value from setResultCode,
     * or -1 if none was set.
     */
    override fun getResultCode(): Int {
        return resultCode
    }

    private fun unregisterEventObserver() {
        CounterEventTracker.trackEvent(context, "wallet_cashier_scancode_imp", JSONObject())
    }

    interface PayCallback {
        fun onPaid()
    }

    class WrapperFactory {
        companion object {
            fun createWrapper(contentView: View, showStyle: Int): CounterPageBase {
                // show_style 2 uses the QrCodeCounterView layout; 0 and every other value use the
                // normal QrCodePayWrapper layout.
                return when (showStyle) {
                    0 -> QrCodePayWrapper(contentView, R.layout.cj_pay_view_integrated_qrcode_normal)
                    2 -> QrCodeCounterView(contentView, R.layout.cj_pay_view_integrated_qrcode_game_new)
                    else -> QrCodePayWrapper(contentView, R.layout.cj_pay_view_integrated_qrcode_normal)
                }
            }
        }
    }
}
