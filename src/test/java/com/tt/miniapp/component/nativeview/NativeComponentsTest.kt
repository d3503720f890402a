/*
 * Adds canvas, camera and video components to render 7 of a fresh context, then checks the view
 * each one puts on the render, its place from the script's dp coordinates, and what updates and
 * events do. A margin is the dp value times the density, truncated to an int, with the render's
 * webScrollY taken off the top margin. The options object parses every onResult string into
 * answers, so a test can read the errMsg its updateView produced. The camera test registers a host
 * web view with id 7 so that the page event can be published, and the video test reads the events
 * that the current JS runtime received.
 */
package com.tt.miniapp.component.nativeview

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.WebViewManager
import com.tt.miniapp.component.nativeview.camera.Camera
import com.tt.miniapp.component.nativeview.camera.CameraComponent
import com.tt.miniapp.component.nativeview.canvas.CanvasComponent
import com.tt.miniapp.component.nativeview.canvas.CanvasView
import com.tt.miniapp.component.nativeview.video.VideoComponent
import com.tt.miniapp.component.nativeview.video.VideoPlayerView
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.page.AppbrandSinglePage
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The canvas, camera and video elements on a page's render, made through the page's native
 * components: each is laid at the script's place and answers the script's calls; the video's
 * player tells the script what it does.
 */
@RunWith(RobolectricTestRunner::class)
class NativeComponentsTest {

    /**
     * A unique context id per test instance keeps components and web views from other tests out of
     * this context.
     */
    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt76"), "native-canvas-${System.nanoTime()}")
    private val components = context.getService(NativeComponentService::class.java)
    /**
     * Components added under page id 7 are laid on this render, and a page id without a registered
     * render would get null from addComponent.
     */
    private val render = WebCoreContainer(RuntimeEnvironment.getApplication()).also { components.registerRender(7, it) }
    private val density = render.resources.displayMetrics.density
    /**
     * Each updateView answer is collected here in order; single() in a test checks that exactly
     * one came back.
     */
    private val answers = mutableListOf<JSONObject>()
    private val options = object : ComponentOptions {
        override fun onResult(result: String) {
            answers.add(JSONObject(result))
        }
    }

    /**
     * Wraps a JSON string as the properties that addComponent and updateView take.
     */
    private fun props(json: String) = ComponentProperties(JSONObject(json))

    @Test
    fun theCanvasIsLaidAtTheScriptsPlaceAndMovesOnUpdate() {
        // The top margin is shifted by this scroll. At density 1.0, top 20 gives a margin of 20 -
        // 30 = -10 px.
        render.webScrollY = 30
        val canvas = CanvasComponent(context)
        // The !! fails the test if no id was returned, which happens when no render is registered
        // for the page.
        val id = components.addComponent(7, canvas, null, props("""{"left":10,"top":20,"width":100,"height":50}"""))!!
        val view = render.getChildAt(0) as CanvasView
        assertEquals(id, view.id)
        var params = view.layoutParams as WebCoreContainer.WebCoreLayoutParams
        assertEquals((10 * density).toInt(), params.leftMargin)
        assertEquals((20 * density).toInt() - 30, params.topMargin)
        assertEquals((100 * density).toInt(), params.width)

        // The update names only top, so left and the height from the first props stay. At density
        // 2.0 the top margin becomes 80 - 30 = 50 and the height stays 100.
        canvas.updateView(props("""{"top":40}"""), options)
        params = view.layoutParams as WebCoreContainer.WebCoreLayoutParams
        assertEquals((10 * density).toInt(), params.leftMargin)
        assertEquals((40 * density).toInt() - 30, params.topMargin)
        assertEquals((50 * density).toInt(), params.height)
        // single() also checks that the update answered exactly once.
        assertEquals("updateCanvas:ok", answers.single().getString("errMsg"))
    }

    @Test
    fun theCameraTellsItsPageItIsReadyAndTakesTheScriptsSettings() {
        val published = mutableListOf<String>()
        // The web view id 7 matches the render's page id, which lets the camera's page event reach
        // this publish. Only the event name and cameraId are recorded.
        context.getService(WebViewManager::class.java).addWebView(object : WebViewManager.HostWebView {
            override val webViewId = 7
            override val page: AppbrandSinglePage = AppbrandSinglePage(RuntimeEnvironment.getApplication())
            override fun publish(event: String, args: String) {
                published.add("$event ${JSONObject(args).getInt("cameraId")}")
            }
        })
        val camera = CameraComponent(context)
        val id = components.addComponent(7, camera, null, props("""{"devicePosition":"front"}"""))!!
        val view = render.getChildAt(0) as Camera
        assertEquals(id, view.id)
        assertEquals("front", view.devicePosition)
        // The camera is previewing right after it is added, and exactly one init-done event
        // carries its id.
        assertTrue(view.previewing)
        assertEquals(listOf("onCameraInitDone $id"), published)

        // Only flash is named, so devicePosition keeps the front value it got when added.
        camera.updateView(props("""{"flash":"on"}"""), options)
        assertEquals("on", view.flash)
        assertEquals("front", view.devicePosition)
        assertEquals("updateCamera:ok", answers.single().getString("errMsg"))
    }

    @Test
    fun theVideoPlaysTheScriptsFileAndTellsTheScriptWhatItDoes() {
        val runtime = context.getService(JsRuntimeManager::class.java).currentRuntime
        val video = VideoComponent(context)
        // autoplay true starts playback during addComponent, so the player is active and has a
        // start time without any further call.
        val id = components.addComponent(7, video, null, props("""{"filePath":"https://h.test/v.mp4","autoplay":true}"""))!!
        val player = render.getChildAt(0) as VideoPlayerView
        assertEquals(id, player.videoModel.videoPlayerId)
        assertTrue(video.isPlayerActive())
        assertTrue(video.getPlayStartTime() > 0)
        // The last onVideoPlay event is picked, because other player events may follow it.
        val (event, args) = runtime.receivedEvents.last { it.first == "onVideoPlay" }
        assertEquals("onVideoPlay", event)
        assertEquals(id, args.getInt("videoPlayerId"))

        // Passing null options is accepted here. The newest runtime event must report the mute.
        video.updateView(props("""{"muted":true}"""), null)
        assertEquals(true, runtime.receivedEvents.last().second.getBoolean("isMuted"))

        // Removal returns true for a known id and takes the player view off the render.
        assertTrue(components.removeComponent(id))
        assertEquals(0, render.childCount)
    }
}
