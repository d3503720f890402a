package com.bytedance.bdp.appbase.chain

import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import java.util.concurrent.Callable

open class Chain<T,R> : TaskBuilder, ITaskOn<Chain<T, R>> {

    /**
     * Unique key from CnFactory; callback exposes the following node's id to the running step
     * through injectIdProxy.
     */
    val id = CnFactory.produceKey()
    val block: (T, Flow<R>) -> R
    /**
     * Steps spliced ahead of next whenever this node is traversed; null or empty means the node
     * itself is the step.
     */
    private var inject: ArrayList<Chain<*, *>>? = null
    internal var next: Chain<*, *>? = null
    /**
     * Label appended to the FlowData trace just before the block runs; set through trace().
     */
    protected var trace: String = "unknown"

    constructor(block: (T, Flow<R>) -> R) : super() {
        this.block = block
    }

    @JvmOverloads
    fun start(param: T?, flowInit: ((FlowData)->Unit)? = null): FlowData {
        val data = FlowData()
        // The same FlowData is returned to the caller and mutated inside the Callable, so callers
        // observe value, trace and state through that object.
        BdpPool.directRun("", Callable {
            data.value = param
            flowInit?.invoke(data)
            // Records the caller's stack in the trace, limited by startTraceLines, before any step
            // runs.
            CnUtil.getCallStacksList(Chain::class.java, data.startTraceLines).forEach {
                data.appendTrace(it)
            }
            // A non-null result from callNext means this node runs on the current thread; null
            // means it was posted to the pool or the flow ended.
            callNext(data, this)?.callback(data)
        })
        return data
    }

    private fun loadNext(chain: Chain<*,*>, data: FlowData): Chain<*,*>? {
        var n = chain.next
        val i = chain.inject?.takeIf { it.isNotEmpty() }
        // With inject [A, B] and next C, the fold sets B.next = C and A.next = B, then A is
        // returned, so the injected steps run before C.
        if (i != null) {
            // 将注入的链路依次串联到原来的 next 之前
            i.foldRight(n) { c, prev ->
                c.next = prev
                c
            }
            n = i[0]
        }
        // The spliced successor still goes through data.linkDynamicInject, which decides the node
        // actually returned.
        return data.linkDynamicInject(n)
    }

    /**
     * Searches from next rather than this, so a failing handler never catches its own error;
     * returns null when no Catch or Finish node follows.
     */
    protected fun findCatchNode(data: FlowData): Chain<*,*>? {
        var n = next
        while (n != null) {
            if (n is CatchChain<*> || n is FinishChain<*>) {
                return n
            }
            n = loadNext(n, data)
        }
        return null
    }

    internal fun trySendCancelChainExceptionToNext(data: FlowData) {
        // 找到第一个 Catch 或 Finish 节点，向其发送取消异常
        var n: Chain<*,*>? = this
        while (n != null) {
            if (n is CatchChain<*> || n is FinishChain<*>) {
                break
            }
            n = loadNext(n, data)
        }
        if (n != null) {
            data.value = CancelChainException("Send cancel exception")
            // The handler then runs inline through callback with the cancel exception as its input
            // value.
            callNext(data, n)?.callback(data)
        }
    }

    override fun callback(data: FlowData) {
        var n: Chain<*,*>? = this
        while (n != null) {
            // Read before doTask runs, so the step sees the id of n.next as it stands at that
            // moment.
            val nextId = n.next?.id
            data.injectIdProxy = { nextId }
            // Loops while each step returns a node to run inline; null means a task was posted,
            // the flow suspended, or it ended.
            n = n.doTask(data)
        }
    }

    /**
     * Subclasses can override to hand the block a different Flow over the same data.
     */
    protected open fun transformFlow(data: FlowData): Flow<R> {
        return Flow(data)
    }

    protected open fun doTask(data: FlowData): Chain<*,*>? {
        try {
            if (data.isCanceled) {
                throw CancelChainException()
            }
            data.appendTrace(trace)
            // Unchecked cast: the previous step's output is assumed to be this step's T.
            data.value = block(data.value as T, transformFlow(data))
            // Checked again so a cancel requested while the block ran discards its output and
            // takes the error path.
            if (data.isCanceled) {
                throw CancelChainException()
            }
        } catch (throwable: Throwable) {
            // Exceptions already of the chain's own types pass through; anything else is wrapped
            // in ErrorChainException carrying the trace so far.
            val e = if (throwable is NotThrowException || throwable is ErrorChainException) {
                throwable
            } else {
                ErrorChainException(data.traceString, throwable)
            }
            data.value = e
            if (e is CancelChainException) {
                data.cancel()
            } else if (e is SuspendChainException) {
                // A suspended step continues at once with the puppet's cached result when one
                // exists; otherwise null is returned and the step stays parked on the puppet.
                return if (!checkPuppetValueOrSetValue(data, e.puppetValue)) {
                    findNext(data)
                } else {
                    null
                }
            }
            // With a handler ahead, the exception becomes its input and it runs next inline; the
            // steps in between are skipped.
            val c = findCatchNode(data)
            if (c != null) {
                return callNext(data, c)
            }
            // No handler: the flow is finished, a NotThrowException ends it quietly, and any other
            // error is rethrown to whoever drives callback.
            data.finish()
            if (e is NotThrowException) {
                return null
            }
            // 无捕获链路，向外抛异常
            throw e
        }
        return findNext(data)
    }

