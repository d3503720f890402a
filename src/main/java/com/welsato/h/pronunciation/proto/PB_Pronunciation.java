/*
 * Declares the messages and integer-coded enums of a pronunciation-scoring exchange. The only
 * logic is the enums' number conversions. Every class named with Req carries a PB_Base.BaseReq at
 * tag 255, and every class named with Resp carries a PB_Base.BaseResp at tag 255; the other fields
 * are public and set directly. Scores are nested in lists: a SentenceRes holds WordRes entries,
 * and each WordRes holds PhoneRes entries, each level with its own score. Fields such as coreType,
 * module, audioType and sentenceLevel are plain ints, and the matching enums convert such numbers
 * through getValue and findByValue.
 */
package com.welsato.h.pronunciation.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.model_pronunciation.proto.Model_Pronunciation;

import java.io.Serializable;
import java.util.List;

/**
 * Only nests types; it declares no fields or methods of its own.
 */
public final class PB_Pronunciation {
    public enum AsrCoreType {
        @SerializedName("0") DEFAULT(0),
        @SerializedName("1") WORD(1),
        @SerializedName("2") SENT(2),
        @SerializedName("3") PRED(3),
        @SerializedName("4") INFO_ONLY(4),
        UNRECOGNIZED(-1);

        /**
         * Static but not final, so it holds whatever outside code assigns. getValue passes it to
         * PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds -1 for UNRECOGNIZED, but getValue never returns that number; it throws instead.
         */
        private final int value;

        public final int getValue() {
            // PatchProxy.proxy gets the first chance to answer. If its result reports isSupported,
            // the boxed result is unboxed and returned, and the checks below are skipped. 6301 is
            // the fixed number this enum passes, and each enum in this file passes a different
            // one.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6301);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Known constants return their stored number. UNRECOGNIZED throws
            // IllegalArgumentException, so callers must rule it out before asking for a number.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverses getValue for 0 to 4; for example, 3 yields PRED. Any other number, including
         * -1, yields null rather than UNRECOGNIZED, so results need a null check.
         * findByValue(c.getValue()) returns c for every constant except UNRECOGNIZED, whose
         * getValue throws.
         */
        public static AsrCoreType findByValue(int value) {
            if (value == 0) {
                return DEFAULT;
            }
            if (value == 1) {
                return WORD;
            }
            if (value == 2) {
                return SENT;
            }
            if (value == 3) {
                return PRED;
            }
            // The test is inverted: any number outside 0 to 4 leaves here with null, so only 4
            // reaches INFO_ONLY.
            if (value != 4) {
                return null;
            }
            return INFO_ONLY;
        }

        private AsrCoreType(int value) {
            this.value = value;
        }
    }

    /**
     * Same pattern as AsrCoreType, with two numbered constants plus UNRECOGNIZED.
     */
    public enum AudioContentType {
        @SerializedName("0") NORMAL(0),
        @SerializedName("1") NOISE_OR_SILENCE(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Same proxy check as in AsrCoreType, under this enum's own fixed number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6304);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 gives NORMAL and 1 gives NOISE_OR_SILENCE; for example, 2 or -1 gives null.
         */
        public static AudioContentType findByValue(int value) {
            if (value == 0) {
                return NORMAL;
            }
            if (value != 1) {
                return null;
            }
            return NOISE_OR_SILENCE;
        }

        private AudioContentType(int value) {
            this.value = value;
        }
    }

    /**
     * Same pattern, with three numbered constants plus UNRECOGNIZED.
     */
    public enum SentenceLevelType {
        @SerializedName("0") GREAT(0),
        @SerializedName("1") GOOD(1),
        @SerializedName("2") FINE(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6311);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 gives GREAT, 1 gives GOOD and 2 gives FINE; any other number gives null.
         */
        public static SentenceLevelType findByValue(int value) {
            if (value == 0) {
                return GREAT;
            }
            if (value == 1) {
                return GOOD;
            }
            if (value != 2) {
                return null;
            }
            return FINE;
        }

        private SentenceLevelType(int value) {
            this.value = value;
        }
    }

    /**
     * Same pattern, with five numbered constants whose names repeat the enum's name as a prefix.
     */
    public enum ReadModuleType {
        @SerializedName("0") ReadModuleType_Default(0),
        @SerializedName("1") ReadModuleType_Word(1),
        @SerializedName("2") ReadModuleType_Sentence(2),
        @SerializedName("3") ReadModuleType_Article(3),
        @SerializedName("4") ReadModuleType_ReadFluently(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6307);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 to 4 map in declaration order; for example, 4 gives ReadModuleType_ReadFluently and 7
         * gives null.
         */
        public static ReadModuleType findByValue(int value) {
            if (value == 0) {
                return ReadModuleType_Default;
            }
            if (value == 1) {
                return ReadModuleType_Word;
            }
            if (value == 2) {
                return ReadModuleType_Sentence;
            }
            if (value == 3) {
                return ReadModuleType_Article;
            }
            // The test is inverted as in AsrCoreType: anything other than 4 at this point returns
            // null.
            if (value != 4) {
                return null;
            }
            return ReadModuleType_ReadFluently;
        }

