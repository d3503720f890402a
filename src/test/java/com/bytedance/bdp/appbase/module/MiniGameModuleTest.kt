/*
 * Checks that the context created for a microgame schema serves the game implementations of its
 * services and handles game APIs, while a microapp context gets the stub health service. The
 * single test builds the game context, checks the types of its services, invokes two game APIs
 * through the context's API runtime comparing only errMsg, and then builds a mini-app context for
 * another app id to compare its health service.
 */
package com.bytedance.bdp.appbase.module

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.AwemeFollowService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.game.follow.AwemeFollowServiceImpl
import com.tt.miniapp.game.health.AntiAddictionMgr
import com.tt.miniapp.game.health.GameHealthService
import com.tt.miniapp.game.social.room.InvitePanelService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A mini-game's context registers the mini-game module when its schema binds: the game's services
 * and handlers come from it, the launch's services still reach the game, and a mini-app's context
 * keeps the plain ones.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameModuleTest {

    @Test
    fun aGameContextServesTheGameServicesAndHandlersThroughItsModule() {
        val game = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt71"), "game-module-launch")
        // The game context's health and follow services are the game implementations, not stubs.
        assertTrue(game.getService(GameHealthService::class.java) is AntiAddictionMgr)
        assertTrue(game.getService(AwemeFollowService::class.java) is AwemeFollowServiceImpl)
        // no host video community is registered: no invite panel
        assertFalse(game.getService(InvitePanelService::class.java).checkSupportInvitePanel())
        // A launch service is still there on a game context.
        assertNotNull(game.getService(LaunchScheduler::class.java))

        val runtime = game.getService(CpApiService::class.java).apiRuntime
        // Reads answer right after handleApiInvoke returns, so this relies on the async callback
        // running before it returns; a later callback would leave answer null and fail on !!.
        fun call(api: String, params: String): String {
            var answer: ApiCallbackData? = null
            runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
                .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
            return answer!!.toJson().getString("errMsg")
        }
        // The game context's handler answers this cmd value as invalid.
        assertEquals("showSuspendDialog:fail cmd is invalid", call("showSuspendDialog", """{"cmd":9,"extra":{}}"""))
        // the follow goes through the game's follow service to the profile, which this host lacks
        game.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals("followAwemeUser:fail following request failed", call("followAwemeUser", """{"uid":"42"}"""))

        val app = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt72"), "app-module-launch")
        // The plain mini-app context gets the stub health service rather than AntiAddictionMgr.
        assertTrue(app.getService(GameHealthService::class.java) is GameHealthService.GameHealthStub)
    }
}
