/*
 * Shows a full-size overlay with a tip text over the video and hides it in reaction to player
 * events. a(context, inflater) inflates the overlay once and returns it as a match-parent view;
 * the event handler then drives it. Event 10002 carries a TipEvent whose tip stays until reset or
 * only for 2500 ms, 10003 makes the overlay transparent and cuts a pending auto-hide short, 10006
 * makes it opaque again, and 102 hides it and clears pending state. The auto-hide is a delayed
 * message tagged what = 15 that runs hideRunnable.
 */
package com.welsato.module.legendvideo.view.layer

import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.module.legendvideo.view.layer.event.TipEvent
import com.ss.android.videoshop.f.f
import com.ss.android.videoshop.h.a.a_2

class SwitchingLayer : a_2() {

    /**
     * Assigned only by a(context, inflater) with a non-null context, which must run before any
     * event handling touches these views.
     */
    lateinit var mFlSwitching: FrameLayout
    lateinit var mTvSwitching: TextView
    lateinit var mRoot: FrameLayout
    /**
     * Set true by a persistent tip and false by an auto-hiding tip or event 102.
     */
    private var switching = false

    override fun a(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, inflater), this, changeQuickRedirect, false, 9760)
        if (result.isSupported) {
            return result.result as MutableList<Pair<View, RelativeLayout.LayoutParams>>
        }
        if (context != null) {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Inflation happens once; later calls return the same root with fresh match-parent
            // params.
            if (!this::mRoot.isInitialized) {
                mRoot = LayoutInflater.from(context).inflate(R.layout.legendvideo_switching_layer, null) as FrameLayout
                mFlSwitching = mRoot.findViewById(R.id.fl_switching)
                mTvSwitching = mRoot.findViewById(R.id.tv_switching)
            }
            return mutableListOf(Pair(mRoot, params))
        }
        // With a null context no views are created and the lateinit fields stay unset.
        return arrayListOf()
    }

    private fun showSwitching(tip: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(tip), this, changeQuickRedirect, false, 9754).isSupported) {
            return
        }
        switching = true
        mTvSwitching.text = tip
        mFlSwitching.visibility = View.VISIBLE
        // Cancels the delayed hide of an earlier auto-hiding tip, so it cannot remove this
        // persistent one; afterwards hasMessages(15) is false, so only event 102 or a new
        // auto-hiding tip ends it.
        n.removeCallbacks(hideRunnable)
    }

    private fun showSwitchingAutoHide(tip: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(tip), this, changeQuickRedirect, false, 9757).isSupported) {
            return
        }
        switching = false
        mTvSwitching.text = tip
        mFlSwitching.visibility = View.VISIBLE
        n.removeCallbacks(hideRunnable)
        // Delayed hide, tagged with what = 15 so later events can detect it is pending
        val message = Message.obtain(n, hideRunnable)
        message.what = 15
        n.sendMessageDelayed(message, 2500)
    }

    private fun hideSwitching() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9752).isSupported) {
            return
        }
        // Only visibility changes here; alpha and the switching flag keep their values.
        mFlSwitching.visibility = View.GONE
    }

    private val hideRunnable = object : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9746).isSupported) {
                return
            }
            hideSwitching()
        }
    }

    override fun j(): ArrayList<Int> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9753)
        if (result.isSupported) {
            return result.result as ArrayList<Int>
        }
        val eventList = ArrayList<Int>()
        eventList.add(10002)
        eventList.add(10003)
        eventList.add(10006)
        eventList.add(102)
        return eventList
    }

    override fun a(videoEvent: f?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(videoEvent), this, changeQuickRedirect, false, 9755)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (videoEvent != null) {
            when (videoEvent.c()) {
                10002 -> {
                    (videoEvent as TipEvent).let {
                        if (!it.isInterruptable()) {
                            showSwitching(it.tip)
                        } else {
                            showSwitchingAutoHide(it.tip)
                        }
                    }
                }
                10003 -> {
                    // Alpha 0 hides the overlay without changing visibility, so a persistent tip
                    // is kept and reappears when 10006 sets alpha back to 1.
                    mFlSwitching.setAlpha(0f)
                    // True only while an auto-hide is pending, in which case the tip is hidden at
                    // once instead of waiting out the delay.
                    if (n.hasMessages(15)) {
                        n.removeCallbacks(hideRunnable)
                        hideSwitching()
                    }
                }
                10006 -> {
                    mFlSwitching.setAlpha(1f)
                }
                // Full reset: hides the overlay, clears the flag and drops any pending auto-hide.
                102 -> {
                    mFlSwitching.visibility = View.GONE
                    switching = false
                    n.removeCallbacks(hideRunnable)
                }
                else -> return false
            }
            return true
        }
        // A null event is reported as not handled.
        return false
    }

    override fun e(): Int {
        return 1004
    }

    companion object{

        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
