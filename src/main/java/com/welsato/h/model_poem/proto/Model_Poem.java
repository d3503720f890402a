/*
 * Holds poem data sent over RPC and JSON. PoemInfo wraps a list of Poem records and a sentence
 * string. Each Poem nests an Author record plus speech, video and media objects taken from other
 * model classes. The types hold no logic: every data field is public and is filled directly by the
 * serializer.
 */
package com.welsato.h.model_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai.proto.Model_Ai_Nlg;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_ai_video.proto.Model_Ai_Video;

import java.io.Serializable;
import java.util.List;

public final class Model_Poem {

    public static final class PoemInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * This is a repeated field that stays null when the payload omits it.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)

        public List<Poem> poems;
        @RpcFieldTag(a = 2)

        public String sentence;
    }

    public static final class Poem implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)

        public String title;
        @RpcFieldTag(a = 2)

        public String author;
        @RpcFieldTag(a = 3)

        public String dynasty;
        @RpcFieldTag(a = 4)

        public String content;
        @RpcFieldTag(a = 5)

        public String translation;
        @RpcFieldTag(a = 6)

        public String annotation;
        @RpcFieldTag(a = 7)

        public String authorDetail;
        @RpcFieldTag(a = 8)

        public long id;
        /**
         * This gives a structured Author alongside the plain author and authorDetail strings, and
         * nothing here keeps them in agreement.
         */
        @RpcFieldTag(a = 9)

        public Author authorInfo;
        @RpcFieldTag(a = 10)

        public Model_Ai_Nlg.NlgInfo poemSpeaks;
        @RpcFieldTag(a = 11)

        public String ttsConf;
        @RpcFieldTag(a = 12)

        public Model_Ai_Video.Video video;
        /**
         * 翻译内容所属用户名称
         */
        @RpcFieldTag(a = 13)

        public String translationUgcName;
        /**
         * This is the only Poem field with a snake_case JSON key, media_info. Renaming the Java
         * field leaves that key unchanged.
         */
        @RpcFieldTag(a = 14)

        @SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;
    }

    public static final class Author implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)

        public long id;
        @RpcFieldTag(a = 2)

        public String name;
        @RpcFieldTag(a = 3)

        public String zi;
        /**
         * Unlike the other Author fields, hao is read and written under the capitalised JSON key
         * Hao.
         */
        @RpcFieldTag(a = 4)
        @SerializedName("Hao")

        public String hao;
        @RpcFieldTag(a = 5)

        public String dynasty;
        @RpcFieldTag(a = 6)

        public String biography;
        @RpcFieldTag(a = 7)

        public String avatar;
    }

}
