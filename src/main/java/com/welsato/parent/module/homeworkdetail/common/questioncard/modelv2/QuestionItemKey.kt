/*
 * Builds and compares identity keys for V2 question items from the item's search id and a second
 * id. The second id comes from its first sub-item. Sub-item type 2 uses the first solve item's
 * correct id, and type 1 uses the matrix item id. createFrom and matches read the same fields, so
 * a key built from an item matches that item again. Items with another sub-item type get an empty
 * key that matches nothing.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2

import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItemV2
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey as LibQuestionItemKey

class QuestionItemKey(
    key: String,
    private val searchItemId: Long,
    private val dynamicId: Long,
) : LibQuestionItemKey(key) {

    companion object {
        /**
         * For example, searchItemId 42 with a type 2 sub-item whose correct id is 7 gives key
         * "42_7"; a type 1 matrix id 9 gives "42_9".
         */
        fun createFrom(item: ImageSearchItemV2): QuestionItemKey {
            val subItem = item.subItems.getOrNull(0)
            return when (subItem?.subItemType) {
                2 -> {
                    val solveItem = subItem.solveItems.getOrNull(0)
                    // A type 2 item with no solve items still gets a key with id 0, but matches
                    // rejects such items.
                    val correctId = solveItem?.searchCorrectId ?: 0L
                    QuestionItemKey(
                        "${item.searchItemId}_${correctId}",
                        item.searchItemId,
                        correctId
                    )
                }

                1 -> {
                    val itemId = subItem.matrixItem.itemId
                    QuestionItemKey(
                        "${item.searchItemId}_${itemId}",
                        item.searchItemId,
                        itemId
                    )
                }

                else -> {
                    // Empty key with zero ids; matches returns false for any item whose sub-item
                    // type is not 1 or 2.
                    QuestionItemKey("", 0, 0)
                }
            }
        }
    }

    /**
     * 用唯一id判断是否为同一个item
     */
    fun matches(item: ImageSearchItemV2): Boolean {
        // The search id is checked first; the second id is compared only for sub-item types 1 and
        // 2.
        if (searchItemId != item.searchItemId) return false

        val subItem = item.subItems.getOrNull(0)
        when (subItem?.subItemType) {
            2 -> {
                val solveItem = subItem.solveItems.getOrNull(0)
                if (solveItem == null || dynamicId != solveItem.searchCorrectId) {
                    return false
                }
            }

            1 -> {
                if (dynamicId != subItem.matrixItem.itemId) {
                    return false
                }
            }

            else -> {
                return false
            }
        }

        return true
    }
}
