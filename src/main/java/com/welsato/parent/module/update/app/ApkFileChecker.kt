/*
 * Compares a local APK against the expected MD5 in UpdateInfo to decide whether it must be fetched
 * and whether a finished download is acceptable, treating a null or empty hexMD5 leniently.
 */
package com.welsato.parent.module.update.app

import android.content.Context
import android.text.TextUtils
import com.bytedance.app_updater.core.EventListener
import com.bytedance.app_updater.model.UpdateInfo
import com.bytedance.app_updater.utils.FileMd5Utils
import java.io.File

class ApkFileChecker: EventListener{

    override fun needsDownload(context: Context, filePath: String, baseUpdateInfo: UpdateInfo): Boolean {
        val file = File(filePath)
        if(!file.exists()){
            return true
        }
        // A missing expected hash forces a re-download even when a file exists; otherwise only a
        // hash mismatch does, compared case-insensitively so "AB12" equals "ab12".
        return baseUpdateInfo.hexMD5.isNullOrEmpty() || !FileMd5Utils.md5(file).equals(baseUpdateInfo.hexMD5, true)
    }

    override fun isDownloadValid(contenxt: Context, filePath: String?, info: UpdateInfo): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }

        val file = File(filePath)
        if(!file.exists()){
            return false
        }

        // Unlike needsDownload, a missing expected hash here accepts the existing file without
        // hashing it.
        return info.hexMD5.isNullOrEmpty() || FileMd5Utils.md5(file).equals(info.hexMD5, true)
    }
}
