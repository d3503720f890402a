/*
 * Saves a device nickname by sending a device setting request and tells NicknameView when the call
 * succeeds. Failures go only to the shared ErrorLogger, and the view hears nothing then, so it
 * gets no callback on failure.
 */
package com.welsato.parent.module.devicesetting.presenter

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User.UpdateDeviceSettingReq
import com.welsato.h.user.proto.PB_User.UpdateDeviceSettingResp
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.devicesetting.view.NicknameView

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class NicknamePresenter : BaseParentPresenter<NicknameView>(){

    fun updateNickname(deviceUniqCode: String, newNickname: String) {
        val req = UpdateDeviceSettingReq()
        // Only the code and nickname are set on this request.
        req.deviceUniqCode = deviceUniqCode
        req.deviceNickName = newNickname
        val observable: Observable<UpdateDeviceSettingResp> = Pb_Service.updateDeviceSettingRxJava(req)
        bindObservableLifeCycle(observable.ioMain()).subscribe(object : Consumer<UpdateDeviceSettingResp> {
            override fun accept(resp: UpdateDeviceSettingResp) = onNicknameResult(resp)

            private fun onNicknameResult(resp: UpdateDeviceSettingResp) {
                view.onNicknameSaved()
            }
        }, ErrorLogger)
    }

    /**
     * One stateless object serves every subscription. Its log line carries the throwable's message
     * but not its stack.
     */
    private object ErrorLogger : Consumer<Throwable>{
        override fun accept(t: Throwable) = logError(t)

        private fun logError(e : Throwable) {
            HLogger.tag("module-devicesetting").e("save nickname failed: %s", e.message)
        }
    }

}
