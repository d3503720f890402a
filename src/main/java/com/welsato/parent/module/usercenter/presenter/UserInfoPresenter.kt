/*
 * Reads the parent's profile from the account service and writes single-field edits back to it.
 * Each edit starts from the profile that the login service holds, applies one change through
 * changes, and sends the whole profile to saveParentProfile. A true result, a false result or an
 * error goes to the UserInfoView. An avatar edit first uploads the picked image, then saves the
 * returned image URI the same way.
 */
package com.welsato.parent.module.usercenter.presenter

import com.welsato.common.homework.model.user.convertToUserInfo
import com.welsato.common.rx.ioMain
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.usercenter.view.UserInfoView
import io.reactivex.Observable

/**
 * Loads the parent's profile and saves each edited field of it.
 */
class UserInfoPresenter : BaseParentPresenter<UserInfoView>() {

    /**
     * Looked up through load on every access rather than kept in a field.
     */
    private val account: IEHAccountService
        get() = load(IEHAccountService::class.java)

    fun fetchUserInfo(shouldFetch: Boolean) {
        // With shouldFetch false nothing is requested.
        if (!shouldFetch) return
        // Errors go to an empty handler, and a response with a null userInfo leaves the view
        // untouched.
        bindObservableLifeCycle(account.loadParentProfile().ioMain())
            .subscribe({ resp -> resp.userInfo?.let { view.onUserInfoUpdated(it) } }, { })
    }

    fun updateGrade(grade: Int) = save { stuGrade = grade }

    fun updateUserType(userType: Int) = save { this.userType = userType }

    fun updateGender(gender: Int) = save { this.gender = gender }

    fun updateAvatar(avatarPath: String?) {
        // A null or empty path does nothing: no upload and no view callback.
        if (avatarPath.isNullOrEmpty()) return
        // Set inside flatMap and read again in the success handler, so the view gets the URI that
        // was actually saved. A missing URI becomes "".
        var icon = ""
        val saved = HUpload.toolUploadClient().uploadImageWithRxJava(avatarPath)
            .flatMap { result ->
                icon = result.info.mImageUri.orEmpty()
                account.saveParentProfile(changes { this.icon = icon })
            }
        // A false save result gives onSaveFailed(""); an upload or save error gives its message.
        bindObservableLifeCycle(saved.ioMain())
            .subscribe({ ok -> if (ok) view.onAvatarUpdated(icon) else view.onSaveFailed("") },
                { view.onSaveFailed(it.message.orEmpty()) })
    }

    /**
     * Shared by the grade, user type and gender edits; the same result rules apply as for the
     * avatar.
     */
    private fun save(change: Model_User.UserInfo.() -> Unit) {
        val saved: Observable<Boolean> = account.saveParentProfile(changes(change))
        bindObservableLifeCycle(saved.ioMain())
            .subscribe({ ok -> if (ok) view.onSaveSucceeded() else view.onSaveFailed("") },
                { view.onSaveFailed(it.message.orEmpty()) })
    }

    /** The parent's stored profile with the one field changed. */
    private fun changes(change: Model_User.UserInfo.() -> Unit): Model_User.UserInfo =
        load(ILoginService::class.java).userData.convertToUserInfo().apply(change)
}
