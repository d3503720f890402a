/*
 * Adapts host image handling to the BdpImageService contract: preview requests open the app's own
 * ImagePreviewActivity, while prefetch and load requests go to BdpImageServiceImpl. Each method
 * first hands its arguments to PatchProxy. When the proxy reports isSupported, the method returns
 * or uses that result instead of running its own body.
 */
package com.welsato.parent.module.bdp.service.image

import android.app.Activity
import android.content.Context

import com.bytedance.bdp.service.plug.image.fresco.BdpImageServiceImpl
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.imageselector.ui.ImagePreviewActivity

class BdpHostImageService : BdpImageService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Held for the life of this service and used by prefetchImage.
     */
    private val bdpImageServiceImpl = BdpImageServiceImpl()

    override fun startImagePreviewActivity(activity: Activity, params: String?, imageUrls: MutableList<String>?, index: Int): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(activity, params, imageUrls, index), this, changeQuickRedirect, false, 13614)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // A null imageUrls list skips the preview and returns false. Otherwise the list, index and
        // the two fixed flags go to ImagePreviewActivity.startUI, and the method returns true.
        return imageUrls?.let {
            ImagePreviewActivity.startUI(
                activity,
                imageUrls as ArrayList<String>,
                index,
                false,
                true
            )
            true
        } ?: false
    }

    override fun prefetchImage(context: Context?, options: BdpLoadImageOptions?) {
        val proxy = PatchProxy.proxy(arrayOf(context, options), this, changeQuickRedirect, false, 13612)
        if (proxy.isSupported) {
            return
        }

        bdpImageServiceImpl.prefetchImage(context, options)
    }

    override fun loadImage(context: Context?, options: BdpLoadImageOptions?) {
        val proxy = PatchProxy.proxy(arrayOf(context, options), this, changeQuickRedirect, false, 13613)
        if (proxy.isSupported) {
            return
        }

        BdpImageServiceImpl().loadImage(context, options)
    }
}
