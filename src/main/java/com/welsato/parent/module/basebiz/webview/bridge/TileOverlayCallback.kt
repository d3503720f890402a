/*
 * Ties an overlay layout to a tile image view's callbacks. A fractional update scales the overlay
 * background's alpha, while either a() or c() removes the overlay from its parent and detaches
 * this listener.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.widget.FrameLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.alvabex.touchtileimageview.TouchTileImageView
import com.alvabex.touchtileimageview.g

class TileOverlayCallback(
    private val parentLayout: FrameLayout,
    private val overlayLayout: FrameLayout,
    private val tileImageView: TouchTileImageView
) : g {
    /**
     * Starts true, so the first removeOverlay call removes the view from the parent.
     */
    private var overlayAdded = true

    private fun removeOverlay() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12897).isSupported) {
            return
        }
        // Once the flag is false, a second call skips removeView. Setting the image view's
        // callback to null stops further events from reaching this instance.
        if (this.overlayAdded) {
            this.parentLayout.removeView(this.overlayLayout)
        }
        this.overlayAdded = false
        this.tileImageView.setCallback(null)
    }

    public override fun a() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12896).isSupported) {
            return
        }
        removeOverlay()
    }

    public override fun a(f: Float) {
        if (PatchProxy.proxy(arrayOf(f), this, changeQuickRedirect, false, 12895).isSupported) {
            return
        }
        // The fraction is scaled to alpha and truncated, so 0.5 gives 127 and 1 gives 255. A
        // missing background leaves nothing to fade.
        var background = this.overlayLayout.getBackground()
        if (background != null) {
            background.setAlpha((255f * f).toInt())
        }
    }

    public override fun b() {
    }

    public override fun c() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12894).isSupported) {
            return
        }
        removeOverlay()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
