/*
 * Shows a loading dialog with the given title (a default title if none is given) on subscribe, and
 * hides it on error or completion.
 */
package com.welsato.parent.module.basebiz.rx

import com.welsato.parent.module.basebiz.base.view.BaseParentView

import io.reactivex.disposables.Disposable

abstract class LoadingObserver<T>(private val view: BaseParentView, private val title: String = "加载中...") : HObserver<T>() {
    override fun onSubscribe(disposable: Disposable) {
        view.showLoadingDialog(title)
    }

    override fun onError(e: Throwable) {
        // The superclass maps the throwable and calls the subclass's onError(msg, e), so that
        // handler runs while the dialog is still showing.
        super.onError(e)
        view.hideLoadingDialog()
    }

    override fun onComplete() {
        super.onComplete()
        view.hideLoadingDialog()
    }
}
