/*
 * Runs two device actions for a settings screen and reports back through DeviceSettingView.
 * Unbinding goes through the account service. On success it logs an unbind event, records a
 * deletion when unfollow is set, and hands the response result to the view. On failure it logs the
 * error and shows a mapped message. The homework permission update sends a device setting request
 * and tells the view only whether the call succeeded. Both streams pass through
 * bindObservableLifeCycle before subscribing, and tracking casts the view to ITrackHandler.
 */
package com.welsato.parent.module.devicesetting.presenter

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.h.model_user.proto.Model_User.UserDevice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.h.user.proto.PB_User.UpdateDeviceSettingReq
import com.welsato.h.user.proto.PB_User.UpdateDeviceSettingResp
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper
import com.welsato.parent.module.devicesetting.activity.BabyDeleteTracker
import com.welsato.parent.module.devicesetting.view.DeviceSettingView

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class DeviceManagePresenter : BaseParentPresenter<DeviceSettingView>(){

    /**
     * Built on first use from the view cast to ITrackHandler, and that cast throws if the view
     * does not implement it. Only the unfollow path reads this field.
     */
    private val tracker: BabyDeleteTracker by lazy {
        BabyDeleteTracker((view as com.welsato.common.track.ITrackHandler))
    }

    /**
     * 设备解绑
     */
    fun unbindDevice(device: UserDevice, unfollow :Boolean){
        val unbindDevice = load(IEHAccountService::class.java).unbindDevice(device, unfollow).ioMain()
        bindObservableLifeCycle(unbindDevice).subscribe(object: Consumer<PB_User.RemoveDeviceResp>{
            override fun accept(resp: PB_User.RemoveDeviceResp) = onUnbindSuccess(resp)
            private fun onUnbindSuccess(resp: PB_User.RemoveDeviceResp) {
                val deviceCode = device.deviceUniqCode
                // Tracking runs before the view is notified, and the device's unique code is sent
                // as the lamp_sn value.
                logUnbindEvent(deviceCode)
                if(unfollow){
                    tracker.logBabyDelete("unfollow")
                }
                // The server's result flag is passed through unchanged.
                view.onDeviceUnbound(resp.result)
            }
        }, object :Consumer<Throwable>{
            override fun accept(e : Throwable) = onUnbindError(e)

            private fun onUnbindError(e: Throwable) {
                HLogger.tag("module-devicesetting").e("unbindDevice error: %s", e.message)
                // The raw error message goes only to the log, and the user sees the mapped text.
                val errorMsg = ErrorMessageMapper.resolveMessage(e)
                view.showError(errorMsg)
            }
        })
    }

    /**
     * 作答反馈权限打开/关闭
     */
    fun updateHomeworkPermission(device: UserDevice){
        val req = UpdateDeviceSettingReq()
        req.deviceUniqCode = device.deviceUniqCode
        // The boolean becomes a number: true sends 1 and false sends 2, so the request always
        // names a state.
        req.homeworkPermission = if (device.homeworkPermission) {
            1
        } else {
            2
        }
        val observable: Observable<UpdateDeviceSettingResp> = Pb_Service.updateDeviceSettingRxJava(req)
        bindObservableLifeCycle(observable.ioMain()).subscribe(object : Consumer<UpdateDeviceSettingResp> {
            override fun accept(resp: UpdateDeviceSettingResp) = onHomeworkPermissionUpdated(resp)

            private fun onHomeworkPermissionUpdated(resp: UpdateDeviceSettingResp) {
                // true means the request succeeded, not which state was set, and the error path
                // below passes false.
                view.onHomeworkPermissionChanged(true)
            }
        }, object : Consumer<Throwable> {
            override fun accept(e: Throwable) = onHomeworkPermissionError(e)

            private fun onHomeworkPermissionError(e: Throwable) {
                HLogger.tag("module-devicesetting").e("modify homeworkPermission error: %s", e.message)
                view.onHomeworkPermissionChanged(false)
            }

        })
    }

    /**
     * Tracks through the view cast to ITrackHandler, like the tracker field, so the same cast rule
     * applies.
     */
    private fun logUnbindEvent(lampSn: String) {
        val event = Event.create("lamp_unbind")
        event.params.put("lamp_sn", lampSn)
        EventLogger.log((view as com.welsato.common.track.ITrackHandler), event)
    }
}
