/*
 * Ties a presenter to the activity's lifetime: the subclass builds it, and it is attached to this
 * activity before the base onCreate runs and detached before the base onDestroy runs.
 */
package com.welsato.parent.module.basebiz.base.activity

import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView

abstract class BaseMVPParentActivity<V : BaseParentView, P : BaseParentPresenter<V>> :
    BaseParentActivity() {
    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 11028)
                .isSupported
        ) {
            return
        }
        // The presenter is set before super.onCreate, so code run from the base onCreate can
        // already reach it.
        presenter = onCreatePresenter()
        // The activity itself must implement the view type V.
        presenter.attachView(this as V)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11030).isSupported) {
            return
        }
        presenter.detachView()
        super.onDestroy()
    }

    abstract fun onCreatePresenter(): P

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
