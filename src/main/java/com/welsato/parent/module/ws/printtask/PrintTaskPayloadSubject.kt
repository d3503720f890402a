package com.welsato.parent.module.ws.printtask

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.printtask.PrintTaskPayload
import io.reactivex.subjects.PublishSubject

object PrintTaskPayloadSubject {
    /**
     * Keeps no history, so payloads published while nobody subscribes are dropped. Calls to
     * publish must not overlap across threads.
     */
    val subject: PublishSubject<PrintTaskPayload> = PublishSubject.create()

    // Logs the payload and emits it to all current subscribers.
    fun publish(payload: PrintTaskPayload) {
        HLogger.tag("module-ws").i("PrintTaskPayloadSubject onNext: $payload")
        subject.onNext(payload)
    }
}
