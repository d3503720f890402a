package com.bytedance.bdp.appbase.chain

/**
 * The composite that [Chain.map] builds: it never runs a block of its own; its inner nodes run in
 * order, linked before this node's next.
 */
internal class MapChain<T, R> : Chain<T, R>({ _, _ -> throw IllegalStateException("MapChain runs its inner nodes") }), IMapBase {

    override fun copyTo(target: Chain<*, *>) {
        target.taskBuilder = taskBuilder
        target.postTask = postTask
    }

    override fun doTask(data: FlowData): Chain<*, *>? {
        return findNext(data)
    }
}
