/*
 * Declares the operations a correction controller offers: looking up and selecting wrong items by
 * the pair of search item id and correct id, clearing selection, refreshing, submitting,
 * resetting, querying edit state and releasing.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.common.homework.device.correction.WrongItem

interface CorrectionController {
    /**
     * 拿题目（wrongitem）
     */
    fun getWrongItem(searchItemId: Long, correctId: Long): WrongItem?

    /**
     * 选中/取消选中题目
     */
    fun setItemSelected(searchItemId: Long, correctId: Long, isSelect: Boolean)
    fun setItemSelectedWithAnimation(searchItemId: Long, correctId: Long, isSelect: Boolean, withAnimation: Boolean)
    fun clearSelection()

    /**
     * 刷新
     */

    fun refresh()

    /**
     * 提交
     */
    fun submit()

    /**
     * 重置
     */
    fun reset()
    /**
     * 是否在编辑模式
     */
    fun isEditing(): Boolean
    fun release()
}
