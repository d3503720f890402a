package com.bytedance.bdp.appbase.chain

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.bdptask.TaskLifecycle

/**
 * One run of a chain ([Chain.start]): the current value, the values that steps share, the trace of
 * the steps run, the pool tasks in flight and the runs started from it (children), which are
 * cancelled with it.
 */
class FlowData {

    @Volatile
    var value: Any? = null

    /** How many frames of the start call are kept at the head of the trace. */
    var startTraceLines: Int = 3

    @Volatile
    var bdpTask: BdpTask? = null

    @Volatile
    var lifecycle: TaskLifecycle? = null

    internal var runningChain: (() -> Chain<*, *>?)? = null

    internal var injectIdProxy: (() -> Int?)? = null

    private val map = HashMap<Any, Any?>()
    private val trace = ArrayList<String>()
    private val taskIds = HashSet<Int>()
    private val children = ArrayList<FlowData>()
    private val injects = HashMap<Int, Chain<*, *>>()

    @Volatile
    private var canceled = false

    @Volatile
    var isFinished = false
        private set

    val isCanceled: Boolean
        get() = canceled

    val traceString: String
        get() = synchronized(trace) { trace.joinToString(" -> ") }

    fun appendTrace(t: String) {
        synchronized(trace) { trace.add(t) }
    }

    fun put(key: Any, value: Any?) {
        synchronized(map) { map[key] = value }
    }

    fun putAll(values: Map<Any, Any?>) {
        synchronized(map) { map.putAll(values) }
    }

    fun get(key: Any): Any? = synchronized(map) { map[key] }

    fun remove(key: Any): Any? = synchronized(map) { map.remove(key) }

    /** A copy of the shared values, or null when there are none. */
    fun mapValue(): Map<Any, Any?>? = synchronized(map) { if (map.isEmpty()) null else HashMap(map) }

    internal fun addTaskId(id: Int) {
        synchronized(taskIds) { taskIds.add(id) }
    }

    internal fun removeTaskId(id: Int) {
        synchronized(taskIds) { taskIds.remove(id) }
    }

    internal fun addChild(child: FlowData) {
        synchronized(children) { children.add(child) }
    }

    internal fun removeChild(child: FlowData) {
        synchronized(children) { children.remove(child) }
    }

    internal fun cancelChild() {
        val list = synchronized(children) { ArrayList(children).also { children.clear() } }
        list.forEach { it.cancel() }
    }

    /**
     * Records chain to run after the step now running: keyed by that step's next, so that
     * [linkDynamicInject] puts it in front of it.
     */
    internal fun inject(chain: Chain<*, *>) {
        val key = injectIdProxy?.invoke() ?: NO_NEXT
        synchronized(injects) { injects[key] = chain }
    }

    internal fun linkDynamicInject(next: Chain<*, *>?): Chain<*, *>? {
        val injected = synchronized(injects) { injects.remove(next?.id ?: NO_NEXT) } ?: return next
        injected.next = next
        return injected
    }

    /**
     * Cancels the run: the pool tasks in flight and the child runs; a step that checks
     * [isCanceled] stops the flow, which goes to its Cancel or Finish node.
     */
    fun cancel() {
        if (canceled) return
        canceled = true
        val ids = synchronized(taskIds) { ArrayList(taskIds).also { taskIds.clear() } }
        ids.forEach { BdpPool.cancelTask(it) }
        cancelChild()
    }

    fun finish() {
        isFinished = true
    }

    private companion object {
        const val NO_NEXT = -1
    }
}
