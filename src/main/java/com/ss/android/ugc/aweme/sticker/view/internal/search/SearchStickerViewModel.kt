/*
 * Drives a sticker search list: it starts a search through the data manager's search repository
 * and observes that repository's result LiveData itself. Each result update passes through
 * handleSearchResult, which turns the status into a UI state. A non-empty success moves the
 * currently applied effect to the front of the list, records its position and shows the list. The
 * keyword and the selected position are stored here and exposed through ImageEditContract.
 * Positions of effects are found by id through EffectIndex.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.repository.search.SearchRequest
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.EffectPositionMapper
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponse
import com.ss.android.ugc.tools.view.widget.state.CommonUiState

internal class SearchStickerViewModel(
    lifecycleOwner: LifecycleOwner,
    stickerDataManager: StickerDataManager,
    clickController: ClickController,
    tagHandler: StickerTagHandler
) : StickerListViewModel(lifecycleOwner, stickerDataManager, clickController, tagHandler),
    ImageEditContract,
    Observer<LiveDataWrapper<SearchEffectResponse>> {

    override fun onChanged(t: LiveDataWrapper<SearchEffectResponse>?) {
        handleSearchResult(t)
    }

    /**
     * Either 0 when the current effect was moved to the front by the last result, or -1.
     */
    private var selectedPosition: Int = -1

    private var keyword: String = ""

    override fun getSelectedPosition() = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getKeyword() = keyword

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }


    override fun loadCategory(categoryKey: String) {
    }

    override fun search(request: SearchRequest) {
        // The keyword is stored before the request starts, so getKeyword already returns the new
        // keyword while the result is loading.
        setKeyword(request.keyword)
        stickerDataManager.searchRepository().search(request)
        val searchRepository = stickerDataManager.searchRepository()
        // Observes with this view model as the observer, tied to lifecycleOwner, so results stop
        // arriving once that owner is destroyed.
        searchRepository.searchResult().liveData().observe(lifecycleOwner, this)
    }

    override fun createPositionMapper(): EffectPositionMapper<Effect> = EffectIndex()


    class EffectIndex : EffectPositionMapper<Effect> {
        private val indexById = HashMap<String, Int>()

        override fun indexOf(effect: Effect?): Int {
            // Returns -1 for null or an unknown id.
            return if (effect == null) -1 else indexById[effect.id] ?: -1
        }

        override fun update(effects: List<Effect>) {
            // The map is cleared and rebuilt from the list, and a
            // duplicate id keeps its last index. For [A, B, A], A maps to 2.
            if (effects.isEmpty()) {
                clear()
                return
            }
            clear()
            var index = 0
            for (effect in effects) {
                indexById[effect.id] = index++
            }
        }

        fun clear() {
            indexById.clear()
        }
    }

    /**
     * A null wrapper is ignored and leaves the UI state unchanged; other statuses fall into the
     * empty else branch.
     */
    fun handleSearchResult(searchResult: LiveDataWrapper<SearchEffectResponse>?) {
        if (searchResult == null) {
            return
        }
        when (searchResult.status) {
            LiveDataWrapper.STATUS.LOADING -> {
                uiStateData.value = CommonUiState.LOADING
            }
            LiveDataWrapper.STATUS.ERROR -> {
                uiStateData.value = CommonUiState.ERROR
            }
            LiveDataWrapper.STATUS.SUCCESS -> {
                val response = searchResult.data
                val effects = response?.effects
                // A success with no response or no effects shows the empty state and keeps the
                // previous list and selection.
                if (response == null || effects.isNullOrEmpty()) {
                    uiStateData.value = CommonUiState.EMPTY
                } else {
                    uiStateData.value = CommonUiState.NONE
                    // The selection is reordered before showEffects, so the list that is shown
                    // already starts with the current effect.
                    updateSelection(stickerDataManager.currentEffect(), effects)
                    showEffects(effects)
                }
            }
            else -> {
            }
        }
    }

    // moves the currently selected effect to the front if the results contain it
    private fun updateSelection(selected: Effect?, effects: MutableList<Effect>) {
        if (selected == null) {
            setSelectedPosition(-1)
            return
        }
        for (index in 0 until effects.size) {
            val effect = effects[index]
            if (effect.effectId == selected.effectId) {
                // Only the first match is moved, and the method returns right away so the loop
                // does not continue over a list that has changed.
                effects.removeAt(index)
                effects.add(0, selected)
                setSelectedPosition(0)
                return
            }
        }
        setSelectedPosition(-1)
    }

}
