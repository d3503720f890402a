/*
 * Shares one process-wide stream of device payloads: publishPayload logs each payload and pushes
 * it, and subscribers read it through getPayloadSubject.
 */
package com.welsato.parent.module.ws.device

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.device.DevicePayload
import io.reactivex.subjects.PublishSubject

object DevicePayloadSubject {

    /**
     * A PublishSubject replays nothing, so late subscribers miss earlier payloads.
     */
    private val payloadSubject = PublishSubject.create<DevicePayload>()

    fun getPayloadSubject(): PublishSubject<DevicePayload> {
        return payloadSubject
    }

    fun publishPayload(devicePayload: DevicePayload) {
        HLogger.tag("module-ws").d("DevicePayloadSubject onNext: $devicePayload")
        payloadSubject.onNext(devicePayload)
    }

}
