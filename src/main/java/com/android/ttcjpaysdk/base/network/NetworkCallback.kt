package com.android.ttcjpaysdk.base.network

import java.io.InputStream

/**
 * Receives the body of a request made by NetworkRequester as a stream, or a failure.
 */
interface NetworkCallback {
    fun onFailure()
    fun onSuccess(stream: InputStream?)
}
