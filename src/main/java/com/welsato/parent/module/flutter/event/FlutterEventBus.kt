/*
 * Singleton bus: post sends each name and payload pair through subject, reaching only the current
 * subscribers.
 */
package com.welsato.parent.module.flutter.event

import io.reactivex.subjects.PublishSubject

object FlutterEventBus {
    val subject = PublishSubject.create<Pair<String, Any?>>()

    fun post(event: String, data: Any?) {
        subject.onNext(Pair(event, data as Any?))
    }
}
