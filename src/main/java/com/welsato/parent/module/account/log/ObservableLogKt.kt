/*
 * Wraps an RxJava Observable so that each subscription, emitted item, error and completion is
 * written to the EHAccount log, tagged with the caller's class and method names.
 */
package com.welsato.parent.module.account.log

import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.custom.GsonUtils
import io.reactivex.Observable

fun <T> Observable<T>.decorateWithLog(
    className: String,
    methodName: String
): Observable<T> {
    return doOnSubscribe {
        HLogger.tag("EHAccount").d("$className.$methodName() doOnSubscribe()")
    }.doOnNext {
        // Before logging, each item is serialized to JSON with Gson.
        HLogger.tag("EHAccount").d("$className.$methodName() doOnNext() value = ${GsonUtils.getGson().toJson(it)}")
    }.doOnError {
        HLogger.tag("EHAccount").e(it, "$className.$methodName() doOnError()")
    }.doOnComplete {
        HLogger.tag("EHAccount").d("$className.$methodName() doOnComplete()")
    }
}
