/*
 * A meta requester fixed to TriggerType.async. Its network request goes to the context's
 * MetaService through competeRequest, and onFetchLocalMetaSync always returns false.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

class AsyncMetaRequester(app: BdpAppContext) : BaseMetaRequester(app, TriggerType.async) {

    companion object {}

    /**
     * mApp!! throws if the requester has no app context; headers pass through to the five-argument
     * overload.
     */
    override fun onRequestSync(schemaEntity: SchemaInfo, queryParams: Map<String, String>?, headers: Map<String, String>?): AppInfoRequestResult? {
        return mApp!!.getService(MetaService::class.java)
            .competeRequest(mContext, schemaEntity, mTriggerType, queryParams, headers)
    }

    /**
     * 请求异步原包，不尝试读取本地包信息
     * */
    override fun onFetchLocalMetaSync(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo): Boolean {
        return false
    }
}
