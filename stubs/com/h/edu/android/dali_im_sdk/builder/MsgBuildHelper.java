// Stand-in for the IM SDK wrapper's message builder (com.h.edu.android.dali_im_sdk.builder.MsgBuildHelper):
// builds a message of a known conversation; null when the conversation is not known.
package com.h.edu.android.dali_im_sdk.builder;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.g;
import com.google.gson.Gson;
import com.h.edu.android.dali_im_sdk.model.DaliMessageType;
import com.h.edu.android.dali_im_sdk.model.TextMessageContent;
import com.h.edu.android.dali_im_sdk.model.TextMsgModel;

public final class MsgBuildHelper {
    private MsgBuildHelper() {}

    public static Message buildTextMsg(TextMsgModel model) {
        Conversation conversation = g.a().a(model.getConversationId());
        if (conversation == null || model.getTextContent() == null) return null;
        Message message = new Message();
        message.setConversationId(conversation.getConversationId());
        message.setConversationType(conversation.getConversationType());
        message.setMsgType(DaliMessageType.MESSAGE_TYPE_TEXT.getValue());
        message.setContent(new Gson().toJson(new TextMessageContent(model.getTextContent())));
        return message;
    }
}
