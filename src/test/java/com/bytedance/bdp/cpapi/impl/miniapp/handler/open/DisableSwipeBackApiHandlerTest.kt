/*
 * Builds the setSwipeBackMode handler directly with the context's runtime and the generated API
 * info, and reads its synchronous answer. A TopPageView is placed in the view window root by
 * reflection so that the handler has a top page to act on. A scripted downward touch then shows
 * whether the page follows the finger. The test runs mode 1, mode 0 and missing parameters, in
 * that order, on the same page.
 */
package com.bytedance.bdp.cpapi.impl.miniapp.handler.open

import android.os.SystemClock
import android.view.MotionEvent
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.info.MiniappApiInfoHolder
import com.tt.miniapp.base.ui.viewwindow.ViewWindow
import com.tt.miniapp.page.AppbrandViewWindowRoot
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.page.TopPageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * setSwipeBackMode as the mini-app fetcher makes it: a positive mode lets the user drag the top
 * page window, zero or less stops it.
 */
@RunWith(RobolectricTestRunner::class)
class DisableSwipeBackApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt71"), "swipe-back-launch")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    /**
     * A new handler is built for each call. No async config is given, so the answer is read from
     * the result's synchronous callback data.
     */
    private fun errMsg(params: String): String {
        val handler = DisableSwipeBackApiHandler(runtime, MiniappApiInfoHolder.SetSwipeBackModeApiInfo)
        val result = handler.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject(params))).build())
        return result.syncApiCallbackData!!.toJson().toJson().getString("errMsg")
    }

    /** Whether a downward move makes the window follow the finger. */
    private fun TopPageView.followsDrag(): Boolean {
        // All three events share one timestamp; only the positions matter for the check.
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The move goes from y=0 to y=50, a 50-pixel downward drag.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 0f, 50f, 0))
        // A positive translationY after the move means the window followed the drag.
        val moved = translationY > 0f
        // Cancelling ends the gesture, so the next check starts with a new down event.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 50f, 0))
        return moved
    }

    @Test
    fun modeTurnsDraggingOfTheTopPageOnAndOff() {
        val root = context.getService(MiniAppViewService::class.java).viewWindowRoot
        // the page loader (out of the build) pushes the page windows; the test pushes one
        val page = TopPageView(root.context)
        // The page is appended to the root's private windows list so that it counts as the top
        // page window.
        @Suppress("UNCHECKED_CAST")
        (AppbrandViewWindowRoot::class.java.getDeclaredField("windows").apply { isAccessible = true }
            .get(root) as ArrayList<ViewWindow>).add(page)

        assertEquals("setSwipeBackMode:ok", errMsg("""{"mode":1}"""))
        assertTrue(page.followsDrag())
        // After mode 0, the same 50-pixel move leaves translationY at zero or below.
        assertEquals("setSwipeBackMode:ok", errMsg("""{"mode":0}"""))
        assertFalse(page.followsDrag())
        // Without a mode, the call fails instead of changing the page.
        assertTrue(errMsg("{}"), errMsg("{}").startsWith("setSwipeBackMode:fail"))
    }
}
