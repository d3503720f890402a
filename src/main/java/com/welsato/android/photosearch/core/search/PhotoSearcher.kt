/*
 * Contract for starting a search that consumes one SearchPayload.
 */
package com.welsato.android.photosearch.core.search

interface PhotoSearcher {
    fun search(payload: SearchPayload)
}
