/*
 * Defines numeric-coded enums and plain serializable message classes describing courses, lessons,
 * rich content, pricing, calendars and textbook editions, all nested in one holder class. Each
 * enum pairs its constants with fixed integers: getValue maps a constant to its number,
 * findByValue maps a number back, and Gson's @SerializedName writes each constant as its number in
 * string form. The message classes hold those numbers as raw int fields rather than enum
 * references, and build larger records by nesting one another: ComboCourse wraps Course,
 * CourseKind, LessonContent lists and calendar data. The only shared state is the static
 * changeQuickRedirect field of each enum, read on every getValue call. No methods need to be
 * called in any order.
 */
package com.welsato.h.model_book_knowledge.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Has no fields or methods of its own; it serves only as the outer scope, so every type is
 * referred to as Model_Book_Knowledge.X.
 */
public final class Model_Book_Knowledge {
    public enum CourseStatus {
        @SerializedName("0")
        CourseStatus_UNSPECIFIED(0),
        @SerializedName("1")
        CourseStatus_Draft(1),
        @SerializedName("2")
        CourseStatus_Published(2),
        @SerializedName("3")
        CourseStatus_Deleted(3),
        UNRECOGNIZED(-1);

        /**
         * Set once by the constructor, so each constant's number is fixed for the life of the
         * program.
         */
        private final int value;

        /**
         * Static, so one field is shared by all constants of this enum and read on every getValue
         * call. It is public and not assigned within this class, so its value comes from whatever
         * code outside sets it; unset, it is null.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Asks the PatchProxy hook first, passing an empty argument array, this constant and
            // the shared redirect field. This must run before the UNRECOGNIZED check, because a
            // supported result replaces the whole body below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 4996);
            // When the hook reports support, its result is unboxed as an Integer and returned at
            // once, so even UNRECOGNIZED can yield a number on this path.
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Guards the -1 placeholder: calling getValue on UNRECOGNIZED throws instead of
            // leaking -1 to callers.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            // Returns the constructor's number, e.g. CourseStatus_Published gives 2 and
            // CourseStatus_Deleted gives 3.
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static CourseStatus findByValue(int i) {
            // Tests the numbers in ascending order and returns the first match. An int field left
            // at its default of 0 therefore maps to CourseStatus_UNSPECIFIED.
            if (i == 0) {
                return CourseStatus_UNSPECIFIED;
            }
            if (i == 1) {
                return CourseStatus_Draft;
            }
            if (i == 2) {
                return CourseStatus_Published;
            }
            // Every number other than 0 through 3 ends here, so findByValue(4) and findByValue(-1)
            // both return null rather than UNRECOGNIZED; callers must check for null.
            if (i != 3) {
                return null;
            }
            return CourseStatus_Deleted;
        }

        /**
         * Private by the rules of Java enums; only the constant list above calls it.
         */
        CourseStatus(int i) {
            this.value = i;
        }
    }


    public static final class Module implements Serializable {

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public String nameZH;

        @RpcFieldTag(a = 3)
        public String subTitle;

        @RpcFieldTag(a = 4)
        public int sort;

        /**
         * A list of boxed Long; as a plain field it stays null until something assigns it, so
         * readers must handle null as well as an empty list.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> activityIDs;

        /**
         * Kept as a raw int, so numbers outside any enum's range are stored unchanged. Turning it
         * into a constant through a findByValue lookup can give null.
         */
        @RpcFieldTag(a = 8)
        public int status;

        @RpcFieldTag(a = 9)
        public String flowDefIdStr;

        @RpcFieldTag(a = 10)
        public String flowInsIdStr;

        @RpcFieldTag(a = 11)
        public String testFlowID;


        /**
         * A fixed serialVersionUID stops Java serialization from computing one from the class
         * shape, so adding a field does not by itself reject streams written before the change.
         * Every class in this file uses 0.
         */
        private static final long serialVersionUID = 0L;
    }

