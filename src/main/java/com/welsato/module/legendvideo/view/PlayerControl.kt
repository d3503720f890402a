/*
 * Declares the calls a player view accepts: showing it, alpha, progress and seeking, starting
 * playback from a video id, a local source or a model (each with a resolution), volume and resume.
 */
package com.welsato.module.legendvideo.view

import com.ss.ttvideoengine.Resolution

interface PlayerControl {
    fun show()
    fun setAlpha(alpha: Float)
    fun setProgress(progress: Int)
    fun seekTo(progress: Long)
    fun setVideoId(videoId: String)
    fun playVideo(videoId: String, duration: Int, position: Int, flag: Int, resolution: Resolution)
    fun playLocal(videoId: String, duration: Int, position: Int, resolution: Resolution, width: Int, height: Int)
    fun playModel(videoId: String, position: Long, flag: String, resolution: Resolution)
    fun setVolume(leftVolume: Boolean, rightVolume: Float)
    fun resume()
}
