/*
 * Feeds one conversation into ConversationManager through the websocket callback. It then opens
 * SelectChatActivity with a recording action passed as an intent extra. With the account signed
 * out, the page must show the failure state, keep it after retry and never run the action. The
 * action writes to a companion field, so the test reads the outcome without holding the instance
 * the page uses.
 */
package com.welsato.parent.module.im.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.im.core.model.Conversation
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.core.ConversationManager
import com.welsato.parent.module.im.ui.support.DaliImWsCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectChatActivityTest {

    /**
     * Records the chosen conversation id into the companion field.
     */
    class RecordingAction : IChatSelectAction {
        override fun doAction(activity: Activity, conv: Conversation) {
            chosen = conv.conversationId
        }
    }

    @Test
    fun withNoSelectedChildTheChatsAreNotOfferedAndRetryIsShown() {
        // init runs before the callback's message; c9 is then looked up by id from the manager.
        ConversationManager.init()
        // The payload is a JSON conversation c9 with members 3 and 4, sent by 3, with an empty
        // JSON content string.
        DaliImWsCallback().onReceiveMsg(WsChannelMsg.Builder.create(2046).setPayload(
            """{"conversation_id":"c9","conversation_type":2,"msg_type":1000,"content":"{}","sender":3,"members":[3,4]}""".toByteArray()).build())
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectChatActivity::class.java)
            .putExtra("selectAction", RecordingAction())
        val activity = Robolectric.buildActivity(SelectChatActivity::class.java, intent).setup().get()

        // the signed-out account has no selected child, so no chat of the store can be chosen
        assertNotNull(ConversationManager.getConversation("c9"))
        // The failure view is shown and the success view is gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.status_load_faild).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.state_load_sucs).visibility)
        // Retry leaves the page in the failure state.
        activity.findViewById<View>(R.id.bt_retry).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.status_load_faild).visibility)
        // Still null: the action was never run.
        assertEquals(null, chosen)
    }

    companion object {
        /**
         * Static, so the value outlives both the action instance and this test.
         */
        var chosen: String? = null
    }
}
