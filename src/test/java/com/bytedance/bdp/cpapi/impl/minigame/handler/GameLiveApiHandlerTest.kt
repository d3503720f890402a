/*
 * Invokes the operateGameLive and showLiveGuidePanel handlers on the runtime of one launch's
 * context and checks the unsupported-feature answers they send back. Both go through call, which
 * registers an async callback executor, captures the callback data it receives, and flattens it
 * into one string for a single assertEquals.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder
import com.bytedance.bdp.cpapi.impl.minigame.handler.game.live.ShowLiveGuidePanelApiHandler
import com.bytedance.bdp.cpapi.impl.minigame.handler.live.OperateGameLiveApiHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game live group (operateGameLive, showLiveGuidePanel), each handler made as the mini-game
 * fetcher makes it, on a launch's context: the live service that the mini-app module gives it is
 * a no-op, so the calls answer unsupported.
 */
@RunWith(RobolectricTestRunner::class)
class GameLiveApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt61"), "game-live-launch")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    /**
     * Builds the invocation with an async executor that stores the callback data in answer. The
     * read after handleApiInvoke needs the callback to have already run on this thread, and the !!
     * fails the test otherwise. The string is errMsg, plus a space and isLiving when the data has
     * that key; without isLiving, as in both assertions here, it is errMsg alone.
     */
    private fun call(handler: AbsApiHandler, params: String): String {
        var answer: ApiCallbackData? = null
        handler.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        return answer!!.toJson().let { it.getString("errMsg") + (it.opt("isLiving")?.let { l -> " $l" } ?: "") }
    }

    /**
     * operateGameLive gets only a type, so operate("start") sends {"type":"start"}.
     */
    private fun operate(type: String) =
        call(OperateGameLiveApiHandler(runtime, MiniGameApiInfoHolder.OperateGameLiveApiInfo), """{"type":"$type"}""")

    /**
     * showLiveGuidePanel is sent an empty object and still reaches the unsupported answer.
     */
    private fun guide() = call(ShowLiveGuidePanelApiHandler(runtime, MiniGameApiInfoHolder.ShowLiveGuidePanelApiInfo), "{}")

    @Test
    fun withTheLaunchsNoOpLiveServiceTheCallsAreUnsupported() {
        assertEquals("operateGameLive:fail feature is not supported in app", operate("start"))
        assertEquals("showLiveGuidePanel:fail feature is not supported in app", guide())
    }
}
