/*
 * Runs as the doOnSubscribe hook of the save stream, so a loading dialog with the
 * basebiz_save_image_start message appears as soon as subscription happens; an activity that is
 * not a BaseParentActivity gets no dialog.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowLoadingConsumer(private val activity: Activity) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        (activity as? BaseParentActivity)?.showLoadingDialog(NCAppContext.getAppContext().getString(R.string.basebiz_save_image_start))
    }
}
