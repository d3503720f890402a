package com.android.ttcjpaysdk.base.network

import okhttp3.Call

/**
 * A request in flight; RequestTracker cancels the ones a presenter leaves behind.
 */
class NetworkRequest(private val call: Call) {
    fun cancel() {
        call.cancel()
    }
}
