/*
 * Sends the five reward-task calls under /api/apps/reward and reports each outcome to a
 * RequestCallback as a NetResult. Every public request method calls stageCreate on the caller's
 * thread, then builds a Runnable and starts it through buildTask. The Runnable checks the params,
 * builds the URL and request, sends it with doRequest and turns the response into data or error
 * info. It always moves through the stages in the order startUp, request, response and finish.
 * Subclasses must supply the three required balance queries, and they may override the empty check
 * hooks, which stop a call by throwing.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest

import java.util.HashMap

import org.json.JSONObject

/**
 * 积分任务接口请求基类
 */
abstract class AbsScoreTaskRequester constructor(
   @JvmField val appContext: BdpAppContext
) : AbsNetRequester(appContext) {

   /**
    * accomplish_task
    *
    * @param reqObj POST 请求体
    * @param doneWork 处理结果输出与错误处理回调
    */
   fun requestAccomplishTask(
      reqObj: AccomplishTaskParams,
      doneWork: RequestCallback<AccomplishTaskModel>
   ) {
      // apiName serves as the host lookup key for getHostUrl, the task name for buildTask and the
      // prefix of parameter error messages.
      val apiName = "accomplishTask"
      val reqInfo = ReqInfoCollect(apiName)
      // This is the only stage recorded before the task is scheduled. The rest run inside the
      // Runnable, so doneWork is never called from requestAccomplishTask itself.
      stageCreate(reqInfo)
      val req = Runnable {
         // Every branch of the try and the catch assigns retData before finally reads it with !!.
         var retData: NetResult<AccomplishTaskModel>? = null
         try {
            stageStartUp(reqInfo, getHostUrl(apiName), "/api/apps/reward/accomplish_task")
            // paramErrMsg returns null for valid params. A non-null reason becomes a
            // ReqParamError, which the catch below turns into a NetResult with no data and empty
            // headers.
            val paramReason = reqObj.paramErrMsg()
            if (paramReason != null) {
               throw ReqParamError("API : $apiName request param $paramReason")
            }
            // No query is added for this endpoint, so the loop appends nothing. The empty map is
            // still handed to the hooks and to stageRequest.
            val queries = HashMap<String, String>()
            val uri = Uri.parse(getHostUrl(apiName))
            val ub = uri.buildUpon()
            ub.path("/api/apps/reward/accomplish_task")
            for ((qk, qv) in queries) {
               ub.appendQueryParameter(qk, qv)
            }
            val req = BdpRequest().setUrl(ub.build().toString())
            req.method = "POST"
            req.setNeedAddCommonParam(true)
            req.addHeader("Content-Type", "application/json")
            val postData = reqObj.postData
            req.data = postJsonToBytes(postData.toJSON(), req)
            // The hook runs after the headers and body are set, so an override sees the final
            // request. If it throws, doRequest is skipped and the catch reports the failure.
            check_AccomplishTask_RequestValidOrThrow(queries, req.headers, postData)
            stageRequest(reqInfo, queries, req)
            // doRequest returns the response directly, so the network call blocks this Runnable
            // until it finishes.
            val resp = doRequest(apiName, req)
            stageResponse(reqInfo, resp)
            // There are three outcomes. A failed HTTP call becomes net error info. A successful
            // call with err_code 0 becomes a parsed model. Any other err_code becomes a server
            // error that keeps the raw JSON.
            if (resp.isSuccessful) {
               // A body that is not a JSON object, or one missing an integer err_code, throws
               // here. That failure lands in the catch and loses the response headers.
               val respData = JSONObject(resp.stringBody)
               val errCode = respData.getInt("err_code")
               if (errCode == 0) {
                  val parsedData = AccomplishTaskModel.parseModel(respData)
                  // A throwing result hook discards parsedData, and the call is reported as an
                  // internal error through the catch.
                  check_AccomplishTask_ResultValidOrThrow(parsedData, resp.headers, queries, req.headers, postData)
                  retData = NetResult(parsedData, respData, resp.headers, ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
               } else {
                  // optString yields an empty string when err_msg is absent, so the error info
                  // never gets a null message from here.
                  val errMsg = respData.optString("err_msg")
                  retData = NetResult(null, respData, resp.headers, createErrorInfo(errCode, errMsg, null, null))
               }
            } else {
               // A null resp.message is replaced by an empty string. The response code and
               // throwable are passed through unchanged.
               retData = NetResult(null, null, resp.headers, createNetErrorInfo(resp.code, resp.message?:"", resp.throwable))
            }
         } catch (err: Throwable) {
            // 内部错误统一处理
            retData = NetResult(null, null, HashMap(), createErrorInfo(null, null, null, err))
         } finally {
            // stageFinish records the final NetResult before the callback sees it.
            stageFinish(reqInfo, retData!!)
         }
         // doneWork is called once, after the try, catch and finally have all run.
         doneWork.onResult(retData)
      }

      // Unlike getUserTask and the two not_recv_reward calls, this task is built without a
      // lifecycle binding.
      buildTask(apiName, BdpTask.Builder()).runnable(req).start()
   }


   /**
    * The default does nothing. Throwing from an override stops the request before it is sent.
    */
   @Throws(Exception::class)
   protected open fun check_AccomplishTask_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>, postData: AccomplishTaskObj) {
   }
   @Throws(Exception::class)
   protected open fun check_AccomplishTask_ResultValidOrThrow(data: AccomplishTaskModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData: AccomplishTaskObj) {
   }

   /**
    * get_user_balance
    *
    * @param reqObj GET 请求参数
    * @param doneWork 处理结果输出与错误处理回调
    */
   fun requestGetUserBalance(
      reqObj: GetUserBalanceParams,
      doneWork: RequestCallback<GetUserBalanceModel>
   ) {
      // This call is a GET, so all its inputs travel as query parameters built below instead of a
      // JSON body.
      val apiName = "getUserBalance"
      val reqInfo = ReqInfoCollect(apiName)
      stageCreate(reqInfo)
      val req = Runnable {
         var retData: NetResult<GetUserBalanceModel>? = null
         try {
            stageStartUp(reqInfo, getHostUrl(apiName), "/api/apps/reward/get_user_balance")
            val paramReason = reqObj.paramErrMsg()
            if (paramReason != null) {
               throw ReqParamError("API : $apiName request param $paramReason")
            }
            val queries = HashMap<String, String>()
            // Each run block scopes its own fieldValue. A required value that comes back empty
            // aborts the call: if getQuery_GetUserBalance_Aid returns "", then "aid is empty!" is
            // reported and no request is sent.
            run {
               val fieldValue = getQuery_GetUserBalance_Appid()
               if (fieldValue.isNotEmpty()) {
                  queries["app_id"] = fieldValue
               } else {
                  throw ReqParamError("app_id is empty!")
               }
            }
            run {
               val fieldValue = getQuery_GetUserBalance_Aid()
               if (fieldValue.isNotEmpty()) {
                  queries["aid"] = fieldValue
               } else {
                  throw ReqParamError("aid is empty!")
               }
            }
            // open_id is optional. It is added only when queryOpenid is non-null, and an empty
            // string would still be sent.
            reqObj.queryOpenid?.also {
               queries["open_id"] = it
            }
            run {
               val fieldValue = getQuery_GetUserBalance_Sessionid()
               if (fieldValue.isNotEmpty()) {
                  queries["session_id"] = fieldValue
               } else {
                  throw ReqParamError("session_id is empty!")
               }
            }
            // reward_type is always added, with no emptiness check.
            queries["reward_type"] = reqObj.queryRewardtype
            val uri = Uri.parse(getHostUrl(apiName))
            val ub = uri.buildUpon()
            ub.path("/api/apps/reward/get_user_balance")
            // queries is a HashMap, so the order of parameters in the URL follows hash iteration
            // order, not insertion order.
            for ((qk, qv) in queries) {
               ub.appendQueryParameter(qk, qv)
            }
            val req = BdpRequest().setUrl(ub.build().toString())
            req.method = "GET"
            req.setNeedAddCommonParam(true)
            // There is no body for the GET, so this hook takes no postData.
            check_GetUserBalance_RequestValidOrThrow(queries, req.headers)
            stageRequest(reqInfo, queries, req)
            val resp = doRequest(apiName, req)
            stageResponse(reqInfo, resp)
            if (resp.isSuccessful) {
               val respData = JSONObject(resp.stringBody)
               val errCode = respData.getInt("err_code")
               if (errCode == 0) {
                  val parsedData = GetUserBalanceModel.parseModel(respData)
                  // The query map passed here is the one used to build the URL, including the
                  // subclass-supplied values.
                  check_GetUserBalance_ResultValidOrThrow(parsedData, resp.headers, queries, req.headers)
                  retData = NetResult(parsedData, respData, resp.headers, ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
               } else {
                  val errMsg = respData.optString("err_msg")
                  retData = NetResult(null, respData, resp.headers, createErrorInfo(errCode, errMsg, null, null))
               }
            } else {
               retData = NetResult(null, null, resp.headers, createNetErrorInfo(resp.code, resp.message?:"", resp.throwable))
            }
         } catch (err: Throwable) {
            // 内部错误统一处理
            retData = NetResult(null, null, HashMap(), createErrorInfo(null, null, null, err))
         } finally {
            stageFinish(reqInfo, retData!!)
         }
         doneWork.onResult(retData)
      }

      buildTask(apiName, BdpTask.Builder()).runnable(req).start()
   }

   /**
    * These suppliers run inside the Runnable on every balance request, and an exception from them
    * is reported through the catch as an internal error.
    */
   @Throws(Exception::class)
   protected abstract fun getQuery_GetUserBalance_Appid(): String
   @Throws(Exception::class)
   protected abstract fun getQuery_GetUserBalance_Aid(): String
   @Throws(Exception::class)
   protected abstract fun getQuery_GetUserBalance_Sessionid(): String

   /**
    * The default does nothing. Overrides see the final queries before the request goes out.
    */
   @Throws(Exception::class)
   protected open fun check_GetUserBalance_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {
   }
   @Throws(Exception::class)
   protected open fun check_GetUserBalance_ResultValidOrThrow(data: GetUserBalanceModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>) {
   }

   /**
    * get_user_task
    *
    * @param reqObj POST 请求体
    * @param doneWork 处理结果输出与错误处理回调
    */
   fun requestGetUserTask(
      reqObj: GetUserTaskParams,
      doneWork: RequestCallback<GetUserTaskModel>
   ) {
      // This call follows the same POST flow as accomplishTask but goes to get_user_task.
      val apiName = "getUserTask"
      val reqInfo = ReqInfoCollect(apiName)
      stageCreate(reqInfo)
      val req = Runnable {
         var retData: NetResult<GetUserTaskModel>? = null
         try {
            stageStartUp(reqInfo, getHostUrl(apiName), "/api/apps/reward/get_user_task")
            val paramReason = reqObj.paramErrMsg()
            if (paramReason != null) {
               throw ReqParamError("API : $apiName request param $paramReason")
            }
            // No query is added here either, so the URL carries only the fixed path.
            val queries = HashMap<String, String>()
            val uri = Uri.parse(getHostUrl(apiName))
            val ub = uri.buildUpon()
            ub.path("/api/apps/reward/get_user_task")
            for ((qk, qv) in queries) {
               ub.appendQueryParameter(qk, qv)
            }
            val req = BdpRequest().setUrl(ub.build().toString())
            req.method = "POST"
            req.setNeedAddCommonParam(true)
            req.addHeader("Content-Type", "application/json")
            val postData = reqObj.postData
            req.data = postJsonToBytes(postData.toJSON(), req)
            check_GetUserTask_RequestValidOrThrow(queries, req.headers, postData)
            stageRequest(reqInfo, queries, req)
            val resp = doRequest(apiName, req)
            stageResponse(reqInfo, resp)
            if (resp.isSuccessful) {
               val respData = JSONObject(resp.stringBody)
               val errCode = respData.getInt("err_code")
               if (errCode == 0) {
                  // GetUserTaskModel.parseModel receives the whole response object, not only a
                  // data field.
                  val parsedData = GetUserTaskModel.parseModel(respData)
                  check_GetUserTask_ResultValidOrThrow(parsedData, resp.headers, queries, req.headers, postData)
                  retData = NetResult(parsedData, respData, resp.headers, ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
               } else {
                  val errMsg = respData.optString("err_msg")
                  retData = NetResult(null, respData, resp.headers, createErrorInfo(errCode, errMsg, null, null))
               }
            } else {
               retData = NetResult(null, null, resp.headers, createNetErrorInfo(resp.code, resp.message?:"", resp.throwable))
            }
         } catch (err: Throwable) {
            // 内部错误统一处理
            retData = NetResult(null, null, HashMap(), createErrorInfo(null, null, null, err))
         } finally {
            stageFinish(reqInfo, retData!!)
         }
         doneWork.onResult(retData)
      }

      // The cast runs on the calling thread, outside the Runnable's try. If appContext is not a
      // LifecycleOwner, a ClassCastException reaches the caller after stageCreate has already run,
      // and doneWork is never called.
      buildTask(apiName, BdpTask.Builder().apply { lifecycleOnlyDestroy(appContext as LifecycleOwner) }).runnable(req).start()
   }


   /**
    * The default does nothing. Throwing cancels the request, and the callback still gets an error
    * result.
    */
   @Throws(Exception::class)
   protected open fun check_GetUserTask_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>, postData: GetUserTaskObj) {
   }
   @Throws(Exception::class)
   protected open fun check_GetUserTask_ResultValidOrThrow(data: GetUserTaskModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData: GetUserTaskObj) {
   }

   /**
    * accomplish_not_recv_reward
    *
    * @param reqObj POST 请求体
    * @param doneWork 处理结果输出与错误处理回调
    */
   fun requestAccomplishNotRecvReward(
      reqObj: AccomplishNotRecvRewardParams,
      doneWork: RequestCallback<AccomplishNotRecvRewardModel>
   ) {
      // This call follows the same POST flow as accomplishTask but goes to
      // accomplish_not_recv_reward.
      val apiName = "accomplishNotRecvReward"
      val reqInfo = ReqInfoCollect(apiName)
      stageCreate(reqInfo)
      val req = Runnable {
         var retData: NetResult<AccomplishNotRecvRewardModel>? = null
         try {
            stageStartUp(reqInfo, getHostUrl(apiName), "/api/apps/reward/accomplish_not_recv_reward")
            val paramReason = reqObj.paramErrMsg()
            if (paramReason != null) {
               throw ReqParamError("API : $apiName request param $paramReason")
            }
            val queries = HashMap<String, String>()
            val uri = Uri.parse(getHostUrl(apiName))
            val ub = uri.buildUpon()
            ub.path("/api/apps/reward/accomplish_not_recv_reward")
            for ((qk, qv) in queries) {
               ub.appendQueryParameter(qk, qv)
            }
            val req = BdpRequest().setUrl(ub.build().toString())
            req.method = "POST"
            req.setNeedAddCommonParam(true)
            req.addHeader("Content-Type", "application/json")
            val postData = reqObj.postData
            req.data = postJsonToBytes(postData.toJSON(), req)
            check_AccomplishNotRecvReward_RequestValidOrThrow(queries, req.headers, postData)
            stageRequest(reqInfo, queries, req)
            // The response goes through the same three-way split as the other calls: HTTP failure,
            // err_code 0, or a server error code.
            val resp = doRequest(apiName, req)
            stageResponse(reqInfo, resp)
            if (resp.isSuccessful) {
               val respData = JSONObject(resp.stringBody)
               val errCode = respData.getInt("err_code")
               if (errCode == 0) {
                  val parsedData = AccomplishNotRecvRewardModel.parseModel(respData)
                  check_AccomplishNotRecvReward_ResultValidOrThrow(parsedData, resp.headers, queries, req.headers, postData)
                  retData = NetResult(parsedData, respData, resp.headers, ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
               } else {
                  val errMsg = respData.optString("err_msg")
                  retData = NetResult(null, respData, resp.headers, createErrorInfo(errCode, errMsg, null, null))
               }
            } else {
               retData = NetResult(null, null, resp.headers, createNetErrorInfo(resp.code, resp.message?:"", resp.throwable))
            }
         } catch (err: Throwable) {
            // 内部错误统一处理
            retData = NetResult(null, null, HashMap(), createErrorInfo(null, null, null, err))
         } finally {
            stageFinish(reqInfo, retData!!)
         }
         doneWork.onResult(retData)
      }

      // This call is bound with lifecycleOnlyDestroy, so the same cast rule as getUserTask
      // applies.
      buildTask(apiName, BdpTask.Builder().apply { lifecycleOnlyDestroy(appContext as LifecycleOwner) }).runnable(req).start()
   }


   /**
    * The default does nothing. An override may inspect postData and throw to stop the call.
    */
   @Throws(Exception::class)
   protected open fun check_AccomplishNotRecvReward_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>, postData: AccomplishNotRecvRewardObj) {
   }
   @Throws(Exception::class)
   protected open fun check_AccomplishNotRecvReward_ResultValidOrThrow(data: AccomplishNotRecvRewardModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData: AccomplishNotRecvRewardObj) {
   }

   /**
    * check_not_recv_reward
    *
    * @param reqObj POST 请求体
    * @param doneWork 处理结果输出与错误处理回调
    */
   fun requestCheckNotRecvReward(
      reqObj: CheckNotRecvRewardParams,
      doneWork: RequestCallback<CheckNotRecvRewardModel>
   ) {
      // This call follows the same POST flow as accomplishTask but goes to check_not_recv_reward.
      val apiName = "checkNotRecvReward"
      val reqInfo = ReqInfoCollect(apiName)
      stageCreate(reqInfo)
      val req = Runnable {
         var retData: NetResult<CheckNotRecvRewardModel>? = null
         try {
            stageStartUp(reqInfo, getHostUrl(apiName), "/api/apps/reward/check_not_recv_reward")
            val paramReason = reqObj.paramErrMsg()
            if (paramReason != null) {
               throw ReqParamError("API : $apiName request param $paramReason")
            }
            val queries = HashMap<String, String>()
            val uri = Uri.parse(getHostUrl(apiName))
            val ub = uri.buildUpon()
            ub.path("/api/apps/reward/check_not_recv_reward")
            for ((qk, qv) in queries) {
               ub.appendQueryParameter(qk, qv)
            }
            val req = BdpRequest().setUrl(ub.build().toString())
            req.method = "POST"
            req.setNeedAddCommonParam(true)
            req.addHeader("Content-Type", "application/json")
            val postData = reqObj.postData
            // The JSON body is built from postData at this point, so later changes to reqObj do
            // not affect what is sent.
            req.data = postJsonToBytes(postData.toJSON(), req)
            check_CheckNotRecvReward_RequestValidOrThrow(queries, req.headers, postData)
            stageRequest(reqInfo, queries, req)
            val resp = doRequest(apiName, req)
            stageResponse(reqInfo, resp)
            if (resp.isSuccessful) {
               val respData = JSONObject(resp.stringBody)
               val errCode = respData.getInt("err_code")
               if (errCode == 0) {
                  val parsedData = CheckNotRecvRewardModel.parseModel(respData)
                  check_CheckNotRecvReward_ResultValidOrThrow(parsedData, resp.headers, queries, req.headers, postData)
                  retData = NetResult(parsedData, respData, resp.headers, ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
               } else {
                  val errMsg = respData.optString("err_msg")
                  retData = NetResult(null, respData, resp.headers, createErrorInfo(errCode, errMsg, null, null))
               }
            } else {
               retData = NetResult(null, null, resp.headers, createNetErrorInfo(resp.code, resp.message?:"", resp.throwable))
            }
         } catch (err: Throwable) {
            // 内部错误统一处理
            retData = NetResult(null, null, HashMap(), createErrorInfo(null, null, null, err))
         } finally {
            stageFinish(reqInfo, retData!!)
         }
         doneWork.onResult(retData)
      }

      // This call is bound with lifecycleOnlyDestroy and is subject to the same cast rule as
      // getUserTask.
      buildTask(apiName, BdpTask.Builder().apply { lifecycleOnlyDestroy(appContext as LifecycleOwner) }).runnable(req).start()
   }


   @Throws(Exception::class)
   protected open fun check_CheckNotRecvReward_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>, postData: CheckNotRecvRewardObj) {
   }
   /**
    * The default does nothing. A throw here turns an err_code 0 response into an internal-error
    * result without data.
    */
   @Throws(Exception::class)
   protected open fun check_CheckNotRecvReward_ResultValidOrThrow(data: CheckNotRecvRewardModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData: CheckNotRecvRewardObj) {
   }
}
