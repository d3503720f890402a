/*
 * Saves the edited profile through the account service. The request is bound to the presenter's
 * lifecycle, and its boolean outcome either closes the page with the profile or shows a toast.
 */
package com.welsato.parent.module.usercenter.presenter

import com.welsato.common.rx.ioMain
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.usercenter.contract.GradeInfoView

/**
 * Saves the parent's identity and grade.
 */
class GradeInfoPresenter : BaseParentPresenter<GradeInfoView>() {

    fun submitUserInfo(userInfo: Model_User.UserInfo) {
        bindObservableLifeCycle(load(IEHAccountService::class.java).saveParentProfile(userInfo).ioMain())
            .subscribe(object : LoadingObserver<Boolean>(view) {
                override fun onNext(t: Boolean) {
                    // false means the save did not go through. The page stays open with the
                    // network-anomaly toast, and the passed userInfo is not handed back.
                    if (t) view.finishWithUserInfo(userInfo) else view.showToast(com.welsato.android.h.parent.R.string.basebiz_network_anomaly)
                }

                // Errors show the message the observer receives. No retry happens here.
                override fun onError(msg: String, e: Throwable) {
                    view.showToast(msg)
                }
            })
    }
}
