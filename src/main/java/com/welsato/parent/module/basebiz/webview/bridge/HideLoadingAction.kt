/*
 * Completion action that hides the loading dialog of a BaseParentActivity; it ignores other or
 * null activities and does not run on error.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import io.reactivex.functions.Action

internal class HideLoadingAction(private val activity: Activity?) : Action {

    override fun run() {
        (activity as? BaseParentActivity)?.hideLoadingDialog()
    }
}
