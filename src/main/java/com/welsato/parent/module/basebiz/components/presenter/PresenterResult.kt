package com.welsato.parent.module.basebiz.components.presenter

/** Mapped data and its empty flag: the components tier's name for the presenters' LoadResult. */
typealias PresenterResult<T> = com.welsato.parent.module.basebiz.base.presenter.LoadResult<T>
