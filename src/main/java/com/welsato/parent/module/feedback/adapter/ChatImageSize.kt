/*
 * Sizes chat images for the feedback chat. getDisplayWidth caps the reported width at 210dp.
 * computeImageSize derives a matching height, writes both sizes into the view's layout params and
 * returns them for the image load. Each function first calls PatchProxy and returns its result
 * instead when isSupported is set.
 */
package com.welsato.parent.module.feedback.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.feedback.model.FeedbackChatImage

fun getDisplayWidth(image: FeedbackChatImage): Int {
    val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(image), null, changeRedirect, true, 17721)
    if (proxy.isSupported) {
        return (proxy.result as Int).toInt()
    }

    // A null imageWidth gives the full cap, and a width of 0 gives 0.
    val maxWidth = UIUtils.dp2px(NCAppContext.getAppContext(), 210f)
    return Math.min(maxWidth, image.imageWidth ?: maxWidth)
}

fun computeImageSize(view: SimpleDraweeView, image: FeedbackChatImage): Pair<Int, Int> {
    val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, image), null, changeRedirect, true, 17722)
    if (proxy.isSupported) {
        return proxy.result as Pair<Int, Int>
    }

    val lp = view.layoutParams
    val w = getDisplayWidth(image)
    // keep the image's aspect ratio when both dimensions are known
    val h = if (image.imageWidth == null || image.imageHeight == null) {
        w
    } else {
        // A zero width falls back to a square. Example: if 210dp is 630px, a 1000x500 image gives
        // w=min(630,1000)=630 and h=630/1000*500=315.
        if (image.imageWidth == null || image.imageWidth != 0) {
            (w.toFloat() / image.imageWidth!! * image.imageHeight!!).toInt()

        } else {
          w
        }
    }
    lp.height = h
    lp.width = w
    view.layoutParams = lp
    return Pair(w, h)
}

@JvmField
var changeRedirect: ChangeQuickRedirect? = null
