/*
 * Builds each request from two app ids, the host's from BdpAppInfoUtil and this mini-app's from
 * the context (an empty string when it has none), and sends it through the base request class.
 * Each network result is turned into a call on the caller's callback: a present payload goes to
 * the success method, and an absent one goes to onError with the result's error info as text.
 */
package com.tt.miniapp.liveplayer.liveaudit

import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsLiveAuditRequest
import com.bytedance.bdp.netapi.apt.miniapp.service.CheckAuditResultModel
import com.bytedance.bdp.netapi.apt.miniapp.service.CheckAuditResultParams
import com.bytedance.bdp.netapi.apt.miniapp.service.CreateAuditTaskModel
import com.bytedance.bdp.netapi.apt.miniapp.service.CreateAuditTaskObj
import com.bytedance.bdp.netapi.apt.miniapp.service.CreateAuditTaskParams
import org.json.JSONArray
import org.json.JSONObject

/**
 * The live-stream audit's requests for the host app and the mini-app: an audit task for a stream's
 * URL (its audit id), and the results of audits by id (an object keyed by audit id).
 */
class LiveAuditRequester(appContext: BdpAppContext) : AbsLiveAuditRequest(appContext) {
    interface AuditIdCallback {
        fun onAuditId(auditId: String)
        fun onError(msg: String)
    }

    interface ResultCallback2 {
        fun onResult(resultJson: JSONObject)
        fun onError(msg: String)
    }

    /**
     * Each call creates a separate audit task for the URL, and each result calls either onAuditId
     * or onError on the callback.
     */
    fun requestAuditId(url: String, callback: AuditIdCallback) {
        val obj = CreateAuditTaskObj(BdpAppInfoUtil.getInstance().appId, appContext.appInfo.appId.orEmpty(), url)
        requestCreateAuditTask(CreateAuditTaskParams(obj), object : RequestCallback<CreateAuditTaskModel?> {
            override fun onResult(result: NetResult<CreateAuditTaskModel?>) {
                // The id is read through two nullable layers, so a missing model, a missing inner
                // data object or a null id all end in onError.
                val auditId = result.data?.data?.auditid
                if (auditId != null) callback.onAuditId(auditId) else callback.onError(result.errInfo.toString())
            }
        })
    }

    fun checkAuditState(auditIds: JSONArray, callback: ResultCallback2) {
        // The ids travel as the array's JSON text, so an array holding a1 and a2 is sent as the
        // string ["a1","a2"].
        val params = CheckAuditResultParams(BdpAppInfoUtil.getInstance().appId, appContext.appInfo.appId.orEmpty(), auditIds.toString())
        requestCheckAuditResult(params, object : RequestCallback<CheckAuditResultModel?> {
            override fun onResult(result: NetResult<CheckAuditResultModel?>) {
                val results = result.data?.data?.results
                // The results object is handed on as it arrives, so the caller looks up each audit
                // id in it.
                if (results != null) callback.onResult(results) else callback.onError(result.errInfo.toString())
            }
        })
    }
}
