/*
 * Cancellation handler that disposes the held Rx disposable, ignoring the throwable and skipping
 * null or already-disposed ones.
 */
package com.cyrerio.photosearchbiz.core.ext

import io.reactivex.disposables.Disposable

internal class DisposeOnCancel(private val disposable: Disposable?) : (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

}
