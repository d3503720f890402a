/*
 * Declares two independent RxJava streams: one of VideoCallStatus updates and one of
 * CapturePhotoPayload items.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.rtc.CapturePhotoPayload
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus
import io.reactivex.Observable

interface IRtcWsService {

    fun getRtcObservable(): Observable<VideoCallStatus>

    fun getCapturePhotoObservable(): Observable<CapturePhotoPayload>
}
