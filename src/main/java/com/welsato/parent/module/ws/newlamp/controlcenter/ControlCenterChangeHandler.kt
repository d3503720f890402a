package com.welsato.parent.module.ws.newlamp.controlcenter

import com.welsato.parent.module.ws.api.model.WsMessage
import io.reactivex.subjects.PublishSubject

/**
 * Holds the stream of the lamp's control-center changes.
 */
object ControlCenterChangeHandler {
    private val subject: PublishSubject<WsMessage> = PublishSubject.create()

    @JvmStatic
    fun getSubject(): PublishSubject<WsMessage> = subject
}
