/*
 * Process-wide event bus that pushes (name, value) pairs through one RxJava PublishSubject.
 */
package com.welsato.parent.module.flutter.event2

import io.reactivex.subjects.PublishSubject

object FlutterEventBus {

    val subject: PublishSubject<Pair<String, Any?>> =
        PublishSubject.create<Pair<String, Any?>>()

    /**
     * Only current subscribers see it.
     */
    fun post(event: String, value: Any?) {
        subject.onNext(Pair(event, value))
    }

}
