package com.bytedance.bdp.appbase.netapi.base

/**
 * Gets the result of a request that runs as a task rather than as a chain.
 */
interface RequestCallback<T> {
    fun onResult(result: NetResult<T>)
}
