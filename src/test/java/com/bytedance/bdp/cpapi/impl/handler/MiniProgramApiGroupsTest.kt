package com.bytedance.bdp.cpapi.impl.handler

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.he.MiniAppScriptHost
import com.tt.miniapp.process.bridge.MiniAppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The subscribe and favourites groups as the script calls them, on a launch's context, whose
 * mini-program module hands their handlers and whose own services answer them: the handlers'
 * rules (the template limits) and the host's user and favourite set are what is checked.
 */
@RunWith(RobolectricTestRunner::class)
class MiniProgramApiGroupsTest {

    private fun launch(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch")

    private fun MiniAppScriptHost.errMsg(api: String, params: String) = invoke(api, params)!!.getString("errMsg")

    @Test
    fun subscribeAsksForOneToThreeTemplates() {
        val host = MiniAppScriptHost(launch("tt24"))

        assertEquals("requestSubscribeMessage:fail template counts out of max bounds",
            host.errMsg("requestSubscribeMessage", """{"tmplIds":["a","b","c","d"]}"""))
        assertEquals("requestSubscribeMessage:fail invalid params", host.errMsg("requestSubscribeMessage", """{"tmplIds":[]}"""))
    }

    @Test
    fun anAppIsInTheUsersFavouritesOnlyWhenLoggedInAndListed() {
        val context = launch("tt25")
        // the host's signed-in user, as its account service holds it
        val user = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo
        user.isLogin = true
        try {
            // the launch's own favorite service reads the host's favorite set
            MiniAppLauncher.updateFavoriteSet(listOf("tt25"))
            val host = MiniAppScriptHost(context)

            val listed = host.invoke("isInUserFavoritesSync", "{}")!!
            assertTrue(listed.getBoolean("isIn"))
            assertEquals("", listed.getString("msg"))
            user.isLogin = false
            val loggedOut = host.invoke("isInUserFavoritesSync", "{}")!!
            assertFalse(loggedOut.getBoolean("isIn"))
            assertEquals("Client NOT login", loggedOut.getString("msg"))
        } finally {
            user.isLogin = false
        }
    }
}
