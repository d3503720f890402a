/*
 * Tests the account APIs against PlatformBackend, switching the host user's login flag on the
 * account service's shared userInfo and resetting it after each test. getUserInfo is given a
 * platform answer, and its single request is checked for the withCredentials flag.
 * _serviceGetPhoneNumber is tried first with no login, when no request is made, then with a login
 * and a saved platform session.
 */
package com.tt.miniapp.business.account

import com.tt.miniapp.business.PlatformBackend
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.tt.miniapp.process.launcher.MiniAppLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The script's user info and bound phone number through the launch's account service: the user
 * info comes from the platform (its real-name status only when asked for), the phone number needs
 * a host user, and nobody is logged in to the host here.
 */
@RunWith(RobolectricTestRunner::class)
class AccountServiceImplTest {
    @get:Rule
    val platform = PlatformBackend()

    /**
     * Taken from the process-wide manager, so a change to isLogin outlives the test unless logOut
     * resets it.
     */
    private val user = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo

    @After
    fun logOut() {
        user.isLogin = false
    }

    @Test
    fun getUserInfoIsThePlatformsUserWithTheRealNameStatusOnlyWhenAskedFor() {
        user.isLogin = true
        // The platform sends the status as __realNameAuthenticationStatus; the answer carries it
        // as realNameAuthenticationStatus only when withRealNameAuthenticationInfo is set.
        platform.serve("api/apps/v2/user/info", """{"err_no":0,"data":{"rawData":"{\"nickName\":\"Lin\"}","signature":"sig",
            "userInfo":{"nickName":"Lin","avatarUrl":"http://img/lin.png","__realNameAuthenticationStatus":"verified"}}}""")

        val plain = platform.invoke("tt71", "getUserInfo", """{"withCredentials":true}""")
        assertEquals(plain.toString(), "getUserInfo:ok", plain.getString("errMsg"))
        assertEquals("Lin", plain.getJSONObject("userInfo").getString("nickName"))
        assertEquals("sig", plain.getString("signature"))
        assertFalse(plain.has("realNameAuthenticationStatus"))
        // single() also asserts that exactly one request reached the backend.
        assertTrue(platform.requests().single().contains("withCredentials=true"))

        val withRealName = platform.invoke("tt71", "getUserInfo", """{"withRealNameAuthenticationInfo":true}""")
        assertEquals("verified", withRealName.getString("realNameAuthenticationStatus"))
    }

    @Test
    fun theBoundPhoneNumberNeedsAHostUserAndAPhoneWhichThisHostCanNotBind() {
        // No host user is logged in, so the call fails before any request is sent.
        val answer = platform.invoke("tt72", "_serviceGetPhoneNumber")
        assertTrue(answer.toString(), answer.getString("errMsg").startsWith("_serviceGetPhoneNumber:fail"))
        assertTrue(platform.requests().isEmpty())

        user.isLogin = true
        // The expiry is in seconds, one hour from now, so the saved session is still valid for
        // this call.
        MiniAppLauncher.savePlatformSession("tt72", "s72", System.currentTimeMillis() / 1000 + 3600)
        platform.serve("api/apps/v2/user/phonenumber", """{"err_no":0}""")
        val unbound = platform.invoke("tt72", "_serviceGetPhoneNumber")
        // A request with the session goes out, yet the call fails with the unsupported-feature
        // message.
        assertEquals(unbound.toString(), "_serviceGetPhoneNumber:fail feature is not supported in app", unbound.getString("errMsg"))
        assertTrue(platform.requests().single().contains("session=s72"))
    }
}
