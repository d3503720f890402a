/*
 * Supplies a full-size background view to the layer host and toggles it from player events. The
 * view is visible once playback is prepared, started or paused, and gone once it completes. It is
 * inflated on the first call to a with a non-null context and reused after that, so every callback
 * here expects that call to have happened first.
 */
package com.welsato.module.legendvideo.view.layer

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.welsato.android.h.parent.R

class BaseBgLayer : BaseControlLayer() {

    private lateinit var mRoot: FrameLayout

    override fun a(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        super.a(context, inflater)
        if (context != null) {
            val param = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // Inflated only once, so later calls return the same view instance.
            if (!::mRoot.isInitialized) {
                mRoot = LayoutInflater.from(context).inflate(R.layout.legendvideo_bg_layer, null) as FrameLayout
            }
            return mutableListOf(Pair(mRoot, param))
        }
        // A null context yields no views and leaves mRoot unset.
        return mutableListOf()
    }

    override fun onPlayerPrepared() {
        mRoot.visibility = View.VISIBLE
    }

    override fun onPlayerPaused() {
        mRoot.visibility = View.VISIBLE
    }

    override fun onPlayerCompleted() {
        mRoot.visibility = View.GONE
    }

    override fun onPlayerStarted() {
        mRoot.visibility = View.VISIBLE

    }

    override fun setProgress(alpha: Float) {
        mRoot.alpha = alpha
    }

    override fun getPriority(): Int {
        return 1000
    }

    override fun isSeeking(): Boolean {
        return false
    }

    companion object
}
