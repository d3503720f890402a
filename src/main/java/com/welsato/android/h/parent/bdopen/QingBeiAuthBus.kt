/*
 * Singleton relay for auth results: postAuthResult pushes into a PublishSubject, so only current
 * subscribers get each result and nothing is replayed.
 */
package com.welsato.android.h.parent.bdopen

import io.reactivex.subjects.PublishSubject

object QingBeiAuthBus {

    private val authResultSubject = PublishSubject.create<QingBeiAuthResult>()
    fun getAuthResultSubject() = authResultSubject

    fun postAuthResult(qingBeiAuthResult: QingBeiAuthResult) {
        authResultSubject.onNext(qingBeiAuthResult)
    }

}
