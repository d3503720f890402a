/*
 * Defines the wire shapes for a questionnaire service: three int-backed enums, the question,
 * answer and score structures, and request and response pairs. The pairs cover fetching a
 * questionnaire, fetching a user's last answer and committing answers. A question nests its
 * options through SingleQuestionInfo or MultiQuestionInfo, and voice settings through
 * VoiceQuestionOptionInfo. Answers and scores reuse the questionId and selection fields. Each enum
 * turns a number into a constant with findByValue and turns a constant back into its number with
 * getValue, which consults a PatchProxy hook before its own logic. Every request and response pair
 * carries a PB_Base envelope at tag 255, which Gson names BaseReq or BaseResp.
 */
package com.welsato.h.questionnaire.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_Questionnaire {

    /**
     * Gson writes each known constant as its number in string form, for example
     * QuestionnaireJumpType_Option as "1". UNRECOGNIZED has no SerializedName, so Gson falls back
     * to its constant name for it.
     */
    public enum QuestionnaireJumpType {
        @SerializedName("0") QuestionnaireJumpType_Default(0),
        @SerializedName("1") QuestionnaireJumpType_Option(1),
        @SerializedName("2") QuestionnaireJumpType_NoCondition(2),
        UNRECOGNIZED(-1);

        /**
         * Static hook passed to PatchProxy by getValue; it is public and non-final, so it can be
         * assigned from outside the enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Maps 0, 1 and 2 through nested checks; for example, 2 fails the 0 and 1 tests and
         * returns QuestionnaireJumpType_NoCondition. Any other number, including -1, yields null
         * and never UNRECOGNIZED, so callers need a null check.
         */
        public static QuestionnaireJumpType findByValue(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return QuestionnaireJumpType_NoCondition;
                }
                return QuestionnaireJumpType_Option;
            }
            return QuestionnaireJumpType_Default;
        }

        public final int getValue() {
            // PatchProxy.proxy is asked first, with no arguments and this method's own number.
            // When its result reports isSupported, that boxed Integer is unboxed and returned, and
            // the body below is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6352);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // The -1 kept in value is not a real number, so asking UNRECOGNIZED for its number
            // throws IllegalArgumentException instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Enum constructors are private, so the number of each constant is fixed at declaration.
         */
        private QuestionnaireJumpType(int i) {
            this.value = i;
        }
    }

    public enum QuestionnaireBusinessType {
        @SerializedName("0") QuestionnaireBusinessType_Default(0),
        @SerializedName("1") QuestionnaireBusinessType_assignment_task_duration(1),
        @SerializedName("2") QuestionnaireBusinessType_assignment_assignment_task_finished(2),
        @SerializedName("3") QuestionnaireBusinessType_Trivia(3),
        @SerializedName("4") QuestionnaireBusinessType_assignment_all_task_finished(4),
        @SerializedName("5") QuestionnaireBusinessType_Wiki(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Tests 0 to 5 in turn; for example, 4 fails the first four tests and returns
         * QuestionnaireBusinessType_assignment_all_task_finished. Both 6 and -1 fall to the i != 5
         * check and return null.
         */
        public static QuestionnaireBusinessType findByValue(int i) {
            if (i == 0) {
                return QuestionnaireBusinessType_Default;
            }
            if (i == 1) {
                return QuestionnaireBusinessType_assignment_task_duration;
            }
            if (i == 2) {
                return QuestionnaireBusinessType_assignment_assignment_task_finished;
            }
            if (i == 3) {
                return QuestionnaireBusinessType_Trivia;
            }
            if (i == 4) {
                return QuestionnaireBusinessType_assignment_all_task_finished;
            }
            if (i != 5) {
                return null;
            }
            return QuestionnaireBusinessType_Wiki;
        }

        public final int getValue() {
            // Uses the same patch hook as the other enums with its own method number; the
            // UNRECOGNIZED guard runs only when the hook is not supported.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6349);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        private QuestionnaireBusinessType(int i) {
            this.value = i;
        }
    }

    public enum QuestionType {
        @SerializedName("0") QuestionType_Default(0),
        @SerializedName("1") QuestionType_Single(1),
        @SerializedName("2") QuestionType_Multi(2),
        @SerializedName("3") QuestionType_voice_answer(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Covers 0 to 3; for example, 3 passes the first three tests and reaches the last branch,
         * which returns QuestionType_voice_answer. Any other number returns null.
         */
        public static QuestionType findByValue(int i) {
            if (i == 0) {
                return QuestionType_Default;
            }
            if (i == 1) {
                return QuestionType_Single;
            }
            if (i == 2) {
                return QuestionType_Multi;
            }
            if (i != 3) {
                return null;
            }
            return QuestionType_voice_answer;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6346);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        private QuestionType(int i) {
            this.value = i;
        }
    }

    /**
     * Every field is a String, so an option missing from the payload leaves that field null rather
     * than empty.
     */
    public static final class SelectQuestionOption implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String optionId;

        @RpcFieldTag(a = 2)
        public String text;

        @RpcFieldTag(a = 3)
        public String ttsText;

        @RpcFieldTag(a = 4)
        public String img;

        @RpcFieldTag(a = 5)
        public String desc;

        @RpcFieldTag(a = 6)
        public String jumpQuestionId;
    }

    public static final class SingleQuestionInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SelectQuestionOption> options;
    }

    public static final class MultiQuestionInfo implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Both bounds are long and default to 0 when absent. Nothing in this class checks
         * minSelect against maxSelect or against the size of options.
         */
        @RpcFieldTag(a = 1)
        public long maxSelect;

        @RpcFieldTag(a = 2)
        public long minSelect;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<SelectQuestionOption> options;
    }

    public static final class VoiceQuestionOptionInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String placeholder;

        @RpcFieldTag(a = 2)
        public String prompt;

        @RpcFieldTag(a = 3)
        public String limitWord;

        @RpcFieldTag(a = 4)
        public String ttsSuccess;

        @RpcFieldTag(a = 5)
        public String ttsFail;
    }

    /**
     * Can hold three type-specific blocks: singleInfo, multiInfo and voiceQuestionInfo. Nothing in
     * this class ties type to which block is set, so any combination can arrive.
     */
    public static final class QuestionInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String questionId;

        /**
         * Plain int rather than QuestionType, so an unknown number decodes without error. Passed
         * to QuestionType.findByValue, a number outside 0 to 3 gives null.
         */
        @RpcFieldTag(a = 2)
        public int type;

        @RpcFieldTag(a = 3)
        public String desc;

        @RpcFieldTag(a = 4)
        public String ttsText;

        @RpcFieldTag(a = 5)
        public SingleQuestionInfo singleInfo;

        @RpcFieldTag(a = 6)
        public MultiQuestionInfo multiInfo;

        /**
         * Plain int; passed to QuestionnaireJumpType.findByValue, a number outside 0 to 2 gives
         * null.
         */
        @RpcFieldTag(a = 7)
        public int jumpType;

        @RpcFieldTag(a = 8)
        public String jumpQuestionId;

        /**
         * Gson uses the key VoiceQuestionInfo here instead of the field name, while the RPC tag
         * stays 9.
         */
        @RpcFieldTag(a = 9)
        @SerializedName("VoiceQuestionInfo")
        public VoiceQuestionOptionInfo voiceQuestionInfo;
    }

    /**
     * Both selection shapes sit side by side with the voice fields asrText and audioUrl. Nothing
     * in this class enforces which of them are filled for a given type.
     */
    public static final class QuestionnaireAnswerInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int type;

        @RpcFieldTag(a = 2)
        public String questionId;

        @RpcFieldTag(a = 3)
        public String singleSelected;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> multiSelected;

        @RpcFieldTag(a = 5)
        public String asrText;

        @RpcFieldTag(a = 6)
        public String audioUrl;
    }

    /**
     * Shares tags 1 to 4 with QuestionnaireAnswerInfo, but its tag 5 is a long score where the
     * answer has the String asrText, so the two differ on the wire.
     */
    public static final class QuestionnaireScoreInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int type;

        @RpcFieldTag(a = 2)
        public String questionId;

        @RpcFieldTag(a = 3)
        public String singleSelected;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> multiSelected;

        @RpcFieldTag(a = 5)
        public long score;
    }

    public static final class QuestionnaireUserAnswerResult implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public QuestionnaireAnswerInfo lastAnswerInfo;

        @RpcFieldTag(a = 2)
        public boolean isCorrect;

        @RpcFieldTag(a = 3)
        public long score;
    }

    public static final class QuestionnaireExamResult implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * A long total at tag 1; each entry of lastUserAnswer also carries its own long score and
         * isCorrect flag.
         */
        @RpcFieldTag(a = 1)
        public long score;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<QuestionnaireUserAnswerResult> lastUserAnswer;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<QuestionnaireScoreInfo> correctAnswer;
    }

    public static final class GetQuestionnaireDetailReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long questionnaireId;

        /**
         * Tags jump from 1 to 3, so tag 2 is unused in this class;
         * GetUserLastQuestionnaireAnswerReq skips it the same way.
         */
        @RpcFieldTag(a = 3)
        public int businessType;

        @RpcFieldTag(a = 4)
        public String businessCustomize;
    }

    public static final class GetQuestionnaireDetailResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public long questionnaireId;

        @RpcFieldTag(a = 2)
        public String questionnaireName;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<QuestionInfo> questionInfos;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<QuestionnaireScoreInfo> correctAnswer;
    }

    public static final class GetUserLastQuestionnaireAnswerReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long questionnaireId;

        @RpcFieldTag(a = 3)
        public int businessType;

        @RpcFieldTag(a = 4)
        public String businessCustomize;
    }

    public static final class GetUserLastQuestionnaireAnswerResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public QuestionnaireExamResult examResult;

        /**
         * Primitive, so an absent flag reads as false, the same as an explicit false.
         */
        @RpcFieldTag(a = 2)
        public boolean questionnaireAnswered;
    }

    public static final class CommitQuestionnaireReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long questionnaireId;

        /**
         * A repeated list that stays null until assigned. Each entry names its question by the
         * questionId String.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<QuestionnaireAnswerInfo> answerInfos;

        @RpcFieldTag(a = 3)
        public int businessType;

        @RpcFieldTag(a = 4)
        public String businessCustomize;

        /**
         * A free String at tag 5; no structure is imposed on it here.
         */
        @RpcFieldTag(a = 5)
        public String parameters;
    }

    public static final class CommitQuestionnaireResp implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Here the payload fields come before the envelope; answerId is a primitive long, so it
         * reads as 0 when absent.
         */
        @RpcFieldTag(a = 1)
        public QuestionnaireExamResult examResult;

        @RpcFieldTag(a = 2)
        public long answerId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
