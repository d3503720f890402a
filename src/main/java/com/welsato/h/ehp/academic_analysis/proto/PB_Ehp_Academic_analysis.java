/*
 * Declares the message shapes for an academic analysis list call and a new-word scan call, plus an
 * enum that converts weakness type codes to constants and back. Each nested class is a
 * Serializable holder of public fields. The RpcFieldTag number on each field, not its position,
 * identifies it on the wire, and Gson SerializedName annotations fix chosen JSON keys. The list
 * request carries a child id and two flags. It gets back one LearningSituation and repeated
 * KnowledgeWeakness entries, each of which can hold VideoInfo items. The scan requests pair a
 * child id with a ScanReq and a subject, and get back Word entries with hasMore, newCursor and
 * total; the V2 pair adds a capability type and content.
 */
package com.welsato.h.ehp.academic_analysis.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.model_ehp_learning.proto.Model_Ehp_Learning;

import java.io.Serializable;
import java.util.List;

public final class PB_Ehp_Academic_analysis {
    /**
     * Gson writes each numbered constant as its code string through SerializedName, while
     * UNRECOGNIZED has no annotation and is written under its constant name.
     */
    public enum KnowledgeWeaknessType {
        @SerializedName("0")
        KnowledgeWeaknessType_Oral_Calculation(0),
        @SerializedName("1")
        KnowledgeWeaknessType_Not_Oral_Calculation(1),
        @SerializedName("2")
        KnowledgeWeaknessType_Chinese_Word(2),
        @SerializedName("3")
        KnowledgeWeaknessType_English_Word(3),
        UNRECOGNIZED(-1);

        /**
         * This field is public and not final, so it can be assigned from outside; getValue hands
         * it to PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // PatchProxy is consulted first with no arguments and a fixed id; when the returned
            // result reports isSupported, its result, unboxed from Integer, is returned instead of
            // the enum's own code.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3867);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED holds -1, but asking for its number throws instead of returning -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * This is the reverse lookup by code: 2 gives KnowledgeWeaknessType_Chinese_Word, while
         * any code outside 0 to 3, including -1, gives null rather than UNRECOGNIZED, so callers
         * must check for null.
         */
        public static KnowledgeWeaknessType findByValue(int value) {
            if (value == 0) {
                return KnowledgeWeaknessType_Oral_Calculation;
            }
            if (value == 1) {
                return KnowledgeWeaknessType_Not_Oral_Calculation;
            }
            if (value == 2) {
                return KnowledgeWeaknessType_Chinese_Word;
            }
            if (value != 3) {
                return null;
            }
            return KnowledgeWeaknessType_English_Word;
        }

        private KnowledgeWeaknessType(int value) {
            this.value = value;
        }
    }


    /**
     * When a field is unset, the strings stay null and videoDuration stays 0.
     */
    public static final class VideoInfo implements Serializable {
        /**
         * Java serialization compares this value when reading a stream, so keeping it at 0 lets
         * field changes pass that check instead of failing on a new computed id.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String vid;
        @RpcFieldTag(a = 2)
        public String coverImage;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        public String videoModel;
        @RpcFieldTag(a = 5)
        public int videoDuration = 0;
    }


    /**
     * Tag numbers, not declaration order, identify fields: knowledgeTitle carries tag 2 although
     * it is declared after tag 7.
     */
    public static final class KnowledgeWeakness implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long knowledgeId = 0;
        @RpcFieldTag(a = 3)
        public String knowledgeName;
        @RpcFieldTag(a = 4)
        public String tag;
        @RpcFieldTag(a = 5)
        public int subject = 0;
        @RpcFieldTag(a = 6)
        public int knowledgeType = 0;
        @RpcFieldTag(a = 7)
        public String weaknessMessage;
        /**
         * REPEATED marks a list field; with no initializer it starts null, not as an empty list,
         * so readers must handle a missing list.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> knowledgeTitle;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<VideoInfo> videoInfo;
    }


    /**
     * Every counter defaults to 0 and isShown defaults to false, so an unset field cannot be told
     * apart from a real zero or false.
     */
    public static final class LearningSituation implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isShown = false;
        @RpcFieldTag(a = 2)
        public int submitHomeworkCount = 0;
        @RpcFieldTag(a = 3)
        public int totalItemCount = 0;
        @RpcFieldTag(a = 4)
        public int wrongItemCount = 0;
        @RpcFieldTag(a = 5)
        public int chinesewordSearchCount = 0;
        @RpcFieldTag(a = 6)
        public int englishwordSearchCount = 0;
    }


