/*
 * Covers three common-channel paths: uploading an image from Dart, closing pages under the top
 * one, and saving to the gallery with no screen. The first two open a Flutter page on "/feedback"
 * so that the engine under "main_engine" exists. They then post an encoded call on
 * "eh_common_channel" and decode the reply. The third calls the handler's suspend function
 * directly.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.module.flutter.core.HFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class CommonChannelHandlerTest {

    @Test
    fun dartUploadsAnImageAndGetsTheUploadedUri() {
        val app = RuntimeEnvironment.getApplication()
        // the application hands the activity lifecycle to the app's activity list, as HApplication does
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        // a token that the upload-auth request left in the cache a moment ago
        UploadPrefs.putTosToken("tool_tos_token", "token")
        // Both keys begin with the bucket name that the upload call below passes, "tool".
        UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
        val bytes = "a photo".toByteArray()
        // The file's content fixes the expected answer, since the uri the test expects ends in the
        // SHA-1 of these bytes.
        val image = File(app.cacheDir, "photo.jpg").apply { writeBytes(bytes) }
        val intent = Intent(app, HFlutterActivity::class.java)
        HFlutterActivity.fillIntent(intent, "/feedback", HashMap())
        Robolectric.buildActivity(HFlutterActivity::class.java, intent).setup()

        val engine = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!
        var reply: ByteBuffer? = null
        engine.dartExecutor.handleMessageFromDart(
            "eh_common_channel",
            StandardMethodCodec.INSTANCE.encodeMethodCall(
                MethodCall("upload_image", mapOf("imagePath" to image.path, "bucket" to "tool"))
            )
        ) { reply = it }
        // the upload runs on the io and uploader threads and answers on the main thread
        val deadline = System.currentTimeMillis() + 30_000
        // Polls because the answer comes from other threads: each pass drains the main looper and
        // sleeps 10 ms; after 30 s the loop stops and reply!! below fails.
        while (reply == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Each digest byte becomes two lowercase hex digits, so the 20-byte SHA-1 gives a
        // 40-character string after "tos-local/".
        val sha1 = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
        assertEquals("tos-local/$sha1", reply!!.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) })
    }

    @Test
    fun popPreviousPageClosesTheGivenNumberOfPagesUnderTheTop() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        // Three plain activities, opened in the order first, second, third, lie under the Flutter
        // page built next.
        val (first, second, third) = List(3) { Robolectric.buildActivity(Activity::class.java).setup().get() }
        val intent = Intent(app, HFlutterActivity::class.java)
        HFlutterActivity.fillIntent(intent, "/feedback", HashMap())
        val top = Robolectric.buildActivity(HFlutterActivity::class.java, intent).setup().get()

        val engine = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!
        var reply: ByteBuffer? = null
        engine.dartExecutor.handleMessageFromDart(
            "eh_common_channel",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("pop_previous_page", mapOf("level" to 2)))
        ) { reply = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, reply!!.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) })
        // With level 2, the two pages just under the top (third, then second) finish, while the
        // oldest page and the Flutter page itself stay open.
        assertEquals(listOf(false, true, true, false), listOf(first, second, third, top).map { it.isFinishing })
    }

    @Test
    fun savingToTheGalleryWithNoScreenShownAnswersFalse() {
        var saved: Boolean? = null
        // Unconfined starts the coroutine on this thread, so if downloadFile returns without
        // suspending, saved is set before launch returns; if it suspended, saved would still be
        // null and the check would fail.
        CoroutineScope(Dispatchers.Unconfined).launch {
            // No activity is built in this test, so there is no screen to save from.
            saved = CommonChannelHandler().downloadFile("https://img.example/a.jpg", "image", null)
        }

        assertEquals(false, saved)
    }
}
