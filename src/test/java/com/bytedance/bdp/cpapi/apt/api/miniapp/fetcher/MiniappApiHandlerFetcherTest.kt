/*
 * Robolectric tests of the handlers that MiniappApiHandlerFetcher returns. Each call builds an
 * ApiInvokeInfo on the context's API runtime, asks the fetcher for a handler and runs it. It then
 * drains the main looper and returns whichever answer came, synchronous or asynchronous. A
 * WebCoreContainer is registered as page 7's render, so the native-component APIs have a parent
 * for their views, and NativeComponentService is queried to reach the components they create. The
 * timeline and trace checks read events through a recording EventLogger sink.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.fetcher

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.video.VideoPlayerComponent
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.welsato.common.track.EventLogger
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The mini-app module's API handlers as its fetcher makes them: the native components laid on a
 * page's render (the render loader is out of the build: the test registers the page's container),
 * and the script's timeline, trace and plug-in calls.
 */
@RunWith(RobolectricTestRunner::class)
class MiniappApiHandlerFetcherTest {

    /**
     * The key includes System.nanoTime(), so each test instance uses a fresh key rather than one
     * an earlier test created.
     */
    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt73"), "native-components-${System.nanoTime()}")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime
    private val components = context.getService(NativeComponentService::class.java)
    /**
     * Registered under 7, the webViewId that the insert calls below pass. Id 8 has no render
     * registered.
     */
    private val render = WebCoreContainer(RuntimeEnvironment.getApplication()).also { components.registerRender(7, it) }

    /**
     * A handler answers either at once through syncApiCallbackData or later through the async
     * executor, which stores the data in answer. The looper is drained in between so that posted
     * answers arrive.
     */
    private fun call(api: String, params: String): JSONObject {
        var answer: ApiCallbackData? = null
        val info = ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build()
        val sync = MiniappApiHandlerFetcher().fetchApiHandler(runtime, info).handleApiInvoke(info)
        shadowOf(Looper.getMainLooper()).idle()
        // Sync data is used when present. The two toJson steps end in an org.json JSONObject, and
        // !! fails the test if neither answer came.
        return (sync.syncApiCallbackData ?: answer)!!.toJson().toJson()
    }

    private fun errMsg(api: String, params: String) = call(api, params).getString("errMsg")

    @Test
    fun videoPlayerIsLaidOnItsPageAndDrivenByTheScript() {
        // Expected sizes are in pixels: the script's width 100 times density, truncated, so
        // density 2 gives 200.
        val density = render.resources.displayMetrics.density
        val id = call("insertVideoPlayer",
            """{"webViewId":7,"filePath":"https://example.com/v.mp4","position":{"left":10,"top":20,"width":100,"height":50}}""")
            .getInt("videoPlayerId")
        // The returned videoPlayerId is the component's key in NativeComponentService.
        val player = components.getComponent(id) as VideoPlayerComponent
        // The player's view must be the first child of page 7's render.
        assertEquals(player.view, render.getChildAt(0))
        assertEquals((100 * density).toInt(), player.view!!.layoutParams.width)
        // engine.calls records the engine's operations as strings, and the source URL from
        // filePath must be among them.
        assertTrue(player.engine.calls.contains("source url https://example.com/v.mp4"))

        assertEquals("operateVideoContext:ok", errMsg("operateVideoContext", """{"webViewId":7,"videoPlayerId":$id,"type":"play"}"""))
        // After "play", playbackState reads 1.
        assertEquals(1, player.engine.playbackState)
        assertEquals("operateVideoContext:ok", errMsg("operateVideoContext", """{"webViewId":7,"videoPlayerId":$id,"type":"seek","data":3}"""))
        // The seek data is in seconds while the engine reports milliseconds, so 3 becomes 3000.
        assertEquals(3000, player.engine.currentPlaybackTime)
        errMsg("operateVideoContext", """{"webViewId":7,"videoPlayerId":$id,"type":"requestFullScreen"}""")
        // Full screen widens the view to MATCH_PARENT, and exiting full screen brings back the
        // density-based width computed above.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, player.view!!.layoutParams.width)
        errMsg("operateVideoContext", """{"webViewId":7,"videoPlayerId":$id,"type":"exitFullScreen"}""")
        assertEquals((100 * density).toInt(), player.view!!.layoutParams.width)
        // A seek without data fails.
        assertTrue(errMsg("operateVideoContext", """{"webViewId":7,"videoPlayerId":$id,"type":"seek"}""").startsWith("operateVideoContext:fail"))

        assertEquals("updateVideoPlayer:ok", errMsg("updateVideoPlayer", """{"videoPlayerId":$id,"hide":true}"""))
        // hide:true leaves the view INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, player.view!!.visibility)

        assertEquals("removeVideoPlayer:ok", errMsg("removeVideoPlayer", """{"webViewId":7,"videoPlayerId":$id}"""))
        // Removal takes the view out of the render and releases the engine. A second removal of
        // the same id then fails.
        assertEquals(0, render.childCount)
        assertTrue(player.engine.calls.contains("release"))
        assertTrue(errMsg("removeVideoPlayer", """{"webViewId":7,"videoPlayerId":$id}""").startsWith("removeVideoPlayer:fail"))
        // a page without a render has nowhere to show a player
        assertEquals("insertVideoPlayer:fail internal error render is null",
            errMsg("insertVideoPlayer", """{"webViewId":8}"""))
    }

