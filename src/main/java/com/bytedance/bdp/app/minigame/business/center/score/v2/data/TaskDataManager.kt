/*
 * Fetches a user's score tasks from the network on an IO pool thread, turns each response entry
 * into a ScoreTask with its rewards, keeps the valid ones, sorts them, passes them to a listener
 * and then stores them in a local database. Database reads return platform tasks alone, or
 * platform tasks joined with the partner tasks of one app. One lazily created DAO is shared by
 * every read and write. Writes and expiry cleanup run on the IO pool, and the save methods log
 * failures instead of throwing them.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.data

import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskUtils
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardEntity
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardsInfo
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.netapi.apt.miniGame.service.GetUserTaskModel
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapphost.AppBrandLogger

object TaskDataManager {

    private const val TAG = "score_v2_TaskRequestData"

    /**
     * Receives the request outcome: errCode and errMsg come from the response's error info, and
     * taskList is empty when the response carries no tasks.
     */
    fun interface RequestTaskListener {
        /**
         * 请求结束回调
         * @param errCode 错误码
         */
        fun onResult(errCode: Int, errMsg: String, taskList: ArrayList<ScoreTask>)
    }

    /**
     * Created on the first getTaskDbDao call and reused afterwards.
     */
    private var scoreTaskDbDao: ScoreTaskDbDao? = null

    /**
     * Synchronized so that concurrent callers on pool threads build only one open helper and DAO.
     */
    @Synchronized
    fun getTaskDbDao(): ScoreTaskDbDao {
        if (scoreTaskDbDao == null) {
            val scoreTaskDbOpenHelper = ScoreTaskDbOpenHelper(BdpBaseApp.getApplication())
            scoreTaskDbDao = ScoreTaskDbDao(scoreTaskDbOpenHelper)
        }
        return scoreTaskDbDao!!
    }

    /**
     * 请求全量的可用任务
     */
    fun getAllShowTaskDataList(
            bdpAppContext: BdpAppContext, listener: RequestTaskListener
    ) {
        // Passes task type 3 with no status, task code or group filter.
        getTask(bdpAppContext, 3, null, null, null, listener)
    }

    /**
     * 请求任务，并存入到DB
     */
    fun getTask(
            bdpAppContext: BdpAppContext,
            taskType: Int,
            status: List<String>?,
            taskCodes: List<String>?,
            groupCodes: List<String>?,
            listener: RequestTaskListener
    ) {
        // The request is built and sent on the IO pool, so this method returns at once and results
        // arrive only through the listener.
        BdpPool.execute(BdpTask.TaskType.IO) {
            val scoreTaskRequester = ScoreTaskRequester(bdpAppContext)
            scoreTaskRequester.getUserTask(
                taskType,
                status,
                taskCodes,
                groupCodes,
                object : RequestCallback<GetUserTaskModel> {
                    override fun onResult(result: NetResult<GetUserTaskModel>) {
                        //一堆嵌套要判空
                        val taskList = arrayListOf<ScoreTask>()
                        // If any level of the nested response is null, the list stays empty but is
                        // still reported with the error info.
                        if (result.data?.data?.usertasks != null) {
                            result.data!!.data!!.usertasks!!.forEach { taskResponse ->
                                val rewardList = ArrayList<TaskRewardEntity>()
                                // Null reward type or description becomes an empty string, so
                                // every reward entity gets non-null text.
                                taskResponse.rewards.forEach { taskRewardEntity ->
                                    val taskReward = TaskRewardEntity(
                                        taskRewardEntity.amount,
                                        taskRewardEntity.rewardtype ?: "",
                                        taskRewardEntity.rewarddesc ?: ""
                                    )
                                    rewardList.add(taskReward)
                                }
                                // Numeric response fields are converted with toInt, and lastTime
                                // is stamped with the moment of conversion.
                                val task = ScoreTaskUtils.geneTask(
                                    taskCode = taskResponse.taskcode,
                                    taskDesc = taskResponse.taskdesc,
                                    taskType = taskResponse.tasktype.toInt(),
                                    scoreType = taskResponse.scoretype.toInt(),
                                    refreshCycle = taskResponse.refreshcycle,
                                    groupCode = taskResponse.groupcode,
                                    groupType = taskResponse.grouptype,
                                    curActionDesc = taskResponse.actiondesc,
                                    status = taskResponse.status,
                                    expireTime = taskResponse.expiretime,
                                    actionDescMap = taskResponse.actiondesclist._rawJson_,
                                    rewardsInfo = TaskRewardsInfo(
                                        taskResponse.rewardtimes.toInt(),
                                        taskResponse.maxrewardtimes.toInt(),
                                        rewardList
                                    ),
                                    transId = taskResponse.transid ?: "",
                                    extra = taskResponse.extra,
                                    lastTime = System.currentTimeMillis(),
                                )
                                // Invalid tasks are left out of both the listener result and the
                                // database write.
                                if (task.checkTaskValid()) {
                                    taskList.add(task)
                                }
                            }
                            // Sorting is done only when the response had a task list.
                            ScoreTaskUtils.sortShowTaskList(taskList)
                        }
                        // The listener is called before saving, and the save skips an empty list,
                        // so a failed or empty response leaves stored tasks untouched.
                        listener.onResult(result.errInfo.errCode, result.errInfo.msg, taskList)
                        saveTaskListToDb(bdpAppContext, taskList)
                    }

                }
            )
        }
    }

    /**
     * @param userId given用户Id
     * @return 返回指定用户最新的平台任务
     */
    fun getPlatformTaskFromDb(userId: String): List<ScoreTask> {
        return getTaskDbDao().getPlatformTaskList(userId)
    }

    /**
     * @param userId given用户Id
     * @param appId 针对当前游戏APPId的合作方任务
     * @return 返回指定用户最新的平台任务与本游戏最新的合作方任务
     */
    fun getAllTaskFromDb(userId: String, appId: String): List<ScoreTask> {
        val scoreTaskDbDao = getTaskDbDao()
        // Platform tasks come first, followed by this app's partner tasks, in a new list.
        val mutableList = scoreTaskDbDao.getPlatformTaskList(userId)
        val customizeTaskList = scoreTaskDbDao.getCustomizeTaskList(userId, appId)
        val resultList = ArrayList<ScoreTask>()
        resultList.addAll(mutableList)
        resultList.addAll(customizeTaskList)
        return resultList
    }

    /**
     * @param bdpAppContext BdpAppContext，用于获取userId
     * @param task 保存单个任务
     */
    fun saveTaskToDb(bdpAppContext: BdpAppContext, task: ScoreTask) {
        BdpPool.execute(BdpTask.TaskType.IO, Runnable {
            // An invalid task is skipped without any log.
            if (!task.checkTaskValid()) {
                return@Runnable
            }
            // Errors while reading the app id, the user id or writing the row are logged and
            // swallowed.
            try {
                val scoreTaskDbDao = getTaskDbDao()
                val appId = bdpAppContext.appInfo.appId
                val userId = bdpAppContext.getService(UserInfoManager::class.java).hostClientUserInfo.userId
                scoreTaskDbDao.insertOrUpdateTask(userId, appId, task)
            } catch (error: Throwable) {
                AppBrandLogger.e(TAG, error)
            }
        })
    }

    /**
     * 删除当前db中过期的任务
     */
    fun deleteExpiredTask() {
        BdpPool.execute(BdpTask.TaskType.IO, Runnable {
            // This runs without a try block, unlike the save methods.
            getTaskDbDao().deleteExpiredTask()
        })
    }

    /**
     * @param bdpAppContext BdpAppContext，用于获取userId
     * @param taskList 保存任务列表
     */
    fun saveTaskListToDb(bdpAppContext: BdpAppContext, taskList: ArrayList<ScoreTask>) {
        // Checked on the caller's thread so an empty list never schedules pool work.
        if (taskList.isEmpty()) return

        BdpPool.execute(BdpTask.TaskType.IO) {
            // Filtering a copy keeps the caller's list, which is also handed to the listener,
            // unchanged.
            val validTaskList = ArrayList<ScoreTask>()
            validTaskList.addAll(taskList)
            // Removing through the iterator lets the copy be filtered in place while it is walked.
            validTaskList.iterator().let {
                while (it.hasNext()) {
                    val task = it.next()
                    if (!task.checkTaskValid()) {
                        it.remove()
                    }
                }
            }

            try {
                val scoreTaskDbDao = getTaskDbDao()
                val appId = bdpAppContext.appInfo.appId
                val userId = bdpAppContext.getService(UserInfoManager::class.java).hostClientUserInfo.userId
                // The whole filtered list is written under the user id and app id of the given
                // context.
                scoreTaskDbDao.insertTaskList(userId, appId, validTaskList)
            } catch (error: Throwable) {
                AppBrandLogger.e(TAG, error)
            }
        }
    }
}
