/*
 * Polls, on its own looper thread, whether the user has a reward to collect, and reports each
 * answer through TaskQueryStateListener. The app context's lifecycle drives it: ON_RESUME calls
 * start, which sets runState to 1 and schedules runnable on the handler, and ON_STOP calls pause,
 * which cancels it and resets the backoff. Each queryRewardState run first scans tasks cached in
 * the local database and asks the server only when none qualifies, then schedules the next run
 * with a delay derived from the last one. Run state, backoff counters and scheduling are guarded
 * by the instance monitor, which the lifecycle callbacks, the looper thread and the network
 * callback share.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.ScoreTaskRequester
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.TaskDataManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask
import com.bytedance.bdp.appbase.base.bdptask.ILifecycleObserver
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.netapi.apt.miniGame.service.CheckNotRecvRewardModel
import com.bytedance.platform.godzilla.thread.optimize.ImageEditContract
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.ClockUtil
import com.tt.miniapp.storage.MiniAppStorage
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class TaskPollingHelper(
    val bdpAppContext: BdpAppContext,
    val settings: JSONObject,
    private val taskQueryStateListener: TaskQueryStateListener,
) {
    /**
     * Set only in init, from need_polling == 1 and the login state; when false, checkValid fails
     * and nothing is scheduled or queried.
     */
    private var needPolling = true
    /**
     * These three delays are in seconds; they are multiplied by 1000L when posting, and init
     * overwrites them from settings.
     */
    private var minPollingInternal = 5
    private var maxPollingInternal = 300
    private var firstPollingDelay = 6

    private var userId = ""

    // 轮询状态，runState：1：轮询 2：pause
    @Volatile
    private var runState = 2
    /**
     * Stays true from construction or pause until the first query runs; while true,
     * getNextPollingInternal returns firstPollingDelay.
     */
    private var isPause = true
    @Volatile
    private var handler: Handler? = null
    /**
     * Seconds of the last scheduled delay, which is the base the next delay grows from.
     */
    private var lastPollingInternal = minPollingInternal
    private var lastQueryState = false
    /**
     * Counts consecutive results equal to lastQueryState and picks doubling (below 3) or squaring
     * (3 and up) in getNextPollingInternal.
     */
    private var timesStateNotChange = 0

    interface TaskQueryStateListener {
        fun onResult(state: Boolean)
    }

    companion object {
        private fun wrapThread(thread: Thread): Thread {
            return if (ImageEditContract.isEnabled()) {
                Thread(thread.threadGroup, thread, thread.name, ImageEditContract.stackSize)
            } else {
                thread
            }
        }
    }

    /**
     * start may run before this thread has created handler; its post is then skipped by handler?,
     * so the synchronized check here schedules the first poll once the looper exists.
     */
    private val thread = wrapThread(Thread(object : Runnable {
        override fun run() {
            Looper.prepare()
            handler = Handler(Looper.myLooper())
            synchronized(this@TaskPollingHelper) {
                if (runState == 1) {
                    sendNextPollingMsg()
                }
            }
            Looper.loop()
        }
    }))

    private val runnable = object : Runnable {
        override fun run() {
            // Returns before any query when polling is disabled.
            if (!checkValid()) {
                return
            }
            queryRewardState()
        }
    }

    init {
        // Polling is on only when need_polling is exactly 1; a missing key counts as 0.
        needPolling = settings.optInt("need_polling", 0) == 1
        minPollingInternal = settings.optInt("min_poll_internal", 5)
        maxPollingInternal = settings.optInt("max_poll_internal", 300)
        firstPollingDelay = settings.optInt("first_poll_internal", 30)

        val userInfo = bdpAppContext.getService(UserInfoManager::class.java)
        val userInfoModel = userInfo.hostClientUserInfo
        if (!userInfoModel.isLogin) {
            needPolling = false
        }
        userId = userInfoModel.userId
        // The encoded id is used only as the storage key for the task-list flag below.
        val md5UserId = ClockUtil.encode(userId)

        // When invalid, no thread, observer or fetch is set up, so start later returns early and
        // onDestroy finds a null handler.
        if (checkValid()) {
            thread.start()
            bdpAppContext.addLifeObserver(
                object : ILifecycleObserver {
                    override fun stateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            start()
                        } else if (event == Lifecycle.Event.ON_STOP) {
                            pause()
                        }
                    }
                }
            )
            tryGetTasksList(md5UserId)
        }
    }

    private fun tryGetTasksList(userIdMd5: String) {
        val key = MiniAppStorage.getValue(
            "microapp_task_polling",
            userIdMd5,
            "",
        )
        // Fetches the task list at most until a first response arrives for this user; after that
        // the stored "1" skips it.
        if (!TextUtils.equals(key, "1")) {
            AppBrandLogger.i("score_v2_TaskPollingHelper", "start")
            // 尝试拉取任务列表
            TaskDataManager.getAllShowTaskDataList(
                bdpAppContext,
                object : TaskDataManager.RequestTaskListener {
                    override fun onResult(
                        errCode: Int,
                        errMsg: String,
                        taskList: ArrayList<ScoreTask>,
                    ) {
                        AppBrandLogger.i("score_v2_TaskPollingHelper", "success")
                        // The flag is written whatever errCode is, so a failed response also stops
                        // later fetches.
                        MiniAppStorage.putValue(
                            "microapp_task_polling",
                            userIdMd5,
                            "1",
                        )
                    }
                },
            )
        }
    }

    /**
     * With min 5, max 300 and first delay 30: after start, 30; then results with an unchanged
     * state give 60, 120, then min(120*120, 300) = 300. The delay never shrinks below its last
     * value until pause sets isPause again.
     */
    private fun getNextPollingInternal(): Int {
        var internal: Int
        if (isPause) {
            internal = firstPollingDelay
        } else if (timesStateNotChange < 3) {
            internal = min(lastPollingInternal * 2, maxPollingInternal)
            internal = max(internal, minPollingInternal)
        } else {
            internal = min(lastPollingInternal * lastPollingInternal, maxPollingInternal)
            internal = max(internal, minPollingInternal)
        }
        return internal
    }

    @Synchronized
    fun sendNextPollingMsg() {
        // 请求前要先删除前一个消息
        handler?.removeCallbacks(runnable)
        // Stored before posting because the next call grows from this value.
        lastPollingInternal = getNextPollingInternal()
        AppBrandLogger.d("score_v2_TaskPollingHelper", "internal: $lastPollingInternal")
        handler?.postDelayed(runnable, lastPollingInternal * 1000L)
    }

    @Synchronized
    fun sendPollingMsg() {
        // Re-posts with the unchanged delay and does not recompute it or remove an earlier post.
        handler?.postDelayed(runnable, lastPollingInternal * 1000L)
    }

    fun checkValid(): Boolean {
        if (!needPolling) {
            AppBrandLogger.i("score_v2_TaskPollingHelper", "needPolling false")
            return false
        }
        return true
    }

    @Synchronized
    fun queryRewardState() {
        // 轮询状态的检查
        if (runState == 2) {
            // Pause may have happened after runnable was dequeued, so a paused helper does
            // nothing.
            return
        }

        // Once a true result has been seen since start, it is reported again without checking
        // tasks or the server, and the counter is left as is.
        if (lastQueryState && !isPause) {
            AppBrandLogger.d("score_v2_TaskPollingHelper", "state is always true ,never pause")
            // 检测到有任务就一直开着
            taskQueryStateListener.onResult(true)
            sendNextPollingMsg()
            return
        }
        isPause = false

        // 拉取本地化任务列表
        val tasks = TaskDataManager.getPlatformTaskFromDb(userId)
        // A qualifying local task answers true and returns before any network request.
        if (!tasks.isNullOrEmpty()) {
            // 有合适的任务就返回true
            val victimTime = System.currentTimeMillis() / 1000
            for (task in tasks) {
                when (task.scoreType) {
                    // Types 11 and 12 qualify when unexpired and still unfinished.
                    11, 12 -> {
                        if (victimTime < task.expireTime &&
                            task.status == "unfinished"
                        ) {
                            taskQueryStateListener.onResult(true)
                            if (lastQueryState) {
                                timesStateNotChange++
                            } else {
                                lastQueryState = true
                                timesStateNotChange = 1
                            }
                            AppBrandLogger.d(
                                "score_v2_TaskPollingHelper",
                                "state:true, task: ${task.scoreType} status: ${task.status}",
                            )
                            sendNextPollingMsg()
                            return
                        }
                    }
                    // Types 13 and 14 never qualify from the cache.
                    13, 14 -> {
                        continue
                    }
                    else -> {
                        // Every other type qualifies only when finished but not yet rewarded, and
                        // unexpired.
                        if (victimTime < task.expireTime &&
                            task.status == "finished_without_reward"
                        ) {
                            taskQueryStateListener.onResult(true)
                            if (lastQueryState) {
                                timesStateNotChange++
                            } else {
                                lastQueryState = true
                                timesStateNotChange = 1
                            }
                            AppBrandLogger.d(
                                "score_v2_TaskPollingHelper",
                                "state:true, task: ${task.scoreType} status: ${task.status}",
                            )
                            sendNextPollingMsg()
                            return
                        }
                    }
                }
            }
        }
        // 否则向服务端查询是否有未领取的奖励
        val scoreTaskRequester = ScoreTaskRequester(bdpAppContext)
        scoreTaskRequester.checkNotRecvReward(
            null,
            null,
            3L,
            object : RequestCallback<CheckNotRecvRewardModel> {
                override fun onResult(result: NetResult<CheckNotRecvRewardModel>) {
                    synchronized(this@TaskPollingHelper) {
                    // The response may arrive after pause, so it is dropped instead of
                    // rescheduling a paused helper.
                    if (runState == 2) {
                        return
                    }
                    // Only a response with data updates the state and backoff; a response without
                    // data keeps the previous delay and state.
                    if (result.data?.data != null) {
                        val hasnotrecvreward = result.data!!.data!!.hasnotrecvreward
                        taskQueryStateListener.onResult(hasnotrecvreward)
                        if (lastQueryState == hasnotrecvreward) {
                            timesStateNotChange++
                        } else {
                            lastQueryState = hasnotrecvreward
                            timesStateNotChange = 1
                        }
                        AppBrandLogger.d(
                            "score_v2_TaskPollingHelper",
                            "checkNotRecvReward:$hasnotrecvreward",
                        )
                        sendNextPollingMsg()
                    } else {
                        sendPollingMsg()
                        AppBrandLogger.d(
                            "score_v2_TaskPollingHelper",
                            "checkNotRecvReward: ${result.errInfo.msg}",
                        )
                    }
                    }
                }
            },
        )
    }

    @Synchronized
    fun start() {
        AppBrandLogger.d("score_v2_TaskPollingHelper", "start")
        if (!checkValid()) {
            return
        }
        // 防止重复调用
        if (runState == 1) {
            return
        }
        runState = 1
        // A fresh start always waits firstPollingDelay first, because isPause is still true from
        // construction or pause.
        sendNextPollingMsg()
    }

    @Synchronized
    fun pause() {
        AppBrandLogger.d("score_v2_TaskPollingHelper", "pause")
        // 防止重复调用
        if (runState == 2) {
            return
        }
        runState = 2
        // Resetting these makes the next start begin from the first delay with no remembered
        // state.
        isPause = true
        lastQueryState = false
        timesStateNotChange = 0
        handler?.removeCallbacks(runnable)
    }

    fun onDestroy() {
        // Ends the looper thread once queued messages due now are handled; delayed polls still
        // pending are dropped.
        handler?.looper?.quitSafely()
    }
}
