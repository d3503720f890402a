/*
 * Serializable data holders describe SKUs and the lists that group them, plus int-backed enums
 * whose codes the holders store as plain int fields. A SkuList carries a list-type code and up to
 * four list variants. The self-learning variant nests titled sub-lists of SkuDetail, the
 * knowledge-universe variant holds SkuDetail items directly, and the daily-practice variant holds
 * a single SkuDetail. Each SkuDetail carries per-kind sub-details that reference course, card
 * material, teacher and lecture types. All five enums share one pattern: getValue first defers to
 * PatchProxy and then returns the stored code, and findByValue maps a code back to a constant or
 * to null.
 */
package com.welsato.h.model_ehp_sku.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no fields or methods, only nested types. These refer to each other by simple name
 * whatever their order, as SkuDetail does with types declared after it.
 */
public final class Model_Ehp_Sku {

    /**
     * Codes 0 to 2 plus UNRECOGNIZED at -1. Through SerializedName, Gson writes each known
     * constant as its code string, such as "2". UNRECOGNIZED has no annotation, so Gson uses its
     * constant name.
     */
    public enum ArrangeStatus {
        @SerializedName("0")
        ArrangeStatus_Unknown(0),
        @SerializedName("1")
        ArrangeStatus_NotArranged(1),
        @SerializedName("2")
        ArrangeStatus_Arranged(2),
        UNRECOGNIZED(-1);