        private ReadModuleType(int value) {
            this.value = value;
        }
    }

    /**
     * A single message bundling an audioId with context, coreType, vid and sData.
     */
    public static final class JudgePronunciationReq implements Serializable {
        /**
         * An explicit serialVersionUID means Java serialization uses this fixed number instead of
         * one computed from the class shape. Adding a field therefore does not by itself change
         * the stream identity. Every class below declares the same value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("AudioId")
        public long audioId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        @SerializedName("Context")
        public String context;
        /**
         * A plain int. AsrCoreType.findByValue turns 0 to 4 into a constant and any other number
         * into null.
         */
        @RpcFieldTag(a = 4)
        @SerializedName("CoreType")
        public int coreType;
        @RpcFieldTag(a = 6)
        public String sData;
        @RpcFieldTag(a = 5)
        @SerializedName("Vid")
        public String vid;
    }

    /**
     * Overall figures for one audioId plus a per-sentence breakdown in sentences.
     */
    public static final class JudgePronunciationResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("AudioId")
        public long audioId;
        /**
         * A plain int; AudioContentType.findByValue converts 0 or 1 and returns null for anything
         * else.
         */
        @RpcFieldTag(a = 7)
        @SerializedName("AudioType")
        public int audioType;
        @RpcFieldTag(a = 4)
        @SerializedName("AveVolumn")
        public double aveVolumn;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 8)
        @SerializedName("Details")
        public String details;
        @RpcFieldTag(a = 3)
        @SerializedName("LastSilentTime")
        public int lastSilentTime;
        /**
         * A plain int; SentenceLevelType.findByValue converts 0 to 2 and returns null for anything
         * else.
         */
        @RpcFieldTag(a = 6)
        @SerializedName("SentenceLevel")
        public int sentenceLevel;
        @RpcFieldTag(a = 5)
        @SerializedName("SentenceScore")
        public double sentenceScore;
        /**
         * b = REPEATED marks this as a list field. Each SentenceRes element carries its own words,
         * and each word carries its own phones.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Sentences")
        public List<SentenceRes> sentences;
    }

    /**
     * Carries one piece of data for audioId together with its seqNo and flags such as isLastFrame
     * and needResult. data is a String, not a byte array.
     */
    public static final class SendFrameReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("AudioId")
        public long audioId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        @SerializedName("Data")
        public String data;
        @RpcFieldTag(a = 8)
        @SerializedName("ForbidAutoRelease")
        public boolean forbidAutoRelease;
        @RpcFieldTag(a = 4)
        @SerializedName("IsLastFrame")
        public boolean isLastFrame;
        @RpcFieldTag(a = 12)
        @SerializedName("IsTwoChannel")
        public boolean isTwoChannel;
        @RpcFieldTag(a = 7)
        public int module;
        @RpcFieldTag(a = 6)
        @SerializedName("NeedDebug")
        public boolean needDebug;
        @RpcFieldTag(a = 5)
        @SerializedName("NeedResult")
        public boolean needResult;
        @RpcFieldTag(a = 11)
        @SerializedName("NotReturnResult")
        public boolean notReturnResult;
        @RpcFieldTag(a = 10)
        @SerializedName("OffsetData")
        public long offsetData;
        @RpcFieldTag(a = 9)
        @SerializedName("OffsetTime")
        public long offsetTime;
        @RpcFieldTag(a = 3)
        @SerializedName("SeqNo")
        public long seqNo;
    }

