/*
 * Changes the child's grade with two chained network calls: it reads the device's user info, sets
 * the new grade on the first entry and saves it back. updateUserGrade builds the chain,
 * SetGradeFunction turns the read response into the save call inside flatMap, and
 * UpdateUserInfoObserver handles the final BoolResp. The chain does its work on the IO scheduler,
 * delivers results on the main thread and is bound to the presenter's lifecycle. Success closes
 * the page, and failure shows a toast and logs the error.
 */
package com.welsato.parent.module.usercenter.gradeinfo

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.auth.proto.PB_Auth.SaveDeviceUserInfoReq
import com.welsato.h.auth.proto.PB_Auth.ScanDeviceUserInfoReq
import com.welsato.h.auth.proto.PB_Auth.ScanDeviceUserInfoResp
import com.welsato.h.comm_resp.proto.PB_CommResp.BoolResp
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import io.reactivex.Observable
import io.reactivex.functions.Function

class GradeInfoPresenter : BaseParentPresenter<GradeInfoView>() {

    @JvmField
    val moduleTag = "module-usercenter"

    /**
     * 更新孩子年级
     */
    fun updateUserGrade(grade: Int) {
        // The save cannot start until the read has emitted, because flatMap needs the current user
        // info to build the save request.
        val saveInfoObservable = DeviceAuthApi.scanDeviceUserInfo(ScanDeviceUserInfoReq())
                .flatMap(SetGradeFunction(grade))

        bindObservableLifeCycle(saveInfoObservable.ioMain()).subscribe(UpdateUserInfoObserver(this, view))
    }

    class SetGradeFunction(private val grade: Int) : Function<ScanDeviceUserInfoResp, Observable<BoolResp>> {

        override fun apply(t: ScanDeviceUserInfoResp): Observable<BoolResp> {
            return saveGrade(t)
        }

        private fun saveGrade(t: ScanDeviceUserInfoResp): Observable<BoolResp> {
            // Only the first device user is edited, so the read response must hold at least one
            // entry.
            val deviceUserInfo = t.deviceUserInfos[0]
            val saveReq = SaveDeviceUserInfoReq()
            saveReq.userInfo = deviceUserInfo.userInfo
            // Every other field of the fetched user info is sent back as read, and only stuGrade
            // takes the new value.
            saveReq.userInfo.stuGrade = grade

            return DeviceAuthApi.saveDeviceUserInfo(saveReq)
        }
    }

    class UpdateUserInfoObserver(private val presenter: GradeInfoPresenter, view: BaseParentView) : LoadingObserver<BoolResp>(view) {

        override fun onNext(t: BoolResp) {
            handleSuccess(t)
        }

        private fun handleSuccess(t: BoolResp) {
            HLogger.tag(presenter.moduleTag).d { "${this::class.java.simpleName} updateUserInfo Success" }
            presenter.view.finishPage()
        }

        /**
         * The user sees msg, while the full Throwable goes only to the log.
         */
        override fun onError(msg: String, error: Throwable) {
            presenter.view.showToast(msg)
            HLogger.tag(presenter.moduleTag).e(error, "${this::class.java.simpleName} updateUserInfo failed")
        }
    }
}
