/*
 * Holds a process-wide enabled flag, on by default, and a thread-safe map of MethodMonitor
 * instances keyed by string, plus a three-value StepType enum.
 */
package com.welsato.common.internal

import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.ConcurrentHashMap

class MethodMonitor {
    companion object {
        @JvmField
        var enabled = true
        @JvmField
        val instances = ConcurrentHashMap<String, MethodMonitor>()
    }

    enum class StepType {
        BEGIN, STEP, END;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
