/*
 * Resolves external-storage locations, each falling back to the registered BaseHPath's normal
 * directories when external storage is not usable. It holds no freeable paths.
 */
package com.bytedance.hpath

import android.os.Environment
import com.bytedance.hpath.utils.HPathAppHolder

/**
 * Has no free candidates, so free() always returns the full request and deleteFreeFiles finds
 * nothing here.
 */
class ExternalPathList: BaseHPath.FreeablePath() {

    /**
     * Returns the public DCIM directory only when the external storage state is MEDIA_MOUNTED.
     * Otherwise it returns the normal image folder, which needs init() to have set
     * BaseHPathHolder.path.
     */
    fun getExternalImagePath(): String {
        return if (isStorageUnavailable()) {
            BaseHPathHolder.path.image
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        }
    }

    private fun isStorageUnavailable(): Boolean {
        return Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
    }

    fun getExternalCachePath(): String {
        val context = HPathAppHolder.context
        val applicationContext = context
        // Falls back to the normal cache when getExternalFilesDir returns null.
        return applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: BaseHPathHolder.path.cache
    }

    override fun collectFreeCandidates(secondFreeList: MutableList<String>) {
        // do nothing
    }

    override fun getAllPaths(): MutableList<String> {
        return ArrayList()
    }
}
