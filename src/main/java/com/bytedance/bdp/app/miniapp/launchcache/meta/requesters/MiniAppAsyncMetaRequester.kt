/*
 * Async-trigger meta requester. Its synchronous fetch reuses the MetaService compete logic, which
 * prefers a cached meta and otherwise starts a new request. It reports a request timeline whenever
 * a result comes back.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaRequestHelper
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * 异步触发的 meta 请求
 * 1. 优先取加速meta，如果加速请求中无请求，则立即新发起
 */
class MiniAppAsyncMetaRequester constructor(app: BdpAppContext) : MiniAppBaseMetaRequester(app, TriggerType.async) {
    override fun onRequestSync(
        schemaEntity: SchemaInfo,
        queryParams: Map<String, String>?,
        headers: Map<String, String>?
    ): AppInfoRequestResult? {
        // mApp!! throws if the requester was built without an app context; a null result skips the
        // timeline report and is passed back as null.
        return mApp!!.getService(MetaService::class.java).competeRequest(mContext, schemaEntity, mTriggerType, queryParams, headers)?.also{
            MiniAppMetaRequestHelper.mpRequestAppInfoTimeline(mApp, it, mTriggerType)
        }
    }

    companion object
}
