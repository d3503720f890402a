package com.welsato.parent.module.play.callback

/**
 * 客户端自定义监听器
 */
interface PlayerListener {
    /**
     * 播放暂停的回调
     */
    fun onPacketPause()

    /**
     * 播放器加载中的回调
     * @param loading true 或 false
     */
    fun onLoading(loading: Boolean)

    /**
     * 资源开始播放的回调
     * @param position 播放列表中的位置
     */
    fun onPacketStart(position: Int)

    /**
     * 播放停止的回调
     */
    fun onPacketStop()

    /**
     * 播放结束的回调
     * @param position 播放列表中的位置
     */
    fun onPacketComplete(position: Int)

    /**
     * Has no default body, so every implementer must override it as well.
     */
    fun onPlayFailed()
}
