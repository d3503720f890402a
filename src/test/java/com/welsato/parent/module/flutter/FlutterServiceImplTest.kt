/*
 * Checks two ways IFlutterService brings up Flutter pages. The user centre's schema entry starts
 * HFlutterActivity with route and title extras. The fragment action builds a FlutterPage, and the
 * main engine's "eh_uikit_channel" reports that page as on top. The second test registers
 * AppLifecycleHandler before building its activity, so the handler sees that activity from its
 * creation.
 */
package com.welsato.parent.module.flutter

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.lifecycle.AppLifecycleHandler
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.core.FlutterPage
import com.welsato.parent.module.flutter.core.HFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class FlutterServiceImplTest {

    /** The user centre's profile entry opens the "/edit_profile" Flutter page through the service. */
    @Test
    fun userCentreRouteOpensTheFlutterPage() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Only starts the activity, so the test reads the intent from the activity's shadow.
        load(IUserCenterService::class.java).startUserInfoUIBySchema(activity)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HFlutterActivity::class.java.name, started.component!!.className)
        assertEquals("/edit_profile", started.getStringExtra("route"))
        assertEquals("个人资料", started.getStringExtra("title"))
    }

    /** The fragment host: the service's fragment action adds a Flutter page that Dart sees on top. */
    @Test
    fun fragmentActionHostsAFlutterPage() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(AppLifecycleHandler())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val fragment = load(IFlutterService::class.java)
            .provideFlutterFragmentAction(activity, "/feedback", hashMapOf("from" to "test"))
            .execute()
        shadowOf(Looper.getMainLooper()).idle()

        val page = fragment as FlutterPage
        assertEquals("/feedback", page.route)
        // Only the end of uniqueId is fixed: it finishes with the route.
        assertTrue(page.uniqueId.endsWith("/feedback"))
        // The caller's map arrives nested: the arguments' "params" entry holds another map whose
        // "params" entry holds "from".
        val params = fragment.requireArguments().getSerializable("params") as Map<*, *>
        assertEquals("test", (params["params"] as Map<*, *>)["from"])

        val engine = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!
        var reply: ByteBuffer? = null
        // Feeds an encoded is_on_top call to the engine as if Dart had sent it; the callback keeps
        // the reply buffer.
        engine.dartExecutor.handleMessageFromDart(
            "eh_uikit_channel",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("is_on_top", mapOf("uniqueId" to page.uniqueId)))
        ) { reply = it }
        shadowOf(Looper.getMainLooper()).idle()
        // The buffer is rewound before decoding; decodeEnvelope returns the success value and
        // throws on an error envelope.
        assertEquals(true, reply!!.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) })
    }
}
