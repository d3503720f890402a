/*
 * Serves file lookups, byte and stream reads, directory checks and listings for a launched app by
 * sending each path to one of several package loaders, and starts decoding a single package on a
 * background pool. launch() must run first: it sets the launched flag and builds one loader per
 * PackageConfig, keyed by that config's root. Every other method except release, isPkgLoaded and
 * getPackageConfigs throws IllegalStateException before launch. Paths are normalized by stripping
 * a leading "./" or "/" and then sent to the loader with the longest matching root, falling back
 * to the "__APP__" loader.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader

import android.content.Context
import android.os.Looper
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.thread.LaunchThreadPool
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 *  查找文件《=》路由到具体信息包对象提供服务
 *  下载写盘解码《=》回调信息包对象加载完成
 */
class LoadTask(private val mContext: Context, private val mRequestType: RequestType) {

    /**
     * Keyed by PackageConfig.root. putIfAbsent in launch keeps the first loader when two configs
     * share a root.
     */
    private val mPkgLoaders = ConcurrentHashMap<String, AbsPkgLoader>()
    /**
     * Set only by launch() and never reset, not even by release(); checkState reads it.
     */
    private var mLaunched = false

    fun startDecode(root: String, triggerType: TriggerType, listener: StreamLoadListener) {
        checkState()

        BdpLogger.i(TAG, "startDecode", root, triggerType)
        // The root is looked up exactly as given, with no regularPath normalization, unlike the
        // path-based methods.
        val pkgLoader: AbsPkgLoader? = mPkgLoaders[root]
        if(pkgLoader == null){
            // An unknown root is reported synchronously on the caller's thread, and no task is
            // queued.
            listener.onStreamLoadError(
                null, false, null, ErrorCode.DOWNLOAD.LOADTASK_ROOT_NOT_FOUND, "root not found: " + root
            )
            return
        }
        // Decoding runs on the launch pool, so this returns at once; any exception from the loader
        // surfaces on that pool thread.
        LaunchThreadPool.getInst().execute {
            pkgLoader.startDecode(triggerType, listener)
        }
    }

    fun findFile(path: String): TTAPkgFile? {
        checkState()

        val _path = regularPath(path)
        return matchPkgLoader(_path).findFile(_path)
    }


    private fun matchPkgLoader(path: String): AbsPkgLoader {
        val pkgList = mPkgLoaders.values
        // This is a plain string-prefix test. Example: with roots "pkgA" and "pkgA/sub", the path
        // "pkgA/sub/x.js" matches both, and maxByOrNull then picks "pkgA/sub" because it is
        // longer.
        val matchList = pkgList
            .filter { pkg -> path.startsWith(pkg.packageConfig.root) || path == pkg.packageConfig.root }

        /*对可能命中的包，挑选root最长的包*/
        var matchPkg = matchList.maxByOrNull { pkg -> pkg.packageConfig.root.length }
        if (matchPkg == null) {
            matchPkg = mPkgLoaders["__APP__"]
        }
        // Throws NullPointerException when no root matches and no "__APP__" loader was registered.
        return matchPkg!!
    }

    fun waitExtractFinish(nativePath: String?): String? {
        checkState()

        // Null or empty input returns null without touching any loader.
        if (nativePath.isNullOrEmpty()) {
            return null
        }
        val path = regularPath(nativePath)
        val matchPkg = matchPkgLoader(path)
        return matchPkg.waitExtractFinish(path)
    }

    fun requestBytes(path: String): ByteArray? {
        BdpLogger.i(TAG, "requestBytes", path)
        checkState()

        // Reads may block until data is available, so calls from the main thread go through
        // logOrThrow; the request continues if that call returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            BdpLogger.logOrThrow(TAG, "should not block in main thread: $path", Throwable())
        }
        val _path = regularPath(path)
        return matchPkgLoader(_path).requestBytes(_path)
    }

    fun requestStream(path: String): InputStream? {
        BdpLogger.i(TAG, "requestStream", path)
        checkState()

        if (Looper.getMainLooper() == Looper.myLooper()) {
            BdpLogger.logOrThrow(TAG, "should not block in waiting file stream:$path", Throwable())
        }
        val _path = regularPath(path)
        return matchPkgLoader(_path).requestStream(_path)
    }

    fun release() {
        BdpLogger.i(TAG, "release loadTask!")

        // Releases every loader, but the map and launched flag stay as they are.
        mPkgLoaders.values.forEach {
            it.release()
        }
    }

    fun isDirectoryOfPkg(path: String?): Boolean {
        checkState()

        if(path.isNullOrEmpty()){
            return false
        }

        val _path = regularPath(path)
        return matchPkgLoader(_path).isDirectoryOfPkg(_path)
    }

    fun listTTAPkg(nativeDir: String): Set<String> {
        checkState()

        val path = regularPath(nativeDir)
        val matchPkg = matchPkgLoader(path)
        return matchPkg.listTTAPkg(path)
    }

    /**
     * Only one prefix is removed: "./a" and "/a" become "a", "//a" becomes "/a", and "a" is
     * unchanged.
     */
    private fun regularPath(path: String): String {
        var realPath = path
        if (path.startsWith("./")) {
            realPath = path.substring(2)
        } else if (path.startsWith("/")) {
            realPath = path.substring(1)
        }
        return realPath
    }

    @Throws(StreamLoaderService.LaunchException::class)
    fun launch(appId: String, packagesConfig: List<PackageConfig>) {
        BdpLogger.i(TAG, "launch", appId)
        // The flag is set before any loader is built, so a throwing constructor leaves the task
        // launched with a partial map.
        mLaunched = true

        for (pkgConfig: PackageConfig in packagesConfig) {
            // Plugin loaders are given the plugin's own id, while sub-package loaders share the
            // appId.
            if (pkgConfig.isPlugin) {
                val pkgLoader = PluginPkgLoader(
                    mContext,
                    mRequestType,
                    pkgConfig.id,
                    pkgConfig.versionCode,
                    pkgConfig
                )
                mPkgLoaders.putIfAbsent(pkgConfig.root, pkgLoader)
            } else {
                val pkgLoader = SubPkgLoader(
                    mContext,
                    mRequestType,
                    appId,
                    pkgConfig.versionCode,
                    pkgConfig
                )
                mPkgLoaders.putIfAbsent(pkgConfig.root, pkgLoader)
            }
        }
    }

    private fun checkState() {
        if(!mLaunched){
            throw IllegalStateException("Call launch() first!")
        }
    }

    fun isPkgLoaded(root: String): Boolean {
        // Needs no launch and uses the exact root; an unknown root yields false.
        val pkgLoader: AbsPkgLoader? = mPkgLoaders[root]
        // 状态 100 表示包已加载完成
        return pkgLoader != null && pkgLoader.getStatus() == AbsPkgLoader.STATUS_SUCCESS
    }

    fun getPackageConfigs(): List<PackageConfig> {
        val pkgLoaders = mPkgLoaders.values
        // This is a snapshot copy, in the map's iteration order.
        val pkgConfigs: MutableList<PackageConfig> = ArrayList(pkgLoaders.size)
        for (pkgLoader: AbsPkgLoader in pkgLoaders) {
            pkgConfigs.add(pkgLoader.packageConfig)
        }
        return pkgConfigs
    }

    companion object {
        private const val TAG = "LoadTask"
    }
}
