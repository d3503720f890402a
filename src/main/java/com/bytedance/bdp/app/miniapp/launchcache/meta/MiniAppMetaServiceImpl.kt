/*
 * Routes a mini app's meta requests. A normal request is wrapped in a BdpTask with priority -1. An
 * async request runs on the calling thread through MiniAppAsyncMetaRequester, whose onRequestSync
 * calls competeRequest through MetaService. competeRequest first takes a cached net meta from
 * mAppInfoHolder. If there is none, it starts a network fetch on an IO task and blocks on the same
 * holder until that task delivers a result or the waits run out.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta

import android.content.Context
import com.bytedance.bdp.app.miniapp.launchcache.meta.requesters.MiniAppAsyncMetaRequester
import com.bytedance.bdp.app.miniapp.launchcache.meta.requesters.MiniAppNormalMetaRequester
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.meta.MetaRequestParams
import com.bytedance.bdp.appbase.meta.impl.meta.MetaServiceImpl
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.report.TimeLogger

class MiniAppMetaServiceImpl(appContext: MiniAppContext) : MetaServiceImpl(appContext as BdpAppContext) {

    override fun requestNormalMeta(
        queryParams: Map<String, String>?,
        appInfoRequestListener: AppInfoRequestListener
    ) {
        // The normal requester is built and run inside the task, so the schemeInfo!! check also
        // runs there rather than in the caller.
        BdpTask.Builder()
            .onOWN()
            .trace("MiniAppMetaServiceImpl requestNormalMeta")
            .priority(-1)
            .runnable {
                val requester = MiniAppNormalMetaRequester(appContext)
                val schemeInfo = appContext.appInfo.schemeInfo
                requester.request(schemeInfo!!, queryParams, appInfoRequestListener)
            }.start()
    }

    override fun requestAsyncMeta(
        queryParams: Map<String, String>?,
        appInfoRequestListener: AppInfoRequestListener
    ) {
        // Runs directly on the calling thread, with no task wrapper; schemeInfo!! throws here if
        // the app info has no scheme info.
        val requester = MiniAppAsyncMetaRequester(appContext)
        val schemeInfo = appContext.appInfo.schemeInfo
        requester.request(schemeInfo!!, queryParams, appInfoRequestListener)
    }

    override fun competeRequest(
        context: Context,
        schemaEntity: SchemaInfo,
        triggerType: TriggerType,
        queryParams: Map<String, String>?
    ): AppInfoRequestResult? {
        // Delegates to the header-taking overload with null headers.
        return competeRequest(context, schemaEntity, triggerType, queryParams, null)
    }

    override fun competeRequest(
        context: Context,
        schemaEntity: SchemaInfo,
        triggerType: TriggerType,
        queryParams: Map<String, String>?,
        headers: Map<String, String>?
    ): AppInfoRequestResult? {
        // A cached net meta, when present, is returned at once with no new request and no wait.
        var result = mAppInfoHolder.tryTakeCachedNetMeta()

        //没有缓存，则新发起请求
        if (result == null) {
            // 在 io 线程发起请求
            BdpTask.Builder()
                .onIO()
                .runnable {
                    // Bundles the schema, trigger, query and headers so AppInfoHelper.request can
                    // perform the fetch on the IO thread.
                    val params = MetaRequestParams(schemaEntity, triggerType, queryParams, headers)
                    // Handing the fetched result to the holder is what wakes the blockTakeNetMeta
                    // wait below.
                    mAppInfoHolder.netMetaAvailable(AppInfoHelper.request(context, params))
                }
                .start()

            //重试5次，每次6000ms
            for (i in 0..4) {
                // Each wait lasts up to 6000 ms and runs at most five times, so the caller can
                // block for up to 5 × 6000 = 30000 ms; a timeout error tagged with the trigger
                // name is logged after each empty wait.
                result = mAppInfoHolder.blockTakeNetMeta(6000)
                //拿到结果，立即返回
                if (result != null) {
                    break
                }
                //超时上报
                appContext.getService(TimeLogger::class.java)
                    .logError("MiniAppMetaServiceImpl_competeRequestTimeOut", triggerType.name)
            }
        }
        // Null here means there was no cached meta and all five waits timed out.
        return result
    }

    companion object
}
