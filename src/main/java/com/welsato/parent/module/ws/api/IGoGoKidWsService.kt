/*
 * Declares an Int stream getter and a no-argument onNext method.
 */
package com.welsato.parent.module.ws.api

import io.reactivex.Observable

interface IGoGoKidWsService {
    fun getGoGoKidAuthObservable(): Observable<Int>

    fun onNext()
}
