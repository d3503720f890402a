/*
 * Receives payload events from EventDispatcher: a payload, a failure with user text, or clearing.
 */
package com.welsato.android.photosearch.core.listener

import com.welsato.android.photosearch.core.search.SearchPayload

interface PayloadListener {
    fun onPayload(payload: SearchPayload)
    fun onFailure(message: String, throwable: Throwable)
    fun onCleared()
}
