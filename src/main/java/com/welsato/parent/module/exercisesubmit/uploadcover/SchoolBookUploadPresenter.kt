/*
 * Submits a school book report: book type 3 with the chosen province and school, and no images.
 * The loading dialog shows as soon as the request is subscribed. On success the view gets the book
 * status, and on error it gets an upload error that is also logged with its throwable. The dialog
 * hides in both cases.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.homework.proto.PB_Homework.SubmitUserBookReportReq
import com.welsato.h.homework.proto.PB_Homework.SubmitUserBookReportResp
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SchoolBookUploadPresenter : BaseParentPresenter<SchoolBookUploadView>() {
    private val logTag = "module-exercisesubmit"
    fun uploadExerciseBook(provinceName: String, schoolName: String) {
        val submitUserBookReportReq = SubmitUserBookReportReq().apply {
            // The type is fixed here, while ExerciseBookUploadPresenter takes bookType from its
            // caller.
            this.bookType = 3
            this.province = provinceName
            this.school = schoolName
        }
        HLogger.tag(logTag).d("ExerciseBookUploadPresenter uploadExerciseBook")
        val uploadCoverObservable = Pb_Service.submitUserBookReportRxJava(submitUserBookReportReq)
        bindObservableLifeCycle(uploadCoverObservable.ioMain()).subscribe(object : Observer<SubmitUserBookReportResp> {
            // Runs on subscription, so the dialog appears before the request is sent.
            override fun onSubscribe(d: Disposable) {
                view.showLoadingDialog(NCAppContext.getAppContext().getString(R.string.exercisesubmit_uploading))
            }

            override fun onNext(response: SubmitUserBookReportResp) {
                view.showBookStatus(response.bookStatus)
                view.hideLoadingDialog()
            }

            // Nothing to do, because the response is handled in onNext.
            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                view.showUploadError()
                view.hideLoadingDialog()
                HLogger.tag(logTag).e(e) { "PapersPresenter onError " }
            }

        })
    }
}
