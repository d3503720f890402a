/*
 * Implements a daily sign-in score task. Tapping it while it is not finished sends an accomplish
 * request for the rule "groupCode:taskCode". On success it credits gold, marks the task finished,
 * moves its row to the end of the dialog list and saves it. The isProcess flag is shared between
 * onclick and the request callback so only one request is in flight at a time, and every tap still
 * ends in the base class onclick.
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
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishTaskModel
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

/**
 * Forwards all constructor arguments unchanged to ScoreTask and adds the fixed value 11 as the
 * fourth argument.
 */
class DailySignInTask(
    taskCode: String, taskDesc: String, taskType: Int, refreshCycle: String,
    groupCode: String, groupType: String, curActionDesc: String, status: String, expireTime: Long,
    actionDescMap: JSONObject, rewardsInfo: TaskRewardsInfo, transId: String, extra: String?,
    lastTime: Long
) : ScoreTask(
    taskCode,
    taskDesc,
    taskType,
    11,
    refreshCycle,
    groupCode,
    groupType,
    curActionDesc,
    status,
    expireTime,
    actionDescMap,
    rewardsInfo,
    transId,
    extra,
    lastTime
) {
    companion object {
        private const val TAG = "score_v2_DailySignInTask"
    }

    /**
     * Limits this task to the two statuses that onclick and the color and top-position logic
     * switch between.
     */
    override var mValidStatus = listOf("unfinished", "finished")

    // Guards against sending a second accomplish request while one is pending
    @JvmField
    var isProcess = false

    override fun onclick(
        bdpAppContext: BdpAppContext,
        dialogFragment: ScoreTaskDialogFragment,
        dialogAdapter: ScoreTaskDialogAdapter
    ): Boolean {
        // A finished task sends no request and goes straight to the base handler.
        if (status != "finished") {
            if (isProcess) {
                // While a request is pending, a repeated tap skips the request and only runs the
                // base handler.
                return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)
            }
            isProcess = true
            bdpAppContext.getService(
                ScoreTaskHelper::class.java
            ).showLoadingDialog()
            // For example, group "g1" and task "t1" give "g1:t1". The same string is used both for
            // the request and for finding this task in the results.
            val ruleCode = "$groupCode:$taskCode"
            val requester = ScoreTaskRequester(bdpAppContext)
            requester.requestAccomplishTask(
                listOf(ruleCode),
                transId,
                object : RequestCallback<AccomplishTaskModel> {
                    override fun onResult(result: NetResult<AccomplishTaskModel>) {
                        bdpAppContext.getService(
                            ScoreTaskHelper::class.java
                        ).hideLoadingDialog()
                        // A missing body or an empty results list falls through to the generic
                        // failure branch below.
                        result.data?.data?.takeIf { it.results.isNotEmpty() }?.let { data ->
                            val findTaskFromResult =
                                ScoreTaskUtils.findTaskFromResult(data.results, ruleCode)
                            findTaskFromResult?.taskresp?.let { taskresp ->
                                if (taskresp.taskstatus == 0L) {
                                    // Uses the first reward amount the server returned. If that
                                    // list is null or empty, it falls back to the first locally
                                    // known reward entity.
                                    val amount = taskresp.rewards?.takeIf { it.isNotEmpty() }?.let {
                                        val amount = taskresp.rewards!![0].amount
                                        amount
                                    } ?: rewardsInfo.rewardEntities[0].amount
                                    // Runs the dialog, adapter, status and database changes on the
                                    // main thread. isProcess is cleared below in the callback
                                    // itself, so it can be reset before this block runs.
                                    BdpPool.postMain {
                                        ScoreGoldGrantUtil.showGoldGrantDialog(
                                            bdpAppContext, bdpAppContext.currentActivity, amount
                                        )
                                        dialogFragment.addGoldNum(amount)
                                        status = "finished"
                                        // Picks the action text that matches the new status. A
                                        // missing or non-string entry becomes an empty string.
                                        curActionDesc = actionDescList.opt(status) as? String ?: ""
                                        // A position of -1 means the adapter does not hold this
                                        // task. The row refresh is skipped, but the task is still
                                        // saved.
                                        val curPosition = dialogAdapter.getPosition(this@DailySignInTask)
                                        if (curPosition != -1) {
                                            dialogAdapter.notifyItemChanged(curPosition)
                                            dialogAdapter.moveToLast(this@DailySignInTask)
                                        }
                                        // Saves after the status change so the stored copy is
                                        // already finished.
                                        TaskDataManager.saveTaskToDb(bdpAppContext, this@DailySignInTask)
                                    }
                                    ScoreTaskEvent.mpTaskTabTaskFinish(
                                        bdpAppContext, taskCode, groupCode
                                    )
                                    isProcess = false
                                } else {
                                    // The server answered for this rule but reported a non-zero
                                    // status, so the reward-specific failure toast is shown.
                                    ScoreTaskUtils.showFailRewardToast()
                                    isProcess = false
                                    AppBrandLogger.e(
                                        TAG, "requestAccomplishTask fail: ${findTaskFromResult?.taskresp?.taskstatusmsg}"
                                    )
                                }
                            } ?: run {
                                // Reached when no result matches the rule code or the match has no
                                // taskresp.
                                ScoreTaskUtils.showFailRewardToast()
                                isProcess = false
                                AppBrandLogger.e(
                                    TAG, "requestAccomplishTask fail: ${findTaskFromResult?.taskresp?.taskstatusmsg}"
                                )
                            }
                        } ?: run {
                            // Reached when the whole response carried no usable results. The log
                            // uses the network error message instead of a task message.
                            ScoreTaskUtils.showFailToast()
                            isProcess = false
                            AppBrandLogger.e(TAG, "requestAccomplishTask fail:${result.errInfo.msg}")
                        }
                    }
                }
            )
        }
        // Every path returns whatever the base class handler returns.
        return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)
    }

    override fun geneActionBackgroundColor(state: String): Int {
        // The color follows the task's own status. "unfinished" gives the positive color, and any
        // other status, such as "finished", gives the negative color.
        return when(status) {
            "unfinished" -> {
                ScoreTaskConstant.POSITIVE_COLOR
            }
            else -> {
                ScoreTaskConstant.NEGATIVE_COLOR
            }
        }
    }

    override fun isShowInTop(): Boolean {
        // Finished tasks leave the top area, which matches onclick moving them to the end of the
        // list.
        return status != "finished"
    }
}
