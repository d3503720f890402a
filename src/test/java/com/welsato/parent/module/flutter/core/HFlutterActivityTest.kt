/*
 * Opens a Flutter page on "/feedback" and asks over the UI kit channel whether a given page id is
 * on top. fillIntent writes a generated uniqueId into the args map it is given, and the built
 * activity reports the same id. That id is then sent in is_on_top calls.
 */
package com.welsato.parent.module.flutter.core

import android.content.Intent
import android.os.Looper
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class HFlutterActivityTest {

    @Test
    fun pageBindsItsChannelsAndDartFindsItOnTop() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HFlutterActivity::class.java)
        val args = HashMap<String, Any>()
        HFlutterActivity.fillIntent(intent, "/feedback", args)
        val activity = Robolectric.buildActivity(HFlutterActivity::class.java, intent).setup().get()
        // fillIntent fills args in place, which is why the id is read from the map after the call.
        val uniqueId = args["uniqueId"] as String
        assertEquals(uniqueId, activity.uniqueId)

        val engine = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!
        fun isOnTop(id: String): Any? {
            var reply: ByteBuffer? = null
            engine.dartExecutor.handleMessageFromDart(
                "eh_uikit_channel",
                StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("is_on_top", mapOf("uniqueId" to id)))
            ) { reply = it }
            shadowOf(Looper.getMainLooper()).idle()
            return reply!!.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) }
        }
        assertEquals(true, isOnTop(uniqueId))
        // An id matching no open page answers false rather than an error.
        assertEquals(false, isOnTop("/other1"))
    }
}
