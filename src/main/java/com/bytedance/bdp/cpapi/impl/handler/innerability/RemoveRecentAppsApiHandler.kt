/*
 * Handles removeRecentApps. It extends AbsAsyncApiHandler directly with no parameter parser, so it
 * checks appId itself, then asks the host's BdpAppHistoryService to delete that app. The parameter
 * check runs before the service lookup, so a bad appId is reported even where the feature is not
 * supported.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.history.BdpAppHistoryService
import com.bytedance.bdp.appbase.history.BdpDelAppHistoryCallback
import com.bytedance.bdp.bdpbase.manager.BdpManager

/**
 * Removes the app of the required appId from the user's recent apps through the host's history
 * service; without that service the feature is not supported.
 */
class RemoveRecentAppsApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAsyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val appId = apiInvokeInfo.getParam("appId", String::class.java)
        if (appId !is String) {
            // A null getParam result means appId was absent, which gives the required error; any
            // other non-String value gives the type-invalid error.
            callbackData(if (appId == null) AbsApiHandler.buildParamsIsRequired(apiName, "appId")
                else AbsApiHandler.buildParamTypeInvalid(apiName, "appId", "String"))
            return
        }
        val historyService = BdpManager.getInst().getService(BdpAppHistoryService::class.java)
        if (historyService == null) {
            callbackFeatureNotSupport()
            return
        }
        historyService.deleteRecentApp(appId, object : BdpDelAppHistoryCallback {
            override fun result(success: Boolean, errMsg: String?) {
                // A failure without a message from the service becomes an internal error with an
                // empty message.
                if (success) callbackOk() else callbackInternalError(errMsg ?: "")
            }
        })
    }
}
