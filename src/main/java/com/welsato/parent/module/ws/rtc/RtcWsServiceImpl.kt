/*
 * Exposes the shared RtcEventHub subjects to callers of IRtcWsService typed as plain Observables,
 * so the interface itself offers no way to publish.
 */
package com.welsato.parent.module.ws.rtc

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.rtc.CapturePhotoPayload
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus
import com.welsato.parent.module.ws.api.IRtcWsService

import io.reactivex.Observable

@ClaymoreImpl
class RtcWsServiceImpl : IRtcWsService {

    override fun getRtcObservable(): Observable<VideoCallStatus> {
        return RtcEventHub.getStatusSubject()
    }

    override fun getCapturePhotoObservable(): Observable<CapturePhotoPayload> {
        return RtcEventHub.getCapturePhotoSubject()
    }
}
