/*
 * Checks that Load swaps a target view for status pages inside a LoadLayout and brings the target
 * back on showContent. Each test first builds the status set with Load.newBuilder(), then wraps a
 * view that already sits in a FrameLayout and drives the handle Load.load returns, while the
 * reload listener counts retry taps.
 */
package com.welsato.loadretry.core

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.loadretry.listener.OnReloadListener
import com.welsato.parent.module.basebiz.loadstatus.EmptyStatus
import com.welsato.parent.module.basebiz.loadstatus.ErrorStatus
import com.welsato.parent.module.basebiz.loadstatus.LoadingStatus
import com.welsato.parent.module.basebiz.loadstatus.NetErrorStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadTest {
    @Test
    fun statusPagesTakeTheTargetsPlaceUntilTheContentIsShown() {
        Load.newBuilder().empty(EmptyStatus()).netError(NetErrorStatus()).error(ErrorStatus()).build()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val target = View(parent.context)
        parent.addView(target)
        var reloads = 0
        val load = Load.load(target, object : OnReloadListener {
            override fun onReload() {
                reloads++
            }
        })
        // The LoadLayout is expected as the parent's second child, after the target; the cast
        // throws if it lands anywhere else.
        val loadLayout = parent.getChildAt(1) as LoadLayout

        load.showNetErrorStatus("no network")
        // Status pages join the LoadLayout in the order they are first shown, so the net error
        // page is child 0 here and the empty page becomes child 1 below.
        val netError = loadLayout.getChildAt(0)
        // The target is made INVISIBLE, not GONE, while a status page covers it.
        assertEquals(View.INVISIBLE, target.visibility)
        assertEquals("no network", netError.findViewById<TextView>(R.id.tv_error_msg)!!.text.toString())
        netError.findViewById<View>(R.id.bt_retry)!!.performClick()
        // One tap on the retry button gives exactly one reload.
        assertEquals(1, reloads)

        // the empty page keeps its own text for an empty message and does not reload on a tap
        load.showEmptyStatus("")
        val empty = loadLayout.getChildAt(1)
        // Showing a second status hides the first with GONE.
        assertEquals(View.GONE, netError.visibility)
        assertEquals("暂无内容", empty.findViewById<TextView>(R.id.tv_error_msg)!!.text.toString())
        empty.performClick()
        assertEquals(1, reloads)

        load.showContent()
        assertEquals(View.VISIBLE, target.visibility)
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun anEntryThatWasNotAddedLeavesTheTargetShown() {
        // Only the empty status is built here, so LoadingStatus has no page to show.
        Load.newBuilder().empty(EmptyStatus()).build()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val target = View(parent.context)
        parent.addView(target)
        val load = Load.load(target, object : OnReloadListener {
            override fun onReload() {}
        })

        load.showEntry(LoadingStatus::class.java, "")
        // Asking for that missing entry changes nothing, and the target stays VISIBLE.
        assertEquals(View.VISIBLE, target.visibility)
    }
}
