/*
 * Builds file names, paths and shareable URIs for saved media, asks the system media scanner to
 * index a saved file, and copies an asset out to disk. Every method first hands its arguments to
 * PatchProxy.proxy with changeQuickRedirect and its own numeric id. When that result reports
 * isSupported, the method returns the result (or just returns) and skips its own body. Otherwise
 * each method runs on its own, sharing no state except that redirect field.
 */
package com.welsato.common.ui.utils

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.hpath.BaseHPathHolder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PathUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(context, file), null, changeQuickRedirect, true, 2879)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Uri
        }
        val applicationContext = context.applicationContext
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".provider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    fun getMp4Name(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2880)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // The pattern stamps local time to the second, so two calls within the same second return
        // the same name.
        val filter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        return "VID_" + filter.format(
            Date()
        ) + ".mp4"
    }

    @JvmStatic
    fun getImageName(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 2876)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        val filter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        return "IMG_" + filter.format(
            Date()
        ) + ".jpg"
    }

    @JvmStatic
    fun getSaveImagePath(context: Context): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(context), null, changeQuickRedirect, true, 2881)
        // Joins BaseHPathHolder's image directory and a fresh IMG_ name; the context is only
        // passed to PatchProxy.
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else BaseHPathHolder.path.image + File.separator+getImageName()
    }

    @JvmStatic
    fun updateGallery(context: Context, filePath: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context, filePath),
                null,
                changeQuickRedirect,
                true,
                2878
            ).isSupported
        ) {
            return
        }
        val appContext = context.applicationContext
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(filePath))
        appContext.sendBroadcast(intent)
    }

    @JvmStatic
    fun copyFileFormAssets(
        context: Context,
        assetsPath: String,
        savePath: String
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(context, assetsPath, savePath), null, changeQuickRedirect, true, 2877).isSupported) {
            return
        }
        val applicationContext = context.applicationContext
        val assetManager: AssetManager = applicationContext.assets
        var inStream: InputStream? = null
        var outStream: FileOutputStream? = null
        // Copies in 1024-byte chunks until read returns -1, creating or overwriting savePath. On
        // IOException, whichever streams were opened are closed and the error goes no further than
        // this method.
        try {
            inStream = assetManager.open(assetsPath)
            outStream = FileOutputStream(savePath)
            val buffer = ByteArray(1024)
            var count = inStream.read(buffer)
            while (count != -1) {
                outStream.write(buffer, 0, count)
                count = inStream.read(buffer)
            }
            outStream.flush()
            inStream.close()
            outStream.close()
        } catch (e: IOException) {
            inStream?.close()
            outStream?.close()
        }
    }
}
