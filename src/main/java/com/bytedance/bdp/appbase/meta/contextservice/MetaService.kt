/*
 * Declares the per-app-context contract for obtaining app meta info. Listener-based calls request
 * normal, async or complex meta. The competeRequest variants return their result directly, or
 * null. A local lookup returns a nullable RequestResultInfo, and two callbacks receive a network
 * or local result once it is available. Only the abstract shape is given here, so threading and
 * storage are left to implementations.
 */
package com.bytedance.bdp.appbase.meta.contextservice

import android.content.Context
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoComplexRequestListener
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * Bound to one BdpAppContext through ContextService, so callers obtain it per context with
 * getService(MetaService::class.java), as AsyncMetaRequester does.
 */
abstract class MetaService(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    abstract fun requestNormalMeta(
        queryParams: Map<String, String>?,
        appInfoRequestListener: AppInfoRequestListener
    )

    abstract fun requestAsyncMeta(
        queryParams: Map<String, String>?,
        appInfoRequestListener: AppInfoRequestListener
    )

    /**
     * The return value is nullable, so callers must handle a null result.
     */
    abstract fun tryFetchLocalMeta(context: Context, appId: String, triggerType: TriggerType): RequestResultInfo?

    abstract fun competeRequest(
        context: Context,
        schemaEntity: SchemaInfo,
        triggerType: TriggerType,
        queryParams: Map<String, String>?,
        headers: Map<String, String>? = null
    ): AppInfoRequestResult?

    abstract fun competeRequest(
        context: Context,
        schemaEntity: SchemaInfo,
        triggerType: TriggerType,
        queryParams: Map<String, String>?
    ): AppInfoRequestResult?

    abstract fun requestComplexMeta(
        schemaEntity: SchemaInfo,
        queryParams: Map<String, String>?,
        complexRequestListener: AppInfoComplexRequestListener
    )

    /**
     * Receives a finished network result; localMetaAvailable below is the matching entry for local
     * results.
     */
    abstract fun netMetaAvailable(result: AppInfoRequestResult)

    abstract fun localMetaAvailable(result: RequestResultInfo)

}
