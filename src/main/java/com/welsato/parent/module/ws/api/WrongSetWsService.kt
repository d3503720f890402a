/*
 * Declares one getter that returns an RxJava stream of UserCounterValue items.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.usercounter.UserCounterValue
import io.reactivex.Observable

interface WrongSetWsService {
  fun getAddInWrongSetObservable(): Observable<UserCounterValue>
}
