/*
 * Sends trade-confirm and trade-create requests through the repository, forwards each outcome to
 * the trade-confirm view, and reports how long each request took as a tracking event. Both request
 * kinds stamp and clear the same requestStartTime field. Each callback computes its duration from
 * that field at the moment it runs. Reporting happens after the view has been notified, so the
 * reported time also covers the view's handling of the response.
 */
package com.android.ttcjpaysdk.integrated.counter.request

import com.android.ttcjpaysdk.base.network.NetworkCallback2
import com.android.ttcjpaysdk.base.presenter.PresenterHolder
import com.android.ttcjpaysdk.integrated.counter.CounterContract.TradeConfirmView
import com.android.ttcjpaysdk.integrated.counter.common.ShareData
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import com.android.ttcjpaysdk.integrated.counter.incomepay.utils.CJPayIncomePayStatusUtils
import org.json.JSONObject

class TradeConfirmPresenter : PresenterHolder<CounterRepository, TradeConfirmView>() {
    /**
     * Zero before any request and again after each response. Readable from Java as a plain field.
     */
    @JvmField
    var requestStartTime = 0L

    /**
     * The caller's map is changed in place when combo_info is added, so the caller still sees that
     * key after the call.
     */
    fun confirmTrade(params: HashMap<String, String>) {
        // Income pay orders send their combination type along with the confirm request
        if (CJPayIncomePayStatusUtils.getInstance().isIncomePay()) {
            params["combo_info"] = ShareData.checkoutResponseBean.incomePayType
        }
        // Stamped before the request is handed off. The callbacks read this value and then clear
        // it.
        requestStartTime = System.currentTimeMillis()
        this.presenter?.tradeConfirm(params, object : NetworkCallback2<CounterResponse>() {
            override fun onSuccess(response: CounterResponse?) {
                this@TradeConfirmPresenter.view?.onTradeConfirmSuccess(response)
                // Measured from the stamp taken before the request is handed off. A stamp of 1000
                // and a response at 1350 gives 350 ms.
                val costTimeMs = System.currentTimeMillis() - requestStartTime
                reportConfirmTime(costTimeMs, true)
                requestStartTime = 0L
            }

            // Only msg reaches the view. The failure is still timed and reported, with is_success
            // set to "1".
            override fun onFailure(errorCode: String?, msg: String?) {
                this@TradeConfirmPresenter.view?.onTradeConfirmFailed(msg)
                val costTimeMs = System.currentTimeMillis() - requestStartTime
                reportConfirmTime(costTimeMs, false)
                requestStartTime = 0L
            }

        })
    }

    /**
     * Same flow as confirmTrade but without the income-pay key, and timed under the create event
     * name. A null params map is passed on as is.
     */
    fun createTrade(params: Map<String, String>?) {
        requestStartTime = System.currentTimeMillis()
        this.presenter?.tradeCreate(params, object : NetworkCallback2<CheckoutResponseBean>() {
            override fun onSuccess(response: CheckoutResponseBean?) {
                this@TradeConfirmPresenter.view?.onTradeCreateSuccess(response)
                val costTimeMs = System.currentTimeMillis() - requestStartTime
                reportCreateTime(costTimeMs, true)
                requestStartTime = 0L
            }

            override fun onFailure(errorCode: String?, msg: String?) {
                this@TradeConfirmPresenter.view?.onTradeCreateFailed(msg)
                val costTimeMs = System.currentTimeMillis() - requestStartTime
                reportCreateTime(costTimeMs, false)
                requestStartTime = 0L
            }

        })
    }


    /**
     * is_success is "0" for success and "1" for failure. Any exception while building or sending
     * the event is swallowed, so reporting cannot throw out of the network callback.
     */
    fun reportConfirmTime(time: Long, isSuccess: Boolean) {
        try {
            val processInfo = JSONObject()
            processInfo.put("is_success", if (isSuccess) "0" else "1")
            processInfo.put("time", time)
            CounterEventTracker.CardCheckUtils.reportEvent("wallet_rd_trade_confirm_time", processInfo)
        } catch (e: Exception) {
        }
    }

    /**
     * Same payload shape as reportConfirmTime, sent under the create-time event name.
     */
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
