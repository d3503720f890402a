/*
 * Shares one process-wide hot stream of practice payloads, which publish feeds and from which the
 * practice service builds its filtered observables.
 */
package com.welsato.parent.module.ws.practice

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.practice.PracticePayload
import io.reactivex.subjects.PublishSubject

object PracticeRecommendPayloadSubject {
    /**
     * A PublishSubject replays nothing, so later subscribers miss earlier payloads.
     */
    val subject: PublishSubject<PracticePayload> = PublishSubject.create()

    // Logs the payload and emits it to all current subscribers.
    fun publish(payload: PracticePayload) {
        HLogger.tag("module-ws").i("PracticeRecommendPayloadSubject onNext: $payload")
        subject.onNext(payload)
    }
}
