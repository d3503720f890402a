/*
 * Passes the URIs and the optional QR bitmap to ShareImageComposer and relays the finished bitmap
 * to the caller, on the main thread, only when composition succeeds.
 */
package com.welsato.parent.module.homeworkdetail.device.share

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import android.graphics.Bitmap
import android.net.Uri
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter

class ShareImagePresenter : BaseParentPresenter<BaseParentView>() {
    fun composeShareImage(
        imageUris: ArrayList<Uri>,
        bitmap: Bitmap?,
        callback: BitmapCallback2
    ) {
        ShareImageComposer.composeShareImage(
            imageUris,
            bitmap,
            object : BitmapCallback2 {
                override fun onBitmapReady(bitmap: Bitmap?) {
                    callback.onBitmapReady(bitmap)
                }
            }
        )
    }
}
