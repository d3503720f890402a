package com.tt.miniapp.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import java.io.File

/**
 * The uri that hands a local file to another app: a content uri through the host's file
 * provider, with read and write granted on the intent, or the plain file uri when the host names
 * no provider.
 */
object FileUriHelper {
    @JvmStatic
    fun getUriForFile(context: Context, intent: Intent, file: File): Uri {
        val authority = BdpManager.getInst().getService(BdpInfoService::class.java)?.hostInfo?.fileProvider
        if (TextUtils.isEmpty(authority)) {
            return Uri.fromFile(file)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return FileProvider.getUriForFile(context, authority!!, file)
    }

    @JvmStatic
    fun getUri(context: Context, intent: Intent, file: File): Uri = getUriForFile(context, intent, file)
}
