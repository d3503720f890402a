package com.android.ttcjpaysdk.integrated.counter.activity

import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.base.eventbus.EventBus
import com.android.ttcjpaysdk.base.framework.event.ResultEvent
import com.android.ttcjpaysdk.base.framework.event.StatusEvent
import com.android.ttcjpaysdk.base.framework.stack.FragmentStack
import com.android.ttcjpaysdk.base.mvp.activity.MvpActivity
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.integrated.counter.CounterContract
import android.widget.TextView
import com.android.ttcjpaysdk.integrated.counter.countdown.CountdownManager
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.fragment.ConfirmFragment
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import com.android.ttcjpaysdk.integrated.counter.request.TradeCreatePresenter
import com.welsato.android.h.parent.R

/**
 * The counter: creates the trade from the merchant's parameters (PayConfig) and posts the
 * outcome as a ResultEvent, which CJPayOuterCounterActivity shows; a created trade shows its
 * confirm page (ConfirmFragment). A trade that could not be
 * created closes the counter. A created trade with time left (left_time_s) counts down; at its
 * end the counter closes and posts a StatusEvent, which ends the outer counter too.
 */
class CJPayCounterActivity : MvpActivity<TradeCreatePresenter>(), CounterContract.TradeCreateView {

    private lateinit var loadingView: CJPayTextLoadingView

    private val countdownManager = CountdownManager(this)

    override fun getLayoutId(): Int = R.layout.cj_pay_activity_counter

    override fun createModel(): RequestTracker = CounterRepository()

    override fun initData() {
        loadingView = findViewById(R.id.cj_pay_activity_loading_view)
        loadingView.show()
        getPresenter()?.createTrade(PayConfig.getInstance().getMerchantParams())
    }

    override fun initListeners() {
        countdownManager.listener = object : CountdownManager.CountdownListener {
            override fun onTick(remainingStr: String) {
                findViewById<TextView>(R.id.cj_pay_remaining_time).text = remainingStr
            }

            override fun onFinish() {
                EventBus.postToMainThread(StatusEvent(0))
                finish()
            }
        }
    }

    override fun onDestroy() {
        countdownManager.release()
        super.onDestroy()
    }

    override fun onTradeCreateSuccess(response: CheckoutResponseBean?) {
        loadingView.hide()
        if (response?.code == "CD0000") {
            CounterDataHolder.checkoutResponse = response
            EventBus.postToMainThread(ResultEvent(true, "", ""))
            FragmentStack(this, R.id.cj_pay_counter_fragment_container)
                .pushFragment(ConfirmFragment(), FragmentStack.TYPE_NONE, FragmentStack.TYPE_NONE)
            countdownManager.start()
        } else {
            EventBus.postToMainThread(ResultEvent(false, response?.code ?: "", response?.msg ?: ""))
            finish()
        }
    }

    override fun onTradeCreateFailed(msg: String?) {
        loadingView.hide()
        EventBus.postToMainThread(ResultEvent(false, "-9999", msg ?: ""))
        finish()
    }
}
