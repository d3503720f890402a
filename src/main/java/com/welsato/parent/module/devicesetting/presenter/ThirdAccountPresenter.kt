/*
 * Sends a request to unlink a third-party account from a device user and reports the outcome to
 * the LoadView. It also logs two click events for the account page and its popup. The unlink call
 * goes through DeviceAuthApi, is scheduled with ioMain and bound to the presenter's lifecycle,
 * then observed by a LoadingObserver that shows loading text on the view. A true result calls
 * onLoadStart, a false result calls onLoadEnd, and an error only shows the message as a toast.
 */
package com.welsato.parent.module.devicesetting.presenter

import com.welsato.common.rx.ioMain
import com.welsato.common.track.ITrackHandler
import com.welsato.h.auth.proto.PB_Auth.UnlinkThirdAccountReq
import com.welsato.h.auth.proto.PB_Auth.UnlinkThirdAccountResp
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.devicesetting.view.LoadView

class ThirdAccountPresenter : BaseParentPresenter<LoadView>() {

    fun unlinkThirdAccount(deviceUserId: Long, accountLinkId: Long) {
        val req = UnlinkThirdAccountReq()
        req.deviceUserId = deviceUserId
        req.accountLinkId = accountLinkId
        // Binding to the lifecycle means a response that arrives after the presenter is torn down
        // should not reach a view that is already gone.
        bindObservableLifeCycle(DeviceAuthApi.unlinkThirdAccount(req).ioMain())
            .subscribe(object :
                LoadingObserver<UnlinkThirdAccountResp>(getView(), "解绑中...") {
                override fun onNext(t: UnlinkThirdAccountResp) {
                    handleUnlinkResult(t)
                }

                override fun onError(msg: String, e: Throwable) {
                    HToast.show(msg)
                }

                fun handleUnlinkResult(resp: UnlinkThirdAccountResp) {
                    // The qualified this picks the presenter's getView, not a member of the
                    // anonymous observer.
                    this@ThirdAccountPresenter.getView().let {
                        // The view callbacks are used as a success/failure signal here: true goes
                        // to onLoadStart and false goes to onLoadEnd.
                        if (resp.result) {
                            it.onLoadStart()
                        } else {
                            it.onLoadEnd()
                        }
                    }
                }
            })
    }

    fun trackPageClick(btnName: String, evAccountId: String) {
        log(
            "hardware_ev_account_page_click",
            getView() as ITrackHandler,
            "btn_name" to btnName,
            "ev_account" to evAccountId
        )
    }

    fun trackPopupClick(btnName: String, evAccountId: String) {
        log(
            "hardware_ev_account_popup_click",
            getView() as ITrackHandler,
            "btn_name" to btnName,
            "ev_account" to evAccountId
        )
    }

}
