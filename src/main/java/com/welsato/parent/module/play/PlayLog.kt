/*
 * Routes every log call to PlayerContext.playConfig. While that config is null, each message is
 * silently dropped, so logging never fails when it is unset.
 */
package com.welsato.parent.module.play

object PlayLog {

    fun info(tag: String, msg: String) {
        PlayerContext.playConfig?.info(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        PlayerContext.playConfig?.debug(tag, msg)
    }

    fun error(tag: String, msg: String, throwable: Throwable? = null) {
        PlayerContext.playConfig?.error(tag, msg, throwable)
    }
}
