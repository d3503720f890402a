/*
 * Supplies the app's storage paths on top of BasePath, built with version 1 and PathRoot.ROOT, and
 * hands back the keep and normal path sets. Its upgrade hook empties the webcache folder under
 * filesDir only on the 0-to-1 step. The camera methods build folders under the system DCIM
 * directory and create them on first request.
 */
package com.welsato.parent.module.store

import com.bytedance.hpath.BasePath
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.FileUtils

import java.io.File

object HPath : BasePath<KeepPath, NormalPath>(
        1,
        PathRoot.ROOT,
) {
    override fun getKeepPath(): KeepPath {
        return KeepPath.KEEP
    }

    override fun getNormalPath(): NormalPath {
        return NormalPath.NORMAL
    }

    override fun onUpgrade(oldVersion: Int, newVersion: Int) {
        // 1st upgrade clean webcache
        if (oldVersion == 0 && newVersion == 1) {
            val webCache = File(NCAppContext.getAppContext().filesDir.absolutePath, "webcache")
            if (webCache.exists()) {
                FileUtils.emptyDir(webCache.absolutePath)
            }
        }
    }

    val logs = HPath.getNormalPath().logDir()

    fun dcimCamera(): String {
        val dir = "${system().dcimDir()}${File.separator}camera"
        val f = File(dir)
        if (!f.exists()) {
            f.mkdirs()
        }
        return dir
    }

    fun dcimCameraAfterQ(): String {
        // The folder here is named by the app's package name instead of "camera".
        val dir = "${system().dcimDir()}${File.separator}${NCAppContext.getAppContext().packageName}"

        val f = File(dir)
        if (!f.exists()) {
            f.mkdirs()
        }
        return dir
    }
}
