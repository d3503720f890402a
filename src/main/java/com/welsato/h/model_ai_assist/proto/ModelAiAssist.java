/*
 * Models a voice-assistant reply: VoiceAssistReply holds an autoSpeak flag and a list of
 * ReplyContent, each pairing highlighted text and an image from ModelAiComm with an int
 * delayedShowMs.
 */
package com.welsato.h.model_ai_assist.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;

import java.io.Serializable;
import java.util.List;

public final class ModelAiAssist {
    public static final class VoiceAssistReply implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        @SerializedName("auto_speak")
        public boolean autoSpeak;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReplyContent> reply;
    }

    public static final class ReplyContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        @SerializedName("content_text")
        public ModelAiComm.HighlightTexts contentText;
        @RpcFieldTag(a = 1)
        @SerializedName("delayed_show_ms")
        public int delayedShowMs;
        @RpcFieldTag(a = 3)
        public ModelAiComm.Image image;
    }
}
