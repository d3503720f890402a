/*
 * Sends the mini game's score-task network requests: user balance, user tasks, accomplishing a
 * task, and checking or accomplishing unreceived rewards. The task and reward methods first hop to
 * the BdpPool IO pool. There they read the mini app id, the host session id and the aid, and
 * report a local reqParamError to the callback when any of them is empty. Otherwise they fetch the
 * openid through UserInfoManager, build the request object inside the map step, and hand it to the
 * inherited request overload along with the caller's callback. The getQuery_GetUserBalance_*
 * overrides supply balance query values to AbsScoreTaskRequester and throw ReqParamError when a
 * value is missing.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.data

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.netapi.apt.miniGame.service.AbsScoreTaskRequester
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishNotRecvRewardModel
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishNotRecvRewardObj
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishNotRecvRewardParams
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishTaskModel
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishTaskObj
import com.bytedance.bdp.netapi.apt.miniGame.service.AccomplishTaskParams
import com.bytedance.bdp.netapi.apt.miniGame.service.CheckNotRecvRewardModel
import com.bytedance.bdp.netapi.apt.miniGame.service.CheckNotRecvRewardObj
import com.bytedance.bdp.netapi.apt.miniGame.service.CheckNotRecvRewardParams
import com.bytedance.bdp.netapi.apt.miniGame.service.GetUserBalanceModel
import com.bytedance.bdp.netapi.apt.miniGame.service.GetUserBalanceParams
import com.bytedance.bdp.netapi.apt.miniGame.service.GetUserTaskModel
import com.bytedance.bdp.netapi.apt.miniGame.service.GetUserTaskObj
import com.bytedance.bdp.netapi.apt.miniGame.service.GetUserTaskParams
import com.tt.miniapp.manager.UserInfoManager

/**
 * Holds no state of its own; each call reads ids fresh from appContext and BdpAppInfoUtil, so
 * later calls pick up a changed session.
 */
class ScoreTaskRequester(bdpAppContext: BdpAppContext) : AbsScoreTaskRequester(bdpAppContext) {

    /**
     * The app id comes from the sandbox service here, while the request methods below read
     * appContext.appInfo.appId instead.
     */
    override fun getQuery_GetUserBalance_Appid(): String = appContext.getService(SandboxAppService::class.java).getAppId()
        ?: throw ReqParamError("realAppId is null")

    override fun getQuery_GetUserBalance_Aid(): String = BdpAppInfoUtil.getInstance().appId
        ?: throw ReqParamError("aid is null")

    /**
     * takeIf turns an empty session id into null, so both "" and null reach the same
     * ReqParamError.
     */
    override fun getQuery_GetUserBalance_Sessionid(): String =
        appContext.getService(UserInfoManager::class.java).hostClientUserInfo.sessionId?.takeIf { it.isNotEmpty() }
            ?: throw ReqParamError("host session is empty")


