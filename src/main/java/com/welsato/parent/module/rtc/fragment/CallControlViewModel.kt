/*
 * Holds the state behind the in-call controls. It runs an 8-second countdown that reports through
 * a LiveData, records the call start time, and sends a resolution-update RPC whose outcome goes to
 * caller callbacks. It also drives a like loop: every 240 ms a tick picks a random emoji index,
 * posts it, and tallies it in emojiCounts. Once more than 1 s has passed since the last send,
 * sendEmoji takes that tally and sends it. The loop relaunches itself each tick, so stopping it
 * relies on cancelPollingAndPauseJobs and startEmojiPolling sharing the ViewModel lock.
 */
package com.welsato.parent.module.rtc.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsato.common.base.log.HLogger
import com.welsato.h.rpc.RtcRpcClient
import com.welsato.h.model_rtc.proto.Model_Rtc
import com.welsato.h.rtc.proto.PB_RTC
import com.welsato.parent.module.rtc.core.RtcManager
import com.welsato.parent.module.rtc.core.model.CallSession
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

class CallControlViewModel : ViewModel() {
    //通话开始时间
    private var callStartTime: Long = 0L

    //倒计时
    private var countDownJob: Job? = null
    /**
     * Read once when the ViewModel is created, so a later change to RtcManager.currentCall is not
     * seen by sendEmoji.
     */
    private val roomInfo: CallSession? = RtcManager.currentCall
    private val countDownFinished = MutableLiveData<Boolean>()
    fun countDownFinished(): MutableLiveData<Boolean> = countDownFinished
    /**
     * Passing CoroutineExceptionHandler.Key puts this element in the handler slot of the context,
     * so failures in the polling and pause coroutines are logged instead of crashing.
     */
    private val exceptionHandler =
        CallExceptionHandler(CoroutineExceptionHandler.Key)

    // 以下变量记录点赞相关参数
    private var emojiPollingJob: Job? = null // 死循环轮询emojiIndex
    private var pauseLikeJob: Job? = null // 延时将点赞计数归零的job
    val emojiIndexLiveData = MutableLiveData<Int>()
    val likeCountLiveData = MutableLiveData<Int>()
    private var lastEmojiTime: Long = 0 //最近一次上报表情的时间毫秒数
    private var lastPauseTime: Long = 0 //最近一次点赞结束的时间毫秒数
    /**
     * Maps emojiIndex + 1 to the ticks counted since the last send; for example, indices 0, 2, 0
     * give {1=2, 3=1}. Guarded by its own monitor because the IO polling thread and the Main send
     * coroutine both touch it.
     */
    private val emojiCounts = mutableMapOf<Int, Int>()

    fun getCallStartTime() = callStartTime

    // 标记Call实际开始时刻
    fun markCallStart() {
        // The same instant goes to the ViewModel and, if one exists, to the current call session.
        callStartTime = System.currentTimeMillis()
        RtcManager.currentCall?.callStartTime = callStartTime
    }

    private fun startCountDown() {
        // The old job is not cancelled here, so callers go through restartCountDown to avoid two
        // countdowns posting true.
        countDownJob = viewModelScope.launch {
            delay(8000L)
            countDownFinished.postValue(true)
        }
    }

    fun restartCountDown() {
        countDownJob?.cancel()
        startCountDown()
    }

    fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    fun updateRtcResolution(
        roomId: String,
        lampTopIndex: Int,
        successCallback: (() -> Unit)?,
        failCallBack: (() -> Unit)?
    ) {
        val req = PB_RTC.UpdateRtcResolutionReq()
        req.roomId = roomId
        req.lampTopIndex = lampTopIndex
        // Only lampTopIndex comes from the caller; the other two indices are always sent as -1.
        req.lampFrontIndex = -1
        req.parentIndex = -1
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                val result: PB_RTC.UpdateRtcResolutionResp = RtcRpcClient.updateRtcResolution(req)
                emit(result)
            }.flowOn(Dispatchers.IO).catch {
                HLogger.tag("NEW_RTC_CORE").e("updateRtcResolutionRxJava error occur")
                failCallBack?.invoke()
            }
                .collect {
                    if (it.baseResp.error.code == 0) {
                        successCallback?.invoke()
                    } else {
                        failCallBack?.invoke()
                    }
                }
        }
    }

    fun getEmojiIndexSource(): MutableLiveData<Int> = emojiIndexLiveData

    fun getLikeCountSource(): MutableLiveData<Int> = likeCountLiveData

    fun setLastEmojiTime(time: Long) {
        lastEmojiTime = time
    }

    fun getLastEmojiTime(): Long {
        return lastEmojiTime
    }

    fun getLastPauseTime(): Long {
        return lastPauseTime
    }

    fun touchTimestamps() {
        lastEmojiTime = System.currentTimeMillis()
        lastPauseTime = System.currentTimeMillis()
    }

    // 每0.24s由轮询emojiPolling向emojiCounts插入1次emojiId（表情资源）
    fun recordEmoji(emojiIndex: Int) {
        synchronized(emojiCounts) {
            // Keys are offset by one, so index 0 is stored under key 1.
            val count: Int? = emojiCounts.get(emojiIndex + 1)
            if (count == null) {
                emojiCounts.set(emojiIndex + 1, 1)
            } else {
                emojiCounts.set(emojiIndex + 1, count + 1)
            }
        }
    }

    // 每0.24s更新一次表情
    // 若符合上报频率约束，则上报表情点赞信息（若无则发送空列表）
    fun startEmojiPolling() {
        // Each launch runs one tick, starts the next job, then breaks and cancels itself, so
        // emojiPollingJob always refers to the newest tick.
        emojiPollingJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            while (true) {
                if (!isActive) return@launch
                delay(240L)
                //随机生成点赞索引
                val emojiIndex = (0..2).random()
                emojiIndexLiveData.postValue(emojiIndex)
                recordEmoji(emojiIndex)
                // Example: after a send at 0 ms, the ticks at 240, 480, 720 and 960 ms only
                // record, and the tick at about 1200 ms sends all five. touchTimestamps delays the
                // first send the same way.
                if (System.currentTimeMillis() - getLastEmojiTime() > 1000) {
                    // 距离上次发送表情大于1s，立刻发送
                    sendEmoji()
                    setLastEmojiTime(System.currentTimeMillis())
                }
                // The lock and the isActive check make a cancel from cancelPollingAndPauseJobs
                // land either before the relaunch, so no relaunch happens, or after it, when it
                // then cancels the new job.
                synchronized(this@CallControlViewModel) {
                    if (isActive) startEmojiPolling()
                }
                break
            }
            cancel()
        }
    }

    fun sendEmoji() {
        // An early return leaves the tally in place, so counts keep growing until a room id is
        // present.
        if (roomInfo?.roomId.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.Main) {
            // Counts are taken out of emojiCounts once, so every retry sends the same copy and the
            // next send only carries ticks recorded after this point.
            val sent = synchronized(emojiCounts) { emojiCounts.toMap().also { emojiCounts.clear() } }
            flow {
                val request: PB_RTC.SendRtcEmojiReq = PB_RTC.SendRtcEmojiReq()
                request.roomId = roomInfo?.roomId
                val emojiList: Model_Rtc.SendRtcEmojiList = Model_Rtc.SendRtcEmojiList()
                val mutableEmojiList = mutableListOf<Model_Rtc.SendRtcEmoji>()
                sent.forEach {
                    val emoji = Model_Rtc.SendRtcEmoji()
                    val rtcEmoji = Model_Rtc.RtcEmoji()
                    rtcEmoji.id = it.key
                    emoji.emoji = rtcEmoji
                    emoji.cnt = it.value
                    mutableEmojiList.add(emoji)
                }
                emojiList.emojiList = mutableEmojiList
                request.emojiList = emojiList
                val result: PB_RTC.SendRtcEmojiResp = RtcRpcClient.sendRtcEmoji(request)
                emit(result)
            }.flowOn(Dispatchers.IO)
                .retry(3) {
                    true
                }.catch {
                    HLogger.tag("CallControlViewModel").e("sendEmoji error")
                }.collect()
        }
    }

    fun startPauseLikeJob() {
        // After 380 ms the like count is reset to 0. An earlier pauseLikeJob is not cancelled, so
        // overlapping calls each post 0.
        pauseLikeJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            if (!isActive) return@launch
            delay(380)
            likeCountLiveData.postValue(0)
            cancel()
        }
    }

    fun cancelPollingAndPauseJobs() {
        // Uses the same lock as the relaunch in startEmojiPolling.
        synchronized(this) {
            emojiPollingJob?.cancel()
        }
        pauseLikeJob?.cancel()
    }

    class CallExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Logs only the message, so an exception with no message logs "null".
            HLogger.tag("CallControlViewModel").e(exception.message.toString())
        }
    }
}
