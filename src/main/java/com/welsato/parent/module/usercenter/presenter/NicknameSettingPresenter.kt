package com.welsato.parent.module.usercenter.presenter

import com.welsato.common.rx.ioMain
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.usercenter.contract.NicknameSettingView

/**
 * Checks and saves the parent's nickname.
 */
class NicknameSettingPresenter : BaseParentPresenter<NicknameSettingView>() {

    /** Up to 16 characters, not only spaces. */
    fun isNicknameValid(nickname: String): Boolean = nickname.isNotBlank() && nickname.length <= MAX_LENGTH

    /** Saves [profile], the profile that the page was opened with, carrying the new nickname. */
    fun updateNickname(profile: Model_User.UserInfo) {
        val account = load(IEHAccountService::class.java)
        bindObservableLifeCycle(account.saveParentProfile(profile).ioMain())
            .subscribe({ ok -> if (ok) view.returnResult() else view.showToast(saveFailedText()) },
                { view.showToast(saveFailedText()) })
    }

    private fun saveFailedText(): String = com.welsato.parent.module.basebiz.runtime.ext.getString(com.welsato.android.h.parent.R.string.basebiz_network_anomaly)

    companion object {
        private const val MAX_LENGTH = 16
    }
}