    /**
     * Its numbers are 0 and 2 only, with no constant for 1; a CourseType value of 1 has no
     * matching constant.
     */
    public enum CourseType {
        // 打卡
        @SerializedName("0")
        CourseType_ClockIn(0),

        // 学习
        @SerializedName("2")
        CourseType_Learning(2),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Same hook-then-check sequence as CourseStatus.getValue, here with its own constant
            // passed to PatchProxy.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 5002);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static CourseType findByValue(int i) {
            // findByValue(0) gives CourseType_ClockIn and findByValue(2) gives
            // CourseType_Learning.
            if (i == 0) {
                return CourseType_ClockIn;
            }
            // Because 1 is skipped, findByValue(1) falls into this branch and returns null, just
            // as 3 or -1 would.
            if (i != 2) {
                return null;
            }
            return CourseType_Learning;
        }

        CourseType(int i) {
            this.value = i;
        }
    }

    /**
     * Two real constants numbered 0 and 1 plus the UNRECOGNIZED placeholder.
     */
    public enum CourseToUser {
        // 针对学生
        @SerializedName("0")
        CourseToUser_Student(0),

        // 针对学生和家长
        @SerializedName("1")
        CourseToUser_StudentAndParent(1),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Hook call first, then the UNRECOGNIZED guard, as in the other enums.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 5001);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static CourseToUser findByValue(int i) {
            if (i == 0) {
                return CourseToUser_Student;
            }
            // Only 0 and 1 map to constants; findByValue(2) returns null.
            if (i != 1) {
                return null;
            }
            return CourseToUser_StudentAndParent;
        }

        CourseToUser(int i) {
            this.value = i;
        }
    }

    /**
     * Two real constants numbered 0 and 1; its lookup treats any other number as unknown.
     */
    public enum CourseLearningType {
        // 全部开放
        @SerializedName("0")
        CourseLearningType_AllOpen(0),

        // 按顺序开放
        @SerializedName("1")
        CourseLearningType_OrderOpen(1),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Same sequence: the PatchProxy result wins when supported, otherwise UNRECOGNIZED
            // throws and the rest return their number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 4987);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static CourseLearningType findByValue(int i) {
            if (i == 0) {
                return CourseLearningType_AllOpen;
            }
            // findByValue(1) gives CourseLearningType_OrderOpen, and any number outside 0 and 1
            // gives null.
            if (i != 1) {
                return null;
            }
            return CourseLearningType_OrderOpen;
        }

        CourseLearningType(int i) {
            this.value = i;
        }
    }

    /**
     * Four real constants numbered 0 to 3 with no gaps.
     */
    public enum ClockInType {
        // 默认
        @SerializedName("0")
        ClockInType_Default(0),

        // 语音
        @SerializedName("1")
        ClockInType_Audio(1),

        // 图片
        @SerializedName("2")
        ClockInType_Image(2),

        // 文字
        @SerializedName("3")
        ClockInType_Text(3),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Hook call first; a supported result is returned before the UNRECOGNIZED check.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 4978);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static ClockInType findByValue(int i) {
            if (i == 0) {
                return ClockInType_Default;
            }
            if (i == 1) {
                return ClockInType_Audio;
            }
            if (i == 2) {
                return ClockInType_Image;
            }
            // findByValue(2) gives ClockInType_Image, while 4 or -1 reach this branch and give
            // null.
            if (i != 3) {
                return null;
            }
            return ClockInType_Text;
        }

        ClockInType(int i) {
            this.value = i;
        }
    }

    /**
     * Four real constants numbered 0 to 3. ContentNode below also stores a type as a plain int.
     */
    public enum ContentNodeType {
        @SerializedName("0")
        ContentNodeType_Reserved(0),
        @SerializedName("1")
        ContentNodeType_TEXT(1),
        @SerializedName("2")
        ContentNodeType_IMAGE(2),
        @SerializedName("3")
        ContentNodeType_Video(3),
        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Same PatchProxy-then-guard order as the other getValue methods.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 4982);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static ContentNodeType findByValue(int i) {
            if (i == 0) {
                return ContentNodeType_Reserved;
            }
            if (i == 1) {
                return ContentNodeType_TEXT;
            }
            if (i == 2) {
                return ContentNodeType_IMAGE;
            }
            // Numbers 0 to 3 map to constants in ascending order; everything else returns null.
            if (i != 3) {
                return null;
            }
            return ContentNodeType_Video;
        }

        ContentNodeType(int i) {
            this.value = i;
        }
    }

    /**
     * Three real constants numbered 0 to 2. The zero constant's name begins with int, unlike its
     * siblings, and code must use that exact name.
     */
    public enum CourseCalendarStatus {
        @SerializedName("0")
        intCourseCalendarStatus_Not_Defined(0),

        @SerializedName("1")
        CourseCalendarStatus_Not_Finished(1),

        @SerializedName("2")
        CourseCalendarStatus_Finished(2),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Hook call first, then the UNRECOGNIZED guard.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 4984);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static CourseCalendarStatus findByValue(int i) {
            // A number of 0 resolves to intCourseCalendarStatus_Not_Defined.
            if (i == 0) {
                return intCourseCalendarStatus_Not_Defined;
            }
            if (i == 1) {
                return CourseCalendarStatus_Not_Finished;
            }
            // findByValue(3) returns null, since only 0, 1 and 2 are defined here.
            if (i != 2) {
                return null;
            }
            return CourseCalendarStatus_Finished;
        }

        CourseCalendarStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three real constants numbered 0 to 2; the zero constant has no description comment, unlike
     * the other two.
     */
    public enum UserProgressStatus {
        @SerializedName("0")
        UserProgressStatus_Default(0),

        // 学习中
        @SerializedName("1")
        UserProgressStatus_Processing(1),

        // 学习完成
        @SerializedName("2")
        UserProgressStatus_Finished(2),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Same hook-then-guard sequence as the other enums.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 5008);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static UserProgressStatus findByValue(int i) {
            if (i == 0) {
                return UserProgressStatus_Default;
            }
            if (i == 1) {
                return UserProgressStatus_Processing;
            }
            // Numbers above 2 or below 0 return null.
            if (i != 2) {
                return null;
            }
            return UserProgressStatus_Finished;
        }

        UserProgressStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three real constants numbered 0 to 2. ComboCourse below keeps a separate raw int named
     * payStatus.
     */
    public enum CoursePayStatus {
        // 免费
        @SerializedName("0")
        CoursePayStatus_Free(0),

        // 需要付款
        @SerializedName("1")
        CoursePayStatus_NeedPay(1),

        // 已付费
        @SerializedName("2")
        CoursePayStatus_HavePaid(2),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Hook call first; the number stored in value is returned only when the hook does not
            // report support.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 4993);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static CoursePayStatus findByValue(int i) {
            if (i == 0) {
                return CoursePayStatus_Free;
            }
            if (i == 1) {
                return CoursePayStatus_NeedPay;
            }
            // findByValue(2) gives CoursePayStatus_HavePaid; findByValue(3) gives null.
            if (i != 2) {
                return null;
            }
            return CoursePayStatus_HavePaid;
        }

        CoursePayStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Six real constants numbered 0 to 5 with no gaps, the widest range of any enum here.
     */
    public enum ExchangeType {
        // 未知
        @SerializedName("0")
        ExchangeType_UNKNOWN(0),

        // 可免费领取
        @SerializedName("1")
        ExchangeType_FREE(1),

        // 可积分兑换
        @SerializedName("2")
        ExchangeType_POINTS(2),

        // 可花钱购买
        @SerializedName("3")
        ExchangeType_MONEY(3),

        // 限时免费
        @SerializedName("4")
        ExchangeType_FREE_FOR_LIMIT_TIME(4),

        // 赠送
        @SerializedName("5")
        ExchangeType_GIFT(5),

        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Same PatchProxy-then-UNRECOGNIZED order as the other enums.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 5005);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static ExchangeType findByValue(int i) {
            // Checks 0 through 4 one after another, so findByValue(4) takes five comparisons to
            // reach ExchangeType_FREE_FOR_LIMIT_TIME.
            if (i == 0) {
                return ExchangeType_UNKNOWN;
            }
            if (i == 1) {
                return ExchangeType_FREE;
            }
            if (i == 2) {
                return ExchangeType_POINTS;
            }
            if (i == 3) {
                return ExchangeType_MONEY;
            }
            if (i == 4) {
                return ExchangeType_FREE_FOR_LIMIT_TIME;
            }
            // findByValue(6) or any negative number returns null here.
            if (i != 5) {
                return null;
            }
            return ExchangeType_GIFT;
        }

        ExchangeType(int i) {
            this.value = i;
        }
    }

    public static final class KnowledgeDetailInfo implements Serializable {

        @SerializedName("knowledge_pid")
        @RpcFieldTag(a = 1)
        public long knowledgePid;

        @SerializedName("knowledge_id")
        @RpcFieldTag(a = 2)
        public long knowledgeId;

        @SerializedName("knowledge_name")
        @RpcFieldTag(a = 3)
        public String knowledgeName;

        @RpcFieldTag(a = 4)
        public int sort;

        /**
         * Raw int; nothing in this class limits its range.
         */
        @RpcFieldTag(a = 5)
        public int status;

        // 是否是末级节点
        @SerializedName("is_leaf")
        @RpcFieldTag(a = 6)
        public boolean isLeaf;


        private static final long serialVersionUID = 0L;
    }

    // 课程sku，可购买的售卖单元
    public static final class CourseSkuInfo implements Serializable {

        /**
         * Declares two fields and nothing else, so the JSON keys are skuId and price.
         */
        @RpcFieldTag(a = 1)
        public long skuId;
        /**
         * Stored as a long, so it holds whole units only; the class does not state the unit.
         */
        @RpcFieldTag(a = 2)
        public long price;


        private static final long serialVersionUID = 0L;
    }

    // 限时免费的时间段
    public static final class LimitFreeInfo implements Serializable {

        /**
         * A list of Model_Common.TimeRange; like every list field here it is null unless assigned,
         * and nothing orders or merges its ranges.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.TimeRange> freeTimeRangeList;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Combines a points value with a SKU id and an optional LimitFreeInfo; all three are
     * independent plain fields.
     */
    public static final class CoursePointsInfo implements Serializable {
        // 学习点数量
        @RpcFieldTag(a = 1)
        public int value;

        @RpcFieldTag(a = 2)
        public long skuId;

        /**
         * Nested object reference; stays null when absent, so readers must test it before reading
         * freeTimeRangeList.
         */
        @RpcFieldTag(a = 3)
        public LimitFreeInfo limitFree;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Both money and points can be set or left null at the same time. Nothing here ties which one
     * is filled to exchangeType.
     */
    public static final class CourseExchangeInfo implements Serializable {
        // 课程可兑换类型，详见ExchangeType
        @RpcFieldTag(a = 1)
        public int exchangeType;

        /**
         * The same CourseSkuInfo type that ComboCourse.skuInfo uses, so one course record can
         * carry two SKU objects.
         */
        @RpcFieldTag(a = 2)
        public CourseSkuInfo money;

        @RpcFieldTag(a = 3)
        public CoursePointsInfo points;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Its RpcFieldTag numbers start at 3 and skip 6. Three parent fields carry capitalized JSON
     * keys, while the other fields keep their Java names.
     */
    public static final class CourseConfig implements Serializable {

        /**
         * Raw int; nothing here checks it against CourseLearningType's numbers.
         */
        @RpcFieldTag(a = 3)
        public int learningType;

        @RpcFieldTag(a = 4)
        public Model_Common.Video guideVideo;

        @RpcFieldTag(a = 5)
        public Model_Common.Image guideVideoCoverImage;

        /**
         * Raw int with no range check in this class.
         */
        @RpcFieldTag(a = 7)
        public int toUser;

        @RpcFieldTag(a = 8)
        public String parentDescription;

        /**
         * The JSON key is ParentGuideImage with a capital P, so a lowercase parentGuideImage key
         * in incoming JSON would not match this field in Gson.
         */
        @RpcFieldTag(a = 9)
        @SerializedName("ParentGuideImage")
        public Model_Common.Image parentGuideImage;

        @RpcFieldTag(a = 10)
        @SerializedName("ParentGuideVideo")
        public Model_Common.Video parentGuideVideo;

        @RpcFieldTag(a = 11)
        @SerializedName("ParentGuideVideoCoverImage")
        public Model_Common.Image parentGuideVideoCoverImage;

        // 单个课程预期学习时间，单位分钟
        @RpcFieldTag(a = 12)
        public int expectLessonLearnMinutes;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds the course record itself; ComboCourse wraps it with per-user and pricing data.
     */
    public static final class Course implements Serializable {

        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public Model_Common.Image cover;
        /**
         * A list of boxed Integer, null until assigned.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;
        @RpcFieldTag(a = 6)
        public String targetUsersDescription;
        @RpcFieldTag(a = 7)
        public String learningFrequencyDescription;
        @RpcFieldTag(a = 9)
        public int status;
        @RpcFieldTag(a = 10)
        public String extra;
        @RpcFieldTag(a = 11)
        public String operator;
        @RpcFieldTag(a = 12)
        public long createTime;
        @RpcFieldTag(a = 13)
        public long modifyTime;
        /**
         * Lesson ids only, not lesson bodies; LessonContent.lessonId carries the same kind of id,
         * but nothing here keeps the two in step.
         */
        @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> lessonIds;
        @RpcFieldTag(a = 17, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        // 课程类型，详见CourseType的定义
        @RpcFieldTag(a = 18)
        public int type;

        /**
         * Nested CourseConfig; null when absent.
         */
        @RpcFieldTag(a = 19)
        public CourseConfig config;

        @RpcFieldTag(a = 20)
        public String description;

        // 课程引导图
        @RpcFieldTag(a = 21)
        public Model_Common.Image guideImage;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Per-lesson settings, referenced from LessonContent.lessonConfig.
     */
    public static final class LessonConfig implements Serializable {

        @RpcFieldTag(a = 1)
        public String clockInDescription;

        /**
         * Each element is a raw int with no range check. A findByValue lookup on an element can
         * return null.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> clockInTypes;

        // 打卡引导图
        @RpcFieldTag(a = 3)
        public Model_Common.Image guideImage;

        @RpcFieldTag(a = 4)
        public Model_Common.Video guideVideo;

        /**
         * LessonContent also has its own seqNo; the two fields are separate and nothing syncs
         * them.
         */
        @RpcFieldTag(a = 5)
        public int seqNo;

        @RpcFieldTag(a = 6)
        public String subTitle;

        @RpcFieldTag(a = 7)
        public String wordsInShooting;

        /**
         * Defaults to false; ComboCourse.tryLessonIds is a separate list, and nothing keeps it in
         * step with this flag.
         */
        @RpcFieldTag(a = 8)
        public boolean isTry;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Carries both audio and video references beside an int type; either can be null, and nothing
     * here ties which one is set to resourceType.
     */
    public static final class Resource implements Serializable {

        @RpcFieldTag(a = 1)
        public int resourceType;

        @RpcFieldTag(a = 2)
        public Model_Common.Audio audio;

        @RpcFieldTag(a = 3)
        public Model_Common.Video video;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Combines plain text, one Resource, a cover and a rich-text list of ContentNode; each is
     * optional.
     */
    public static final class LessonContent implements Serializable {

        @RpcFieldTag(a = 1)
        public long lessonId;

        @RpcFieldTag(a = 2)
        public long objectId;

        @RpcFieldTag(a = 3)
        public String name;

        @RpcFieldTag(a = 4)
        public String content;

        @RpcFieldTag(a = 5)
        public Resource resource;

        @RpcFieldTag(a = 8)
        public Model_Common.Image cover;

        /**
         * Declared before the field tagged 9; the order of Java fields here does not match the
         * order of the tag numbers.
         */
        @RpcFieldTag(a = 20, b = RpcFieldTag.Tag.REPEATED)
        public List<ContentNode> richTextContent;

        @RpcFieldTag(a = 9)
        public LessonConfig lessonConfig;

        /**
         * A separate sequence number from LessonConfig.seqNo.
         */
        @RpcFieldTag(a = 23)
        public int seqNo;

        @RpcFieldTag(a = 24)
        public long publishTime;


        private static final long serialVersionUID = 0L;
    }


    /**
     * Pairs a LessonContent with a raw int status; nothing links that status to any enum in this
     * class.
     */
    public static final class ComboLesson implements Serializable {

        @RpcFieldTag(a = 1)
        public LessonContent lesson;

        @RpcFieldTag(a = 2)
        public int status;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds only an icon image.
     */
    public static final class LearningUser implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Common.Image icon;


        private static final long serialVersionUID = 0L;
    }

    /**
     * learningCount and learningUsers are independent: the count is a stored long, not the list
     * size, so it can exceed the list length.
     */
    public static final class CourseLearning implements Serializable {

        @RpcFieldTag(a = 1)
        public long learningCount;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<LearningUser> learningUsers;


        private static final long serialVersionUID = 0L;
    }

    /**
     * seq is an int and kindId a long; ComboCourse.courseKindOrder is a separate long.
     */
    public static final class CourseKind implements Serializable {

        @RpcFieldTag(a = 1)
        public long kindId;
        @RpcFieldTag(a = 2)
        public String kindName;
        @RpcFieldTag(a = 3)
        public int seq;
        @RpcFieldTag(a = 4)
        public Model_Common.Image icon;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Four long timestamps per lesson, each 0 by default when unset.
     */
    public static final class CalendarLessonInfo implements Serializable {

        // lesson id
        @RpcFieldTag(a = 1)
        public long lessonId;
        // lesson 分配时间戳
        @RpcFieldTag(a = 2)
        public long lessonAssignedTime;
        // lesson 标记为完成的时间戳
        @RpcFieldTag(a = 3)
        public long lessonFinishedTime;
        // lesson 第一次看的时间
        @RpcFieldTag(a = 4)
        public long firstRecordTime;


        private static final long serialVersionUID = 0L;
    }

    /**
     * allLessonNum and finishedLessonNum are stored counts, not derived from
     * calendarLessonInfoList, so they can differ from the list's size.
     */
    public static final class CourseCalendarItem implements Serializable {

        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public long courseCreateTime;
        @RpcFieldTag(a = 3)
        public long courseUpdateTime;
        @RpcFieldTag(a = 4)
        public long courseStartTime;
        @RpcFieldTag(a = 5)
        public long courseFinishTime;
        @RpcFieldTag(a = 6)
        public long calendarEventId;
        /**
         * A list of CalendarLessonInfo, null until assigned.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<CalendarLessonInfo> calendarLessonInfoList;
        @RpcFieldTag(a = 8)
        public int allLessonNum;
        @RpcFieldTag(a = 9)
        public int finishedLessonNum;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Two string fields only: display text and a schema string, both null by default.
     */
    public static final class JumpSchema implements Serializable {
        @RpcFieldTag(a = 1)
        public String displayText;
        @RpcFieldTag(a = 2)
        public String schema;


        private static final long serialVersionUID = 0L;
    }

    /**
     * text, img and video are all present, and type is a raw int. Nothing in this class enforces
     * that only the matching field is filled.
     */
    public static final class ContentNode implements Serializable {

        @RpcFieldTag(a = 1)
        public int type;

        @RpcFieldTag(a = 2)
        public String text;

        @RpcFieldTag(a = 3)
        public Model_Common.Image img;

        @RpcFieldTag(a = 4)
        public Model_Common.Video video;


        private static final long serialVersionUID = 0L;
    }

    public static final class BookEditionInfo implements Serializable {

        @SerializedName("subject_id")
        @RpcFieldTag(a = 1)
        public long subjectId;

        @SerializedName("subject_name")
        @RpcFieldTag(a = 2)
        public String subjectName;

        @SerializedName("grade_id")
        @RpcFieldTag(a = 3)
        public long gradeId;

        @SerializedName("grade_name")
        @RpcFieldTag(a = 4)
        public String gradeName;

        @SerializedName("term_id")
        @RpcFieldTag(a = 5)
        public long termId;

        @SerializedName("term_name")
        @RpcFieldTag(a = 6)
        public String termName;

        @SerializedName("edition_id")
        @RpcFieldTag(a = 7)
        public long editionId;

        @SerializedName("edition_name")
        @RpcFieldTag(a = 8)
        public String editionName;

        @SerializedName("book_id")
        @RpcFieldTag(a = 9)
        public long bookId;

        @SerializedName("book_name")
        @RpcFieldTag(a = 10)
        public String bookName;


        private static final long serialVersionUID = 0L;
    }

    /**
     * Groups a Course with its kind, sample lessons, learning stats, pricing, user state and
     * calendar data; each nested object can be null.
     */
    public static final class ComboCourse implements Serializable {

        @RpcFieldTag(a = 1)
        public Course course;
        @RpcFieldTag(a = 2)
        public CourseKind courseKind;
        @RpcFieldTag(a = 3)
        public long courseKindOrder;
        /**
         * A list of full LessonContent objects, unlike Course.lessonIds, which holds ids only.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<LessonContent> displayLessons;
        @RpcFieldTag(a = 5)
        public CourseLearning courseLearning;
        @RpcFieldTag(a = 6)
        public CourseSkuInfo skuInfo;
        /**
         * Raw int; converting it through CoursePayStatus.findByValue gives null for numbers
         * outside 0 to 2.
         */
        @RpcFieldTag(a = 7)
        public int payStatus;
        @RpcFieldTag(a = 8)
        public boolean favorite;
        /**
         * Lesson ids as boxed Long; nothing here checks them against Course.lessonIds or removes
         * duplicates.
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> finishedLessonIds;
        @RpcFieldTag(a = 10)
        public CourseCalendarItem courseCalendarItem;
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> tryLessonIds;
        /**
         * Nested exchange data, which itself nests a SKU and points info; each level can be null.
         */
        @RpcFieldTag(a = 12)
        public CourseExchangeInfo exchangeInfo;
        @RpcFieldTag(a = 13)
        public JumpSchema assignSchema;

        // 课程属性，详见CourseMembershipType的定义
        @RpcFieldTag(a = 14)
        public int membershipType;


        private static final long serialVersionUID = 0L;
    }

    // 课程是否属于会员课
    public enum CourseMembershipType {
        /**
         * Four real constants numbered 0 to 3, following the same enum pattern.
         */
        @SerializedName("0")
        MembershipTypeUnknown(0),
        // 无关 (普通课程)
        @SerializedName("1")
        MemberIrrelevant(1),
        // 会员可学
        @SerializedName("2")
        MemberAvailable(2),
        // 仅会员学
        @SerializedName("3")
        MemberOnly(3),
        UNRECOGNIZED(-1);

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @return The number of the enum formed by this type.
         */
        public final int getValue() {
            // Hook call first, then the UNRECOGNIZED guard, as in every other getValue here.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 4990);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param i The value of enum
         * @return The enum corresponding to the number.
         */
        public static CourseMembershipType findByValue(int i) {
            if (i == 0) {
                return MembershipTypeUnknown;
            }
            if (i == 1) {
                return MemberIrrelevant;
            }
            if (i == 2) {
                return MemberAvailable;
            }
            // A membershipType of 3 gives MemberOnly, while 4 or any negative number returns null.
            if (i != 3) {
                return null;
            }
            return MemberOnly;
        }

        CourseMembershipType(int i) {
            this.value = i;
        }
    }

    public static final class BookEditionInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
    }

    public static final class KnowledgeDetailInfoV2 implements Serializable {
        private static final long serialVersionUID = 0;
    }
}
