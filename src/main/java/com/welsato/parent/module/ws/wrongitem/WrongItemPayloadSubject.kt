/*
 * Holds one process-wide PublishSubject that relays wrong item payloads to current subscribers,
 * logging each payload before emitting it.
 */
package com.welsato.parent.module.ws.wrongitem

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.wrongitem.WrongItemPayload

import io.reactivex.subjects.PublishSubject

// Broadcasts incoming wrong item payloads to the service observers.
object WrongItemPayloadSubject {
    
    /**
     * Nothing is buffered, so payloads published while nobody is subscribed are lost.
     */
    val subject : PublishSubject<WrongItemPayload> = PublishSubject.create()

    fun publish(payload: WrongItemPayload) {
        HLogger.tag("module-ws").i("WrongItemPayloadSubject onNext %s", payload)
        subject.onNext(payload)
    }
}
