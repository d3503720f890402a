/*
 * Function that unwraps an item-search payload into its value; it runs after the complete-search
 * filter, so only matching payloads reach it.
 */
package com.welsato.parent.module.ws.itemsearch

import com.welsato.common.homework.model.ws.searchitem.ItemSearchPayload
import com.welsato.common.homework.model.ws.searchitem.ItemSearchValue

import io.reactivex.functions.Function

internal object CompleteSearchValueMapper : Function<ItemSearchPayload, ItemSearchValue> {

    override fun apply(payload: ItemSearchPayload): ItemSearchValue {
        return payload.value
    }
}
