package com.bytedance.bdp.cpapi.impl.handler.open.aweme

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host community's abilities as the script calls them: the open auth (AwemeAbilityServiceImpl,
 * served by the launch module) and joining the app's chat group (ImServiceImpl). A logged-out user
 * is sent to log in first, which fails with no screen to show it on; for a logged-in user this
 * host has no community service, so both answer that the feature is not supported.
 */
@RunWith(RobolectricTestRunner::class)
class AwemeAbilityApiHandlerTest {
    private val user = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo

    @After
    fun logOut() {
        user.isLogin = false
    }

    @Test
    fun openAuthAndChatGroupLogInFirstAndAreNotSupportedHere() {
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt57"), "tt57-aweme-launch"))
        val scopes = """{"scopes":{"user_info":0}}"""
        assertEquals("showDouyinOpenAuth:fail scopes is empty", host.errMsg("showDouyinOpenAuth", """{"scopes":{}}"""))

        user.isLogin = false
        assertEquals("showDouyinOpenAuth:fail login fail: background", host.errMsg("showDouyinOpenAuth", scopes))
        assertEquals("joinChatGroup:fail login failed", host.errMsg("joinChatGroup"))

        user.isLogin = true
        assertEquals("showDouyinOpenAuth:fail feature is not supported in app", host.errMsg("showDouyinOpenAuth", scopes))
        assertEquals("joinChatGroup:fail feature is not supported in app", host.errMsg("joinChatGroup"))
    }
}
