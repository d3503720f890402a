/*
 * Dispatches a generic host call from a mini-program to a native method chosen by name. callAsync
 * reads method and extra from the request JSON, asks NativeMethodFactory whether that name is
 * known and hands it the activity, extra and callback; otherwise it replies through CallBackUtils
 * with an error code.
 */
package com.welsato.parent.module.bdp.service.hostmethod

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethod
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodParams
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.bdp.service.hostmethod.HostMethodConstants.Params
import com.welsato.parent.module.bdp.service.hostmethod.utils.CallBackUtils
import com.welsato.parent.module.bdp.service.hostmethod.utils.NativeMethodFactory

class EHCallHostMethod(methodName: String) : BdpHostMethod(methodName) {

    override fun callAsync(params: BdpHostMethodParams, callBack: BdpHostMethodCallback) {
        if (PatchProxy.proxy(arrayOf(params, callBack), this, changeQuickRedirect, false, 13581).isSupported) {
            return
        }
        val json = params.params
        HLogger.tag(TAG).d("call method: $params")
        // Without a method key the call ends with NO_ARGUMENT; a key that is present with an empty
        // value still goes to the factory lookup.
        if (json.has(Params.METHOD)) {
            val method = json.optString(Params.METHOD)
            // extra is null when absent or not a JSON object, and is passed on as it is.
            val extra = json.optJSONObject(Params.EXTRA)
            if (NativeMethodFactory.hit(method)) {
                val activity = params.activity
                NativeMethodFactory.invoke(method, activity, extra, callBack)
            } else {
                // Unknown names are answered with NO_SYSTEM without touching the activity.
                CallBackUtils.sendCallBack(HostMethodConstants.ResCode.NO_SYSTEM, callBack)
            }
        } else {
            CallBackUtils.sendCallBack(HostMethodConstants.ResCode.NO_ARGUMENT, callBack)
        }
    }
    companion object {
        private const val TAG="module-bdp #EHCallHostMethod"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
