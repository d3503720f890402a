/*
 * Loads the current user and logs the name of the student's grade. loadUserGrade sends a
 * LoadUserReq for the AppLog user id and maps the response to a grade number through GradeMapper.
 * It binds the stream to the presenter's lifecycle, then subscribes GradeLogger for the value and
 * a FunctionConsumer that prints the stack trace of any error. Each method first asks PatchProxy,
 * using changeQuickRedirect, and returns early when the proxy reports support.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.rx.ioMain
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.applog.CannotCheckLogger
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.homeworkdetail.device.correction.CorrectionView
import com.ss.android.common.applog.AppLog
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class CorrectionV2Presenter : BaseParentPresenter<CorrectionView>() {
    //加载当前用户年级并上报年级名称
    fun loadUserGrade() {
        // If PatchProxy handles the call, no request is built or sent.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19794).isSupported) {
            return
        }
        val loadUserReq = PB_User.LoadUserReq()
        loadUserReq.userId = AppLog.getUserId().toLong()
        // GradeMapper turns each LoadUserResp into an Int before ioMain is applied, and the
        // lifecycle binding wraps the whole chain before subscribe.
        val bindObservableLifeCycle = bindObservableLifeCycle(Pb_Service.loadUserRxJava(loadUserReq).map(GradeMapper).ioMain())
        var function: (Throwable) -> Unit = {
            throwable: Throwable ->
            (throwable as java.lang.Throwable).printStackTrace()
        }
        // Wraps the printing lambda as an RxJava Consumer, the type subscribe takes for its error
        // callback.
        var function2: FunctionConsumer<Throwable> = FunctionConsumer(function)
        bindObservableLifeCycle.subscribe(CorrectionV2Presenter.GradeLogger, function2)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        var GradeMapper: Function<PB_User.LoadUserResp, Int> = object : Function<PB_User.LoadUserResp, Int> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun apply(loadUserResp: PB_User.LoadUserResp): Int? {
                return extractGrade(loadUserResp)
            }
            fun extractGrade(loadUserResp: PB_User.LoadUserResp): Int {
                val result = PatchProxy.proxy(arrayOf<Any?>(loadUserResp), this, changeQuickRedirect, false, 19789)
                // When the proxy handles the call, its result is cast to Int and used as the
                // grade; otherwise the grade is userInfo.stuGrade.
                return if (result.isSupported) result.result as Int else loadUserResp.userInfo.stuGrade
            }
        }
        var GradeLogger: Consumer<Int> = object : Consumer<Int> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun accept(integer: Int?) {
                if (if (PatchProxy.proxy(arrayOf<Any?>(integer), this, changeQuickRedirect, false, 19790).isSupported) true else false) {
                    return
                }
                // GradeUtil turns the grade number into a name, which is passed to the
                // CannotCheckLogger that RetroAppLog creates.
                com.bytedance.retroapplog.RetroAppLog.create(CannotCheckLogger::class.java).logCannotCheck(GradeUtil.getGradeName(integer!!));
            }
        }
    }

}
