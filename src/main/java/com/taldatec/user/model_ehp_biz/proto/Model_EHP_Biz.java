/*
 * Defines the data for course cards, course catalogue entries (SPU and SKU), learning resources
 * and notification cards, plus six small enums that turn numeric codes into constants. The classes
 * hold only public mutable fields and no logic. The only behaviour is in the enums, where
 * findByValue maps a number to a constant and getValue maps it back. Each field carries an
 * RpcFieldTag whose a value is distinct within its class, and every List field also has b =
 * REPEATED. Nested types form trees, e.g. CourseSpu holds CourseSpuAttribute, which holds
 * CourseOutline, whose OutlineChapter entries nest more chapters.
 */
package com.taldatec.user.model_ehp_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it is final and has no fields of its own, so each type is reached as
 * Model_EHP_Biz.X.
 */
public final class Model_EHP_Biz {
    public enum BizPayCurrency {
        @SerializedName("0")
        PayCurrency_Undefined(0),
        @SerializedName("1")
        PayCurrency_CNY(1),
        /**
         * findByValue never returns this constant, even for -1, and getValue throws on it, so -1
         * never comes back out through getValue.
         */
        UNRECOGNIZED(-1);

        /**
         * Matches the exact number and returns null for anything else, including -1. For example,
         * findByValue(2) is null because only 0 and 1 are mapped. Check the result for null before
         * calling getValue on it, or that call throws a NullPointerException.
         */
        public static BizPayCurrency findByValue(int value) {
            switch (value) {
                case 0:
                    return PayCurrency_Undefined;
                case 1:
                    return PayCurrency_CNY;
                default:
                    return null;
            }
        }

        BizPayCurrency(int newValue) {
            value = newValue;
        }

        /**
         * Returns the number passed to the constructor. UNRECOGNIZED throws
         * IllegalArgumentException instead of exposing -1, so findByValue(c.getValue()) == c holds
         * for every other constant c.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Set once by the constructor; each constant is a single shared instance, so the field is
         * final.
         */
        private final int value;
    }

    /**
     * Source code for the int source fields of CourseSku and CourseSpu. Same lookup rules as
     * BizPayCurrency, and only 0 and 1 are mapped.
     */
    public enum BizCourseSource {
        @SerializedName("0")
        CourseSource_NOT_USED(0),
        @SerializedName("1")
        CourseSource_EV(1),
        UNRECOGNIZED(-1);

        public static BizCourseSource findByValue(int value) {
            switch (value) {
                case 0:
                    return CourseSource_NOT_USED;
                case 1:
                    return CourseSource_EV;
                default:
                    return null;
            }
        }

        BizCourseSource(int newValue) {
            value = newValue;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private final int value;
    }

    /**
     * Type code for the int type fields of CourseSku and CourseSpu: findByValue(2) gives
     * CourseType_FORMAL_COURSE and findByValue(3) gives null.
     */
    public enum BizCourseType {
        @SerializedName("0")
        CourseType_NOT_USED(0),
        @SerializedName("1")
        CourseType_TRIAL_COURSE(1),
        @SerializedName("2")
        CourseType_FORMAL_COURSE(2),
        UNRECOGNIZED(-1);

        public static BizCourseType findByValue(int value) {
            switch (value) {
                case 0:
                    return CourseType_NOT_USED;
                case 1:
                    return CourseType_TRIAL_COURSE;
                case 2:
                    return CourseType_FORMAL_COURSE;
                default:
                    return null;
            }
        }

        BizCourseType(int newValue) {
            value = newValue;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private final int value;
    }

    /**
     * Tab codes 0 to 2. No field among these classes is typed or documented with it, and its
     * constant names must be used exactly as spelled.
     */
    public enum MyCourseTabType {
        @SerializedName("0")
        CourseTabType_NOT_USED(0),
        @SerializedName("1")
        CourseTabType_COMMING(1),
        @SerializedName("2")
        CourseTabType_FINISHED(2),
        UNRECOGNIZED(-1);

