/*
 * Callback handed to the veImage load in LoadImageTask. When its a() method runs, it sends
 * ProcessingEvent(true) to the view model, the opposite of the ProcessingEvent(false) sent before
 * loading is queued.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.vesdk.VEImage

class VeImageCallback(private val activity: ImageEditActivity) : VEImage.b_2 {
    override fun a() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30197).isSupported) {
            return
        }
        ImageEditActivity.getViewModel(this.activity).sendEvent(ImageEditContract.ImageEditEvent.ProcessingEvent(true))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