    @Test
    fun htmlWebViewShowsTheAddressOfItsElement() {
        // progressBarColor is passed but not checked. The answer's webViewId is used next as the
        // component's key in NativeComponentService.
        val answer = call("insertHTMLWebView", """{"webViewId":7,"htmlId":3,"progressBarColor":"#ff0000"}""")
        assertEquals("insertHTMLWebView:ok", answer.getString("errMsg"))
        // The component's view is a FrameLayout whose first child is the WebView.
        val page = components.getComponent(answer.getInt("webViewId"))!!.view as FrameLayout
        assertEquals(page, render.getChildAt(0))

        assertEquals("updateHTMLWebView:ok", errMsg("updateHTMLWebView", """{"webViewId":7,"htmlId":3,"src":"https://example.com/"}"""))
        // The update finds the element by htmlId 3 and loads src into its WebView. Robolectric's
        // shadow records the last loaded URL.
        assertEquals("https://example.com/", shadowOf(page.getChildAt(0) as WebView).lastLoadedUrl)
        // htmlId 4 was never inserted, so its update fails.
        assertTrue(errMsg("updateHTMLWebView", """{"webViewId":7,"htmlId":4}""").startsWith("updateHTMLWebView:fail"))

        assertEquals("removeHTMLWebView:ok", errMsg("removeHTMLWebView", """{"webViewId":7,"htmlId":3}"""))
        assertEquals(0, render.childCount)
        // Without an htmlId, the insert fails.
        assertTrue(errMsg("insertHTMLWebView", """{"webViewId":7}""").startsWith("insertHTMLWebView:fail"))
    }

    @Test
    fun livePlayerNeedsTheHostsPlayer() {
        // the parent app's host has no native live player
        assertEquals(21101, call("insertLivePlayer", """{"webViewId":7,"src":"rtmp://example.com/live"}""").getInt("errNo"))
    }

    @Test
    fun scriptTimelineTraceAndPluginServiceScript() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        // Every event logged from here on is recorded together with its params.
        EventLogger.init { name, params -> events.add(name to params) }
        // points is a JSON string inside the params, and it reaches the mp_timeline event
        // unchanged, still as a string.
        assertEquals("reportTimeline:ok", errMsg("reportTimeline", """{"points":"[\"js_start\"]"}"""))
        assertEquals("[\"js_start\"]", events.single { it.first == "mp_timeline" }.second.getString("points"))
        // Without points, the call fails.
        assertTrue(errMsg("reportTimeline", "{}").startsWith("reportTimeline:fail"))

        // The traced point is read back only after sendJsEndCollectPoints, as the first element of
        // the points array in the last logged event.
        assertEquals("traceEventSync:ok", errMsg("traceEventSync", """{"event":"first_paint","extra":{"page":"index"}}"""))
        assertTrue(errMsg("traceEventSync", "{}").startsWith("traceEventSync:fail"))
        context.getService(MpTimeLineReporterService::class.java).sendJsEndCollectPoints()
        val point = JSONArray(events.last().second.getString("points")).getJSONObject(0)
        assertEquals("first_paint", point.getString("name"))
        assertEquals("index", point.getJSONObject("extra").getString("page"))

        // the main app's service script is asked of the runtime, which hears when it is done
        assertEquals("loadPOIAppServiceSync:ok", errMsg("loadPOIAppServiceSync", "{}"))
        // Subscribes to app-service.js on the current runtime after the load call. Either success
        // or an eval exception releases the latch, so this checks only that loading finished, not
        // that it succeeded.
        val done = CountDownLatch(1)
        context.getService(JsRuntimeManager::class.java).currentRuntime.subscribeJsLoadOnce("app-service.js",
            object : JsRuntime.LoadCallback {
                override fun onLoadSuccess() = done.countDown()
                override fun evalException(e: Exception) = done.countDown()
            })
        // The test fails if neither callback arrives within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }
}
