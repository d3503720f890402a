/*
 * Holds one shared stream of tap-read payloads; publish logs each payload and pushes it to the
 * current subscribers, and HomeworkWsServiceImpl maps the stream to TapReadValue.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.homework.TapReadPayload

import io.reactivex.subjects.PublishSubject

internal object TapReadPayloadSubject {
    /**
     * No replay: subscribers get only the payloads published after they subscribe.
     */
    private val tapReadSubject = PublishSubject.create<TapReadPayload>()

    val subject: PublishSubject<TapReadPayload>
        get() = tapReadSubject

    fun publish(tapReadPayload: TapReadPayload) {
        HLogger.tag("module-ws").i("TapReadPayloadSubject onNext %s", tapReadPayload)
        tapReadSubject.onNext(tapReadPayload)
    }

}
