/*
 * Preload-enhance requester that reads meta straight from the launch cache. It picks the best
 * available cache version directory for the app and parses its raw meta, all while holding that
 * app directory's file lock. It returns false only when no directory exists or the meta has
 * expired. A lock failure or an unreadable raw meta still returns true.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.LaunchCacheHelper
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

class MiniAppPreloadEnhanceMetaRequester(context: Context) :
    MiniAppBaseMetaRequester(context, TriggerType.preload_enhance) {
    override fun onFetchLocalMetaSync(
        schemaEntity: SchemaInfo,
        requestResultInfo: RequestResultInfo
    ): Boolean {

        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(mContext, schemaEntity.appId)
        val lock = appIdDir.lock()
        // A lock failure does not produce false. The error code and message are set on
        // requestResultInfo and true is returned.
        if (lock == null) {
            //加锁failed，默默返回吃了。。。
            requestResultInfo.errorCode = ErrorCode.MAIN.GET_LAUNCHCACHE_FILE_LOCK_FAIL
            requestResultInfo.errorMsg = "Silence onFetchLocalMetaSync, get lock fail, $mTriggerType"
            return true
        }
        // The lock is held only while picking the directory and reading raw meta. The finally
        // releases it on every exit, including the early false returns.
        val rawLocalMetaLocked = try {
            val cacheDir = LaunchCacheHelper.getBestAvailableCacheVersionDirLocked(appIdDir)
            if (cacheDir == null) {
                BdpLogger.i(TAG, "bestAvailableCacheVersionDir is null")
                return false
            }
            //meta过期则不使用本地meta
            if (LaunchCacheHelper.isMetaExpired(cacheDir)) {
                BdpLogger.i(TAG, "meta expired")
                return false
            }
            LaunchCacheHelper.getRawLocalMetaLocked(cacheDir, requestResultInfo)
        } finally {
            lock.unlock()
        }
        // Parsing runs after the unlock, and its result becomes the return value. If raw meta was
        // not read, true is returned with requestResultInfo as getRawLocalMetaLocked left it.
        if (rawLocalMetaLocked) {
            requestResultInfo.getFromType = RequestResultInfo.GET_FROM_CACHE
            requestResultInfo.url = "PreloadEnhanceMetaRequester_FetchLocal"
            return AppInfoHelper.parseAppInfo(requestResultInfo)
        }
        return true
    }

    companion object {
        private const val TAG = "PreloadEnhanceMetaRequester"
    }
}