        public static MyCourseTabType findByValue(int value) {
            switch (value) {
                case 0:
                    return CourseTabType_NOT_USED;
                case 1:
                    return CourseTabType_COMMING;
                case 2:
                    return CourseTabType_FINISHED;
                default:
                    return null;
            }
        }

        MyCourseTabType(int newValue) {
            value = newValue;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private final int value;
    }

    /**
     * Code kept as a plain int in NotificationCard and CourseTeacherInfo. UNKNOWN(0) is a real
     * mapped constant, separate from UNRECOGNIZED, so findByValue(0) returns UNKNOWN, not null.
     */
    public enum NotificationCardType {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        HELPER(1),
        @SerializedName("2")
        EV(2),
        UNRECOGNIZED(-1);

        public static NotificationCardType findByValue(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return HELPER;
                case 2:
                    return EV;
                default:
                    return null;
            }
        }

        NotificationCardType(int newValue) {
            value = newValue;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private final int value;
    }

    /**
     * Codes 0 to 2, where 0 is KnowledgeSourceType_ALL. ARSource, VideoSource and ExamPointSource
     * hold no field of this type, so the code is not carried inside those resources.
     */
    public enum KnowledgeSourceType {
        @SerializedName("0")
        KnowledgeSourceType_ALL(0),
        @SerializedName("1")
        KnowledgeSourceType_EXAM_POINT(1),
        @SerializedName("2")
        KnowledgeSourceType_VIDEO(2),
        UNRECOGNIZED(-1);

        public static KnowledgeSourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return KnowledgeSourceType_ALL;
                case 1:
                    return KnowledgeSourceType_EXAM_POINT;
                case 2:
                    return KnowledgeSourceType_VIDEO;
                default:
                    return null;
            }
        }

        KnowledgeSourceType(int newValue) {
            value = newValue;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private final int value;
    }

    /**
     * Flat card payload: an activity id plus display strings and a scheme link. Unset strings stay
     * null and activityId defaults to 0, so an unset id cannot be told apart from an explicit 0.
     */
    public static final class NewbieGuidanceCard implements java.io.Serializable {
        /**
         * Declared as 0, like every class here, so Java serialization does not compute a UID from
         * the class shape. Adding or removing fields then leaves the missing ones at their
         * defaults instead of failing the UID check.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long activityId;  // 活动id

        @RpcFieldTag(a = 2)
        public String iconUrl;  // icon

        @RpcFieldTag(a = 3)
        public String mainTitle;  // 主标题

        @RpcFieldTag(a = 4)
        public String subTitle;  // 副标题

        @RpcFieldTag(a = 5)
        public String buttonText;  // 按钮文案

        @RpcFieldTag(a = 6)
        public String scheme;  // linkUrl
    }

    /**
     * Live room banner. price and priceTag are display strings, unlike the long cent amounts in
     * CourseSku, so no arithmetic can be done on them as they stand.
     */
    public static final class LiveBannerCard implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long liveId;  // room_id

        @RpcFieldTag(a = 2)
        public String picUrl;  // 课程图

        @RpcFieldTag(a = 3)
        public String title;  // H1：课程名

        @RpcFieldTag(a = 4)
        public String desc;  // subtitle：课程简介文案

        @RpcFieldTag(a = 5)
        public String price;  // 课程售价

        @RpcFieldTag(a = 6)
        public String priceTag;  // 课程售价描述

        @RpcFieldTag(a = 7)
        public String liveLink;  // 直播间链接

        @RpcFieldTag(a = 8)
        public String staticPicUrl;  // 直播间静音封面活动图
    }

    /**
     * avatar reuses the shared Image type from Model_Common. notificationCardType is a raw int;
     * for example, 2 decodes to NotificationCardType.EV through findByValue.
     */
    public static final class NotificationCard implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Common.Image avatar;  // 头像

