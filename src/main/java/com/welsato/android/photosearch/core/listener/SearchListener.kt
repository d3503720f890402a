/*
 * Receives search events from EventDispatcher: a result, a failure with user text, or clearing.
 */
package com.welsato.android.photosearch.core.listener

import com.welsato.android.photosearch.core.search.SearchResult

interface SearchListener {
    fun onResult(result: SearchResult)
    fun onFailure(message: String, throwable: Throwable)
    fun onCleared()
}
