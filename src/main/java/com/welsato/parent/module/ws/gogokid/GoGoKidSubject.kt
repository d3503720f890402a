/*
 * Holds one process-wide Int stream that each emitAuthSignal call feeds with 0; subscribers read
 * it via getSubject.
 */
package com.welsato.parent.module.ws.gogokid

import io.reactivex.subjects.PublishSubject

object GoGoKidSubject {

    private val subject = PublishSubject.create<Int>()

    fun getSubject(): PublishSubject<Int> {
        return subject
    }

    fun emitAuthSignal() {
        subject.onNext(0)
    }
}
