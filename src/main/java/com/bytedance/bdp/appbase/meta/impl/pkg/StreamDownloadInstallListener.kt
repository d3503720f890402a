package com.bytedance.bdp.appbase.meta.impl.pkg

import com.bytedance.bdp.appbase.errorcode.ErrorCode

/** Hears how a request for an app's packages ended: all in the cache, stopped, or failed. */
interface StreamDownloadInstallListener {
    fun onDownloadSuccess(localPkgCount: Int, netPkgCount: Int)

    fun onFail(errCode: ErrorCode, errMsg: String)

    fun onStop()
}
