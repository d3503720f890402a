/*
 * Supplies a Fresco scale type that scales an image uniformly by the ratio of the parent's width
 * to the child's width, so the height follows that same factor.
 */
package com.welsato.parent.module.video.teachingvideo

import android.graphics.Matrix
import android.graphics.Rect
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.drawable.ScalingUtils

class WidthScaleType : ScalingUtils.ScaleType {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getTransform(outTransform: Matrix, parentBounds: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float): Matrix {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(outTransform, parentBounds, childWidth, childHeight, focusX, focusY), this, changeQuickRedirect, false, 25958)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Matrix
        }
        // Scale uniformly so the child fills the parent's width
        if (childWidth > 0) {
            // For a 1080-wide parent and a 720-wide child, the scale is 1.5 on both axes. No
            // translation is set, so the focus point and the parent's left and top are ignored.
            val scale = parentBounds.width() * 1f / childWidth
            outTransform.setScale(scale, scale)
        }
        return outTransform
    }
}
