/*
 * Defines the user-domain data model as Serializable holder classes and int-backed enums, all
 * nested in one outer class. Holder fields are public and carry RpcFieldTag numbers, and some also
 * carry Gson SerializedName keys, so the same objects serve a tagged encoding and JSON. Holders
 * nest: UserInfo holds a UserCounter, a UserIcon and a list of ThirdBind, and UserWeeklyReport
 * holds a WeeklyCounter and a list of WrongItemPointCounter. Holders have no methods or checks, so
 * readers must handle null references and zero defaults. Each enum maps a constant to its number
 * through getValue, which first consults a hotfix PatchProxy hook, and maps numbers back through
 * findByValue.
 */
package com.welsato.h.model_user.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as an outer namespace: it declares no fields or methods of its own, and every type
 * inside is a static nested class or an enum, so each is used as Model_User.X without any outer
 * instance.
 */
public final class Model_User {
    /**
     * Usage counters for one user, reached through UserInfo.userCounter. All twelve counters are
     * int and default to 0, so a counter the sender left out reads the same as a real zero, and no
     * counter can hold more than Integer.MAX_VALUE.
     */
    public static final class UserCounter implements Serializable {
        /**
         * An explicit serialVersionUID stops Java serialization from computing one from the class
         * shape, so adding or removing fields does not by itself make older serialized instances
         * unreadable, while changing this number does; the same applies to every holder class in
         * this file.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 有效日记录拍照作业量
         */
        @RpcFieldTag(a = 1)
        public int userHomework;
        /**
         * 有效日记录拍照标记数
         */
        @RpcFieldTag(a = 2)
        public int userItemMark;
        /**
         * 有效日对题标记数
         */
        @RpcFieldTag(a = 3)
        public int userItemCorrectMark;
        /**
         * 有效日错题标记数
         */
        @RpcFieldTag(a = 4)
        public int userItemWrongMark;
        /**
         * 有效日作业批改量
         */
        @RpcFieldTag(a = 5)
        public int userHomeworkChecked;
        /**
         * 有效日题目批改量
         */
        @RpcFieldTag(a = 6)
        public int userItemChecked;
        /**
         * 有效日作业全对量
         */
        @RpcFieldTag(a = 7)
        public int userHomeworkAllRight;
        /**
         * 有效日错题本添加量
         */
        @RpcFieldTag(a = 8)
        public int userItemAddedWrongSet;
        /**
         * 有效日人工答复量
         */
        @RpcFieldTag(a = 9)
        public int userReplyReport;
        /**
         * 历史练习生成量
         */
        @RpcFieldTag(a = 10)
        public int userPracticeGenerate;
        /**
         * 日练习生成量
         */
        @RpcFieldTag(a = 11)
        public int userPracticeGenerateToday;
        /**
         * 日作业题目提问量
         */
        @RpcFieldTag(a = 12)
        public int userHomeworkItemAskToday;
    }

