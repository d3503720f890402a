/*
 * Builds the recommend-feeds view model from a repository and the shared LampViewModel; create
 * returns a RecommendFeedsViewModel for any requested class, cast unchecked to T.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel

class RecommendViewModelFactory(
    private val repository: RecommendFeedsRepository,
    private val lampViewModel: LampViewModel,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecommendFeedsViewModel(repository, lampViewModel) as T
    }
}
