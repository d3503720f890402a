/*
 * Runs posted lambdas on one background thread, one at a time, in submission order.
 */
package com.welsato.android.quality.core.base

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ReportExecutor {

    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun post(command: () -> Unit) {
        executor.execute(FunctionRunnable(command))
    }
}
