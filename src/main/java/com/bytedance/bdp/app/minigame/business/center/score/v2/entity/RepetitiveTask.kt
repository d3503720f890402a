/*
 * Defines a repeatable score task, with scoreType fixed at 2, whose click handler claims a reward
 * that has been earned but not yet collected. A click while status is finished_without_reward
 * shows a loading dialog and sends the accomplish-not-received-reward request. The callback hides
 * the dialog and then either shows a failure toast, or on the main thread shows the gold grant
 * dialog, adds the gold to the fragment, sets status to finished, refreshes and reorders the
 * adapter row, and saves the task. The isProcess flag, shared by the click and the callback, stops
 * a second click from sending another request while one is pending. Each click path ends in the
 * base class handler.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskConstant
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskEvent
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskHelper
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskUtils
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.ScoreTaskRequester
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.TaskDataManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreGoldGrantUtil
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogAdapter
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogFragment
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishNotRecvRewardModel
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

/** 可重复执行任务实体 */
class RepetitiveTask(taskCode: String, taskDesc: String, taskType: Int, refreshCycle: String,
    groupCode: String, groupType: String, curActionDesc: String, status: String, expireTime: Long,
    actionDescMap: JSONObject, rewardsInfo: TaskRewardsInfo, transId: String, extra: String?,
    lastTime: Long) : ScoreTask(taskCode, taskDesc, taskType, 2, refreshCycle,
    groupCode, groupType, curActionDesc, status, expireTime, actionDescMap, rewardsInfo, transId, extra,
    lastTime) {
    // 可重复执行任务 有效状态
    override var mValidStatus: List<String> = listOf("unfinished",
        "finished_without_reward", "finished")

    /**
     * Picks the colour from the task's own current status: "unfinished" and any status not listed
     * get NEGATIVE_COLOR, and only "finished_without_reward" gets POSITIVE_COLOR to mark a reward
     * waiting to be claimed.
     */
    override fun geneActionBackgroundColor(state: String): Int {
        return when (this.status) {
            "unfinished" -> ScoreTaskConstant.NEGATIVE_COLOR
            "finished_without_reward" -> ScoreTaskConstant.POSITIVE_COLOR
            else -> ScoreTaskConstant.NEGATIVE_COLOR
        }
    }

    // 是否正在处理任务事件
    @JvmField
    var isProcess = false

    /**
     * Both branches end by returning the base handler's result, so the click is still logged even
     * when a reward request starts.
     */
    override fun onclick(
        bdpAppContext: BdpAppContext,
        dialogFragment: ScoreTaskDialogFragment,
        dialogAdapter: ScoreTaskDialogAdapter,
    ): Boolean {
        // 当前任务状态为已完成，但未领取奖励，此时点击逻辑是发起领取请求
        if (status == "finished_without_reward") {
            // 避免重复点击
            if (isProcess) {
                // A click during a pending request sends nothing new and only reaches the base
                // handler.
                return super.onclick(bdpAppContext, dialogFragment, dialogAdapter);
            }

            isProcess = true
            // The loading dialog shown here is hidden first thing in the callback, whatever the
            // reply.
            bdpAppContext.getService(ScoreTaskHelper::class.java).showLoadingDialog()
            val taskRequester = ScoreTaskRequester(bdpAppContext)

            taskRequester.requestAccomplishNotRecvReward(groupCode, taskCode, transId, object:
                RequestCallback<AccomplishNotRecvRewardModel> {
                override fun onResult(apiResult: NetResult<AccomplishNotRecvRewardModel>) {
                    bdpAppContext.getService(ScoreTaskHelper::class.java).hideLoadingDialog()

                    // A null data object at either level, or an empty list, counts as a failed
                    // claim.
                    val rewards = apiResult.data?.data?.rewards
                    if (rewards.isNullOrEmpty()) {
                        ScoreTaskUtils.showFailToast()
                        // Resets the guard on failure so that the user can tap again to retry.
                        isProcess = false
                        AppBrandLogger.e("score_v2_RepetitiveTask", "requestAccomplishTask " + apiResult.errInfo.msg)
                        return
                    }

                    // Only the first reward's amount is granted and shown, even when the list
                    // holds more.
                    val returnAmount = rewards[0].amount
                    BdpPool.postMain {
                        ScoreGoldGrantUtil.showGoldGrantDialog(bdpAppContext, bdpAppContext.currentActivity,
                            returnAmount)
                        dialogFragment.addGoldNum(returnAmount)
                        status = "finished"
                        // Takes the button text from actionDescList under the new status key, or
                        // uses an empty string when that key is missing or not a String.
                        curActionDesc = actionDescList.opt(status) as? String ?: ""
                        val position = dialogAdapter.getPosition(this@RepetitiveTask)
                        // A position of -1 means the task is not in the adapter, so there is no
                        // row to refresh or move.
                        if (position != -1) {
                            // Queues the row refresh and move as a separate main-thread task,
                            // behind this one.
                            BdpPool.postMain {
                                dialogAdapter.notifyItemChanged(position)
                                if (status == "finished") {
                                    dialogAdapter.moveToLast(this@RepetitiveTask)
                                }
                            }
                        }
                        // Saves the new finished status so that it persists beyond this dialog.
                        TaskDataManager.saveTaskToDb(bdpAppContext, this@RepetitiveTask)
                    }
                    // Releases the duplicate-click guard after a successful reply, as the
                    // empty-reward branch does after a failed one.
                    isProcess = false

                    // The finish event is sent only for replies that carry rewards.
                    ScoreTaskEvent.mpTaskTabTaskFinish(bdpAppContext, taskCode, groupCode)
                }
            })
        }
        return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)
    }

    companion object
}
