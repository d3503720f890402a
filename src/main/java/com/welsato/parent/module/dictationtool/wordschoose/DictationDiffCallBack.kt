/*
 * Tells DiffUtil how to match unit-choice items between old and new lists. Identity is decided by
 * hash codes, and contents never compare equal, so every matched item is rebound on each update.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import androidx.recyclerview.widget.DiffUtil
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem as UnitChooseItem

class DictationDiffCallBack : DiffUtil.ItemCallback<UnitChooseItem>() {
    override fun areContentsTheSame(oldItem: UnitChooseItem, newItem: UnitChooseItem): Boolean =
        isSameContent(
            oldItem, newItem
        )

    override fun areItemsTheSame(oldItem: UnitChooseItem, newItem: UnitChooseItem): Boolean =
        isSameItem(
            oldItem, newItem
        )

    /**
     * Items count as the same entry whenever their hashCode values match, so matching depends
     * entirely on how UnitItem defines hashCode.
     */
    fun isSameItem(oldItem: UnitChooseItem, newItem: UnitChooseItem): Boolean = if (oldItem.hashCode() == newItem.hashCode()) true else false
    // 内容始终视为已变化，相同的条目也会重新绑定
    fun isSameContent(oldItem: UnitChooseItem, newItem: UnitChooseItem): Boolean = false
}
