/*
 * Adapts a no-argument Kotlin lambda to Runnable, invoking it on run().
 */
package com.welsato.android.quality.core.base

class FunctionRunnable(private val action: () -> Unit) : Runnable {

    override fun run() {
        action()
    }
}
