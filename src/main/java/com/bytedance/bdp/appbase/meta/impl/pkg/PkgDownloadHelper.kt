/*
 * Checks a downloaded package file against its expected md5 and names a package's kind for
 * reports. It passes the download's start, failure, success and install-failure reports on to
 * MiniAppPkgDownloadHelper, giving null as the first argument wherever that call takes one.
 */
package com.bytedance.bdp.appbase.meta.impl.pkg

import com.bytedance.bdp.app.miniapp.launchcache.pkg.MiniAppPkgDownloadHelper
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import java.io.File
import java.security.MessageDigest

/**
 * A downloaded package's check (its md5) and the download's reports, which are the mini-app's
 * (MiniAppPkgDownloadHelper) without an app context.
 */
object PkgDownloadHelper {

    /** True when the file's md5 is the expected one; else the map tells both and the file's size. */
    fun isPkgFileValid(md5: String, file: File, extraMap: MutableMap<String, String>): Boolean {
        // A missing path or a directory fails here with only "reason" set, and "expected" and
        // "actual" are left out of the map.
        if (!file.isFile) {
            extraMap["reason"] = "no file"
            return false
        }
        // The file is hashed in 8 KB pieces, so the whole package never has to sit in memory.
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each digest byte becomes two lowercase hex digits, and a negative byte is formatted
        // unsigned. For example, 0x0A gives "0a" and -1 gives "ff", so the 16-byte MD5 becomes 32
        // characters.
        val fileMd5 = digest.digest().joinToString("") { "%02x".format(it) }
        // The match ignores case, so an expected md5 in uppercase still matches.
        if (fileMd5.equals(md5, ignoreCase = true)) {
            return true
        }
        // A mismatch records both hashes and the file's size for the failure report.
        extraMap["expected"] = md5
        extraMap["actual"] = fileMd5
        extraMap["size"] = file.length().toString()
        return false
    }

    /** The kind of package: main, independent, plug-in or sub package. */
    fun getSubPkgTypeStr(metaInfo: MetaInfo?, packageConfig: PackageConfig?): String = when {
        // The checks run in order, so a config flagged as both main and plugin reports "main"; a
        // null config reports "unknown".
        packageConfig == null -> "unknown"
        packageConfig.isMain -> "main"
        packageConfig.isIndependent -> "independent"
        packageConfig.isPlugin -> "plugin"
        else -> "sub"
    }

    fun uploadDownloadStartStat(schemaInfo: SchemaInfo, metaInfo: MetaInfo?, packageConfig: PackageConfig, triggerType: TriggerType) {
        MiniAppPkgDownloadHelper.uploadDownloadStartStat(null, schemaInfo, metaInfo, packageConfig, triggerType)
    }

    /**
     * Unlike the start and success reports, the failure report accepts a null package config.
     */
    fun uploadDownloadFailStat(schemaInfo: SchemaInfo, metaInfo: MetaInfo?, packageConfig: PackageConfig?, triggerType: TriggerType,
                               downloadUrl: String?, useTime: Long, errMsg: String, statusCode: Int, contentLength: Long) {
        MiniAppPkgDownloadHelper.uploadDownloadFailStat(null, schemaInfo, metaInfo, packageConfig, triggerType,
            downloadUrl, useTime, errMsg, statusCode, contentLength)
    }

    fun uploadDownloadSuccessStat(schemaInfo: SchemaInfo, metaInfo: MetaInfo?, packageConfig: PackageConfig, triggerType: TriggerType,
                                  downloadUrl: String?, useTime: Long, statusCode: Int, contentLength: Long) {
        MiniAppPkgDownloadHelper.uploadDownloadSuccessStat(null, schemaInfo, metaInfo, packageConfig, triggerType,
            downloadUrl, useTime, statusCode, contentLength)
    }

    fun uploadDownloadInstallFailMpMonitor(schemaInfo: SchemaInfo, metaInfo: MetaInfo?, triggerType: TriggerType, errMsg: String, statusCode: Int) {
        MiniAppPkgDownloadHelper.uploadDownloadInstallFailMpMonitor(schemaInfo, metaInfo, triggerType, errMsg, statusCode)
    }
}
