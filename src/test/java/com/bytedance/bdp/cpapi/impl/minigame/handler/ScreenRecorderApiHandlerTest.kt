/*
 * Launches the tt84 game in its container activity against a local backend, waits for the engine
 * to start, and sends operateScreenRecorder calls to the handler the mini-game fetcher returns.
 * screen builds the activity and waits for it. record runs one call through a host runtime that
 * queues the state events pushed to the game. recording writes an AAC-only MP4 for the trim tests.
 * The tests cover parameter checks and permission refusal, the start, pause and resume states, and
 * trimming to a range, including one that starts after the last key frame.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.cpapi.apt.api.miniGame.fetcher.MiniGameApiHandlerFetcher
import com.bytedance.bdp.cpapi.impl.minigame.handler.record.ApiOperateScreenRecorderHandler
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.tt.miniapp.page.MiniAppViewService
import com.welsato.parent.module.miniapp.service.MiniappServiceImplTest
import com.tt.miniapphost.MiniGameContainerActivity
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingQueue

/**
 * The game's screen recorder as the script calls it on the game's screen, through the mini-game API
 * fetcher: the record services as the mini-game module gives them, the engine of the game that the screen launches.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenRecorderApiHandlerTest {
    /**
     * One microgame schema for every screen; only the launch id differs between them.
     */
    private val schema = "sslocal://microgame?app_id=tt84"
    private val events = LinkedBlockingQueue<JSONObject>()

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    /**
     * Points network requests at the backend through a system property and serves game tt84 from
     * the temporary folder before any screen is built.
     */
    @Before
    fun serveTheGame() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
        MiniappServiceImplTest.serveGame(folder.root, backend.baseUrl(), "tt84")
    }

    /**
     * The property is process-wide, so it is cleared here instead of being left for the next test.
     */
    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    private fun screen(): MiniGameContainerActivity {
        // A new launch id on each call, from nanoTime, so each screen gets its own launch.
        val launchId = "record-${System.nanoTime()}"
        val intent = Intent(RuntimeEnvironment.getApplication(), MiniGameContainerActivity::class.java)
            .putExtra("schema_entity", Uri.parse(schema))
            .putExtra("mp_launch_extra", Bundle().apply { putString("mp_open_launch_id", launchId) })
        val activity = Robolectric.buildActivity(MiniGameContainerActivity::class.java, intent).setup().get()
        // the game launches: its runtime starts the engine, which the screen hands the recorder, before the loading screen goes
        val view = activity.miniAppContext.getService(MiniAppViewService::class.java).miniAppView
        // Polls for up to 30 seconds, idling the main looper every 20 ms so the launch's posted
        // work runs; the assert fails the test if the loading screen is still up at the deadline.
        val deadline = System.currentTimeMillis() + 30_000
        while (view.isLaunchLoadingShowing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(view.isLaunchLoadingShowing())
        return activity
    }

    private fun record(context: BdpAppContext, params: String): JSONObject {
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        // Events the recorder pushes to the script land in events as their parameters only, such
        // as a state and a reason.
        val host = object : IApiRuntime {
            override val appContext: BdpAppContext get() = context
            override val isDestroyed get() = false
            override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
                events.add((apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson())
                return ApiInvokeResult(true, null)
            }
        }
        var answer: ApiCallbackData? = null
        val info = ApiInvokeInfo.Builder.create(host, "operateScreenRecorder", BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build()
        // The fetcher picks the handler by API name, and the type check makes sure
        // operateScreenRecorder maps to the screen recorder handler.
        val handler = MiniGameApiHandlerFetcher().fetchApiHandler(runtime, info)
        assertTrue(handler is ApiOperateScreenRecorderHandler)
        handler!!.handleApiInvoke(info)
        // The answer may only arrive after main-looper work, so the loop idles the looper and
        // sleeps 5 ms until the callback sets answer or 30 seconds pass; a timeout ends in a
        // NullPointerException on answer.
        val deadline = System.currentTimeMillis() + 30_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return answer!!.toJson().toJson()
    }

    @Test
    fun theRecorderAnswersEachOperationAndRefusesWithoutPermission() {
        val context = screen().miniAppContext
        fun errMsg(params: String) = record(context, params).getString("errMsg")

        // With no recording started, stop is refused and the elapsed time is 0, while pause and
        // resume still answer ok.
        assertEquals("operateScreenRecorder:fail record is not start", errMsg("""{"operationType":"stop"}"""))
        assertEquals(0L, record(context, """{"operationType":"getElapseTime"}""").getLong("elapseTime"))
        assertEquals("operateScreenRecorder:ok", errMsg("""{"operationType":"pause"}"""))
        assertEquals("operateScreenRecorder:ok", errMsg("""{"operationType":"resume"}"""))
        // Parameter checks in order: an unknown operationType, recordable 0 on start, and for trim
        // a missing trimParam, then a missing videoPath in its first entry, then a missing range,
        // each named in its message.
        assertEquals("operateScreenRecorder:fail param:operationType illegal", errMsg("""{"operationType":"rewind"}"""))
        assertEquals("operateScreenRecorder:fail param:recordable illegal", errMsg("""{"operationType":"start","recordable":0}"""))
        assertEquals("operateScreenRecorder:fail param:trimParam illegal", errMsg("""{"operationType":"trim"}"""))
        assertEquals("operateScreenRecorder:fail param:videoPath illegal", errMsg("""{"operationType":"trim","trimParam":[{}]}"""))
        assertEquals("operateScreenRecorder:fail param:range illegal",
            errMsg("""{"operationType":"trim","trimParam":[{"videoPath":"ttfile://temp/a.mp4"}]}"""))

        // Revoking SCREEN_RECORD makes start fail, and the recorder also pushes an error state
        // with the same reason. poll without a timeout expects that event to be queued already
        // when the answer arrives, and the earlier calls in this test to have queued none.
        context.getService(AuthorizationService::class.java).authorizeManager.setGranted(BdpPermission.SCREEN_RECORD, false)
        assertEquals("operateScreenRecorder:fail no permission to record screen", errMsg("""{"operationType":"start","recordable":1}"""))
        val state = events.poll()!!
        assertEquals("error no permission to record screen", "${state.getString("state")} ${state.getString("reason")}")
    }

    @Test
    fun aRecordingStartsOnTheEngineAndTellsTheGameItsStates() {
        val context = screen().miniAppContext
        fun errMsg(params: String) = record(context, params).getString("errMsg")

        // A started recording pushes start, a second start is refused while it runs, and pause and
        // resume each push their own state.
        assertEquals("operateScreenRecorder:ok", errMsg("""{"operationType":"start","recordable":1}"""))
        assertEquals("start", events.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!.getString("state"))
        assertEquals("operateScreenRecorder:fail record is start", errMsg("""{"operationType":"start","recordable":1}"""))
        assertEquals("operateScreenRecorder:ok", errMsg("""{"operationType":"pause"}"""))
        assertEquals("pause", events.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!.getString("state"))
        assertEquals("operateScreenRecorder:ok", errMsg("""{"operationType":"resume"}"""))
        assertEquals("resume", events.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!.getString("state"))
    }

    /** A recording of [frames] AAC frames (1024 samples at 44.1 kHz each) written as an MP4. */
    private fun recording(file: File, frames: Int) {
        // The ADTS stream is written next to the MP4 and left there, because the key-frame test
        // rebuilds its track from this same sound.aac.
        val adts = File(file.parentFile, "sound.aac")
        FileOutputStream(adts).use { out ->
            repeat(frames) {
                // Each frame is a 7-byte header and 10 zero bytes, 17 bytes in all. The header
                // spreads that length over three bytes: 17 shr 11 is 0, (17 shr 3) and 0xFF is 2,
                // and (17 and 7) shl 5 is 0x20, which ORed with 0x1F gives 0x3F.
                val length = 7 + 10
                out.write(byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (length shr 11)).toByte(),
                    ((length shr 3) and 0xFF).toByte(), (((length and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte()))
                out.write(ByteArray(10))
            }
        }
        // mp4parser reads the frames back as an AAC track, and DefaultMp4Builder writes a movie
        // holding only that track.
        val movie = Movie().apply { addTrack(AACTrackImpl(FileDataSourceImpl(adts))) }
        FileOutputStream(file).use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
    }

    @Test
    fun aRecordingIsTrimmedToItsRange() {
        val context = screen().miniAppContext
        val paths = context.getService(PathService::class.java)
        // The source sits in the context's temp dir so PathService can give the scheme path a
        // script would pass.
        val source = File(paths.currentContextTempDir, "recorded.mp4").apply { parentFile!!.mkdirs() }
        // 100 frames of 1024 samples at 44.1 kHz come to about 2.32 s.
        recording(source, 100)

        val answer = record(context, """{"operationType":"trim","trimParam":[{"videoPath":"${paths.toSchemePath(source.absolutePath)}","range":[[500,1500]]}]}""")
        assertEquals("operateScreenRecorder:ok", answer.getString("errMsg"))
        val clipped = File(paths.toRealPath(answer.getString("videoPath")))
        val track = MovieCreator.build(clipped.absolutePath).tracks.single()
        // Length is the sum of sample durations over the timescale; the check allows 0.05 s either
        // side of the requested 1 s (500 to 1500 ms).
        val seconds = track.sampleDurations.sum().toDouble() / track.trackMetaData.timescale
        assertTrue("$seconds", seconds > 0.95 && seconds < 1.05)
        // Trimming writes a new file and leaves the source in place.
        assertTrue(source.exists())
    }

    @Test
    fun aRangeAfterTheLastKeyFrameIsTrimmedFromThatKeyFrameToTheEnd() {
        val context = screen().miniAppContext
        val paths = context.getService(PathService::class.java)
        val source = File(paths.currentContextTempDir, "recorded.mp4").apply { parentFile!!.mkdirs() }
        recording(source, 100)
        // the same 100 frames (2.32 s) with key frames at the first and the 44th (about 1 s)
        val keyed = object : AACTrackImpl(FileDataSourceImpl(File(source.parentFile, "sound.aac"))) {
            override fun getSyncSamples() = longArrayOf(1, 44)
        }
        FileOutputStream(source).use { DefaultMp4Builder().build(Movie().apply { addTrack(keyed) }).writeContainer(it.channel) }

        // 1500 ms lies after the last key frame at about 0.998 s, and 2200 ms lies before the 2.32
        // s end.
        val answer = record(context, """{"operationType":"trim","trimParam":[{"videoPath":"${paths.toSchemePath(source.absolutePath)}","range":[[1500,2200]]}]}""")
        assertEquals("operateScreenRecorder:ok", answer.getString("errMsg"))
        val track = MovieCreator.build(paths.toRealPath(answer.getString("videoPath"))).tracks.single()
        val seconds = track.sampleDurations.sum().toDouble() / track.trackMetaData.timescale
        // From the key frame to the end is 2.32 − 0.998 ≈ 1.32 s, inside the 1.25 to 1.35 window,
        // while key frame to 2200 ms would be about 1.2 s and fail it.
        assertTrue("$seconds", seconds > 1.25 && seconds < 1.35)
    }
}
