/*
 * Checks that a call on the home channel is answered with the stored tap-read entrance flag. It
 * builds a real engine, attaches the home handler to its Dart executor and feeds it encoded method
 * calls as if Dart had sent them. The call helper encodes a method call with no arguments and
 * hands it to the executor. It then drains the main looper and decodes the success envelope that
 * comes back.
 */
package com.welsato.parent.module.flutter.channel

import android.os.Looper
import com.welsato.parent.module.basebiz.store.sp.TapReadSp
import com.welsato.parent.module.flutter.channel.handler.FeatureFlagChannelHandler
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class HomeChannelHandlerTest {

    private fun call(engine: FlutterEngine, method: String): Any? {
        var reply: ByteBuffer? = null
        engine.dartExecutor.handleMessageFromDart(
            "home_channel",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, null))
        ) { reply = it }
        shadowOf(Looper.getMainLooper()).idle()
        // reply!! throws if no answer came during the idle, so a missing answer fails the test
        // outright instead of comparing a wrong value; the buffer is rewound so decoding starts at
        // its first byte.
        return reply!!.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) }
    }

    @Test
    fun homeAsksForTheTapReadEntranceAndGetsTheStoredFlag() {
        val app = RuntimeEnvironment.getApplication()
        val engine = FlutterEngine(app)
        HomeChannelHandler(engine.dartExecutor, FeatureFlagChannelHandler())

        // The flag changes between two calls on the same handler, so both assertions pass only if
        // the value is read on each call rather than once when the handler is built.
        TapReadSp.isEntranceEnabled = false
        assertEquals(mapOf("is_tapread_enable" to false), call(engine, "is_tapread_enable"))
        TapReadSp.isEntranceEnabled = true
        assertEquals(mapOf("is_tapread_enable" to true), call(engine, "is_tapread_enable"))
    }
}
