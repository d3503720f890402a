/*
 * Decides whether a search item is shown as a sub-item card: it needs sub-items, a solve item with
 * non-empty fields, and an auto-solve type other than 7.
 */
package com.welsato.parent.module.homeworkdetail.device.questioncard

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.parent.module.homeworkdetail.device.correction.solveItem

object SubItemChecker {
    @JvmStatic
    fun isSubItemCard(v: Pb_SEARCH_SDK.ImageSearchItemV2): Boolean = needsSolveItemDisplay(v)

    @JvmStatic
    private fun needsSolveItemDisplay(v: Pb_SEARCH_SDK.ImageSearchItemV2): Boolean {
        return v.subItems.isNotEmpty() &&
            v.solveItem?.fields?.isNotEmpty() == true &&
            v.solveItem?.autoSolveType != 7
    }
}
