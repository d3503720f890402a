/*
 * Extension helpers that scan every page and item of a homework result, or one image-search page,
 * counting or finding items by correctResult (0 unmarked, 1 right, 2 wrong), subject and
 * auto-correction flags.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import com.welsato.h.model_homework.proto.Model_Homework.HomeworkV2
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPage

/**
 * 是否有使用AI自动批改的题目
 */
fun HomeworkV2.hasAutoCorrection(): Boolean {
    // forEach is inline, so the return true below exits hasAutoCorrection itself at the first
    // auto-corrected item.
    result.pages.forEach { page ->
        page.items.forEach { item ->
            if (item.autoCorrected) {
                return true
            }
        }
    }
    return false
}

/**
 * 有数学错题
 */
fun HomeworkV2.hasMathWrongItem(): Boolean {
    result.pages.forEach { page ->
        page.items.forEach { item ->
            // subject 2：数学；correctResult 2：错
            if (item.subject == 2 && item.correctResult == 2) {
                return true
            }
        }
    }
    return false
}

/**
 * 标记为对（correctResult 为 1）的题数
 */
fun HomeworkV2.rightCount(): Int {
    var count = 0
    result.pages.forEach { page ->
        page.items.forEach { item ->
            if (item.correctResult == 1) {
                count++
            }
        }
    }
    return count
}

/**
 * 疑似题数：
 *  自动批改的项，结果为错且 correctStatus 为 0
 *  非自动批改的项，未标记（correctResult 为 0）
 */
fun HomeworkV2.inDoubtCount(): Int {
    var count = 0
    result.pages.forEach { page ->
        page.items.forEach { item ->
            val inDoubt = if (item.autoCorrected) {
                // An auto-corrected wrong item with correctStatus 1 is not counted; with
                // correctStatus 0 it is.
                item.correctResult == 2 && item.correctStatus == 0
            } else {
                item.correctResult == 0
            }
            if (inDoubt) {
                count++
            }
        }
    }
    return count
}

/**
 * 是否全对（至少有一题）
 */
fun HomeworkV2.isAllRight(): Boolean {
    // Stays false when no page has any item, so an empty homework is not all right.
    var foundItem = false
    result.pages.forEach { page ->
        page.items.forEach { item ->
            foundItem = true
            if (item.correctResult != 1) {
                // The first item not marked 1, unmarked ones included, ends the check.
                return false
            }
        }
    }
    return foundItem
}

/**
 * 需要核对的题数：所有已标注（correctResult 非 0）的 item
 */
fun ImageSearchPage.needCheckCount(): Int {
    // Right and wrong items count alike; only unmarked items are skipped.
    return items.filter { item ->
        item.correctResult != 0
    }.count()
}

/**
 * ai模式遍历寻找第一个对题的ImageSearchItem
 */
fun ImageSearchPage.getFirstRightWithAutoCorrected(): ImageSearchItem? {
    // Returns null when none match; manually marked right items are ignored.
    return items.find { item ->
        item.autoCorrected && (item.correctResult == 1)
    }
}

/**
 * ai模式遍历寻找第一个错题的ImageSearchItem
 */
fun ImageSearchPage.getFirstWrongWithAutoCorrected(): ImageSearchItem? {
    return items.find { item ->
        item.autoCorrected && (item.correctResult == 2)
    }
}
