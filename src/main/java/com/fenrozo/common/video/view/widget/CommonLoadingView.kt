/*
 * Inflates a layout into itself when constructed and lets callers show or hide the progress bar
 * inside it.
 */
package com.fenrozo.common.video.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.welsato.android.h.parent.R

class CommonLoadingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attributeSet, defStyle) {

    /**
     * The lookup waits until first use, after init has inflated the layout; the !! throws if xf is
     * missing.
     */
    private val progressBarLazy = lazy { findViewById<ProgressBar>(R.id.xf)!! }
    private val mProgressBar: ProgressBar by progressBarLazy

    init {
        LayoutInflater.from(context).inflate(R.layout.l6, this, true)
    }

    /**
     * Hiding uses GONE, so the bar also gives up its space in the layout.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            mProgressBar.visibility = View.VISIBLE
        } else {
            mProgressBar.visibility = View.GONE
        }
    }
}
