/*
 * A frame layout that holds an image sticker panel and passes picks from a list adapter to a host
 * callback. The callback is taken on attach from a context that implements IImageStickerCallBack.
 * A child click looks up the clicked item, sends its string form as a sticker and then asks the
 * host to close the popup. Each overridden method and property getter first asks PatchProxy, and
 * returns the supported result instead of running its body.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils

class ImageStickerPopupWindow protected constructor(
    context: Context
) : FrameLayout(context), OnItemChildClickListener {

    var callback: IImageStickerCallBack? = null

    val bitmap: Bitmap
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20142
            )
            if (result.isSupported) {
                return result.result as Bitmap
            }

            // Each read renders a fresh snapshot of the sticker container; nothing is cached.
            return UIUtils.viewToBitmap(findViewById<LinearLayout>(R.id.ll_image_sticker_popup_window))
        }

    val offset: PointF
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20144
            )
            if (result.isSupported) {
                return result.result as PointF
            }
            // View.getX and getY include translation, so the point is the container's left and top
            // plus any translation, in this frame's coordinates.
            return PointF(findViewById<LinearLayout>(R.id.ll_image_sticker_popup_window).x, findViewById<LinearLayout>(R.id.ll_image_sticker_popup_window).y)
        }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20139
            ).isSupported
        ) {
            return
        }

        super.onAttachedToWindow()
        // Only the attaching context itself is checked; if it does not implement the interface,
        // callback keeps whatever was set from outside, which may be null.
        if (context is IImageStickerCallBack) {
            callback = context as IImageStickerCallBack
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(adapter, view, position),
                this,
                changeQuickRedirect,
                false,
                20141
            ).isSupported
        ) {
            return
        }

        // An out-of-range position yields null, so nothing is reported and the popup stays open.
        val data = adapter.getItemOrNull(position)
        if (data != null) {
            // The item's toString becomes the url, and isTemplate is always false on this path;
            // the selection is reported before the close request.
            callback?.onImageStickerSelected(data.toString(), false)
            callback?.onPopupClosed()
        }
    }

    interface IImageStickerCallBack {
        fun onPopupClosed()
        fun onImageStickerSelected(url: String, isTemplate: Boolean)
    }

    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
