/*
 * Builds the addAudioTrack handler directly on the API runtime of a launch's context and reads the
 * errMsg of its synchronous answer for two parameter sets. A well-formed call reaches the launch's
 * audio service and returns its refusal. A call without audioParams is stopped by the parameter
 * check with a parameter error.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder
import com.bytedance.bdp.cpapi.impl.minigame.handler.audio.AddAudioTrackApiHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * addAudioTrack, made as the mini-game fetcher makes it, on a launch's context: the launch's audio
 * service mixes no audio into a video, and its objection is the call's error.
 */
@RunWith(RobolectricTestRunner::class)
class AddAudioTrackApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt63"), "audio-track-launch")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    /**
     * No async executor is set, so the answer must come back synchronously; the !! makes a missing
     * sync answer fail the test with a NullPointerException.
     */
    private fun call(params: String) = AddAudioTrackApiHandler(runtime, MiniGameApiInfoHolder.AddAudioTrackApiInfo)
        .handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "addAudioTrack",
            BdpCpApiInvokeParam(SandboxJsonObject(params))).build())
        .syncApiCallbackData!!.toJson().getString("errMsg")

    @Test
    fun theMixIsRefusedByTheAudioService() {
        assertEquals("addAudioTrack:fail internal error adding audio tracks to a video is not supported",
            call("""{"videoPath":"ttfile://temp/v.mp4","audioParams":[{"src":"a.mp3"}]}"""))
        // Dropping audioParams while keeping videoPath isolates the required-field check, and the
        // message names parameter.audioParams.
        assertEquals("addAudioTrack:fail parameter error: parameter.audioParams is required", call("""{"videoPath":"ttfile://temp/v.mp4"}"""))
    }
}
