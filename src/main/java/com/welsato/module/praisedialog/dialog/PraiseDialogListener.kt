package com.welsato.module.praisedialog.dialog

/**
 * desc 好评弹窗回调
 */
interface PraiseDialogListener {

    /**
     * desc 弹窗展示回调
     */
    fun onShow()

    fun onPraiseClick()

    fun onFeedbackClick()

    /**
     * desc 点击取消回调
     */
    fun onCancel()

    /**
     * DialogManager releases the HAlert lock here, so every shown dialog must call this.
     */
    fun onClose()
}
