package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.extension.StickerExtensions
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.repository.getCategories
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class SharedPoolStickerListViewModel(
    lifecycleOwner: LifecycleOwner,
    stickerDataManager: StickerDataManager,
    clickController: ClickController,
    tagHandler: StickerTagHandler
) : StickerListViewModel(lifecycleOwner, stickerDataManager, clickController, tagHandler) {

    /** @see StickerListViewModel.selectEffect */
    override fun selectEffect(request: EffectRequest<Effect>): Effect? {
        // Uses the cached positions from the request, not the clicked position.
        val position = request.cachedPosition
        val categoryPosition = request.cachedCategoryPosition
        val repository = stickerDataManager.stickerRepository.panelRepository
        // get category list
        val categoryList = repository.getCategories()
        // Only a category position of 0 or more and below the list size is used; anything else yields
        // no effect.
        if (categoryPosition >= 0 && categoryList.size > categoryPosition) {
            val categoryKey = categoryList[categoryPosition].key ?: return null
            // get effect category model
            val categoryWrapper = repository.fetchCategory(categoryKey, false).value
            val effects: List<Effect>? = categoryWrapper?.data?.effects
            if (effects.isNullOrEmpty()) {
                // category effect list is empty
                return null
            }
            // get effect by position
            return StickerExtensions.findEffect(stickerDataManager, effects, position)
        }
        return null
    }
}
