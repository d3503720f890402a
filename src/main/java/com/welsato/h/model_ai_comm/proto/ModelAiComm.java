/*
 * Declares plain message types for an RPC and JSON layer. Each nested class is a bag of public
 * fields with no behavior. Each field is tagged with RpcFieldTag and, where the wire name differs
 * from the Java name, with SerializedName for Gson. Types nest by reference: Media holds a
 * MediaKey and a MediaDetail, and HighlightTexts holds a list of WordPosition. The one enum,
 * AudioType, converts between its constants and ints, and its getValue passes through a hotfix
 * hook before its own logic.
 */
package com.welsato.h.model_ai_comm.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only a namespace holder: it is final and every member is a static nested type, so it has no
 * instance fields of its own.
 */
public final class ModelAiComm {

    /**
     * Fields without SerializedName, such as text and id, are read and written by Gson under their
     * Java names.
     */
    public static final class ConvRecommend implements Serializable {
        /**
         * A fixed ID keeps Java serialization from rejecting older serialized objects after fields
         * are added, which a computed ID would do; the same holds for every class here.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 推荐搜索词
         */
        @RpcFieldTag(a = 1)
        public String text;

        /**
         * 延时展示时间（毫秒）
         */
        @RpcFieldTag(a = 2)
        @SerializedName("delayed_show_ms")
        public int delayedShowMs;

        /**
         * NLU 知识点名称
         */
        @RpcFieldTag(a = 3)
        @SerializedName("knowledge_name")
        public String knowledgeName;

        /**
         * 推荐搜索词 ID
         */
        @RpcFieldTag(a = 4)
        public String id;
    }

    /**
     * Unlike ConvRecommend, text here is a list marked REPEATED, so one message can carry several
     * terms; the list may be null when the payload omits it.
     */
    public static final class RecommendQuery implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 推荐搜索词
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> text;

        /**
         * 延时展示时间（毫秒）
         */
        @RpcFieldTag(a = 2)
        @SerializedName("delayed_show_ms")
        public int delayedShowMs;

