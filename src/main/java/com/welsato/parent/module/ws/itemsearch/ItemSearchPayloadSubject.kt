/*
 * Shared entry point: post pushes item-search payloads into one subject that the service
 * observables read.
 */
package com.welsato.parent.module.ws.itemsearch

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.searchitem.ItemSearchPayload

import io.reactivex.subjects.PublishSubject

// Relays incoming item-search websocket payloads to subscribers.
internal object ItemSearchPayloadSubject {

    /**
     * Hot subject: subscribers see only payloads posted after they subscribe, and nothing earlier
     * is replayed.
     */
    val payloadSubject: PublishSubject<ItemSearchPayload> = PublishSubject.create()

    fun post(payload: ItemSearchPayload) {
        HLogger.tag("module-ws")
            .i { "ItemSearchPayloadSubject.onNext: $payload" }

        payloadSubject.onNext(payload)
    }
}
