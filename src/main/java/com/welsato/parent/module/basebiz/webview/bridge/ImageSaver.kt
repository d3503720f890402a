/*
 * Saves an image handed over by a web page, either by downloading a URL or by decoding base64
 * text, with a non-empty URL taking precedence. The work runs as an Observable that is bound to
 * the activity's lifecycle when the activity is a LifecycleOwner. It shows a loading dialog on
 * subscribe and routes the path, an error or completion to the helper consumers.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.facebook.imageformat.ImageFormatChecker
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import io.reactivex.Observable

object ImageSaver {

    fun saveImage(activity: Activity, url: String, base64: String, callbackSuccess: () -> Unit, callbackFailure: () -> Unit) {
        // Check parameters.
        if (url.isEmpty() && base64.isEmpty()) {
            callbackFailure.invoke()
            return
        }
        // Create source observable from either an url or a base64 string.
        var source = if (url.isNotEmpty()) {
            createUrlObservable(activity, url)
        } else {
            createBase64Observable(base64)
        }
        // Bind to lifecycle.
        if (activity is LifecycleOwner) {
            source = source.bindObservableLifeCycle(activity)
        }
        // Subscribe.
        source.ioMain().doOnSubscribe(ShowLoadingConsumer(activity))
            .subscribe(InvokeCallbackConsumer(callbackSuccess),
                ErrorHandlerConsumer(callbackFailure, activity),
                HideLoadingAction(activity))
    }

    private fun createUrlObservable(activity: Activity?, url: String): Observable<String> {
        return if (activity != null) Observable.create(UrlImageSubscriber(activity, url)) else Observable.error(IllegalStateException("cannot access to activity"))
    }

    private fun createBase64Observable(base64: String): Observable<String> {
        // For a data URI like "data:image/png;base64,<payload>", split(",") yields the header and
        // the payload, and index 1 keeps the payload; any other string is used as raw base64.
        val data = if (base64.startsWith("data:image")) {
            val parts = base64.split(",")
            parts[1]
        } else {
            base64
        }
        return Observable.create(Base64ImageSubscriber(data))
    }

    internal fun detectImageFormat(filePath: String): String? {
        return ImageFormatChecker.getImageFormat(filePath).fileExtension
    }
}
