package com.tt.miniapp.base.path

import android.content.Context
import android.os.Environment
import java.io.File

/** Where a mini-app's directories lie in the host's storage. */
object AppDirUtils {
    private fun root(context: Context) = File(context.filesDir, "miniapp")

    fun userDir(context: Context, appId: String) = File(root(context), "user/$appId")

    /** The user directory of the older layout, beside the app's code. */
    fun legacyUserDir(context: Context, appId: String) = File(root(context), "$appId/user")

    fun tempDir(context: Context, appId: String) = File(context.cacheDir, "miniapp/temp/$appId")

    fun codeRootDir(context: Context, appId: String, versionCode: Long) = File(root(context), "code/$appId/$versionCode")

    fun sdcardRootDir(context: Context): File = Environment.getExternalStorageDirectory()

    /** A path outside a mini-app's own directories may be read unless it is in the host's private storage. */
    fun isPathAllowed(context: Context, canonicalPath: String): Boolean {
        val dataDir = context.applicationInfo.dataDir?.let { File(it).canonicalPath } ?: return true
        return canonicalPath != dataDir && !canonicalPath.startsWith(dataDir + File.separator)
    }
}
