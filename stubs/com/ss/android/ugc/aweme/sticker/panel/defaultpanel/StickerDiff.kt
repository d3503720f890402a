// Stand-in for the sticker SDK's list diff (com.ss.android.ugc.aweme.sticker.panel): stickers are
// the same item when their ids match; with checkSelection, the selected sticker's row is redrawn.
package com.ss.android.ugc.aweme.sticker.panel.defaultpanel

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.sticker.presenter.StickerState
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerDiff(
    private val state: StickerState,
    private val oldList: List<*>,
    private val newList: List<*>,
    private val checkSelection: Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition] as? Effect
        val new = newList[newItemPosition] as? Effect
        return old != null && new != null && old.effectId == new.effectId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition] as? Effect
        if (checkSelection && new != null && state.selectedEffect.value?.effectId == new.effectId) {
            return false
        }
        return oldList[oldItemPosition] == new
    }
}
