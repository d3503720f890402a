package com.welsato.parent.module.basebiz.init

import android.os.Handler
import android.os.HandlerThread

/** The start-up work that may wait: one background thread, taking posted work in order. */
object ExecutorHolder {
    val executor: Handler by lazy {
        Handler(HandlerThread("init-executor").apply { start() }.looper)
    }
}
