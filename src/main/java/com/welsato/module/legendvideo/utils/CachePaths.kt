/*
 * Builds slash-terminated paths under the app cache directory; first use of the object creates the
 * upload and video frame folders, but not the video cache one.
 */
package com.welsato.module.legendvideo.utils

import com.welsato.module.legendvideo.LegendVideoManager

import java.io.File

object CachePaths {

    init {
        if (!File(getUploadDir()).exists()) {
            File(getUploadDir()).mkdir()
        }
        if (!File(getVideoFrameDir()).exists()) {
            File(getVideoFrameDir()).mkdir()
        }
    }

    fun getCacheRoot(): String =
        LegendVideoManager.context.cacheDir.absolutePath

    fun getUploadDir() = "${getCacheRoot()}/upload/"

    fun getVideoFrameDir() = "${getCacheRoot()}/video_frame/"

    fun getVideoCacheDir() = "${getCacheRoot()}/video_cache/"
}
