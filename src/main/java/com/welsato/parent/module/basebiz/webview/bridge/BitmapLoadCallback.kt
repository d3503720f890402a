/*
 * Shows a loaded image full-screen over a background overlay and lets the user dismiss it by
 * pulling down. The constructor takes the overlay (bgLayout), its loading indicator, the zoomable
 * image view and the parent that holds the overlay. When a bitmap arrives, the indicator is
 * removed and the image is sized and attached. A gesture callback then fades the overlay and
 * finally removes it from the parent. On failure, only the indicator is removed and an error toast
 * is shown. Each non-empty method first calls PatchProxy.proxy and returns at once when the result
 * reports isSupported.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.TouchTileImageView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.image.ImageResultCallback
import com.welsato.parent.module.basebiz.widget.LoadingView
import com.welsato.parent.module.commonui.toast.HToast

/**
 * 图片加载结果回调
 */
class BitmapLoadCallback internal constructor(private val bgLayout: FrameLayout, private val loadingView: LoadingView, private val imageView: TouchTileImageView, private val parentLayout: FrameLayout) : ImageResultCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 12903).isSupported) {
            return
        }
        // This runs before the null check, so a null bitmap still clears the indicator but leaves
        // the overlay empty and shows no toast.
        bgLayout.removeView(loadingView)
        if (bitmap != null) {
            val resources: Resources =
                    NCAppContext.getAppContext().getResources()
            val bitmapDrawable = BitmapDrawable(resources, bitmap)
            val intrinsicWidth: Int = bitmapDrawable.getIntrinsicWidth()
            val intrinsicHeight: Int = bitmapDrawable.getIntrinsicHeight()
            // The width is divided by a float height so the ratio is not truncated: a 1080×1920
            // drawable gives 0.5625, where integer division would give 0.
            val aspectRatio = intrinsicWidth / intrinsicHeight.toFloat()
            imageView.setImageAspectRatio(aspectRatio)
            (imageView as com.alvabex.touchtileimageview.f).a(bitmapDrawable)
            imageView.setPullDownToDismissStyle(PullDownToDismissStyle.Transition)
            imageView.setCallback(object : com.alvabex.touchtileimageview.g {
                // This flag ensures the overlay is removed from parentLayout at most once,
                // whichever of the two dismiss paths fires first.
                private var isFirstDismiss = true

                override fun b() {}
                override fun a(fraction: Float) {
                    if (PatchProxy.proxy(arrayOf(fraction), this, changeQuickRedirect, false, 12899).isSupported) {
                        return
                    }
                    // fade the background along with the pull-down gesture
                    bgLayout.getBackground()?.setAlpha((fraction * 255).toInt())
                }

                override fun c() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12898).isSupported) {
                        return
                    }
                    dismissImage()
                }

                override fun a() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12900).isSupported) {
                        return
                    }
                    dismissImage()
                }

                private fun dismissImage() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12901).isSupported) {
                        return
                    }
                    if (isFirstDismiss) {
                        parentLayout.removeView(bgLayout)
                    }
                    isFirstDismiss = false
                    // Clearing the callback stops later gesture events from reaching this object
                    // after dismissal.
                    imageView.setCallback(null)
                }
            })
        }
    }

    override fun onLoadFailed(errorMsg: String?) {
        if (PatchProxy.proxy(arrayOf(errorMsg), this, changeQuickRedirect, false, 12902).isSupported) {
            return
        }
        bgLayout.removeView(loadingView)
        // errorMsg is not shown; the toast always uses the same fixed string resource.
        HToast.show(R.string.basebiz_img_load_error)
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field. It starts as null and is passed to every
         * PatchProxy.proxy call here, including those in the anonymous callback.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
