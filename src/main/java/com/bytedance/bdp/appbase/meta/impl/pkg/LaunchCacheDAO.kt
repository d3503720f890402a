package com.bytedance.bdp.appbase.meta.impl.pkg

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.meta.impl.dao.ICacheVersionDir
import com.bytedance.bdp.appbase.meta.impl.dao.LockObject
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The launch cache of mini-app packages, laid out like the plug-in cache:
 * files/bdp/launchcache/appid_<id>/ver_<versionCode>-<requestType>/<md5>.pkg, with the app's lock
 * file "<id>.lock" in the base dir. A package file is named by its md5.
 */
object LaunchCacheDAO {

    private val VERSION_DIR_REGEX = "ver_(\\d+)-([a-z]+)".toRegex()

    /** One lock a lock file, shared by the threads of this process. */
    private val lockMap = ConcurrentHashMap<String, LockObject>()

    class CacheAppIdDir(val context: Context, val appId: String) {
        private val originDir = File(getLaunchCacheBaseDir(context), "appid_$appId")
        /** Null when the lock is not had within a second. */
        internal fun lock(): LockObject? {
            try {
                val lockFile = File(getLaunchCacheBaseDir(context), "$appId.lock")
                lockFile.parentFile?.mkdirs()
                val lockObject = lockMap[lockFile.path] ?: LockObject(lockFile)
                    .let { lockMap.putIfAbsent(lockFile.path, it) ?: it }
                if (lockObject.tryLock(1000)) {
                    return lockObject
                }
            } catch (t: Exception) {
                BdpLogger.e("LaunchCacheDAO", "lock", t)
            }
            return null
        }

        fun listCacheVersionDirs(): List<CacheVersionDir> {
            val names = originDir.list() ?: return emptyList()
            return names.mapNotNull { name ->
                VERSION_DIR_REGEX.matchEntire(name)?.let {
                    try {
                        getCacheVersionDir(it.groupValues[1].toLong(), RequestType.valueOf(it.groupValues[2]))
                    } catch (t: Exception) {
                        AppBrandLogger.e("LaunchCacheDAO", t)
                        null
                    }
                }
            }
        }

        fun getCacheVersionDir(versionCode: Long, requestType: RequestType): CacheVersionDir {
            return CacheVersionDir(File(originDir, "ver_$versionCode-$requestType"), versionCode, requestType)
        }
    }

    class CacheVersionDir(private val originDir: File, val versionCode: Long, val requestType: RequestType) : ICacheVersionDir {
        /** Where files taken out of the version's packages are written. */
        val installDir = File(originDir, "install")

        /** The version's meta as the launch cache keeps it. */
        val metaFile = File(originDir, "meta.json")


        override fun fileForPkg(md5: String): File = File(originDir, "$md5.pkg")

        /** The timestamp keeps two downloads of one md5 apart. */
        override fun fileForTmpPkg(md5: String): File {
            ensureDirs()
            return File(originDir, "${md5}_${System.currentTimeMillis()}.tmp_pkg")
        }

        override fun ensureDirs() {
            originDir.mkdirs()
        }
    }

    fun getLaunchCacheBaseDir(context: Context): File = File(context.filesDir, "bdp/launchcache")

    fun getCacheAppIdDir(context: Context, appId: String): CacheAppIdDir {
        return CacheAppIdDir(context.applicationContext, appId)
    }
}
