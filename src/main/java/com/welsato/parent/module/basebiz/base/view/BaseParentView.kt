/*
 * Declares the screen contract a presenter drives: toasts, a loading dialog, inline loading,
 * retry-panel states and load callbacks; members with empty bodies are optional for implementers.
 */
package com.welsato.parent.module.basebiz.base.view

import com.welsato.common.ui.mvp.BaseView
import com.welsato.parent.module.basebiz.base.presenter.LoadResult

interface BaseParentView : BaseView {
    fun showToast(msg: String?)

    fun showToast(id: Int)

    fun showLoadingDialog(title: String)

    fun hideLoadingDialog() {
    }

    fun showLoading()

    fun hideLoading() {
    }

    fun showRetryLoading(msg: String = "加载中...")

    fun showRetryNetError(errorMsg: String = "")

    fun showRetryError(errorMsg: String)

    fun showRetryEmpty(msg: String = "")

    fun showRetryContent()

    /**
     * Receives the whole result; the star projection accepts any payload type.
     */
    fun onLoadSuccess(result: LoadResult<*>) {
    }

    fun onLoadFail(throwable: Throwable) {
    }
}
