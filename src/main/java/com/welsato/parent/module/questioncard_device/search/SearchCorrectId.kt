/*
 * Adds a searchCorrectId property to ImageSearchItemV2 that reads the id of the first solve item
 * in the first sub-item, after a static PatchProxy hook with a null receiver.
 */
package com.welsato.parent.module.questioncard_device.search

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

val Pb_SEARCH_SDK.ImageSearchItemV2.searchCorrectId: Long
    get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 25171)
        if (result.isSupported) {
            return result.result as Long
        }
        // Stays 0L when subItems is empty or the first sub-item's solveItems is null or empty;
        // with two solve items, the first one's id wins.
        var searchCorrectId = 0L
        val subItem = subItems.firstOrNull()
        var solveItem: Pb_SEARCH_SDK.SolveItem? = null
        if (subItem != null) {
            val solveItems = subItem.solveItems
            if (solveItems != null) {
                solveItem = solveItems.firstOrNull()
                if (solveItem != null) {
                    searchCorrectId = solveItem.searchCorrectId
                }
            }
        }
        return searchCorrectId
    }
