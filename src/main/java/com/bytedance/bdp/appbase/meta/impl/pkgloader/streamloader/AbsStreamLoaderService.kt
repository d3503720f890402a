/*
 * Exposes one mini app's streamed package contents through a single LoadTask of normal type.
 * init() may succeed once, guarded by an atomic flag; addPackages() then launches more package
 * configs on that same task. The read methods call checkLaunched(), which only logs, then delegate
 * to the task and return null, false or empty collections when no task exists. Decoded strings are
 * kept in a StringCache so repeated reads skip byte loading.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader

import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.cache.StringCache
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile

import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 流式加载服务、相当于对外暴露 [LoadTask] 能力
 * */
abstract class AbsStreamLoaderService(context: BdpAppContext) : StreamLoaderService(context) {

    companion object {
        private const val TAG = "AbsStreamLoaderService"
    }

    protected var mLoadTask: LoadTask? = null
    private val mStringCache = StringCache()
    private val mLaunched = AtomicBoolean(false)

    override fun init(packageConfigs: List<PackageConfig>) {
        // compareAndSet lets exactly one caller switch the flag from false to true, so a second or
        // concurrent init() throws instead of replacing the task.
        if (!mLaunched.compareAndSet(false, true)) {
            throw IllegalStateException("Cannot init twice")
        }
        BdpLogger.i(TAG, "init")
        val appId = appContext.appInfo.appId!!
        mLoadTask = LoadTask(appContext.applicationContext, RequestType.normal)
        mLoadTask?.launch(appId, packageConfigs)
    }

    override fun addPackages(packageConfigs: List<PackageConfig>) {
        // This checks only the flag, not the task. Each call launches the extra configs on the
        // existing task rather than creating a new one.
        if (!mLaunched.get()) {
            throw IllegalStateException("init first")
        }
        BdpLogger.i(TAG, "addPackages")
        val appId = appContext.appInfo.appId!!
        mLoadTask?.launch(appId, packageConfigs)
    }

    override fun getPackageConfigs(): List<PackageConfig> {
        checkLaunched()
        return mLoadTask?.getPackageConfigs() ?: listOf()
    }

    override fun isLaunched(): Boolean {
        return mLaunched.get()
    }

    /**
     * Unlike the other readers this does not call checkLaunched(), so before init() it just
     * returns false without logging.
     */
    override fun isPkgLoaded(pkgRoot: String): Boolean {
        return mLoadTask?.isPkgLoaded(pkgRoot) ?: false
    }

    override fun loadByteFromStream(fileNameOrUri: String): ByteArray? {
        checkLaunched()
        val ret = mLoadTask?.requestBytes(fileNameOrUri)
        if (ret == null) {
            BdpLogger.e(TAG, "loadByteFromStream return null", fileNameOrUri)
        } else if (ret.isEmpty()) {
            BdpLogger.e(TAG, "loadByteFromStream return empty", fileNameOrUri)
        }
        return ret
    }

    /**
     * A cache hit returns straight away. On a miss the bytes come from loadByteFromStream, and the
     * string built from them by the cache is returned.
     */
    override fun loadStringFromStream(fileNameOrUri: String): String? {
        checkLaunched()
        var ret = mStringCache.getString(fileNameOrUri)
        if (ret == null) {
            ret = mStringCache.cacheString(fileNameOrUri, loadByteFromStream(fileNameOrUri))
        }
        return ret
    }

    override fun listTTAPKG(dirFile: String): Set<String> {
        checkLaunched()
        return mLoadTask?.listTTAPkg(dirFile) ?: setOf()
    }

    override fun isDirectoryOfPkg(path: String): Boolean {
        checkLaunched()
        return mLoadTask?.isDirectoryOfPkg(path) ?: false
    }

    override fun findFile(fileNameOrUri: String): TTAPkgFile? {
        checkLaunched()
        val ret = mLoadTask?.findFile(fileNameOrUri)
        if (ret == null) {
            BdpLogger.e(TAG, "findFile not found", fileNameOrUri)
        }
        return ret
    }

    /**
     * When the task gives back null or an empty string, the caller gets the original name back
     * instead.
     */
    override fun waitExtractFinishIfNeeded(fileNameOrUri: String): String? {
        checkLaunched()
        val ret = mLoadTask?.waitExtractFinish(fileNameOrUri)
        if (ret.isNullOrEmpty()) {
            BdpLogger.e(TAG, "waitExtractFinish is null")
            return fileNameOrUri
        }
        return ret
    }

    override fun getStream(fileNameOrUri: String): InputStream? {
        checkLaunched()
        val ret = mLoadTask?.requestStream(fileNameOrUri)
        if (ret == null) {
            BdpLogger.e(TAG, "getStream Return null", fileNameOrUri)
        }
        return ret
    }

    /**
     * This logs with a new Throwable so the stack shows the caller, but it never throws. Callers
     * therefore carry on and fall back to their null-safe defaults.
     */
    protected fun checkLaunched() {
        if (!mLaunched.get()) {
            BdpLogger.e(TAG, "init first", Throwable())
        }
    }

}
