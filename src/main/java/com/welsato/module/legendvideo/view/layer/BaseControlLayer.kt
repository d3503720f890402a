/*
 * Base for control layers that react to four player events through abstract hooks and join a
 * shared VisibilityControlLayer. Building the views through a(context, inflater) first registers
 * the layer, then lets the superclass create them. The event handler maps each listed id to one
 * hook and reports it as handled. Subclasses must also implement setProgress and isSeeking from
 * ProgressCallback.
 */
package com.welsato.module.legendvideo.view.layer

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.f.f
import com.ss.android.videoshop.h.a.a_2

abstract class BaseControlLayer : a_2(), ProgressCallback {
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        // Each method first asks PatchProxy with its own id; when the result is supported, that
        // result is returned and the body below is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, inflater), this, changeQuickRedirect, false, 9684)
        if (result.isSupported) {
            return result.result as MutableList<Pair<View, RelativeLayout.LayoutParams>>
        }
        // Registration runs before super.a, so the layer is attached to the visibility control
        // layer before its views are built.
        attachVisibilityControl()
        return super.a(context, inflater)
    }

    override fun a(context: Context?): Map<View, RelativeLayout.LayoutParams> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 9683)
        if (result.isSupported) {
            return result.result as Map<View, RelativeLayout.LayoutParams>
        }
        // Unless PatchProxy supplies a result, this overload always throws, so callers must use
        // the two-argument form.
        throw RuntimeException("do not call this!")
    }

    fun attachVisibilityControl() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9686).isSupported) {
            return
        }
        // Register with the shared visibility control layer, creating it on first use
        val iHostLayer = q().a(20200203)
        // A non-null lookup result is cast to VisibilityControlLayer, so any other type found
        // there throws ClassCastException; on null, a new control layer is created, given this
        // layer and handed to q().a.
        if (iHostLayer != null) {
            (iHostLayer as VisibilityControlLayer).addLayer(this)
        } else {
            val layer = VisibilityControlLayer()
            layer.addLayer(this)
            q().a(layer)
        }
    }

    override fun j(): ArrayList<Int> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9685)
        if (result.isSupported) {
            return result.result as ArrayList<Int>
        }
        // These ids must match the branches in a(videoEvent); an id listed here but missing there
        // falls through to super.a instead of reaching a hook.
        val eventList = ArrayList<Int>()
        eventList.add(10003)
        eventList.add(10004)
        eventList.add(10006)
        eventList.add(10005)
        return eventList
    }

    override fun a(videoEvent: f?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(videoEvent), this, changeQuickRedirect, false, 9687)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (videoEvent != null) {
            when (videoEvent.c()) {
                10003 -> onPlayerPrepared()
                10004 -> onPlayerStarted()
                10005 -> onPlayerPaused()
                10006 -> onPlayerCompleted()
                else -> return super.a(videoEvent)
            }
            return true
        }
        return super.a(videoEvent as f?)
    }

    abstract fun onPlayerPrepared()
    abstract fun onPlayerStarted()
    abstract fun onPlayerPaused()
    abstract fun onPlayerCompleted()

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
