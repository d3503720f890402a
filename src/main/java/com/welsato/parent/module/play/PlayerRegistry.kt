/*
 * Hands out player controllers and caches them by tag in one map. A cached player is replaced when
 * it is missing or its isPlaying() returns true. The service player is an AudioPlayController kept
 * under its own fixed key, tagged players are PlayerController instances, and createDefaultPlayer
 * bypasses the cache.
 */
package com.welsato.parent.module.play

import com.welsato.parent.module.play.control.AttachablePlayControl
import com.welsato.parent.module.play.control.PlayControl

/**
 * 用来创建和管理 Player
 */
object PlayerRegistry {

    private var defaultPlayerTag = "default_player"
    private var defaultServicePlayerTag = "default_service_player"
    private val playerCache = HashMap<String, PlayControl>()

    /**
     * 直接创建默认 Player
     */
    fun createDefaultPlayer(): PlayControl {
        return PlayerController()
    }

    /**
     * 通过 tag 获取 Player，缓存中没有或已释放时创建新的 [PlayerController]。
     * tag 为空时使用默认 tag。
     */
    fun getPlayer(tag: String = defaultPlayerTag): PlayControl {
        return getOrCreatePlayer(tag)
    }

    /**
     * 获取单例的服务 Player，释放后才会创建新的。
     */
    fun getServicePlayer(): AttachablePlayControl {
        return getOrCreateServicePlayer()
    }

    private fun getOrCreateServicePlayer(): AttachablePlayControl {
        var player = playerCache[defaultServicePlayerTag]
        // For an AudioPlayController, isPlaying() is true once clear() has run, so the next call
        // builds a fresh one.
        if (player == null || player.isPlaying()) {
            player = AudioPlayController()
            playerCache[defaultServicePlayerTag] = player
        }
        return player as AttachablePlayControl
    }


    private fun getOrCreatePlayer(tag: String): PlayControl {
        var realTag = tag
        // An empty tag falls back to the default key, so getPlayer("") and getPlayer() share one
        // cache entry.
        if (realTag.isEmpty()) {
            realTag = defaultPlayerTag
        }

        var player = playerCache[realTag]
        if (player == null || player.isPlaying()) {
            player = PlayerController()
            playerCache[realTag] = player
        }
        return player
    }

}
