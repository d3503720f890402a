/*
 * Holds the serializable data of a score task together with the hooks that subclasses override.
 * The action button colour is worked out anew on every read of mBackgroundColor by calling
 * geneActionBackgroundColor, so it follows status changes, and its initial value is never
 * returned. checkTaskValid joins task type, status, rewards, code and actionDescList keys into a
 * single gate, built on the mValidStatus list that subclasses may replace. The base onclick only
 * logs a click event and returns false.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

import android.text.TextUtils
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskConstant
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskEvent
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogAdapter
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogFragment
import com.bytedance.bdp.appbase.context.BdpAppContext
import org.json.JSONObject
import java.io.Serializable

/** 任务实体 */
abstract class ScoreTask(
    val taskCode: String,
    val taskDesc: String,
    val taskType: Int,
    val scoreType: Int,
    val refreshCycle: String,
    val groupCode: String,
    val groupType: String,
    var curActionDesc: String,
    var status: String,
    var expireTime: Long,
    val actionDescList: JSONObject,
    var rewardsInfo: TaskRewardsInfo,
    var transId: String,
    var extra: String?,
    var lastTime: Long,
) : Serializable{
    // 动作按钮背景色，读取时按当前状态计算
    var mBackgroundColor = ScoreTaskConstant.POSITIVE_COLOR
        get() = geneActionBackgroundColor(status)

    // 任务按钮响应点击事件
    open fun onclick(
        bdpAppContext: BdpAppContext,
        dialogFragment: ScoreTaskDialogFragment,
        dialogAdapter: ScoreTaskDialogAdapter,
    ) : Boolean{
        ScoreTaskEvent.mpTaskTabTaskClick(bdpAppContext, taskCode, groupCode, status)
        return false
    }

    // 根据状态获取动作按钮颜色
    open fun geneActionBackgroundColor(state: String):Int {
        // Default colour, returned for every state unless a subclass overrides this.
        return ScoreTaskConstant.POSITIVE_COLOR
    }

    // 任务是否为有效任务
    open fun checkTaskValid(): Boolean {
        // Only task types 1 and 2 are accepted.
        if (taskType != 1 && taskType != 2) {
            return false
        }

        if (!mValidStatus.contains(status)) {
            return false
        }

        // A task with no reward entities is rejected.
        if (rewardsInfo.rewardEntities.isEmpty()) {
            return false
        }

        if (TextUtils.isEmpty(taskCode)) {
            return false
        }

        // Each valid status must have its own text entry, not just the current one. For example, a
        // list without "finished" makes an unfinished task invalid too, so the text lookup on a
        // later status change always finds a key.
        for (validState in mValidStatus) {
            if (actionDescList.has(validState).not()) {
                return false
            }
        }
        return true
    }

    // 有效状态合集
    protected open var mValidStatus: List<String> = listOf("unfinished", "finished_without_reward",
        "finished")

    // 返回true表示该任务显示在顶部任务栏
    open fun isShowInTop(): Boolean{
        return false
    }

    /**
     * Starts with the default Object string and leaves out rewardsInfo.
     */
    override fun toString(): String {
        return super.toString() + "\n" +
                "taskCode:" + taskCode + "  \n" +
                "taskDesc:" + taskDesc + " \n" +
                "taskType:" + taskType + " \n" +
                "scoreType:" + scoreType + "\n" +
                "refreshCycle:" + refreshCycle + "\n" +
                "groupCode:" + groupCode + "\n" +
                "groupType:" + groupType + "\n" +
                "curActionDesc:" + curActionDesc + "\n" +
                "status:" + status + "\n" +
                "expireTime" + expireTime + "\n" +
                "actionDescList:" + actionDescList.toString() + "\n" +
                "transId:" + transId + "\n" +
                "lastTime:" + lastTime + "\n" +
                "extra" + extra.toString() + "\n"
    }
}
