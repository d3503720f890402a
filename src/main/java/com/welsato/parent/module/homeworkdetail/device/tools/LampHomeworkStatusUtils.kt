/*
 * Derives status flags and counts for a lamp homework result from its homework pages and search
 * result pages. It also converts the search submit time so that day and year checks can be made.
 */
package com.welsato.parent.module.homeworkdetail.device.tools

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.utils.DateUtil
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult

/**
 * True when at least one homework page has manual-correction graffiti; a missing stroke list
 * counts as zero.
 */
fun LampHomeWorkResult.hasManualCorrection(): Boolean {
    return homework.pages.any {
        val count = it.manualCorrectionPageInfo?.strokeInfo?.graffiti?.size ?: 0
        return@any count > 0
    }
}

fun LampHomeWorkResult.isAllRight(): Boolean {
    val imagePageList = this.searchResult.pages
    val totalCount = imagePageList.sumOf { page ->
        page.itemV2S.size
    }
    val allRight = imagePageList.all { page ->
        page.itemV2S.all { item ->
            item.correctResult == 1
        }
    }
    // The total guard matters because all() is true when there are no items, so a result without
    // items reports false.
    return totalCount > 0 && allRight
}

fun LampHomeWorkResult.rightCount(): Int {
    val pageList = searchResult.pages
    return pageList.sumOf { page ->
        page.itemV2S.count { item -> item.correctResult == 1 }
    }
}

fun LampHomeWorkResult.inDoubtCount(): Int {
    val pageList = searchResult.pages
    return pageList.sumOf { page ->
        page.itemV2S.count { item ->
            if(item.autoCorrected) {
                item.correctResult == 2 && item.correctStatus == 0
            } else item.correctResult == 0
        }
    }
}

fun LampHomeWorkResult.isStudentCheck() : Boolean {
    return homework.deviceCorrect
}

fun LampHomeWorkResult.hasAlreadyCheck() : Boolean {
    return homework.sendStatus == 1
}

fun LampHomeWorkResult.checkState(isParent: Boolean): Int {
    // A parent always gets 1. Otherwise deviceCorrect takes precedence over sendStatus; for
    // example, deviceCorrect false with sendStatus 1 gives 0.
    return if (isParent) 1 else if (homework.deviceCorrect) 2 else if (homework.sendStatus == 1) 0 else 1
}

fun LampHomeWorkResult.isToday(): Boolean {
    return DateUtil.isToday(searchResult.submitTimeInMillis())
}

fun LampHomeWorkResult.isYesterday(): Boolean {
    return DateUtil.isYesterday(searchResult.submitTimeInMillis())
}

fun LampHomeWorkResult.isThisYear(): Boolean {
    return DateUtil.isThisYear(searchResult.submitTimeInMillis())
}

// submitTime is in microseconds
fun Pb_SEARCH_SDK.ImageSearchResult.submitTimeInMillis(): Long {
    return submitTime / 1000.toLong()
}

fun Pb_SEARCH_SDK.ImageSearchPage.needCheckCount(): Int {
    return this.itemV2S.count { i -> i.correctResult != 0 }
}
