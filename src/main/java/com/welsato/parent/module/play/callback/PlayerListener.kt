package com.welsato.parent.module.play.callback

/**
 * 客户端自定义监听器
 */
interface PlayerListener {
    /**
     * 资源开始播放的回调
     */
    fun onPlayStart()

    /**
     * 播放器加载中的回调
     * @param loading true 或 false
     */
    fun onLoading(loading: Boolean)

    /**
     * 播放器的进度回调
     * @param progress 进度
     */
    fun onProgress(progress: Int)

    /**
     * 播放结束的回调
     */
    fun onPlayComplete()

    /**
     * 播放过程中异常的回调
     * @param errorCode 错误码
     */
    fun onPlayError(errorCode: Int)

    /**
     * Has no default body, so every implementer must override it as well.
     */
    fun onPlayFailed()
}
