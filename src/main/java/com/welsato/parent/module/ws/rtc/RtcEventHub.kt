/*
 * Relays RTC websocket messages: callers push video call status and photo capture payloads through
 * the publish methods, and consumers subscribe to the returned subjects.
 */
package com.welsato.parent.module.ws.rtc

import com.welsato.common.homework.model.ws.rtc.CapturePhotoPayload
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * desc   : VideoCallStatus ws 消息事件分发中心
 */
object RtcEventHub {

    /**
     * Status uses a BehaviorSubject, so each new subscriber first gets the latest status; capture
     * payloads use a PublishSubject, so they reach only subscribers present when they are
     * published.
     */
    private val statusSubject: BehaviorSubject<VideoCallStatus> = BehaviorSubject.create()
    private val capturePhotoSubject: PublishSubject<CapturePhotoPayload> = PublishSubject.create()

    fun getStatusSubject(): BehaviorSubject<VideoCallStatus> {
        return statusSubject
    }

    fun publishStatus(payload: VideoCallStatus) {
        statusSubject.onNext(payload)
    }

    fun getCapturePhotoSubject(): PublishSubject<CapturePhotoPayload> {
        return capturePhotoSubject
    }

    fun publishCapturePhoto(payload: CapturePhotoPayload) {
        capturePhotoSubject.onNext(payload)
    }
}
