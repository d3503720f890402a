/*
 * Runs two independent lifecycle-bound requests; each shows its result on the view, or the error
 * message as a toast.
 */
package com.welsato.parent.module.homeworkcorrection.fullscore

import com.welsato.common.rx.ioMain
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.ss.android.common.applog.AppLog

/** Loads the signed-in parent and how many homeworks have come back full score. */
class FullScorePresenter : BaseParentPresenter<FullScoreView>() {

    fun loadUserInfo() {
        val req = PB_User.LoadUserReq()
        // The user id comes from AppLog as text and is parsed to a Long for the request.
        req.userId = AppLog.getUserId().toLong()
        Pb_Service.loadUserRxJava(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ view.showUserInfo(it.userInfo) }, { view.showToast(it.message) })
    }

    fun loadUserCounter() {
        // Only userHomeworkAllRight from the counter response is shown.
        Pb_Service.counterRxJava(PB_User.CounterReq())
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ view.showAllRightCount(it.userCounter.userHomeworkAllRight) }, { view.showToast(it.message) })
    }
}
