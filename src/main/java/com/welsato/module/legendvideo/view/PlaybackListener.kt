package com.welsato.module.legendvideo.view

/**
 * Every callback is abstract, so each implementer handles all five events. onError carries no
 * cause.
 */
interface PlaybackListener {
    /**
     * 播放进度变化的通知
     * @param isManual 是否由控制器手动 seek 引起的变化，区分于自动播放的进度更新
     * @param currentPosition 当前位置
     * @param duration 视频总时长
     */
    fun onProgressChanged(isManual: Boolean, currentPosition: Long, duration: Long)

    /**
     * 播放速度变化的通知
     * @param speed 变化后的值
     */
    fun onSpeedChanged(speed: Int)

    /**
     * 缓冲状态的通知
     * @param isBuffering 当前是否处于缓冲状态
     * @param startBufferPosition 本次缓冲的起始位置
     * @param bufferTime 缓冲时长
     */
    fun onBufferChanged(isBuffering: Boolean, startBufferPosition: Long, bufferTime: Long)

    /**
     * 播放结束的回调
     */
    fun onPlayCompleted()

    /**
     * 产生了播放错误的回调
     */
    fun onError()
}
