/*
 * Helpers for the score task list: they build typed ScoreTask objects from server fields, filter
 * and reorder a task list for display, show short error toasts, request a mini app pre-download
 * and find a task result by rule code. geneTask picks a task subclass from scoreType, and
 * sortShowTaskList later filters and orders the resulting tasks. The helpers keep no shared state,
 * so they can be called in any order.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.AddShortCutTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.DailySignInTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.DisposableTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.GameDemoTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.PlayGameDurationTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.RepetitiveTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardsInfo
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishTaskModel
import com.welsato.android.h.parent.R
import com.tt.miniapp.process.bdpipc.listener.IpcListener
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.ipc.AnalyticsLogger
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.JvmStatic

object ScoreTaskUtils {

    /**
     * Reorders the given list in place and drops some tasks along the way. Within each group, the
     * tasks keep their input order.
     */
    fun sortShowTaskList(taskList: ArrayList<ScoreTask>) {
        val successTaskList = ArrayList<ScoreTask>()
        val rewardsTaskList = ArrayList<ScoreTask>()
        val unFinishedTaskList = ArrayList<ScoreTask>()
        val topShowTaskList = ArrayList<ScoreTask>()

        // The validity and finished-one-time check comes before the top check, so a finished
        // one-time task is dropped even when it would be shown on top.
        taskList.forEach {
            // 数据无效或者一次性任务已完成，跳过
            if (!it.checkTaskValid() || (it.scoreType == 1 && it.status == "finished")) {
                return@forEach
            }

            // 需要置顶的任务
            if (it.isShowInTop()) {
                topShowTaskList.add(it)
                return@forEach
            }

            // Any status other than these three falls into the empty else branch, so the task is
            // not added back to the list.
            when (it.status) {
                "finished" -> {
                    successTaskList.add(it)
                }
                "finished_without_reward" -> {
                    rewardsTaskList.add(it)
                }
                "unfinished" -> {
                    unFinishedTaskList.add(it)
                }
                else -> {
                }
            }
        }
        // Final order is top, then finished_without_reward, then unfinished, then finished.
        // Example: [A finished repetitive, B unfinished, C finished_without_reward] becomes [C, B,
        // A].
        taskList.clear()
        taskList.addAll(topShowTaskList)
        taskList.addAll(rewardsTaskList)
        taskList.addAll(unFinishedTaskList)
        taskList.addAll(successTaskList)
    }

    fun showFailToast() {
        // The Toast is created and shown inside a main-thread post, so this can be called from any
        // thread.
        BdpPool.postMain {
            val toast = Toast.makeText(BdpBaseApp.getApplication() as Context,
                R.string.microapp_g_score_request_error, Toast.LENGTH_SHORT)
            toast.show()
            // Cancelling after 1000 ms cuts the LENGTH_SHORT toast short, so it shows for about
            // one second.
            BdpPool.postMain(1000) { toast.cancel() }
        }
    }

    fun showFailRewardToast() {
        BdpPool.postMain {
            val toast = Toast.makeText(BdpBaseApp.getApplication() as Context,
                R.string.microapp_g_score_reward_error, Toast.LENGTH_SHORT)
            toast.show()
            BdpPool.postMain(1000) { toast.cancel() }
        }
    }

    /**
     * scoreType only chooses the subclass and is not passed to its constructor, so the class
     * itself carries the type.
     */
    @JvmStatic
    fun geneTask(taskCode: String, taskDesc: String, taskType: Int, scoreType: Int, refreshCycle: String, groupCode: String,
                 groupType: String, curActionDesc: String, status: String, expireTime: Long, actionDescMap: JSONObject,
                 rewardsInfo: TaskRewardsInfo, transId: String, extra: String?,
                 lastTime: Long): ScoreTask {
        // An unknown scoreType returns the shared ScoreTaskConstant.InvalidTask instead of null,
        // so callers always get a ScoreTask.
        return when (scoreType) {
            1 -> DisposableTask(taskCode, taskDesc, taskType, refreshCycle,
                groupCode, groupType, curActionDesc, status, expireTime, actionDescMap, rewardsInfo, transId,
                extra, lastTime)
            2 -> RepetitiveTask(taskCode, taskDesc, taskType, refreshCycle,
                groupCode, groupType, curActionDesc, status, expireTime, actionDescMap, rewardsInfo, transId,
                extra, lastTime)
            11 -> DailySignInTask(taskCode, taskDesc, taskType, refreshCycle,
                groupCode, groupType, curActionDesc, status, expireTime, actionDescMap, rewardsInfo, transId,
                extra, lastTime)
            12 -> AddShortCutTask(taskCode, taskDesc, taskType, refreshCycle,
                groupCode, groupType, curActionDesc, status, expireTime, actionDescMap, rewardsInfo, transId,
                extra, lastTime)
            13 -> PlayGameDurationTask(taskCode, taskDesc, taskType, refreshCycle,
                groupCode, groupType, curActionDesc, status, expireTime, actionDescMap, rewardsInfo, transId,
                extra, lastTime)
            14 -> GameDemoTask(taskCode, taskDesc, taskType, refreshCycle,
                groupCode, groupType, curActionDesc, status, expireTime, actionDescMap, rewardsInfo, transId,
                extra, lastTime)
            else -> ScoreTaskConstant.InvalidTask
        }
    }

    /**
     * Null or empty lists send nothing. Each app id becomes an entry with appType 1 and priority 2
     * under "appList".
     */
    private fun preDownloadMicroAppList(appIdList: List<String>?) {
        if (appIdList != null && appIdList.isNotEmpty()) {
            val jsonBuilder = JsonBuilder()
            val jsonArray = JSONArray()
            appIdList.forEach {
                jsonArray.put(JsonBuilder()
                    .put("appId", it)
                    .put("appType", 1)
                    .put("priority", 2).build())
            }
            jsonBuilder.put("appList", jsonArray)
            val params = jsonBuilder.build().toString()
            // The response is only logged: the preload_app_result flag and
            // preload_app_failed_message, which defaults to an empty string. A null result is
            // ignored.
            val bundleListener = object : IpcListener<Bundle> {
                override fun onResponse(result: Bundle?) {
                    if (result != null) {
                        AppBrandLogger.d("ScoreTaskUtils", "preDownloadGame", "result:",
                            result.getBoolean("preload_app_result"), result.getString("preload_app_failed_message", ""))
                    }
                }

                // Connect errors are silently ignored, so a caller cannot tell whether the request
                // was delivered.
                override fun onConnectError() {
                }
            }
            AnalyticsLogger.send(params, bundleListener)
        }
    }

    fun preDownloadMicroApp(appId: String?) {
        // TextUtils.isEmpty is true for null as well as "", so the !! below does not throw.
        if (TextUtils.isEmpty(appId)) {
            return
        }
        val list = listOf(appId!!)
        preDownloadMicroAppList(list)
    }

    /**
     * Returns the first result whose rulecode equals ruleCode, or null if none does.
     * TextUtils.equals treats two nulls as equal, so a null ruleCode matches a result with a null
     * rulecode.
     */
    fun findTaskFromResult(taskList: List<AccomplishTaskModel.DataModel.ResultsModel>,
                           ruleCode: String): AccomplishTaskModel.DataModel.ResultsModel? {
        taskList.forEach {
            if (TextUtils.equals(it.rulecode, ruleCode)) {
                return it
            }
        }
        return null
    }
}
