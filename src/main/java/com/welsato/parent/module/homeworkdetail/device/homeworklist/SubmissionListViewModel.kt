/*
 * Holds the state behind a paged list of a child's submitted works, along with recommended sample
 * works, deletion and list meta info, and exposes it as LiveData and Flow. List pages come from
 * SubmissionRepository.loadData through loadOlderData and loadNewerData. These ask for 10 items
 * before or after a time cursor and record the hasMore flag for that direction. resetData replaces
 * the whole list response, while getMoreNewerData and getMoreOlderData return cold flows whose
 * pages the caller merges itself. Sample works, delete and meta calls each run as one tracked Job,
 * refuse to start while their previous Job is still active, and can be stopped together with
 * cancelJobs.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.h.comm_base.proto.PB_Base.BaseError
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.welsato.h.launcher.proto.PB_Launcher.ChildrenHomework
import com.welsato.h.launcher.proto.PB_Launcher.ChildrenOutputInfo
import com.welsato.h.launcher.proto.PB_Launcher.DelChildrenOutputResp
import com.welsato.h.launcher.proto.PB_Launcher.GetChildrenOutputListResp
import com.welsato.h.launcher.proto.PB_Launcher.GetChildrenOutputMetaResp
import com.welsato.h.launcher.proto.PB_Launcher.LauncherScanRule
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.HomeworkAdapterHelper

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private const val TAG = "HomeworkList_"

class SubmissionListViewModel : ViewModel() {

    /**
     * Kept only so that a second call can see an active Job and return early, and so that
     * cancelJobs can reach it; resetData and the paging flows are not tracked here.
     */
    private var fetchSampleWorksJob: Job? = null
    private var deleteWorksJob: Job? = null
    private var fetchMetaJob: Job? = null

    /**
     * StateFlows, so a collector gets the current flag at once and repeated equal values are not
     * re-delivered.
     */
    private val newerLoading = MutableStateFlow(false) // 是否正在加载更新的数据
    private val olderLoading = MutableStateFlow(false) // 是否正在加载早先的数据

    /**
     * Starts with no value (null) until the first older page arrives, unlike newerHasMore, which
     * starts false.
     */
    private val olderHasMore = MutableLiveData<Boolean>() //是否还有更多老的数据
    private val newerHasMore = MutableLiveData(false) //是否还有更多更新的数据

    private val olderHasMoreData: LiveData<Boolean> = olderHasMore
    private val newerHasMoreData: LiveData<Boolean> = newerHasMore

    private val repository = SubmissionRepository()

    private val outputListResp = MutableLiveData<GetChildrenOutputListResp>()
    private var outputListRespData: LiveData<GetChildrenOutputListResp> = outputListResp //child output列表
    /**
     * Built once from the original outputListRespData, so it keeps following outputListResp even
     * after onCleared swaps the exposed field; a response with a non-zero error code maps to an
     * empty list.
     */
    private val outputList: LiveData<MutableList<ChildrenOutputInfo>> = Transformations.map(outputListRespData) {
        if (it != null && it.baseResp.error.code == 0) {
            it.outputInfo
        } else {
            mutableListOf()
        }
    }
    private val sampleWorks = MutableLiveData<MutableList<ChildrenHomework>>()
    private var sampleWorksData: LiveData<MutableList<ChildrenHomework>> = sampleWorks //优秀作业
    private val deleteResult = MutableLiveData<DelChildrenOutputResp>()
    private var deleteResultData: LiveData<DelChildrenOutputResp> = deleteResult //删除作业结果
    private val metaResult = MutableLiveData<GetChildrenOutputMetaResp>()
    private var metaResultData: LiveData<GetChildrenOutputMetaResp> = metaResult //meta信息

    fun getNewerLoading(): Flow<Boolean> = newerLoading
    fun getOlderLoading(): Flow<Boolean> = olderLoading
    fun getOlderHasMore() = olderHasMoreData
    fun getNewerHasMore() = newerHasMoreData
    fun getOutputListResp() = outputListRespData
    fun getOutputList() = outputList
    fun getSampleWorks() = sampleWorksData
    fun getDeleteResult() = deleteResultData
    fun getMetaResult() = metaResultData

    /**
     * 选完tag时需要将最新数据刷新
     */
    fun resetData(timeCursor: Long, tagType: Int, fromSelecter: Boolean = false) {
        // This runs in viewModelScope, so clearing the view model cancels this load; cancelJobs does not.
        // The Main dispatcher keeps the LiveData writes on the main thread.
        viewModelScope.launch(Dispatchers.Main + FetchChildOutputListExceptionHandler()) {
            if (fromSelecter) {
                newerHasMore.value = true // 切换tag时，重置newerHasMore
            }
            // loadOlderData also sets olderHasMore before this assignment, so hasMore observers
            // fire before list observers.
            outputListResp.value = loadOlderData(timeCursor, tagType)
        }
    }

    /**
     * Used to stop asking for newer pages, for example after a full reset that did not come from
     * the tag selector.
     */
    fun resetNewerHasMore() {
        newerHasMore.value = false
    }

    /**
     * 请求时间游标之后的列表分页数据，timeCursor为时间游标
     */
    fun getMoreNewerData(timeCursor: Long, tagType: Int): Flow<List<ChildrenOutputInfo>> {
        // Cold flow: nothing is requested until it is collected, and each collection sends a new
        // request. loadNewerData writes LiveData with setValue, so collection must run on the main
        // thread.
        return flow {
            newerLoading.emit(true)

            try {
                val resp = loadNewerData(timeCursor, tagType)
                // A failed response still emits an empty list, but a thrown exception is only
                // logged and emits nothing; in both cases the finally block clears the loading
                // flag.
                if (resp != null && resp.baseResp.error.code == 0) {
                    emit(resp.outputInfo)
                } else {
                    emit(emptyList())
                }
            } catch (e: Exception) {
                HLogger.tag(TAG).e(e)
            } finally {
                newerLoading.emit(false)
            }
        }
    }

    /**
     * 请求时间游标之前的列表分页数据，timeCursor为时间游标
     */
    fun getMoreOlderData(timeCursor: Long, tagType: Int): Flow<List<ChildrenOutputInfo>> {
        // Same contract as getMoreNewerData, but it pages backwards from the cursor and drives
        // olderLoading and olderHasMore.
        return flow {
            olderLoading.emit(true)

            try {
                val resp = loadOlderData(timeCursor, tagType)
                if (resp != null && resp.baseResp.error.code == 0) {
                    emit(resp.outputInfo)
                } else {
                    emit(emptyList())
                }
            } catch (e: Exception) {
                HLogger.tag(TAG).e(e)
            } finally {
                olderLoading.emit(false)
            }
        }
    }

    /**
     * 获取推荐作业
     */
    fun fetchSampleWorks() {
        // A call made while a fetch is running is dropped rather than queued, so its caller gets
        // no new value.
        if (fetchSampleWorksJob != null && fetchSampleWorksJob!!.isActive) {
            HLogger.tag(TAG).e { "fetchSampleWorkJob is already active" }
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            HLogger.tag(TAG).e { "fetchSampleWorkJob network unavailable" }
            return
        }
        fetchSampleWorksJob = viewModelScope.launch(Dispatchers.Main + FetchSampleWorksExceptionHandler()) {
            repository.fetchSampleWorks().collect {
                if (it.baseResp.error.code != 0) {
                    HLogger.tag(TAG).e { "fetchSampleWorkJob fail errorCode:${it.baseResp.error.code},logId:${it.baseResp.logId}" }
                } else {
                    // Only successful responses reach sampleWorks; a failure leaves the previous
                    // list in place.
                    sampleWorks.value = it.homework
                }
            }
        }
    }

    /**
     * 删除作业
     */
    fun deleteChildWorks(deleteWorks: MutableList<ChildrenOutputInfo>) {
        // Each of the three rejections below posts a synthetic response with error code -10, so
        // observers always receive a result but cannot tell which check failed. Unlike
        // fetchSampleWorks, the network check runs before the active-job check.
        if (!NetworkUtils.isNetworkAvailable()) {
            HLogger.tag(TAG).e { "deleteChildWorks network unavailable" }
            deleteResult.value = DelChildrenOutputResp()
                .apply {
                    baseResp = BaseResp().apply { error = BaseError().apply { code = -10 } }
                }
            return
        }
        if (deleteWorksJob != null && deleteWorksJob!!.isActive) {
            HLogger.tag(TAG).e { "deleteChildWorks is already active" }
            deleteResult.value = DelChildrenOutputResp()
                .apply {
                    baseResp = BaseResp().apply { error = BaseError().apply { code = -10 } }
                }
            return
        }
        if (deleteWorks.isEmpty()) {
            deleteResult.value = DelChildrenOutputResp()
                .apply {
                    baseResp = BaseResp().apply { error = BaseError().apply { code = -10 } }
                }
            HLogger.tag(TAG).e { "deleteChildWorks is empty" }
            return
        }
        deleteWorksJob = viewModelScope.launch(Dispatchers.Main + DeleteChildWorksExceptionHandler()) {
            repository.deleteChildWorks(deleteWorks).collect {
                if (it.baseResp.error.code != 0) {
                    HLogger.tag(TAG).e { "deleteChildWorks fail errorCode:${it.baseResp.error.code},logId:${it.baseResp.logId}" }
                }
                // Unlike the fetch methods, failed responses are posted too, so observers must
                // check the error code themselves.
                deleteResult.value = it
            }
        }
    }

    /**
     * 获取作业列表的meta信息
     */
    fun fetchMetaInfo() {
        if (!NetworkUtils.isNetworkAvailable()) {
            HLogger.tag(TAG).e { "fetchMetaInfo network unavailable" }
            return
        }
        if (fetchMetaJob != null && fetchMetaJob!!.isActive) {
            HLogger.tag(TAG).e { "fetchMetaInfo is already active" }
            return
        }
        fetchMetaJob = viewModelScope.launch(Dispatchers.Main + FetchMetaInfoExceptionHandler()) {
            // A failed response leaves metaResult unchanged, so observers see nothing for that
            // attempt.
            repository.fetchMetaData().collect {
                if (it.baseResp.error.code != 0) {
                    HLogger.tag(TAG).e { "fetchMetaInfo fail errorCode:${it.baseResp.error.code},logId:${it.baseResp.logId}" }
                } else {
                    metaResult.value = it
                }
            }
        }
    }

    /**
     * Only the three tracked Jobs are cancelled; a resetData load or a collected paging flow keeps
     * running until its own scope ends.
     */
    fun cancelJobs() {
        fetchSampleWorksJob?.cancel()
        deleteWorksJob?.cancel()
        fetchMetaJob?.cancel()
    }

    /**
     * Requests up to 10 items newer than timeCursor; newerHasMore is taken from the response
     * whether or not its error code is 0.
     */
    private suspend fun loadNewerData(timeCursor: Long, tagType: Int): GetChildrenOutputListResp {
        val scanRule = LauncherScanRule().apply {
            this.wantDataNewerThanTimeCursor = true
            this.timeCursor = timeCursor
            this.limit = 10
        }
        return repository.loadData(scanRule, tagType).apply {
            val hasMore = this.hasMore
            newerHasMore.value = hasMore
        }
    }

    private suspend fun loadOlderData(timeCursor: Long, tagType: Int): GetChildrenOutputListResp {
        val scanRule = LauncherScanRule().apply {
            this.wantDataNewerThanTimeCursor = false
            this.timeCursor = timeCursor
            this.limit = 10
        }
        return repository.loadData(scanRule, tagType).apply {
            // Logs the olderHasMore value from before this response, which is overwritten on the
            // next lines.
            HLogger.tag("footer").d("net canAutoLoadMore=${olderHasMore.value}")
            val hasMore = this.hasMore
            olderHasMore.value = hasMore
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelJobs()
        HLogger.tag("tab_life").d("viewmodel-onCleared")
        // 替换对外暴露的LiveData
        outputListRespData = MutableLiveData()
        sampleWorksData = MutableLiveData()
        deleteResultData = MutableLiveData()
        metaResultData = MutableLiveData()
        HomeworkAdapterHelper.videoStatusMap()
    }

    /**
     * An inner class so it can reach outputListResp. It sets the value last exposed by
     * getOutputListResp back onto outputListResp. Before onCleared that is the same response, so
     * observers get the previous list again instead of waiting on a failed reset.
     */
    inner class FetchChildOutputListExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HLogger.tag(TAG).e { "fetchChildOutputList error:$exception" }
            outputListResp.value = getOutputListResp().value
        }
    }

    /**
     * These handlers only log; state from an earlier successful call stays as it was.
     */
    class FetchSampleWorksExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HLogger.tag(TAG).e { "fetchSampleWorkJob error:$exception" }
        }
    }

    class DeleteChildWorksExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HLogger.tag(TAG).e { "deleteChildWorks error:$exception" }
        }
    }

    class FetchMetaInfoExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HLogger.tag(TAG).e { "fetchMetaInfo error:$exception" }
        }
    }

}