    protected fun checkPuppetValueOrSetValue(data: FlowData, puppet: PuppetValue<*>): Boolean {
        // Returns true when the chain must stay suspended, false after copying the cached value
        // into data.
        val cache = puppet.cacheResult
        if (cache != null) {
            data.value = cache.value
        } else {
            // 没有缓存结果，记录当前挂起的链路
            puppet.suspendChain = this
            return true
        }
        return false
    }

    /**
     * On success Catch nodes are skipped, so handlers run only when doTask routes an exception to
     * them; Finish nodes are kept.
     */
    internal fun findNext(data: FlowData): Chain<*,*>? {
        var n: Chain<*,*>? = loadNext(this, data)
        while (n is CatchChain<*>) {
            n = loadNext(n, data)
        }
        return callNext(data, n)
    }

    protected fun callNext(data: FlowData, chain: Chain<*, *>?): Chain<*, *>? {
        var n = chain
        // A missing successor or a Finish node marks the flow finished first; the Finish node is
        // still returned so its block executes.
        if (n == null || n is FinishChain<*>) {
            data.finish()
            if (n == null) {
                return null
            }
        }
        data.runningChain = {
            chain
        }
        // An ordinary step with a built task is posted to BdpPool and null is returned so the
        // current callback loop stops; without a task it runs inline, as Catch and Finish nodes
        // always do.
        return if (n !is FinishChain<*> && n !is CatchChain<*>) {
            val task = n.builderTask(data)
            if (task != null) {
                BdpPool.execute(task)
                n = null
            }
            n
        } else {
            n
        }
    }

    /**
     * For a composite node the real first step is its first injected chain, so head* options land
     * there.
     */
    internal fun getFirstChain(): Chain<*, *> {
        val i = inject?.takeIf { it.isNotEmpty() }
        if (i != null) {
            return i[0]
        }
        return this
    }

    internal fun getLastChain(): Chain<*, *> {
        val i = inject?.takeIf { it.isNotEmpty() }
        if (i != null) {
            return i[i.lastIndex]
        }
        return this
    }

    /**
     * Creates the inject list on first use, appends in order and returns this for chaining.
     */
    internal fun add(c: Chain<*, *>): Chain<T, R> {
        return apply {
            val i = inject?:ArrayList<Chain<*, *>>().also {
                inject = it
            }
            i.add(c)
        }
    }

    internal fun addAll(l: List<Chain<*, *>>): Chain<T, R> {
        return apply {
            val i = inject ?: ArrayList<Chain<*, *>>().also {
                inject = it
            }
            i.addAll(l)
        }
    }

    fun <N> map(c: Chain<in R, N>): Chain<T, N> {
        // Always returns a new MapChain; if the receiver is an IMapBase with inject [a, b], map(c)
        // yields one node with inject [a, b, c], while a plain receiver becomes the first injected
        // step.
        val m = MapChain<T, N>()
        if (this is IMapBase) {
            copyTo(m)
            // Requires an IMapBase receiver to hold a non-null inject list, otherwise this throws.
            m.addAll(inject!!)
        } else {
            m.add(this)
        }
        m.add(c)
        return m
    }

    fun <N> map(block: (R)->N): Chain<T, N> {
        // The lambda and ICnCall overloads wrap the step through CnFactory and append it the same
        // way.
        return map(CnFactory.create(block))
    }

    fun <N> map(block: (R, Flow<N>)->N): Chain<T, N> {
        return map(CnFactory.create(block))
    }

    fun <N> map(block: ICnCall<R, N>): Chain<T, N> {
        return map(CnFactory.create(block))
    }

    fun catchAll(block: (Throwable, Flow<R>)->R): Chain<T, R> {
        // Each catch variant appends the node CnFactory builds for that exception type.
        return map(CnFactory.catch(block))
    }

    fun catchAll(block: ICnCall<Throwable, R>): Chain<T, R> {
        return map(CnFactory.catch(block))
    }