    /**
     * One third-party account binding, stored in UserInfo.thirdBindList. Unlike most holders here,
     * every field names its JSON key explicitly in capitalized form, so Gson reads and writes keys
     * such as "ModifyTime" and "OpenId" whatever the Java field is called.
     */
    public static final class ThirdBind implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("ModifyTime")
        public long modifyTime;
        @RpcFieldTag(a = 2)
        @SerializedName("PlatformProfileImageUrl")
        public String platformProfileImageUrl;
        @RpcFieldTag(a = 3)
        @SerializedName("PlatformScreenName")
        public String platformScreenName;
        /**
         * A raw int rather than an enum, so any number the sender writes is kept as is, including
         * numbers no constant in this file lists.
         */
        @RpcFieldTag(a = 4)
        @SerializedName("Gender")
        public int gender;
        @RpcFieldTag(a = 5)
        @SerializedName("Description")
        public String description;
        @RpcFieldTag(a = 6)
        @SerializedName("CreateTime")
        public long createTime;
        @RpcFieldTag(a = 7)
        @SerializedName("Platform")
        public String platform;
        @RpcFieldTag(a = 8)
        @SerializedName("OpenId")
        public String openId;
        @RpcFieldTag(a = 9)
        @SerializedName("UnionId")
        public String unionId;
        @RpcFieldTag(a = 10)
        @SerializedName("PlatformAppId")
        public int platformAppId;
        @RpcFieldTag(a = 11)
        @SerializedName("PlatformAppType")
        public int platformAppType;
        @RpcFieldTag(a = 12)
        @SerializedName("PlatformUserId")
        public long platformUserId;
        @RpcFieldTag(a = 13)
        @SerializedName("Extra")
        public String extra;
        /**
         * The JSON key is the annotation text exactly as written, "AcessToken"; renaming the Java
         * field leaves the key unchanged, while editing the annotation stops it matching JSON that
         * uses the current key.
         */
        @RpcFieldTag(a = 14)
        @SerializedName("AcessToken")
        public String acessToken;
        /**
         * A long, the same type as UserInfo.userId, so the two can be compared directly with no
         * conversion.
         */
        @RpcFieldTag(a = 15)
        @SerializedName("UserId")
        public long userId;
    }

    /**
     * Three icon URLs held as independent strings; nothing here falls back from one to another, so
     * a reader wanting one size must handle null itself when only some were sent.
     */
    public static final class UserIcon implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String smallIconUrl;
        @RpcFieldTag(a = 2)
        public String middleIconUrl;
        @RpcFieldTag(a = 3)
        public String bigIconUrl;
    }

    /**
     * The full profile record. Fields without SerializedName use their Java names as JSON keys
     * under Gson's default naming, while the four id fields further down use snake_case keys, so
     * one object mixes both styles. Tag numbers range from 1 to 201, are spread apart and do not
     * follow declaration order.
     */
    public static final class UserInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long userId;
        /**
         * userRole and userType are separate ints with separate tags, and nothing in this class
         * derives one from the other, so each must be set on its own.
         */
        @RpcFieldTag(a = 2)
        public int userRole;
        @RpcFieldTag(a = 3)
        public String nickName;
        @RpcFieldTag(a = 4)
        public int gender;
        @RpcFieldTag(a = 5)
        public long birthday;
        @RpcFieldTag(a = 6)
        public String mobile;
        @RpcFieldTag(a = 7)
        public String email;
        /**
         * A single icon string; userIcon (tag 104) holds three sized URLs as well, both may be
         * filled at once, and nothing here keeps them in step.
         */
        @RpcFieldTag(a = 8)
        public String icon;
        @RpcFieldTag(a = 9)
        public String srcIcon;
        @RpcFieldTag(a = 10)
        public int userType;
        @RpcFieldTag(a = 12)
        public long createTime;
        @RpcFieldTag(a = 13)
        public long updateTime;
        @RpcFieldTag(a = 14)
        public String country;
        @RpcFieldTag(a = 15)
        public String province;
        @RpcFieldTag(a = 16)
        public String city;
        @RpcFieldTag(a = 17)
        public String school;
        @RpcFieldTag(a = 18)
        public String grade;
        @RpcFieldTag(a = 19)
        public int olympic;
        @RpcFieldTag(a = 20)
        public int stuGrade;
        /**
         * A boolean defaults to false, so when the flag is absent it reads exactly like an
         * explicit false.
         */
        @RpcFieldTag(a = 21)
        public boolean isDeviceBind;
        /**
         * The nested counter object is null unless the sender filled it, so check it before
         * reading any counter through it.
         */
        @RpcFieldTag(a = 22)
        public UserCounter userCounter;
        @RpcFieldTag(a = 23)
        public int schoolId;
        @RpcFieldTag(a = 24)
        public String introduction;
        @RpcFieldTag(a = 25)
        public String teachExperience;
        @RpcFieldTag(a = 26)
        public String graduateSchool;
        @RpcFieldTag(a = 27)
        public String schoolProvinceName;
        @RpcFieldTag(a = 28)
        public String schoolCityName;
        @RpcFieldTag(a = 29)
        public String schoolDistrictName;
        /**
         * Repeated fields are List<Integer>; on a newly built object the list is null, not empty,
         * so guard before iterating. subject and subjectV2 (tag 41) are independent lists with
         * their own tags, and writing one does not touch the other.
         */
        @RpcFieldTag(a = 30, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subject;
        @RpcFieldTag(a = 31, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobby;
        @RpcFieldTag(a = 32)
        public long decorationUsing;
        @RpcFieldTag(a = 33)
        public String decorationUri;
        @RpcFieldTag(a = 34)
        public boolean canRtc;
        @RpcFieldTag(a = 35)
        public long stuGradeModifyTime;
        @RpcFieldTag(a = 36)
        public String district;
        /**
         * Gson uses the key "country_id" here instead of the field name. The four numeric id
         * fields sit beside the name strings country, province, city and district, and nothing in
         * this class keeps an id consistent with its name.
         */
        @RpcFieldTag(a = 37)
        @SerializedName("country_id")
        public long countryId;
        @RpcFieldTag(a = 38)
        @SerializedName("province_id")
        public long provinceId;
        @RpcFieldTag(a = 39)
        @SerializedName("city_id")
        public long cityId;
        @RpcFieldTag(a = 40)
        @SerializedName("district_id")
        public long districtId;
        @RpcFieldTag(a = 41, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectV2;
        @RpcFieldTag(a = 42, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobbyV2;
        /**
         * Tags jump to 100 for the language and board fields; what matters is that each field
         * keeps a number no other field of this class uses, not that the numbers are contiguous.
         */
        @RpcFieldTag(a = 100)
        public String appLanguage;
        @RpcFieldTag(a = 101)
        public String contentLanguage;
        @RpcFieldTag(a = 102)
        public int board;
        /**
         * 用户备注名
         */
        @RpcFieldTag(a = 201)
        public String remarkName;
        /**
         * Declared after remarkName (tag 201) yet tagged 103, so source order does not match tag
         * order; check every number in use here before choosing a tag for a new field. The list
         * holds ThirdBind records and is null when none were sent.
         */
        @RpcFieldTag(a = 103, b = RpcFieldTag.Tag.REPEATED)
        public List<ThirdBind> thirdBindList;
        @RpcFieldTag(a = 104)
        public UserIcon userIcon;
    }

    /**
     * Channel codes for third-party accounts. Each constant carries the int that getValue returns
     * and a SerializedName holding the same digits, so Gson writes THIRD_ACCOUNT_CHANNEL_NOT_USED
     * as the string "0" rather than its Java name.
     */
    public enum ThirdAccountChannel  {
        /**
         * 不使用的
         */
        @SerializedName("0")THIRD_ACCOUNT_CHANNEL_NOT_USED(0),

        /**
         * 微信
         */
        @SerializedName("1")THIRD_ACCOUNT_CHANNEL_WECHAT(1),

        /**
         * gogokid
         */
        @SerializedName("2")THIRD_ACCOUNT_CHANNEL_GOGOKID(2),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson would write it under its Java name. getValue
         * throws for it and findByValue never returns it, so -1 does not round-trip through this
         * enum.
         */
        UNRECOGNIZED(-1);

        /**
         * The fixed number for each constant. It differs from ordinal(): UNRECOGNIZED has ordinal
         * 3 but value -1, so encode with getValue, never with ordinal.
         */
        private final int value;

        ThirdAccountChannel(int value) {
            this.value = value;
        }

        /**
         * Public, static and not final: one slot per enum type, shared by all its constants and
         * passed to PatchProxy.proxy on every getValue call, so whatever it holds affects every
         * constant of this enum at once.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The hook runs first; when it reports isSupported its result is returned, skipping both
         * the UNRECOGNIZED check and the stored number. Otherwise UNRECOGNIZED throws
         * IllegalArgumentException and every other constant returns its own value, for example
         * THIRD_ACCOUNT_CHANNEL_NOT_USED gives 0.
         */
        public final int getValue() {
            // An empty argument array is passed because getValue takes no parameters; the receiver
            // is the constant itself and the redirect slot is this enum's static field.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6091);
            if (proxy.isSupported) {
                // The result is unboxed from Integer, so if the hook reports support with a null
                // result this line throws NullPointerException instead of returning a number.
                return (Integer) proxy.result;
            }
            
            // Reference comparison is enough here because each enum constant is a single instance.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a number back to its constant by a plain switch, without consulting the hook. Only
         * the listed numbers match: findByValue(0) gives THIRD_ACCOUNT_CHANNEL_NOT_USED, while 3,
         * -1 or any other int reaches default and yields null, so callers must null-check the
         * result.
         */
        public static ThirdAccountChannel findByValue(int value) {
            switch (value) {
                case 0: return THIRD_ACCOUNT_CHANNEL_NOT_USED;
                case 1: return THIRD_ACCOUNT_CHANNEL_WECHAT;
                case 2: return THIRD_ACCOUNT_CHANNEL_GOGOKID;
                default: return null;
            }
        }
    }

    /**
     * Outcome codes 0 to 3 for a third-party operation, using the same number and lookup scheme as
     * the channel enum above; findByValue(3) gives THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS and
     * findByValue(4) gives null.
     */
    public enum ThirdAccountOpResultType  {
        /**
         * 不使用的
         */
        @SerializedName("0")THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED(0),

        /**
         * 取消
         */
        @SerializedName("1")THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL(1),

        /**
         * 调用第三方api失败
         */
        @SerializedName("2")THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED(2),

        /**
         * 调用第三方api成功
         */
        @SerializedName("3")THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS(3),
        UNRECOGNIZED(-1);

        private final int value;

        ThirdAccountOpResultType(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Same flow as the other getValue methods, but this enum has its own changeQuickRedirect
         * slot, so a value placed in another enum's slot has no effect here.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6094);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static ThirdAccountOpResultType findByValue(int value) {
            switch (value) {
                case 0: return THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED;
                case 1: return THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL;
                case 2: return THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED;
                case 3: return THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS;
                default: return null;
            }
        }
    }

    /**
     * Bind-state codes 0 to 2; THIRD_ACCOUNT_BIND_STATUS_UNBIND.getValue() returns 2 and
     * THIRD_ACCOUNT_BIND_STATUS_BIND returns 1.
     */
    public enum ThirdAccountBindStatus  {
        /**
         * 不使用的
         */
        @SerializedName("0")THIRD_ACCOUNT_BIND_STATUS_NOT_USED(0),

        /**
         * 绑定
         */
        @SerializedName("1")THIRD_ACCOUNT_BIND_STATUS_BIND(1),

        /**
         * 解绑定
         */
        @SerializedName("2")THIRD_ACCOUNT_BIND_STATUS_UNBIND(2),
        UNRECOGNIZED(-1);

        private final int value;

        ThirdAccountBindStatus(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6088);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) gives THIRD_ACCOUNT_BIND_STATUS_UNBIND; any number outside 0 to 2, such
         * as 5, gives null rather than a fallback constant.
         */
        public static ThirdAccountBindStatus findByValue(int value) {
            switch (value) {
                case 0: return THIRD_ACCOUNT_BIND_STATUS_NOT_USED;
                case 1: return THIRD_ACCOUNT_BIND_STATUS_BIND;
                case 2: return THIRD_ACCOUNT_BIND_STATUS_UNBIND;
                default: return null;
            }
        }
    }

    /**
     * TRUE and FALSE are enum constants, not booleans: FALSE has number 2 and is a non-null
     * object, so a null check or a test against 0 does not detect missing permission; compare
     * against HAS_PERMISSION.TRUE instead.
     */
    public enum HAS_PERMISSION  {
        /**
         * 不使用的
         */
        @SerializedName("0")HAS_PERMISSION_NOT_USED(0),

        /**
         * has permission
         */
        @SerializedName("1")TRUE(1),

        /**
         * without permission
         */
        @SerializedName("2")FALSE(2),
        UNRECOGNIZED(-1);

        private final int value;

        HAS_PERMISSION(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6076);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * The result has four outcomes, not two: findByValue(1) gives TRUE, 2 gives FALSE, 0 gives
         * HAS_PERMISSION_NOT_USED and any other number gives null.
         */
        public static HAS_PERMISSION findByValue(int value) {
            switch (value) {
                case 0: return HAS_PERMISSION_NOT_USED;
                case 1: return TRUE;
                case 2: return FALSE;
                default: return null;
            }
        }
    }

    /**
     * Follow-state codes 0 to 3. Here 0 is a real state, FOLLOWRELATION_NO_RELATION, rather than
     * an unused placeholder, so a decoded 0 is a meaningful answer.
     */
    public enum FollowRelation  {
        /**
         * 无关注关系
         */
        @SerializedName("0")FOLLOWRELATION_NO_RELATION(0),

        /**
         * 我关注他
         */
        @SerializedName("1")FOLLOWRELATION_FORWARD(1),

        /**
         * 他关注我
         */
        @SerializedName("2")FOLLOWRELATION_BACKWARD(2),

        /**
         * 互相关注
         */
        @SerializedName("3")FOLLOWRELATION_DOUBLE(3),
        UNRECOGNIZED(-1);

        private final int value;

        FollowRelation(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6073);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) gives FOLLOWRELATION_DOUBLE and findByValue(4) gives null.
         */
        public static FollowRelation findByValue(int value) {
            switch (value) {
                case 0: return FOLLOWRELATION_NO_RELATION;
                case 1: return FOLLOWRELATION_FORWARD;
                case 2: return FOLLOWRELATION_BACKWARD;
                case 3: return FOLLOWRELATION_DOUBLE;
                default: return null;
            }
        }
    }

    /**
     * Numbers run 0 to 3 and then jump to 100 for SYSTEM, so a range test such as value <= 3 would
     * miss SYSTEM; go through findByValue, where 100 gives SYSTEM and 4 gives null.
     */
    public enum USER_TYPE  {
        /**
         * 不使用的
         */
        @SerializedName("0")USER_TYPE_NOT_USED(0),

        /**
         * 学生
         */
        @SerializedName("1")STUDENT(1),

        /**
         * 老师
         */
        @SerializedName("2")TEACHER(2),

        /**
         * 家长
         */
        @SerializedName("3")PARENT(3),

        /**
         * 系统
         */
        @SerializedName("100")SYSTEM(100),
        UNRECOGNIZED(-1);

        private final int value;

        USER_TYPE(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6110);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static USER_TYPE findByValue(int value) {
            switch (value) {
                case 0: return USER_TYPE_NOT_USED;
                case 1: return STUDENT;
                case 2: return TEACHER;
                case 3: return PARENT;
                case 100: return SYSTEM;
                default: return null;
            }
        }
    }

    /**
     * A bound-device record. deviceId is a long and deviceUniqCode a string; they are separate
     * fields with separate tags and nothing here derives one from the other. homeworkPermission,
     * being a boolean, reads false when absent.
     */
    public static final class UserDevice implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 绑定设备唯一标识
         */
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        /**
         * 绑定设备名称
         */
        @RpcFieldTag(a = 2)
        public String deviceNickName;
        /**
         * 是否支持作业拍题
         */
        @RpcFieldTag(a = 3)
        public boolean homeworkPermission;
        /**
         * 绑定设备端用户ID
         */
        @RpcFieldTag(a = 4)
        public long deviceUserId;
        /**
         * 设备图标
         */
        @RpcFieldTag(a = 8)
        public String icon;
        /**
         * 设备的app id
         */
        @RpcFieldTag(a = 9)
        public int appId;
        /**
         * 设备类型
         */
        @RpcFieldTag(a = 10)
        public String deviceType;
        /**
         * 设备id
         */
        @RpcFieldTag(a = 11)
        public long deviceId;
        /**
         * 设备型号
         */
        @RpcFieldTag(a = 12)
        public String modelType;
        /**
         * 给用户看的型号名称
         */
        @RpcFieldTag(a = 13)
        public String modelTypeDisplayStr;
    }

    /**
     * A weekly report record holding a WeeklyCounter, a list of WrongItemPointCounter and two
     * string maps. sumOfWrongItemPoints is its own field and is not computed from the list, so the
     * two can disagree. weeklyId is declared before sumOfWrongItemPoints although its tag is
     * higher. The map fields carry only a tag number, while the list fields also carry
     * Tag.REPEATED.
     */
    public static final class UserWeeklyReport implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 用户id
         */
        @RpcFieldTag(a = 1)
        public long userId;
        /**
         * 周报id
         */
        @RpcFieldTag(a = 2)
        public long reportId;
        /**
         * 周报时间
         */
        @RpcFieldTag(a = 3)
        public String dateStr;
        /**
         * 学习热度
         */
        @RpcFieldTag(a = 4)
        public int level;
        /**
         * 作业统计
         */
        @RpcFieldTag(a = 5)
        public WeeklyCounter weeklyCounter;
        /**
         * 表扬
         */
        @RpcFieldTag(a = 6)
        public Map<String, String> commends;
        /**
         * 待提高
         */
        @RpcFieldTag(a = 7)
        public Map<String, String> improves;
        /**
         * 答错知识点统计
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<WrongItemPointCounter> wrongItemPoitCounters;
        /**
         * 备注
         */
        @RpcFieldTag(a = 9)
        public String remake;
        /**
         * 学习建议
         */
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<String> suggests;
        /**
         * 日期描述
         */
        @RpcFieldTag(a = 11)
        public String reportDate;
        /**
         * 周报周次id
         */
        @RpcFieldTag(a = 13)
        public long weeklyId;
        /**
         * 答错知识点总数
         */
        @RpcFieldTag(a = 12)
        public int sumOfWrongItemPoints;
        /**
         * 是否显示举一反三
         */
        @RpcFieldTag(a = 14)
        public boolean enableGenPractice;
    }

    /**
     * Gender codes 0 to 2, matching the numbers described on LiteUserInfo.gender.
     * USER_GENDER_UNKNOWN is the constant for 0, which differs from the null that findByValue
     * returns for 3 or any other unlisted number.
     */
    public enum USER_GENDER  {
        /**
         * 0表示无
         */
        @SerializedName("0")USER_GENDER_UNKNOWN(0),

        /**
         * 1表示男
         */
        @SerializedName("1")USER_GENDER_MALE(1),

        /**
         * 2表示女
         */
        @SerializedName("2")USER_GENDER_FEMALE(2),
        UNRECOGNIZED(-1);

        private final int value;

        USER_GENDER(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6106);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static USER_GENDER findByValue(int value) {
            switch (value) {
                case 0: return USER_GENDER_UNKNOWN;
                case 1: return USER_GENDER_MALE;
                case 2: return USER_GENDER_FEMALE;
                default: return null;
            }
        }
    }

    /**
     * Values are 0, 1 and 10, so SENIOR has number 10 but ordinal 2; findByValue(2) returns null,
     * not SENIOR, which is why ordinal must not stand in for the number.
     */
    public enum TutorLevel  {
        /**
         * 未定义
         */
        @SerializedName("0")LEVEL_UNSPECIFIED(0),

        /**
         * 初级
         */
        @SerializedName("1")JUNIOR(1),

        /**
         * 高级
         */
        @SerializedName("10")SENIOR(10),
        UNRECOGNIZED(-1);

        private final int value;

        TutorLevel(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6100);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TutorLevel findByValue(int value) {
            switch (value) {
                case 0: return LEVEL_UNSPECIFIED;
                case 1: return JUNIOR;
                case 10: return SENIOR;
                default: return null;
            }
        }
    }

    /**
     * Command numbers 1201 and 1202 plus 0; findByValue(1201) gives SAVE_USER_INFO and 1203 gives
     * null.
     */
    public enum HCMD_USER  {
        /**
         * 不使用的
         */
        @SerializedName("0")HCMD_USER_NOT_USED(0),

        /**
         * 保存用户信息
         */
        @SerializedName("1201")SAVE_USER_INFO(1201),

        /**
         * 读取用户信息
         */
        @SerializedName("1202")LOAD_USER_INFO(1202),
        UNRECOGNIZED(-1);

        private final int value;

        HCMD_USER(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6079);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static HCMD_USER findByValue(int value) {
            switch (value) {
                case 0: return HCMD_USER_NOT_USED;
                case 1201: return SAVE_USER_INFO;
                case 1202: return LOAD_USER_INFO;
                default: return null;
            }
        }
    }

    /**
     * Numbers 1 to 12 match the grade constants one to one, 50 and 51 give CLASS_JEE and
     * CLASS_NEET, and 100 gives CLASS_OTHER. Arithmetic on the number only holds inside 1 to 12:
     * CLASS_TWELVE is 12, and findByValue(12 + 1) returns null.
     */
    public enum InStuGrade  {
        /**
         * 未选择
         */
        @SerializedName("0")CLASS_UNSELECTED(0),

        /**
         * 一年级
         */
        @SerializedName("1")CLASS_ONE(1),

        /**
         * 二年级
         */
        @SerializedName("2")CLASS_TWO(2),

        /**
         * 三年级
         */
        @SerializedName("3")CLASS_THREE(3),

        /**
         * 四年级
         */
        @SerializedName("4")CLASS_FOUR(4),

        /**
         * 五年级
         */
        @SerializedName("5")CLASS_FIVE(5),

        /**
         * 六年级
         */
        @SerializedName("6")CLASS_SIX(6),

        /**
         * 七年级
         */
        @SerializedName("7")CLASS_SEVEN(7),

        /**
         * 八年级
         */
        @SerializedName("8")CLASS_EIGHT(8),

        /**
         * 九年级
         */
        @SerializedName("9")CLASS_NINE(9),

        /**
         * 十年级
         */
        @SerializedName("10")CLASS_TEN(10),

        /**
         * 十一年级
         */
        @SerializedName("11")CLASS_ELEVEN(11),

        /**
         * 十二年级
         */
        @SerializedName("12")CLASS_TWELVE(12),

        /**
         * JEE
         */
        @SerializedName("50")CLASS_JEE(50),

        /**
         * NEET
         */
        @SerializedName("51")CLASS_NEET(51),

        /**
         * 其他
         */
        @SerializedName("100")CLASS_OTHER(100),
        UNRECOGNIZED(-1);

        private final int value;

        InStuGrade(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6085);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static InStuGrade findByValue(int value) {
            switch (value) {
                case 0: return CLASS_UNSELECTED;
                case 1: return CLASS_ONE;
                case 2: return CLASS_TWO;
                case 3: return CLASS_THREE;
                case 4: return CLASS_FOUR;
                case 5: return CLASS_FIVE;
                case 6: return CLASS_SIX;
                case 7: return CLASS_SEVEN;
                case 8: return CLASS_EIGHT;
                case 9: return CLASS_NINE;
                case 10: return CLASS_TEN;
                case 11: return CLASS_ELEVEN;
                case 12: return CLASS_TWELVE;
                case 50: return CLASS_JEE;
                case 51: return CLASS_NEET;
                case 100: return CLASS_OTHER;
                default: return null;
            }
        }
    }

    /**
     * Numbers 0 to 19 are contiguous and OTHER_STATE_BOARD sits at 100; findByValue(19) gives ICSE
     * and findByValue(20) gives null. The 0 constant is named BOARD_NOTE_USED.
     */
    public enum InBoard  {
        /**
         * 未使用
         */
        @SerializedName("0")BOARD_NOTE_USED(0),
        @SerializedName("1")CENTRAL_BOARD(1),
        @SerializedName("2")UP_BOARD(2),
        @SerializedName("3")BIHAR_BOARD(3),
        @SerializedName("4")TELANGANA_BOARD(4),
        @SerializedName("5")GUJARAT_BOARD(5),
        @SerializedName("6")MAHARASHTRA_BOARD(6),
        @SerializedName("7")WEST_BENGAL_BOARD(7),
        @SerializedName("8")MADHYA_PRADESH_BOARD(8),
        @SerializedName("9")RAJASTHAN_BOARD(9),
        @SerializedName("10")KARNATAKA_STATE_BOARD(10),
        @SerializedName("11")ODISHA_STATE_BOARD(11),
        @SerializedName("12")ANDHRA_STATE_BOARD(12),
        @SerializedName("13")TAMIL_NADU_STATE_BOARD(13),
        @SerializedName("14")HARYANA_BOARD(14),
        @SerializedName("15")UTTARAKHAND_BOARD(15),
        @SerializedName("16")HIMACHAL_PRADESH_BOARD(16),
        @SerializedName("17")JHARKHAND_BOARD(17),
        @SerializedName("18")PUNJAB_BOARD(18),
        @SerializedName("19")ICSE(19),
        @SerializedName("100")OTHER_STATE_BOARD(100),
        UNRECOGNIZED(-1);

        private final int value;

        InBoard(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6082);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static InBoard findByValue(int value) {
            switch (value) {
                case 0: return BOARD_NOTE_USED;
                case 1: return CENTRAL_BOARD;
                case 2: return UP_BOARD;
                case 3: return BIHAR_BOARD;
                case 4: return TELANGANA_BOARD;
                case 5: return GUJARAT_BOARD;
                case 6: return MAHARASHTRA_BOARD;
                case 7: return WEST_BENGAL_BOARD;
                case 8: return MADHYA_PRADESH_BOARD;
                case 9: return RAJASTHAN_BOARD;
                case 10: return KARNATAKA_STATE_BOARD;
                case 11: return ODISHA_STATE_BOARD;
                case 12: return ANDHRA_STATE_BOARD;
                case 13: return TAMIL_NADU_STATE_BOARD;
                case 14: return HARYANA_BOARD;
                case 15: return UTTARAKHAND_BOARD;
                case 16: return HIMACHAL_PRADESH_BOARD;
                case 17: return JHARKHAND_BOARD;
                case 18: return PUNJAB_BOARD;
                case 19: return ICSE;
                case 100: return OTHER_STATE_BOARD;
                default: return null;
            }
        }
    }

    /**
     * Status codes 0 to 4 plus 100 for BANNED, so BANNED cannot be found by scanning small
     * numbers; findByValue(100) gives BANNED and findByValue(5) gives null.
     */
    public enum TutorStatus  {
        /**
         * 未定义
         */
        @SerializedName("0")STATUS_UNSPECIFIED(0),

        /**
         * 审核中
         */
        @SerializedName("1")IN_REVIEW(1),

        /**
         * 审核通过
         */
        @SerializedName("2")PASS(2),

        /**
         * 已拒绝
         */
        @SerializedName("3")REFUSED(3),

        /**
         * 修改后审核中
         */
        @SerializedName("4")IN_MODIFY_REVIEW(4),

        /**
         * 封禁
         */
        @SerializedName("100")BANNED(100),
        UNRECOGNIZED(-1);

        private final int value;

        TutorStatus(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6104);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TutorStatus findByValue(int value) {
            switch (value) {
                case 0: return STATUS_UNSPECIFIED;
                case 1: return IN_REVIEW;
                case 2: return PASS;
                case 3: return REFUSED;
                case 4: return IN_MODIFY_REVIEW;
                case 100: return BANNED;
                default: return null;
            }
        }
    }

    /**
     * Channel codes 0 to 3; findByValue(3) gives FREELANCER and any larger number gives null.
     */
    public enum TutorChannel  {
        /**
         * 未定义
         */
        @SerializedName("0")CHANNEL_UNSPECIFIED(0),
        @SerializedName("1")INHOUSE(1),
        @SerializedName("2")VENDOR(2),

        /**
         * 自由职业老师
         */
        @SerializedName("3")FREELANCER(3),
        UNRECOGNIZED(-1);

        private final int value;

        TutorChannel(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6097);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TutorChannel findByValue(int value) {
            switch (value) {
                case 0: return CHANNEL_UNSPECIFIED;
                case 1: return INHOUSE;
                case 2: return VENDOR;
                case 3: return FREELANCER;
                default: return null;
            }
        }
    }

    /**
     * A smaller profile record whose tags run 1 to 14 in declaration order. Its icon is a
     * Model_Common.Image object rather than the URL string in UserInfo.icon, and its grade is an
     * int while UserInfo.grade is a String, so values cannot be copied between the two classes
     * field for field.
     */
    public static final class LiteUserInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 应用id
         */
        @RpcFieldTag(a = 1)
        public int appId;
        /**
         * A long, so it can be compared with UserInfo.userId and ThirdBind.userId directly.
         */
        @RpcFieldTag(a = 2)
        public long userId;
        /**
         * 昵称
         */
        @RpcFieldTag(a = 3)
        public String nickName;
        /**
         * 性别 1 表示男， 2 表示女， 0无
         */
        @RpcFieldTag(a = 4)
        public int gender;
        /**
         * 头像
         */
        @RpcFieldTag(a = 5)
        public Model_Common.Image icon;
        /**
         * 年级id
         */
        @RpcFieldTag(a = 6)
        public int grade;
        /**
         * 学校id
         */
        @RpcFieldTag(a = 7)
        public int schoolId;
        /**
         * 用户类型
         */
        @RpcFieldTag(a = 8)
        public int userType;
        /**
         * 学校省份名称
         */
        @RpcFieldTag(a = 9)
        public String schoolProvinceName;
        /**
         * 装饰品使用
         */
        @RpcFieldTag(a = 10)
        public long decorationUsing;
        /**
         * 装饰品链接地址
         */
        @RpcFieldTag(a = 11)
        public String decorationUri;
        /**
         * 学生年级更新时间
         */
        @RpcFieldTag(a = 12)
        public long stuGradeModifyTime;
        /**
         * 城市名称
         */
        @RpcFieldTag(a = 13)
        public String city;
        /**
         * 简介
         */
        @RpcFieldTag(a = 14)
        public String introduction;
    }

    /**
     * A linked-account summary. iconUrl is tag 4 but declared second, so source order does not
     * reflect tag numbers; accountLinkId is a long and defaults to 0 when absent.
     */
    public static final class QingbeiAccountInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 昵称
         */
        @RpcFieldTag(a = 1)
        public String nickName;
        /**
         * 头像url
         */
        @RpcFieldTag(a = 4)
        public String iconUrl;
        /**
         * 脱敏的手机号
         */
        @RpcFieldTag(a = 2)
        public String maskedPhoneNumber;
        /**
         * 关联账号id
         */
        @RpcFieldTag(a = 3)
        public long accountLinkId;
    }

    /**
     * Version data for one device. appVersion and systemVersion are strings, so comparing them
     * with String.compareTo is not numeric: "10.0" sorts before "9.0". deviceID is a long and
     * appID an int.
     */
    public static final class DeviceVersionInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 设备唯一id
         */
        @RpcFieldTag(a = 1)
        public long deviceID;
        /**
         * 设备当前app版本
         */
        @RpcFieldTag(a = 2)
        public String appVersion;
        /**
         * 设备系统版本
         */
        @RpcFieldTag(a = 3)
        public String systemVersion;
        /**
         * 设备操作系统type
         */
        @RpcFieldTag(a = 4)
        public String deviceType;
        /**
         * 设备APPID
         */
        @RpcFieldTag(a = 5)
        public int appID;
    }

    /**
     * Three weekly totals held in UserWeeklyReport.weeklyCounter; each is an int that defaults to
     * 0 when absent.
     */
    public static final class WeeklyCounter implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 全对个数
         */
        @RpcFieldTag(a = 1)
        public int allRight;
        /**
         * 错题个数
         */
        @RpcFieldTag(a = 2)
        public int wrongItem;
        /**
         * 答错知识点个数
         */
        @RpcFieldTag(a = 3)
        public int wrongItemPoint;
    }

    /**
     * One entry of UserWeeklyReport's wrong-point list, pairing a name and a numeric id with a
     * count; pointNumber is an int and defaults to 0.
     */
    public static final class WrongItemPointCounter implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 名称
         */
        @RpcFieldTag(a = 1)
        public String pointName;
        /**
         * 个数
         */
        @RpcFieldTag(a = 2)
        public int pointNumber;
        /**
         * 知识点id
         */
        @RpcFieldTag(a = 3)
        public long pointId;
    }

    /**
     * Extra tutor data. userID is a long while strUserID (tag 8) is a string; both may be set and
     * nothing in this class keeps them equal.
     */
    public static final class TutorExtInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long userID;
        @RpcFieldTag(a = 2)
        public String email;
        @RpcFieldTag(a = 3)
        public String university;
        @RpcFieldTag(a = 4)
        public String studentIdentification;
        @RpcFieldTag(a = 5)
        public String idCard;
        /**
         * 毕业证
         */
        @RpcFieldTag(a = 6)
        public String certificationOfGraduation;
        /**
         * 电话
         */
        @RpcFieldTag(a = 7)
        public String phone;
        /**
         * The string form of the user id, independent of the numeric userID field.
         */
        @RpcFieldTag(a = 8)
        public String strUserID;
    }

    /**
     * Core tutor profile. channel, status and level are raw ints; read through TutorChannel,
     * TutorStatus or TutorLevel findByValue, a number outside that enum's list gives null.
     * averageRating and averageAnswerTime are doubles and read 0.0 when absent, the same as a real
     * zero.
     */
    public static final class TutorBasicInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long userID;
        @RpcFieldTag(a = 2)
        public String fullName;
        /**
         * 老师头像
         */
        @RpcFieldTag(a = 4)
        public String avatar;
        /**
         * 老师简介
         */
        @RpcFieldTag(a = 3)
        public String introduction;
        /**
         * 擅长年级
         */
        @RpcFieldTag(a = 5)
        public int preferGrade;
        /**
         * 擅长科目
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> preferSubject;
        /**
         * 偏好语言
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> preferLanguage;
        /**
         * 老师渠道
         */
        @RpcFieldTag(a = 8)
        public int channel;
        /**
         * 老师状态
         */
        @RpcFieldTag(a = 9)
        public int status;
        /**
         * 老师级别
         */
        @RpcFieldTag(a = 10)
        public int level;
        /**
         * 平均分
         */
        @RpcFieldTag(a = 11)
        public double averageRating;
        /**
         * 平均反馈时间
         */
        @RpcFieldTag(a = 12)
        public double averageAnswerTime;
        /**
         * 今日答题量
         */
        @RpcFieldTag(a = 13)
        public int answeredToday;
        /**
         * 拒绝原因
         */
        @RpcFieldTag(a = 14)
        public String refusedReason;
        /**
         * A string id beside the long userID; the two are separate fields and nothing in this
         * class derives one from the other.
         */
        @RpcFieldTag(a = 15)
        public String strUserID;
        /**
         * Tagged 16, the highest number in this class, so a new field needs a tag distinct from 1
         * to 16.
         */
        @RpcFieldTag(a = 16)
        public long createTime;
    }
}
