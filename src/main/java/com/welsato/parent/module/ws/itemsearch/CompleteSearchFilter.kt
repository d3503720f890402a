/*
 * Predicate that keeps only item-search payloads whose sub-type is complete-search; for any other
 * sub-type, test returns false and the stream drops the payload.
 */
package com.welsato.parent.module.ws.itemsearch

import com.welsato.common.homework.model.ws.searchitem.ItemSearchPayload
import com.welsato.common.homework.model.ws.searchitem.ItemSearchSubType

import io.reactivex.functions.Predicate

internal object CompleteSearchFilter : Predicate<ItemSearchPayload> {

    override fun test(payload: ItemSearchPayload): Boolean {
        return payload.searchSubType == ItemSearchSubType.ITEM_SEARCH_COMPLETE_SEARCH
    }
}
