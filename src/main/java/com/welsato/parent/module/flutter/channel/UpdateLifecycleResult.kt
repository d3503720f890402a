/*
 * Converts Dart's reply to update_lifecycle_state into a resumption of the waiting
 * updateLifecycleState coroutine. An error reply becomes an IOException, and any other reply
 * resumes with Unit.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateLifecycleResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        val ex = IOException("$errorCode $errorMessage $errorDetails")
        continuation.resumeWithException(ex)
    }

    override fun notImplemented() {
        continuation.resume(Unit)
    }

    override fun success(result: Any?) {
        continuation.resume(Unit)
    }

}
