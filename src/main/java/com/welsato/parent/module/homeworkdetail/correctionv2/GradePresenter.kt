/*
 * Loads the user record for the AppLog user id, maps the response to its student grade and logs
 * that grade's name through CannotCheckLogger. The stream goes through ioMain and
 * bindObservableLifeCycle before it is subscribed, and an error only prints its stack trace.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import com.bytedance.retroapplog.RetroAppLog
import com.welsato.common.rx.ioMain
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.applog.CannotCheckLogger
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionView
import com.ss.android.common.applog.AppLog
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class GradePresenter : BaseParentPresenter<CorrectionView>() {
  fun loadUserGrade() {
    val req = PB_User.LoadUserReq()
    req.userId = AppLog.getUserId().toLong()
    Pb_Service.loadUserRxJava(req)
        .map(GradeMapper)
        .ioMain()
        .bindObservableLifeCycle()
        .subscribe(
            GradeLogger,
            function1Consumer<Throwable> {
              (it as java.lang.Throwable).printStackTrace()
            }
        )
  }

  /**
   * Takes stuGrade from userInfo as a raw number, which GradeLogger turns into a grade name.
   */
  object GradeMapper : Function<PB_User.LoadUserResp, Int> {
    override fun apply(resp: PB_User.LoadUserResp): Int = resp.userInfo.stuGrade
  }

  object GradeLogger : Consumer<Int> {
    override fun accept(grade: Int) {
      RetroAppLog.create(CannotCheckLogger::class.java).logCannotCheck(
          GradeUtil.getGradeName(grade)
      )
    }
  }
}
