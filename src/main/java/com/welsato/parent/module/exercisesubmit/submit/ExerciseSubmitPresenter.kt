/*
 * Sends a book report for a given ISBN and passes each outcome to an ExerciseSubmitView, while
 * also forwarding RTC ringing events to that view. submitExercise parses the ISBN text first and
 * stops early if that fails. Otherwise it builds a SubmitUserBookReportReq, shows a loading dialog
 * and subscribes to the service call, and both the success and the error consumer hide that
 * dialog. The submit call and the ringing subscription both go through bindObservableLifeCycle.
 */
package com.welsato.parent.module.exercisesubmit.submit

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.rtc.api.IRtcService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class ExerciseSubmitPresenter : BaseParentPresenter<ExerciseSubmitView>() {

    val logTag: String = "module-exercisesubmit"

    init {
        // Subscribes at construction, so ringing events reach the view even if submitExercise is
        // never called.
        subscribeRtcRinging()
    }

    fun submitExercise(
        type: Int,
        bookName: String = "",
        province: String = "",
        school: String = "",
        backImageUrl: String = "",
        coverImageUrl: String = "",
        isbnString: String,
        orgCoverImage: String = ""
    ) {
        HLogger.tag(logTag).i("ExerciseSubmitPresenter submitExercise, isbn string is $isbnString")
        // toLong throws for empty, non-digit or out-of-range text such as "978-7-5"; the view then
        // gets showSubmitResult(0, 1), no dialog is shown and no request is sent.
        val isbn = try {
            isbnString.toLong()
        } catch (e: Throwable) {
            HLogger.tag(logTag).e(e, "ExerciseSubmitPresenter submitExercise fail, isbn not number")
            view.showSubmitResult(0, 1)
            return
        }

        val req = PB_Homework.SubmitUserBookReportReq().also {
            it.bookType = type
            it.bookName = bookName
            it.province = province
            it.school = school
            it.coverImage = coverImageUrl
            it.backImage = backImageUrl
            it.isbn = isbn
            it.orgCoverImage = orgCoverImage
        }
        // Shown before the call; both consumers below hide it, so any new outcome path must hide
        // it too.
        view.showLoadingDialog(NCAppContext.getAppContext().getString(R.string.exercisesubmit_uploading_and_waiting))

        Pb_Service.submitUserBookReportRxJava(req).ioMain()
            .bindObservableLifeCycle()
            .subscribe(
                Consumer { resp ->
                    view.apply {
                        hideLoadingDialog()
                        // Passes the parsed ISBN with the server's bookStatus, unlike the
                        // parse-failure path's fixed 0 and 1.
                        showSubmitResult(isbn, resp.bookStatus)
                    }
                    HLogger.tag(logTag).i("ExerciseSubmitPresenter submitExercise success, isbn is $isbn")
                },
                Consumer { e ->
                    view.apply {
                        hideLoadingDialog()
                        onSubmitFailed()
                    }
                    HLogger.tag(logTag).e(e, "ExerciseSubmitPresenter submitExercise failed")
                })
    }

    private fun subscribeRtcRinging() {
        IRtcService::class.java.load()
            .getRingingStatePublisher()
            .observeOn(AndroidSchedulers.mainThread())
            .bindObservableLifeCycle()
            .subscribe(
                Consumer {
                    HLogger.tag(logTag).d {
                        "ExerciseSubmitPresenter subscribeRTCRingRing 收到响铃通知"
                    }
                    view.onRinging()
                },
                Consumer {
                    HLogger.tag(logTag).e(it) {
                        "ExerciseSubmitPresenter subscribeRTCRingRing"
                    }
                }
            )
    }
}