        @RpcFieldTag(a = 2)
        public String title;  // 主标题

        @RpcFieldTag(a = 3)
        public String desc;  // 描述信息

        /**
         * Defaults to false when unset, so an absent value looks the same as an explicit false.
         */
        @RpcFieldTag(a = 4)
        public boolean hasAddWechat;  // 是否已加微

        @RpcFieldTag(a = 5)
        public String schemeUrl;  // 微信二维码schemeUrl

        @RpcFieldTag(a = 6)
        public int notificationCardType;  // 势能类型
    }

    /**
     * Tag numbers are not contiguous: 1 to 6, then teachers at 20, tutor at 30, hasAssignedTutor
     * at 31 and hasAddTutorWechat at 50. A new field needs an a value not already used in this
     * class.
     */
    public static final class MyCourseCard implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String title;  // 已买课程标题

        @RpcFieldTag(a = 2)
        public long startTime;  // 首课上课时间

        @RpcFieldTag(a = 3)
        public long endTime;  // 末课结束时间

        @RpcFieldTag(a = 4)
        public long everyStartTime;  // 每日上课起始时间

        @RpcFieldTag(a = 5)
        public String evScheme;  // schemeURL

        @RpcFieldTag(a = 6)
        public String wechatScheme;  // 微交二维码对应SchemeUrl

        @RpcFieldTag(a = 30)
        public CourseTeacherInfo tutor;  // 导师

        @RpcFieldTag(a = 31)
        public boolean hasAssignedTutor;  // 是否已分导

        /**
         * Not initialised here, so it stays null until assigned; readers must handle both null and
         * an empty list.
         */
        @RpcFieldTag(a = 20, b = RpcFieldTag.Tag.REPEATED)
        public List<CourseTeacherInfo> teachers;  // 分导后的老师列表

        @RpcFieldTag(a = 50)
        public boolean hasAddTutorWechat;  // 是否已加导师微
    }

    /**
     * Smallest resource reference. VideoSource and ExamPointSource start with the same sourceId
     * and knowledgeId fields under the same tag numbers 1 and 2.
     */
    public static final class ARSource implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long sourceId;  // 资源id

