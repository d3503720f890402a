package com.welsato.parent.module.play

import android.content.Context

object PlayerContext {
    /**
     * Reading this before init throws; playConfig stays null until init.
     */
    lateinit var context: Context

    var playConfig: PlayConfig? = null
        private set

    fun init(context: Context, playConfig: PlayConfig) {
       this.context = context
       this.playConfig = playConfig
    }
}
