/*
 * Gives the first solve item's correct id, or 0 when none exists.
 */
package com.welsato.common.homework.device.ext

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

val Pb_SEARCH_SDK.ImageSearchItemV2.searchCorrectId: Long
    get() = subItems.firstOrNull()?.solveItems?.firstOrNull()?.searchCorrectId ?: 0L
