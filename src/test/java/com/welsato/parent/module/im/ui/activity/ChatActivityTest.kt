package com.welsato.parent.module.im.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.parent.module.api.im.IImService
import com.welsato.parent.module.im.DaliImService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The registered IM service, brought up by the app's start (its IM start-up task), opens the chat
 * page; the page builds its conversation switcher, message list and input, and with no child
 * selected (the account here is signed out) it offers to retry instead of a conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @Test
    fun theImServiceOpensTheChatPage() {
        val service = ClaymoreServiceLoader.loadFirst(IImService::class.java)
        assertTrue(service is DaliImService)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        service.startChatPage(home, null, "home")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals("", intent.getStringExtra("conversationId"))
        assertEquals("home", intent.getStringExtra("source"))

        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.supportFragmentManager.findFragmentById(R.id.msg_list_fragment) != null)
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.status_load_faild).visibility)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.cl_container).visibility)
        assertEquals("", chat.getCurrentConvId())

        chat.findViewById<View>(R.id.bt_retry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.status_load_faild).visibility)
    }
}
