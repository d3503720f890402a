/*
 * Serves a synchronous API. It reaches the context's JsRuntimeManager, asks its current runtime to
 * load app-service.js, and returns the OK result in the same call, so the caller gets its answer
 * only after that load call returns.
 */
package com.bytedance.bdp.app.miniapp.business.launch.plugin

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsLoadPOIAppServiceSyncApiHandler
import com.tt.miniapp.jsbridge.JsRuntimeManager

/** loadPOIAppServiceSync: a plug-in page asks for the main app's service script to be loaded. */
class LoadMainAppServiceApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsLoadPOIAppServiceSyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // The runtime used is whichever one the manager holds as current at the moment of the
        // call.
        context.getService(JsRuntimeManager::class.java).currentRuntime.loadJsScriptIfNot("app-service.js", false)
        return buildOkResult()
    }
}
