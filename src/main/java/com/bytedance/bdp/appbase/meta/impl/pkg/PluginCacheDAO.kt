/*
 * Maps a plugin cache on disk under filesDir/bdp/plugincache, with one plugid_<id> directory per
 * plugin, each holding plugver_<version>-<type> directories with .plug package files and an
 * install directory. Directory objects are kept in concurrent maps and created under a
 * synchronized re-check, so each key gets one instance, and each lookup creates its directory.
 * Locked operations need lock() to have run for the same plugin id first: checkLock throws when no
 * LockObject is registered, then calls LockObject.checkThread.
 */
package com.bytedance.bdp.appbase.meta.impl.pkg

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.meta.impl.dao.LockObject
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object PluginCacheDAO {

    /**
     * The whole name must match, and everything after "plugid_" is the id, so "plugid_abc" gives
     * "abc".
     */
    private val PLUGIN_DIR_REGEX = "plugid_(.*)".toRegex()
    /**
     * Needs digits, a dash and lowercase letters, so "plugver_12-x" gives version 12 and type name
     * "x".
     */
    private val VERSION_DIR_REGEX = "plugver_(\\d+)-([a-z]+)".toRegex()

    private val lockMap = ConcurrentHashMap<String, LockObject>()
    private val cachePlugIdMap = ConcurrentHashMap<String, CachePluginIdDir>()

    /**
     * Wraps one plugin's plugid_ directory and keeps one CachePluginVersionDir per version and
     * type pair.
     */
    class CachePluginIdDir(
        val context: Context,
        val pluginId: String
    ) {
        private val originDir: File = getCachePluginIdOriginDir(context, pluginId)
        private val cacheVersionMap = ConcurrentHashMap<String, CachePluginVersionDir>()

        fun ensureDirs() {
            originDir.mkdirs()
        }

        fun checkLocked() {
            checkLock(pluginId)
            ensureDirs()
        }

        // Reuses or registers the plugin's LockObject on a ".lock" file in the base dir. It
        // returns the object if tryLock(1000) succeeds, otherwise null, and also null after a
        // logged exception.
        internal fun lock(): LockObject? {
            try {
                // Reuse the lock object another thread may have registered first
                val lockObject = lockMap[pluginId] ?: LockObject(File(
                    PluginCacheDAO.getPluginCacheBaseDir(context),
                    "${pluginId}.lock"
                )).let { lockMap.putIfAbsent(pluginId, it) ?: it }
                if (lockObject.tryLock(1000)) {
                    return lockObject
                }
            } catch (t: Exception) {
                BdpLogger.logOrThrow(
                    "PluginCacheDAO",
                    t
                )
            }
            return null
        }

        // A missing or unreadable directory makes list() return null, which gives an empty list.
        // Names that fail to parse are skipped.
        fun listCacheVersionDirs(): List<CachePluginVersionDir> {
            val listFiles = getCachePluginIdOriginDir(context, pluginId).list()
            val versionDirs = ArrayList<CachePluginVersionDir>()
            if (listFiles == null) {
                return versionDirs
            }

            listFiles.forEach {
                val cachePluginVersionDir = tryParsePluginCacheVersionDirFromFileName(it)
                if (cachePluginVersionDir != null) {
                    versionDirs.add(cachePluginVersionDir)
                }
            }

            return versionDirs
        }

        private fun tryParsePluginCacheVersionDirFromFileName(fileName: String): CachePluginVersionDir? {
            val matchResult = VERSION_DIR_REGEX.matchEntire(fileName)
            if (matchResult != null) {
                try {
                    // An overflowing digit string or a type name that is not a RequestType
                    // constant throws. The error is logged and the entry is skipped.
                    val versionCode = matchResult.groupValues[1].toLong()
                    val requestType = RequestType.valueOf(matchResult.groupValues[2])
                    return getCacheVersionDir(
                        versionCode,
                        requestType
                    )
                } catch (t: Exception) {
                    AppBrandLogger.e("PluginCacheDAO", t)
                }
            }
            return null
        }

        fun getCacheVersionDir(
            versionCode: Long,
            requestType: RequestType
        ): CachePluginVersionDir {
            val key = "${versionCode}_$requestType"
            // The map is read first without the monitor. The synchronized re-read stops two
            // threads from each creating an instance for the same "version_type" key.
            val cacheVersionDir = cacheVersionMap[key] ?: synchronized(cacheVersionMap) {
                cacheVersionMap[key] ?: CachePluginVersionDir(
                    context, pluginId,
                    versionCode,
                    requestType
                ).also { cacheVersionMap[key] = it }
            }
            // Runs on every call, so a directory deleted by clearLocked is created again.
            cacheVersionDir.ensureDirs()
            return cacheVersionDir
        }

    }

    class CachePluginVersionDir(
        val context: Context,
        val pluginId: String,
        val versionCode: Long,
        val requestType: RequestType,
    ) {
        // origin dir
        private val originDir: File = getCachePluginVersionOriginDir(
            context, pluginId,
            versionCode,
            requestType
        )

        // 存放插件安装完的目录
        val installDir = File(originDir, "install")

        fun ensureDirs() {
            originDir.mkdirs()
        }

        /**
         * Returns the first .plug file in listing order, which is unspecified, or null.
         */
        fun getExistPkgFile(): File? {
            return originDir.listFiles()?.find { it.name.endsWith(".plug") }
        }

        /**
         * Returns null when the directory cannot be listed, and an empty list when it holds no
         * packages.
         */
        fun listPkgFiles(): List<File>? {
            val listFiles = originDir.listFiles() ?: return null
            return listFiles.filter {
                it.exists() && it.name.endsWith(".plug")
            }
        }

        fun fileForPkg(md5: String): File {
            return File(originDir, "$md5.plug")
        }

        /**
         * The millisecond suffix keeps temp names apart, and ".tmp_plug" does not end with
         * ".plug", so the package filters ignore temp files.
         */
        fun fileForTmpPkg(md5: String): File {
            return File(
                originDir,
                "${md5}_${System.currentTimeMillis()}.tmp_plug"
            )
        }

        fun checkLocked() {
            checkLock(pluginId)
            ensureDirs()
        }

        /**
         * Deletes the whole version directory, install included, and requires the plugin lock. The
         * cached object stays in its map.
         */
        fun clearLocked() {
            AppBrandLogger.i(
                "PluginCacheDAO",
                "clearLocked", "PluginId:", pluginId, "VersionCode:", versionCode
            )
            checkLock(pluginId)
            IOUtils.delete(originDir)
        }
    }

    fun checkLock(pluginId: String) {
        val lock = lockMap[pluginId] ?: throw IllegalStateException("Check lock fail: lock is null")
        lock.checkThread()
    }

    /**
     * Assumes the name ends with ".plug": "abc.plug" gives "abc". A name shorter than five
     * characters makes substring throw.
     */
    fun getMd5FromFileName(pkgFile: File): String {
        val name = pkgFile.name
        return name.substring(0, name.length - ".plug".length)
    }

    fun getPluginCacheBaseDir(context: Context): File {
        return File(context.filesDir, "bdp/plugincache")
    }

    /**
     * Unmatched names are skipped. Each match goes through getCachePluginIdDir, so its directory
     * is created and its object cached.
     */
    fun listCachePluginIdDirs(context: Context): List<CachePluginIdDir> {
        val listFiles =
            getPluginCacheBaseDir(context).listFiles()
        val dirs = ArrayList<CachePluginIdDir>()
        listFiles?.forEach {
            val cachePluginIdDir = tryParseCachePluginIdDirFromFile(context, it)
            if (cachePluginIdDir != null) {
                dirs.add(cachePluginIdDir)
            }
        }
        return dirs
    }

    private fun tryParseCachePluginIdDirFromFile(
        context: Context,
        file: File
    ): CachePluginIdDir? {
        try {
            PLUGIN_DIR_REGEX.matchEntire(file.name)?.let { matchResult ->
                val pluginId = matchResult.groupValues[1]
                return getCachePluginIdDir(context, pluginId)
            }
        } catch (t: Exception) {
            AppBrandLogger.e("PluginCacheDAO", t)
        }
        return null
    }

    /**
     * Stores the application context because the instance lives in a process-wide map. The first
     * caller creates it, and later callers get the same object.
     */
    fun getCachePluginIdDir(context: Context, pluginId: String): CachePluginIdDir {
        val cachePluginIdDir = cachePlugIdMap[pluginId] ?: synchronized(cachePlugIdMap) {
            cachePlugIdMap[pluginId] ?: CachePluginIdDir(
                context.applicationContext,
                pluginId
            ).also { cachePlugIdMap[pluginId] = it }
        }
        cachePluginIdDir.ensureDirs()
        return cachePluginIdDir
    }

    fun getCachePluginIdOriginDir(
        context: Context,
        pluginId: String
    ): File {
        return File(getPluginCacheBaseDir(context), "plugid_$pluginId")
    }

    fun getCachePluginVersionOriginDir(
        context: Context,
        pluginId: String,
        versionCode: Long,
        requestType: RequestType
    ): File {
        // For example, plugin "p" at version 3 resolves to
        // plugincache/plugid_p/plugver_3-<requestType as a string>.
        return File(
            getCachePluginIdOriginDir(context, pluginId),
            "plugver_$versionCode-$requestType"
        )
    }
}