    fun catchError(block: (ErrorChainException, Flow<R>)->R): Chain<T, R> {
        return map(CnFactory.catchError(block))
    }

    fun catchError(block: ICnCall<ErrorChainException, R>): Chain<T, R> {
        return map(CnFactory.catchError(block))
    }

    fun catchCancel(block: (CancelChainException, Flow<R>)->R): Chain<T, R> {
        return map(CnFactory.catchCancel(block))
    }

    fun catchCancel(block: ICnCall<CancelChainException, R>): Chain<T, R> {
        return map(CnFactory.catchCancel(block))
    }

    fun catchSkip(block: (SkipChainException, Flow<R>)->R): Chain<T, R> {
        return map(CnFactory.catchSkip(block))
    }

    fun catchSkip(block: ICnCall<SkipChainException, R>): Chain<T, R> {
        return map(CnFactory.catchSkip(block))
    }

    fun finish(block: (R, Flow<Unit>, Throwable?)->Unit): Chain<T, Unit> {
        // The finish step outputs Unit, so the resulting chain yields Unit.
        return map(CnFactory.finish(block))
    }

    fun finish(block: ICnFinishCall<R>): Chain<T, Unit> {
        return map(CnFactory.finish(block))
    }

    fun trace(trace: String): Chain<T, R> {
        // Labels the last step, which for a composite node is its last injected chain.
        getLastChain().trace = trace
        return this
    }

    override fun onIO(): Chain<T,R> {
        return apply {
            // on* variants configure the last step's task builder and head* the first's; builder()
            // and taskType come from TaskBuilder.
            getLastChain().builder().taskType(BdpTask.TaskType.IO)
        }
    }

    override fun headIO(): Chain<T,R> {
        return apply {
            getFirstChain().builder().taskType(BdpTask.TaskType.IO)
        }
    }

    override fun onCPU(): Chain<T,R> {
        return apply {
            getLastChain().builder().taskType(BdpTask.TaskType.CPU)
        }
    }

    override fun headCPU(): Chain<T,R> {
        return apply {
            getFirstChain().builder().taskType(BdpTask.TaskType.CPU)
        }
    }

    override fun onOWN(): Chain<T,R> {
        return apply {
            getLastChain().builder().taskType(BdpTask.TaskType.OWN)
        }
    }

    override fun headOwn(): Chain<T,R> {
        return apply {
            getFirstChain().builder().taskType(BdpTask.TaskType.OWN)
        }
    }

    override fun onMain(): Chain<T,R> {
        return apply {
            getLastChain().builder().taskType(BdpTask.TaskType.MAIN)
        }
    }

    override fun headMain(): Chain<T,R> {
        return apply {
            getFirstChain().builder().taskType(BdpTask.TaskType.MAIN)
        }
    }

    override fun onLogic(): Chain<T,R> {
        return apply {
            getLastChain().builder().taskType(BdpTask.TaskType.LOGIC)
        }
    }

    override fun headLogic(): Chain<T,R> {
        return apply {
            getFirstChain().builder().taskType(BdpTask.TaskType.LOGIC)
        }
    }

    override fun onBuilder(block: (BdpTask.Builder)->BdpTask.Builder): Chain<T,R> {
        return apply {
            getLastChain().apply {
                // Replaces the builder with whatever the block returns, so the block must return
                // the builder to keep.
                taskBuilder = block.invoke(builder())
            }
        }
    }

    override fun headBuilder(block: (BdpTask.Builder)->BdpTask.Builder): Chain<T,R> {
        return apply {
            getFirstChain().apply {
                taskBuilder = block.invoke(builder())
            }
        }
    }

    override fun onLifecycle(lifecycle: LifecycleOwner): Chain<T,R> {
        return onBuilder {
            it.lifecycle(lifecycle)
        }
    }

    override fun headLifecycle(lifecycle: LifecycleOwner): Chain<T,R> {
        return headBuilder {
            it.lifecycle(lifecycle)
        }
    }

    override fun onLifecycleOnlyDestroy(lifecycle: LifecycleOwner): Chain<T,R> {
        return onBuilder {
            it.lifecycleOnlyDestroy(lifecycle)
        }
    }

    override fun headLifecycleOnlyDestroy(lifecycle: LifecycleOwner): Chain<T,R> {
        return headBuilder {
            it.lifecycleOnlyDestroy(lifecycle)
        }
    }

    override fun onPost(): Chain<T,R> {
        return apply {
            getLastChain().postTask = true
        }
    }

    override fun headPost(): Chain<T,R> {
        return apply {
            getFirstChain().postTask = true
        }
    }
}
