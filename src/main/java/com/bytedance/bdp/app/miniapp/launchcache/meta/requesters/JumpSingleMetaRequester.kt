/*
 * Fetches meta for the jump_single trigger and turns the callback-based request into a Chain step
 * that runs on IO. The step suspends its flow, then starts the request. The listener resumes the
 * flow with one of three MetaChainResult variants: success, fail with error code and message, or
 * invalid with its type. Meta fetched this way is never saved.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import android.content.Context
import com.bytedance.bdp.app.miniapp.launchcache.meta.MetaChainResult
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener
import com.bytedance.bdp.appbase.meta.impl.meta.BaseMetaRequester
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * Meta Request For Jump
 */
class JumpSingleMetaRequester(context: Context) : BaseMetaRequester(context, TriggerType.jump_single) {
    /**
     * Left empty on purpose, so results fetched in the jump case are not stored.
     */
    override fun onSaveMetaData(schemaEntity: SchemaInfo, requestResultInfo: RequestResultInfo) {
        //跳转场景下不存储meta数据
    }

    fun chain(schemaEntity: SchemaInfo, queryParams: Map<String, String>?): Chain<Any?, MetaChainResult> {
        return CnFactory.create<Any?, MetaChainResult> { _, flow ->
            val value = flow.suspendChain()
            // The request starts only after the flow is suspended, so whichever callback fires can
            // resume it.
            request(schemaEntity, queryParams, object : AppInfoRequestListener{
                override fun requestAppInfoSuccess(metaInfo: MetaInfo) {
                    value.resume(MetaChainResult.SuccessResult(metaInfo))
                }

                override fun requestAppInfoFail(code: ErrorCode, errorMsg: String) {
                    value.resume(MetaChainResult.FailResult(code, errorMsg))
                }

                override fun onAppInfoInvalid(metaInfo: MetaInfo, invalidType: Int) {
                    value.resume(MetaChainResult.InvalidResult(metaInfo, invalidType))
                }
            })
            // The step ends with throwSuspend; its output comes from the resume call the listener
            // makes.
            value.throwSuspend()
        }.onIO()
    }
}
