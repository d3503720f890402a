/*
 * Creates the presenter in onCreate, attaches this fragment as its view in onCreateView, and
 * detaches it in onDestroyView, so the presenter holds the view only between those two calls.
 */
package com.welsato.parent.module.basebiz.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView

abstract class BaseMVPParentFragment<V : BaseParentView, P : BaseParentPresenter<V>> :
    BaseParentFragment() {
    lateinit var presenter: P

    abstract fun onCreatePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the lateinit presenter is set before the base class's
        // onCreate runs.
        presenter = onCreatePresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Unchecked cast: the subclass must itself implement V.
        presenter.attachView(this as V)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

}
