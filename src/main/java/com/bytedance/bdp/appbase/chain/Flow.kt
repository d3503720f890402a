package com.bytedance.bdp.appbase.chain

/**
 * What a step sees of its running flow: the values that steps share, cancelling, a step
 * injected after the current one, and suspending until a callback hands in the result.
 */
open class Flow<R>(val data: FlowData) {

    fun put(key: Any, value: Any?) {
        data.put(key, value)
    }

    fun get(key: Any): Any? = data.get(key)

    fun remove(key: Any): Any? = data.remove(key)

    fun mapValue(): Map<Any, Any?>? = data.mapValue()

    fun cancel() {
        data.cancel()
    }

    val isCanceled: Boolean
        get() = data.isCanceled

    /**
     * Runs chain right after the current step (its next is the current step's next).
     */
    fun inject(chain: Chain<*, *>) {
        data.inject(chain)
    }

    /**
     * The current step's result comes later: hand it in with [PuppetValue.resume] and end the step
     * with [PuppetValue.throwSuspend].
     */
    fun suspendChain(): PuppetValue<R> = PuppetValue(data)
}
