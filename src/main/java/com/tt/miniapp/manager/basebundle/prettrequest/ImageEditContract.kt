package com.tt.miniapp.manager.basebundle.prettrequest

import android.content.Context
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapphost.AppBrandLogger
import java.io.File

/**
 * Told of each package that a requester downloads. The data prefetch that would follow reads its
 * rules from the package's app config, whose parser is not in the build: the download is logged.
 */
object ImageEditContract {
    @JvmStatic
    fun onPkgDownloaded(context: Context, pkgFile: File, appId: String, innerType: Int, version: String, schemaInfo: SchemaInfo) {
        AppBrandLogger.i("ImageEditContract", "onPkgDownloaded", appId, innerType, version, pkgFile.absolutePath)
    }
}
