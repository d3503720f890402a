/*
 * Inflates a loading layout into this frame and shows or hides its progress bar on request. The
 * progress bar is looked up lazily on first use, after init has already inflated the layout, so
 * setLoading works once construction finishes. Each method first calls PatchProxy.proxy with its
 * own id and returns early when that result is supported.
 */
package com.welsato.module.legendvideo.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

/**
 * A loading view
 */
class CommonLoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.legendvideo_layout_loading, this, true)
    }

    /**
     * Resolved once, on first access; if PatchProxy reports a supported result for id 9794, that
     * value is used instead of findViewById.
     */
    private val mProgressBar: ProgressBar by lazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9794)
        if (result.isSupported) {
            result.result as ProgressBar
        } else {
            findViewById<ProgressBar>(R.id.progress_bar)
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isLoading) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 9798).isSupported) {
            return
        }
        if (isLoading) {
            mProgressBar.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
            mProgressBar.visibility = View.GONE
        }
    }
}
