/*
 * Declares a per-app-context service that serves package contents from streams. It is set up with
 * package configs through init or addPackages. It can decode a package while reporting to a
 * StreamLoadListener. It returns file contents by name or URI as a string, bytes, a stream or a
 * TTAPkgFile entry. LaunchException bundles a package root, an error code and a message, and puts
 * the root and message into its own message text.
 */
package com.bytedance.bdp.appbase.meta.contextservice

import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamLoadListener
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile
import java.io.InputStream

abstract class StreamLoaderService(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    /**
     * Empty override, so destroying the context releases nothing at this level; subclasses that
     * hold streams need their own override.
     */
    override fun onDestroy() {

    }

    abstract fun addPackages(packageConfigs: List<PackageConfig>)

    abstract fun getPackageConfigs(): List<PackageConfig>

    abstract fun isLaunched(): Boolean

    /**
     * Declared to throw, so Java callers must handle a checked Exception from setup.
     */
    @Throws(Exception::class)
    abstract fun init(packageConfigs: List<PackageConfig>)

    abstract fun loadStringFromStream(fileNameOrUri: String): String?

    abstract fun loadByteFromStream(fileNameOrUri: String): ByteArray?

    abstract fun findFile(fileNameOrUri: String): TTAPkgFile?

    abstract fun isPkgLoaded(pkgRoot: String): Boolean

    abstract fun getStream(fileNameOrUri: String): InputStream?

    abstract fun listTTAPKG(dirFile: String): Set<String>

    abstract fun startDecode(pkgCfg: PackageConfig, triggerType: TriggerType, listener: StreamLoadListener)

    abstract fun isDirectoryOfPkg(path: String): Boolean

    abstract fun waitExtractFinishIfNeeded(fileNameOrUri: String): String?

    class LaunchException(
            val root: String?,
            val errorCode: ErrorCode,
            val errMsg: String
    ): Exception("root: $root, $errMsg")
}
