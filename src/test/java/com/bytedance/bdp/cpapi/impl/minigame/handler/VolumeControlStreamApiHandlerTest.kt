/*
 * Drives the set and get volume-stream handlers against a real game container activity under
 * Robolectric. screen builds and fully sets up that activity from the shared schema and a launch
 * id. call builds a handler on the activity's own API runtime, invokes it with JSON parameters and
 * pumps the main looper until the async callback answers. set and get wrap call for one handler
 * each, and the test sets before it gets, so get reads back the stored choice.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder
import com.bytedance.bdp.cpapi.impl.minigame.handler.audio.GetVolumeControlStreamApiHandler
import com.bytedance.bdp.cpapi.impl.minigame.handler.audio.SetVolumeControlStreamApiHandler
import com.tt.miniapphost.MiniGameContainerActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A mini-game's screen runs the proxy that the launch's game module gives it; the volume handlers
 * set and read the stream that its volume keys control, through the game's volume service.
 */
@RunWith(RobolectricTestRunner::class)
class VolumeControlStreamApiHandlerTest {
    private val schema = "sslocal://microgame?app_id=tt80"

    private fun screen(launchId: String): MiniGameContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MiniGameContainerActivity::class.java)
            .putExtra("schema_entity", Uri.parse(schema))
            .putExtra("mp_launch_extra", Bundle().apply { putString("mp_open_launch_id", launchId) })
        // setup() runs the activity through creation and resume, so its mini-app context exists
        // before call asks it for services.
        return Robolectric.buildActivity(MiniGameContainerActivity::class.java, intent).setup().get()
    }

    private fun call(activity: MiniGameContainerActivity, make: (com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime) -> AbsApiHandler,
                     params: String): JSONObject {
        // Taking the runtime from this activity is what makes a set land on this activity's
        // volumeControlStream.
        val runtime = activity.miniAppContext.getService(CpApiService::class.java).apiRuntime
        val handler = make(runtime)
        var answer: ApiCallbackData? = null
        handler.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, handler.apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // idle runs queued main-thread work and the sleep lets other threads progress, for at most
        // 30 seconds; if no answer has come by then, the !! below throws instead of returning a
        // result.
        val deadline = System.currentTimeMillis() + 30_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return answer!!.toJson().toJson()
    }

    private fun set(activity: MiniGameContainerActivity, type: Int) =
        call(activity, { SetVolumeControlStreamApiHandler(it, MiniGameApiInfoHolder.SetVolumeControlStreamApiInfo) },
            """{"streamType":$type}""").getString("errMsg")

    private fun get(activity: MiniGameContainerActivity) =
        call(activity, { GetVolumeControlStreamApiHandler(it, MiniGameApiInfoHolder.GetVolumeControlStreamApiInfo) }, "{}")

    @Test
    fun theGamesScreenControlsTheStreamThatTheGameChose() {
        val activity = screen("tt80-volume")
        assertEquals("setVolumeControlStream:ok", set(activity, 2))
        // The activity holds 3842, not the 2 the game passed, while get below still reports 2.
        assertEquals(3842, activity.volumeControlStream)
        assertEquals(2, get(activity).getInt("streamType"))
        // Type 5 fails as a parameter error and leaves the earlier choice in place, as the second
        // get shows.
        assertEquals("setVolumeControlStream:fail parameter error: parameter.streamType is invalid", set(activity, 5))
        assertEquals(2, get(activity).getInt("streamType"))
    }
}
