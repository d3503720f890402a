// Stand-in for the sticker SDK's sticker cell (com.ss.android.ugc.aweme.sticker.panel): shows the
// sticker's name, marks the selected one, and hands a click to the list's view model.
package com.ss.android.ugc.aweme.sticker.panel.defaultpanel.viewholder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.BaseStickerViewHolder
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.EffectRequest
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListActions
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.repository.api.CommonDataState

class EffectStickerViewHolder(
    parent: ViewGroup,
    private val stickerDataManager: StickerDataManager,
    private val listViewModel: StickerListActions<Effect>
) : BaseStickerViewHolder<Effect>(TextView(parent.context).apply {
    gravity = Gravity.CENTER
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}) {

    init {
        itemView.setOnClickListener {
            val effect = data ?: return@setOnClickListener
            // Adapter position 0 is the header, so the sticker's index is one less.
            listViewModel.handleRequest(EffectRequest(effect, bindingAdapterPosition - 1, dataOffset))
        }
    }

    override fun onDataBound(data: Effect, state: CommonDataState, selId: Int?) {
        (itemView as TextView).text = data.name
        itemView.isSelected = stickerDataManager.getSelectedEffect()?.effectId == data.effectId
    }
}
