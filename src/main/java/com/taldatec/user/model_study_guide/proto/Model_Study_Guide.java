/*
 * Defines the data shapes for study-guide reports, practice items and knowledge points, plus
 * int-coded enums whose constant names match several of those int fields. A StudyGuideReport holds
 * a GuideReportDetail with math-practice, pinyin-course and math-course branches. Both course
 * reports share CourseReportDetailCommon and nest per-lesson records built on
 * LessonReportDetailCommon. Item and KnowledgePoint form trees through lists of their own type.
 * Several records pull in user, item and common types from neighbouring model classes. Int fields
 * are turned into constants through each enum's findByValue, which returns null for codes it does
 * not list.
 */
package com.taldatec.user.model_study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.taldatec.user.model_item.proto.Model_Item;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_Study_Guide {
    /**
     * Pairs an int action code with a string map of extra data. The code's values line up by name
     * with ActionType, but no map keys are defined here.
     */
    public static final class Action implements Serializable {
        @RpcFieldTag(a = 1)
        public int actionType;

        @RpcFieldTag(a = 2)
        public Map<String, String> extraData;

        /**
         * A fixed serialVersionUID keeps Java serialization from deriving one from the class
         * shape; the other classes here use the same rule.
         */
        private static final long serialVersionUID = 0L;
    }

    /**
     * Couples one user record with a single Action. Neither reference is checked, so either may be
     * null.
     */
    public static final class UserUpdates implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;

        @RpcFieldTag(a = 2)
        public Action action;

        private static final long serialVersionUID = 0L;
    }

    /**
     * One user's math results as they appear in the per-user list of a KnowledgePoint. The
     * mathReportDetail field reuses the same shape as a full math report.
     */
    public static final class UserPracticeDetail implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;

        @RpcFieldTag(a = 2)
        public MathReportDetail mathReportDetail;

        /**
         * As a Java boolean it defaults to false when never set.
         */
        @RpcFieldTag(a = 3)
        public boolean myself;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Adds per-sentence oral reading results to the shared lesson fields. PinyinCourseReport
     * collects these, while MathCourseReport uses LessonReportDetailCommon directly.
     */
    public static final class PinyinLessonReport implements Serializable {
        @RpcFieldTag(a = 1)
        public LessonReportDetailCommon lessonCommon;

        /**
         * List fields like this one carry the REPEATED tag as well as their number, and the List
         * keeps element order.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<OralReadingResult> oralReadingResults;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Keeps two texts and two audio clips side by side so that a scoring clip can be shown next to
     * the student's recording. Either audio reference may be null.
     */
    public static final class OralReadingResult implements Serializable {
        @RpcFieldTag(a = 1)
        public String renderingText;

        @RpcFieldTag(a = 2)
        public String originalText;

        @RpcFieldTag(a = 3)
        public Model_Common.Audio scoringAudio;

        @RpcFieldTag(a = 4)
        public Model_Common.Audio studentAudio;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Course header plus a list of plain lesson records. Unlike PinyinCourseReport, it has no
     * per-lesson wrapper because math lessons carry no oral results here.
     */
    public static final class MathCourseReport implements Serializable {
        @RpcFieldTag(a = 1)
        public CourseReportDetailCommon courseCommon;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<LessonReportDetailCommon> lessonReports;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Shared lesson fields used by both course report kinds. The counts are longs here but ints in
     * MathReportDetail.
     */
    public static final class LessonReportDetailCommon implements Serializable {
        @RpcFieldTag(a = 1)
        public long lessonId;

        @RpcFieldTag(a = 2)
        public String lessonTitle;

        @RpcFieldTag(a = 3)
        public String keynote;

        /**
         * No total is stored: with 7 correct and 3 wrong, a reader must add them to get 10 and
         * must handle both being 0.
         */
        @RpcFieldTag(a = 4)
        public long correctCount;

        @RpcFieldTag(a = 5)
        public long wrongCount;

        @RpcFieldTag(a = 6)
        public long seqNo;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Header shared by both course report kinds. The cover image reference is null when absent.
     */
    public static final class CourseReportDetailCommon implements Serializable {
        @RpcFieldTag(a = 1)
        public long courseId;

        @RpcFieldTag(a = 2)
        public String courseTitle;

        @RpcFieldTag(a = 3)
        public Model_Common.Image reportCover;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Course header plus one PinyinLessonReport per lesson, each of which carries its own lesson
     * fields.
     */
    public static final class PinyinCourseReport implements Serializable {
        @RpcFieldTag(a = 1)
        public CourseReportDetailCommon courseCommon;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PinyinLessonReport> lessonReports;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Wraps a list of Items so that a list can be sent as a single object.
     */
    public static final class ItemList implements Serializable {
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Item> itemList;

        private static final long serialVersionUID = 0L;
    }

    /**
     * A question item. The questions field nests further Items of this same type, so a composite
     * item can hold sub-questions to any depth, and code that walks it must recurse and stop on
     * null or empty lists.
     */
    public static final class Item implements Serializable {
        @RpcFieldTag(a = 1)
        public long itemId;

        /**
         * Its codes line up by name with UiType, for example 3 for Compare. A code missing from
         * UiType maps to null through findByValue.
         */
        @RpcFieldTag(a = 2)
        public int uiType;

        @RpcFieldTag(a = 3)
        public Content content;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Answer> answers;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Item> questions;

        private static final long serialVersionUID = 0L;
    }

    /**
     * One answer id with a list of result values, so a single answer can hold several parts.
     */
    public static final class Answer implements Serializable {
        @RpcFieldTag(a = 1)
        public int answerId;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<AnswerRes> answerRes;

        private static final long serialVersionUID = 0L;
    }

    /**
     * All four value fields exist at once. answerType, whose codes match AnswerType by name, is
     * the only hint which field to read, for example 3 (FractionAnswer) points to fractionValue.
     * Primitive values default to 0 when unset, so an integer answer of 0 looks the same as a
     * missing one, while fractionValue is null when unset.
     */
    public static final class AnswerRes implements Serializable {
        @RpcFieldTag(a = 1)
        public int answerType;

        @RpcFieldTag(a = 2)
        public long intValue;

        @RpcFieldTag(a = 3)
        public double decimalValue;

        @RpcFieldTag(a = 4)
        public FractionValue fractionValue;

        /**
         * Its codes line up with CompareValue: 1 Lt, 2 Gt, 3 Eq, and 0 for the unknown constant.
         */
        @RpcFieldTag(a = 5)
        public int compareValue;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds the three longs as given. No reduction or division is done here, so any use of
     * denominator, including a zero one, is left to the reader.
     */
    public static final class FractionValue implements Serializable {
        @RpcFieldTag(a = 1)
        public long numerator;

        @RpcFieldTag(a = 2)
        public long denominator;

        @RpcFieldTag(a = 3)
        public long leadingNumber;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Wraps a single string of item content.
     */
    public static final class Content implements Serializable {
        @RpcFieldTag(a = 1)
        public String content;

        private static final long serialVersionUID = 0L;
    }

    /**
     * A node in a knowledge-point tree. The children field holds nested nodes of the same type,
     * and userPracticeDetail lists per-user results for the node.
     */
    public static final class KnowledgePoint implements Serializable {
        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgePoint> children;

        /**
         * Paired with syncPracticeTotalCount. A rate such as 6 of 8 = 0.75 must be computed by the
         * reader, who must guard against a total of 0.
         */
        @RpcFieldTag(a = 4)
        public int syncPracticeCorrectCount;

        @RpcFieldTag(a = 5)
        public int syncPracticeTotalCount;

        /**
         * practiced and locked are Java booleans that default to false when not set.
         */
        @RpcFieldTag(a = 6)
        public boolean practiced;

        @RpcFieldTag(a = 7)
        public String shortName;

        @RpcFieldTag(a = 8)
        public boolean locked;

        /**
         * Uses the same UiType codes as Item.uiType.
         */
        @RpcFieldTag(a = 9)
        public int uiType;

        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<UserPracticeDetail> userPracticeDetail;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Top-level report. reportType's codes line up by name with ReportBizType, and detail holds
     * the body.
     */
    public static final class StudyGuideReport implements Serializable {
        @RpcFieldTag(a = 1)
        public long reportId;

        @RpcFieldTag(a = 2)
        public long userId;

        @RpcFieldTag(a = 3)
        public long reportTime;

        @RpcFieldTag(a = 4)
        public int reportType;

        /**
         * Nothing here ties reportType to which branch of detail is filled.
         */
        @RpcFieldTag(a = 5)
        public GuideReportDetail detail;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Three optional branches whose names match ReportBizType's MathPractice, PinyinCourse and
     * MathCourse. Nothing forces exactly one of them to be set, so readers must check each for
     * null.
     */
    public static final class GuideReportDetail implements Serializable {
        @RpcFieldTag(a = 1)
        public MathReportDetail mathReport;

        @RpcFieldTag(a = 2)
        public PinyinCourseReport pinyinCourseReport;

        @RpcFieldTag(a = 3)
        public MathCourseReport mathCourseReport;

        private static final long serialVersionUID = 0L;
    }

    /**
     * accuracy is stored as received and is not derived from correctCount and wrongCount here.
     * grade is a bare int.
     */
    public static final class MathReportDetail implements Serializable {
        @RpcFieldTag(a = 1)
        public double accuracy;

        @RpcFieldTag(a = 2)
        public int correctCount;

        @RpcFieldTag(a = 3)
        public int wrongCount;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<UserMathReportActivity> activities;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<MathReportKnowledgePoint> knowledgePoints;

        @RpcFieldTag(a = 6)
        public int grade;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Pairs a knowledge point's display text with its id.
     */
    public static final class MathReportKnowledgePoint implements Serializable {
        @RpcFieldTag(a = 1)
        public String point;

        @RpcFieldTag(a = 2)
        public long pointId;

        private static final long serialVersionUID = 0L;
    }

    /**
     * One answered question. userAnswer keeps the answer as text, and answer keeps it in the
     * structured Answer form.
     */
    public static final class UserMathReportActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public String questionText;

        @RpcFieldTag(a = 2)
        public String userAnswer;

        /**
         * Defaults to false when unset, so an unset entry reads as incorrect.
         */
        @RpcFieldTag(a = 3)
        public boolean isCorrect;

        @RpcFieldTag(a = 4)
        public long itemId;

        @RpcFieldTag(a = 5)
        public Model_Item.ItemAISolve aiSolve;

        @RpcFieldTag(a = 6)
        public int answerTimeCost;

        @RpcFieldTag(a = 7)
        public Answer answer;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Practice status codes 0 to 3. Gson reads and writes them through each SerializedName string,
     * for example "2" for NotFinishPractice.
     */
    public enum UserPracticeStatus
        {
        /**
         * <code>UnknownUserPracticeStatus = 0;</code>
         */
        @SerializedName("0")
        UnknownUserPracticeStatus(0),
        /**
         * <code>NotJoinMathPractice = 1;</code>
         */
        @SerializedName("1")
        NotJoinMathPractice(1),
        /**
         * <code>NotFinishPractice = 2;</code>
         */
        @SerializedName("2")
        NotFinishPractice(2),
        /**
         * <code>FinishedPractice = 3;</code>
         */
        @SerializedName("3")
        FinishedPractice(3),
        /**
         * Placeholder for codes outside the list. It has no SerializedName, so Gson uses its
         * constant name, and getValue throws on it.
         */
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Codes 0 to 3 resolve. Any other code, including -1, returns null rather than
         * UNRECOGNIZED.
         */
        public static UserPracticeStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownUserPracticeStatus;
                case 1:
                    return NotJoinMathPractice;
                case 2:
                    return NotFinishPractice;
                case 3:
                    return FinishedPractice;
                default:
                    return null;
            }
        }


        private final int value;

        private UserPracticeStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Action codes whose names match Action.actionType's values. Code 0 is the unknown constant,
     * not a missing value.
     */
    public enum ActionType
        {
        /**
         * <code>UnknownActionType = 0;</code>
         */
        @SerializedName("0")
        UnknownActionType(0),
        /**
         * <code>JoinMathPractice = 1;</code>
         */
        @SerializedName("1")
        JoinMathPractice(1),
        /**
         * <code>FinishMathPractice = 2;</code>
         */
        @SerializedName("2")
        FinishMathPractice(2),
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 1 and 2 resolve, so an action code of 3 returns null.
         */
        public static ActionType findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownActionType;
                case 1:
                    return JoinMathPractice;
                case 2:
                    return FinishMathPractice;
                default:
                    return null;
            }
        }


        private final int value;

        private ActionType(int value) {
            this.value = value;
        }
    }

    /**
     * Recommendation source codes 0 to 3, written to JSON as their number strings.
     */
    public enum RecommendType
        {
        /**
         * <code>UnknownRecommendType = 0;</code>
         */
        @SerializedName("0")
        UnknownRecommendType(0),
        /**
         * <code>HomeworkRecommend = 1;</code>
         */
        @SerializedName("1")
        HomeworkRecommend(1),
        /**
         * <code>FingerItemRecommend = 2;</code>
         */
        @SerializedName("2")
        FingerItemRecommend(2),
        /**
         * <code>SyncPracticeRecommend = 3;</code>
         */
        @SerializedName("3")
        SyncPracticeRecommend(3),
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Unlisted codes return null, and callers must check for that before calling getValue.
         */
        public static RecommendType findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownRecommendType;
                case 1:
                    return HomeworkRecommend;
                case 2:
                    return FingerItemRecommend;
                case 3:
                    return SyncPracticeRecommend;
                default:
                    return null;
            }
        }


        private final int value;

        private RecommendType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 3 naming the kind of finished practice.
     */
    public enum FinishPracticeType
        {
        /**
         * <code>UnknownFinishType = 0;</code>
         */
        @SerializedName("0")
        UnknownFinishType(0),
        /**
         * <code>SyncPractice = 1;</code>
         */
        @SerializedName("1")
        SyncPractice(1),
        /**
         * <code>RecommendPractice = 2;</code>
         */
        @SerializedName("2")
        RecommendPractice(2),
        /**
         * <code>WeakPointPractice = 3;</code>
         */
        @SerializedName("3")
        WeakPointPractice(3),
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Same mapping rule: 0 to 3 resolve and anything else returns null.
         */
        public static FinishPracticeType findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownFinishType;
                case 1:
                    return SyncPractice;
                case 2:
                    return RecommendPractice;
                case 3:
                    return WeakPointPractice;
                default:
                    return null;
            }
        }


        private final int value;

        private FinishPracticeType(int value) {
            this.value = value;
        }
    }

    /**
     * Comparison results matching AnswerRes.compareValue codes. Zero is the unknown constant,
     * which is also what an unset int field holds.
     */
    public enum CompareValue
        {
        /**
         * <code>UnknownCompareValue = 0;</code>
         */
        @SerializedName("0")
        UnknownCompareValue(0),
        /**
         * <code>Lt = 1;</code>
         */
        @SerializedName("1")
        Lt(1),
        /**
         * <code>Gt = 2;</code>
         */
        @SerializedName("2")
        Gt(2),
        /**
         * <code>Eq = 3;</code>
         */
        @SerializedName("3")
        Eq(3),
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example 2 returns Gt, while 4 returns null.
         */
        public static CompareValue findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownCompareValue;
                case 1:
                    return Lt;
                case 2:
                    return Gt;
                case 3:
                    return Eq;
                default:
                    return null;
            }
        }


        private final int value;

        private CompareValue(int value) {
            this.value = value;
        }
    }

    /**
     * Answer kinds whose names match AnswerRes's value fields. Codes 1 to 4 point to intValue,
     * decimalValue, fractionValue and compareValue by name.
     */
    public enum AnswerType
        {
        /**
         * <code>UnknownAnswerType = 0;</code>
         */
        @SerializedName("0")
        UnknownAnswerType(0),
        /**
         * <code>IntegerAnswer = 1;</code>
         */
        @SerializedName("1")
        IntegerAnswer(1),
        /**
         * <code>DecimalAnswer = 2;</code>
         */
        @SerializedName("2")
        DecimalAnswer(2),
        /**
         * <code>FractionAnswer = 3;</code>
         */
        @SerializedName("3")
        FractionAnswer(3),
        /**
         * <code>CompareAnswer = 4;</code>
         */
        @SerializedName("4")
        CompareAnswer(4),
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Codes 0 to 4 resolve. A 5 or a negative code returns null.
         */
        public static AnswerType findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownAnswerType;
                case 1:
                    return IntegerAnswer;
                case 2:
                    return DecimalAnswer;
                case 3:
                    return FractionAnswer;
                case 4:
                    return CompareAnswer;
                default:
                    return null;
            }
        }


        private final int value;

        private AnswerType(int value) {
            this.value = value;
        }
    }

    /**
     * Item layout codes 0 to 6, shared by Item.uiType and KnowledgePoint.uiType.
     */
    public enum UiType
        {
        /**
         * <code>UnknownUiType = 0;</code>
         */
        @SerializedName("0")
        UnknownUiType(0),
        /**
         * <code>Oral = 1;</code>
         */
        @SerializedName("1")
        Oral(1),
        /**
         * <code>Written = 2;</code>
         */
        @SerializedName("2")
        Written(2),
        /**
         * <code>Compare = 3;</code>
         */
        @SerializedName("3")
        Compare(3),
        /**
         * <code>UnitConversion = 4;</code>
         */
        @SerializedName("4")
        UnitConversion(4),
        /**
         * <code>Comprehensive = 5;</code>
         */
        @SerializedName("5")
        Comprehensive(5),
        /**
         * <code>Bonus = 6;</code>
         */
        @SerializedName("6")
        Bonus(6),
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 6 and returns null for anything else, for example 7.
         */
        public static UiType findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownUiType;
                case 1:
                    return Oral;
                case 2:
                    return Written;
                case 3:
                    return Compare;
                case 4:
                    return UnitConversion;
                case 5:
                    return Comprehensive;
                case 6:
                    return Bonus;
                default:
                    return null;
            }
        }


        private final int value;

        private UiType(int value) {
            this.value = value;
        }
    }

    /**
     * Report kind codes for StudyGuideReport.reportType. UnKnown is spelled as it stands and
     * written to JSON as "0".
     */
    public enum ReportBizType
        {
        /**
         * <code>UnKnown = 0;</code>
         */
        @SerializedName("0")
        UnKnown(0),
        /**
         * <code>MathPractice = 1;</code>
         */
        @SerializedName("1")
        MathPractice(1),
        /**
         * <code>PinyinCourse = 2;</code>
         */
        @SerializedName("2")
        PinyinCourse(2),
        /**
         * <code>MathCourse = 3;</code>
         */
        @SerializedName("3")
        MathCourse(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * Throws for UNRECOGNIZED, so only the four declared codes can come back from it.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Codes 0 to 3 resolve. Any other code returns null, leaving the caller to decide how to
         * treat an unlisted report kind.
         */
        public static ReportBizType findByValue(int value) {
            switch (value) {
                case 0:
                    return UnKnown;
                case 1:
                    return MathPractice;
                case 2:
                    return PinyinCourse;
                case 3:
                    return MathCourse;
                default:
                    return null;
            }
        }


        private final int value;

        private ReportBizType(int value) {
            this.value = value;
        }
    }
}
