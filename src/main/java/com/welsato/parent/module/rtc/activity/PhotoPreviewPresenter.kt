package com.welsato.parent.module.rtc.activity

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.welsato.common.track.TimeTracker
import com.welsato.h.rtc.proto.PB_RTC
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.components.presenter.BaseParentPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Loads the high-definition photo of a capture task taken in a call: the page shows the
 * screenshot until the photo that the server keeps for the room is there, and the call's time
 * meanwhile.
 */
class PhotoPreviewPresenter : BaseParentPresenter<PhotoPreviewView>() {

    /** Starts timing the high-definition photo and shows the call's time, each second, while the page is there. */
    fun loadPhoto() {
        TimeTracker.startTrack("capture_hd_photo")
        view.updateDuration()
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .bindObservableLifeCycle()
            .subscribe { view.updateDuration() }
    }

    /** Asks for the room's captured photo: the one of [taskId] with its url is ready, any other answer is an error. */
    fun requestPhoto(roomId: String, taskId: Long) {
        val req = PB_RTC.RtcGetCapturePhotoReq().apply { this.roomId = roomId }
        Pb_Service.rtcGetCapturePhotoRxJava(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ resp ->
                val url = resp.url
                if (resp.result == 0 && resp.taskId == taskId && !url.isNullOrBlank()) {
                    view.onPhotoReady(url)
                } else {
                    view.onLoadError(NCAppContext.getAppContext().getString(R.string.plugin_rtc_photo_load_fail))
                }
            }, {
                view.onLoadError(NCAppContext.getAppContext().getString(R.string.plugin_rtc_photo_load_fail))
            })
    }
}
