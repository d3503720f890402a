/*
 * Reports to a mini-program whether the app currently holds READ_CONTACTS, as resCode SUCCESS or
 * NO_PERMISSION. Both callAsync and callSync route to getResponse, which reads no request
 * parameters. Each method defers to PatchProxy first and returns early if the proxy handles the
 * call.
 */
package com.welsato.parent.module.bdp.service.hostmethod

import android.Manifest
import android.app.Activity
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethod
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodParams
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.bdp.service.hostmethod.HostMethodConstants.Params
import com.welsato.parent.module.bdp.service.hostmethod.HostMethodConstants.ResCode
import com.welsato.parent.module.permission.PermissionUtils
import org.json.JSONObject

/**
 * 判断当前通讯录权限
 */
class CheckContactsPermissonMethod(methodName: String) : BdpHostMethod(methodName) {
    override fun callAsync(params: BdpHostMethodParams, callback: BdpHostMethodCallback) {
        if (PatchProxy.proxy(arrayOf(params, callback), this, changeQuickRedirect, false, 13579).isSupported) {
            return
        }
        // The answer is computed and delivered to the callback before callAsync returns.
        callback.onResponse(
            getResponse(
                activity = params.activity,
                params = params.params
            )
        )
    }

    override fun callSync(params: BdpHostMethodParams): BdpHostMethodResult {
        val proxyResult =
            PatchProxy.proxy(arrayOf(params), this, changeQuickRedirect, false, 13578)
        if (proxyResult.isSupported) {
            return proxyResult.result as BdpHostMethodResult
        }
        return getResponse(
            activity = params.activity,
            params = params.params
        )

    }

    /**
     * The params argument is not read here; only the activity's base context goes to the
     * permission check.
     */
    private fun getResponse(activity: Activity, params: JSONObject): BdpHostMethodResult {
        val proxyResult =
            PatchProxy.proxy(arrayOf(activity, params), this, changeQuickRedirect, false, 13580)
        if (proxyResult.isSupported) {
            return proxyResult.result as BdpHostMethodResult
        }
        // Created as OK even when permission is missing; callers tell outcomes apart by resCode
        // alone.
        val resultBuilder = BdpHostMethodResult.Builder.createOk()
        val resCode = if (PermissionUtils.checkPermissions(
                activity.baseContext,
                arrayListOf(Manifest.permission.READ_CONTACTS)
            ).isNotEmpty()
        ) ResCode.NO_PERMISSION
        else ResCode.SUCCESS
        resultBuilder.appendResponseData(Params.RESCODE, resCode)
        return resultBuilder.build()
    }
    companion object {
        /**
         * Starts null and is read by every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
