package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

/**
 * The state of a search result as the result page reports it: 4 when no page holds a recognised
 * item (nothing to show), 1 when every item is right, 2 otherwise.
 */
object CorrectionStateHelper {
    fun getResultState(searchResult: Pb_SEARCH_SDK.ImageSearchResult): Int {
        val items = searchResult.pages.flatMap { it.itemV2S ?: emptyList() }
        return when {
            items.isEmpty() -> 4
            items.all { it.correctResult == 1 } -> 1
            else -> 2
        }
    }
}
