/*
 * post logs each inbox-message payload, then pushes it into one subject shared by the message
 * services.
 */
package com.welsato.parent.module.ws.messagecenter

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.message.InboxMessagePayload

import io.reactivex.subjects.PublishSubject

// Relays incoming inbox-message websocket payloads to subscribers.
internal object MessageCenterPayloadSubject {

    val payloadSubject: PublishSubject<InboxMessagePayload> = PublishSubject.create()

    fun post(payload: InboxMessagePayload) {
        HLogger.tag("module-ws")
                .i { "MessageCenterPayloadSubject.onNext: $payload" }

        // Calls here should not overlap across threads, since a subject expects serialized onNext
        // calls.
        payloadSubject.onNext(payload)
    }
}
