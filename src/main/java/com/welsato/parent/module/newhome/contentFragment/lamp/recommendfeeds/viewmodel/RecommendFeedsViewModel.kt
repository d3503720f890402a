/*
 * Keeps the recommend feed list for the lamp section, loads further pages from the repository and
 * reports which items were seen. loadMore works out the next offset from the list size plus the
 * duplicates dropped so far. It appends the converted items, removes repeated sku ids, then
 * publishes the list and a UiState through LiveData on the main dispatcher. reportExposure sends
 * the ids held by ExposureTracker and clears the tracker only when the server returns code zero.
 * Neither call starts while its previous job is active or while the network is down, and
 * cancelJobs stops both.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter.RecommendFeedItem
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.util.ExposureTracker
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.util.RecommendFeedConverter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RecommendFeedsViewModel(
    val repository: RecommendFeedsRepository, private val lampViewModel: LampViewModel
) : ViewModel() {
    /**
     * Starts with an empty ArrayList, so the value is not null at first; loadMore adds to this
     * list in place before it assigns the deduplicated copy.
     */
    private var feeds: MutableLiveData<MutableList<RecommendFeedItem>> = MutableLiveData(ArrayList())
    fun getFeeds() = feeds

    /**
     * Idle is set only by resetState and Loading at the start of each load, while the three
     * LoadMore states report its outcome.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class LoadMoreSuccess(val hasMore: Boolean) : UiState()
        data class LoadMoreError(val exception: Throwable) : UiState()
        data class LoadMoreFailed(val errorCode: Int) : UiState()
    }

    private var uiState: MutableLiveData<UiState> = MutableLiveData()
    fun getUiState() = uiState


    /**
     * A coroutine's CancellationException does not reach its exception handler, so cancelling a
     * load can leave uiState at Loading.
     */
    fun cancelJobs() {
        loadMoreJob?.cancel()
        reportExposureJob?.cancel()
    }

    private var loadMoreJob: Job? = null
    /**
     * Counts the items distinctBy has removed since the first page; the offset must include them
     * because the server's page did contain them.
     */
    private var skippedDuplicates = 0
    // The list the last load more set; any other list is a new first page
    private var loadedFeeds: List<RecommendFeedItem>? = null
    fun loadMore() {
        val tag = "loadMoreJob is already active"
        // A second request while a page is still loading is dropped instead of queued, so two
        // pages never use the same offset.
        if (loadMoreJob?.isActive == true) {
            HLogger.tag(TAG).e { tag }
            return
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            // The missing-network case is reported with -1 as the error code, and no Loading state
            // is emitted first.
            getUiState().value = UiState.LoadMoreFailed(-1)
            val errorLog = "loadMoreRecommandFeeds network unavailable"
            HLogger.tag(TAG).e { errorLog }
            return
        }

        loadMoreJob = viewModelScope.launch(Dispatchers.Main + LoadMoreExceptionHandler(this)) {
            getUiState().value = UiState.Loading

            // The current item count plus the duplicates dropped since the first page is the offset of the next page
            if (feeds.value !== loadedFeeds) skippedDuplicates = 0
            // For example, 20 items on screen with 3 duplicates dropped earlier gives an offset of
            // 23.
            val loadMorePageIndex = (feeds.value?.size ?: 0) + skippedDuplicates
            repository.loadMoreFeeds(loadMorePageIndex)
                .collect { loadMoreResponse ->
                    val logText = "loadmore recommand list sucess"
                    if (loadMoreResponse.baseResp.error.code != 0) {
                        val errorLog =
                            "loadMoreClassmateList fail errorCode:${loadMoreResponse.baseResp.error.code},logId:${loadMoreResponse.baseResp.logId}"
                        HLogger.tag(TAG).e { errorLog }
                        getUiState().value = UiState.LoadMoreFailed(loadMoreResponse.baseResp.error.code)
                    } else {
                        HLogger.tag(TAG).i(logText);
                        if (loadMoreResponse.skuFeed.isNotEmpty()) {
                            val feedList = feeds.value
                            // addAll changes the list held by LiveData, so feedList counts the new
                            // items before deduplication.
                            feedList?.addAll(RecommendFeedConverter.converter.convert(loadMoreResponse.skuFeed))

                            // Drop items whose sku is already in the list
                            val merged = feeds.value?.distinctBy { it.skuDetail.skuId }?.toMutableList()
                            // For example, 20 items plus 10 new ones with 2 repeated skus gives
                            // feedList 30 and merged 28, so the counter grows by 2.
                            skippedDuplicates += (feedList?.size ?: 0) - (merged?.size ?: 0)
                            getFeeds().value = merged
                            // Remembers this exact list instance, so the next load keeps the
                            // counter unless the list has been replaced elsewhere.
                            loadedFeeds = merged
                        }
                        // Success is posted even when the page is empty, and hasMore comes
                        // straight from the server.
                        getUiState().value = UiState.LoadMoreSuccess(loadMoreResponse.hasMore)
                    }
                }
        }
    }

    private var reportExposureJob: Job? = null
    fun reportExposure() {
        // The ids are read once here, and the request sends this snapshot.
        val exposureList = ExposureTracker.tracker.exposedIds()
        if (exposureList.isNullOrEmpty()) {
            HLogger.tag(TAG).d { "exposureList is empty return" }
            return
        }
        if (reportExposureJob?.isActive == true) {
            HLogger.tag(TAG).e { "reportExposureJob is already active" }
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            val errorLog = "reportExposure network unavailable"
            HLogger.tag(TAG).e { errorLog }
            return
        }

        reportExposureJob =
            viewModelScope.launch(Dispatchers.Main + ReportExposureExceptionHandler) {
                repository.reportExposure(exposureList).collect {
                    if (it.baseResp.error.code != 0) {
                        val errorLog =
                            "reportExposure fail errorCode:${it.baseResp.error.code},logId:${it.baseResp.logId}"
                        HLogger.tag(TAG).e { errorLog }
                    } else {
                        // The tracker is cleared only on code zero, so after an error response the
                        // ids remain for the next report.
                        ExposureTracker.tracker.clear()
                    }
                }
            }
    }

    fun resetState() {
        getUiState().value = UiState.Idle
    }


    /**
     * Holds the view model so that an exception thrown while loading or collecting ends as
     * LoadMoreError instead of staying at Loading.
     */
    private class LoadMoreExceptionHandler(private val model: RecommendFeedsViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorLog = "loadMoreClassmateList error:$exception"
            HLogger.tag(TAG).e { errorLog }
            model.getUiState().value = UiState.LoadMoreError(exception)
        }
    }

    /**
     * Only logs the error, because an exposure failure does not change uiState.
     */
    private object ReportExposureExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorLog = "reportExposure error:$exception"
            HLogger.tag(TAG).e { errorLog }
        }
    }

    companion object {
        private const val TAG = "RecommendFeeds_RecommendViewModel"
    }

}
