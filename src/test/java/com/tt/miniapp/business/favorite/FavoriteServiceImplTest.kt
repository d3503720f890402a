/*
 * Runs the favorite APIs through the PlatformBackend rule and checks three things: the host's
 * favorite set in MiniAppLauncher, the toasts and the guide view. The rule serves a canned
 * platform answer per path, records the requests, and invokes an API for an app id. Each test
 * first queues the answer for the path the API will hit, then invokes the API. Where an effect
 * arrives later, it waits with platform.waitFor. The shared account user's login flag is set
 * before each test and cleared after, so every test runs as a logged-in user and the flag does not
 * stay set for later tests.
 */
package com.tt.miniapp.business.favorite

import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.tt.miniapp.business.PlatformBackend
import com.tt.miniapp.process.bridge.MiniAppLauncher
import com.welsato.android.h.parent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The user's favorite mini-apps as a launch's API runtime serves them: an add, the list and a
 * remove go to the platform and are kept in the host's favorite set; the platform's refusal comes
 * back with its answer; the favorite guide shows over the app and a tap on it adds the app.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteServiceImplTest {
    @get:Rule
    val platform = PlatformBackend()

    /**
     * The user info comes from the BdpManager instance and not from this test, so the flag set in
     * logIn must be reset in logOut.
     */
    private val user = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo

    @Before
    fun logIn() {
        user.isLogin = true
    }

    @After
    fun logOut() {
        user.isLogin = false
    }

    /**
     * This is a getter rather than a stored value, so the string is read from the application's
     * resources each time, once Robolectric has set up the application for the test.
     */
    private val successHint get() = RuntimeEnvironment.getApplication().getString(R.string.microapp_m_favorite_success)

    @Test
    fun anAddTheListAndARemoveAreKeptInTheHostsFavoriteSet() {
        // The list answer fills the host's set in the platform's order, tt80 then tt79.
        platform.serve("api/apps/collect/getcollectlist", """{"error":0,"data":{"list":["tt80","tt79"]}}""")
        assertEquals("getFavoritesList:ok", platform.invoke("tt81", "getFavoritesList").getString("errMsg"))
        assertEquals(listOf("tt80", "tt79"), MiniAppLauncher.getFavoriteSet().toList())

        platform.serve("api/apps/collect/addcollect", """{"error":0,"data":{"isFirst":true}}""")
        assertEquals("addToFavorites:ok", platform.invoke("tt81", "addToFavorites", """{"appId":"tt81"}""").getString("errMsg"))
        // The toast shows after the add has answered, so the test waits for it before checking the
        // set and the hint.
        platform.waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The added app goes to the front: tt81 comes before the listed tt80 and tt79.
        assertEquals(listOf("tt81", "tt80", "tt79"), MiniAppLauncher.getFavoriteSet().toList())
        assertEquals(successHint, ShadowToast.getTextOfLatestToast())

        platform.serve("api/apps/collect/removecollect", """{"error":0,"data":{}}""")
        assertEquals("removeFromFavorites:ok", platform.invoke("tt81", "removeFromFavorites", """{"appId":"tt80"}""").getString("errMsg"))
        assertEquals(listOf("tt81", "tt79"), MiniAppLauncher.getFavoriteSet().toList())
        // The last recorded request is the remove, and its query names the removed app tt80, not
        // the calling app tt81.
        assertTrue(platform.requests().last(), platform.requests().last().contains("appid=tt80"))
    }

    @Test
    fun aRefusedAddComesBackWithTheServersAnswer() {
        platform.serve("api/apps/collect/addcollect", """{"error":5,"message":"too many favorites"}""")
        val json = platform.invoke("tt82", "addToFavorites", """{"appId":"tt82"}""")
        // The refusal comes back with errNo 10401, and the platform's own body sits under response
        // with error 5 as served.
        assertEquals(json.toString(), 10401, json.getInt("errNo"))
        assertEquals(5, json.getJSONObject("response").getInt("error"))
        // getFavoriteSet may return null here, so the check counts null as not containing tt82.
        assertFalse(MiniAppLauncher.getFavoriteSet()?.contains("tt82") == true)
    }

    @Test
    fun aTapOnTheGuideAddsTheAppAndTakesTheGuideAway() {
        platform.serve("api/apps/collect/addcollect", """{"error":0,"data":{"isFirst":false}}""")
        val json = platform.invoke("tt83", "showFavoriteGuide", """{"type":"bar","position":"bottom","content":"Keep it"}""")
        assertEquals(json.toString(), "showFavoriteGuide:ok", json.getString("errMsg"))
        val content = platform.activity.findViewById<ViewGroup>(android.R.id.content)
        // The guide is the last child added to the activity's content view.
        val guide = content.getChildAt(content.childCount - 1) as TextView
        assertEquals("Keep it", guide.text.toString())

        guide.performClick()
        // Both the add and the removal of the guide view happen after the click, so the wait polls
        // until the set holds tt83 and the guide has no parent.
        platform.waitFor { MiniAppLauncher.getFavoriteSet()?.contains("tt83") == true && guide.parent == null }
        assertEquals(successHint, ShadowToast.getTextOfLatestToast())
    }
}
