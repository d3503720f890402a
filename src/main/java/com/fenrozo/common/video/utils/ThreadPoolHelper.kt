package com.fenrozo.common.video.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The player's background threads for disk work. */
object ThreadPoolHelper {
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    fun getIoExecutor(): ExecutorService = executor
}
