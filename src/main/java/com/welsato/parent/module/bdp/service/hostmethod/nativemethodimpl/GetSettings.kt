/*
 * Answers the "getSettings" host method by reading the "key" field of extra and fetching that
 * key's settings from the main process over BdpIpcService, then replying through CallBackUtils.
 * invoke validates the key and passes it to getQuerySettings. getQuerySettings enqueues an
 * asynchronous IPC call, and that call's response or failure sends the only reply. A missing or
 * empty key gets a 110 reply at once.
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
import com.welsato.parent.module.bdp.service.ipc.IHostDataProvider
import org.json.JSONObject

class GetSettings : INativeMethod {

  override fun getName(): String {
    return "getSettings"
  }

  override fun invoke(
    activity: Activity,
    extra: JSONObject,
    callBack: BdpHostMethodCallback
  ) {
    // When PatchProxy reports the call as supported, the body is skipped and no reply is sent from
    // here; getQuerySettings and both callbacks open with the same guard.
    if (PatchProxy.proxy(arrayOf(activity, extra, callBack), this, changeQuickRedirect, false, 13585).isSupported) {
      return
    }

    // optString yields "" for an absent key, so takeIf turns both absent and empty keys into null:
    // {} and {"key":""} each reach the 110 reply.
    val key = extra.optString("key").takeIf {
      it.isNotEmpty()
    }
    if (key != null) {
      getQuerySettings(key, callBack)
      return
    }
    CallBackUtils.sendCallBack(110, callBack)
  }

  private fun getQuerySettings(
    key: String,
    callBack: BdpHostMethodCallback
  ) {
    if (PatchProxy.proxy(arrayOf(key, callBack), this, changeQuickRedirect, false, 13584).isSupported) {
      return
    }

    val bdpIpcService = BdpManager.getInst().getService(BdpIpcService::class.java)
    val hostDataProvider = bdpIpcService.mainBdpIPC.create(IHostDataProvider::class.java)
    // If getSettings returns null, nothing is enqueued and callBack never gets a reply.
    val call = hostDataProvider.getSettings(key)
    call?.enqueue(object : Callback<String> {
      override fun onResponse(call: Call<String>, settingsMap: String) {
        if (PatchProxy.proxy(arrayOf(call, settingsMap), this, changeQuickRedirect, false, 13583).isSupported) {
          return
        }

        HLogger.tag("module-bdp #GetSettings").d("get Settings Success! it is $settingsMap")
        // The response text must be a JSON object; the JSONObject constructor throws on anything
        // else before the success reply is sent.
        val jsonObject = JSONObject(settingsMap)
        CallBackUtils.sendCallBack(0, callBack, jsonObject)
      }

      override fun onFailure(call: Call<String>, throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(call, throwable), this, changeQuickRedirect, false, 13582).isSupported) {
          return
        }

        HLogger.tag("module-bdp #GetSettings").d("get Settings Failed!")
        // Failures are logged without the throwable and reported as code 99 with no payload.
        CallBackUtils.sendCallBack(99, callBack)
      }
    })
  }

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
