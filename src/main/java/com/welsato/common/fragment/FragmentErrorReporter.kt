/*
 * Keeps registered error handlers and routes fragment exceptions to them, attaching the lifecycle
 * owner when one is known. Executor errors first resolve their owner. dispatch then notifies every
 * handler. An unhandled error marked maybeCrash goes to the current thread's uncaught exception
 * handler, or is thrown when there is none.
 */
package com.welsato.common.fragment

import androidx.lifecycle.LifecycleOwner

object FragmentErrorReporter {
    internal val instance get() = this

    /**
     * LinkedHashSet keeps registration order and ignores a handler added twice.
     */
    private val handlers: MutableSet<FragmentErrorHandler> = LinkedHashSet()

    fun addHandler(handler: FragmentErrorHandler?) {
        if (handler != null) {
            handlers.add(handler)
        }
    }

    internal fun dispatchWithExecutor(
        executor: IFragmentExecutor,
        error: FragmentException,
        maybeCrash: Boolean
    ): Boolean {
        val owner = FragmentActions.ownerOf(executor)
        return dispatchWithOwner(owner, error, maybeCrash)
    }

    internal fun dispatchWithOwner(
        owner: LifecycleOwner?,
        error: FragmentException,
        maybeCrash: Boolean
    ): Boolean {
        // An owner already set on the error is kept.
        if (error.owner == null) {
            error.owner = owner
        }
        return dispatch(error, maybeCrash)
    }

    internal fun dispatch(error: FragmentException, maybeCrash: Boolean): Boolean {
        error.maybeCrash = maybeCrash
        val handled = notifyHandlers(error)
        // Unhandled errors with maybeCrash false only produce a false return.
        if (!handled && maybeCrash) {
            Thread.currentThread().run {
                val handler = uncaughtExceptionHandler
                if (handler != null) {
                    handler.uncaughtException(this, error)
                } else {
                    throw error
                }
            }
        }
        return handled
    }

    // every handler is notified, even after one has handled the error
    private fun notifyHandlers(error: FragmentException): Boolean {
        var handled = false
        for (handler in handlers) {
            if (handler.handle(error) || handled) {
                handled = true
            }
        }
        return handled
    }
}
