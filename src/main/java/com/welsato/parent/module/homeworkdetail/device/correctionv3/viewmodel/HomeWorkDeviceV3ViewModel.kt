/*
 * ViewModel for a homework result page that loads encouragement metadata and share-bonus status
 * from the repository on the main dispatcher. Encouragement outcomes go to resultLiveData as
 * success, failure or exception states, and share-bonus outcomes go to shareBonusFlow as a
 * boolean. Each load returns early with a log when the network is unavailable, and thrown errors
 * reach a per-call handler class that sets the same outputs a failed response would.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.utils.NetworkUtils
import com.welsato.h.study_stat.proto.PB_StudyStat
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import kotlin.comparisons.compareValues
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeWorkDeviceV3ViewModel(val respository: HomeWorkDeviceRepository) : ViewModel() {

    var encourageSubmitted = false

    var encourageEntities: MutableList<PB_StudyStat.EncourageEntity> = arrayListOf()

    var encourageRecord = PB_StudyStat.EncourageRecord()

    /**
     * Stays 10 until a successful metadata response replaces it with defaultEncouragePoint.
     */
    var encourageLimit = 10

    var chanceNum = 0

    private var encourageJob: Job? = null

    /**
     * Stays true until a successful metadata response copies todayNoEncourageYet into it.
     */
    var encouragePointEnabled = true

    private var shareBonusJob: Job? = null

    /**
     * Set by both nonzero response codes and thrown exceptions, and cleared only by a successful
     * response.
     */
    var hasError = false

    var lastTimestamp = 0L

    var elapsedTime = 0L

    var logData = HomeworkLogData("2", "1")

    // The result page's own state, kept here across its recreation.
    var homeworkSample = false
    var homeworkId = 0L
    var createUserId = 0L
    var singlePhotoPath = ""
    var videoStyle = 0
    var cardScene = ""

    var pageSource = ""

    var lampResult: LampHomeWorkResult? = null

    var pageOffset = 0

    var logId = ""

    val loadingState = MutableLiveData(false)

    val resultLiveData: MutableLiveData<HomeWorkDeviceState> = MutableLiveData()

    val shareBonusFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun featchShareBonus() {
        if (!NetworkUtils.isNetworkAvailable()) {
            HLogger.tag("module-homeworkcorre-device").e { "featchShareBonus network unavailable" }
            return
        }
        // The flow becomes true only for error code 0; any other code sets it to false.
        shareBonusJob = viewModelScope.launch(Dispatchers.Main + ShareBonusExceptionHandler(this)) {
            respository.fetchShareBonus().collect {
                val isSuccess = it.baseResp.error.code == 0
                shareBonusFlow.value = isSuccess
            }
        }
    }

    fun loadEncourageMetedata(homeworkid: Long) {
        if (!NetworkUtils.isNetworkAvailable()) {
            HLogger.tag("module-homeworkcorre-device").e { "loadEncourageMetedata network unavailable" }
            return
        }
        encourageJob = viewModelScope.launch(Dispatchers.Main + EncourageExceptionHandler(this)) {
            respository.loadEncourageMetadata(homeworkid).collect {
                // On a nonzero code, the encouragement fields keep their previous values and only
                // the failure state carries the code.
                if (it.baseResp.error.code != 0) {
                    HLogger.tag("module-homeworkcorre-device").e { "loadMoreClassmateList fail errorCode:${it.baseResp.error.code},logId:${it.baseResp.logId}" }
                    hasError = true
                    resultLiveData.value = HomeWorkDeviceState.FailureState(it.baseResp.error.code)
                } else {
                    hasError = false
                    // Sorts the response's list in place, ascending by encourageType, so types 3,
                    // 1, 2 become 1, 2, 3; lists of zero or one entries are left as they are.
                    if (it.encourageEntities.size > 1)
                        it.encourageEntities.sortWith { o1: PB_StudyStat.EncourageEntity, o2: PB_StudyStat.EncourageEntity ->
                            compareValues(o1.encourageType, o2.encourageType)
                        }

                    // The fields are copied before the success state is posted, so an observer
                    // that reads them on SuccessState sees the new values.
                    encourageEntities = it.encourageEntities
                    encourageLimit = it.defaultEncouragePoint
                    encouragePointEnabled = it.todayNoEncourageYet
                    encourageRecord = it.encourageRecord
                    chanceNum = it.chanceNum
                    resultLiveData.value = HomeWorkDeviceState.SuccessState(it)
                }
            }
        }
    }


    /**
     * Logs the error and sets shareBonusFlow to false, so collectors cannot tell a thrown error
     * from a failed response.
     */
    private class ShareBonusExceptionHandler(private val model: HomeWorkDeviceV3ViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HLogger.tag("module-homeworkcorre-device").e { "featchShareBonus error:$exception" }
            model.shareBonusFlow.value = false
        }
    }

    /**
     * Posts ExceptionState with the throwable, which separates thrown errors from FailureState,
     * the state that carries a server error code.
     */
    private class EncourageExceptionHandler(private val model: HomeWorkDeviceV3ViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HLogger.tag("module-homeworkcorre-device").e { "loadMoreClassmateList error:$exception" }
            model.hasError = true
            model.resultLiveData.value = HomeWorkDeviceState.ExceptionState(exception)
        }
    }
}
