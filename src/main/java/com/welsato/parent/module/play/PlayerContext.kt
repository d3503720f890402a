/*
 * Holds a process-wide Context and Logger2 config; init must run before context is read.
 */
package com.welsato.parent.module.play

import android.content.Context

object PlayerContext {
    lateinit var context: Context

    var playConfig: Logger2? = null
        private set

    fun init(context: Context, playConfig: Logger2) {
       this.context = context
       this.playConfig = playConfig
    }
}
