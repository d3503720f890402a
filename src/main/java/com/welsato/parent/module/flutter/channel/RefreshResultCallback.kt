/*
 * Adapts a Flutter method-channel reply to a suspended coroutine. Success resumes it with Unit and
 * discards the result, while error and notImplemented resume it by throwing IOException. Each
 * instance serves one call, since a continuation resumes only once.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RefreshResultCallback(private val continuation: Continuation<Unit>) :
    MethodChannel.Result {
    override fun notImplemented() {
        continuation.resumeWithException(IOException("function refreshMathsPage not implemented"))
    }

    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
    }

    override fun success(result: Any?) {
        continuation.resume(Unit)
    }

}