    fun requestAccomplishTask(
        ruleCodes: List<String>?,
        transId: String,
        callback: RequestCallback<AccomplishTaskModel>
    ) {
        // Running on the IO pool keeps service lookups and the openid fetch off the caller's
        // thread. Both the error callback and the chain start therefore happen on a pool thread.
        BdpPool.execute(BdpTask.TaskType.IO) {
            val miniAppId = appContext.appInfo.appId
            val sessionId = appContext.getService(UserInfoManager::class.java).hostClientUserInfo.sessionId
            val aidStr = BdpAppInfoUtil.getInstance().appId
            // TextUtils.isEmpty is true for null and for "", so any of the three ids being either
            // triggers the early error.
            if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(aidStr)) {
                // The local error result has null data and an empty header map, so the callback
                // can tell it apart only by the ErrorInfo code and message.
                val requester_param_error = NetResult<AccomplishTaskModel>(
                    null,
                    hashMapOf(),
                    ErrorInfo(DefLocalErrorCode.reqParamError.code, DefLocalErrorCode.reqParamError.msg)
                )
                callback.onResult(requester_param_error)
                // Returns from the pool lambda only, so no openid fetch or network request
                // follows.
                return@execute
            }
            // The request is built only after the openid fetch completes, and the fetched value
            // goes into the request object as openid.
            appContext.getService(UserInfoManager::class.java).fetchOpenId(true)
                .map { it: NetResult<String> ->
                    val accomplishTaskObj =
                        AccomplishTaskObj(
                            miniAppId!!,
                            sessionId,
                            aidStr.toLong(),
                        ).apply {
                            // openid takes it.data as is, so a null fetched value is sent as a
                            // null openid.
                            openid = it.data
                            rulecodes = ruleCodes
                            transid = transId
                        }
                    val accomplishTaskParams =
                        AccomplishTaskParams(accomplishTaskObj)
                    // Calls the base class overload that takes params, passing the same callback
                    // so the server result reaches the caller.
                    requestAccomplishTask(accomplishTaskParams, callback)
                }
                .onIO()
                .start(null)
        }
    }

    /**
     * Unlike the other methods, this does no local emptiness check and no BdpPool hop. It starts
     * the openid chain from the caller's thread, and the map step runs on IO.
     */
    fun requestGetUserBalance(callback: RequestCallback<GetUserBalanceModel>) {
        appContext.getService(UserInfoManager::class.java).fetchOpenId(true)
            .map { it: NetResult<String> ->
                val getUserBalanceParams = GetUserBalanceParams(
                    "gold"
                ).apply { queryOpenid = it.data ?: "" }
                requestGetUserBalance(getUserBalanceParams, callback)
            }
            .onIO()
            .start(null)
    }

    /**
     * taskType arrives as an Int and is widened with toLong when the request object is built. The
     * list filters may be null.
     */
    fun getUserTask(taskType: Int, status: List<String>?, taskCodes: List<String>?, groupCodes: List<String>?, callback: RequestCallback<GetUserTaskModel>) {
        BdpPool.execute(BdpTask.TaskType.IO) {
            val miniAppId = appContext.appInfo.appId
            val sessionId = appContext.getService(UserInfoManager::class.java).hostClientUserInfo.sessionId
            val aidStr = BdpAppInfoUtil.getInstance().appId
            // The aid is parsed after the emptiness check. A non-numeric aid still makes toLong
            // throw on the IO thread.
            if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(aidStr)) {
                val requester_param_error = NetResult<GetUserTaskModel>(
                    null,
                    hashMapOf(),
                    ErrorInfo(DefLocalErrorCode.reqParamError.code, DefLocalErrorCode.reqParamError.msg)
                )
                callback.onResult(requester_param_error)
                return@execute
            }
            // Parsing once before fetchOpenId means the aid is converted before any openid request
            // is started.
            val aid = aidStr.toLong()
            // This chain has no onIO() before start, unlike the sibling methods, so the map step
            // runs on whatever thread the chain uses by default.
            appContext.getService(UserInfoManager::class.java).fetchOpenId(true)
                .map { it: NetResult<String> ->
                    val getUserTaskObj =
                        GetUserTaskObj(
                            miniAppId!!,
                            sessionId,
                            aid,
                            taskType.toLong()
                        ).apply {
                            // The nullable lists are assigned unchanged, so a null filter is sent
                            // as null rather than as an empty list.
                            groupcodes = groupCodes
                            this.status = status
                            this.taskcodes = taskCodes
                            this.openid = it.data
                        }
                    val getUserTaskParams =
                        GetUserTaskParams(getUserTaskObj)
                    requestGetUserTask(getUserTaskParams, callback)
                }
                .start(null)
        }
    }

    /**
     * groupCode, taskCode and transId are non-null and go straight into the object's constructor.
     * Only openid is set afterwards.
     */
    fun requestAccomplishNotRecvReward(groupCode: String, taskCode: String, transId: String, callback: RequestCallback<AccomplishNotRecvRewardModel>) {
        BdpPool.execute(BdpTask.TaskType.IO) {
            val miniAppId = appContext.appInfo.appId
            val sessionId = appContext.getService(UserInfoManager::class.java).hostClientUserInfo.sessionId
            val aidStr = BdpAppInfoUtil.getInstance().appId
            if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(aidStr)) {
                val requester_param_error = NetResult<AccomplishNotRecvRewardModel>(
                    null,
                    hashMapOf(),
                    ErrorInfo(DefLocalErrorCode.reqParamError.code, DefLocalErrorCode.reqParamError.msg)
                )
                callback.onResult(requester_param_error)
                return@execute
            }
            appContext.getService(UserInfoManager::class.java).fetchOpenId(true)
                .map { it: NetResult<String> ->

                    val accomplishNotRecvRewardParams =
                        AccomplishNotRecvRewardParams(
                            AccomplishNotRecvRewardObj(
                                miniAppId!!,
                                sessionId,
                                aidStr.toLong(),
                                groupCode,
                                taskCode,
                                transId,
                            ).apply {
                                // As in the other requests, openid is whatever data the openid
                                // fetch produced, with no success check.
                                openid = it.data
                            }
                        )
                    requestAccomplishNotRecvReward(accomplishNotRecvRewardParams, callback)
                }
                .onIO()
                .start(null)
        }

    }

    /**
     * taskType here is a nullable Long, unlike getUserTask's Int, and passes through to taskstype
     * unchanged.
     */
    fun checkNotRecvReward(
        groupCodes: List<String>?,
        taskCodes: List<String>?,
        taskType: Long?,
        callback: RequestCallback<CheckNotRecvRewardModel>
    ) {
        BdpPool.execute(BdpTask.TaskType.IO) {
            val miniAppId = appContext.appInfo.appId
            val sessionId = appContext.getService(UserInfoManager::class.java).hostClientUserInfo.sessionId
            val aidStr = BdpAppInfoUtil.getInstance().appId
            if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(aidStr)) {
                val requester_param_error = NetResult<CheckNotRecvRewardModel>(
                    null,
                    hashMapOf(),
                    ErrorInfo(DefLocalErrorCode.reqParamError.code, DefLocalErrorCode.reqParamError.msg)
                )
                callback.onResult(requester_param_error)
                return@execute
            }
            appContext.getService(UserInfoManager::class.java).fetchOpenId(true)
                .map { it: NetResult<String> ->

                    val checkNotRecvRewardParams =
                        CheckNotRecvRewardParams(CheckNotRecvRewardObj(miniAppId!!, sessionId, aidStr.toLong())
                            .apply {
                                // The list parameters are assigned to the singular-named fields
                                // groupcode and taskcode.
                                groupcode = groupCodes
                                taskcode = taskCodes
                                this.taskstype = taskType
                                openid = it.data
                            })

                    // Delegates to the inherited overload with the built params. The caller's
                    // callback receives that request's result.
                    requestCheckNotRecvReward(checkNotRecvRewardParams, callback)
                }
                .onIO()
                .start(null)
        }

    }

}
