/*
 * Runs each list element through one shared per-element chain and gathers the results in input
 * order before the parent flow continues. doTask starts one child flow per element. Each child
 * carries an Info that shares the result array, a countdown and an error flag with its siblings. A
 * child's map step stores its result, and the last decrement sets the parent value and calls the
 * next step. The first failure sets the error flag, cancels the children and sends the parent to
 * its catch node.
 */
package com.bytedance.bdp.appbase.chain

import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class FlatChain<T, R>(@JvmField val flatBlock: (T, Flow<R>) -> R) : Chain<List<T>, List<R>>({ _, _ ->
    null!!
}) {

    data class Info(
            val results: Array<Any?>,
            val count: AtomicInteger,
            val parentData: FlowData,
            val error: AtomicBoolean,
            val index: Int
    )


    // Built on first use and then reused for every element and every run.
    private var nodeHandle: Chain<T, R>? = null
    @JvmField
    val infoKey: Int = CnFactory.produceKey()
    @JvmField
    val syncGroupId: Int = BdpTask.produceGroupId()

    private fun getNodeHandle(): Chain<T, R> {
        return nodeHandle ?: CnFactory.create<T, R> { t, flow ->
            flatBlock(t, flow)
        }.onPost().onBuilder {
            // Uses this step's own taskBuilder when it is set.
            taskBuilder ?: it
        }.catchAll { tr, flow ->
            val info = flow.remove(infoKey) as Info
            info.run {
                when {
                    // Only the first failing child reports the error; later ones just cancel.
                    error.get() -> throw CancelChainException()
                    else -> {
                        handleError(this, tr)
                        throw CancelChainException()
                    }
                }
            }
        }.map { r: R, flow: Flow<R> ->
            val info = flow.remove(infoKey) as Info
            info.parentData.removeChild(flow.data)
            try {
                var res: Int
                // Checking the flag and decrementing under the parent's lock means no result
                // counts after an error. With 3 elements the count goes 3→2→1→0, and the child
                // reaching 0 continues the parent.
                synchronized(info.parentData) {
                    if (info.error.get())
                        return@map r
                    res = info.count.decrementAndGet()
                }
                info.results[info.index] = r
                flow.mapValue()?.let { info.parentData.putAll(it) }
                if (res == 0) {
                    info.parentData.value = info.results.toList()
                    findNext(info.parentData)?.callback(info.parentData)
                }
            } catch (tr: Throwable) {
                handleError(info, tr)
            }
            r
        }.onBuilder {
            it.groupId(syncGroupId)
            it.groupConcurrent(1)
        }.also {
            nodeHandle = it
        }
    }

    fun handleError(info: Info, tr: Throwable) {
        // The lock ensures that only the first caller handles the error.
        synchronized(info.parentData) {
            if (info.error.get())
                return
            info.error.set(true)
        }
        info.parentData.value = tr
        info.parentData.cancelChild()
        val remind = findCatchNode(info.parentData)
        // With no catch node after this step, the error surfaces as an IllegalArgumentException.
        remind ?: throw IllegalArgumentException("error!", tr)
        val fd = callNext(info.parentData, remind)
        fd?.callback(info.parentData)
    }

    override fun doTask(data: FlowData): Chain<*, *>? {
        val list = data.value as List<T>
        val results = arrayOfNulls<Any>(list.size)
        // An empty list finishes at once with an empty result list.
        if (list.isEmpty()) {
            data.value = results.toList()
            return findNext(data)
        } else {
            transformFlow(data).inject(
                    CnFactory.catch { tr, _ ->
                        throw tr
                    }
            )
            data.appendTrace(trace)
        }
        val error = AtomicBoolean(false)
        val count = AtomicInteger(list.size)
        list.forEachIndexed { i, t ->
            if (error.get())
                // No further elements start once a sibling has failed.
                return null
            val info = Info(
                    results = results,
                    count = count,
                    parentData = data,
                    error = error,
                    index = i)
            getNodeHandle().start(t) {
                // Each child gets its own copy of the parent lifecycle and is registered so
                // cancelChild reaches it. It also inherits the parent's mapped values and stores
                // its Info under infoKey.
                it.lifecycle = data.lifecycle?.copy()
                data.addChild(it)
                it.put(infoKey, info)
                data.mapValue()?.let { map -> it.putAll(map) }
            }
        }
        // The next step is called later by the last child's map step or by handleError, not from
        // here.
        return null
    }

}
