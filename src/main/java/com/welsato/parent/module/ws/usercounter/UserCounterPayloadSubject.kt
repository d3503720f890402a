/*
 * Holds one process-wide PublishSubject that fans user counter payloads out to its current
 * subscribers; publish logs each payload and then emits it.
 */
package com.welsato.parent.module.ws.usercounter

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.usercounter.UserCounterPayload

import io.reactivex.subjects.PublishSubject

// Broadcasts incoming user counter payloads to the service observers.
object UserCounterPayloadSubject {

    /**
     * PublishSubject replays nothing, so a subscriber sees only payloads published after it
     * subscribes.
     */
    val subject: PublishSubject<UserCounterPayload> = PublishSubject.create()

    fun publish(payload: UserCounterPayload) {
        HLogger.tag("module-ws").i("HomeworkPayloadSubject onNext %s", payload)
        subject.onNext(payload)
    }
}
