/*
 * Declares one method that returns an RxJava stream of ItemSearchValue results.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.searchitem.ItemSearchValue
import io.reactivex.Observable

interface IItemSearchWsService {
  fun getSearchComplete(): Observable<ItemSearchValue>
}
