/*
 * MultiChain fans one input value out to several sub-chains and joins their results into one
 * value. doTask runs the flat function to get one Multi entry per sub-chain. It starts each
 * sub-chain on its entry, tagging every child flow with a shared Info that holds a results array,
 * a countdown and an error flag. Each sub-chain then runs through one cached node handle, which
 * stores its result by index; whichever child brings the count to zero calls zip and resumes the
 * parent. The first failure sets the flag, cancels the other children and sends the parent to its
 * catch node.
 */
package com.bytedance.bdp.appbase.chain

import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MultiChain<T, R> internal constructor(
    private val list: Array<Chain<*, *>>,
    private val flat: (T) -> Multi,
    val zip: (Multi) -> R
) : Chain<T, R>({ _, _ -> null!! }) {

    // Key under which each child flow carries its Info; the node handle removes it on arrival, so
    // catch and map each read it once.
    private val infoKey = CnFactory.produceKey()
    // Group id given to every node handle task, together with a concurrency of one for that group.
    val syncGroupId = BdpTask.produceGroupId()
    var traceFlat = "unknown"
        private set
    private var traceZip = "unknown"

    // Label appended to the parent trace just before flat runs; returns this for chaining.
    fun traceFlat(trace: String): MultiChain<T, R> {
        traceFlat = trace
        return this
    }

    // Label appended to the parent trace just before zip runs.
    fun traceZip(trace: String): MultiChain<T, R> {
        traceZip = trace
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun doTask(data: FlowData): Chain<*, *>? {
        val ab = AtomicBoolean(false)
        // Countdown of unfinished children; with three sub-chains, the third completion brings it
        // to zero.
        val integer = AtomicInteger(list.size)
        val os: Array<Any?> = arrayOfNulls(list.size)
        transformFlow(data).inject(CnFactory.catch { throwable, _ ->
            throw throwable
        })
        data.appendTrace(traceFlat)
        // Entry i of the flattened data feeds sub-chain i, so flat must yield one entry per
        // sub-chain.
        val flatParams = flat(data.value as T)
        list.forEachIndexed { index, chain ->
            if (ab.get()) return null
            chain as Chain<Any?, Any?>
            //数据复制
            chain.headPost()
            chain.map(getNodeHandle())
                .start(flatParams.data[index], {
                    // All children share the same results array, counter and flag; only index
                    // differs.
                    val info = Info(os, integer, data, ab, index)
                    // Each child gets its own copy of the parent lifecycle plus the parent's map
                    // values.
                    it.lifecycle = data.lifecycle?.copy()
                    data.addChild(it)
                    it.put(infoKey, info)
                    data.mapValue()?.let { m ->
                        it.putAll(m)
                    }
                })
        }
        return null
    }

    private var nodeHandle: Chain<Any?, Any?>? = null
    private fun getNodeHandle(): Chain<Any?, Any?> = nodeHandle ?: (CnFactory.catch<Any?> { it, flow ->
        val info = flow.remove(infoKey) as Info
        // A failure arriving after the first error is dropped without touching the parent again.
        if (info.error.get()) throw CancelChainException()
        handleError(info, it)
        throw CancelChainException()
    }.map { it, flow ->
        val info = flow.remove(infoKey) as Info
        info.parentData.removeChild(flow.data)
        try {
            // Checking the flag and decrementing under the parent's lock keeps results from
            // counting after an error, and lets exactly one child see zero.
            val c = synchronized(info.parentData) {
                if (info.error.get()) return@map it
                info.count.decrementAndGet()
            }
            info.results[info.index] = it
            flow.mapValue()?.let { m ->
                info.parentData.putAll(m)
            }
            if (c == 0) {
                info.parentData.appendTrace(traceZip)
                // For results a, b, c this passes Multi3(a, b, c) to zip, and its return becomes
                // the parent value.
                info.parentData.value = zip(Multi.create(info.results))
                //下一级节点
                findNext(info.parentData)
                    ?.callback(info.parentData)
            }
            it
        } catch (e: Throwable) {
            // Exceptions from zip or the next node are handled like a child failure.
            handleError(info, e)
            it
        }
    }.onBuilder {
        it.groupId(syncGroupId)
        it.groupConcurrent(1)
    }.also {
        nodeHandle = it
    })

    internal data class Info(
        val results: Array<Any?>,
        val count: AtomicInteger,
        val parentData: FlowData,
        val error: AtomicBoolean,
        val index: Int
    )

    private fun handleError(info: Info, it: Throwable) {
        // Only the first error passes this check; setting the flag under the same lock as the
        // countdown stops any later zip.
        synchronized(info.parentData) {
            if (info.error.get()) return
            info.error.set(true)
        }
        info.parentData.value = it
        info.parentData.cancelChild()
        // A parent chain without a catch node makes the failure throw IllegalArgumentException
        // wrapping the cause.
        val catchNode = findCatchNode(info.parentData) ?: throw java.lang.IllegalArgumentException(
            "error!", it
        )
        //调用下一个节点
        callNext(info.parentData, catchNode)
            ?.callback(info.parentData)
    }

    abstract class Multi(val data: Array<Any?>) {
        companion object {
            /**
             * Picks the typed subclass by result count; counts outside two to seven, such as a
             * single sub-chain, throw IllegalStateException.
             */
            internal fun create(data: Array<Any?>): Multi =
                when (data.size) {
                    2 -> Multi2(data[0], data[1])
                    3 -> Multi3(data[0], data[1], data[2])
                    4 -> Multi4(data[0], data[1], data[2], data[3])
                    5 -> Multi5(data[0], data[1], data[2], data[3], data[4])
                    6 -> Multi6(data[0], data[1], data[2], data[3], data[4], data[5])
                    7 -> Multi7(data[0], data[1], data[2], data[3], data[4], data[5], data[6])
                    else -> throw java.lang.IllegalStateException("multi data size error!")
                }
        }
    }

    // Each subclass copies its components into data by position, so data[i] matches p(i+1).
    data class Multi2<T1, T2>(val p1: T1, val p2: T2) : Multi(arrayOfNulls(2)) {
        init {
            data[0] = p1
            data[1] = p2
        }
    }

    data class Multi3<T1, T2, T3>(val p1: T1, val p2: T2, val p3: T3) : Multi(arrayOfNulls(3)) {
        init {
            data[0] = p1
            data[1] = p2
            data[2] = p3
        }
    }

    data class Multi4<T1, T2, T3, T4>(
        val p1: T1,
        val p2: T2,
        val p3: T3,
        val p4: T4
    ) : Multi(arrayOfNulls(4)) {
        init {
            data[0] = p1
            data[1] = p2
            data[2] = p3
            data[3] = p4
        }
    }

    data class Multi5<T1, T2, T3, T4, T5>(
        val p1: T1,
        val p2: T2,
        val p3: T3,
        val p4: T4,
        val p5: T5
    ) : Multi(arrayOfNulls(5)) {
        init {
            data[0] = p1
            data[1] = p2
            data[2] = p3
            data[3] = p4
            data[4] = p5
        }
    }

    data class Multi6<T1, T2, T3, T4, T5, T6>(
        val p1: T1,
        val p2: T2,
        val p3: T3,
        val p4: T4,
        val p5: T5,
        val p6: T6
    ) : Multi(arrayOfNulls(6)) {
        init {
            data[0] = p1
            data[1] = p2
            data[2] = p3
            data[3] = p4
            data[4] = p5
            data[5] = p6
        }
    }

    // Largest arity create accepts; eight results throw.
    data class Multi7<T1, T2, T3, T4, T5, T6, T7>(
        val p1: T1,
        val p2: T2,
        val p3: T3,
        val p4: T4,
        val p5: T5,
        val p6: T6,
        val p7: T7
    ) : Multi(arrayOfNulls(7)) {
        init {
            data[0] = p1
            data[1] = p2
            data[2] = p3
            data[3] = p4
            data[4] = p5
            data[5] = p6
            data[6] = p7
        }
    }
}
