package com.android.ttcjpaysdk.base.network

/**
 * Result of a back-end call: the parsed response, or the failure's error code and message.
 */
abstract class NetworkCallback2<T> {
    abstract fun onSuccess(response: T?)
    abstract fun onFailure(errorCode: String?, msg: String?)
}
