/*
 * Drives picking and preloading through a RecordingScriptHost on one tt61 context. pick() plays
 * the user's part in a fixed order: storage permission, a current activity, the async invocation,
 * the allow click in the auth dialog, the picker's RESULT_OK reply, then a bounded wait for the
 * answer. chooseVideo() gives pick() a small file whose duration is set through
 * ShadowMediaMetadataRetriever, so the length check runs on a few zero bytes. The preload test
 * reads the calls that the video engine class records in preloadCalls.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.video

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.ss.ttvideoengine.TTVideoEngine
import com.welsato.android.h.parent.R
import com.welsato.parent.module.imageselector.ui.ImageSelectorActivity
import com.welsato.parent.module.imageselector.model.ImageResult
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The video group (and chooseImage, picked the same way) as the script calls it, on a mini-app's context, through the VideoService that
 * its launch module serves (VideoServiceImpl): chooseVideo asks for the album, opens the host's
 * picker and hands back a temp copy of the chosen video, or refuses one longer than maxDuration;
 * a preload goes to the video engine and is aborted by its id, one without a source fails as an
 * event; saving a file that is no video is refused.
 */
@RunWith(RobolectricTestRunner::class)
class VideoApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt61"), "tt61-video-launch")
    private val host = RecordingScriptHost(context)

    /** The api's answer when the user allows the album in the auth dialog and picks the files in the host's picker. */
    private fun pick(api: String, params: String, file: File, millis: Long = 0, more: List<File> = emptyList()): JSONObject {
        val app = context.applicationContext as Application
        // Grants the storage permission up front, leaving the in-app auth dialog as the prompt the
        // test answers.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog and the picker are shown from this activity, which becomes the context's
        // current activity.
        context.setCurrentActivity(activity)
        // This is an AtomicReference because the answer may be set on another thread while the
        // loop below reads it.
        val answer = AtomicReference<ApiCallbackData>()
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        // Invoked on the runtime directly with an async executor, because the answer comes after
        // the user's steps, not at once.
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(host, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer.set(it) }).build())
        // The first idle lets the auth dialog show.
        shadowOf(Looper.getMainLooper()).idle()
        // Clicks allow if a dialog is showing. When there is none, the safe calls skip the click
        // and the flow goes on.
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.bdp_auth_dialog_allow)?.performClick()
        // The second idle carries the allowed request on to starting the picker.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, picker.intent.component!!.className)
        // Each picked file becomes an ImageResult with its real size. A positive millis marks the
        // file as a video, so the default 0 makes pictures.
        val picked = (listOf(file) + more).map { ImageResult(it.path, size = it.length(), duration = millis, isVideo = millis > 0) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("selected_result", ImageResult(imageList = picked.toMutableList())))
        // Copying into temp storage can finish off the main thread. The loop therefore idles and
        // sleeps up to 500 times 10 ms, about 5 s, and stops as soon as the answer is set. If none
        // comes, the !! below fails.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answer.get() != null) break
            Thread.sleep(10)
        }
        return answer.get()!!.toJson()
    }

    private fun chooseVideo(millis: Int): JSONObject {
        // Writes 64 zero bytes under a name that carries the duration, so each call gets its own
        // file.
        val video = File((context.applicationContext as Application).cacheDir, "clip$millis.mp4").apply { writeBytes(ByteArray(64)) }
        // Sets the duration, in milliseconds, that the retriever reads for that path.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")
        // maxDuration 30 is in seconds and is compared with the millis given. 12500 passes and
        // 31000 is over the limit.
        return pick("chooseVideo", """{"sourceType":["album"],"maxDuration":30}""", video, millis.toLong())
    }

    @Test
    fun aChosenVideoComesBackAsATempCopyWithinItsMaxDuration() {
        val json = chooseVideo(12500)
        assertEquals(json.toString(), "chooseVideo:ok", json.getString("errMsg"))
        // 12500 ms is reported as 12, and the size is the 64 bytes written.
        assertEquals(12, json.getInt("duration"))
        assertEquals(64, json.getInt("size"))
        assertTrue(json.getString("tempFilePath"), json.getString("tempFilePath").matches(Regex("ttfile://temp/\\d+\\.mp4")))

        assertEquals("chooseVideo:fail the video exceeds maxDuration",
            chooseVideo(31000).getString("errMsg"))
    }

    @Test
    fun aChosenPictureComesBackAsATempCopy() {
        val gif = File((context.applicationContext as Application).cacheDir, "a.gif").apply { writeBytes(ByteArray(5)) }
        val json = pick("chooseImage", """{"sourceType":["album"],"count":1}""", gif)
        assertEquals(json.toString(), "chooseImage:ok", json.getString("errMsg"))
        val copy = json.getJSONArray("tempFiles").getJSONObject(0)
        assertTrue(copy.getString("path"), copy.getString("path").matches(Regex("ttfile://temp/\\d+\\.gif")))
        // The size 5 is the five bytes written to the GIF, and the copy keeps the .gif extension.
        assertEquals(5, copy.getInt("size"))
    }

    @Test
    fun picturesPickedTogetherComeBackAsSeparateCopies() {
        val dir = (context.applicationContext as Application).cacheDir
        // File n holds n bytes, each of value n, so the three files differ in both length and
        // content.
        val gifs = (1..3).map { n -> File(dir, "p$n.gif").apply { writeBytes(ByteArray(n) { n.toByte() }) } }
        val json = pick("chooseImage", """{"sourceType":["album"],"count":3}""", gifs[0], more = gifs.drop(1))
        assertEquals(json.toString(), "chooseImage:ok", json.getString("errMsg"))
        val paths = json.getJSONArray("tempFilePaths")
        assertEquals(3, paths.length())
        for (i in 0 until 3) {
            val copy = File(host.call("protocolPathToAbsPath", """{"protocolPath":"${paths.getString(i)}"}""").getString("absPath"))
            // A byte-for-byte match in order shows that each path is the copy of its own source,
            // not the same file three times.
            assertArrayEquals(gifs[i].readBytes(), copy.readBytes())
        }
    }

    @Test
    fun aPreloadGoesToTheEngineAndIsAbortedByItsId() {
        val src = "https://videos.example/a.mp4"
        // The preload's cache key is the MD5 of the source url, computed with the engine's own
        // helper.
        val key = TTVideoEngine.computeMD5(src)
        val created = host.call("createPreloadVideoTask", """{"src":"$src","size":1024}""")
        assertEquals("createPreloadVideoTask:ok", created.getString("errMsg"))
        // The last engine call must add the task under that key with the size asked for, 1024.
        assertEquals("addTask url $key 1024", TTVideoEngine.preloadCalls.last())
        val id = created.getInt("preloadId")
        assertEquals("operatePreloadVideoTask:ok",
            host.errMsg("operatePreloadVideoTask", """{"preloadId":$id,"operationType":"abort"}"""))
        assertEquals("cancelPreloadTask $key", TTVideoEngine.preloadCalls.last())

        // neither a source nor a video id: the task is made and fails at once
        val bad = host.call("createPreloadVideoTask", """{"xToutiao":{"vid":"v1"}}""")
        // The failed task still takes the next id, which is id plus 1.
        assertEquals(id + 1, bad.getInt("preloadId"))
        // single() also asserts that exactly one onPreloadVideoTaskChange event was recorded. That
        // event must carry this task's id, state fail and errNo 20000.
        val event = host.events.single { it.first == "onPreloadVideoTaskChange" }.second
        assertEquals("${id + 1} fail 20000", "${event.getInt("preloadId")} ${event.getString("state")} ${event.getInt("errNo")}")

        host.call("writeFile", """{"filePath":"ttfile://user/notes.txt","data":"words","encoding":"utf8"}""")
        // The text file exists, so the refusal is for its format, not for a missing file.
        assertEquals("saveVideoToPhotosAlbum:fail Can't support this format.",
            host.errMsg("saveVideoToPhotosAlbum", """{"filePath":"ttfile://user/notes.txt"}"""))
    }
}
