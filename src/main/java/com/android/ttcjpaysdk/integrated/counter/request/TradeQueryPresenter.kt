/*
 * Runs a trade query through the repository with request parameters plus an optional confirm-query
 * JSON object. It hands the result or the failure message to the trade-query view.
 */
package com.android.ttcjpaysdk.integrated.counter.request

import com.android.ttcjpaysdk.base.network.NetworkCallback2
import com.android.ttcjpaysdk.base.presenter.PresenterHolder
import com.android.ttcjpaysdk.integrated.counter.CounterContract.TradeQueryView
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import org.json.JSONException
import org.json.JSONObject

class TradeQueryPresenter : PresenterHolder<CounterRepository, TradeQueryView>() {

    @Throws(JSONException::class)
    fun queryTrade(params: Map<String, String>?, tradeConfirmQuery: JSONObject?) {
        // Both arguments are passed through unchanged. Nothing is sent if no repository is
        // attached.
        this.presenter?.tradeQuery(params, tradeConfirmQuery, object : NetworkCallback2<TradeQueryBean>() {
            override fun onSuccess(t: TradeQueryBean?) {
                this@TradeQueryPresenter.view?.onQueryResult(t)

            }

            // errorCode is discarded. The view gets only msg, which may be null.
            override fun onFailure(errorCode: String?, msg: String?) {
                this@TradeQueryPresenter.view?.onQueryError(msg)
            }

        })
    }
}
