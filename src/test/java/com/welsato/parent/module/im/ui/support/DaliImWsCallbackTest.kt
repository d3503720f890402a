/*
 * Drives `DaliImWsCallback` with raw channel frames and a connect event. A message frame creates
 * or fills its conversation through `ConversationManager`, while a frame without IM fields adds
 * nothing. Text replies built with `MsgBuildHelper` get one status before the CONNECTED event and
 * another after it. `ConversationManager` must be initialised and logged in before any frame
 * arrives.
 */
package com.welsato.parent.module.im.ui.support

import com.bytedance.common.wschannel.event.ConnectEvent
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.im.core.model.ad
import com.h.edu.android.dali_im_sdk.builder.MsgBuildHelper
import com.h.edu.android.dali_im_sdk.model.DaliMessageType
import com.h.edu.android.dali_im_sdk.model.TextMsgModel
import com.welsato.parent.module.im.core.ConversationManager
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaliImWsCallbackTest {

    /**
     * Every frame uses channel 2046, the same channel as the connect event below, and carries the
     * JSON as its payload bytes.
     */
    private fun frame(json: String) = WsChannelMsg.Builder.create(2046).setPayload(json.toByteArray()).build()

    @Test
    fun aMessageFrameOfTheChannelLandsInItsConversationAndAReplyIsSentOnlyWhileConnected() {
        ConversationManager.init()
        ConversationManager.login()
        val callback = DaliImWsCallback()
        val text = DaliMessageType.MESSAGE_TYPE_TEXT.value
        callback.onReceiveMsg(frame("""{"conversation_id":"c1","conversation_type":1,"msg_type":$text,""" +
                """"content":"{\"text\":\"hello\"}","sender":42,"members":[42,7]}"""))
        // an inbox payload of the same channel is no IM message
        callback.onReceiveMsg(frame("""{"type":83,"subType":1}"""))

        // The conversation exists only because the frame named it, and its member list follows the
        // frame's "members" in order.
        val conversation = ConversationManager.getConversation("c1")!!
        assertEquals(listOf(42L, 7L), conversation.memberIds)
        // `single()` fails unless there is exactly one message, which shows the inbox payload
        // added none.
        val received = conversation.messages.single()
        assertEquals(MessageViewType.TYPE_TEXT_RECEIVE.value, MessageViewType.getViewType(received))
        assertNull(ConversationManager.getConversation("83"))

        // with the channel down the reply stays local and fails; once connected it is sent
        val offline = MsgBuildHelper.buildTextMsg(TextMsgModel("c1", "hi"))!!
        ad.c(offline)
        assertEquals(3, offline.msgStatus)
        callback.onReceiveConnectEvent(ConnectEvent(2046, ConnectEvent.State.CONNECTED), JSONObject())
        val online = MsgBuildHelper.buildTextMsg(TextMsgModel("c1", "hi"))!!
        ad.c(online)
        assertEquals(2, online.msgStatus)
        // Three messages means the received one plus both replies; the reply is kept whatever its
        // status.
        assertEquals(3, conversation.messages.size)
        // A conversation the manager doesn't know yields no message at all.
        assertNull(MsgBuildHelper.buildTextMsg(TextMsgModel("unknown", "hi")))
    }
}
