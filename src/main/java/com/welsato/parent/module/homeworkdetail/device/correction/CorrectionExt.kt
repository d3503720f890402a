/*
 * Extension helpers over the search and lamp homework protobuf models that detect auto-correction,
 * derive a status, find a lamp page by searchPageId, wrap item annotations with their ids and
 * gather correct ids.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.homework.device.ext.searchCorrectId
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework.LampHomework
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework.LampHomeworkPage
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult

/**
 * Returns true at the first auto-corrected item on any page of searchResult, and false when there
 * are no pages or items.
 */
fun LampHomeWorkResult.hasAutoCorrection(): Boolean {
    searchResult.pages.forEach {
        it.itemV2S.forEach {
            if (it.autoCorrected)
                return true
        }
    }
    return false
}

val Pb_SEARCH_SDK.ImageSearchResult.status: Int
    get() = when {
        // Yields 3 if any page has status 3, and 4 otherwise, including for an empty page list.
        pages.any { it.status == 3 } -> 3
        else -> 4
    }

/**
 * Uses the first page whose searchPageId matches, and gives null when none matches.
 */
fun LampHomework.findMcInfoByPageId(searchPageId: Long): Model_Lamp_Homework.ManualPageCorrectionInfo? {
    return pages.find { it.searchPageId == searchPageId }?.manualCorrectionPageInfo
}

fun LampHomework.findLampPageByPageId(searchPageId: Long): LampHomeworkPage? {
    return pages.find { it.searchPageId == searchPageId }
}

/**
 * 所有itemAnnotation带有autoCorrection
 */
fun LampHomeworkPage.getAllItemAnnotation(): List<ItemAnnotationV2Wrapper> {
    // Each item's annotation is stamped in place with the item's searchCorrectId and searchItemId
    // before wrapping, so getById can match on them; a null isAutoCorrectionShown counts as false.
    return mutableListOf<ItemAnnotationV2Wrapper>().also {
        items.forEach { item ->
            item.itemAnnotation.apply {
                searchCorrectId = item.searchCorrectId
                searchItemId = item.searchItemId
            }.also { v2 ->
                it.add(ItemAnnotationV2Wrapper(item.isAutoCorrectionShown ?: false, v2))
            }
        }
    }
}

fun MutableList<ItemAnnotationV2Wrapper>.getById(searchItemId: Long, searchCorrectId: Long): ItemAnnotationV2Wrapper? {

    // Returns the first wrapper whose annotation carries both ids, or null if there is none.
    return find {
        it.itemAnnotation.searchCorrectId == searchCorrectId && it.itemAnnotation.searchItemId == searchItemId
    }
}

/**
 * 获取searchCorrectId
 */
val Pb_SEARCH_SDK.ImageSearchItemV2.searchCorrectId: Long
    get() = subItems.firstOrNull()?.solveItems?.firstOrNull()?.searchCorrectId ?: 0

/**
 * Starts with the item's own searchCorrectId, which is 0 without a solve item, then adds every
 * correctBox id from auto-corrected render boxes; duplicates are kept.
 */
fun Pb_SEARCH_SDK.ImageSearchItemV2.getAllCorrectIds(): List<Long> {
    return mutableListOf<Long>().also { list ->
        list.add(this.searchCorrectId)
        this.renderBoxList?.forEach {
            if (it.autoCorrected) {
                it.correctBox?.forEach { info ->
                    list.add(info.searchCorrectId)
                }
            }
        }
    }
}

/**
 * 获取SolveItem
 */
val Pb_SEARCH_SDK.ImageSearchItemV2.solveItem: Pb_SEARCH_SDK.SolveItem?
    get() = subItems.firstOrNull()?.solveItems?.firstOrNull()

fun Pb_SEARCH_SDK.ImageSearchPage.getDisplayEnableItems(): MutableList<Pb_SEARCH_SDK.ImageSearchItemV2> {
    // Keeps the items flagged display in their order; a null itemV2S gives an empty list.
    return mutableListOf<Pb_SEARCH_SDK.ImageSearchItemV2>().apply { itemV2S?.forEach { if (it.display) add(it) } }
}
