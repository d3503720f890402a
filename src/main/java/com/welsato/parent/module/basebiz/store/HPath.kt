/*
 * Declares the app's path registry on top of BaseHPath, passing it 1 and the shared
 * StorageRoot.rootPath, and supplying KeepPath and NormalPath as its two path sets.
 */
package com.welsato.parent.module.basebiz.store

import com.bytedance.hpath.BaseHPath
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.FileUtils
import java.io.File

object HPath : BaseHPath<KeepPath, NormalPath>(1, StorageRoot.rootPath) {

    override fun getKeepPath() = KeepPath
    override fun getNormalPath() = NormalPath

    /**
     * When called with 0 and 1, empties the webcache folder under the app files directory if that
     * folder exists; every other version pair does nothing.
     */
    override fun onUpgrade(oldVersion: Int, newVersion: Int) {
        if (oldVersion == 0 && newVersion == 1) {
            val webCacheDir = File(NCAppContext.getAppContext().filesDir.absolutePath, "webcache")
            if (webCacheDir.exists()) {
                FileUtils.emptyDir(webCacheDir.absolutePath)
            }
        }
    }

    val logs = getNormalPath().logs

    fun dcimCamera(): String {
        // 返回 system 目录下的 camera 目录路径，不存在时先创建
        val path = system().getExternalImagePath() + File.separator + "camera"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

}
