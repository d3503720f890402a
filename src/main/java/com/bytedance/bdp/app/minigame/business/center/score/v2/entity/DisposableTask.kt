/*
 * Models a one-time score task whose reward is claimed from the task dialog. Clicking a task in
 * the "finished_without_reward" state sends a claim request and shows the granted gold. It then
 * refetches the task to learn its new state, and updates or replaces its row in the dialog
 * adapter. The per-instance isProcess flag is set before the request and cleared on failure or
 * when the refetch answers, so clicks in between send no second claim. Adapter changes are posted
 * to the main thread, and some status writes happen there too.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

import android.text.TextUtils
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

/**
 * Fixes scoreType to 1 and passes every other field straight to ScoreTask; actionDescMap becomes
 * actionDescList, which maps a status string to its action text.
 */
class DisposableTask(
        taskCode: String,
        taskDesc: String,
        taskType: Int,
        refreshCycle: String,
        groupCode: String,
        groupType: String,
        curActionDesc: String,
        status: String,
        expireTime: Long,
        actionDescMap: JSONObject,
        rewardsInfo: TaskRewardsInfo,
        transId: String,
        extra: String?,
        lastTime: Long
) : ScoreTask(taskCode = taskCode,
        taskDesc = taskDesc,
        taskType = taskType,
        scoreType = 1,
        refreshCycle = refreshCycle,
        groupCode = groupCode,
        groupType = groupType,
        curActionDesc = curActionDesc,
        status = status,
        expireTime = expireTime,
        actionDescList = actionDescMap,
        rewardsInfo = rewardsInfo,
        transId = transId,
        extra = extra,
        lastTime = lastTime) {

    companion object

    /**
     * True from the claim request until its failure or the refetch result; while true, onclick
     * skips the claim and only returns the base result.
     */
    @JvmField
    var isProcess = false

    override var mValidStatus: List<String> = listOf("unfinished", "finished_without_reward", "finished")

    /**
     * Switches on the task's own status field rather than the state argument; only
     * "finished_without_reward" gets the positive color, and every other status, including
     * "finished", gets the negative one.
     */
    override fun geneActionBackgroundColor(state: String): Int {
        return when (status) {
            "finished_without_reward" -> {
                ScoreTaskConstant.POSITIVE_COLOR
            }
            "unfinished" -> {
                ScoreTaskConstant.NEGATIVE_COLOR
            }
            else -> ScoreTaskConstant.NEGATIVE_COLOR
        }
    }

    /**
     * Every branch returns the base class result; the claim work happens in callbacks after this
     * method has returned.
     */
    override fun onclick(bdpAppContext: BdpAppContext, dialogFragment: ScoreTaskDialogFragment, dialogAdapter: ScoreTaskDialogAdapter): Boolean {
        if (status == "finished_without_reward") {
            if (isProcess) {
                return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)
            }
            // Set before the request is sent, so a second click before the callback arrives takes
            // the early return above.
            isProcess = true
            var helper = bdpAppContext.getService(ScoreTaskHelper::class.java)
            helper.showLoadingDialog()
            ScoreTaskRequester(bdpAppContext).requestAccomplishNotRecvReward(groupCode, taskCode, transId, object : RequestCallback<AccomplishNotRecvRewardModel> {
                override fun onResult(request: NetResult<AccomplishNotRecvRewardModel>) {
                    // Hidden before the data check so the loading dialog closes on both failure
                    // and success.
                    bdpAppContext.getService(ScoreTaskHelper::class.java).hideLoadingDialog()
                    var data = request.data?.data
                    // A null body or an empty reward list counts as failure, and the flag is
                    // cleared so the user can click again.
                    if (data == null || data.rewards.isEmpty()) {
                        ScoreTaskUtils.showFailToast()
                        isProcess = false
                        AppBrandLogger.e("score_v2_DisposableTask", "requestAccomplishTask ${request.errInfo.msg}")
                        return
                    }
                    // Only the first reward counts; for rewards [50, 10], 50 is shown in the grant
                    // dialog and added to the gold counter.
                    var recvAward = data.rewards[0].amount
                    BdpPool.postMain {
                        ScoreGoldGrantUtil.showGoldGrantDialog(bdpAppContext, bdpAppContext.currentActivity, recvAward)
                        dialogFragment.addGoldNum(recvAward)
                    }
                    // Refetches only this task code within this group code to learn the state the
                    // server moved it to.
                    TaskDataManager.getTask(bdpAppContext, taskType, null, listOf(taskCode), listOf(groupCode), object : TaskDataManager.RequestTaskListener {
                        override fun onResult(errCode: Int, errMsg: String, taskList: ArrayList<ScoreTask>) {
                            var hasDeleteTask = false
                            // Cleared before scanning, so even an empty result re-enables clicks.
                            this@DisposableTask.isProcess = false
                            for (task in taskList) {
                                if (!TextUtils.equals(task.groupCode, this@DisposableTask.groupCode)) {
                                    continue
                                }
                                if (TextUtils.equals(task.taskCode, this@DisposableTask.taskCode)) {
                                    // Only a changed status copies the fields and redraws the row;
                                    // an unchanged status skips the redraw but still logs and
                                    // saves below.
                                    if (task.status != this@DisposableTask.status) {
                                        this@DisposableTask.status = task.status
                                        this@DisposableTask.curActionDesc = task.curActionDesc
                                        this@DisposableTask.rewardsInfo = task.rewardsInfo
                                        var index = dialogAdapter.getPosition(this@DisposableTask)
                                        // -1 means the adapter no longer holds this task, so no
                                        // row is redrawn.
                                        if (index != -1) {
                                            BdpPool.postMain {
                                                dialogAdapter.notifyItemChanged(index)
                                                if (this@DisposableTask.status == "finished") {
                                                    dialogAdapter.moveToLast(this@DisposableTask)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A different task code in the same group takes this one's
                                    // place: this task is marked finished and removed, and the new
                                    // task is inserted at the index that remove returned.
                                    BdpPool.postMain {
                                        this@DisposableTask.status = "finished"
                                        var index = dialogAdapter.remove(this@DisposableTask)
                                        dialogAdapter.addItem(task, index)
                                    }
                                }
                                // Runs for the first same-group task in either branch, then the
                                // loop stops.
                                ScoreTaskEvent.mpTaskTabTaskFinish(bdpAppContext, this@DisposableTask.taskCode, this@DisposableTask.groupCode)
                                TaskDataManager.saveTaskToDb(bdpAppContext, this@DisposableTask)
                                hasDeleteTask = true
                                // Only the first task of this group is handled.
                                break
                            }
                            // With no same-group task in the result, this task is marked finished
                            // locally, and its action text is read from actionDescList under
                            // "finished", or set to "" when that entry is missing or not a string.
                            if (!hasDeleteTask) {
                                BdpPool.postMain {
                                    this@DisposableTask.status = "finished"
                                    this@DisposableTask.curActionDesc = this@DisposableTask.actionDescList.opt(this@DisposableTask.status) as? String ?: ""
                                    var index = dialogAdapter.getPosition(this@DisposableTask)
                                    if (index != -1) {
                                        dialogAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }

                    })

                }
            })
        }
        return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)
    }

}
