/*
 * Chooses one of two implementations on each call: primary when shouldRunLocal is true, which by
 * default means the main process, otherwise fallback.
 */
package com.bytedance.hprocess

import com.bytedance.hprocess.common.ProcessSwitch

abstract class DualPathTask<T> {
    fun execute(): T {
        return if (shouldRunLocal()) primary() else fallback()
    }

    abstract fun primary(): T
    abstract fun fallback(): T

    open fun shouldRunLocal(): Boolean {
		return ProcessSwitch.isMainProcess()
	}
}
