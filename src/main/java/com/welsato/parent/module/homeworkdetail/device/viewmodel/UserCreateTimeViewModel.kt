/*
 * Provides the parent account's creation time through LiveData that starts at 0. loadCreateTime
 * first reads a cached value for the current user from GuidePrefs and posts it directly. Only if
 * nothing is cached does it load the parent profile through ioMain, scale the returned time by
 * 1000, cache it and post it. At most one request subscription is held, and it is disposed on each
 * new load and when the view model is cleared.
 */
package com.welsato.parent.module.homeworkdetail.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.homeworkdetail.device.energy2.GuidePrefs

import io.reactivex.disposables.Disposable

class UserCreateTimeViewModel : ViewModel() {
    private val createTimeLiveData = MutableLiveData<Long>(0L)

    private var disposable: Disposable? = null

    fun getCreateTimeLiveData() = createTimeLiveData

    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    fun loadCreateTime() {
        disposable?.dispose()
        val accountService = load(IEHAccountService::class.java)
        // The key includes the parent's user id, so each user has its own cached time.
        val key = "createTime#" + accountService.getParentProfile().userId
        // A stored 0 is treated as not cached.
        val createTime = GuidePrefs.getValue<Long>(key, 0L)
        if(createTime != 0L) {
            createTimeLiveData.value = createTime
            return
        }
        accountService.loadParentProfile().ioMain().subscribe(object : HObserver<PB_User.LoadUserResp>() {
            override fun onSubscribe(d: Disposable) {
                setDisposable(d)
            }

            override fun onNext(resp: PB_User.LoadUserResp) {
                // On a nonzero error code nothing is cached or posted.
                if (resp.baseResp.error.code == 0) {
                    // For example, 1600000000 becomes 1600000000000 before it is cached and
                    // posted.
                    val createTime = (resp.userInfo.createTime * 1000L)
                    GuidePrefs.putValue(key, createTime)
                    createTimeLiveData.value = createTime
                }
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag("UserCreateTimeViewModel").e(e)
            }
        })

    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
