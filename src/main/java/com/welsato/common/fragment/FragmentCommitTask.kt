/*
 * Base for fragment commits that may have to wait until the executor stops executing. schedule
 * either commits at once or posts this Runnable to a Handler. run then polls
 * checkFragmentExecuting every delay milliseconds until the executor is idle or retries run out,
 * and cancel stops the polling. schedule does nothing once the task is posted or has committed,
 * and commit failures are reported through FragmentErrorReporter instead of being thrown.
 */
package com.welsato.common.fragment

import android.os.Handler
import androidx.annotation.CallSuper

internal abstract class FragmentCommitTask(
    private val executor: IFragmentExecutor,
    private val fragmentName: String
) : Runnable {

    private var handler: Handler? = null

    private var delay = 0L

    private var retryCount = 0

    private var committed = false

    private var clearBackStack = false

    fun getExecutor() = executor

    fun isClearBackStack() = clearBackStack

    fun schedule(handler: Handler, retry: Boolean, clearBackStack: Boolean) {
        if (this.handler != null || committed) {
            return
        }
        this.clearBackStack = clearBackStack
        delay = Action.defaultRetryDelay
        retryCount = Action.defaultRetryTimes
        // Commits immediately when retry is off, either retry setting is non-positive, or the
        // executor is already idle.
        if (!retry
            || delay <= 0
            || retryCount <= 0
            || !executor.checkFragmentExecuting()
        ) {
            commitSafely()
        } else {
            this.handler = handler
            handler.postDelayed(this, delay)
        }
    }

    fun cancel() {
        handler?.removeCallbacks(this)
        handler = null
        // Cancelling before a successful commit is reported as a non-crashing error.
        if (!committed) {
            FragmentErrorReporter.dispatchWithExecutor(
                executor,
                FragmentCommitException("commit fragment $fragmentName canceled"),
                false
            )
        }
    }

    @CallSuper
    override fun run() {
        // With 3 retries, run decrements to 2 and 1 and reposts each time, then reports a timeout
        // on the third busy check.
        retryCount--
        if (executor.checkFragmentExecuting()) {
            if (retryCount > 0) {
                handler?.postDelayed(this, delay)
            } else {
                val exception = FragmentCommitException("commit fragment $fragmentName for retry timeout")
                FragmentErrorReporter.dispatchWithExecutor(executor, exception, true)
            }
        } else {
            commitSafely()
        }
    }

    private fun commitSafely() {
        try {
            commit()
            committed = true
        } catch (e: Exception) {
            val exception = FragmentCommitException("commit fragment $fragmentName error:${e.message}", e)
            FragmentErrorReporter.dispatchWithExecutor(executor, exception, true)
        }
    }

    abstract fun commit()
}
