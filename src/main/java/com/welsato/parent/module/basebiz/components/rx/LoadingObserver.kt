/*
 * Observer that shows a modal loading dialog, titled by title (default "加载中..."), from
 * subscription until the stream ends. onError and onComplete both hide it, but onNext does not, so
 * the dialog stays up while items arrive.
 */
package com.welsato.parent.module.basebiz.components.rx

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.components.view.BaseParentView
import io.reactivex.disposables.Disposable

abstract class LoadingObserver<T>(private val view: BaseParentView, private val title: String = "加载中...") : HObserver<T>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSubscribe(disposable: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any?>(disposable), this, changeQuickRedirect, false, 10551).isSupported) {
            return
        }
        view.showLoadingDialog(title)
    }

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 10550).isSupported) {
            return
        }
        // The resolved-message callback runs before the dialog is hidden, so subclass error
        // handling still sees the dialog shown.
        super.onError(e)
        view.hideLoadingDialog()
    }

    override fun onComplete() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10552).isSupported) {
            return
        }
        super.onComplete()
        view.hideLoadingDialog()
    }
}
