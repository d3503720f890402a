/*
 * Drives three groups of mini-game handlers (pay state changes, the game banner, and the real-name
 * and suspend calls) through a host runtime that records every event the handlers push to the
 * script. Each call hands the handler a host bound to the handler's own context and returns the
 * synchronous answer if there is one, otherwise the async one. The banner test also launches the
 * game's container activity and checks the views the handler adds, idling the main looper after
 * each change so posted UI work lands before the checks.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.utils.NativeDimenUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder
import com.bytedance.bdp.cpapi.impl.minigame.handler.banner.OperateGameBannerApiHandler
import com.bytedance.bdp.cpapi.impl.minigame.handler.game.pay.OnPayStateChangedApiHandler
import com.tt.miniapp.game.health.handler.FileSelectorContract
import com.tt.miniapp.game.health.handler.ImageEditContract
import com.tt.miniapphost.MiniGameContainerActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The mini-game handlers that the game fetcher names, each made as the fetcher makes it, on a
 * launch's context with the services that its modules give: the script's events go to a host
 * runtime that keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameApiHandlersTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt62"), "game-handlers-launch")
    /**
     * Events pushed by any handler in a test; JUnit makes a new instance for each test method, so
     * each test starts with an empty queue.
     */
    private val events = LinkedBlockingQueue<JSONObject>()
    private fun host(context: BdpAppContext) = object : IApiRuntime {
        override val appContext: BdpAppContext get() = context
        override val isDestroyed get() = false
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            // Each event is its parameters as JSON with the API name added under "event", so a
            // test can tell onClickGameBanner from onGameBannerStateChange.
            events.add((apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson().put("event", apiInvokeInfo.apiName))
            return ApiInvokeResult(true, null)
        }
    }
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    /**
     * Returns null when the handler gave neither a sync answer nor an async callback by the time
     * handleApiInvoke returned; the pay test's start and end checks rely on that null.
     */
    private fun call(handler: AbsApiHandler, params: String): JSONObject? {
        var answer: ApiCallbackData? = null
        val sync = handler.handleApiInvoke(ApiInvokeInfo.Builder.create(host(handler.context), handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        return (sync.syncApiCallbackData ?: answer)?.toJson()?.toJson()
    }

    @Test
    fun payStatesGoToTheGameModuleAndAnUnknownOneIsRefused() {
        // A lambda, so each of the three calls gets its own handler instance.
        val handler = { OnPayStateChangedApiHandler(runtime, MiniGameApiInfoHolder.OnPayStatesChangedApiInfo) }

        // the launch's game module takes a payment's start and end without an answer
        assertNull(call(handler(), """{"state":"start"}"""))
        assertNull(call(handler(), """{"state":"end"}"""))
        // Any state other than start or end, such as paid, fails; only the prefix is checked, not
        // the reason.
        assertEquals(true, call(handler(), """{"state":"paid"}""")!!.getString("errMsg").startsWith("onPayStatesChanged:fail"))
    }

    @Test
    fun aMoreGamesBannerIsPlacedShownHiddenMovedAndRemoved() {
        val schema = "sslocal://microgame?app_id=tt62"
        // The intent below carries this same launch id, and the banners the handler makes show up
        // in that activity's content view.
        val game = MiniAppContextManager.getOrCreateAppContextBySchema(SchemaInfo.parse(schema)!!, "game-banner-launch")
        val runtime = game.getService(CpApiService::class.java).apiRuntime
        fun banner(params: String) =
            call(OperateGameBannerApiHandler(runtime, MiniGameApiInfoHolder.OperateGameBannerApiInfo), params)!!.getString("errMsg")
        // Before a screen exists for this launch the create call fails with render not ready.
        assertEquals("operateGameBanner:fail render not ready", banner("""{"type":"create","callFrom":"more_game"}"""))

        // the game's screen holds the banners over its content
        val intent = Intent(RuntimeEnvironment.getApplication(), MiniGameContainerActivity::class.java)
            .putExtra("schema_entity", Uri.parse(schema))
            .putExtra("mp_launch_extra", Bundle().apply { putString("mp_open_launch_id", "game-banner-launch") })
        val activity = Robolectric.buildActivity(MiniGameContainerActivity::class.java, intent).setup().get()
        val container = activity.findViewById<FrameLayout>(android.R.id.content)
        // Counted before creating, so the new banner's view is found at index before and the
        // destroy check can compare against it.
        val before = container.childCount
        // A create from game instead of more_game is refused even with the screen up.
        assertEquals("operateGameBanner:fail unsupported action", banner("""{"type":"create","callFrom":"game"}"""))
        val created = call(OperateGameBannerApiHandler(runtime, MiniGameApiInfoHolder.OperateGameBannerApiInfo),
            """{"type":"create","callFrom":"more_game","style":{"left":10,"top":20,"width":300}}""")!!
        // The first banner on this context gets id 1, which the later calls use.
        assertEquals(1, created.getInt("bannerId"))
        // Adding and sizing the view is posted to the main looper, so it is idled before the view
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val view = container.getChildAt(before)
        // The style's width of 300 is in rx and lands on the view as convertRxToPx(300) pixels.
        assertEquals(NativeDimenUtil.convertRxToPx(300), view.layoutParams.width)
        // Waits up to 5 seconds for the resize event; the !! fails the test if none comes.
        val resized = events.poll(5, TimeUnit.SECONDS)!!
        assertEquals("onGameBannerStateChange resize 1", "${resized.getString("event")} ${resized.getString("state")} ${resized.getInt("bannerId")}")

        view.performClick()
        assertEquals("onClickGameBanner", events.poll(5, TimeUnit.SECONDS)!!.getString("event"))
        assertEquals("operateGameBanner:ok", banner("""{"type":"hide","bannerId":1}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.visibility)
        // show and update go back to back and are checked after one idle: the view ends visible
        // and 200 rx wide, and the width change sends one more resize event.
        assertEquals("operateGameBanner:ok", banner("""{"type":"show","bannerId":1}"""))
        assertEquals("operateGameBanner:ok", banner("""{"type":"update","bannerId":1,"style":{"width":200}}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(NativeDimenUtil.convertRxToPx(200), view.layoutParams.width)
        assertEquals("resize", events.poll(5, TimeUnit.SECONDS)!!.getString("state"))
        assertEquals("operateGameBanner:fail cannot find target banner", banner("""{"type":"show","bannerId":2}"""))
        // Without a bannerId the lookup fails the same way as with an unknown id.
        assertEquals("operateGameBanner:fail cannot find target banner", banner("""{"type":"hide"}"""))
        assertEquals("operateGameBanner:ok", banner("""{"type":"destroy","bannerId":1}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // Destroy removes the view, so the child count is back to its value before creation, and a
        // second destroy of id 1 finds nothing.
        assertEquals(before, container.childCount)
        assertEquals("operateGameBanner:fail cannot find target banner", banner("""{"type":"destroy","bannerId":1}"""))
    }

    @Test
    fun theHealthServiceAnswersThatRealNameAndSuspendAreNotSupported() {
        fun realName() = call(ImageEditContract(runtime, MiniGameApiInfoHolder.AuthenticateRealNameApiInfo), "{}")!!.getString("errMsg")
        fun suspend(params: String) = call(FileSelectorContract(runtime, MiniGameApiInfoHolder.ShowSuspendDialogApiInfo), params)!!.getString("errMsg")

        // the launch's health service is the mini-app module's stub
        assertEquals("authenticateRealName:fail feature is not supported in app", realName())
        // The suspend call carries a cmd and an empty extra and still gets the unsupported answer.
        assertEquals("showSuspendDialog:fail feature is not supported in app", suspend("""{"cmd":1,"extra":{}}"""))
    }
}
