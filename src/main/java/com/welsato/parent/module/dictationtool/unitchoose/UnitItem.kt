/*
 * Models one row of the unit-choosing list: its dictationType sets both the adapter view type and
 * the role the row plays in selection. groupId ties the leaf rows to their unit header, and
 * requiredCount on that header sets how many checked leaves make it checked. checked is changed in
 * place by TextsAdapter. Equality and hashing use only the type and the id fields, so selection
 * and display fields never affect comparisons.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welsato.parent.module.dictationtool.dictation.WordWrap

class UnitItem : MultiItemEntity {
    var dictationType: DictationItemType = DictationItemType.Unit
    var groupId: Int = 0
    var itemId: Long = 0
    var extraId: Long = 0
    var title: String = ""
    var requiredCount: Int = 0
    var number: Int = 0
    var checked: Boolean = false
    var wordWrap: WordWrap? = null
    var edition: String = ""
    var activity: TextChooseChineseActivity? = null
    //圆角位置：1 上圆角，2 无圆角，3 下圆角，4 上下圆角
    var cornerPosition: Int = 0
    var filteredCommonWords: Boolean = false
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both the English Unit type and CNUnit count as unit headers, so TextsAdapter gives them the
     * same group handling and binding.
     */
    fun isUnit() = dictationType == DictationItemType.Unit || dictationType == DictationItemType.CNUnit
    fun isChineseTitle() = dictationType == DictationItemType.CNTextTitle
    fun isEnglishBigUnit() = dictationType == DictationItemType.EnglishBigUnit
    fun isEnglishUnit() = dictationType == DictationItemType.EnglishUnit
    fun isCNHeader() = dictationType == DictationItemType.CNHeader

    val children = mutableListOf<UnitItem>()
    var sortOrder: Int? = null

    var clickListener: BookClickCallback? = null

    var selectable : Boolean = false

    var expanded : Boolean = false

    /**
     * Returns the enum ordinal, which must match the keys registered with addItemType in
     * TextsAdapter.
     */
    override fun getItemType(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16603)
        if (!patchProxyResult.isSupported) {
            return dictationType.ordinal
        } else {
            return patchProxyResult.result as Int
        }

    }

    /**
     * Only view type, groupId, itemId and extraId are compared, so two rows that differ only in
     * checked, title or cornerPosition are equal.
     */
    override fun equals(other: Any?): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 16600)
        if (!patchProxyResult.isSupported) {
            if (other == null) return false
            if (other !is UnitItem) return false
            other as UnitItem
            return other.getItemType() == getItemType()
                    && other.groupId == groupId
                    && other.itemId == itemId && other.extraId == extraId
        } else {
            return patchProxyResult.result as Boolean
        }
    }

    /**
     * Sums the hashes of the same four fields used by equals, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16598)
        if (!patchProxyResult.isSupported) {
            return getItemType().hashCode() + groupId.hashCode() + itemId.hashCode() + extraId.hashCode()
        } else {
            return patchProxyResult.result as Int
        }
    }
}