        /**
         * nlp 是否有结果
         */
        @RpcFieldTag(a = 3)
        @SerializedName("has_nlp_results")
        public boolean hasNlpResults;
    }

    public static final class Image implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int width;

        @RpcFieldTag(a = 2)
        public int height;

        @RpcFieldTag(a = 3)
        public String uri;

        /**
         * REPEATED marks urlList as a list field; Gson reads it from the url_list key.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("url_list")
        public List<String> urlList;
    }

    /**
     * Either reference may be null if the payload omits that part, so readers of mediaKey or
     * mediaDetail must check before use.
     */
    public static final class Media implements Serializable {
        private static final long serialVersionUID = 0L;
        // 媒体标识
        @RpcFieldTag(a = 1)
        @SerializedName("media_key")
        public MediaKey mediaKey;

        // 媒体详情
        @RpcFieldTag(a = 2)
        @SerializedName("media_detail")
        public MediaDetail mediaDetail;
    }

    /**
     * The RpcFieldTag values here are not in field order: 13, 14 and 15 come before 11 and 12.
     * When adding a field, check the values themselves, not the position. audioType stays a plain
     * int; its codes 1 and 2 match AudioType_NORMAL and AudioType_TTS, and AudioType.findByValue
     * can turn it into a constant.
     */
    public static final class MediaDetail implements Serializable {
        private static final long serialVersionUID = 0L;
        // 媒体类型
        @RpcFieldTag(a = 1)
        @SerializedName("media_type")
        public String mediaType;

        // 视频模型
        @RpcFieldTag(a = 2)
        @SerializedName("video_model")
        public String videoModel;

        // 媒体链接（音频媒体的url、图片媒体的下载url、长视频视频下载url）
        @RpcFieldTag(a = 3)
        public String url;

        // 静态uri
        @RpcFieldTag(a = 4)
        public String uri;

        // 媒体poster链接
        @RpcFieldTag(a = 5)
        @SerializedName("poster_url")
        public String posterUrl;

        // 媒体poster静态uri
        @RpcFieldTag(a = 6)
        @SerializedName("poster_uri")
        public String posterUri;

        // 媒体的时长（音频时长、视频时长）
        @RpcFieldTag(a = 13)
        public double duration;

        // 媒体的清晰度
        @RpcFieldTag(a = 14)
        public String definition;

        // 音频是tts还是真人：1真人 2tts
        @RpcFieldTag(a = 15)
        @SerializedName("audio_type")
        public int audioType;

        // 媒体的宽
        @RpcFieldTag(a = 11)
        public int width;

        // 媒体的高
        @RpcFieldTag(a = 12)
        public int height;

        // 媒体作者姓名
        @RpcFieldTag(a = 21)
        @SerializedName("author_name")
        public String authorName;

        // 媒体作者头像 URL
        @RpcFieldTag(a = 22)
        @SerializedName("author_avatar_url")
        public String authorAvatarUrl;

        // 媒体作者标签
        @RpcFieldTag(a = 23)
        @SerializedName("author_label")
        public String authorLabel;
    }

    public static final class MediaKey implements Serializable {
        private static final long serialVersionUID = 0L;
        // 视频平台的视频id
        @RpcFieldTag(a = 1)
        public String vid;

        // 百科gid
        @RpcFieldTag(a = 2)
        public String gid;

        // gid所属平台
        @RpcFieldTag(a = 3)
        @SerializedName("gid_platform")
        public String gidPlatform;
    }

    public static final class PaginationBigResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("last_id")
        public int lastId;
    }

    /**
     * Both Big pagination types use the last_id key; the request adds limit.
     */
    public static final class PaginationBigReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("last_id")
        public int lastId;

        @RpcFieldTag(a = 2)
        public int limit;
    }

    /**
     * Int fields default to 0 when the key is missing from JSON, so a 0 here cannot be told apart
     * from an absent value.
     */
    public static final class PaginationSmallResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("current_page")
        public int currentPage;

        @RpcFieldTag(a = 2)
        @SerializedName("total_number")
        public int totalNumber;
    }

    public static final class PaginationSmallReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("page_no")
        public int pageNo;

        @RpcFieldTag(a = 2)
        @SerializedName("page_size")
        public int pageSize;
    }

    /**
     * Nothing here checks the positions in words against the length of text.
     */
    public static final class HighlightTexts implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String text;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<WordPosition> words;

    }

    public static final class WordPosition implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 重点词开始位置
         */
        @RpcFieldTag(a = 1)
        @SerializedName("start_pos")
        public int startPos;
        /**
         * 重点词结束位置
         */
        @RpcFieldTag(a = 2)
        @SerializedName("end_pos")
        public int endPos;
    }

    /**
     * Keeps NlgInfo's two keys at the same tag values 1 and 2, and adds language at tag 3 with no
     * SerializedName, since the Java name already matches.
     */
    public static final class NlgInfoV2 implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("nlg_content")
        public String nlgContent;
        @RpcFieldTag(a = 2)
        @SerializedName("nlg_type")
        public String nlgType;
        @RpcFieldTag(a = 3)
        public String language;
    }

    public static final class NlgInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * nlg文案内容
         */
        @RpcFieldTag(a = 1)
        @SerializedName("nlg_content")
        public String nlgContent;
        /**
         * nlg类型
         */
        @RpcFieldTag(a = 2)
        @SerializedName("nlg_type")
        public String nlgType;
    }

    /**
     * SerializedName lets Gson write the first three constants as the strings "0", "1" and "2".
     * UNRECOGNIZED has none, so it would appear under its constant name.
     */
    public enum AudioType {
        @SerializedName("0")
        AudioType_UNDEFINED(0),
        @SerializedName("1")
        AudioType_NORMAL(1),
        @SerializedName("2")
        AudioType_TTS(2),
        /**
         * Carries -1, but findByValue never returns it, and getValue throws for it unless the hook
         * intercepts.
         */
        UNRECOGNIZED(-1),
        ;
        /**
         * Public and static, so one value is shared by every constant; it is passed to
         * PatchProxy.proxy on each getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // When isSupported is set, the result, cast to Integer, replaces the whole method,
            // including the UNRECOGNIZED check below; otherwise execution falls through.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4886);
            if (proxyResult.isSupported) { return ((Integer)proxyResult.result).intValue(); }
            // Example: AudioType_TTS.getValue() returns 2, while UNRECOGNIZED.getValue() throws
            // IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Any value other than 0, 1 or 2, such as 3 or -1, yields null rather than UNRECOGNIZED,
         * so callers must check for null.
         */
        public static AudioType findByValue(int value) {
            switch (value) {
                case 0:
                    return AudioType_UNDEFINED;
                case 1:
                    return AudioType_NORMAL;
                case 2:
                    return AudioType_TTS;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private; each constant passes its number here once,
         * when the enum class initializes.
         */
        AudioType(int value) {
            this.value = value;
        }
    }

    /**
     * Has no fields, so it carries only its type. Its serialVersionUID is written as the int 0,
     * which widens to the same long 0L the other classes use.
     */
    public static final class WelcomeCard implements Serializable {
        private static final long serialVersionUID = 0;
    }
}
