/*
 * Declares two getters, each returning its own RxJava stream of InboxMessageValue.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.message.InboxMessageValue
import io.reactivex.Observable

interface MessageWsService {
  fun getNewMessageObsevable(): Observable<InboxMessageValue>
  fun getReadMessageObservable(): Observable<InboxMessageValue>
}
