package com.welsato.parent.module.basebiz.components.view

import com.welsato.common.ui.mvp.BaseView
import com.welsato.parent.module.basebiz.components.presenter.PresenterResult

/**
 * showLoading, hideLoading, onLoadFail and onLoadSuccess default to no-ops. The dialog, toast and
 * retry-state methods have no default and must be implemented.
 */
interface BaseParentView : BaseView {
    fun showLoading() {}
    fun hideLoading() {}

    /**
     * 界面加载资源时抛错
     */
    fun onLoadFail(throwable: Throwable) {}

    /**
     * 界面加载资源成功
     */
    fun onLoadSuccess(result: PresenterResult<*>) {}

    /**
     * LoadingObserver calls this on subscribe and pairs it with hideLoadingDialog on error or
     * completion.
     */
    fun showLoadingDialog(title: String)
    fun hideLoadingDialog()
    fun showToast(msg: String?)
    fun showToast(id: Int)

    /**
     * 加载中
     * @param msg 加载文案
     **/
    fun showRetryLoading(msg: String = "加载中...")

    /**
     * 网络错误
     *
     * @param errorMsg 错误信息
     *
     **/
    fun showRetryNetError(errorMsg: String = "")

    /**
     * API Server 错误，友好提示
     * @param errorMsg 错误信息
     **/
    fun showRetryError(errorMsg: String)

    /**
     * 空页面
     * @param msg 空页面文案
     **/
    fun showRetryEmpty(msg: String = "")

    /**
     * 原来加载内容视图展示
     **/
    fun showRetryContent()
}
