/*
 * Contract for publishing named objects and exposing an optional stream of them.
 */
package com.bytedance.notification

import io.reactivex.subjects.Subject

interface NotificationHandler {
    fun publish(name: String?, obj: Any?)
    val publishSubject: Subject<Pair<String?, Any?>>?
}
