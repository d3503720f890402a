/*
 * Declares one getter that returns an RxJava stream of WrongItemValue items.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.wrongitem.WrongItemValue
import io.reactivex.Observable

interface IWrongItemWsService {
    fun getHomeworkRefreshList(): Observable<WrongItemValue>
}
