package com.bytedance.bdp.cpapi.impl.minigame.handler

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder
import com.bytedance.bdp.cpapi.impl.minigame.handler.game.live.ShowLiveGuidePanelApiHandler
import com.bytedance.bdp.cpapi.impl.minigame.handler.live.OperateGameLiveApiHandler
import com.he.HeliumApp
import com.tt.miniapp.game.live.AbsGameLiveService
import com.tt.miniapp.game.live.IGameLiveService
import com.tt.miniapp.titlemenu.BdpMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game live group (operateGameLive, showLiveGuidePanel), each handler made as the mini-game
 * fetcher makes it, on a launch's context with the live service registered as the mini-game
 * module's services give it: the game's own no-op service answers unsupported, and a live
 * service's codes become the script's answers.
 */
@RunWith(RobolectricTestRunner::class)
class GameLiveApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt61"), "game-live-launch")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    private fun call(handler: AbsApiHandler, params: String): String {
        var answer: ApiCallbackData? = null
        handler.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        return answer!!.toJson().let { it.getString("errMsg") + (it.opt("isLiving")?.let { l -> " $l" } ?: "") }
    }

    private fun operate(type: String) =
        call(OperateGameLiveApiHandler(runtime, MiniGameApiInfoHolder.OperateGameLiveApiInfo), """{"type":"$type"}""")

    private fun guide() = call(ShowLiveGuidePanelApiHandler(runtime, MiniGameApiInfoHolder.ShowLiveGuidePanelApiInfo), "{}")

    @Test
    fun withTheGamesNoOpLiveServiceTheCallsAreUnsupported() {
        context.registerService(IGameLiveService::class.java, AbsGameLiveService.Stub(context))
        assertEquals("operateGameLive:fail current app not support this feature", operate("start"))
        assertEquals("showLiveGuidePanel:fail current app not support this feature", guide())
    }

    @Test
    fun theLiveServicesCodesBecomeTheScriptsAnswers() {
        var code = 0
        val asked = mutableListOf<String>()
        context.registerService(IGameLiveService::class.java, object : AbsGameLiveService(context) {
            override fun operateGameLive(currentRuntime: IApiRuntime, callbackRuntime: IApiRuntime, operate: String,
                                         onResult: (Int, Boolean) -> Unit) { asked += operate; onResult(code, true) }
            override fun showGameLiveGuideDialog(onResult: (Int, String) -> Unit) = onResult(code, "(busy)")
            override fun onActivityCreate(activity: FragmentActivity, dora: HeliumApp, layout: FrameLayout) {}
            override fun onGamePaused(causeRole: Int) {}
            override fun onGameResumed(causeRole: Int) {}
            override fun onPayStateChanged(state: String) {}
            override fun onJumping2Game(target: AppInfo?) {}
            override fun onTimeToCheckLive(triggerType: Int) {}
            override fun handleUserQuit(handleRun: Runnable) = false
            override fun getMenuItem(activity: Activity, dialog: Dialog): BdpMenuItem<BdpAppContext>? = null
            override fun onDestroy() {}
        })

        assertEquals("operateGameLive:ok true", operate("query"))
        assertEquals("showLiveGuidePanel:ok", guide())
        assertEquals("operateGameLive:fail parameter error: parameter.type is invalid", operate("pause"))
        code = 21103
        assertEquals("operateGameLive:fail live is already started now", operate("start"))
        assertEquals("operateGameLive:fail live is already stopped now", operate("stop"))
        assertEquals("showLiveGuidePanel:fail current cannot show guide panel", guide())
        code = 42
        assertEquals("operateGameLive:fail start live failed(code:42)", operate("start"))
        assertEquals("showLiveGuidePanel:fail show guide failed(busy)", guide())
        assertEquals(listOf("query", "start", "stop", "start"), asked)
    }
}
