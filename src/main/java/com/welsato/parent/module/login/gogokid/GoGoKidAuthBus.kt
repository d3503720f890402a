/*
 * Relays each published GoGoKid auth result through one shared PublishSubject to whoever is
 * subscribed at that moment.
 */
package com.welsato.parent.module.login.gogokid

import io.reactivex.subjects.PublishSubject

object GoGoKidAuthBus {
    private val resultSubject: PublishSubject<GoGoKidAuthResult> = PublishSubject.create()

    fun getResultSubject(): PublishSubject<GoGoKidAuthResult> = resultSubject

    fun publish(result: GoGoKidAuthResult) {
        resultSubject.onNext(result)
    }
}