        /**
         * Public, static and non-final, so any code may replace it at run time. One value is
         * shared by every constant of this enum and is read on each getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        ArrangeStatus(int value) {
            this.value = value;
        }

        /**
         * @return The number of this enum constant.
         */
        public final int getValue() {
            // Runs before the normal logic on every call. When isSupported is set, the proxy's
            // result is returned even for UNRECOGNIZED, and the cast needs that result to be an
            // Integer: any other type throws ClassCastException, and null throws
            // NullPointerException.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5521);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            // UNRECOGNIZED stores -1 but never hands it out. For example,
            // ArrangeStatus_Arranged.getValue() returns 2, while UNRECOGNIZED.getValue() throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Reverses getValue for codes 0 to 2 only. Any other int, including -1, returns null
         * rather than UNRECOGNIZED, so results need a null check: findByValue(1) gives
         * ArrangeStatus_NotArranged, and findByValue(7) gives null.
         */
        public static ArrangeStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return ArrangeStatus_Unknown;
                case 1:
                    return ArrangeStatus_NotArranged;
                case 2:
                    return ArrangeStatus_Arranged;
                default:
                    return null;
            }
        }
    }

    /**
     * Holds a template code next to every payload a card can carry: a cover image string, work
     * strings, a Lecture outline, a video and a colour string. Nothing here clears the payloads
     * that don't match the template.
     */
    public static final class CardMaterial implements Serializable {

        /**
         * Same code pattern as ArrangeStatus, covering codes 0 to 4, with UNRECOGNIZED again at -1
         * and lacking a SerializedName.
         */
        public enum CardTemplate {
            @SerializedName("0")
            CardTemplate_Unknown(0),
            @SerializedName("1")
            CardTemplate_Cover(1),
            @SerializedName("2")
            CardTemplate_StudentWork(2),
            @SerializedName("3")
            CardTemplate_CourseOutline(3),
            @SerializedName("4")
            CardTemplate_video(4),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            CardTemplate(int value) {
                this.value = value;
            }

            /**
             * @return The number of this enum constant.
             */
            public final int getValue() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5528);
                if (proxy.isSupported) {
                    return (int) proxy.result;
                }
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return value;
                }
            }

            /**
             * findByValue(4) returns CardTemplate_video, while 5 or -1 return null.
             */
            public static CardTemplate findByValue(int value) {
                switch (value) {
                    case 0:
                        return CardTemplate_Unknown;
                    case 1:
                        return CardTemplate_Cover;
                    case 2:
                        return CardTemplate_StudentWork;
                    case 3:
                        return CardTemplate_CourseOutline;
                    case 4:
                        return CardTemplate_video;
                    default:
                        return null;
                }
            }
        }

        /**
         * Outline entry that names its course only by the id in relatedCourseId, not by an object
         * reference.
         */
        public static final class Lecture implements Serializable {

            @RpcFieldTag(a = 1)
            public long lectureId;
            @RpcFieldTag(a = 2)
            public String coverImage;
            @RpcFieldTag(a = 3)
            public String lectureTitle;
            @RpcFieldTag(a = 4)
            public long relatedCourseId;
            private static final long serialVersionUID = 0L;
        }

        /**
         * Kept as a raw int rather than CardTemplate, so a code outside 0 to 4 survives
         * deserialization unchanged. Passing it to CardTemplate.findByValue would then yield null.
         */
        @RpcFieldTag(a = 1)
        public int template;
        @RpcFieldTag(a = 2)
        public String coverImage;
        /**
         * Plain strings here, unlike the studentWorks of TuitionCourseDetailEhp, which holds
         * Model_Common.Image objects.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> studentWorks;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Lecture> courseOutline;
        @RpcFieldTag(a = 5)
        public Model_Common.Video video;
        @RpcFieldTag(a = 6)
        public String decorateColor;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Avatar is a string rather than an Image object, and styles is a list that starts null.
     */
    public static final class TeacherProfile implements Serializable {

        @RpcFieldTag(a = 1)
        public String nickName;
        @RpcFieldTag(a = 2)
        public String avatar;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> styles;
        private static final long serialVersionUID = 0L;
    }

    /**
     * The schedule text in timeSchedDesc is a separate field; nothing here derives it from the
     * start and end values.
     */
    public static final class LectureInfo implements Serializable {

        @RpcFieldTag(a = 1)
        public long lectureId;
        @RpcFieldTag(a = 2)
        public long startTimeMsec;
        @RpcFieldTag(a = 3)
        public long endTimeMsec;
        @RpcFieldTag(a = 4)
        public long relatedCourseId;
        @RpcFieldTag(a = 5)
        public String timeSchedDesc;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Course record used by both KnowledgeUniverseSkuDetail and QualityExpansionSkuDetail. The
     * duration fields come as an int amount plus an int unit code.
     */
    public static final class KnowledgeUniverseCourseInfo implements Serializable {

        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public String courseName;
        @RpcFieldTag(a = 3)
        public String description;
        @RpcFieldTag(a = 4)
        public int lectureAmount;
        @RpcFieldTag(a = 5)
        public int durationAvg;
        @RpcFieldTag(a = 6)
        public int durationUnit;
        @RpcFieldTag(a = 7)
        public long arrangeCount;
        /**
         * Raw status code. Values outside ArrangeStatus's 0 to 2 are kept as received, and
         * ArrangeStatus.findByValue gives null for them.
         */
        @RpcFieldTag(a = 8)
        public int arrangeStatus;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Unlike TuitionDetailCourseInfo, this holds one LectureInfo object rather than a list, plus a
     * nested TeacherProfile.
     */
    public static final class SelfLearningCourseInfo implements Serializable {

        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public String courseName;
        @RpcFieldTag(a = 3)
        public TeacherProfile teacher;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectList;
        @RpcFieldTag(a = 5)
        public LectureInfo lecture;
        @RpcFieldTag(a = 6)
        public boolean alreadyStarted;
        @RpcFieldTag(a = 7)
        public long arrangeCount;
        @RpcFieldTag(a = 8)
        public int arrangeStatus;
        private static final long serialVersionUID = 0L;
    }

    /**
     * One practice entry. dailyPracticeType is a raw int with no enum in this file tied to it, and
     * version and grade are free strings rather than codes.
     */
    public static final class DailyPracticeSkuDetail implements Serializable {

        @RpcFieldTag(a = 1)
        public int dailyPracticeType;
        @RpcFieldTag(a = 2)
        public long dailyPracticeSkuId;
        @RpcFieldTag(a = 3)
        public String coverImage;
        @RpcFieldTag(a = 4)
        public String title;
        @RpcFieldTag(a = 5)
        public String subTitle;
        @RpcFieldTag(a = 6)
        public String version;
        @RpcFieldTag(a = 7)
        public String grade;
        @RpcFieldTag(a = 8)
        public long arrangeCount;
        @RpcFieldTag(a = 9)
        public int arrangeStatus;
        @RpcFieldTag(a = 10)
        public String schema;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Wrapper that holds the practice entries as a list; SkuDetail refers to it through its
     * dailyPractices field.
     */
    public static final class DailyPracticeSkuDetails implements Serializable {

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<DailyPracticeSkuDetail> details;
        private static final long serialVersionUID = 0L;
    }

    /**
     * imageUrl and hasVideo are independent fields, and articleType is a raw int code.
     */
    public static final class CommunityPostItem implements Serializable {

        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public String nickName;
        @RpcFieldTag(a = 3)
        public String avatar;
        @RpcFieldTag(a = 4)
        public long postId;
        @RpcFieldTag(a = 5)
        public String content;
        @RpcFieldTag(a = 6)
        public String imageUrl;
        @RpcFieldTag(a = 7)
        public boolean hasVideo;
        @RpcFieldTag(a = 8)
        public String schema;
        @RpcFieldTag(a = 9)
        public int articleType;
        private static final long serialVersionUID = 0L;
    }

    /**
     * List wrapper of posts, referenced from SkuDetail's communityHotspot field.
     */
    public static final class CommunityHotspotSkuDetail implements Serializable {

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<CommunityPostItem> postItems;
        private static final long serialVersionUID = 0L;
    }


    /**
     * Shared item shape with a raw type code and one field for each kind of sub-detail. Nothing
     * here enforces that only the field matching the type is set, so readers should null-check
     * whichever one they use.
     */
    public static final class SkuDetail implements Serializable {

        @RpcFieldTag(a = 1)
        public long skuId;
        /**
         * Holds a SkuType code from 0 to 10. Unknown codes are kept, and SkuType.findByValue
         * returns null for them.
         */
        @RpcFieldTag(a = 2)
        public int type;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        /**
         * Boxed Integer codes, so each element could be null when unboxed; the list itself starts
         * null.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;
        @RpcFieldTag(a = 6)
        public SelfLearningSkuDetail selfLearning;
        @RpcFieldTag(a = 7)
        public KnowledgeUniverseSkuDetail knowledgeUniverse;
        @RpcFieldTag(a = 8)
        public DailyPracticeSkuDetails dailyPractices;
        @RpcFieldTag(a = 9)
        public CommunityHotspotSkuDetail communityHotspot;
        @RpcFieldTag(a = 10)
        public QualityExpansionSkuDetail qualityExpansion;
        /**
         * 推荐理由
         */
        @RpcFieldTag(a = 11)
        public String recommendReason;
        private static final long serialVersionUID = 0L;
    }


    /**
     * The same three-field shape recurs in KnowledgeUniverseSkuDetail and
     * QualityExpansionSkuDetail; only the course type differs here.
     */
    public static final class SelfLearningSkuDetail implements Serializable {

        @RpcFieldTag(a = 1)
        public SelfLearningCourseInfo course;
        @RpcFieldTag(a = 2)
        public CardMaterial material;
        @RpcFieldTag(a = 3)
        public String schema;

        private static final long serialVersionUID = 0L;
    }


    public static final class KnowledgeUniverseSkuDetail implements Serializable {

        @RpcFieldTag(a = 1)
        public KnowledgeUniverseCourseInfo course;
        @RpcFieldTag(a = 2)
        public CardMaterial material;
        @RpcFieldTag(a = 3)
        public String schema;

        private static final long serialVersionUID = 0L;
    }


    /**
     * Shaped the same as KnowledgeUniverseSkuDetail, down to reusing KnowledgeUniverseCourseInfo
     * for its course.
     */
    public static final class QualityExpansionSkuDetail implements Serializable {

        @RpcFieldTag(a = 1)
        public KnowledgeUniverseCourseInfo course;
        @RpcFieldTag(a = 2)
        public CardMaterial material;
        @RpcFieldTag(a = 3)
        public String schema;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Codes 0 to 10 plus UNRECOGNIZED at -1. Gson maps each annotated constant to its code string,
     * for example SkuType_CommunityHotspot to "9".
     */
    public enum SkuType {
        @SerializedName("0")
        SkuType_Unknown(0),
        @SerializedName("1")
        SkuType_SelfLearningHomework(1),
        @SerializedName("2")
        SkuType_SelfLearningTheme(2),
        @SerializedName("3")
        SkuType_SelfLearningInterest(3),
        @SerializedName("4")
        SkuType_KnowledgeUniverse(4),
        @SerializedName("5")
        SkuType_DailyPracticeMathOral(5),
        @SerializedName("6")
        SkuType_DailyPracticeDictationCN(6),
        @SerializedName("7")
        SkuType_DailyPracticeDictationEN(7),
        @SerializedName("8")
        SkuType_DailyPracticeAggregation(8),
        @SerializedName("9")
        SkuType_CommunityHotspot(9),
        @SerializedName("10")
        SkuType_QualityExpansion(10),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        SkuType(int value) {
            this.value = value;
        }

        /**
         * @return The number of this enum constant.
         */
        public final int getValue() {
            // The same proxy-first step as the other enums, so a supported proxy result overrides
            // the stored code and must be an Integer.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5534);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * findByValue(10) returns SkuType_QualityExpansion, while 11 or -1 return null, since no
         * case maps back to UNRECOGNIZED.
         */
        public static SkuType findByValue(int value) {
            switch (value) {
                case 0:
                    return SkuType_Unknown;
                case 1:
                    return SkuType_SelfLearningHomework;
                case 2:
                    return SkuType_SelfLearningTheme;
                case 3:
                    return SkuType_SelfLearningInterest;
                case 4:
                    return SkuType_KnowledgeUniverse;
                case 5:
                    return SkuType_DailyPracticeMathOral;
                case 6:
                    return SkuType_DailyPracticeDictationCN;
                case 7:
                    return SkuType_DailyPracticeDictationEN;
                case 8:
                    return SkuType_DailyPracticeAggregation;
                case 9:
                    return SkuType_CommunityHotspot;
                case 10:
                    return SkuType_QualityExpansion;
                default:
                    return null;
            }
        }
    }

    /**
     * Describes an assignment option by type code, title, description and arrangeCount; it has no
     * id field of its own.
     */
    public static final class AssignmentSkuDetail implements Serializable {

        public enum AssignmentType {
            @SerializedName("0")
            AssignmentType_Unknown(0),
            @SerializedName("1")
            AssignmentType_Customized(1),
            @SerializedName("2")
            AssignmentType_PassThrough(2),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            AssignmentType(int value) {
                this.value = value;
            }

            /**
             * @return The number of this enum constant.
             */
            public final int getValue() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5524);
                if (proxy.isSupported) {
                    return (int) proxy.result;
                }
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return value;
                }
            }

            /**
             * Only codes 0, 1 and 2 resolve to constants, and every other int returns null.
             */
            public static AssignmentType findByValue(int value) {
                switch (value) {
                    case 0:
                        return AssignmentType_Unknown;
                    case 1:
                        return AssignmentType_Customized;
                    case 2:
                        return AssignmentType_PassThrough;
                    default:
                        return null;
                }
            }
        }

        /**
         * @see AssignmentType
         */
        @RpcFieldTag(a = 1)
        public int type;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String description;
        @RpcFieldTag(a = 4)
        public long arrangeCount;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Assignment variant of a SkuList, holding AssignmentSkuDetail items rather than SkuDetail.
     */
    public static final class AssignmentSkuList implements Serializable {

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentSkuDetail> assignmentSkuDetails;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Adds a level of grouping: each SelfLearningSkuSubList carries its own type code and title
     * and then a list of SkuDetail.
     */
    public static final class SelfLearningSkuList implements Serializable {

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningSkuSubList> selfLearningSkuSubLists;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds SkuDetail items directly, with no sub-list level, unlike SelfLearningSkuList.
     */
    public static final class KnowledgeUniverseSkuList implements Serializable {

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SkuDetail> knowledgeUniverseSkuDetails;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Despite the plural field name, this holds a single SkuDetail; its practice entries sit
     * inside that SkuDetail's dailyPractices list.
     */
    public static final class DailyPracticeSkuList implements Serializable {

        @RpcFieldTag(a = 1)
        public SkuDetail dailyPracticeSkuDetails;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Codes 0 to 4, matching the four list variants that SkuList can carry, plus UNRECOGNIZED at
     * -1.
     */
    public enum SkuListType {
        @SerializedName("0")
        SkuListType_Unknown(0),
        @SerializedName("1")
        SkuListType_SelfLearning(1),
        @SerializedName("2")
        SkuListType_KnowledgeUniverse(2),
        @SerializedName("3")
        SkuListType_DailyPractice(3),
        @SerializedName("4")
        SkuListType_Assignment(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        SkuListType(int value) {
            this.value = value;
        }

        /**
         * @return The number of this enum constant.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5530);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * findByValue(4) returns SkuListType_Assignment, while 5 or -1 return null.
         */
        public static SkuListType findByValue(int value) {
            switch (value) {
                case 0:
                    return SkuListType_Unknown;
                case 1:
                    return SkuListType_SelfLearning;
                case 2:
                    return SkuListType_KnowledgeUniverse;
                case 3:
                    return SkuListType_DailyPractice;
                case 4:
                    return SkuListType_Assignment;
                default:
                    return null;
            }
        }
    }

    /**
     * Carries a raw list-type code next to four variant fields. Nothing here enforces that only
     * the variant matching the code is non-null.
     */
    public static final class SkuList implements Serializable {

        /**
         * Raw int, so codes outside 0 to 4 are preserved, and SkuListType.findByValue returns null
         * for them.
         */
        @RpcFieldTag(a = 1)
        public int skuListType;
        @RpcFieldTag(a = 2)
        public String skuListTitle;
        @RpcFieldTag(a = 3)
        public SelfLearningSkuList selfLearningSkuList;
        @RpcFieldTag(a = 4)
        public KnowledgeUniverseSkuList knowledgeUniverseSkuList;
        @RpcFieldTag(a = 5)
        public DailyPracticeSkuList dailyPracticeSkuList;
        @RpcFieldTag(a = 6)
        public AssignmentSkuList assignmentSkuList;
        private static final long serialVersionUID = 0L;
    }


    /**
     * Titled group within SelfLearningSkuList. skuType is a raw SkuType code, and the items are
     * SkuDetail objects in list order.
     */
    public static final class SelfLearningSkuSubList implements Serializable {

        @RpcFieldTag(a = 1)
        public int skuType;
        @RpcFieldTag(a = 2)
        public String subSkuListTitle;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<SkuDetail> selfLearningSkuDetails;
        private static final long serialVersionUID = 0L;
    }
}
