/*
 * Drives the router through the context's API runtime, the same entry a script call takes, and
 * checks the resulting page stack on the mini-app view's window root. The constructor attaches the
 * view to a real activity's content frame before any route call runs. Each call goes through call,
 * which idles the main looper before it reads an answer. Assertions read root afresh each time, so
 * they see the stack as it is after the latest call.
 */
package com.tt.miniapp.base.route

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.page.MiniAppViewService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The page stack's router, as the launch module serves it, through the script's route handlers:
 * the pages go to the window stack that the mini-app view shows, where the title bar and the
 * interaction bar services find the page on top.
 */
@RunWith(RobolectricTestRunner::class)
class RouteServiceImplTest {

    /**
     * The launch key ends in System.nanoTime(), so each test instance asks for a context under a
     * key that no other instance uses.
     */
    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt78"), "route-${System.nanoTime()}") as MiniAppContext
    /**
     * A getter, not a stored value: every read asks the view service again for the window root.
     */
    private val root get() = context.getService(MiniAppViewService::class.java).viewWindowRoot

    init {
        // the view on a screen, as the container screen adds it: the router posts to it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.getService(MiniAppViewService::class.java).addMiniAppViewToContainer(activity.findViewById(android.R.id.content))
    }

    /**
     * Invokes api with params, a JSON object text, and returns the answer as JSON. The async
     * executor records an answer if the API calls back. After the looper drains, the async answer
     * is used if there is one, else the synchronous result. The !! fails the test if the API
     * answered neither way.
     */
    private fun call(api: String, params: String = "{}"): JSONObject {
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        val sync = runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // The router posts its work to the view, so without idling here the async answer could
        // still be null and the stack unchanged.
        shadowOf(Looper.getMainLooper()).idle()
        return (answer ?: sync.syncApiCallbackData)!!.toJson()
    }

    private fun errMsg(api: String, params: String = "{}") = call(api, params).getString("errMsg")

    @Test
    fun pagesArePushedReplacedAndClosed() {
        // The url is split at '?': the path pages/home and the query from=test are checked
        // separately just below.
        assertEquals("reLaunch:ok", errMsg("reLaunch", """{"url":"pages/home?from=test"}"""))
        assertEquals("pages/home", root.topView!!.currentPage!!.pagePath)
        assertEquals("from=test", root.topView!!.currentPage!!.pageQuery)
        // the title bar acts on the page on top
        assertEquals("setNavigationBarTitle:ok", errMsg("setNavigationBarTitle", """{"title":"Home"}"""))
        assertEquals("startPullDownRefresh:ok", errMsg("startPullDownRefresh"))

        // The leading slash in /pages/detail is accepted as well. The stack is then home plus
        // detail, so its size is 2.
        assertEquals("navigateTo:ok", errMsg("navigateTo", """{"url":"/pages/detail"}"""))
        assertEquals(2, root.viewList.size)
        // redirectTo replaces the top page in place: the size stays 2 and only the top path
        // changes, to pages/other.
        assertEquals("redirectTo:ok", errMsg("redirectTo", """{"url":"pages/other"}"""))
        assertEquals(2, root.viewList.size)
        assertEquals("pages/other", root.topView!!.currentPage!!.pagePath)

        // A delta of 5 exceeds the one page above home, yet the call succeeds and pops down to the
        // home page alone, which is also the only child view left.
        assertEquals("navigateBack:ok", errMsg("navigateBack", """{"delta":5}"""))
        assertEquals(listOf(root.appbrandHomePage), root.viewList)
        assertEquals(1, (root as ViewGroup).childCount)
        // the home page is never closed; no tab bar is declared
        assertTrue(errMsg("navigateBack", """{"delta":1}""").startsWith("navigateBack:fail"))
        assertTrue(errMsg("switchTab", """{"url":"pages/home"}""").startsWith("switchTab:fail"))
    }

    @Test
    fun theStackHoldsTenPages() {
        assertEquals("reLaunch:ok", errMsg("reLaunch", """{"url":"pages/p0"}"""))
        // p0 from reLaunch plus p1 through p9 here makes ten pages; the eleventh navigateTo is
        // refused, and neither the size nor the top page p9 changes.
        for (i in 1 until 10) assertEquals("navigateTo:ok", errMsg("navigateTo", """{"url":"pages/p$i"}"""))
        val refused = errMsg("navigateTo", """{"url":"pages/p10"}""")
        assertTrue(refused, refused.startsWith("navigateTo:fail"))
        assertEquals(10, root.viewList.size)
        assertEquals("pages/p9", root.topView!!.currentPage!!.pagePath)
    }

    @Test
    fun theParentAppGivesAPageNoInteractionBar() {
        // With no page shown yet, showInteractionBar already fails.
        assertTrue(errMsg("showInteractionBar").startsWith("showInteractionBar:fail"))
        assertEquals("reLaunch:ok", errMsg("reLaunch", """{"url":"pages/video"}"""))
        // the host's bottom bar service makes no bar for the page
        assertNull(root.topView!!.currentPage!!.bottomBar)
        // The failure carries a scene-specific reason at its end, checked as well as its prefix.
        val hidden = errMsg("hideInteractionBar")
        assertTrue(hidden, hidden.startsWith("hideInteractionBar:fail") && hidden.endsWith("interaction bar is not available in this scene"))
    }
}
