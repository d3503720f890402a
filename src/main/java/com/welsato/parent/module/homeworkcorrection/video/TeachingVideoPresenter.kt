package com.welsato.parent.module.homeworkcorrection.video

import com.welsato.common.rx.ioMain
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.video.teachingvideo.TeachingVideoPresenter as VideoPagePresenter

/** Records a shared teaching video, here and on the server, so that it plays without asking again. */
class TeachingVideoPresenter : BaseParentPresenter<ITeachingVideoView>() {

    fun onVideoShared(videoId: String) {
        VideoPagePresenter.sharedVideoIds.add(videoId)
        val request = PB_Homework.ReportUserVideoShareReq()
        request.vid = videoId
        Pb_Service.reportVideoShareRxJava(request)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({}, { (it as java.lang.Throwable).printStackTrace() })
    }

    companion object {
        /** The videos shared in this process, the same set as the video page's. */
        fun getSharedVideoIds(): Set<String> = VideoPagePresenter.sharedVideoIds
    }
}
