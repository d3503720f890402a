/*
 * Loads the bound child list from IEHAccountService and hands it to the view, but only while the
 * view is still a live Activity or Fragment.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welsato.common.rx.ioMain
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load

/**
 * 获取已绑定孩子列表
 */
open class ChildListPresenter<VIEW : ChildListView> : BaseParentPresenter<VIEW>() {

    fun loadChildList() {
        val observable = load(IEHAccountService::class.java).getChildListObserver()
        bindObservableLifeCycle(observable.ioMain()).subscribe { childList ->
            if (!isViewAlive()) return@subscribe
            getView().run {
                showChildList(childList.toMutableList())
                showRetryContent()
            }
        }
    }

    /**
     * A view that is neither an Activity nor a Fragment counts as not alive, so loadChildList
     * drops the list for it.
     */
    fun isViewAlive(): Boolean {
        return when (val view = getView()) {
            is Activity -> !view.isFinishing && !view.isDestroyed
            is Fragment -> !view.isDetached
            else -> false
        }
    }
}
