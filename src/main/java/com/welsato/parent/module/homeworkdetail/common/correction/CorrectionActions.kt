/*
 * Declares operations on wrong items, addressed by search item id and search correct id, plus
 * refreshing the correction and showing or hiding its result.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import com.welsato.common.homework.correction.WrongItem

interface CorrectionActions {

    fun findWrongItem(searchItemId: Long, searchCorrectId: Long): WrongItem

    fun clearWrongItems()

    fun updateWrongItem(searchItemId: Long, searchCorrectId: Long, isWrong: Boolean, isSend: Boolean)

    fun hasWrongItems(): Boolean

    fun refreshCorrection()

    fun showCorrectionResult()

    fun hideCorrectionResult()
}
