/*
 * Helpers for chain tracing: a class name, a tag for the current thread, and part of the current
 * call stack. The tag is the running BdpTask's type, else the thread name, else an empty string.
 * The stack helper keeps only frames that come after a given class's frames.
 */
package com.bytedance.bdp.appbase.chain

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import java.util.LinkedList
import kotlin.jvm.JvmStatic

internal object CnUtil {

    @JvmStatic
    internal fun getClzName(clz: Class<out Any?>): String = clz.name

    @JvmStatic
    internal fun getCurTraceTag(): String {
        val task: BdpTask? = BdpPool.curThreadTask()
        return task?.let { it.taskType.toString() } ?: Thread.currentThread().name ?: ""
    }

    @JvmStatic
    internal fun getCallStacksList(keyClz: Class<out Any?>, lines: Int): List<String> {
        val list: LinkedList<String> = LinkedList()
        // A zero or negative count gives an empty list without reading the stack.
        if (lines <= 0)
            return list
        val stacks = Thread.currentThread().stackTrace
        val key = keyClz.name
        // Collects the frames that follow the frames of keyClz, the outermost first
        var found = false
        stacks.forEach {
            when {
                it.className == key -> found = true
                else -> {
                    if (found)
                        list.addFirst(it.toString())
                    // The size check runs for every frame, so frames before the key class are
                    // never added. At most the requested number of frames comes back.
                    if (list.size >= lines) {
                        return list
                    }
                }
            }
        }
        return list
    }
}
