package com.welsato.parent.module.ws.event

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The ids that the web-socket channel needs: the device id (from the application once AppLog has
 * it) and the session id (from the login). Each update sends the latest pair to the observers.
 */
object WsChannelEventCenter {
    data class ChannelEvent(val deviceId: String?, val sessionId: String?)

    class Provider {
        private val events = BehaviorSubject.createDefault(ChannelEvent(null, null))

        @Synchronized
        fun updateDeviceId(deviceId: String) {
            events.onNext(events.value!!.copy(deviceId = deviceId))
        }

        @Synchronized
        fun updateSessionId(sessionId: String) {
            events.onNext(events.value!!.copy(sessionId = sessionId))
        }

        fun getEventObservable(): Observable<ChannelEvent> = events
    }

    private val provider = Provider()

    @JvmStatic
    fun getProvider(): Provider = provider
}
