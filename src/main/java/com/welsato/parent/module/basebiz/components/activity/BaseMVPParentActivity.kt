/*
 * Creates a presenter, gives it this activity as its view, then runs the base onCreate; on destroy
 * the presenter is detached before the base teardown.
 */
package com.welsato.parent.module.basebiz.components.activity

import android.os.Bundle

import com.welsato.parent.module.basebiz.components.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.components.view.BaseParentView

abstract class BaseMVPParentActivity<V : BaseParentView, P : BaseParentPresenter<V>> : BaseParentActivity() {

    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so hooks reached from there find the lateinit presenter
        // initialised.
        presenter = onCreatePresenter()
        // Subclasses implement their own view type V.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    abstract fun onCreatePresenter(): P
}
