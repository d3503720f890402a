/*
 * Drives the UI kit channel's dialog and action-sheet calls through a real Flutter page and taps
 * the shown views to produce the answers. Before each test a page is opened on the "/feedback"
 * route, which gives dialogs an activity to appear in; the engine under "main_engine" is read from
 * the engine manager after that. send returns a lambda rather than a value because the answer
 * arrives only after a tap. Calling the lambda decodes whatever reply exists so far, or yields
 * null.
 */
package com.welsato.parent.module.flutter.channel

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.flutter.core.HFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.ByteBuffer

/** The UI kit channel (eh_uikit_channel): Dart's dialogs and sheets answer with what the parent tapped. */
@RunWith(RobolectricTestRunner::class)
class UikitChannelTest {

    @Before
    fun openFlutterPage() {
        val app = RuntimeEnvironment.getApplication()
        // Lifecycle callbacks fire only for events after they are registered, so this must come
        // before the page is built or the activity list never records it.
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        val intent = Intent(app, HFlutterActivity::class.java)
        HFlutterActivity.fillIntent(intent, "/feedback", HashMap())
        Robolectric.buildActivity(HFlutterActivity::class.java, intent).setup()
    }

    /** Sends the call as Dart does; the reply comes once the parent has answered. */
    private fun send(method: String, args: Any?): () -> Any? {
        var reply: ByteBuffer? = null
        FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!.dartExecutor.handleMessageFromDart(
            "eh_uikit_channel", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args))
        ) { reply = it }
        shadowOf(Looper.getMainLooper()).idle()
        return { reply?.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) } }
    }

    @Test
    fun aDialogAnswersWithTheButtonTapped() {
        val reply = send("show_dialog", mapOf("title" to "Leave?", "primaryText" to "Leave", "secondText" to "Stay"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Leave?", dialog.findViewById<TextView>(R.id.alert_title).text.toString())
        // No button has been tapped yet, so no reply exists: the call stays pending while the
        // dialog is open.
        assertNull(reply())

        // The right-hand button is the primary one: tapping it answers "primary".
        dialog.findViewById<View>(R.id.alert_button_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("primary", reply())
    }

    @Test
    fun anActionSheetAnswersWithTheIndexTapped() {
        val reply = send("show_action_sheet", mapOf("buttons" to listOf(mapOf("title" to "Camera"), mapOf("title" to "Album"))))
        // The latest dialog is the sheet the call just showed; the cast fails if some other dialog
        // came up instead.
        val sheet = ShadowDialog.getLatestDialog() as BottomActionSheet

        // Sheet rows carry their index as a view tag, so tag 1 is the second button, "Album", and
        // the answer is 1.
        sheet.findViewById<View>(R.id.ll_action_sheet).findViewWithTag<View>(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, reply())
    }
}
