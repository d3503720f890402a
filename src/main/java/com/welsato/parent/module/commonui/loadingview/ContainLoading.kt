package com.welsato.parent.module.commonui.loadingview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

/**
 * Shows a loading view over the centre of parentView, attached to parentView's root view.
 */
class ContainLoading(@JvmField var parentView: ViewGroup) {

    private var contentView: View? = null
    @JvmField
    var height = 0
    @JvmField
    var width = 0
    @JvmField
    val anchorPoints = IntArray(2)

    fun show() {
        // If an installed patch handles this call, the rest of the body is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14311
            ).isSupported
        ) {
            return
        }
        // wait for layout so that the parent's position and size are known
        parentView.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    this,
                    changeQuickRedirect,
                    false,
                    14307
                ).isSupported
            ) {
                return@post
            }
            if (parentView != null) {
                parentView.getLocationInWindow(anchorPoints)
                width = parentView?.width?:0
                height = parentView?.height?:0
                // A zero width or height means parentView has not been laid out yet, so nothing is
                // shown.
                if (width == 0 || height == 0) {
                    return@post
                }
                showLoading()
            }
        }
    }

    private fun showLoading() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14308
            ).isSupported
        ) {
            return
        }
        // The view goes into the root view, not into parentView; if the root view is not a
        // ViewGroup, nothing is shown.
        var parent = parentView.rootView as? ViewGroup
        if (parent == null) {
            return
        }
        (contentView?.parent as? ViewGroup)?.removeView(contentView)
        contentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.commonui_layout_container_loading, parent, false)
        contentView?.let {
            it.layoutParams = FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            parent.addView(it)
            it.measure(0, 0)
            // Window position plus half the size, e.g. anchor (100, 200) and size 300x400 give
            // (250, 400); half the view's measured size is subtracted so its centre lands there.
            val x = anchorPoints[0] + width / 2 - it.measuredWidth / 2
            val y = anchorPoints[1] + height / 2 - it.measuredHeight / 2
            it.translationX = x.toFloat()
            it.translationY = y.toFloat()
        }
    }

    fun dismiss() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14310
            ).isSupported
        ) {
            return
        }
        // Looked up the same way as in showLoading, so removal targets the container the view was
        // added to.
        val parent = parentView.rootView as? ViewGroup
        parent?.removeView(contentView)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
