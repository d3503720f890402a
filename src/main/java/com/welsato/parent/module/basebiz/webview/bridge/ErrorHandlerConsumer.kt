/*
 * Error branch of the save stream: logs the throwable under the "ImageSaver" tag, runs the failure
 * callback, then hides the loading dialog of a BaseParentActivity.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import io.reactivex.functions.Consumer

internal class ErrorHandlerConsumer(private val callback: () -> Unit, private val activity: Activity?) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        HLogger.tag("ImageSaver").e(t)
        callback.invoke()
        (activity as? BaseParentActivity)?.hideLoadingDialog()
    }
}
