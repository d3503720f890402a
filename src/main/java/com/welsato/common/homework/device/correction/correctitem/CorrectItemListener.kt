package com.welsato.common.homework.device.correction.correctitem

/**
 * 批改控件接口
 */
interface CorrectItemListener {
    /**
     * 资源释放
     */
    fun release()

    /**
     *  设置宽高
     */
    fun onSizeChanged(width: Int, height: Int)
}
