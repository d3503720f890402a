/*
 * Calls the interactive-button and more-games API handlers directly. Each handler is built with
 * the launch's real runtime, while the invocation is issued on a stub runtime that records every
 * call as a JSON event in a queue. This lets the tests read, in order and with their parameters,
 * the events that handlers push back to the script, such as button clicks and box jumps. The call
 * helper returns whichever answer arrives: the synchronous result, or the async callback after the
 * main looper is idled. Buttons live in a ButtonContainer on a bare activity registered with the
 * game's GameButtonManager, and settings are reset after each test.
 */
package com.tt.miniapp.game.more

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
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
import com.bytedance.bdp.cpapi.impl.minigame.handler.btn.CreateInteractiveButtonApiHandler
import com.bytedance.bdp.cpapi.impl.minigame.handler.btn.OperateInteractiveButtonApiHandler
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.game.ButtonContainer
import com.tt.miniapp.component.game.GameButtonManager
import com.tt.miniapp.game.more.api.handler.GetMoreGamesInfoApiHandler
import com.tt.miniapp.game.more.api.handler.ShowMoreGamesModalApiHandler
import com.tt.miniapp.game.more.common.MGDataManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The game's interactive buttons and more-games entrances, each handler made as the game fetcher
 * makes it, on a launch's context with the services that the mini-game module gives; the
 * script's events go to a host runtime that keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class MoreGamesApiHandlersTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own context. The nanoTime
     * suffix keeps the launch ids distinct.
     */
    private val game = launch("tt70")
    private val events = LinkedBlockingQueue<JSONObject>()

    private fun launch(appId: String): MiniAppContext =
        MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=$appId"), "$appId-more-games-${System.nanoTime()}")

    /**
     * Never destroyed, and each event is accepted with a success result and no data.
     */
    private fun host(context: MiniAppContext) = object : IApiRuntime {
        override val appContext: BdpAppContext get() = context
        override val isDestroyed get() = false
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            // An event is the call's params as JSON, plus an "event" key that holds the API name.
            events.add((apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson().put("event", apiInvokeInfo.apiName))
            return ApiInvokeResult(true, null)
        }
    }

    private fun runtime(context: MiniAppContext) = context.getService(CpApiService::class.java).apiRuntime

    private fun call(context: MiniAppContext, handler: AbsApiHandler, params: String): JSONObject {
        var answer: ApiCallbackData? = null
        val sync = handler.handleApiInvoke(ApiInvokeInfo.Builder.create(host(context), handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        shadowOf(Looper.getMainLooper()).idle()
        // A synchronous result wins; otherwise the async answer must be set by now. The !! fails
        // the test if neither arrived.
        return (sync.syncApiCallbackData ?: answer)!!.toJson().toJson()
    }

    private fun settings(json: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdp_internal_settings", Context.MODE_PRIVATE)
            .edit().putString("settings", json).commit()
    }

    @After
    fun clearSettings() {
        settings("{}")
    }

    private fun buttons(): ButtonContainer {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = ButtonContainer(activity)
        activity.setContentView(container)
        // Registered before create, so the handler has a container to add its view to.
        game.getService(GameButtonManager::class.java).set(container)
        return container
    }

    private fun create(params: String) =
        call(game, CreateInteractiveButtonApiHandler(runtime(game), MiniGameApiInfoHolder.CreateInteractiveButtonApiInfo), params)

    private fun operate(params: String) =
        call(game, OperateInteractiveButtonApiHandler(runtime(game), MiniGameApiInfoHolder.OperateInteractiveButtonApiInfo), params)
            .getString("errMsg")

    @Test
    fun aButtonIsShownUpdatedHiddenAndDestroyed() {
        val container = buttons()
        val created = create("""{"type":"text","text":"Play","style":{"left":10,"top":20,"width":80,"height":30}}""")
        assertEquals("createInteractiveButton:ok", created.getString("errMsg"))
        // The id is read as a string, but later calls pass it both bare and quoted, and both forms
        // reach the same button.
        val id = created.getString("buttonId")
        shadowOf(Looper.getMainLooper()).idle()
        val view = container.getChildAt(0) as TextView
        assertEquals("Play", view.text.toString())

        view.performClick()
        // The click must send onClickInteractiveButton carrying the same buttonId. poll waits up
        // to 5 s for it.
        assertEquals("onClickInteractiveButton $id", events.poll(5, TimeUnit.SECONDS)!!.let { "${it.getString("event")} ${it.get("buttonId")}" })
        assertEquals("operateInteractiveButton:ok", operate("""{"buttonId":$id,"type":"update","buttonType":"text","text":"Again","style":{"width":80,"height":30}}"""))
        assertEquals("operateInteractiveButton:ok", operate("""{"buttonId":"$id","type":"hide"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // The update changed the text to "Again", and the hide set GONE without removing the view.
        assertEquals("Again ${View.GONE}", "${view.text} ${view.visibility}")
        assertEquals("operateInteractiveButton:ok", operate("""{"buttonId":$id,"type":"destroy"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // The destroy removed the view, so a later show with that id fails, as does a non-numeric
        // id such as "one".
        assertEquals(0, container.childCount)
        assertEquals("operateInteractiveButton:fail no button found", operate("""{"buttonId":$id,"type":"show"}"""))
        assertEquals("operateInteractiveButton:fail no button found", operate("""{"buttonId":"one","type":"show"}"""))
    }

    @Test
    fun aDefineButtonOpensTheGamesBoxWhichReadsTheGamesLaunchOptions() {
        settings("""{"bdp_more_game_config":{"box_app_id":"tt_box"}}""")
        val container = buttons()
        // This request has no appLaunchOptions, and it is rejected with a parameter error naming
        // that field.
        assertEquals("createInteractiveButton:fail parameter error: parameter.appLaunchOptions is invalid",
            create("""{"type":"text","text":"More","nativeType":"more_game_fixed_btn"}""").getString("errMsg"))
        val id = create("""{"type":"text","text":"More","nativeType":"more_game_define_btn",
            "appLaunchOptions":[{"appId":"tt71","extraData":{"level":3}}],"style":{"width":80,"height":30}}""").getString("buttonId")
        shadowOf(Looper.getMainLooper()).idle()
        container.getChildAt(0).performClick()
        // One click on a define button yields two events: the jump to the games box first, then
        // the button click.
        assertEquals("onClickToMiniGamesBox", events.poll(5, TimeUnit.SECONDS)!!.getString("event"))
        assertEquals("onClickInteractiveButton", events.poll(5, TimeUnit.SECONDS)!!.getString("event"))
        // The click stored the launch options, which can be looked up by their appId, tt71.
        assertEquals("tt71", game.getService(MGDataManager::class.java).getLaunchOption("tt71")!!.getString("appId"))

        // The click also stored a ticket in the more_game_tickets preferences, as JSON whose from
        // is "define". single requires exactly one such entry.
        val ticket = game.applicationContext.getSharedPreferences("more_game_tickets", Context.MODE_PRIVATE)
            .all.entries.single { JSONObject(it.value as String).getString("from") == "define" }.key
        // The box app, named in settings as tt_box, gets its own launch context to make the info
        // calls from.
        val box = launch("tt_box")
        fun info(context: MiniAppContext, appId: String) =
            call(context, GetMoreGamesInfoApiHandler(runtime(context), MiniGameApiInfoHolder.GetMoreGamesInfoApiInfo),
                """{"appId":"$appId","ticket":"$ticket"}""")
        val answer = info(box, "tt70")
        assertEquals("getMoreGamesInfo:ok", answer.getString("errMsg"))
        assertEquals("define 3", "${answer.getString("from")} ${answer.getJSONArray("appLaunchOptions").getJSONObject(0)
            .getJSONObject("extraData").getInt("level")}")
        // appId must be the game that made the ticket, tt70, so tt72 fails.
        assertEquals("getMoreGamesInfo:fail incorrect appId", info(box, "tt72").getString("errMsg"))
        // Only the configured box app may read the info: the game calling for itself fails.
        assertEquals("getMoreGamesInfo:fail current app is not gameCenter", info(game, "tt70").getString("errMsg"))
        assertEquals("getMoreGamesInfo:fail unknown ticket", call(box, GetMoreGamesInfoApiHandler(runtime(box),
            MiniGameApiInfoHolder.GetMoreGamesInfoApiInfo), """{"appId":"tt70","ticket":"none"}""").getString("errMsg"))
    }

    @Test
    fun theMoreGamesModalNeedsAGamesBox() {
        // The same launch options are sent each time, and the second call differs only in the
        // settings.
        fun modal() = call(game, ShowMoreGamesModalApiHandler(runtime(game), MiniGameApiInfoHolder.ShowMoreGamesModalApiInfo),
            """{"appLaunchOptions":[{"appId":"tt73"}]}""")
        // With no box configured, the modal fails. It still emits onClickToMiniGamesBox with
        // errCode 1 and stores the launch options.
        assertEquals("showMoreGamesModal:fail no games box", modal().getString("errMsg"))
        assertEquals("onClickToMiniGamesBox 1", events.poll(5, TimeUnit.SECONDS)!!.let { "${it.getString("event")} ${it.getInt("errCode")}" })
        assertEquals("tt73", game.getService(MGDataManager::class.java).getLaunchOptionsOrigin()!!.getJSONObject(0).getString("appId"))

        settings("""{"bdp_more_game_config":{"box_app_id":"tt_box"}}""")
        val answer = modal()
        val jump = events.poll(5, TimeUnit.SECONDS)!!
        assertEquals("onClickToMiniGamesBox", jump.getString("event"))
        // With a box set, the answer must match the jump event: errCode 0 goes with ok, any other
        // code with "open box failed".
        assertEquals(if (jump.getInt("errCode") == 0) "showMoreGamesModal:ok" else "showMoreGamesModal:fail open box failed",
            answer.getString("errMsg"))
    }
}
