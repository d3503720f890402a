/*
 * Answers a mini-program's question of whether every phone number it supplies is stored in the
 * device's contacts, returning a numeric resCode through a callback or directly. Both entry points
 * call getResponse, which checks READ_CONTACTS, loads all contact numbers into contractList,
 * copies the requested numbers into nowContractList and compares the two. The lists are instance
 * state rebuilt on each call, so getContract and getContractFromJson must run before matchContract
 * reads them.
 */
package com.welsato.parent.module.bdp.service.hostmethod

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.database.Cursor
import android.provider.ContactsContract
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethod
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodParams
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.bdp.service.hostmethod.HostMethodConstants.Params
import com.welsato.parent.module.bdp.service.hostmethod.HostMethodConstants.ResCode
import com.welsato.parent.module.permission.PermissionUtils
import org.json.JSONObject

/**
 * 判断当前手机通讯录是否包含该号码
 */
class CheckContactsContainMethod(methodName: String) : BdpHostMethod(methodName) {
    /**
     * Every phone number read from the contacts provider, kept exactly as stored, so matching is
     * by exact string.
     */
    private val contractList = mutableListOf<String>()
    /**
     * Numbers the caller sent under the contact key.
     */
    private val nowContractList = mutableListOf<String>()

    override fun callAsync(params: BdpHostMethodParams, callback: BdpHostMethodCallback) {
        if (PatchProxy.proxy(arrayOf(params, callback), this, changeQuickRedirect, false, 13574).isSupported) {
            return
        }
        // The result is computed and handed to the callback before callAsync returns, after the
        // contacts query has already run.
        callback.onResponse(
            getResponse(
                activity = params.activity,
                params = params.params
            )
        )
    }

    override fun callSync(params: BdpHostMethodParams): BdpHostMethodResult {
        val proxyResult =
            PatchProxy.proxy(arrayOf(params), this, changeQuickRedirect, false, 13573)
        if (proxyResult.isSupported) {
            return proxyResult.result as BdpHostMethodResult
        }
        return getResponse(
            activity = params.activity,
            params = params.params
        )

    }

    @SuppressLint("Range")
    private fun getContract(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13572).isSupported) {
            return
        }
        var phone: Cursor? = null
        // Cleared first so numbers from an earlier call do not linger; if the query fails, the
        // list stays empty or partly filled.
        contractList.clear()
        try {
            val cr = NCAppContext.getAppContext().contentResolver
            // Null projection, selection and sort order request every column of every phone row.
            phone = cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null, null
            )

            // A null cursor makes !! throw, which the catch below logs, leaving contractList
            // empty.
            while (phone!!.moveToNext()) {
                val phoneNumber = phone.getString(
                    phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                )

                contractList.add(phoneNumber)
            }
        } catch (e: Throwable) {
            // Failures are only logged; getResponse still goes on to match against whatever was
            // collected.
            HLogger.tag("EHCallHostMethod# CheckContactsContainMethod")
                .e(e)
        } finally {
            // Closes the cursor on both paths; the ?. covers a query that never returned one.
            phone?.close()
        }
    }

    private fun getResponse(activity: Activity, params: JSONObject): BdpHostMethodResult {
        val proxyResult =
            PatchProxy.proxy(arrayOf(activity, params), this, changeQuickRedirect, false, 13575)
        if (proxyResult.isSupported) {
            return proxyResult.result as BdpHostMethodResult
        }
        val resultBuilder = BdpHostMethodResult.Builder.createOk()
       // A non-empty result from checkPermissions is treated as missing READ_CONTACTS, and the
       // contacts are then never queried.
       val resCode = if (PermissionUtils.checkPermissions(
                activity.baseContext,
                arrayListOf(Manifest.permission.READ_CONTACTS)
            ).isNotEmpty()
        ) ResCode.NO_PERMISSION
        else{
            // Order matters: contractList is filled here, and nowContractList on the next line,
            // before matchContract reads both.
            getContract(activity)
           // A missing key, or a value that is not a JSON array, gives NO_CONTRACT; an empty array
           // still counts as supplied.
           if (getContractFromJson(params,Params.CONTRACT)){
               if (matchContract())ResCode.SUCCESS else ResCode.FAIL
           } else ResCode.NO_CONTRACT
        }
        // The builder is created as OK in every case, so the outcome travels only in resCode.
        resultBuilder.appendResponseData(Params.RESCODE, resCode)
        return resultBuilder.build()
    }

    private fun matchContract():Boolean{
        val proxyResult =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 13576)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Starts true, so an empty request matches; requested ["123","456"] with contacts ["123"]
        // gives true, then false.
        var result = true
        nowContractList.forEach {
            result = result && contractList.contains(it)
        }
        return result
    }

    private fun getContractFromJson(params: JSONObject,id:String):Boolean{
        val proxyResult =
            PatchProxy.proxy(arrayOf(params,id), this, changeQuickRedirect, false, 13577)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        nowContractList.clear()
        return if (params.has(id)){
            // optJSONArray returns null for a value that is not an array, such as a single string,
            // and that case reports false.
            val array = params.optJSONArray(id) ?: return false
            for (i in 0 until array.length()){
                // optString turns non-string elements into their string form before they are
                // compared.
                val string = array.optString(i)
                nowContractList.add(string)
            }
            true
        }else false
    }
    companion object {
        /**
         * Starts null and is read by every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
