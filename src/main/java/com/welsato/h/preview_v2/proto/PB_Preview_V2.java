/*
 * Messages for loading a version-2 preview resource, plus two enums for preview types and sub-task
 * types. LoadPreviewResourceV2Req sends a resource id and device user id with the common BaseReq,
 * and LoadPreviewResourceV2Resp returns book and knowledge info plus a list of
 * PreviewSubTaskOverviewInfoV2 entries. Each entry has one slot per sub-task kind (text read,
 * photograph, circle word, text listen), which hold further word and media fields. Type fields are
 * plain ints, and the enums convert them through findByValue and getValue.
 */
package com.welsato.h.preview_v2.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;

import java.io.Serializable;
import java.util.List;

public final class PB_Preview_V2 {

    /**
     * Its findByValue uses two if tests instead of a switch but maps the same way: 0 and 1 give
     * the two constants and every other number, -1 included, gives null.
     */
    public enum TaskPreviewTypeV2 {
        @SerializedName("0")
        TaskPreviewTypeV2_CHINAESE(0),
        @SerializedName("1")
        TaskPreviewTypeV2_ENGLISGH(1),
        UNRECOGNIZED(-1);

        /**
         * Hook consulted first by getValue; a supported PatchProxy result overrides the declared
         * number.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        TaskPreviewTypeV2(int value) {
            this.value = value;
        }

        public static TaskPreviewTypeV2 findByValue(int value) {
            if (value == 0) {
                return TaskPreviewTypeV2_CHINAESE;
            }
            if (value != 1) {
                return null;
            }
            return TaskPreviewTypeV2_ENGLISGH;
        }

        /**
         * Gives 0 or 1 for the two named constants and throws for UNRECOGNIZED, whose -1 is never
         * returned.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6790);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Four sub-task kinds numbered 0 to 3; Gson writes each as that number in string form, like
     * "3" for TaskPreviewTypeV2_PHOTOGRAPH, even though these constants share the
     * TaskPreviewTypeV2_ prefix with the other enum.
     */
    public enum PreviewSubTaskTypeV2 {
        @SerializedName("0")
        TaskPreviewTypeV2_TEXT_LISTEN(0),
        @SerializedName("1")
        TaskPreviewTypeV2_TEXT_READ(1),
        @SerializedName("2")
        TaskPreviewTypeV2_CIRCLE_WORD(2),
        @SerializedName("3")
        TaskPreviewTypeV2_PHOTOGRAPH(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        PreviewSubTaskTypeV2(int value) {
            this.value = value;
        }

        /**
         * Inverse of getValue for 0 to 3, e.g. 2 gives TaskPreviewTypeV2_CIRCLE_WORD; anything
         * else returns null, never UNRECOGNIZED.
         */
        public static PreviewSubTaskTypeV2 findByValue(int value) {
            switch (value) {
                case 0:
                    return TaskPreviewTypeV2_TEXT_LISTEN;
                case 1:
                    return TaskPreviewTypeV2_TEXT_READ;
                case 2:
                    return TaskPreviewTypeV2_CIRCLE_WORD;
                case 3:
                    return TaskPreviewTypeV2_PHOTOGRAPH;
                default:
                    return null;
            }
        }

        /**
         * Same patch-proxy check as in the other enum, then the declared number, or an exception
         * for UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6786);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Fields without SerializedName, like resourceId and deviceUserId, use their Java names as
     * Gson keys, unlike BaseReq, which is renamed.
     */
    public static final class LoadPreviewResourceV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long resourceId;
        @RpcFieldTag(a = 2)
        public long deviceUserId;

    }

    public static final class LoadPreviewResourceV2Resp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * A plain int; PreviewSubTaskTypeV2.findByValue turns 0 to 3 into a constant and returns
         * null for anything else.
         */
        @RpcFieldTag(a = 1)
        public int subTaskType;
        @RpcFieldTag(a = 2)
        public Model_Book_Knowledge.BookEditionInfoV2 bookInfo;
        @RpcFieldTag(a = 3)
        public Model_Book_Knowledge.KnowledgeDetailInfoV2 knowledgeInfo;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewSubTaskOverviewInfoV2> overviewInfo;
        @RpcFieldTag(a = 5)
        public long deviceUserId;
        @RpcFieldTag(a = 6)
        public long createTime;
        /**
         * Gson reads and writes this under the key resourcesId, which differs from the request's
         * resourceId, so the two do not share a JSON key.
         */
        @RpcFieldTag(a = 7)
        public long resourcesId;
        @RpcFieldTag(a = 8)
        public boolean like;
        @RpcFieldTag(a = 9)
        public String lampUserName;
        @RpcFieldTag(a = 10)
        public String lampUserIcon;

    }

    /**
     * Holds one optional slot for each of the four overview kinds alongside subTaskType; nothing
     * in the class ties the int to which slot is filled, so more than one slot, or none, may be
     * non-null.
     */
    public static final class PreviewSubTaskOverviewInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int subTaskType;
        @RpcFieldTag(a = 2)
        public PreviewSubTaskBasicInfoV2 basicInfo;
        @RpcFieldTag(a = 3)
        public boolean isSubmit;
        @RpcFieldTag(a = 4)
        public PreviewTaskTextReadOverviewInfoV2 textReadOverInfo;
        @RpcFieldTag(a = 5)
        public PreviewTaskPhotographOverviewInfoV2 photographOverInfo;
        @RpcFieldTag(a = 6)
        public PreviewTaskCircleWordOverviewInfoV2 circleWordOverInfo;
        @RpcFieldTag(a = 7)
        public PreviewTaskTextListenOverviewInfoV2 textListenOverInfo;

    }

    public static final class PreviewSubTaskBasicInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String taskName;
        /**
         * sort and enable are plain values; no range or ordering is enforced here.
         */
        @RpcFieldTag(a = 2)
        public int sort;
        @RpcFieldTag(a = 3)
        public boolean enable;

    }

    /**
     * recordDuration is a long with no unit stated in this class.
     */
    public static final class PreviewTaskTextReadOverviewInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String recordUrl;
        @RpcFieldTag(a = 2)
        public long recordDuration;
        @RpcFieldTag(a = 3)
        public String textContent;
        @RpcFieldTag(a = 4)
        public String textTitle;
        @RpcFieldTag(a = 5)
        public String videoUrl;
        @RpcFieldTag(a = 6)
        public String videoCoverUrl;

    }

    public static final class PreviewTaskPhotographOverviewInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imgUrls;

    }

    /**
     * Both lists hold PreviewBookWordInfoV2 entries, and nothing here keeps them disjoint or in
     * step.
     */
    public static final class PreviewTaskCircleWordOverviewInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewBookWordInfoV2> selWordList;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewBookWordInfoV2> checkWordList;

    }

    public static final class PreviewBookWordInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long wordId;
        @RpcFieldTag(a = 2)
        public String wordContent;
        @RpcFieldTag(a = 3)
        public String pinyin;
        @RpcFieldTag(a = 4)
        public String pyUrl;

    }

    /**
     * Shares textContent and textTitle with the text-read overview but adds textCover,
     * textSubTitle and listenDuration in place of the recording and video fields.
     */
    public static final class PreviewTaskTextListenOverviewInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long listenDuration;
        @RpcFieldTag(a = 2)
        public String textContent;
        @RpcFieldTag(a = 3)
        public String textTitle;
        @RpcFieldTag(a = 4)
        public String textCover;
        @RpcFieldTag(a = 5)
        public String textSubTitle;

    }


}
