package com.welsato.parent.module.ws.newlamp.learning

import com.welsato.parent.module.ws.api.model.WsMessage
import io.reactivex.subjects.PublishSubject

/**
 * Holds the stream of the lamp's learning events.
 */
object LearningEventHandler {
    private val subject: PublishSubject<WsMessage> = PublishSubject.create()

    @JvmStatic
    fun getSubject(): PublishSubject<WsMessage> = subject
}
