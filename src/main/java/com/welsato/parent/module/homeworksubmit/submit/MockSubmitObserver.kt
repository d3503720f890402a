/*
 * Receives the final tick of the mock submit chain and reports a successful submit to the
 * controller's view. The result is built from the cached mock homework response and marked
 * pendingUpload. Errors are ignored.
 */
package com.welsato.parent.module.homeworksubmit.submit

import com.welsato.common.base.log.HLogger
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.homeworksubmit.SubmitHomeworkDataV2

class MockSubmitObserver(private val resp: PB_Homework.LoadHomeworkV2Resp, private val controller: PhotoSearchSubmitController) : HObserver<Any>() {
    override fun onNext(aLong: Any) {
        // The value is cast to Long, which matches the Long that DelayTimerFunction's timer emits.
        onSubmitSuccess(aLong as Long)
    }

    override fun onError(msg: String, e: Throwable) {

    }

    fun onSubmitSuccess(aLong: Long) {
        HLogger.tag("module-homeworksubmit").i("PhotoSearchSubmitController submitMockHomework end")

        //直接跳到结果页面
        val submitSuccessEvent = controller.submitView
        val data = SubmitHomeworkDataV2(resp.homework.homeworkId, resp.homework, resp.bannerAd, resp.commercialBannerAd, resp.settings.itemVideoStyle)
        data.pendingUpload = true
        submitSuccessEvent.onSubmitSuccess(data)
    }
}
