package com.bytedance.bdp.appbase.chain

/**
 * A chain step for Java callers: takes the input and the flow, returns the output.
 */
interface ICnCall<T, R> {
    @Throws(Throwable::class)
    fun call(t: T, flow: Flow<R>): R
}
