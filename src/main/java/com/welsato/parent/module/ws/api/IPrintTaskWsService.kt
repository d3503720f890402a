/*
 * Declares one getter that returns an RxJava stream of PrintTaskValue items.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.printtask.PrintTaskValue
import io.reactivex.Observable

interface IPrintTaskWsService {
  fun getPrintTaskReadyObservable(): Observable<PrintTaskValue>
}