        @RpcFieldTag(a = 2)
        public long knowledgeId;  // 所属知识点
    }

    /**
     * Adds media and metadata to the same id pair. difficulty, frequency and pointClass are bare
     * ints, and no enum here decodes them.
     */
    public static final class VideoSource implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long sourceId;  // 资源Id

        @RpcFieldTag(a = 2)
        public long knowledgeId;  // 所属知识点id

        @RpcFieldTag(a = 3)
        public Model_Common.Image cover;  // 视频封面 - image

        @RpcFieldTag(a = 4)
        public Model_Common.Video video;  // 视频 - video

        @RpcFieldTag(a = 5)
        public String name;  // 视频名称

        @RpcFieldTag(a = 6)
        public int difficulty;  // 难度

        @RpcFieldTag(a = 7)
        public int frequency;  // 考点频率

        @RpcFieldTag(a = 8)
        public Model_Common.Image handout;  // 讲义

        @RpcFieldTag(a = 9)
        public int pointClass;  // 考点分类
    }

    /**
     * Same id pair as ARSource plus a display name and a link string.
     */
    public static final class ExamPointSource implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long sourceId;  // 资源id

        @RpcFieldTag(a = 2)
        public long knowledgeId;  // 所属知识点

        @RpcFieldTag(a = 3)
        public String name;  // 资源名称

        @RpcFieldTag(a = 4)
        public String linkUrl;  // 链接地址
    }

    /**
     * courseTime and courseDate are strings, not timestamps, so comparing them compares text.
     * grade is a plain int with no enum here.
     */
    public static final class CourseSkuAttribute implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int grade;  // 年级

        @RpcFieldTag(a = 2)
        public String courseTime;  // 买课时间

        @RpcFieldTag(a = 3)
        public String courseDate;  // 开课日期

        @RpcFieldTag(a = 4)
        public CourseTeacherInfo teacher;  // 老师
    }

    /**
     * One purchasable variant. Prices are cent amounts, and source, type and currency are enum
     * codes stored as ints, to be decoded with the matching findByValue.
     */
    public static final class CourseSku implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;  // id

        @RpcFieldTag(a = 2)
        public String name;  // 课程sku名字

        @RpcFieldTag(a = 3)
        public int source;  // 来源 EBiz CourseSource

        @RpcFieldTag(a = 4)
        public int type;  // 类型 EBizCourseType_

        /**
         * Whole cents: 1990 stands for 19.90 in the unit named by currency. The long type leaves
         * room for amounts beyond the int range.
         */
        @RpcFieldTag(a = 5)
        public long originalPriceInCents;  // 原价, 单位: 分

        @RpcFieldTag(a = 6)
        public long payPriceInCents;  // 支付价格, 单位: 分

        @RpcFieldTag(a = 7)
        public int currency;  // 货币 EBizPayCurrency

        @RpcFieldTag(a = 8)
        public String description;  // 描述

        @RpcFieldTag(a = 9)
        public String courseSpuCode;  // 所在SPU代码

        @RpcFieldTag(a = 10)
        public CourseSkuAttribute attribute;  // 属性

        /**
         * The SKU's chosen values. Each entry points to one BizAttributeOptionValue, while the
         * SPU's attributeOptions lists every possible value.
         */
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<BizSaleAttribute> saleAttributes;  // 销售属性
    }

    /**
     * Groups several CourseSku. courseSkus keys them by code and courseSkuList lists them. Each is
     * assigned on its own, so nothing here keeps them in step, and hasManySku is a separate flag,
     * not derived from their sizes.
     */
    public static final class CourseSpu implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;  // id

        @RpcFieldTag(a = 2)
        public String name;  // 课程Spu名字

        @RpcFieldTag(a = 3)
        public String code;  // 课程Spu代码

        @RpcFieldTag(a = 4)
        public int source;  // 来源 EBiz CourseSource

        @RpcFieldTag(a = 5)
        public int type;  // 类型 EBizCourseType_

        /**
         * Both ranges use BizPriceRange, whose min and max fields are in cents.
         */
        @RpcFieldTag(a = 6)
        public BizPriceRange originalPriceRangeInCents;  // 原价范围

        @RpcFieldTag(a = 7)
        public BizPriceRange payPriceRangeInCents;  // 支付价格范围, 单位: 分

        @RpcFieldTag(a = 8)
        public int currency;  // 货币 EBizPayCurrency

        @RpcFieldTag(a = 9)
        public CourseSpuAttribute attribute;  // 属性

        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<BizAttributeOption> attributeOptions;  // 选品属性列表

        /**
         * The only Map field. Unlike every List field, it carries no b = REPEATED.
         */
        @RpcFieldTag(a = 11)
        public Map<String, CourseSku> courseSkus;  // 代码 -> 课程

        @RpcFieldTag(a = 12)
        public String description;  // 描述

        @RpcFieldTag(a = 13)
        public boolean hasManySku;  // 是否多个 sku

        @RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
        public List<CourseTeacherInfo> teachers;  // 老师组

        @RpcFieldTag(a = 15)
        public String linkUrl;  // 课程链接

        @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
        public List<CourseSku> courseSkuList;  // 课程sku列表

        @RpcFieldTag(a = 17)
        public String courseTimeRange;  // 时间段

        @RpcFieldTag(a = 18)
        public String excellentCourseCover;  // 优品课封面图

        @SerializedName("CourseLabel")
        @RpcFieldTag(a = 19)
        public String courseLabel;  // 课程标签值
    }

    /**
     * A single selected attribute: value holds one BizAttributeOptionValue, whereas
     * BizAttributeOption holds a list of them.
     */
    public static final class BizSaleAttribute implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public BizAttributeOptionValue value;

        @RpcFieldTag(a = 4)
        public String key;
    }

    public static final class BizAttributeOption implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String name;  // 属性名

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<BizAttributeOptionValue> options;  // 属性值列表

        /**
         * Plain int; nothing here sorts options by it.
         */
        @RpcFieldTag(a = 3)
        public int priority;  // 优先级

        @RpcFieldTag(a = 4)
        public long id;

        @RpcFieldTag(a = 5)
        public String key;
    }

    /**
     * Name and int value pair, used both in option lists and as a single selected value.
     */
    public static final class BizAttributeOptionValue implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String name;  // 属性值名

        @RpcFieldTag(a = 2)
        public int value;  // 属性值
    }

    /**
     * Recursive: chapters holds children of the same type, so an outline is a tree of any depth. A
     * leaf's chapters may be null or empty, and any walk of the tree must stop on both.
     */
    public static final class OutlineChapter implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int index;

        @RpcFieldTag(a = 2)
        public String title;  // 名称

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<OutlineChapter> chapters;
    }

    /**
     * Root of the outline tree; it holds only the top-level chapters, and each of them may nest
     * more.
     */
    public static final class CourseOutline implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<OutlineChapter> chapters;
    }

    /**
     * difficulty here is a long, while VideoSource.difficulty is an int, so the two cannot be
     * assigned to each other without a cast.
     */
    public static final class CourseSpuAttribute implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public CourseSubject subject;  // 学科

        @RpcFieldTag(a = 2)
        public long difficulty;  // 课程难度

        @RpcFieldTag(a = 3)
        public String demoLink;  // 课程排课链接

        @RpcFieldTag(a = 4)
        public long saleCount;  // 课程vv

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;  // 课程标签

        @RpcFieldTag(a = 6)
        public CourseOutline outline;  // 课程大纲

        @RpcFieldTag(a = 7)
        public SupporterInfo supporterInfo;  // 助学信息

        /**
         * 视频列表
         **/
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videoIds;
    }

    /**
     * Three independent contact strings; any of them may be null.
     */
    public static final class SupporterInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String telephone;  // 助学电话

        @RpcFieldTag(a = 2)
        public String email;  // 助学邮箱

        @RpcFieldTag(a = 3)
        public String wechat;  // 助学微信
    }

    /**
     * Id and name pair, held by CourseSpuAttribute.subject.
     */
    public static final class CourseSubject implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;  // 学科id

        @RpcFieldTag(a = 2)
        public String name;  // 学科名
    }

    /**
     * Both bounds are in cents, e.g. 990 and 1990 mean 9.90 to 19.90. Nothing here checks that min
     * is not above max.
     */
    public static final class BizPriceRange implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long minPriceInCents;  // 最小课程价格, 单位: 分

        @RpcFieldTag(a = 2)
        public long maxPriceInCents;  // 最大课程价格, 单位: 分
    }

    /**
     * Plain id and name pair; no other class here references it.
     */
    public static final class CourseCategory implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public String name;
    }

    /**
     * Shared by MyCourseCard (tutor and teachers), CourseSkuAttribute (teacher) and CourseSpu
     * (teachers), so a change to its fields reaches all of them.
     */
    public static final class CourseTeacherInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long teacherId;  // 老师 id

        @RpcFieldTag(a = 2)
        public String teacherName;  // 老师名字

        @RpcFieldTag(a = 3)
        public Model_Common.Image icon;  // 老师头像

        @RpcFieldTag(a = 4)
        public String desc;  // 老师描述

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;  // 老师标签

        /**
         * Same int code as NotificationCard.notificationCardType, decoded with
         * NotificationCardType.findByValue, which returns null for unmapped numbers.
         */
        @RpcFieldTag(a = 6)
        public int notificationCardType;  // 势能类型
    }
}
