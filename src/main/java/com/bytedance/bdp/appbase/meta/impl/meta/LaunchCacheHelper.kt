package com.bytedance.bdp.appbase.meta.impl.meta

import android.content.Context
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import org.json.JSONObject
import java.io.File

/**
 * The launch cache's records: what brought a cached package in, kept beside its file, and the
 * meta of each cached version (its raw data with the keys of its encrypted fields). Each call is
 * made holding the app's cache lock.
 */
object LaunchCacheHelper {
    private const val TAG = "LaunchCacheHelper"
    private const val META_MAX_AGE_MS = 24 * 60 * 60 * 1000L

    /** Records that the package file came by the trigger; the caller holds the app's cache lock. */
    @JvmStatic
    fun updateSourceTypeLocked(context: Context, appId: String, pkgFile: File, triggerType: TriggerType) {
        File(pkgFile.parentFile, pkgFile.name + ".source").writeText(triggerType.name)
    }

    @JvmStatic
    fun saveMetaDataLocked(cacheDir: LaunchCacheDAO.CacheVersionDir, metaInfo: MetaInfo) {
        cacheDir.ensureDirs()
        val saved = JSONObject().put("data", metaInfo.originData).put("key", metaInfo.encryKey)
            .put("iv", metaInfo.encryIV)
        cacheDir.metaFile.writeText(saved.toString())
    }

    /** A cached meta is expired a day after it was saved. */
    @JvmStatic
    fun isMetaExpired(cacheDir: LaunchCacheDAO.CacheVersionDir): Boolean =
        System.currentTimeMillis() - cacheDir.metaFile.lastModified() > META_MAX_AGE_MS

    /** The newest cached version that holds a meta, null when none does. */
    @JvmStatic
    fun getBestAvailableCacheVersionDirLocked(appIdDir: LaunchCacheDAO.CacheAppIdDir): LaunchCacheDAO.CacheVersionDir? {
        return appIdDir.listCacheVersionDirs().filter { it.metaFile.isFile }.maxByOrNull { it.versionCode }
    }

    /** Reads the cached meta's raw data and keys into the info; false when there is none to read. */
    @JvmStatic
    fun getRawLocalMetaLocked(cacheDir: LaunchCacheDAO.CacheVersionDir, requestResultInfo: RequestResultInfo): Boolean {
        return try {
            val saved = JSONObject(cacheDir.metaFile.readText())
            requestResultInfo.originData = saved.getJSONObject("data").toString()
            requestResultInfo.encryKey = saved.optString("key")
            requestResultInfo.encryIV = saved.optString("iv")
            true
        } catch (e: Exception) {
            BdpLogger.e(TAG, "getRawLocalMetaLocked", e)
            false
        }
    }

    /** What brought the package file in, as updateSourceTypeLocked recorded it; normal when nothing is recorded. */
    @JvmStatic
    fun getSourceType(context: Context, appId: String, pkgFile: File): TriggerType {
        val record = File(pkgFile.parentFile, pkgFile.name + ".source")
        return TriggerType.values().firstOrNull { record.isFile && it.name == record.readText() } ?: TriggerType.normal
    }

    /** Marks that the app's version has been launched, in its cached version's folder. */
    @JvmStatic
    fun markLaunched(context: Context, appId: String, versionCode: Long) {
        LaunchCacheDAO.getCacheAppIdDir(context, appId).listCacheVersionDirs()
            .filter { it.versionCode == versionCode && it.metaFile.isFile }
            .forEach { File(it.metaFile.parentFile, "launched").writeText(System.currentTimeMillis().toString()) }
    }
}
