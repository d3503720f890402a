/*
 * Predicate object over ImageSearchItemV2 that returns true for every item, so a filter using it
 * keeps all items.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

object ImageSearchItemFilter : (Pb_SEARCH_SDK.ImageSearchItemV2) -> Boolean {
    override fun invoke(item: Pb_SEARCH_SDK.ImageSearchItemV2) = true
}
