/*
 * Filters one page of an image search result down to the items whose display flag is set.
 */
package com.cyrerio.photosearchbiz.core.ext

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

fun Pb_SEARCH_SDK.ImageSearchResult.getDisplayEnableItems(index: Int = 0): List<Pb_SEARCH_SDK.ImageSearchItemV2> {
    val list: List<Pb_SEARCH_SDK.ImageSearchItemV2> = ArrayList<Pb_SEARCH_SDK.ImageSearchItemV2>()
    // An out-of-range or negative page index, or a null item list, yields an empty list rather
    // than throwing.
    this.pages.getOrNull(index)?.let { page ->
        page.itemV2S?.forEach { searchItem ->
            if (searchItem.display) {
                (list as? ArrayList)?.add(searchItem)
            }
        }
    }
    return list
}
