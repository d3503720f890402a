/*
 * Implements a score task whose click installs a home-screen shortcut and, once that install
 * succeeds, asks the server to mark the task accomplished and grant its reward. The click handler
 * dismisses the dialog, reports the click and starts the install. The success callback moves to
 * the IO pool, shows a loading dialog and sends the accomplish request. The request callback hides
 * the loading dialog, works out the reward amount and posts the UI and state updates to the main
 * thread. Those updates change the shared `status` and `curActionDesc` fields, refresh the adapter
 * row and persist the task.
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
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.shortcut.ShortcutEventReporter
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishTaskModel
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

class AddShortCutTask(
    taskCode: String,
    taskDesc: String,
    taskType: Int,
    refreshCycle: String,
    groupCode: String,
    groupType: String,
    curActionDesc: String,
    status: String,
    expireTime: Long,
    actionDescList: JSONObject,
    rewardsInfo: TaskRewardsInfo,
    transId: String,
    extra: String?,
    lastTime: Long
) : ScoreTask(
    taskCode,
    taskDesc,
    taskType,
    12,
    refreshCycle,
    groupCode,
    groupType,
    curActionDesc,
    status,
    expireTime,
    actionDescList,
    rewardsInfo,
    transId,
    extra,
    lastTime
) {

    /**
     * The action button background is the positive color whatever the `state` argument is.
     */
    override fun geneActionBackgroundColor(state: String)
        = ScoreTaskConstant.POSITIVE_COLOR

    companion object {

    }

    /**
     * Overrides the base list with the three status strings this task accepts as valid.
     */
    override var mValidStatus: List<String> = listOf("unfinished", "finished_without_reward", "finished")

    override fun onclick(bdpAppContext: BdpAppContext,
                         dialogFragment: ScoreTaskDialogFragment,
                         dialogAdapter: ScoreTaskDialogAdapter): Boolean {
        // The dialog is dismissed before the install starts. The fragment and adapter are still
        // used later in the callbacks to add gold and refresh the row.
        dialogFragment.dismiss()
        ShortcutEventReporter.reportClick(bdpAppContext, "user")
        var shortcutService = bdpAppContext.getService(ShortcutService::class.java);
        var shortcutEntity = shortcutService.getShortcutEntityFromContext()
        val request = ShortcutRequest(2, shortcutEntity)
        shortcutService.installShortcut(request, object : ShortcutResultCallback {
            override fun onSuccess(shortcutInfo: ShortcutResultCallback.ShortcutInfo?) {
                BdpPool.execute(BdpTask.TaskType.IO) {
                    // `status` is read when the install succeeds, not at click time. A task
                    // already marked finished returns here with no loading dialog and no request.
                    if (status == "finished") {
                        return@execute
                    }
                    bdpAppContext.getService(ScoreTaskHelper::class.java).showLoadingDialog()

                    // With group "g1" and task "t1" this gives "g1:t1". That string is both the
                    // requested rule and the key used to pick the matching entry from the results.
                    val ruleCode = "$groupCode:$taskCode"

                    ScoreTaskRequester(bdpAppContext).requestAccomplishTask(listOf(ruleCode), transId, object :RequestCallback<AccomplishTaskModel> {
                        override fun onResult(netResult: NetResult<AccomplishTaskModel>) {
                            bdpAppContext.getService(ScoreTaskHelper::class.java).hideLoadingDialog()
                            val accomplishTaskModel = netResult.data
                            // A null model, null data or an empty results list goes to the else
                            // branch, which shows the generic fail toast and logs the network
                            // error message.
                            if (accomplishTaskModel?.data != null && !accomplishTaskModel?.data!!.results.isEmpty()) {
                                val results = accomplishTaskModel.data?.results
                                val rwResult = ScoreTaskUtils.findTaskFromResult(results!!, ruleCode)
                                // Only a matching result with a `taskstatus` of 0 counts as
                                // success. Anything else shows the reward-fail toast and logs the
                                // server's status message.
                                if (rwResult?.taskresp != null && rwResult.taskresp!!.taskstatus == 0L) {
                                    // Uses the first reward amount from the server. If that list
                                    // is null or empty, it falls back to the first local reward
                                    // entity. For example, server rewards of [] and a local amount
                                    // of 50 give 50.
                                    val amount = if (!rwResult.taskresp?.rewards.isNullOrEmpty()) rwResult.taskresp!!.rewards[0].amount else (rewardsInfo.rewardEntities[0] as TaskRewardEntity).amount
                                    // The grant dialog, gold count, status change, row refresh and
                                    // database save are posted to the main thread. The finish
                                    // event below is sent right away, without waiting for them.
                                    BdpPool.postMain {
                                        ScoreGoldGrantUtil.showGoldGrantDialog(bdpAppContext, bdpAppContext.currentActivity, amount);
                                        dialogFragment.addGoldNum(amount)
                                        status = "finished"
                                        // Looks up the description stored under the new status
                                        // key. A missing key or a non-string value gives an empty
                                        // string.
                                        curActionDesc = actionDescList.opt(status) as? String ?: ""
                                        // A position of -1 means the adapter no longer holds this
                                        // task, so no row refresh is issued.
                                        val position = dialogAdapter.getPosition(this@AddShortCutTask);
                                        if (position != -1) {
                                            dialogAdapter.notifyItemChanged(position)
                                        }
                                        // save task
                                        TaskDataManager.saveTaskToDb(bdpAppContext, this@AddShortCutTask)
                                    }
                                    ScoreTaskEvent.mpTaskTabTaskFinish(bdpAppContext, taskCode, groupCode)
                                } else {
                                    ScoreTaskUtils.showFailRewardToast()
                                    AppBrandLogger.e("score_v2_AddShortCutTask", "requestAccomplishTask " + rwResult?.taskresp?.taskstatusmsg)
                                }
                            } else {
                                ScoreTaskUtils.showFailToast()
                                AppBrandLogger.e("score_v2_AddShortCutTask", "requestAccomplishTask " + netResult.errInfo.msg)
                            }
                        }
                    })
                }
            }

            override fun onFail(error: ShortcutResultCallback.ShortcutError) {}
        })
        // Returns the base class result at once, while the install and the reward request continue
        // asynchronously.
        return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)

    }

    /**
     * This task is always flagged to show at the top.
     */
    override fun isShowInTop() = true
}
