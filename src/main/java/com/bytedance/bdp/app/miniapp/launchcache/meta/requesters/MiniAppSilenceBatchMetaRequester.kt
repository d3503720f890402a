/*
 * Silence-batch requester whose only custom step is saving results. For each fetched meta without
 * an error, it takes the app directory's lock and writes the meta into a cache version directory
 * for that versionCode. An existing meta file in the normal-type directory is overwritten there.
 * Otherwise the meta goes to the directory of the silence trigger's main type.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta.requesters

import android.content.Context
import com.bytedance.bdp.appbase.meta.impl.meta.BaseBatchMetaRequester
import com.bytedance.bdp.appbase.meta.impl.meta.LaunchCacheHelper
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.tt.miniapphost.AppBrandLogger

class MiniAppSilenceBatchMetaRequester(context: Context) :
    BaseBatchMetaRequester(context, TriggerType.silence) {
    override fun onSaveMetaList(requestInfoList: List<RequestResultInfo>) {
        AppBrandLogger.i(
            TAG, mTriggerType,
            "onSaveMetaList"
        )
        for (info in requestInfoList) {
            val metaInfo = info.metaInfo
            // Entries with no meta or with a non-null errorCode are skipped.
            if (metaInfo != null && info.errorCode == null) {
                val appIdDir =
                    LaunchCacheDAO.getCacheAppIdDir(mContext, metaInfo.appId)
                val lock = appIdDir.lock()
                // If the lock cannot be taken, this app's meta is skipped silently and the loop
                // moves on to the next entry.
                if (lock != null) {
                    try {
                        val cacheDir = appIdDir.getCacheVersionDir(
                            metaInfo.versionCode, RequestType.normal
                        )
                        // When a normal-type directory for this versionCode already holds a meta
                        // file, that file is refreshed in place. Otherwise the meta is written
                        // under the silence main type instead.
                        if (cacheDir.metaFile.exists()) {
                            AppBrandLogger.i(
                                TAG, "normalMeta exist, saveMetaDataLocked overwrite"
                            )
                            LaunchCacheHelper.saveMetaDataLocked(cacheDir, metaInfo)
                        } else {
                            AppBrandLogger.i(
                                TAG, "normalMeta not exist, saveMetaDataLocked"
                            )
                            val silenceCacheDir: LaunchCacheDAO.CacheVersionDir = appIdDir.getCacheVersionDir(metaInfo.versionCode, mTriggerType.getMainType())
                            LaunchCacheHelper.saveMetaDataLocked(silenceCacheDir, metaInfo)
                        }
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SilenceBatchMetaRequester"
    }
}
