/*
 * A final chain step whose block gets either the value that reached it or the throwable. doTask
 * runs the block, stores its result and returns no next step.
 */
package com.bytedance.bdp.appbase.chain

class FinishChain<T>(block: (T?, Flow<Unit>, Throwable?) -> Unit
) : Chain<Any?, Unit>({ r, fl ->

    if (r is Throwable)
        block(null, fl, r)
    else
        block(r as T?, fl, null as Throwable?)
}) {

    override fun doTask(data: FlowData): Chain<*, *>? {
        try {
            val flow = transformFlow(data)
            data.appendTrace(trace)
            val next = block.invoke(data.value, flow)
            data.value = next
        } catch (e: Throwable) {
            // Chain exception types pass through unchanged. Other throwables are wrapped with the
            // trace text, though data.value keeps the raw throwable.
            val error = when (e) {
                is ErrorChainException,
                is NotThrowException -> e
                else -> ErrorChainException(data.traceString, e)
            }
            data.value = e
            // A cancel exception also cancels the flow data. NotThrowException is swallowed and
            // anything else is rethrown.
            if (error is CancelChainException)
                data.cancel()
            if (error !is NotThrowException)
                throw error
        }
        return null
    }
}
