/*
 * Declares callbacks pushing correction state to a display: true, false and unknown counts,
 * string-keyed items, selection by the two ids, and loading, editable, empty and refresh-done
 * states.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import com.welsato.common.homework.correction.correctitem.CorrectItem

interface CorrectionUpdater {

    fun updateCounts(trueCount: Int, falseCount: Int, unknownCount: Int)

    fun updateItems(items: Map<String, CorrectItem>)

    fun selectItem(searchItemId: Long, searchCorrectId: Long)

    fun deselectItem(searchItemId: Long, searchCorrectId: Long)

    fun setLoading(loading: Boolean)

    fun setEditable(editable: Boolean)

    fun showEmpty()

    fun onRefreshDone()
}
