/*
 * Finds a subpackage's cache file under the app id and version directories built in the
 * constructor, and hands it to the decoding in AbsPkgLoader. Before decoding starts, it tries to
 * reuse a package with the same md5 from another version directory, holding the app-id directory
 * lock. When a network decode finishes, the buffered bytes are written to a temp file. Under the
 * same lock, that file is then renamed into the package path and its source type is recorded.
 * Either locked section throws if the lock cannot be taken.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader

import android.content.Context

import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.meta.LaunchCacheHelper
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.DecodeCallback
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgDecoder
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.BaseSource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.StreamLoadSource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.DecodeException
import com.bytedance.bdp.bdpbase.util.IOUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SubPkgLoader(
    context: Context,
    requestType: RequestType,
    appId: String,
    versionCode: Long,
    packageConfig: PackageConfig
): AbsPkgLoader(context, packageConfig) {
    /**
     * App-level cache directory; its lock() guards every move of a file into a version directory.
     */
    @JvmField
    val mCacheAppIdDir = LaunchCacheDAO.getCacheAppIdDir(context, appId)
    @JvmField
    val mCacheVersionDir = mCacheAppIdDir.getCacheVersionDir(versionCode, requestType)
    /**
     * The package file is named by md5, so the same content stored under another version directory
     * can be found by that name.
     */
    @JvmField
    val mPkgFile = mCacheVersionDir.fileForPkg(packageConfig.md5)

    override fun getPkgFile(): File {
        return mPkgFile
    }

    override fun getInstallDir(): File {
        return mCacheVersionDir.installDir
    }

    override fun startDecode(sourceType: TriggerType, listener: StreamLoadListener) {
        // Reuse runs before the base decode, so a moved or copied package is already at mPkgFile
        // when decoding begins.
        copyUseableLocalPkg()
        super.startDecode(sourceType, listener)
    }

    override fun createCallbackForDiskSource(diskSource: BaseSource): DecodeCallback {
        // Disk-sourced decodes use the default callback with no write-back step.
        return DefaultDecodeCallback()
    }

    override fun createCallbackForNetSource(netSource: StreamLoadSource): DecodeCallback {
        return object: DefaultDecodeCallback() {
            override fun onDecodeFinished(decoder: TTAPkgDecoder, info: TTAPkgInfo) {
                BdpLogger.i(TAG, "loadWithUrl, onDecodeFinished")
                // Holds the bytes streamed from the network during the decode.
                val readBuffer = netSource.readBuffer
                try {
                    // Writing to a temp file and renaming it afterwards means mPkgFile only
                    // appears as a complete file.
                    val tmpFile = mCacheVersionDir.fileForTmpPkg(packageConfig.md5)
                    FileOutputStream(tmpFile).use { fos ->
                        readBuffer.writeTo(fos)
                    }
                    // A null lock falls through to the throw below; a taken lock is always
                    // released in finally, even if the rename or update throws.
                    mCacheAppIdDir.lock()?.let {
                        try {
                            mCacheVersionDir.ensureDirs()
                            BdpLogger.i(TAG, "parent ${mPkgFile.parentFile?.absolutePath} exist ${mPkgFile.parentFile?.exists()}")
                            // renameTo reports failure by returning false, in which case the
                            // source type is not updated and the failure is only logged.
                            if (tmpFile.renameTo(mPkgFile)) {
                                LaunchCacheHelper.updateSourceTypeLocked(mCacheAppIdDir.context, mCacheAppIdDir.appId, mPkgFile, mSubType)
                            } else {
                                BdpLogger.e(TAG, "rename fialed: ${tmpFile.absolutePath} to ${mPkgFile.absolutePath}")
                            }
                        } finally {
                            it.unlock()
                        }
                    }?:run {
                        throw DecodeException(
                            ErrorCode.MAIN.GET_LAUNCHCACHE_FILE_LOCK_FAIL,
                            "onDecodeFinished get lock failed"
                        )
                    }
                } catch (e: IOException) {
                    // A failed temp write is logged, and the decode is still reported as finished
                    // below.
                    BdpLogger.e(TAG, "decode", e)
                }
                super.onDecodeFinished(decoder, info)
            }
        }
    }

    /**
     * Reuses a cached package with the same md5 from another version directory, if there is one.
     */
    private fun copyUseableLocalPkg() {
        mCacheAppIdDir.lock()?.let {
            try {
                // Returning here still runs the finally block, so the lock is released.
                if (mPkgFile.exists()) {
                    BdpLogger.i(TAG, "pkgFile exist, no need to copy. ${mPkgFile.absolutePath}")
                    return
                }
                packageConfig.md5.let {md5 ->
                    for (existVersionDir in mCacheAppIdDir.listCacheVersionDirs()) {
                        val fileForPkg = existVersionDir.fileForPkg(md5)
                        if (fileForPkg.exists()) {
                            try {
                                // Example: for a target version 5, a match found in version 3 is
                                // moved, while a match in version 7 is copied so that version 7
                                // keeps its own file.
                                if (existVersionDir.versionCode <= mCacheVersionDir.versionCode) {
                                    fileForPkg.renameTo(mPkgFile)
                                } else {
                                    IOUtils.copyFile(fileForPkg, mPkgFile, false)
                                }
                            } catch (e: Exception) {
                                BdpLogger.e(TAG, e)
                            }
                            // Only the first matching directory is tried, whether or not the move
                            // or copy succeeded.
                            break
                        }
                    }
                }
            } finally {
                it.unlock()
            }
        } ?: kotlin.run {
            // Failing to lock stops startDecode before the base decode starts.
            throw StreamLoaderService.LaunchException(
                null,
                ErrorCode.MAIN.GET_LAUNCHCACHE_FILE_LOCK_FAIL,
                "copyUseableLocalPkg get lock failed"
            )
        }
    }

    companion object {
        private const val TAG = "SubPkgLoader"
    }
}
