/*
 * Callback interfaces through which presenters hand a request's outcome to the view. Each
 * interface pairs a success method, whose parsed response may be null, with a failure method
 * taking a message.
 */
package com.android.ttcjpaysdk.integrated.counter

import com.android.ttcjpaysdk.base.presenter.MvpView
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse2
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean

/**
 * The views that the counter's presenters report to.
 */
interface CounterContract {
    interface OrderDetailView : MvpView {
        fun onQueryOrderDetailSuccess(response: CounterResponse2?)
        fun onQueryOrderDetailFailure(msg: String?)
    }

    interface TradeCreateView : MvpView {
        fun onTradeCreateSuccess(response: CheckoutResponseBean?)
        fun onTradeCreateFailed(msg: String?)
    }

    /**
     * Extends TradeCreateView, so a confirm screen must also handle the results of trade creation.
     */
    interface TradeConfirmView : TradeCreateView {
        fun onTradeConfirmSuccess(response: CounterResponse?)
        fun onTradeConfirmFailed(msg: String?)
    }

    interface TradeQueryView : MvpView {
        fun onQueryResult(tradeQueryBean: TradeQueryBean?)
        fun onQueryError(s: String?)
    }
}
