/*
 * Holds one shared stream of homework payloads; publish logs each payload and pushes it to the
 * current subscribers, and HomeworkWsServiceImpl splits the stream by subType.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.homework.HomeworkPayload

import io.reactivex.subjects.PublishSubject

internal object HomeworkPayloadSubject {
    /**
     * No replay: subscribers get only the payloads published after they subscribe.
     */
    private val payloadSubject = PublishSubject.create<HomeworkPayload>()

    val subject: PublishSubject<HomeworkPayload>
        get() = payloadSubject

    fun publish(homeworkPayload: HomeworkPayload) {
        HLogger.tag("module-ws").i("HomeworkPayloadSubject onNext %s", homeworkPayload)
        payloadSubject.onNext(homeworkPayload)
    }
}
