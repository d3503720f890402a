package com.bytedance.bdp.appbase.chain

/**
 * The result of a step that arrives later, from a callback ([Flow.suspendChain]). The step calls
 * [throwSuspend]; [resume] hands in the result. If the result came before the step suspended, the
 * flow goes on at once with it; otherwise resume continues the flow from the suspended step.
 */
class PuppetValue<T> internal constructor(private val data: FlowData) {

    class Cache(val value: Any?)

    internal var cacheResult: Cache? = null
        get() = synchronized(this) { field }

    internal var suspendChain: Chain<*, *>? = null
        set(value) {
            val cache = synchronized(this) {
                field = value
                cacheResult
            }
            // The result may have arrived between the check and this record.
            if (value != null && cache != null) {
                continueWith(value, cache)
            }
        }

    fun resume(value: T) {
        val chain = synchronized(this) {
            if (cacheResult != null) {
                return
            }
            cacheResult = Cache(value)
            suspendChain
        }
        if (chain != null) {
            continueWith(chain, Cache(value))
        }
    }

    private fun continueWith(chain: Chain<*, *>, cache: Cache) {
        synchronized(this) {
            if (resumed) return
            resumed = true
        }
        data.value = cache.value
        chain.findNext(data)?.callback(data)
    }

    private var resumed = false

    fun throwSuspend(): Nothing {
        throw SuspendChainException(this)
    }
}
