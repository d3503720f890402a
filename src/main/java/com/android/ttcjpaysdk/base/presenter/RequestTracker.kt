/*
 * Collects network requests so they can all be cancelled together, as PresenterHolder.detach does.
 */
package com.android.ttcjpaysdk.base.presenter

import com.android.ttcjpaysdk.base.network.NetworkRequest

open class RequestTracker {
    private val requests = ArrayList<NetworkRequest?>()

    fun addRequest(request: NetworkRequest?) {
        request?.let {
            requests.add(it)
        }
    }

    /**
     * The list is cleared after cancelling, so a second call does nothing.
     */
    fun cancelAll() {
        for (request in requests) {
            request?.cancel()
        }
        requests.clear()
    }
}
