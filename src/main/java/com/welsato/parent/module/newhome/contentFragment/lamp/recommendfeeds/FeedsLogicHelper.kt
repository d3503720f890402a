/*
 * Wires a RecommendAdapter to two view models for the lifetime of the fragment's view. The lamp
 * view model brings the first feed page inside its loaded state, and the feeds view model holds
 * the shown list and the results of load-more. The adapter only ever displays the feeds view
 * model's list, so both the first page and later pages reach the screen by replacing that list.
 * Each call of bindAdapter adds the header and new observers again.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds

import android.view.View
import com.welsato.parent.module.newhome.contentFragment.lamp.LampFragment
import com.welsato.parent.module.newhome.contentFragment.lamp.LampState
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter.RecommendAdapter
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.util.RecommendFeedConverter
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.viewmodel.RecommendFeedsViewModel.UiState

/**
 * Joins the lamp tab's feed list to its data: the header on top, the first page from each page
 * load that was not automatic, the next pages as the list reaches its end.
 */
class FeedsLogicHelper(
    private val fragment: LampFragment,
    private val lampViewModel: LampViewModel,
    private val headerView: View
) {
    /**
     * Built with the fragment as its track handler; card binders reach it through the fragment to
     * log shows and clicks.
     */
    val feedsTracker = FeedsTracker(fragment)

    fun bindAdapter(adapter: RecommendAdapter) {
        val owner = fragment.viewLifecycleOwner
        // Without the feeds view model nothing is bound, not even the header.
        val feedsViewModel = fragment.feedsRecommendViewModel ?: return
        adapter.addHeaderView(headerView)
        adapter.loadMoreModule.setOnLoadMoreListener { feedsViewModel.loadMore() }
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        lampViewModel.uiState.observe(owner) { state ->
            if (state is LampState.LampLoadedState && !state.isAutoRefresh) {
                feedsViewModel.getFeeds().value = RecommendFeedConverter.converter.convert(state.resp.skuFeed?.skuFeed).toMutableList()
                // Load-more is enabled only when the reply says hasMore is true; a missing feed
                // turns it off.
                adapter.loadMoreModule.setEnableLoadMore(state.resp.skuFeed?.hasMore == true)
            }
        }
        feedsViewModel.getFeeds().observe(owner) { adapter.setList(it) }
        // LoadMoreSuccess with more pages lets the next page load, and without more pages marks
        // the end; both failure states mark the load as failed.
        feedsViewModel.getUiState().observe(owner) { state ->
            when (state) {
                is UiState.LoadMoreSuccess -> if (state.hasMore) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
                is UiState.LoadMoreFailed, is UiState.LoadMoreError -> adapter.loadMoreModule.loadMoreFail()
                else -> Unit
            }
        }
    }
}
