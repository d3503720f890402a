package com.bytedance.bdp.appbase.chain

/**
 * The last step of a chain for Java callers: gets the result, or null and the throwable that
 * ended the flow.
 */
interface ICnFinishCall<T> {
    @Throws(Throwable::class)
    fun call(t: T?, flow: Flow<Unit>, throwable: Throwable?)
}