    /**
     * Shares many field names with JudgePronunciationResp but under different tag numbers. For
     * example, AveVolumn is tag 3 here and 4 there, and Sentences is 2 in both. Tags therefore
     * cannot be copied from one class to the other.
     */
    public static final class SendFrameResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("AudioId")
        public long audioId;
        @RpcFieldTag(a = 5)
        @SerializedName("AudioType")
        public int audioType;
        @RpcFieldTag(a = 3)
        @SerializedName("AveVolumn")
        public double aveVolumn;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 9)
        @SerializedName("DebugInfo")
        public String debugInfo;
        @RpcFieldTag(a = 8)
        @SerializedName("Details")
        public String details;
        @RpcFieldTag(a = 7)
        @SerializedName("Finished")
        public boolean finished;
        @RpcFieldTag(a = 6)
        @SerializedName("LastSilentTime")
        public int lastSilentTime;
        /**
         * maxSentenceStar and sentenceStar are plain ints with no enum shown for them.
         */
        @RpcFieldTag(a = 11)
        @SerializedName("MaxSentenceStar")
        public int maxSentenceStar;
        @RpcFieldTag(a = 4)
        @SerializedName("SentenceScore")
        public double sentenceScore;
        @RpcFieldTag(a = 10)
        @SerializedName("SentenceStar")
        public int sentenceStar;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Sentences")
        public List<SentenceRes> sentences;
    }

    /**
     * Sends settings for audioId before or beside the frames: context, coreType, module,
     * samplingRate, stopWaitingTime and isTwoChannel. samplingRate and stopWaitingTime are plain
     * ints whose units are not recorded in this file.
     */
    public static final class SendMetaReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("AudioId")
        public long audioId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        @SerializedName("Context")
        public String context;
        @RpcFieldTag(a = 5)
        @SerializedName("CoreType")
        public int coreType;
        @RpcFieldTag(a = 8)
        @SerializedName("IsTwoChannel")
        public boolean isTwoChannel;
        @RpcFieldTag(a = 7)
        public int module;
        @RpcFieldTag(a = 3)
        @SerializedName("SamplingRate")
        public int samplingRate;
        @RpcFieldTag(a = 4)
        @SerializedName("StopWaitingTime")
        public int stopWaitingTime;
        @RpcFieldTag(a = 6)
        @SerializedName("Vid")
        public String vid;
    }

    /**
     * Holds only the shared BaseResp.
     */
    public static final class SendMetaResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetMaxStarReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long articleId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns star as a plain int for the articleId asked about.
     */
    public static final class GetMaxStarResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int star;
    }

    /**
     * Sends a star value for an articleId.
     */
    public static final class SubmitStarReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long articleId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int star;
    }

    /**
     * status is a plain int; no enum in this file names its values.
     */
    public static final class SubmitStarResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int status;
    }

    /**
     * Identifies the wanted result only by audioId.
     */
    public static final class GetResultReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long audioId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns the result twice over: jsonResult as text and scoreDetail as a
     * Model_Pronunciation.ScoreDetail object.
     */
    public static final class GetResultResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String jsonResult;
        @RpcFieldTag(a = 2)
        public Model_Pronunciation.ScoreDetail scoreDetail;
    }

    /**
     * Identifies the audio to release only by audioId.
     */
    public static final class ReleaseAudioReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long audioId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReleaseAudioResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Here scoreDetail is a String, whereas GetResultResp.scoreDetail is a
     * Model_Pronunciation.ScoreDetail. A value cannot move between the two without conversion.
     */
    public static final class SavePronuVideoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long articleId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 7)
        public int duration;
        @RpcFieldTag(a = 4)
        public int height;
        @RpcFieldTag(a = 5)
        public int score;
        @RpcFieldTag(a = 6)
        public String scoreDetail;
        /**
         * A plain long; its unit is not stated in this file.
         */
        @RpcFieldTag(a = 8)
        public long time;
        @RpcFieldTag(a = 2)
        public String vid;
        @RpcFieldTag(a = 3)
        public int width;
    }

    public static final class SavePronuVideoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean result;
    }

    /**
     * The numbering is reversed from the other article messages: scanReq takes tag 1 and articleId
     * takes tag 2.
     */
    public static final class ScanPronuVideoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long articleId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public PB_CommReq.ScanReq scanReq;
    }

    /**
     * Returns videoList together with hasMore and newCursor as plain fields beside it.
     */
    public static final class ScanPronuVideoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Pronunciation.PronuVideo> videoList;
    }

    /**
     * The innermost level of the score tree: one phone string and its score.
     */
    public static final class PhoneRes implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("Phone")
        public String phone;
        @RpcFieldTag(a = 2)
        @SerializedName("Score")
        public double score;
    }

    /**
     * Tags run word 1, score 2, phones 3, the reverse of declaration order. Tag numbers, not field
     * order, identify each field.
     */
    public static final class WordRes implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Phones")
        public List<PhoneRes> phones;
        @RpcFieldTag(a = 2)
        @SerializedName("Score")
        public double score;
        @RpcFieldTag(a = 1)
        @SerializedName("Word")
        public String word;
    }

    /**
     * The top of the score tree. level is a plain int that SentenceLevelType.findByValue maps to
     * GREAT, GOOD or FINE, or to null for any other number.
     */
    public static final class SentenceRes implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        @SerializedName("Level")
        public int level;
        @RpcFieldTag(a = 2)
        @SerializedName("Score")
        public double score;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Words")
        public List<WordRes> words;
    }
}
