/*
 * Callbacks the correction flow reports to its UI: progress as an index of a total, item selection
 * and deselection by id pair, loading, editability, refresh and dismissal.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

interface CorrectionListener {
    /**
     * 设置进度
     */
    fun setProgress(currentIndex: Int, totalCount: Int)

    /**
     * 选中题
     */
    fun selectItem(searchItemId: Long, correctId: Long)

    /**
     * 显示loading
     */
    fun setLoading(show: Boolean)

    /**
     * 设置是否可编辑
     */
    fun setEditable(editable: Boolean)

    /**
     * 取消选中题
     */
    fun deselectItem(searchItemId: Long, correctId: Long)

    /**
     * 页面刷新
     */
    fun onRefresh()

    /**
     * 关闭
     */
    fun onDismiss()
}
