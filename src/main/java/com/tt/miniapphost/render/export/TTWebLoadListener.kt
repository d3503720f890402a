/*
 * Reports ttwebview loading stages (download progress, decompress, dex2oat) and the final success
 * or failure with a code and reason. Each method names itself in ConvertToMethod, so
 * InterfaceConverter maps it to a same-named, same-signature target method.
 */
package com.tt.miniapphost.render.export

import com.tt.miniapphost.render.internal.InterfaceConverter

/**
 * ttwebview加载结果回调
 */
interface TTWebLoadListener {
    @InterfaceConverter.ConvertToMethod(targetName = "onSuccess")
    fun onSuccess()

    @InterfaceConverter.ConvertToMethod(targetName = "onDownloadProgress")
    fun onDownloadProgress(downloaded: Long, total: Long)

    @InterfaceConverter.ConvertToMethod(targetName = "onDecompress")
    fun onDecompress()

    @InterfaceConverter.ConvertToMethod(targetName = "onDex2Oat")
    fun onDex2Oat()

    @InterfaceConverter.ConvertToMethod(targetName = "onFail")
    fun onFail(code: Int, reason: String?)
}
