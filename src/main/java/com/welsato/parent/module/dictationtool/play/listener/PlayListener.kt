/*
 * Callbacks fired when playback starts, ends, or fails.
 */
package com.welsato.parent.module.dictationtool.play.listener

interface PlayListener {

    fun onPlayStart()

    fun onPlayEnd()

    fun onPlayError()
}
