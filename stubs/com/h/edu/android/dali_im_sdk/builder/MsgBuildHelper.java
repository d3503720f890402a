// Stand-in for the IM SDK wrapper's message builder (com.h.edu.android.dali_im_sdk.builder.MsgBuildHelper):
// builds a message of a known conversation; null when the conversation is not known.
package com.h.edu.android.dali_im_sdk.builder;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.g;
import com.google.gson.Gson;
import com.h.edu.android.dali_im_sdk.model.DaliMessageType;
import com.h.edu.android.dali_im_sdk.model.FileMsgModel;
import com.h.edu.android.dali_im_sdk.model.ImgMsgModel;
import com.h.edu.android.dali_im_sdk.model.VideoMsgModel;
import com.h.edu.android.dali_im_sdk.model.TextMessageContent;
import com.h.edu.android.dali_im_sdk.model.TextMsgModel;

import java.util.ArrayList;
import java.util.Collections;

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

    /** An attachment message of a known conversation: the attachment holds the local uri. */
    private static Message buildAttachmentMsg(String conversationId, String uri, DaliMessageType type, String content) {
        Conversation conversation = g.a().a(conversationId);
        if (conversation == null || uri == null || uri.isEmpty()) return null;
        Message message = new Message();
        message.setConversationId(conversation.getConversationId());
        message.setConversationType(conversation.getConversationType());
        message.setMsgType(type.getValue());
        message.setContent(content);
        Attachment attachment = new Attachment();
        attachment.setLocalPath(uri);
        message.setAttachments(new ArrayList<>(Collections.singletonList(attachment)));
        return message;
    }

    public static Message buildFileMsg(FileMsgModel model) {
        return buildAttachmentMsg(model.getConversationId(), model.getUri(), DaliMessageType.MESSAGE_TYPE_FILE, "{}");
    }

    public static Message buildImgMsg(ImgMsgModel model) {
        String content = "{\"width\":" + model.getWidth() + ",\"height\":" + model.getHeight() + "}";
        return buildAttachmentMsg(model.getConversationId(), model.getUri(), DaliMessageType.MESSAGE_TYPE_IMG, content);
    }

    public static Message buildVideoMsg(VideoMsgModel model) {
        String content = "{\"width\":" + model.getWidth() + ",\"height\":" + model.getHeight()
                + ",\"duration\":" + model.getDuration() + "}";
        return buildAttachmentMsg(model.getConversationId(), model.getUri(), DaliMessageType.MESSAGE_TYPE_VIDEO, content);
    }
}
