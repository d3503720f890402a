/*
 * Creates non-daemon threads named prefix-N that set their Android priority before running the
 * task; the prefix is the tag, or Auto-K from a counter shared by every empty-tag factory. Each
 * thread passes through wrapThread before being returned.
 */
package com.cyrerio.photosearchbiz.core.utils

import android.os.Process
import com.bytedance.platform.godzilla.thread.b.a_2
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(factoryTag: String, private val priority: Int) : ThreadFactory {

    private val group: ThreadGroup
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String

    init {
        val s = System.getSecurityManager()
        group = if (s != null) {
            s.threadGroup
        } else {
            Thread.currentThread().threadGroup
        }
        // Example: the first empty-tag factory yields "Auto-1-1" and "Auto-1-2", while tag "io"
        // yields "io-1" and "io-2".
        namePrefix = if (factoryTag.isEmpty()) {
            "Auto-" + poolNumber.getAndIncrement()
        } else {
            factoryTag
        }
    }

    override fun newThread(r: Runnable): Thread {
        // The priority call runs inside the Runnable, so it applies to whichever thread executes
        // it, wrapped or not.
        val t = wrapThread(Thread(group, Runnable { Process.setThreadPriority(priority); r.run() },
                namePrefix + "-" + threadNumber.getAndIncrement(),
                0))
        if (t.isDaemon) {
            t.isDaemon = false
        }
        return t
    }

    companion object {
        private val poolNumber = AtomicInteger(1)

        // 开关打开时，按指定栈大小重新包一层线程
        @JvmStatic
        fun wrapThread(original: Thread): Thread {
            // When a_2.a() is true, the returned thread runs the original as its Runnable and
            // keeps its group and name; otherwise the original is returned.
            return if (a_2.a()) {
                Thread(original.threadGroup, original,
                        original.name, a_2.b)
            } else original
        }
    }
}
