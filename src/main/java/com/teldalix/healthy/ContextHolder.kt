/*
 * Keeps one process-wide Android Context behind a weak reference, so getContext returns null once
 * that context is collected.
 */
package com.teldalix.healthy

import android.content.Context
import java.lang.ref.WeakReference

object ContextHolder {
    private var contextRef: WeakReference<Context>? = null

    fun setContext(context: Any) {
        if (context is Context) {
            this.contextRef = WeakReference(context)
        }
    }

    fun getContext(): Any? {
        return contextRef?.get()
    }
}
