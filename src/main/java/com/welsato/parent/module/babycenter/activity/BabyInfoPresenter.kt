package com.welsato.parent.module.babycenter.activity

import com.welsato.common.rx.ioMain
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.AccountServices
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.babycenter.BabyCenterManager
import com.welsato.parent.module.basebiz.BizConstants
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.presenter.LoadResult
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.upload.HUpload
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The baby list: fetches the account's babies with their devices and parents (and keeps them as
 * the account's child list), saves a baby's profile and avatar, and pins the top baby.
 */
class BabyInfoPresenter : BaseParentPresenter<BabyListListener>() {

    /**
     * Silent: no loading state, and a failure leaves the rows on screen as they are.
     */
    fun loadBabyList(silent: Boolean) {
        val show: (LoadResult<StudentManageInfo>) -> Unit = { view.showBabyList(it.data!!.studentList.toMutableList()) }
        if (silent) {
            loadSilence(StudentManageInfo::class.java, fetchBabies(), { LoadResult(it, false) }, show)
        } else {
            load(StudentManageInfo::class.java, fetchBabies(), { LoadResult(it, false) }, show)
        }
    }

    /**
     * Fetches the parents of each baby again, for the parent list that the screen opens.
     */
    fun refreshParents() {
        bindObservableLifeCycle(fetchBabies().ioMain()).subscribe({}, {})
    }

    /**
     * Pinning makes the baby the top (and selected) one with its first device; unpinning clears it.
     */
    fun updateTopUser(userInfo: Model_User.UserInfo, deviceType: String, modelType: String, isTop: Boolean) {
        if (isTop) {
            BabyCenterPs.topUserId = userInfo.userId.toString()
            load(IEHAccountService::class.java).setSelectedChild(userInfo.userId.toString(), deviceType, modelType)
        } else {
            BabyCenterPs.topUserId = ""
        }
    }

    /**
     * Saves the changed fields, then reloads the list. With restoreOnFail the rows are shown again
     * from the kept list when the save fails (the gender buttons change before the save).
     */
    fun updateUserInfo(userInfo: Model_User.UserInfo, restoreOnFail: Boolean = false) {
        save(load(IEHAccountService::class.java).saveChildProfile(userInfo), restoreOnFail)
    }

    /**
     * Uploads the picture, then saves its address as the baby's avatar.
     */
    fun updateAvatar(path: String, userInfo: Model_User.UserInfo) {
        val observable = HUpload.toolUploadClient().uploadImageWithRxJava(path)
            .timeout(BizConstants.UPLOAD_TIMEOUT, TimeUnit.SECONDS)
            .flatMap {
                userInfo.icon = it.info.mImageUri
                load(IEHAccountService::class.java).saveChildProfile(userInfo)
            }
        save(observable, false)
    }

    private fun save(observable: Observable<Boolean>, restoreOnFail: Boolean) {
        bindObservableLifeCycle(observable.ioMain()).subscribe(object : LoadingObserver<Boolean>(view) {
            override fun onNext(t: Boolean) {
                loadBabyList(true)
            }

            override fun onError(msg: String, e: Throwable) {
                view.showToast(msg)
                if (restoreOnFail) {
                    view.showBabyList(BabyCenterManager.cachedBabyList)
                }
            }
        })
    }

    private fun fetchBabies(): Observable<StudentManageInfo> {
        val children = AccountServices.getChildService()
        return children.getRelations().doOnNext { children.setStudentManageInfo(it) }
    }
}
