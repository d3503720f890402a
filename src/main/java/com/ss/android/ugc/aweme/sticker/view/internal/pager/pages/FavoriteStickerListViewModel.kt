/*
 * Turns each category-loading update for the favorites sticker page into a UI state and, on
 * success, a list of effects. The inherited view model provides uiStateData, effectListData and
 * showEffects, and this subclass only changes how a LiveDataWrapper status maps onto them.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListViewModel
import com.ss.android.ugc.effectmanager.common.exception.StatusCodeException
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.tools.view.widget.state.CommonUiState

internal class FavoriteStickerListViewModel(
    lifecycleOwner: LifecycleOwner,
    stickerDataManager: StickerDataManager,
    clickController: ClickController,
    tagHandler: StickerTagHandler
) :
    StickerListViewModel(lifecycleOwner, stickerDataManager, clickController, tagHandler) {


    override fun handleCategoryStatus(wrapper: LiveDataWrapper<CategoryEffectModel>) {
        // A null status returns at once and leaves the previous UI state untouched, as does any
        // status handled by the empty else branch.
        when (wrapper.status ?: return) {
            LiveDataWrapper.STATUS.LOADING -> {
                uiStateData.value = CommonUiState.LOADING
            }
            LiveDataWrapper.STATUS.ERROR -> {
                val exception = wrapper.error
                // A status code of 8 is shown as an empty list rather than an error
                if (exception is StatusCodeException && exception.statusCode == 8) {
                    uiStateData.value = CommonUiState.EMPTY
                } else {
                    // Any other failure gives ERROR, including a null error or a
                    // StatusCodeException with a different code.
                    uiStateData.value = CommonUiState.ERROR
                }
            }
            LiveDataWrapper.STATUS.SUCCESS -> {
                val data = wrapper.data
                val list = data?.effects
                // Null data, null effects or an empty list all lead to EMPTY, so a success with
                // zero effects still shows the empty state.
                if (data != null && list != null && list.isNotEmpty()) {
                    uiStateData.value = CommonUiState.NONE
                    showEffects(list)
                } else {
                    uiStateData.value = CommonUiState.EMPTY
                    // Publishing an empty list means observers drop effects from an earlier
                    // successful load.
                    effectListData.value = emptyList()
                }
            }
            else -> {
            }
        }
    }
}
