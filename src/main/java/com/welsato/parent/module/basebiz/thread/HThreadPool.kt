package com.welsato.parent.module.basebiz.thread

import com.welsato.common.thread.HExecutors

/** Start-up work that the caller does not wait for: it runs on the io pool. */
object HThreadPool {

    @JvmStatic
    fun addTask(task: Runnable) {
        HExecutors.io().execute(task)
    }
}
