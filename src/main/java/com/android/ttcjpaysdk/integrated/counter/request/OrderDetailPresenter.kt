/*
 * Queries an order's details through the repository held in presenter and forwards the outcome to
 * the attached order-detail view. On error, only the failure message is passed on.
 */
package com.android.ttcjpaysdk.integrated.counter.request

import com.android.ttcjpaysdk.base.network.NetworkCallback2
import com.android.ttcjpaysdk.base.presenter.PresenterHolder
import com.android.ttcjpaysdk.integrated.counter.CounterContract.OrderDetailView
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse2
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import org.json.JSONException

class OrderDetailPresenter : PresenterHolder<CounterRepository, OrderDetailView>() {

    /**
     * If no repository is attached, nothing is sent and neither view method is called. A null
     * trade number is passed on unchanged.
     */
    fun queryOrderDetail(platformTradeNo : String?) {
        this.presenter?.queryOrderDetail(platformTradeNo, object : NetworkCallback2<CounterResponse2>() {
            @Throws(JSONException::class)
            override fun onSuccess(response: CounterResponse2?) {
                this@OrderDetailPresenter.view?.onQueryOrderDetailSuccess(response)
            }

            // errorCode is dropped. The view receives only msg, which may be null.
            override fun onFailure(errorCode: String?, msg: String?) {
                this@OrderDetailPresenter.view?.onQueryOrderDetailFailure(msg)
            }
        })
    }
}
