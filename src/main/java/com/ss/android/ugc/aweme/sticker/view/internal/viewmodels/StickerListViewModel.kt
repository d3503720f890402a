/*
 * Loads a single category's effects and feeds them to the base list view model. loadCategory
 * observes the repository's fetch LiveData, and each update is mapped to a CommonUiState. On a
 * non-empty success, the position index is rebuilt and then the list is published. selectEffect
 * picks an effect from that published list by the request's cached position.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.extension.StickerExtensions
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.state.CommonUiState

internal open class StickerListViewModel(
    protected val lifecycleOwner: LifecycleOwner,
    stickerDataManager: StickerDataManager,
    clickController: ClickController,
    tagHandler: StickerTagHandler
) : BaseStickerListViewModel(lifecycleOwner, stickerDataManager, clickController, tagHandler) {

    /**
     * A single observer instance is shared by every loadCategory call, and null wrappers are
     * ignored.
     */
    private val categoryObserver = Observer<LiveDataWrapper<CategoryEffectModel>> {
        it?.let(::handleCategoryStatus)
    }

    override fun loadCategory(categoryKey: String) {
        val repository = stickerDataManager.stickerRepository.panelRepository
        // Each call registers categoryObserver on the LiveData returned for this key, bound to the
        // owner's lifecycle.
        repository.fetchCategory(categoryKey, true).observe(lifecycleOwner, categoryObserver)
    }

    /**
     * Handle status of category observer
     *
     */
    protected open fun handleCategoryStatus(wrapper: LiveDataWrapper<CategoryEffectModel>) {
        when (wrapper.status) {
            LiveDataWrapper.STATUS.LOADING -> {
                uiStateData.value = CommonUiState.LOADING
            }
            LiveDataWrapper.STATUS.ERROR -> {
                uiStateData.value = CommonUiState.ERROR
            }
            LiveDataWrapper.STATUS.SUCCESS -> {
                val effectList = wrapper.data?.effects
                // Success without data, or with a null or empty effect list, shows the empty state
                // instead of a list.
                if (wrapper.data == null || effectList.isNullOrEmpty()) {
                    uiStateData.value = CommonUiState.EMPTY
                } else {
                    uiStateData.value = CommonUiState.NONE
                    showEffects(effectList)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Show effects
     */
    protected fun showEffects(effectList: List<Effect>) {
        // The index is rebuilt before the list is posted, so observers of effectListData get
        // positions that match the new list.
        positionMapper.rebuildIndex(effectList)
        effectListData.value = effectList
    }

    /** @see BaseStickerListViewModel.selectEffect */
    override fun selectEffect(request: EffectRequest<Effect>): Effect? {
        // Returns null before any list has been published.
        val effectList = effectList.value ?: return null
        val position = request.cachedPosition
        return StickerExtensions.findEffect(stickerDataManager, effectList, position)
    }
}
