/*
 * Implements a score-center task whose action button counts down to the next lottery draw and,
 * once the task is in the "finished_without_reward" state, opens a lottery mini app when clicked.
 * The draw interval comes from settings and serves both as the button's progress maximum and as
 * the modulus applied to the server's remaining time. initCountDownButton starts a timer on the
 * main thread. Each tick updates the button text, and two seconds before the end preGetNextStatus
 * prefetches the task's next status into preNextTaskStatus. When the timer finishes, onFinish
 * applies that prefetched status or requests it again, then refreshes the adapter row. Going to
 * the background or dismissing the dialog cancels the timer, and isCountDowning stops a second
 * timer from starting while one is active.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

import android.content.DialogInterface
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import com.bytedance.bdp.app.minigame.business.center.score.JumpUtils
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskConstant
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.TaskDataManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ProgressButton
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogAdapter
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogFragment
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.manager.ForeBackgroundManager
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import org.json.JSONObject

class PlayGameDurationTask(
        taskCode: String, taskDesc: String, taskType: Int, refreshCycle: String, groupCode: String,
        groupType: String, curActionDesc: String, status: String, expireTime: Long,
        actionDescMap: JSONObject, rewardsInfo: TaskRewardsInfo, transId: String,
        extra: String?, lastTime: Long) : ScoreTask(taskCode, taskDesc, taskType,
        13,
        refreshCycle, groupCode, groupType, curActionDesc, status, expireTime, actionDescMap,
        rewardsInfo, transId, extra, lastTime) {
    /**
     * Set to true synchronously at the end of initCountDownButton, before the posted block runs.
     * It is cleared on finish, on background and on dialog dismissal, so repeated calls in between
     * return early.
     */
    var isCountDowning = false
    /**
     * Holds a fetched task only when its status differs from the current one. onFinish consumes it
     * and clears it, and each new countdown resets it to null.
     */
    var preNextTaskStatus: ScoreTask? = null
    /**
     * Seconds between draws. It defaults to 300 and is replaced only by a positive settings value.
     */
    var lotteryInternal = 300

    init {
        val settingJson = SettingsHelper2.getJson(BdpBaseApp.getApplication(), Settings.BDP_COMMON_GOLD_DISTRIBUTION)
        if (settingJson != null && settingJson.has("lottery_internal")) {
            val lotteryInternalInSettings = settingJson.optInt("lottery_internal")
            // A zero or negative setting is ignored, because it would break the modulus and the
            // progress maximum below.
            if (lotteryInternalInSettings > 0) {
                lotteryInternal = lotteryInternalInSettings
            }
        }
    }

    override fun onclick(bdpAppContext: BdpAppContext, dialogFragment: ScoreTaskDialogFragment, dialogAdapter: ScoreTaskDialogAdapter): Boolean {
        // Only this status triggers the jump. The super call at the end still runs for every
        // status.
        if (status == "finished_without_reward") {//可以去抽免费金币
            let {
                val settingJson = SettingsHelper2.getJson(BdpBaseApp.getApplication(), Settings.BDP_COMMON_GOLD_DISTRIBUTION)
                var schema: String? = null
                // A configured non-empty schema takes priority. Otherwise a schema is built from
                // fixed parts.
                if (settingJson != null && settingJson.has("lottery_schema") && !TextUtils.isEmpty(settingJson.optString("lottery_schema", ""))) {
                    val lotterySchema = settingJson.optString("lottery_schema", "")
                    val schemaInfo = SchemaInfo.Builder(lotterySchema).bdpLogLaunchFrom("in_mp").bdpLogLocation("incentive_task").scene("101009").build()
                    if (schemaInfo != null) {
                        schema = schemaInfo.toSchema()
                    }
                } else {
                    val hashMap = HashMap<String, String>()
                    hashMap["source"] = "game"
                    val schemaInfo = SchemaInfo.Builder()
                            .protocol("sslocal")
                            .versionType(SchemaInfo.VersionType.current)
                            .host(SchemaInfo.Host.MICROAPP)
                            .appId("YOUR_LOTTERY_APP_ID")
                            .startPageAndQuery("pages/lottery/index", hashMap)
                            .bdpLogLaunchFrom("in_mp")
                            .bdpLogLocation("incentive_task")
                            .scene("101009")
                            .build()
                    if (schemaInfo != null) {
                        schema = schemaInfo.toSchema()
                    }
                }
                // The app jumps and the dialog closes only when a schema was built. If building
                // failed, the dialog stays open.
                if (!TextUtils.isEmpty(schema)) {
                    JumpUtils.jump2App(bdpAppContext, schema!!, 1.0f, "MICRO_APP")
                    dialogFragment.dismiss()
                }
            }
        }
        return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)
    }

    // 颜色按任务当前状态决定
    override fun geneActionBackgroundColor(state: String): Int {
        // The choice is made on the task's own status field, not on the state parameter.
        when (status) {
            "unfinished" -> return ScoreTaskConstant.NEGATIVE_COLOR
            "finished" -> return ScoreTaskConstant.NEGATIVE_COLOR
            "finished_without_reward" -> return ScoreTaskConstant.POSITIVE_COLOR
            else -> return ScoreTaskConstant.NEGATIVE_COLOR
        }
    }

    override fun isShowInTop(): Boolean {
        // Only finished tasks are left out of the top position.
        return status != "finished"
    }

    fun initCountDownButton(bdpAppContext: BdpAppContext, button: ProgressButton, dialogFragment: ScoreTaskDialogFragment,
                            dialogAdapter: ScoreTaskDialogAdapter){
        // Only an unfinished task gets a countdown. Every other status keeps whatever the button
        // already shows.
        if (status != "unfinished"){
            return
        }
        if (isCountDowning){
            return
        }
        // Stays at -1 when extra has no reward_left_time or is not valid JSON, because the
        // exception is swallowed. That sends the button to the plain branch below.
        var rewardLeftTime = -1
        try {
            if (TextUtils.isEmpty(extra)){
                button.setTextColor(Color.WHITE)
                button.setBackgroundColor(ScoreTaskConstant.NEGATIVE_COLOR)
                button.setCurrentText(curActionDesc)
                return
            } else {
                val jsonExtra = JSONObject(extra)
                rewardLeftTime = jsonExtra.optInt("reward_left_time", -1)
            }
        } catch (e: Exception) {
        }
        if (rewardLeftTime < 0){
            button.setTextColor(Color.WHITE)
            button.setBackgroundColor(geneActionBackgroundColor(status))
            button.setCurrentText(curActionDesc)
            return
        }
        // The timer is created on the main thread, while isCountDowning is set right away at the
        // end of this method.
        BdpPool.postMain {
            button.setMaxProgress(lotteryInternal)
            // 随机减去 [0-3] 秒
            val randomSecond = (Math.random() * 4).toInt();
            rewardLeftTime -= randomSecond
            if(rewardLeftTime < 0) rewardLeftTime = 0
            // 剩余时间按抽奖间隔取模
            val leftSeconds = rewardLeftTime % lotteryInternal
            button.setTextColor(ScoreTaskConstant.POSITIVE_COLOR)
            button.setBackgroundSecondColor(Color.WHITE)

            // The last argument only copies the current value into the timer's own property.
            // onFinish clears the outer field through this@PlayGameDurationTask instead.
            val myCountDownTimer = MyCountDownTimer((leftSeconds * 1000).toLong(), 1000L, bdpAppContext, button, dialogAdapter,
                    isCountDowning)
            preNextTaskStatus = null
            myCountDownTimer.start()
            val foreBackgroundManager: ForeBackgroundManager = bdpAppContext.getService(MiniAppStatusService::class.java).foreBackgroundManager
            val foreListener = object: ForeBackgroundManager.ForeBackgroundListener {
                // The timer is cancelled and not restarted because onForeground is empty.
                // isCountDowning becomes false, so a later initCountDownButton call can start a
                // new timer.
                override fun onBackground() {
                    isCountDowning = false
                    myCountDownTimer.cancel()
                    foreBackgroundManager.unregisterListener(this)
                }

                override fun onForeground() {
                }

                override fun onBackgroundOverLimitTime() {
                }

            }
            foreBackgroundManager.registerListener(foreListener)
            // Dismissing the dialog cancels the timer and unregisters the listener, so no ticks
            // reach a button that is gone.
            dialogFragment.addDismissListener(DialogInterface.OnDismissListener {
                //弹窗关闭时停止倒计时
                isCountDowning = false
                myCountDownTimer.cancel()
                foreBackgroundManager.unregisterListener(foreListener)
            })
        }
        isCountDowning = true
    }

    /**
     * Requests only this task and keeps the first entry with the same taskCode, but only if its
     * status changed. Nothing here switches threads.
     */
    fun preGetNextStatus(bdpAppContext: BdpAppContext) {
        TaskDataManager.getTask(bdpAppContext, taskType, null, listOf(taskCode), listOf(groupCode), object : TaskDataManager.RequestTaskListener {
            override fun onResult(errCode: Int, errMsg: String, taskList: ArrayList<ScoreTask>) {
                for (taskTmp in taskList) {
                    if (TextUtils.equals(taskTmp.taskCode, taskCode)) {
                        if (taskTmp.status != status){
                            preNextTaskStatus = taskTmp
                        }
                        break
                    }
                }
            }
        })
    }

    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, private val bdpAppContext: BdpAppContext,
                                 val button: ProgressButton, val dialogAdapter: ScoreTaskDialogAdapter,
                                 private var isCountDowning: Boolean) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            var leftTime = millisUntilFinished
            leftTime /= 1000
            var min: Long
            // Sets min = leftTime / 60 and second = leftTime - min * 60. For example, 125 seconds
            // gives 2 and 5, which is shown as "02:05".
            val second = leftTime - 60.let { min = leftTime / it;min } * 60
            // A 00:00 tick is skipped, so the previous text stays until onFinish.
            if (min == 0L && second == 0L) {
                return
            }
            val builder = StringBuilder()
            if (min < 10) {
                builder.append("0$min:")
            } else {
                builder.append("$min:")
            }
            if (second < 10) {
                builder.append("0")
                builder.append(second)
            } else {
                builder.append(second)
            }
            // Progress is the number of seconds elapsed in the interval. With 48 seconds left of
            // 300, it is 252, so a shortened countdown starts partly filled.
            button.setProgressText(builder.toString(), (lotteryInternal - leftTime).toFloat(), 1)
            // If no tick lands exactly on 2, or the prefetch shows no change or has not returned
            // yet, preNextTaskStatus stays null and onFinish requests the status again.
            if (leftTime == 2L) {//在时间还差2秒的时候预先请求倒计时结束后的状态
                preGetNextStatus(bdpAppContext)
            }
        }

        override fun onFinish() {
            this@PlayGameDurationTask.isCountDowning = false
            // The prefetched values are copied into this task so the adapter rebinds the row with
            // the new state.
            if (preNextTaskStatus != null) {//直接使用预取到的任务状态刷新界面
                status = preNextTaskStatus!!.status
                curActionDesc = preNextTaskStatus!!.curActionDesc
                expireTime = preNextTaskStatus!!.expireTime
                rewardsInfo = preNextTaskStatus!!.rewardsInfo
                val indexOf = dialogAdapter.getPosition(this@PlayGameDurationTask)
                // The row is refreshed only if this task is still in the adapter.
                if (indexOf != -1) {
                    dialogAdapter.notifyItemChanged(indexOf)
                }
                // A finished task is moved to the end of the list, which matches isShowInTop
                // returning false.
                if (status == "finished") {
                    dialogAdapter.moveToLast(this@PlayGameDurationTask)
                }
                preNextTaskStatus = null
            } else {//没有预取到状态, 重新请求任务状态
                TaskDataManager.getTask(bdpAppContext, taskType, null, listOf(taskCode), listOf(groupCode), object : TaskDataManager.RequestTaskListener {
                    override fun onResult(errCode: Int, errMsg: String, taskList: ArrayList<ScoreTask>) {
                        // The result is handled on the main thread because it changes the button
                        // and the adapter.
                        BdpPool.postMain {
                            for (taskTmp in taskList) {
                                if (TextUtils.equals(taskTmp.taskCode, taskCode)) {
                                    // Only the first matching task with a changed status is
                                    // applied, and the method returns after that.
                                    if (status != taskTmp.status) {
                                        button.setState(2)
                                        status = taskTmp.status
                                        curActionDesc = taskTmp.curActionDesc
                                        expireTime = taskTmp.expireTime
                                        rewardsInfo = taskTmp.rewardsInfo
                                        val indexOf = dialogAdapter.getPosition(this@PlayGameDurationTask)
                                        if (indexOf != -1) {
                                            dialogAdapter.notifyItemChanged(indexOf)
                                        }
                                        if (status == "finished") {
                                            dialogAdapter.moveToLast(this@PlayGameDurationTask)
                                        }
                                        return@postMain
                                    }
                                }
                            }
                            // This is reached when nothing changed or nothing matched. The button
                            // goes back to its plain look with the current description.
                            button.setTextColor(Color.WHITE)
                            button.setBackgroundColor(geneActionBackgroundColor(status))
                            button.setCurrentText(curActionDesc, 2)
                        }
                    }
                })
            }
        }

    }
}
