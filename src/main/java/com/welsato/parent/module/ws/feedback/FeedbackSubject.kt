/*
 * Holds one process-wide Int stream that each emitAutoReply call feeds with 0; subscribers read it
 * via getSubject.
 */
package com.welsato.parent.module.ws.feedback

import io.reactivex.subjects.PublishSubject

object FeedbackSubject {

    private val subject = PublishSubject.create<Int>()

    fun getSubject(): PublishSubject<Int> {
        return subject
    }

    fun emitAutoReply() {
        subject.onNext(0)
    }

}
