package com.bytedance.bdp.cpapi.impl.minigame.handler

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder
import com.bytedance.bdp.cpapi.impl.minigame.handler.audio.AddAudioTrackApiHandler
import com.tt.miniapp.base.path.PathServiceImpl
import org.json.JSONArray
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * addAudioTrack, made as the mini-game fetcher makes it, on a launch's context with an audio
 * service: the service's objection is the call's error, else the call is accepted and the mix's
 * progress and new video (as a scheme path) reach the game as addAudioTrackStateChange events.
 */
@RunWith(RobolectricTestRunner::class)
class AddAudioTrackApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt63"), "audio-track-launch")
    private val events = mutableListOf<String>()
    private val host = object : IApiRuntime {
        private val runtime = context.getService(CpApiService::class.java).apiRuntime
        override val appContext get() = context
        override val isDestroyed get() = false
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            val event = (apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson()
            events += "${apiInvokeInfo.apiName} ${event.optString("state")} ${event.opt("progress") ?: event.optString("videoPath")}"
            return ApiInvokeResult(true, null)
        }
    }

    private fun call(params: String) = AddAudioTrackApiHandler(host, MiniGameApiInfoHolder.AddAudioTrackApiInfo)
        .handleApiInvoke(ApiInvokeInfo.Builder.create(host, "addAudioTrack",
            BdpCpApiInvokeParam(SandboxJsonObject(params))).build())
        .syncApiCallbackData!!.toJson().getString("errMsg")

    @Test
    fun theMixIsAcceptedAndItsEventsReachTheGame() {
        context.registerService(PathService::class.java, PathServiceImpl(context))
        val tempDir = context.getService(PathService::class.java).toRealPath("ttfile://temp")
        context.registerService(AudioService::class.java, object : AudioService(context) {
            override fun addAudioTrack(videoPath: String, audioParams: JSONArray, listener: MediaEditListener): String? {
                if (audioParams.length() == 0) return "no audio to add"
                listener.onProgress(40)
                listener.onSuccess(File(tempDir, "mixed.mp4").path, 1000)
                return null
            }
            override fun createAudioInstance(callback: ResultCallback<Int>) {}
            override fun destroyAudioInstance(audioId: Int?, callback: ResultLessCallback) {}
            override fun getAudioState(audioId: Int?) = SyncResult(false, 0, null)
            override fun setAudioState(params: String, callback: ResultLessCallback) {}
            override fun operateAudio(audioId: Int?, command: Int, callback: ResultLessCallback, vararg args: Any?) {}
        })

        assertEquals("addAudioTrack:ok", call("""{"videoPath":"ttfile://temp/v.mp4","audioParams":[{"src":"a.mp3"}]}"""))
        assertEquals(listOf("addAudioTrackStateChange progressUpdate 40", "addAudioTrackStateChange success ttfile://temp/mixed.mp4"), events)
        assertEquals("addAudioTrack:fail internal error no audio to add", call("""{"videoPath":"ttfile://temp/v.mp4","audioParams":[]}"""))
        assertEquals("addAudioTrack:fail parameter error: parameter.audioParams is required", call("""{"videoPath":"ttfile://temp/v.mp4"}"""))
    }
}
