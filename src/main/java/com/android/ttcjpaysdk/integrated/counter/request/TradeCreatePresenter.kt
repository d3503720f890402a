/*
 * Sends a trade-create request through the repository, passes the result to the trade-create view,
 * and reports the request duration twice under one event name. One report goes to the base
 * context's monitor and one to the counter event tracker. The duration comes from a start time
 * captured by the callbacks. The public requestStartTime field is only stamped before the request
 * and cleared after the response.
 */
package com.android.ttcjpaysdk.integrated.counter.request

import com.android.ttcjpaysdk.base.CJPayContext
import com.android.ttcjpaysdk.base.network.NetworkCallback2
import com.android.ttcjpaysdk.base.presenter.PresenterHolder
import com.android.ttcjpaysdk.integrated.counter.CounterContract.TradeCreateView
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import org.json.JSONObject

class TradeCreatePresenter : PresenterHolder<CounterRepository, TradeCreateView>() {
    /**
     * Set before the request is handed off and reset to 0 once a response arrives.
     */
    @JvmField
    var requestStartTime = 0L

    fun createTrade(params: Map<String, String>?) {
        // Captured locally so each callback measures from its own request's start, even if
        // requestStartTime is overwritten or reset in the meantime.
        val startTime = System.currentTimeMillis()
        requestStartTime = startTime
        this.presenter?.tradeCreate(params, object : NetworkCallback2<CheckoutResponseBean>() {
            override fun onSuccess(response: CheckoutResponseBean?) {
                this@TradeCreatePresenter.view?.onTradeCreateSuccess(response)
                // With a start of 1000 and a response handled at 1350, both reports receive 350
                // ms.
                val costTimeMs = System.currentTimeMillis() - startTime
                reportCreateTimeToBase(costTimeMs, true)
                reportCreateTime(costTimeMs, true)
                requestStartTime = 0L
            }

            // Only msg reaches the view. errorCode is not used.
            override fun onFailure(errorCode: String?, msg: String?) {
                this@TradeCreatePresenter.view?.onTradeCreateFailed(msg)
                val costTimeMs = System.currentTimeMillis() - startTime
                reportCreateTimeToBase(costTimeMs, false)
                reportCreateTime(costTimeMs, false)
                requestStartTime = 0L
            }

        })
    }


    /**
     * Same payload as reportCreateTime, with "0" for success and "1" for failure, but sent through
     * CJPayContext's onMonitor. Exceptions are swallowed.
     */
    fun reportCreateTimeToBase(time: Long, isSuccess: Boolean) {
        try {
            val processInfo = JSONObject()
            processInfo.put("is_success", if (isSuccess) "0" else "1")
            processInfo.put("time", time)
            CJPayContext.getInstance().onMonitor("wallet_rd_trade_create_time", processInfo)
        } catch (e: Exception) {
        }
    }

    fun reportCreateTime(time: Long, isSuccess: Boolean) {
        try {
            val processInfo = JSONObject()
            processInfo.put("is_success", if (isSuccess) "0" else "1")
            processInfo.put("time", time)
            CounterEventTracker.CardCheckUtils.reportEvent("wallet_rd_trade_create_time", processInfo)
        } catch (e: Exception) {
        }
    }

}
