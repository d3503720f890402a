package com.android.ttcjpaysdk.integrated.counter.device

import android.os.Handler
import android.os.Looper
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder

/**
 * Asks its listener to query the trade: resume() at once, start() after interval ms, stop()
 * cancels a pending query. The query's parameters are the merchant's and the counter's trade
 * number. A maxCount of -1 queries without limit.
 */
class QueryPoller(private val interval: Long, private val maxCount: Int) {

    interface QueryPollerListener {
        fun onPoll(params: MutableMap<String, String>)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: QueryPollerListener? = null
    private var count = 0
    private val pollTask = Runnable { poll() }

    fun setListener(listener: QueryPollerListener?) {
        this.listener = listener
    }

    fun start() {
        handler.removeCallbacks(pollTask)
        handler.postDelayed(pollTask, interval)
    }

    fun resume() {
        handler.removeCallbacks(pollTask)
        handler.post(pollTask)
    }

    fun stop() {
        handler.removeCallbacks(pollTask)
    }

    private fun poll() {
        if (maxCount in 0..count) return
        count++
        val params = HashMap<String, String>(PayConfig.getInstance().getMerchantParams() ?: emptyMap())
        CounterDataHolder.checkoutResponse?.data?.trade_info?.trade_no?.let { params["trade_no"] = it }
        listener?.onPoll(params)
    }
}
