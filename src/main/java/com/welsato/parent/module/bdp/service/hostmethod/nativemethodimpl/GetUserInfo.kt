/*
 * Answers the "getUserInfo" host method by asking the main process, over BdpIpcService, for user
 * data as a JSON string and reshaping it into a reply. invoke goes straight to
 * fetchDeviceUserDataAsync, and the callback it enqueues decides the result. A non-empty userId
 * gives code 0 with selected fields copied; an empty or absent userId gives code 100 with only
 * resCode. An IPC failure gives 99.
 */
package com.welsato.parent.module.bdp.service.hostmethod.nativemethodimpl

import android.app.Activity
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.bdpbase.ipc.Call
import com.bytedance.bdp.bdpbase.ipc.Callback
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.bdp.service.hostmethod.utils.CallBackUtils
import com.welsato.parent.module.bdp.service.hostmethod.utils.INativeMethod
import com.welsato.parent.module.bdp.service.ipc.HostDataProvider
import com.welsato.parent.module.bdp.service.ipc.IHostDataProvider
import org.json.JSONArray
import org.json.JSONObject

class GetUserInfo : INativeMethod {

  override fun getName(): String {
    return "getUserInfo"
  }

  override fun invoke(
    activity: Activity,
    extra: JSONObject,
    callBack: BdpHostMethodCallback
  ) {
    // A supported PatchProxy result skips the fetch entirely, and no reply is sent from this
    // method.
    if (PatchProxy.proxy(arrayOf(activity, extra, callBack), this, changeQuickRedirect, false, 13588).isSupported) {
      return
    }

    fetchDeviceUserDataAsync(callBack)
  }

  private fun fetchDeviceUserDataAsync(callBack: BdpHostMethodCallback) {
    if (PatchProxy.proxy(arrayOf(callBack), this, changeQuickRedirect, false, 13589).isSupported) {
      return
    }

    val bdpIpcService = BdpManager.getInst().getService(BdpIpcService::class.java)
    val hostDataProvider = bdpIpcService.mainBdpIPC.create(IHostDataProvider::class.java)
    // A null call means nothing is enqueued and no reply reaches callBack.
    val call = hostDataProvider.getUserData()
    call?.enqueue(object : Callback<String> {
      override fun onResponse(call: Call<String>, deviceInfoData: String) {
        if (PatchProxy.proxy(arrayOf(call, deviceInfoData), this, changeQuickRedirect, false, 13587).isSupported) {
          return
        }

        val jsonObject = JSONObject()

        // deviceInfoData must parse as a JSON object, or the constructor throws before any reply
        // is sent.
        val originObject = JSONObject(deviceInfoData)

        // optString gives "" for a missing userId, so {"userId":""} and {} both set finalResult to
        // null. {"userId":"u1",...} keeps originObject.
        val userIdData: String? = originObject.optString("userId")
        val finalResult = if (userIdData?.isEmpty() == true) {
          null
        } else {
          originObject
        }

        val isDataValid = finalResult != null

        // Only these six keys are copied, with "device_users" renamed to "deviceUsers"; other
        // fields of originObject are dropped. optString turns missing string fields into "".
        if (isDataValid) {
          jsonObject.put("icon", finalResult?.optString("icon"))
          jsonObject.put("userId", finalResult?.optString("userId"))
          // get, unlike optString, needs "device_users" to be present, and its text must parse as
          // a JSON array such as [] or [{...}].
          jsonObject.put("deviceUsers", JSONArray(finalResult?.get("device_users").toString()))
          jsonObject.put("selected_user_id", finalResult?.optString("selected_user_id"))
          jsonObject.put("device_type", finalResult?.optString("device_type"))
          jsonObject.put("model_type", finalResult?.optString("model_type"))
        }

        // The same code goes into resCode in the payload and is also the callback's status: an
        // empty userId sends 100 with {"resCode":100}.
        val state = if (isDataValid) 0 else 100
        jsonObject.put("resCode", state)

        HLogger.tag("module-bdp #GetUserInfo").d("getUserInfo Success! $jsonObject")
        CallBackUtils.sendCallBack(state, callBack, jsonObject)
      }

      override fun onFailure(call: Call<String>, throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(call, throwable), this, changeQuickRedirect, false, 13586).isSupported) {
          return
        }

        // A failure replies 99 with no payload; only the log keeps the throwable's message.
        HLogger.tag("module-bdp #GetUserInfo").e("getDeviceUserData Failed! message: ${throwable.message}")
        CallBackUtils.sendCallBack(99, callBack)
      }
    })
  }

  private fun fetchUserDataSync(callBack: BdpHostMethodCallback) {
    if (PatchProxy.proxy(arrayOf(callBack), this, changeQuickRedirect, false, 13590).isSupported) {
      return
    }

    val bdpIpcService = BdpManager.getInst().getService(BdpIpcService::class.java)
    val hostDataProvider = bdpIpcService.mainBdpIPC.create(HostDataProvider::class.java)
    val result = hostDataProvider.getUserData()
    run {
      val jsonObject = JSONObject()

      val originObject = JSONObject(result)

      val userIdData: String? = originObject.optString("userId")
      val finalResult = if (userIdData?.isEmpty() == true) {
        null
      } else {
        originObject
      }

      val isDataValid = finalResult != null

      if (isDataValid) {
        jsonObject.put("icon", finalResult?.optString("icon"))
        jsonObject.put("userId", finalResult?.optString("userId"))
        jsonObject.put("deviceUsers", JSONArray(finalResult?.get("device_users").toString()))
        jsonObject.put("selected_user_id", finalResult?.optString("selected_user_id"))
        jsonObject.put("device_type", finalResult?.optString("device_type"))
        jsonObject.put("model_type", finalResult?.optString("model_type"))
      }

      val state = if (isDataValid) 0 else 100
      jsonObject.put("resCode", state)

      HLogger.tag("module-bdp #GetUserInfo").d("getUserInfo Success! $jsonObject")
      CallBackUtils.sendCallBack(jsonObject.optInt("resCode"), callBack, jsonObject)
    }
  }

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