    /**
     * The base header sits at tag 255 under the JSON key BaseReq, as in the other request classes
     * here.
     */
    public static final class AcademicAnalysisListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long childId = 0;
        /**
         * 是否具有绑定台灯
         */
        @RpcFieldTag(a = 2)
        public boolean bindLamp = false;
        /**
         * 是否是H5
         */
        @RpcFieldTag(a = 3)
        public boolean fromH5 = false;
        /**
         * Only the header gets an explicit SerializedName; the other fields are keyed by their
         * Java field names under Gson's default naming.
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Either part may be null when the response omits it.
     */
    public static final class AcademicAnalysisListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public LearningSituation learningSituation;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgeWeakness> knowledgeWeakness;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }


    /**
     * The subject is a plain int; nothing here converts or checks it against a set of codes.
     */
    public static final class ScanNewWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long childId = 0;
        @RpcFieldTag(a = 2)
        public PB_CommReq.ScanReq scanReq;
        @RpcFieldTag(a = 3)
        public int subject = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Each instance pairs one part-of-speech label with one meaning, and a Word can carry a list
     * of them in posMeanings.
     */
    public static final class PosWithMeaning implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String pos;
        @RpcFieldTag(a = 2)
        public String meaning;
    }


    /**
     * The fields form three parallel groups of text, pinyin and pronunciation file: one for the
     * word, one for its dictation form and one for its meaning; the tag numbers jump from 13 to
     * 15.
     */
    public static final class Word implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long wordId = 0;
        @RpcFieldTag(a = 2)
        public String word;
        @RpcFieldTag(a = 3)
        public String pinyin;
        @RpcFieldTag(a = 4)
        public String wordPronFile;
        @RpcFieldTag(a = 5)
        public int wordType = 0;
        @RpcFieldTag(a = 6)
        public String dictationWords;
        @RpcFieldTag(a = 7)
        public String dictationPinyin;
        @RpcFieldTag(a = 8)
        public String dictationPronFile;
        @RpcFieldTag(a = 9)
        public String meaning;
        @RpcFieldTag(a = 10)
        public String meaningPinyin;
        @RpcFieldTag(a = 11)
        public String meaningPronFile;
        @RpcFieldTag(a = 12)
        public String pos;
        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public List<PosWithMeaning> posMeanings;
        @RpcFieldTag(a = 15)
        public String groupWord;
        @RpcFieldTag(a = 16)
        public String groupWordImageUrl;
    }


    /**
     * Because hasMore, newCursor and total are primitives, an absent value reads as false or 0.
     */
    public static final class ScanNewWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Word> words;
        @RpcFieldTag(a = 2)
        public boolean hasMore = false;
        @RpcFieldTag(a = 3)
        public long newCursor = 0;
        @RpcFieldTag(a = 4)
        public long total = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Fields and tags 1 to 3 match ScanNewWordReq, and capabilityType is added at tag 4, so a body
     * written for the first version reads here with capabilityType 0.
     */
    public static final class ScanNewWordV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long childId = 0;
        @RpcFieldTag(a = 2)
        public PB_CommReq.ScanReq scanReq;
        @RpcFieldTag(a = 3)
        public int subject = 0;
        @RpcFieldTag(a = 4)
        public int capabilityType = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Tags 1 to 4 mirror ScanNewWordResp, and capabilityContent is added at tag 5; it stays null
     * when the response omits it.
     */
    public static final class ScanNewWordV2Resp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Word> words;
        @RpcFieldTag(a = 2)
        public boolean hasMore = false;
        @RpcFieldTag(a = 3)
        public long newCursor = 0;
        @RpcFieldTag(a = 4)
        public long total = 0;
        @RpcFieldTag(a = 5)
        public Model_Ehp_Learning.CapabilityContent capabilityContent;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

}
