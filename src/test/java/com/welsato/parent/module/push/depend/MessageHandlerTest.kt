package com.welsato.parent.module.push.depend

import android.content.Intent
import com.ss.android.newmedia.message.MessageReceiverService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push that comes through a vendor's channel reaches the message service, which opens its target
 * page as a click on the push would; a body that is no push JSON opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MessageHandlerTest {
    private val app = RuntimeEnvironment.getApplication()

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
}
