/*
 * Supplies an app context's meta in three ways: a normal request on the BdpPool, an asynchronous
 * request, and a read of the launch cache under the app's file lock. Results handed in through
 * netMetaAvailable and localMetaAvailable are kept in mAppInfoHolder. tryFetchLocalMeta and
 * competeRequest check that holder before they read the cache or build a request.
 * requestComplexMeta passes a normal request's outcome to a listener that also receives the
 * trigger, which is always normal here.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import android.content.Context
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * The app context's meta service: a launch's meta is requested from the meta server, or taken from
 * an answer that arrived before (mAppInfoHolder); a meta kept in the launch cache is read locally.
 */
open class MetaServiceImpl(appContext: BdpAppContext) : MetaService(appContext) {
    /**
     * The two Available methods put results into this holder, and the fetch methods take results
     * from it.
     */
    @JvmField
    protected val mAppInfoHolder = AppInfoHolder()

    override fun requestNormalMeta(queryParams: Map<String, String>?, appInfoRequestListener: AppInfoRequestListener) {
        // The scheme is read on the calling thread before the work is handed off, so a missing
        // scheme makes the !! throw here and not on the pool thread.
        val schemeInfo = appContext.appInfo.schemeInfo!!
        BdpPool.execute {
            BaseMetaRequester(appContext, TriggerType.normal).request(schemeInfo, queryParams, appInfoRequestListener)
        }
    }

    override fun requestAsyncMeta(queryParams: Map<String, String>?, appInfoRequestListener: AppInfoRequestListener) {
        AsyncMetaRequester(appContext).request(appContext.appInfo.schemeInfo!!, queryParams, appInfoRequestListener)
    }

    override fun tryFetchLocalMeta(context: Context, appId: String, triggerType: TriggerType): RequestResultInfo? {
        // A local result already held is returned at once, without taking the cache lock.
        mAppInfoHolder.tryTakeLocalMeta()?.let { return it }
        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(context, appId)
        // When the lock can't be had, a result that carries the lock error is returned rather than
        // null. This lets the caller tell a lock failure apart from an empty cache.
        val lock = appIdDir.lock() ?: return RequestResultInfo().apply {
            errorCode = ErrorCode.MAIN.GET_LAUNCHCACHE_FILE_LOCK_FAIL
            errorMsg = "tryFetchLocalMeta, get lock fail, $triggerType"
        }
        val info = RequestResultInfo()
        val read = try {
            // The finally block still runs on this early return, so the lock is released when no
            // cached version holds a meta.
            val cacheDir = LaunchCacheHelper.getBestAvailableCacheVersionDirLocked(appIdDir) ?: return null
            LaunchCacheHelper.getRawLocalMetaLocked(cacheDir, info)
        } finally {
            // The lock covers only the directory scan and the file read; the parse below runs
            // after it is released.
            lock.unlock()
        }
        info.getFromType = RequestResultInfo.GET_FROM_CACHE
        info.url = "LaunchCache_FetchLocal"
        // Returns null both when the raw read failed and when parseAppInfo rejects the data.
        return if (read && AppInfoHelper.parseAppInfo(info)) info else null
    }

    override fun competeRequest(context: Context, schemaEntity: SchemaInfo, triggerType: TriggerType, queryParams: Map<String, String>?): AppInfoRequestResult? {
        return competeRequest(context, schemaEntity, triggerType, queryParams, null)
    }

    override fun competeRequest(context: Context, schemaEntity: SchemaInfo, triggerType: TriggerType, queryParams: Map<String, String>?, headers: Map<String, String>?): AppInfoRequestResult? {
        // A held network result is used first; only when there is none are the arguments wrapped
        // into MetaRequestParams and passed to AppInfoHelper.request.
        return mAppInfoHolder.tryTakeCachedNetMeta()
            ?: AppInfoHelper.request(context, MetaRequestParams(schemaEntity, triggerType, queryParams, headers))
    }

    override fun requestComplexMeta(schemaEntity: SchemaInfo, queryParams: Map<String, String>?, complexRequestListener: AppInfoComplexRequestListener) {
        // The request is made directly, without BdpPool, and each callback is passed on with
        // TriggerType.normal added.
        BaseMetaRequester(appContext, TriggerType.normal).request(schemaEntity, queryParams, object : AppInfoRequestListener {
            override fun requestAppInfoSuccess(metaInfo: MetaInfo) {
                complexRequestListener.requestAppInfoSuccess(TriggerType.normal, metaInfo)
            }

            override fun requestAppInfoFail(code: ErrorCode, errorMsg: String) {
                complexRequestListener.requestAppInfoFail(TriggerType.normal, code, errorMsg)
            }

            override fun onAppInfoInvalid(metaInfo: MetaInfo, invalidType: Int) {
                complexRequestListener.onAppInfoInvalid(TriggerType.normal, metaInfo, invalidType)
            }
        })
    }

    override fun netMetaAvailable(result: AppInfoRequestResult) {
        mAppInfoHolder.netMetaAvailable(result)
    }

    override fun localMetaAvailable(result: RequestResultInfo) {
        mAppInfoHolder.localMetaAvailable(result)
    }
}
