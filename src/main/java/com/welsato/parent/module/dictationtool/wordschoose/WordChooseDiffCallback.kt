/*
 * Tells DiffUtil how to compare UnitItem rows: two rows are the same item when their hashCode
 * values are equal, and contents are judged by contentsMatch.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import androidx.recyclerview.widget.DiffUtil
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

class WordChooseDiffCallback : DiffUtil.ItemCallback<UnitItem>() {

    override fun areContentsTheSame(oldItem: UnitItem, newItem: UnitItem): Boolean {
        return contentsMatch(oldItem, newItem)
    }

    override fun areItemsTheSame(oldItem: UnitItem, newItem: UnitItem): Boolean {
        return hashCodesMatch(oldItem, newItem)
    }

    fun hashCodesMatch(oldItem: UnitItem, newItem: UnitItem): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * Returns false for every pair, so any pair judged the same item is also reported as changed.
     */
    fun contentsMatch(oldItem: UnitItem, newItem: UnitItem): Boolean {
        return false
    }

}
