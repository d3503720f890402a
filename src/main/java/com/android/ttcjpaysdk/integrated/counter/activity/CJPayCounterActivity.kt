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
 * The host hears of the counter through PayConfig's result: 110 once the created trade shows, and
 * when the counter closes, its outcome (not created 105, no answer 109, time up 103, the QR-code
 * page's result), or 104 when the user leaves it.
 */
class CJPayCounterActivity : MvpActivity<TradeCreatePresenter>(), CounterContract.TradeCreateView {

    private lateinit var loadingView: CJPayTextLoadingView

    private val countdownManager = CountdownManager(this)

    private var resultSet = false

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
                close(TIMEOUT)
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
            PayConfig.getInstance().setResultCode(PROGRESS_HIDDEN).onPayFinished()
            CounterDataHolder.checkoutResponse = response
            EventBus.postToMainThread(ResultEvent(true, "", ""))
            FragmentStack(this, R.id.cj_pay_counter_fragment_container)
                .pushFragment(ConfirmFragment(), FragmentStack.TYPE_NONE, FragmentStack.TYPE_NONE)
            countdownManager.start()
        } else {
            EventBus.postToMainThread(ResultEvent(false, response?.code ?: "", response?.msg ?: ""))
            close(NOT_CREATED)
        }
    }

    override fun onTradeCreateFailed(msg: String?) {
        loadingView.hide()
        EventBus.postToMainThread(ResultEvent(false, "-9999", msg ?: ""))
        close(NETWORK_ERROR)
    }

    /** Closes the counter with the payment's result, unless it is already closing. */
    fun close(resultCode: Int) {
        if (isFinishing) return
        PayConfig.getInstance().setResultCode(resultCode)
        resultSet = true
        finish()
    }

    override fun finish() {
        if (!isFinishing) {
            if (!resultSet) PayConfig.getInstance().setResultCode(USER_LEFT)
            PayConfig.getInstance().onPayFinished()
        }
        super.finish()
    }

    private companion object {
        const val TIMEOUT = 103
        const val USER_LEFT = 104
        const val NOT_CREATED = 105
        const val NETWORK_ERROR = 109
        const val PROGRESS_HIDDEN = 110
    }
}
