/*
 * Drives the mini-app's UI script APIs through the context's API runtime and checks both each
 * callback's errMsg and the service state the call leaves behind. The call helper sends an API
 * with JSON params, drains the main looper so that async handlers can answer, and returns
 * whichever answer arrived. Some checks need a current activity, so a test sets one before calling
 * showMorePanel or showActivityAd. The keyboard test first registers a render and adds an input
 * component, so that setKeyboardValue has an inputId to reach.
 */
package com.tt.miniapp.business.ui

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.miniapp.core.MiniAppHelium
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.cloud.LiteCloudService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.component.nativeview.InputNativeComponent
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.view.webcore.WebCoreContainer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The mini-app's own title bar, tab bar, pull-down, input, canvas, activity entrance, clipboard and
 * cloud services, as the launch module serves them, through the script's API handlers.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppUiServicesTest {

    /**
     * The nanoTime suffix gives each test instance a context id that no earlier instance asked
     * for, so getOrCreate builds a new context and no title bar, clipboard or component state
     * carries over from another test.
     */
    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt77"), "ui-${System.nanoTime()}") as MiniAppContext

    /**
     * An empty params string of "{}" means the API gets no arguments. The result is the async
     * answer if the executor got one, and otherwise the synchronous callback data; the !! makes
     * the test fail at once if neither exists.
     */
    private fun call(api: String, params: String = "{}"): JSONObject {
        // The executor lambda below writes this variable, so it stays null for an API that answers
        // only synchronously.
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        // asyncApiConfig routes any async callback into answer, and handleApiInvoke returns the
        // sync result object, which the last line falls back to.
        val sync = runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // Async handlers may post their answer to the main thread. Without this drain, answer
        // would still be null and the sync data would be read instead.
        shadowOf(Looper.getMainLooper()).idle()
        return (answer ?: sync.syncApiCallbackData)!!.toJson()
    }

    @Test
    fun titleBarButtonsAndCapsule() {
        call("hideHomeButton").let { assertEquals("hideHomeButton:ok", it.getString("errMsg")) }
        // The expected State has both flags false, so this single check covers the effect of this
        // call together with hideHomeButton.
        call("setMenuButtonVisibility", """{"visible":false}""")
        assertEquals(BdpTitleBarService.State(leftIconVisible = false, rightViewVisible = false),
            context.getService(BdpTitleBarService::class.java).state)

        // The rect is in dp. On a 360 dp wide screen, right must be 352, an 8 dp gap from the
        // edge.
        val rect = call("getMenuButtonBoundingClientRect")
        val screenWidthDp = RuntimeEnvironment.getApplication().resources.configuration.screenWidthDp
        assertEquals(screenWidthDp - 8, rect.getInt("right"))
        assertEquals(rect.getInt("right") - rect.getInt("left"), rect.getInt("width"))
        // The capsule's height is a fixed 32 dp, whatever the screen size.
        assertEquals(32, rect.getInt("height"))

        // showMorePanel needs a current activity to host its dialog, so one is built and set up
        // first.
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals("showMorePanel:ok", call("showMorePanel").getString("errMsg"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // the text is black or white only; a page's bar needs a page
        assertTrue(call("setNavigationBarColor", """{"frontColor":"#ff0000","backgroundColor":"#ffffff"}""")
            .getString("errMsg").startsWith("setNavigationBarColor:fail"))
        // No page has been opened in this context, so the title call fails with the "current page
        // is null" reason.
        assertTrue(call("setNavigationBarTitle", """{"title":"home"}""").getString("errMsg")
            .let { it.startsWith("setNavigationBarTitle:fail") && it.endsWith("current page is null") })
        assertTrue(call("startPullDownRefresh").getString("errMsg").startsWith("startPullDownRefresh:fail"))
        // The exact message is compared here, because the app has no tab bar config.
        assertEquals("showTabBar:fail The current app does not contain a tabbar",
            call("showTabBar", "{}").getString("errMsg"))
    }

    @Test
    fun keyboardValueGoesToTheInput() {
        val components = context.getService(NativeComponentService::class.java)
        // The render is registered under page id 3, and the input below is added to that same
        // page.
        val render = WebCoreContainer(RuntimeEnvironment.getApplication()).also { components.registerRender(3, it) }
        // addComponent returns the new component's id. The !! fails the test if the page had no
        // render to lay the input on.
        val id = components.addComponent(3, InputNativeComponent(context), null,
            ComponentProperties(JSONObject("""{"value":"ab"}""")))!!
        // The value "hello" replaces the initial "ab", and cursor 2 becomes the selection end
        // checked below.
        assertEquals("setKeyboardValue:ok", call("setKeyboardValue", """{"inputId":$id,"value":"hello","cursor":2}""").getString("errMsg"))
        // The input is the only component on this render, so it is child 0.
        val input = render.getChildAt(0) as EditText
        assertEquals("hello", input.text.toString())
        assertEquals(2, input.selectionEnd)
        // id + 50 names no added component, so the call fails.
        assertTrue(call("setKeyboardValue", """{"inputId":${id + 50},"value":"x","cursor":0}""")
            .getString("errMsg").startsWith("setKeyboardValue:fail"))
    }

    @Test
    fun canvasActivityEntranceClipboardAndCloud() {
        // Helium is initialized before createCanvasEnvSync, so that the canvas call finds it
        // ready.
        MiniAppHelium.init(RuntimeEnvironment.getApplication())
        assertEquals("createCanvasEnvSync:ok", call("createCanvasEnvSync").getString("errMsg"))
        // no entrance config switches the activity entrance on
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // This fails even with an activity set, per the comment above.
        assertTrue(call("showActivityAd").getString("errMsg").startsWith("showActivityAd:fail"))

        // The clipboard round trip must return the exact string that was set.
        assertEquals("setClipboardData:ok", call("setClipboardData", """{"data":"copied"}""").getString("errMsg"))
        assertEquals("copied", call("getClipboardData").getString("data"))

        val headers = context.getService(LiteCloudService::class.java).getRequestHeader()
        // The appid header comes from the schema's app_id, and no session header is sent while
        // this test has logged nothing in.
        assertEquals("tt77", headers["appid"])
        assertFalse(headers.containsKey("session"))
    }
}
