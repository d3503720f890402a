/*
 * Loads a plugin package whose file lives in a cache directory chosen by plugin id, then by
 * version code and request type, and is named by the package md5. Before decoding, it holds the
 * plugin-id directory lock and reuses a package with the same md5 from another cached version,
 * moving it from older or equal versions and copying it from newer ones. Disk-sourced decodes use
 * the default callback. Network-sourced decodes first write the downloaded buffer to a temporary
 * package file, then defer to the default finish handling.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader

import android.content.Context
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkg.PluginCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.DecodeCallback
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgDecoder
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.BaseSource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.StreamLoadSource
import com.bytedance.bdp.bdpbase.util.IOUtils
import org.json.JSONException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 插件包加载器
 */
class PluginPkgLoader(
    context: Context,
    val requestType: RequestType,
    pluginId: String,
    versionCode: Long,
    packageConfig: PackageConfig
) :
    AbsPkgLoader(context, packageConfig) {

    private val mCachePluginIdDir: PluginCacheDAO.CachePluginIdDir
    @JvmField
    val mCachePluginVerDir: PluginCacheDAO.CachePluginVersionDir
    private val mPkgFile: File

    /**
     * Order matters here: the version directory is derived from the id directory, and the package
     * path from the version directory, so all three are fixed at construction.
     */
    init {
        mCachePluginIdDir = PluginCacheDAO.getCachePluginIdDir(context, pluginId)
        mCachePluginVerDir = mCachePluginIdDir.getCacheVersionDir(versionCode, requestType)
        mPkgFile = mCachePluginVerDir.fileForPkg(packageConfig.md5)
    }

    override fun getPkgFile(): File {
        return mPkgFile
    }

    override fun getInstallDir(): File {
        return mCachePluginVerDir.installDir
    }

    override fun startDecode(sourceType: TriggerType, listener: StreamLoadListener) {
        // Reuse happens before the base decode starts, so a package found in another version is
        // already at mPkgFile. If the lock cannot be taken, a LaunchException is thrown out of
        // startDecode.
        copyUseableLocalPkg() //先移动
        super.startDecode(sourceType, listener)
    }

    override fun createCallbackForDiskSource(diskSource: BaseSource): DecodeCallback {
        return DefaultDecodeCallback()
    }

    override fun createCallbackForNetSource(netSource: StreamLoadSource): DecodeCallback {
        return object : DefaultDecodeCallback() {
            @Throws(JSONException::class)
            override fun onDecodeFinished(decoder: TTAPkgDecoder, info: TTAPkgInfo) {
                BdpLogger.i(TAG, "loadWithUrl, onDecodeFinished")

                val sourceBuffer = netSource.readBuffer

                //保存裸包
                try {
                    // The buffer is written to the temporary path from fileForTmpPkg, not to
                    // mPkgFile. An IOException is only printed, and the finish callback still runs
                    // below.
                    val pkgFile: File = mCachePluginVerDir.fileForTmpPkg(packageConfig.md5)
                    val fos = FileOutputStream(pkgFile)
                    fos.use { sourceBuffer.writeTo(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                super.onDecodeFinished(decoder, info)
            }
        }
    }

    /**
     * 从其他版本cache复制合适的本地可用pkg
     */
    private fun copyUseableLocalPkg() {
        // A null result means the lock was not acquired, and the copy is abandoned with a
        // LaunchException.
        val lockObject = mCachePluginIdDir.lock()
        if (lockObject == null) {
            throw StreamLoaderService.LaunchException(
                null,
                ErrorCode.MAIN.GET_LAUNCHCACHE_FILE_LOCK_FAIL,
                "copyUseableLocalPkg get lock failed"
            )
        }
        try {
            // Returning early still unlocks through the finally block.
            if (mPkgFile.exists()) {
                BdpLogger.i(TAG, "pkgFile exist, no need to copy. " + mPkgFile.absolutePath)
                return
            }
            val md5 = packageConfig.md5
            // The scan stops at the first version directory that holds a file with this md5.
            for (dirItem in mCachePluginIdDir.listCacheVersionDirs()) {
                val file = dirItem.fileForPkg(md5)
                if (file.exists()) {
                    try {
                        // Example: with the current version at 5, a file found under version 3 or
                        // 5 is renamed (moved), while one under version 7 is copied, which leaves
                        // the newer cache whole. The result of renameTo is ignored.
                        if (dirItem.versionCode <= mCachePluginVerDir.versionCode) {
                            file.renameTo(mPkgFile)
                        } else {
                            IOUtils.copyFile(file, mPkgFile, false)
                        }
                    } catch (e: Exception) {
                        BdpLogger.e(TAG, e)
                    }
                    // The loop breaks even when the move or copy failed, so no other version
                    // directory is tried.
                    break
                }
            }
        } finally {
            lockObject.unlock()
        }
    }

    companion object {
        private const val TAG = "PluginPkgLoader"
    }
}
