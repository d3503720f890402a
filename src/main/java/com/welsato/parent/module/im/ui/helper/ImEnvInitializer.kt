package com.welsato.parent.module.im.ui.helper

import android.content.Context
import com.welsato.parent.module.im.core.ConversationManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Joins the IM client to the app's channel once per process, for a chat page that opens before the
 * IM service was started.
 */
object ImEnvInitializer {
    private val done = AtomicBoolean(false)

    fun init(context: Context) {
        if (done.compareAndSet(false, true)) {
            ConversationManager.init()
        }
    }
}
