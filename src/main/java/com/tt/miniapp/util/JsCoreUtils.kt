package com.tt.miniapp.util

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.jsbridge.JsRuntimeManager

/** Sends the app's lifecycle and route events to its script's core. */
class JsCoreUtils(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    /** The app starts: its start page and query. */
    fun sendAppLaunch() {
        val schema = appContext.appInfo.schemeInfo
        send("onAppLaunch", SandboxJsonObject().put("path", schema?.startPage ?: "")
            .put("scene", schema?.scene ?: ""))
    }

    fun sendAppEnterForeground() = send("onAppEnterForeground", SandboxJsonObject())

    fun sendAppEnterBackground() = send("onAppEnterBackground", SandboxJsonObject())

    fun sendAppRoute(renderViewId: Int, path: String?, queryStr: String?, openType: String?, renderType: String) {
        send("onAppRoute", SandboxJsonObject().put("webviewId", renderViewId).put("path", path ?: "")
            .put("query", queryStr ?: "").put("openType", openType ?: "").put("renderType", renderType))
    }

    private fun send(event: String, params: SandboxJsonObject) {
        val apiRuntime = appContext.getService(CpApiService::class.java).apiRuntime
        appContext.getService(JsRuntimeManager::class.java).jsBridge?.jsCoreApiRuntime
            ?.handleApiInvoke(ApiInvokeInfo.Builder.create(apiRuntime, event, BdpCpApiInvokeParam(params)).build())
    }
}
