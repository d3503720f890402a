/*
 * Builds the share network calls as chains. Each request method records a creation stage, then
 * returns a chain that validates its params, sends a POST to a fixed share path on the host from
 * getHostUrl, and turns every outcome into a NetResult. A result carries a model only when the
 * HTTP response succeeds and the JSON body has err_no 0; otherwise it carries an ErrorInfo. Stages
 * on one ReqInfoCollect go create, startUp, request, response, finish; a throw skips the later
 * stages except finish, which runs from finally. Open no-op hooks let subclasses reject a request
 * before sending or a parsed result before it is reported.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.network.BdpMultipart
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.Flow
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse
import java.util.HashMap
import org.json.JSONObject

/**
 * Holds the app context, which serves both the base requester and, cast to LifecycleOwner, the
 * lifecycle binding of each built task. A context that does not implement LifecycleOwner makes
 * that cast throw ClassCastException.
 */
open class AbsShareRequest(
  @JvmField val appContext: BdpAppContext
) : AbsNetRequester(appContext) {
  /**
   * Runs after the multipart request is fully built but before stageRequest and doRequest, and
   * does nothing here. An override that throws stops the call before anything is sent, and the
   * catch turns the exception into an error NetResult with no data and empty headers.
   */
  @Throws(Exception::class)
  protected open fun check_UploadImageForShare_RequestValidOrThrow(queries: Map<String, String>,
      reqHeader: Map<String, String>, postData: BdpMultipart) {
  }

  /**
   * Runs only when the HTTP call succeeded and err_no is 0, after parseModel and before the
   * success ErrorInfo is made. Throwing here replaces the parsed model with an error NetResult
   * built from the exception.
   */
  @Throws(Exception::class)
  protected open fun check_UploadImageForShare_ResultValidOrThrow(data: UploadImageForShareModel,
      respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String,
      String>, postData: BdpMultipart) {
  }

  /**
   * Calling this records the creation stage at once, while the network work waits until the
   * returned chain runs. The ReqInfoCollect made here is captured by the chain's lambda, so every
   * later stage of this call reports to it.
   */
  protected fun requestUploadImageForShare(): Chain<UploadImageForShareParams,
      NetResult<UploadImageForShareModel>> {
    val infoCollect = ReqInfoCollect("uploadImageForShare")
    stageCreate(infoCollect)
    return CnFactory.create<UploadImageForShareParams, NetResult<UploadImageForShareModel>> {
        param, flow ->
      var netResult: NetResult<UploadImageForShareModel>? = null
      try {
          val baseUrl = getHostUrl("uploadImageForShare")
          // Records the host and path before the param check, so a rejected param still has its
          // start stage logged.
          stageStartUp(infoCollect, baseUrl, "/api/apps/share/upload_image")


          // A non-null message from paramErrMsg aborts the call with ReqParamError, which the
          // catch below turns into an error result instead of letting it escape the chain.
          param.paramErrMsg()?.let { errMsg ->
            throw ReqParamError("API : uploadImageForShare request param $errMsg")
          }


          // This query map is handed to the check hooks and to stageRequest; the loop below
          // appends each of its entries to the URL.
          val qs = HashMap<String, String>()

          // path() replaces the path of the base URL, so that path is dropped and the rest of the
          // base URL is kept.
          val uriBuilder = Uri.parse(baseUrl).buildUpon().path("/api/apps/share/upload_image")

          qs.entries.forEach {
            uriBuilder.appendQueryParameter(it.key, it.value)
          }

          val url = uriBuilder.build().toString()
          // The request is created from the built URL; its method, headers, body and timeouts are
          // then set before the request hook sees it.
          val request = BdpRequest().setUrl(url)




          request.method = "POST"
          request.addHeader("Content-Type", "multipart/form-data")
          val postModel = param.postData
          // The request object is passed to postMultiPartToBytes along with the multipart body,
          // and the returned bytes become the request body.
          val byteArray = postMultiPartToBytes(postModel, request)
          request.setData(byteArray)
          // This call uses fixed 6000 ms connect, write and read timeouts whatever the params
          // hold; shareMessage takes them from its params instead.
          request.connectTimeOut = 6000L
          request.writeTimeOut = 6000L
          request.readTimeOut = 6000L

          // Receives request.headers after Content-Type was added, along with the query map and
          // the post model.
          check_UploadImageForShare_RequestValidOrThrow(qs, request.headers, postModel)

          stageRequest(infoCollect, qs, request)

          val response = doRequest("uploadImageForShare", request)

          stageResponse(infoCollect, response)

          if (response.isSuccessful) {
            // Reached only for a successful HTTP status. A body that is not JSON, or has no
            // integer err_no, makes org.json throw JSONException, which the catch turns into an
            // error result with empty headers and no raw JSON.
            val rsp = JSONObject(response.stringBody)
            val errNo = rsp.getInt("err_no")
            if (errNo == 0) {
              val result = UploadImageForShareModel.parseModel(rsp)

              check_UploadImageForShare_ResultValidOrThrow(result, response.headers, qs, request.headers, postModel)

              val errorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
              netResult = NetResult(result, rsp, response.headers, errorInfo)
            } else {
              // On a server-side failure, optString gives an empty string when err_tips is
              // missing, and the result keeps the raw JSON and response headers but no model. For
              // example, a body with err_no 1 and no err_tips yields createErrorInfo(1, "", null,
              // null).
              val errTips = rsp.optString("err_tips")
              val errorInfo = createErrorInfo(errNo, errTips, null, null)
              netResult = NetResult(null, rsp, response.headers, errorInfo)
            }
          } else {
            // On an HTTP failure, createNetErrorInfo gets the status code, the message (or an
            // empty string when it is null) and any throwable. No body is parsed, so the raw JSON
            // slot stays null.
            val code = response.code
            val bodyStr = response.message
            val errorInfo = createNetErrorInfo(code, bodyStr ?: "", response.throwable)
            netResult = NetResult(null, null, response.headers, errorInfo)
          }
      } catch (e: Throwable) {
        // Any Throwable from the steps above, including hook and parse failures, becomes an
        // ErrorInfo built from the exception alone, with an empty header map.
        val errorInfo = createErrorInfo(null, null, null, e)
        netResult = NetResult(null, null, hashMapOf(), errorInfo)
      } finally {
        // Each branch of the try and the catch assigns netResult before this point, and the
        // non-null assertions here and on the return line depend on that. Finish is therefore
        // recorded with the same result the chain returns.
        stageFinish(infoCollect, netResult!!)
      }
      netResult!!
    }.onIO().onBuilder { builder ->
      (appContext as LifecycleOwner).let {
        // Binds the task to the app context's lifecycle before buildTask configures it under this
        // API's name.
        builder.lifecycle(it)
      }

      buildTask("uploadImageForShare", builder)
    }
  }

  @Throws(Exception::class)
  protected open fun check_ShareMessage_RequestValidOrThrow(queries: Map<String, String>,
      reqHeader: Map<String, String>, postData: ShareMessageObj) {
  }

  @Throws(Exception::class)
  protected open fun check_ShareMessage_ResultValidOrThrow(data: ShareMessageModel,
      respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String,
      String>, postData: ShareMessageObj) {
  }

  /**
   * Follows the same flow as requestUploadImageForShare with three differences: the body is JSON
   * built from the post object plus app and device fields, the timeouts come from the params, and
   * server errors go to createErrorInfo with ShareMessageError.allError.
   */
  protected fun requestShareMessage(): Chain<ShareMessageParams, NetResult<ShareMessageModel>> {
    val infoCollect = ReqInfoCollect("shareMessage")
    stageCreate(infoCollect)
    return CnFactory.create<ShareMessageParams, NetResult<ShareMessageModel>> {
        param, flow ->
      var netResult: NetResult<ShareMessageModel>? = null
      try {
          val baseUrl = getHostUrl("shareMessage")
          stageStartUp(infoCollect, baseUrl, "/api/apps/share/share_message")


          param.paramErrMsg()?.let { errMsg ->
            throw ReqParamError("API : shareMessage request param $errMsg")
          }


          val qs = HashMap<String, String>()

          val uriBuilder = Uri.parse(baseUrl).buildUpon().path("/api/apps/share/share_message")

          qs.entries.forEach {
            uriBuilder.appendQueryParameter(it.key, it.value)
          }

          val url = uriBuilder.build().toString()
          val request = BdpRequest().setUrl(url)




          request.method = "POST"
          request.addHeader("Content-Type", "application/json")
          val postModel = param.postData
          val bodyJson = postModel.toJSON()
          // These puts come after toJSON, so they overwrite any keys of the same name from the
          // post object. The device id is sent twice, under did and under device_id.
          bodyJson.put("app_id",this@AbsShareRequest.getAppIdParam())
          bodyJson.put("os",this@AbsShareRequest.getOSTypeParam())
          bodyJson.put("did",this@AbsShareRequest.getDeviceIdParam())
          bodyJson.put("device_id",this@AbsShareRequest.getDeviceIdParam())
          val byteArray = postJsonToBytes(bodyJson, request)
          request.setData(byteArray)
          // The params' timeouts are set on the request as given, with no fallback to the 6000 ms
          // used by the other calls.
          request.connectTimeOut = param.connectTimeOutMs
          request.writeTimeOut = param.writeTimeOutMs
          request.readTimeOut = param.readTimeOutMs

          check_ShareMessage_RequestValidOrThrow(qs, request.headers, postModel)

          stageRequest(infoCollect, qs, request)

          val response = doRequest("shareMessage", request)

          stageResponse(infoCollect, response)

          if (response.isSuccessful) {
            val rsp = JSONObject(response.stringBody)
            val errNo = rsp.getInt("err_no")
            if (errNo == 0) {
              val result = ShareMessageModel.parseModel(rsp)

              check_ShareMessage_ResultValidOrThrow(result, response.headers, qs, request.headers, postModel)

              val errorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
              netResult = NetResult(result, rsp, response.headers, errorInfo)
            } else {
              val errTips = rsp.optString("err_tips")
              // This API passes ShareMessageError.allError to createErrorInfo alongside err_no and
              // err_tips, where the other calls pass null.
              val errorInfo = createErrorInfo(errNo, errTips, ShareMessageError.allError, null)
              netResult = NetResult(null, rsp, response.headers, errorInfo)
            }
          } else {
            val code = response.code
            val bodyStr = response.message
            val errorInfo = createNetErrorInfo(code, bodyStr ?: "", response.throwable)
            netResult = NetResult(null, null, response.headers, errorInfo)
          }
      } catch (e: Throwable) {
        val errorInfo = createErrorInfo(null, null, null, e)
        netResult = NetResult(null, null, hashMapOf(), errorInfo)
      } finally {
        stageFinish(infoCollect, netResult!!)
      }
      netResult!!
    }.onIO().onBuilder { builder ->
      (appContext as LifecycleOwner).let {
        builder.lifecycle(it)
      }

      buildTask("shareMessage", builder)
    }
  }

  @Throws(Exception::class)
  protected open fun check_DefaultShareInfo_RequestValidOrThrow(queries: Map<String, String>,
      reqHeader: Map<String, String>, postData: DefaultShareInfoObj) {
  }

  @Throws(Exception::class)
  protected open fun check_DefaultShareInfo_ResultValidOrThrow(data: DefaultShareInfoModel,
      respHeader: Map<String, String>, queries: Map<String, String>, reqHeader:
      Map<String, String>, postData: DefaultShareInfoObj) {
  }

  /**
   * Follows the same JSON flow as requestShareMessage and adds the same app and device fields, but
   * uses fixed 6000 ms timeouts and no API-specific error set.
   */
  protected fun requestDefaultShareInfo(): Chain<DefaultShareInfoParams,
      NetResult<DefaultShareInfoModel>> {
    val infoCollect = ReqInfoCollect("defaultShareInfo")
    stageCreate(infoCollect)
    return CnFactory.create<DefaultShareInfoParams, NetResult<DefaultShareInfoModel>> { param, flow
      ->
      var netResult: NetResult<DefaultShareInfoModel>? = null
      try {
          val baseUrl = getHostUrl("defaultShareInfo")
          stageStartUp(infoCollect, baseUrl, "/api/apps/share/default_share_info")


          param.paramErrMsg()?.let { errMsg ->
            throw ReqParamError("API : defaultShareInfo request param $errMsg")
          }


          val qs = HashMap<String, String>()

          val uriBuilder = Uri.parse(baseUrl).buildUpon().path("/api/apps/share/default_share_info")

          qs.entries.forEach {
            uriBuilder.appendQueryParameter(it.key, it.value)
          }

          val url = uriBuilder.build().toString()
          val request = BdpRequest().setUrl(url)




          request.method = "POST"
          request.addHeader("Content-Type", "application/json")
          val postModel = param.postData
          val bodyJson = postModel.toJSON()
          bodyJson.put("app_id",this@AbsShareRequest.getAppIdParam())
          bodyJson.put("os",this@AbsShareRequest.getOSTypeParam())
          bodyJson.put("did",this@AbsShareRequest.getDeviceIdParam())
          bodyJson.put("device_id",this@AbsShareRequest.getDeviceIdParam())
          val byteArray = postJsonToBytes(bodyJson, request)
          request.setData(byteArray)
          request.connectTimeOut = 6000L
          request.writeTimeOut = 6000L
          request.readTimeOut = 6000L

          check_DefaultShareInfo_RequestValidOrThrow(qs, request.headers, postModel)

          stageRequest(infoCollect, qs, request)

          val response = doRequest("defaultShareInfo", request)

          stageResponse(infoCollect, response)

          if (response.isSuccessful) {
            val rsp = JSONObject(response.stringBody)
            val errNo = rsp.getInt("err_no")
            if (errNo == 0) {
              val result = DefaultShareInfoModel.parseModel(rsp)

              check_DefaultShareInfo_ResultValidOrThrow(result, response.headers, qs, request.headers, postModel)

              val errorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
              netResult = NetResult(result, rsp, response.headers, errorInfo)
            } else {
              val errTips = rsp.optString("err_tips")
              val errorInfo = createErrorInfo(errNo, errTips, null, null)
              netResult = NetResult(null, rsp, response.headers, errorInfo)
            }
          } else {
            val code = response.code
            val bodyStr = response.message
            val errorInfo = createNetErrorInfo(code, bodyStr ?: "", response.throwable)
            netResult = NetResult(null, null, response.headers, errorInfo)
          }
      } catch (e: Throwable) {
        val errorInfo = createErrorInfo(null, null, null, e)
        netResult = NetResult(null, null, hashMapOf(), errorInfo)
      } finally {
        stageFinish(infoCollect, netResult!!)
      }
      netResult!!
    }.onIO().onBuilder { builder ->
      (appContext as LifecycleOwner).let {
        builder.lifecycle(it)
      }

      buildTask("defaultShareInfo", builder)
    }
  }

  @Throws(Exception::class)
  protected open fun check_CleanShare_RequestValidOrThrow(queries: Map<String, String>, reqHeader:
      Map<String, String>, postData: CleanShareObj) {
  }

  @Throws(Exception::class)
  protected open fun check_CleanShare_ResultValidOrThrow(data: CleanShareModel, respHeader:
      Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData:
      CleanShareObj) {
  }

  /**
   * Follows the same JSON flow as requestDefaultShareInfo, posting to the delete_share_token path
   * with fixed 6000 ms timeouts and no API-specific error set.
   */
  protected fun requestCleanShare(): Chain<CleanShareParams, NetResult<CleanShareModel>> {
    val infoCollect = ReqInfoCollect("cleanShare")
    stageCreate(infoCollect)
    return CnFactory.create<CleanShareParams, NetResult<CleanShareModel>> { param, flow ->
      var netResult: NetResult<CleanShareModel>? = null
      try {
          val baseUrl = getHostUrl("cleanShare")
          stageStartUp(infoCollect, baseUrl, "/api/apps/share/delete_share_token")


          param.paramErrMsg()?.let { errMsg ->
            throw ReqParamError("API : cleanShare request param $errMsg")
          }


          val qs = HashMap<String, String>()

          val uriBuilder = Uri.parse(baseUrl).buildUpon().path("/api/apps/share/delete_share_token")

          qs.entries.forEach {
            uriBuilder.appendQueryParameter(it.key, it.value)
          }

          val url = uriBuilder.build().toString()
          val request = BdpRequest().setUrl(url)




          request.method = "POST"
          request.addHeader("Content-Type", "application/json")
          val postModel = param.postData
          val bodyJson = postModel.toJSON()
          bodyJson.put("app_id",this@AbsShareRequest.getAppIdParam())
          bodyJson.put("os",this@AbsShareRequest.getOSTypeParam())
          bodyJson.put("did",this@AbsShareRequest.getDeviceIdParam())
          bodyJson.put("device_id",this@AbsShareRequest.getDeviceIdParam())
          val byteArray = postJsonToBytes(bodyJson, request)
          request.setData(byteArray)
          request.connectTimeOut = 6000L
          request.writeTimeOut = 6000L
          request.readTimeOut = 6000L

          check_CleanShare_RequestValidOrThrow(qs, request.headers, postModel)

          stageRequest(infoCollect, qs, request)

          val response = doRequest("cleanShare", request)

          stageResponse(infoCollect, response)

          if (response.isSuccessful) {
            val rsp = JSONObject(response.stringBody)
            val errNo = rsp.getInt("err_no")
            if (errNo == 0) {
              val result = CleanShareModel.parseModel(rsp)

              check_CleanShare_ResultValidOrThrow(result, response.headers, qs, request.headers, postModel)

              val errorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
              netResult = NetResult(result, rsp, response.headers, errorInfo)
            } else {
              val errTips = rsp.optString("err_tips")
              val errorInfo = createErrorInfo(errNo, errTips, null, null)
              netResult = NetResult(null, rsp, response.headers, errorInfo)
            }
          } else {
            val code = response.code
            val bodyStr = response.message
            val errorInfo = createNetErrorInfo(code, bodyStr ?: "", response.throwable)
            netResult = NetResult(null, null, response.headers, errorInfo)
          }
      } catch (e: Throwable) {
        val errorInfo = createErrorInfo(null, null, null, e)
        netResult = NetResult(null, null, hashMapOf(), errorInfo)
      } finally {
        stageFinish(infoCollect, netResult!!)
      }
      netResult!!
    }.onIO().onBuilder { builder ->
      (appContext as LifecycleOwner).let {
        builder.lifecycle(it)
      }

      buildTask("cleanShare", builder)
    }
  }

}
