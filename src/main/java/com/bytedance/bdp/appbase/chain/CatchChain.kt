/*
 * Turns an upstream throwable held in the flow data into a value. When the error is accepted, the
 * block's result replaces it and the chain continues. Otherwise the error is wrapped, handed to a
 * found catch node, or finishes the flow and is rethrown unless it is a NotThrowException.
 */
package com.bytedance.bdp.appbase.chain

/**
 * 捕获上游异常的Chain节点
 */
open class CatchChain<R>(block: (Throwable, Flow<R>) -> R) : Chain<Any?, R>({ tr, flow ->
    block.invoke(tr as Throwable, flow)
}) {

    override fun doTask(data: FlowData): Chain<*, *>? {
        try {
            val tr = data.value  as Throwable
            // A rejected type is rethrown into the catch below, so it follows the same forwarding
            // path as a new error.
            if (!isAcceptType(tr)) {
                throw tr
            }
            data.appendTrace(trace)
            val throwable = data.value  as Throwable
            data.value = block(throwable, transformFlow(data))
            if (data.isCanceled) {
                throw CancelChainException()
            }
        } catch (t: Throwable) {
            // NotThrowException and ErrorChainException pass through unchanged, and any other
            // error is wrapped with the trace so far.
            val tr = when (t) {
                is NotThrowException, is ErrorChainException -> t
                else -> ErrorChainException(data.traceString, t)
            }
            data.value = tr
            when (tr) {
                is CancelChainException -> data.cancel()
                is SuspendChainException -> {
                    return if (checkPuppetValueOrSetValue(data,tr.puppetValue)) {
                        return null
                    } else {
                        findNext(data)
                    }
                }
            }
            //异常类型下钻，寻找trace出现在之前的catch节点
            findCatchNode(data)?.let {
                return@doTask callNext(data, it)
            }
            data.finish()
            // Only a NotThrowException ends quietly with null, and every other error reaches the
            // caller.
            return if (tr is NotThrowException) {
                null
            } else {
                throw tr
            }
        }
        return findNext(data)
    }

    open fun isAcceptType(tr: Throwable): Boolean = true
}
