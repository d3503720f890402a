/*
 * Bound Android service whose methods all pass playback commands to the player returned by
 * PlayerRegistry, so the service keeps no playback state of its own. Clients get the instance
 * through LocalBinder after binding. The companion helpers start, bind, unbind and stop the
 * service with an explicit intent. startAndBind starts the service before binding, so it keeps
 * running after clients unbind, and stopAndUnbind unbinds before it stops.
 */
package com.welsato.parent.module.play

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.welsato.parent.module.play.callback.PlayerListener

/**
 * 口功默写服务
 */
class PlayService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        // Each bind gets a fresh LocalBinder, and every one of them exposes this same service
        // instance.
        return LocalBinder()
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns the outer service object directly, so the binder only works for clients in the
         * same process.
         */
        val service: PlayService
            get() = this@PlayService
    }

    fun playPlaylist(list: List<PlayPacket>, playMode: Int) {
        // playMode is passed to setPlayPackageList as a raw Int rather than as a PlayMode value.
        PlayerRegistry.getPlayer().setPlayPackageList(list, playMode)
    }

    /**
     * 设置口功默写播放回调
     *
     * @param dictationPlayListener
     */
    fun setDictationListener(dictationPlayListener: PlayerListener) {
        PlayerRegistry.getPlayer().setDictationPlayListener(dictationPlayListener)
    }

    /**
     * 清除口功默写播放回调
     */
    fun clearDictationListener() {
        // Passing null detaches the dictation listener from the shared player.
        PlayerRegistry.getPlayer().setDictationPlayListener(null)
    }

    /**
     * 播放
     */
    fun play() {
        PlayerRegistry.getPlayer().play()
    }

    /**
     * 暂停
     */
    fun pause() {
        PlayerRegistry.getPlayer().pause()
    }

    /**
     * 播放跳转到指定时间
     * milliSecond
     */
    fun seekTo(milliSecond: Int) {
        // The position is in milliseconds and goes to setPlayPosition unchanged.
        PlayerRegistry.getPlayer().setPlayPosition(milliSecond)
    }

    /**
     * 停止
     */
    fun stop() {
        PlayerRegistry.getPlayer().stop()
    }

    /**
     * 释放
     */
    fun release() {
        // Release maps to the player's clear(); the service itself keeps running.
        PlayerRegistry.getPlayer().clear()
    }

    /**
     * 下一个
     */
    fun playNext() {
        PlayerRegistry.getPlayer().next()
    }

    /**
     * 上一个
     */
    fun playPrevious() {
        PlayerRegistry.getPlayer().previous()
    }

    /**
     * 切换播放模式
     */
    fun switchMode() {
        PlayerRegistry.getPlayer().replay()
    }

    /**
     * 获取当前播放位置
     */
    val currentPosition: Int
        get() = PlayerRegistry.getPlayer().getPlayPosition()

    /**
     * 重新开始播放
     */
    fun restart() {
        PlayerRegistry.getPlayer().reset()
    }

    companion object {
        fun start(context: Context) {
            context.startService(createIntent(context))
        }

        /**
         * 绑定服务
         */
        fun bind(
            context: Context,
            serviceConnection: ServiceConnection
        ) {
            // BIND_AUTO_CREATE creates the service if it is not already running.
            context.bindService(
                createIntent(context),
                serviceConnection, BIND_AUTO_CREATE
            )
        }

        /**
         * 开启并绑定服务
         */
        fun startAndBind(
            context: Context,
            serviceConnection: ServiceConnection
        ) {
            start(context)
            bind(context, serviceConnection)
        }

        /**
         * 解除播放服务
         */
        fun unbind(
            context: Context,
            serviceConnection: ServiceConnection
        ) {
            // Android throws IllegalArgumentException if this connection is not currently bound.
            context.unbindService(serviceConnection)
        }

        /**
         * 停止播放
         */
        fun stop(context: Context) {
            context.stopService(createIntent(context))
        }

        /**
         * 停止并解绑
         */
        fun stopAndUnbind(
            context: Context,
            serviceConnection: ServiceConnection
        ) {
            // Unbinding first matters: stopService does not destroy a service while clients are
            // still bound to it.
            unbind(context, serviceConnection)
            stop(context)
        }

        /**
         * An explicit intent naming this class, used by every start, bind and stop helper.
         */
        private fun createIntent(context: Context): Intent {
            return Intent(context, PlayService::class.java)
        }
    }
}
