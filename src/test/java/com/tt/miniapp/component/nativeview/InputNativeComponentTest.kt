package com.tt.miniapp.component.nativeview

import android.text.InputType
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.WebViewManager
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.page.AppbrandSinglePage
import com.tt.miniapp.view.webcore.WebCoreContainer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The native input on a page's render, through the page's native components and their base: laid
 * at the script's place, its text sent to the script, updated by what an update names, released
 * with the component; the component's events reach its page's web view.
 */
@RunWith(RobolectricTestRunner::class)
class InputNativeComponentTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt75"), "native-input-${System.nanoTime()}")
    private val components = context.getService(NativeComponentService::class.java)
    private val render = WebCoreContainer(RuntimeEnvironment.getApplication()).also { components.registerRender(5, it) }

    @Test
    fun inputIsLaidOnItsPageAndTellsTheScriptItsText() {
        val density = render.resources.displayMetrics.density
        render.webScrollY = 30
        val input = InputNativeComponent(context)
        val id = components.addComponent(5, input, null, ComponentProperties(
            JSONObject("""{"value":"ab","placeholder":"name","left":10,"top":20,"width":100,"height":40}""")))!!
        val view = render.getChildAt(0) as EditText
        assertEquals(id, view.id)
        assertEquals("ab", view.text.toString())
        assertEquals("name", view.hint.toString())
        val params = view.layoutParams as WebCoreContainer.WebCoreLayoutParams
        assertEquals((10 * density).toInt(), params.leftMargin)
        assertEquals((20 * density).toInt() - 30, params.topMargin)
        assertEquals((100 * density).toInt(), params.width)
        assertEquals(Lifecycle.State.CREATED, input.lifecycle.currentState)

        view.setText("abc")
        val (event, args) = context.getService(JsRuntimeManager::class.java).currentRuntime.receivedEvents.last()
        assertEquals("onKeyboardValueChange", event)
        assertEquals("abc", args.getString("value"))
        assertEquals(id, args.getInt("inputId"))
        assertEquals(5, args.getInt("webViewId"))

        // an update changes what it names and keeps the rest
        input.updateView(ComponentProperties(JSONObject("""{"password":true,"maxLength":2}""")), null)
        assertTrue(view.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0)
        view.setText("wxyz")
        assertEquals("wx", view.text.toString())
        assertEquals((100 * density).toInt(), view.layoutParams.width)

        assertTrue(components.removeComponent(id))
        assertEquals(0, render.childCount)
        assertEquals(Lifecycle.State.DESTROYED, input.lifecycle.currentState)
        assertFalse(components.removeComponent(id))
        // a page without a render has nowhere to show an input
        assertEquals(null, components.addComponent(6, InputNativeComponent(context), null))
    }

    @Test
    fun componentEventsReachTheirPagesWebView() {
        val published = mutableListOf<String>()
        val page = AppbrandSinglePage(RuntimeEnvironment.getApplication())
        val webView = object : WebViewManager.HostWebView {
            override val webViewId = 5
            override val page: AppbrandSinglePage = page
            override fun publish(event: String, args: String) {
                published.add("$event $args")
            }
        }
        context.getService(WebViewManager::class.java).addWebView(webView)
        val input = InputNativeComponent(context)
        components.addComponent(5, input, null)
        input.attachWebView(webView)
        // a component stays with the web view it was first attached to
        input.attachWebView(object : WebViewManager.HostWebView by webView {
            override val page: AppbrandSinglePage? = null
        })
        assertEquals(page, input.page)

        input.publishEvent("onInputFocus", """{"inputId":${input.viewId}}""")
        assertEquals(listOf("""onInputFocus {"inputId":${input.viewId}}"""), published)
        // the event of a page whose web view is gone is dropped
        context.getService(WebViewManager::class.java).removeWebView(5)
        input.publishEvent("onInputBlur", "{}")
        assertEquals(1, published.size)
    }
}
