package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.viewholder.EffectStickerViewHolder
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.view.api.StickerDependencies
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListActions
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The stickers of one category between the header and footer spacers; new data is applied as a
 * diff.
 */
open class CategoryStickerAdapter(
    private val stickerDataManager: StickerDataManager,
    tagHandler: StickerTagHandler,
    listViewModel: StickerListActions<Effect>,
    adapterConfig: StickerDependencies.AdapterConfig,
    adapterOption: Any?,
    adapterExtension: Any?
) : StickerAdapter<Effect>(listViewModel) {

    val items: List<Effect>
        @JvmName("getItemsList") get() = getItems()

    fun getStickerContext(): StickerDataManager = stickerDataManager

    override fun setData(data: List<Effect>) {
        CategoryStickerDiffTask(this, data).invoke()
    }

    override fun registerViewTypes(registry: ViewTypeRegistrar<Effect, BaseStickerViewHolder<Effect>>) {
        registerHeaderAndFooter(registry)
        // Runs from the base constructor: the factory reads the fields only when a row is made.
        registry.register({ true }) { EffectStickerViewHolder(it, getStickerContext(), listViewModel) }
    }
}
