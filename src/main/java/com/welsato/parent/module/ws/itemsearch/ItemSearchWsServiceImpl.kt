/*
 * Exposes complete-search results from the shared item-search subject: it keeps complete-search
 * payloads, then unwraps each to its value.
 */
package com.welsato.parent.module.ws.itemsearch

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.searchitem.ItemSearchValue
import com.welsato.parent.module.ws.api.IItemSearchWsService

import io.reactivex.Observable

@ClaymoreImpl
class ItemSearchWsServiceImpl : IItemSearchWsService {

    override fun getSearchComplete(): Observable<ItemSearchValue> {
        // Each call builds a new chain on the same subject.
        return ItemSearchPayloadSubject
            .payloadSubject
            .filter(CompleteSearchFilter)
            .map(CompleteSearchValueMapper)
    }
}
