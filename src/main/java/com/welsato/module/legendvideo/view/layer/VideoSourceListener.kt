package com.welsato.module.legendvideo.view.layer

import com.ss.ttvideoengine.Resolution

/**
 * 视频控制器回调方法
 */
interface VideoSourceListener {
    /**
     * 界面层刷新视频资源
     * @param url 视频资源地址
     */

    fun setSource(url : String, resolution: Resolution, fileHash : Long)


    /**
     *  界面层刷新视频资源
     * @param url 视频资源地址
     */

    fun setUrl(url: String)


    /**
     *  停止当前播放
     */
    fun release()
}
