package com.welsato.parent.module.basebiz.components.mvi

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The outcome of a request awaited from a coroutine: its first value, or the error that ended it.
 */
class AwaitResult<T>(val data: T?, val error: Throwable?) {
    val isSuccess: Boolean
        get() = error == null && data != null
}

/**
 * Waits for the first value of the request; a request that fails or ends empty gives a failed
 * result. Cancelling the coroutine disposes the request.
 */
suspend fun <T : Any> Observable<T>.awaitResult(): AwaitResult<T> = suspendCancellableCoroutine { cont ->
    var disposable: Disposable? = null
    disposable = take(1).subscribe({
        if (cont.isActive) cont.resume(AwaitResult(it, null))
    }, {
        if (cont.isActive) cont.resume(AwaitResult(null, it))
    }, {
        if (cont.isActive) cont.resume(AwaitResult(null, NoSuchElementException("no result")))
    })
    cont.invokeOnCancellation { disposable?.dispose() }
}
