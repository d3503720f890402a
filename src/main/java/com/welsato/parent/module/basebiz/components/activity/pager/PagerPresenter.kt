package com.welsato.parent.module.basebiz.components.activity.pager

import com.welsato.parent.module.basebiz.components.presenter.BaseParentPresenter

/** The presenter of a paged list: loads pages for its PagerView. */
abstract class PagerPresenter<T, V : PagerView<T>> : BaseParentPresenter<V>()
