package com.bytedance.bdp.appbase.meta.impl.pkg

import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo

/**
 * Hears a request for an app's packages: a package's header and the download's progress, then how
 * it ended: all in the cache, stopped, or failed.
 */
interface StreamDownloadInstallListener {
    fun onDownloadingProgress(progress: Int)

    fun onHeaderInfoSuccess(packageConfig: PackageConfig, headerInfo: TTAPkgInfo)

    fun onDownloadSuccess(localPkgCount: Int, netPkgCount: Int)

    fun onFail(errCode: ErrorCode, errMsg: String)

    fun onStop()
}
