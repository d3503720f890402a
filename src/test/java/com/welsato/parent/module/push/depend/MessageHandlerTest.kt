/*
 * Feeds push bodies to MessageHandler by building the service with an intent that carries the
 * message type, the body and the source, then reads what the application recorded as started. The
 * first two tests check the target intent and the empty case. The third sets the privacy flag and
 * debug mode, and has the BackendFolder rule answer the call-info request. It then builds the link
 * screen from the push's intent and collects every screen started until the call screen shows up.
 * CallManager is released in finally so its ringing state does not outlast the test.
 */
package com.welsato.parent.module.push.depend

import android.content.Intent
import com.ss.android.newmedia.message.MessageReceiverService
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.deeplink.DeepLinkHandlerActivity
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.rtc.VideoCallActivity
import com.welsato.parent.module.rtc.manager.CallManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push that comes through a vendor's channel reaches the message service, which opens its target
 * page as a click on the push would; a body that is no push JSON opens nothing. An incoming call's
 * push opens the link screen, which rings the call.
 */
@RunWith(RobolectricTestRunner::class)
class MessageHandlerTest {
    @get:Rule
    val backend = BackendFolder()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Type 1, the given body and source 7; create followed by startCommand runs the service's
     * start path once.
     */
    private fun deliver(body: String) {
        val intent = Intent(app, MessageHandler::class.java)
            .putExtra(MessageReceiverService.EXTRA_TYPE, 1)
            .putExtra(MessageReceiverService.EXTRA_OBJ, body)
            .putExtra(MessageReceiverService.EXTRA_FROM, 7)
        Robolectric.buildService(MessageHandler::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aVendorPushOpensItsTargetPage() {
        deliver("""{"id":42,"rid64":9001,"title":"Homework","text":"checked","open_url":"hparents://homework?id=3"}""")
        val opened = shadowOf(app).nextStartedActivity
        // The target is an implicit intent: the package name plus ".hparents" as action, open_url
        // as data, push id 42 as msg_id and source 7 as push_type.
        assertEquals(app.packageName + ".hparents", opened.action)
        assertEquals("hparents://homework?id=3", opened.data.toString())
        assertEquals(42L, opened.getLongExtra("msg_id", 0))
        assertEquals(7, opened.getIntExtra("push_type", 0))
        assertTrue(opened.getBooleanExtra("from_notification", false))
    }

    @Test
    fun aBodyThatIsNoPushOpensNothing() {
        deliver("not a push")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCallsPushOpensTheLinkScreenWhichRingsTheCall() {
        backend.answer("h_cloud/client/rtc/call_info", "{\"callInfo\":{\"roomId\":\"room8\",\"callType\":2}}")
        DefaultSharedPs.isPrivacyDialogShown = true
        // the RTC plug-in's service comes with the app here: its action starts it, with no download
        NCAppContext.getInstance().setDebug(true)
        deliver("""{"id":43,"rid64":9002,"title":"Video call","text":"calling","open_url":"hparents://call?call_type=2&room_id=room8&call_status=1"}""")
        val opened = shadowOf(app).nextStartedActivity
        // Resolving the implicit intent through the package manager shows which screen the
        // manifest routes it to.
        assertEquals(DeepLinkHandlerActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)

        try {
            // setClassName makes the intent explicit so Robolectric can build that screen from it.
            Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, opened.setClassName(app, DeepLinkHandlerActivity::class.java.name)).setup()
            val starts = mutableListOf<String>()
            // Each round takes one recorded start, so screens started before the call screen are
            // kept in starts instead of being lost.
            backend.waitUntil { shadowOf(app).nextStartedActivity?.let { starts.add(it.component!!.className) }; VideoCallActivity::class.java.name in starts }
            assertTrue(starts.toString(), VideoCallActivity::class.java.name in starts)
            assertTrue(CallManager.getInstance().isRinging)
        } finally {
            CallManager.getInstance().release()
        }
    }
}
