package com.bytedance.em.lib.hanzirender.internal

/**
 * 笔顺绘制相关的回调
 *
 */
interface StrokeCallback {

    /**
     * 笔顺展示完成回调
     *
     * @param index 完成的是第几笔的笔顺
     */
    fun onStrokeComplete(index: Int)

    /**
     * 笔顺错误回调
     *
     * @param index 当前错误的是第几笔的笔顺
     */
    fun onStrokeError(index: Int)
}
