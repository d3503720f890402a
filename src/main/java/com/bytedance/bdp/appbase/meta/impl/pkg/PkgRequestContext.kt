/*
 * Holds one package request's inputs and results: app id and version code are taken from the
 * schema and meta at construction, while the download flag, target file, status, timing, error
 * code, HTTP status, message and URL are filled in later.
 */
package com.bytedance.bdp.appbase.meta.impl.pkg

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapphost.util.TimeMeter
import java.io.File

class PkgRequestContext(
    val schemaInfo: SchemaInfo,
    val metaInfo: MetaInfo,
    val packageConfig: PackageConfig
) {
    var isNetDownload = false
    var destFile: File? = null
    val appId = schemaInfo.appId
    val versionCode = metaInfo.versionCode

    /**
     * Volatile, so a status written on one thread is seen by reads on other threads.
     */
    @Volatile
    var status = 0

    val timeMeter = TimeMeter()

    var code: ErrorCode? = null
    var httpStatusCode = -1
    var msg = ""
    var downloadUrl: String? = ""

    companion object
}
