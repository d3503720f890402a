/*
 * Tests the official-account follow and follow-state calls end to end. Each test registers a
 * canned platform answer for a path with the PlatformBackend rule. It then invokes the API by name
 * with an id string and checks the returned JSON and, where needed, the requests the backend
 * recorded. The account service's login flag is set before each test and cleared after it, so
 * every call here runs as a logged-in user.
 */
package com.tt.miniapp.follow

import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.tt.miniapp.business.PlatformBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's official account as a launch's API runtime serves it: a logged-in user follows it
 * through the platform, and the app reads whether the user follows it; the platform's refusals
 * come back with the procedure's codes.
 */
@RunWith(RobolectricTestRunner::class)
class FollowServiceImplTest {
    @get:Rule
    val platform = PlatformBackend()

    /**
     * The user info comes from the global manager, so the code under test sees the login flag set
     * here, and the flag must be reset after each test.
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

    @Test
    fun aLoggedInUserFollowsTheOfficialAccount() {
        // err_no 0 with followed 1 is the success answer. The test also requires exactly one
        // recorded request, and that request must be a POST to the follow path.
        platform.serve("api/apps/follow/media/follow", """{"err_no":0,"data":{"followed":1}}""")
        val json = platform.invoke("tt71", "followOfficialAccount")
        assertEquals(json.toString(), "followOfficialAccount:ok", json.getString("errMsg"))
        assertTrue(platform.requests().toString(), platform.requests().single().startsWith("POST /api/apps/follow/media/follow"))
    }

    @Test
    fun aFollowThatThePlatformDidNotMakeFails() {
        // The platform answers err_no 0 but followed 0, so a transport-level success is not
        // enough: the call must still fail with errNo 21101 and a "not followed" message.
        platform.serve("api/apps/follow/media/follow", """{"err_no":0,"data":{"followed":0}}""")
        val json = platform.invoke("tt72", "followOfficialAccount")
        assertEquals(21101, json.getInt("errNo"))
        assertTrue(json.toString(), json.getString("errMsg").contains("not followed"))
    }

    @Test
    fun theFollowStateIsReadAndARefusalCarriesTheServersCode() {
        platform.serve("api/apps/follow/state", """{"err_no":0,"data":{"followed":1}}""")
        assertTrue(platform.invoke("tt73", "checkFollowState").getBoolean("result"))

        // The second answer served for the same path must be the one the next call sees. Its
        // nonzero err_no, 5, has to surface in errMsg as "serverCode:5".
        platform.serve("api/apps/follow/state", """{"err_no":5,"err_tips":"no account"}""")
        val json = platform.invoke("tt74", "checkFollowState")
        assertTrue(json.toString(), json.getString("errMsg").contains("serverCode:5"))
    }
}
