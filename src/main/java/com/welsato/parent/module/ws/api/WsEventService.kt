package com.welsato.parent.module.ws.api

import com.welsato.parent.module.ws.api.model.WsMessage
import io.reactivex.Observable

/**
 * The lamp's websocket streams: learning events and control-center changes.
 */
interface WsEventService {
    val learningEventSubject: Observable<WsMessage>
    val controlCenterChangeSubject: Observable<WsMessage>
}
