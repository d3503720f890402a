/*
 * Plain data holders and numeric code tables for user, device, weekly report and tutor records,
 * grouped as nested types of one outer class. The holder classes have only public mutable fields
 * and no logic; each field carries an RpcFieldTag annotation, and some also carry a Gson
 * SerializedName that fixes their JSON key. Some holders nest others: UserInfo embeds UserCounter,
 * UserIcon and a list of ThirdBind, and UserWeeklyReport embeds WeeklyCounter and a list of
 * WrongItemPointCounter. Each enum pairs its constants with an int through getValue and
 * findByValue, and uses SerializedName so Gson writes a constant as its number in string form.
 * Code fields such as gender or userType are plain ints, and nothing in this file converts them to
 * constants.
 */
package com.taldatec.user.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Holds only nested types and has no fields or methods of its own, so code refers to every type
 * below as Model_User.Name and no outer instance carries any data.
 */
public final class Model_User {

    /**
     * Compact user record with identity, display data and school placement. No constructor sets
     * anything, so a fresh instance has 0 in numbers and null in strings and icon until something
     * fills it. Java serialization of an instance whose icon is non-null also requires
     * Model_Common.Image to be serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    public static final class LiteUserInfo implements java.io.Serializable {

        /**
         * Java serialization compares this fixed UID with the one in a stream. Because it stays 0L
         * whatever the fields are, adding or removing fields does not raise InvalidClassException:
         * fields missing from old data come back as defaults. Changing a field's type still breaks
         * reading old streams.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int appId;
        @RpcFieldTag(a = 2)
        public long userId;
        @RpcFieldTag(a = 3)
        public String nickName;
        @RpcFieldTag(a = 4)
        public int gender;
        /**
         * Unlike UserInfo.icon, which is a String, this icon is a structured Model_Common.Image
         * object, so moving data between the two classes needs an explicit conversion rather than
         * a field assignment.
         */
        @RpcFieldTag(a = 5)
        public Model_Common.Image icon;
        @RpcFieldTag(a = 6)
        public int grade;
        @RpcFieldTag(a = 7)
        public int schoolId;
        @RpcFieldTag(a = 8)
        public int userType;
        @RpcFieldTag(a = 9)
        public String schoolProvinceName;
        @RpcFieldTag(a = 10)
        public long decorationUsing;
        @RpcFieldTag(a = 11)
        public String decorationUri;
        @RpcFieldTag(a = 12)
        public long stuGradeModifyTime;
        @RpcFieldTag(a = 13)
        public String city;
        @RpcFieldTag(a = 14)
        public String introduction;// 个人简介。
    }

    /**
     * Full user profile covering contact details, location by name and by id, a teaching profile,
     * language settings, counters and third-party bindings. It shares field names such as userId
     * and nickName with LiteUserInfo but is not related to it by type. The RpcFieldTag values also
     * differ for the same name (userId is 2 here and 1 there), so a value in one class says
     * nothing about the other.
     */
    public static final class UserInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;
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
         * icon and srcIcon are plain strings, while sized URLs live in userIcon. Nothing in this
         * class keeps icon, srcIcon and userIcon in step.
         */
        @RpcFieldTag(a = 8)
        public String icon;
        @RpcFieldTag(a = 9)
        public String srcIcon;
        @RpcFieldTag(a = 10)
        public int userType;
        /**
         * The RpcFieldTag values here run from 1 to 10, resume at 12, and further down jump to 100
         * and 201. Every value in this class is distinct, so check the whole list before picking a
         * value for a new field.
         */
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
        public String school; // 学校
        /**
         * grade is a String, while stuGrade below is an int; the two exist side by side and this
         * class derives neither from the other.
         */
        @RpcFieldTag(a = 18)
        public String grade;
        @RpcFieldTag(a = 19)
        public int olympic;
        @RpcFieldTag(a = 20)
        public int stuGrade;
        /**
         * A primitive boolean, so after decoding an absent value and an explicit false look the
         * same.
         */
        @RpcFieldTag(a = 21)
        public boolean isDeviceBind;
        /**
         * Nested counters object that stays null until set, so a read such as
         * userInfo.userCounter.userHomework must check for null first or it throws
         * NullPointerException.
         */
        @RpcFieldTag(a = 22)
        public UserCounter userCounter;
        @RpcFieldTag(a = 23)
        public int schoolId; // 学校id
        @RpcFieldTag(a = 24)
        public String introduction;// 个人简介。
        @RpcFieldTag(a = 25)
        public String teachExperience;// 教学经历
        @RpcFieldTag(a = 26)
        public String graduateSchool;// 毕业于哪里
        @RpcFieldTag(a = 27)
        public String schoolProvinceName;
        @RpcFieldTag(a = 28)
        public String schoolCityName;
        @RpcFieldTag(a = 29)
        public String schoolDistrictName;
        /**
         * Repeated fields are Lists of boxed Integer. A list left unset is null rather than empty,
         * and a null element unboxes to a NullPointerException when it is read into an int.
         */
        @RpcFieldTag(a = 30, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subject;//学科
        @RpcFieldTag(a = 31, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobby;//兴趣爱好。
        @RpcFieldTag(a = 32)
        public long decorationUsing;// 正在使用的挂件
        @RpcFieldTag(a = 33)
        public String decorationUri;// 正在使用的挂件链接
        @RpcFieldTag(a = 34)
        public boolean canRtc;//是否可以发起1v1语音和视频
        @RpcFieldTag(a = 35)
        public long stuGradeModifyTime;//年级修改的时间戳
        @RpcFieldTag(a = 36)
        public String district;
        /**
         * Only these four id fields carry SerializedName in this class, so Gson reads and writes
         * them under snake_case keys such as country_id. Every other field uses the key given by
         * the Gson field naming policy in force, which by default is the Java name, for example
         * schoolId.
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
        /**
         * subjectV2 and hobbyV2 sit beside subject and hobby with the same List<Integer> type.
         * This class neither fills one pair from the other nor prefers either, so each pair must
         * be read and written on its own.
         */
        @RpcFieldTag(a = 41, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectV2;
        @RpcFieldTag(a = 42, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobbyV2;
        @RpcFieldTag(a = 100)
        public String appLanguage;
        @RpcFieldTag(a = 101)
        public String contentLanguage;
        /**
         * A plain int, so any number decodes unchanged; no range check happens here.
         */
        @RpcFieldTag(a = 102)
        public int board;
        /**
         * Each ThirdBind element has its own capitalised JSON keys; the list is null unless set.
         */
        @RpcFieldTag(a = 103, b = RpcFieldTag.Tag.REPEATED)
        public List<ThirdBind> thirdBindList;
        @RpcFieldTag(a = 104)
        public UserIcon userIcon;
        @RpcFieldTag(a = 201)
        public String remarkName;
    }

    /**
     * Three URL strings, one per size. Any of them may be null independently, and nothing here
     * derives one size from another.
     */
    public static final class UserIcon implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String smallIconUrl;
        @RpcFieldTag(a = 2)
        public String middleIconUrl;
        @RpcFieldTag(a = 3)
        public String bigIconUrl;
    }

    /**
     * Third-party binding record in which every field has a capitalised SerializedName; for
     * example, modifyTime is read from and written to the JSON key ModifyTime. Gson matches keys
     * exactly and case-sensitively, so a lowercase modifyTime key in incoming JSON is not read
     * into this field.
     */
    public static final class ThirdBind implements java.io.Serializable {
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
         * The JSON key is the exact string AcessToken. Renaming the Java field leaves the key as
         * it is, while editing the annotation changes what Gson expects in existing JSON.
         */
        @RpcFieldTag(a = 14)
        @SerializedName("AcessToken")
        public String acessToken;
        @RpcFieldTag(a = 15)
        @SerializedName("UserId")
        public long userId;
    }

    /**
     * Three-state permission code in which each constant carries an int. Gson uses the
     * SerializedName on each constant, so TRUE is written as the JSON string "1" rather than as a
     * boolean or as the name TRUE, and reading "1" gives TRUE back. The same pattern of a value
     * field, getValue, findByValue and an UNRECOGNIZED marker repeats in every enum of this class.
     */
    public enum HAS_PERMISSION {
        /**
         * <code>HAS_PERMISSION_NOT_USED = 0;</code>
         */
        @SerializedName("0")
        HAS_PERMISSION_NOT_USED(0),
        /**
         * <code>TRUE = 1;</code>
         */
        @SerializedName("1")
        TRUE(1),
        /**
         * <code>FALSE = 2;</code>
         */
        @SerializedName("2")
        FALSE(2),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson writes it under its constant name instead of
         * a number. Its stored -1 is never returned, because getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * The number fixed for each constant by the constructor; it is final, so it cannot change
         * after class loading.
         */
        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            // Guard for the marker constant: getValue on UNRECOGNIZED throws
            // IllegalArgumentException instead of returning -1. Code that may hold UNRECOGNIZED
            // must test for it before asking for the number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static HAS_PERMISSION findByValue(int value) {
            // Maps a number back by exact match: findByValue(1) returns TRUE, while findByValue(3)
            // and findByValue(-1) both return null. It never returns UNRECOGNIZED, so a caller
            // wanting the marker for unknown numbers must substitute it for null itself. A null
            // result used directly in a switch throws NullPointerException.
            switch (value) {
                case 0:
                    return HAS_PERMISSION_NOT_USED;
                case 1:
                    return TRUE;
                case 2:
                    return FALSE;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private; each constant above passes its number here
         * exactly once, when the class loads.
         */
        HAS_PERMISSION(int value) {
            this.value = value;
        }
    }

    /**
     * Device record holding its owner id, display name and model text. The RpcFieldTag values jump
     * from 4 to 8, so 5 to 7 are not used in this class.
     */
    public static final class UserDevice implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        @RpcFieldTag(a = 2)
        public String deviceNickName;
        @RpcFieldTag(a = 3)
        public boolean homeworkPermission;
        @RpcFieldTag(a = 4)
        public long deviceUserId;
        @RpcFieldTag(a = 8)
        public String icon;
        @RpcFieldTag(a = 9)
        public int appId;
        @RpcFieldTag(a = 10)
        public String deviceType;
        @RpcFieldTag(a = 11)
        public long deviceId;
        @RpcFieldTag(a = 12)
        public String modelType;// 设备型号类型
        @RpcFieldTag(a = 13)
        public String modelTypeDisplayStr;// 设备型号类型展示文案
    }

    /**
     * Per-user tallies held as int. An int tops out at 2147483647 and wraps to a negative number
     * past it, and nothing here guards against that.
     */
    public static final class UserCounter implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int userHomework;
        @RpcFieldTag(a = 2)
        public int userItemMark;
        @RpcFieldTag(a = 3)
        public int userItemCorrectMark;
        @RpcFieldTag(a = 4)
        public int userItemWrongMark;
        @RpcFieldTag(a = 5)
        public int userHomeworkChecked;
        @RpcFieldTag(a = 6)
        public int userItemChecked;
        @RpcFieldTag(a = 7)
        public int userHomeworkAllRight;
        @RpcFieldTag(a = 8)
        public int userItemAddedWrongSet;
        @RpcFieldTag(a = 9)
        public int userReplyReport;
        @RpcFieldTag(a = 10)
        public int userPracticeGenerate;
        @RpcFieldTag(a = 11)
        public int userPracticeGenerateToday; // 今日生成练习次数
        @RpcFieldTag(a = 12)
        public int userHomeworkItemAskToday; // 今日检查的没写答案的题目数量
    }


    /**
     * Version data for one device. Its fields are named deviceID and appID where UserDevice uses
     * deviceId and appId, so under Gson's default naming the JSON keys differ and a payload for
     * one class does not fill the other's id fields.
     */
    public static final class DeviceVersionInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long deviceID;

        @RpcFieldTag(a = 2)
        public String appVersion;

        @RpcFieldTag(a = 3)
        public String systemVersion;

        @RpcFieldTag(a = 4)
        public String deviceType;

        @RpcFieldTag(a = 5)
        public int appID;
    }

    /**
     * Weekly summary for a user: counts in weeklyCounter, per-point wrong-item tallies in a list,
     * text maps and suggestions. The collections and the nested counter are null until set.
     */
    public static final class UserWeeklyReport implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public long reportId;

        @RpcFieldTag(a = 3)
        public String dateStr;

        @RpcFieldTag(a = 4)
        public int level;

        /**
         * Qualified as Model_User.WeeklyCounter, but this is the same nested type as the plain
         * WeeklyCounter declared below.
         */
        @RpcFieldTag(a = 5)
        public Model_User.WeeklyCounter weeklyCounter;

        /**
         * Free-form string-to-string maps. This class fixes neither their keys nor their order, so
         * iteration order depends on the Map implementation that fills them.
         */
        @RpcFieldTag(a = 6)
        public Map<String, String> commends;

        @RpcFieldTag(a = 7)
        public Map<String, String> improves;

        /**
         * Gson's default naming uses the field name exactly as written, so the JSON key is
         * wrongItemPoitCounters.
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<WrongItemPointCounter> wrongItemPoitCounters;

        @RpcFieldTag(a = 9)
        public String remake;

        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<String> suggests;

        @RpcFieldTag(a = 11)
        public String reportDate;

        /**
         * Held as a separate int. Nothing in this class sums pointNumber over
         * wrongItemPoitCounters, so the two can disagree unless whoever fills the report keeps
         * them equal.
         */
        @RpcFieldTag(a = 12)
        public int sumOfWrongItemPoints;

        @RpcFieldTag(a = 13)
        public long weeklyId;

        @RpcFieldTag(a = 14)
        public boolean enableGenPractice;// 是否支持生成练习
    }

    /**
     * One knowledge point, identified by pointId and pointName, with a count in pointNumber.
     */
    public static final class WrongItemPointCounter implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String pointName;

        @RpcFieldTag(a = 2)
        public int pointNumber;

        @RpcFieldTag(a = 3)
        public long pointId;
    }

    /**
     * Three int counts for the week; all are 0 until set.
     */
    public static final class WeeklyCounter implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int allRight;

        @RpcFieldTag(a = 2)
        public int wrongItem;

        @RpcFieldTag(a = 3)
        public int wrongItemPoint;
    }


    /**
     * Account summary with a display name, an icon URL, a 64-bit link id and a phone number
     * string. The class stores that string as given and does no masking itself.
     */
    public static final class QingbeiAccountInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String nickName;
        @RpcFieldTag(a = 2)
        public String maskedPhoneNumber;
        @RpcFieldTag(a = 3)
        public long accountLinkId;// int64
        @RpcFieldTag(a = 4)
        public String iconUrl; //头像
    }

    /**
     * Command codes. Only 0, 1201 and 1202 match a real constant, so findByValue(1203) and
     * findByValue(1) return null.
     */
    public enum HCMD_USER {

        @SerializedName("0")
        HCMD_USER_NOT_USED(0),

        @SerializedName("1201")
        SAVE_USER_INFO(1201),

        @SerializedName("1202")
        LOAD_USER_INFO(1202),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * Same guard as in the other enums: HCMD_USER.UNRECOGNIZED.getValue() throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }


        public static HCMD_USER findByValue(int value) {
            switch (value) {
                case 0:
                    return HCMD_USER_NOT_USED;
                case 1201:
                    return SAVE_USER_INFO;
                case 1202:
                    return LOAD_USER_INFO;
                default:
                    return null;
            }
        }

        HCMD_USER(int value) {
            this.value = value;
        }

    }

    /**
     * The values are not contiguous, running 0 to 3 and then 100, so findByValue(4) through
     * findByValue(99) return null. ordinal() also differs from getValue() for SYSTEM (ordinal 4,
     * value 100), so neither can stand in for the other.
     */
    public enum USER_TYPE {
        /**
         * <code>USER_TYPE_NOT_USED = 0;</code>
         */
        @SerializedName("0")
        USER_TYPE_NOT_USED(0),
        /**
         * <code>STUDENT = 1;</code>
         */
        @SerializedName("1")
        STUDENT(1),
        /**
         * <code>TEACHER = 2;</code>
         */
        @SerializedName("2")
        TEACHER(2),
        /**
         * <code>PARENT = 3;</code>
         */
        @SerializedName("3")
        PARENT(3),
        /**
         * <code>SYSTEM = 100;</code>
         */
        @SerializedName("100")
        SYSTEM(100),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static USER_TYPE findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_TYPE_NOT_USED;
                case 1:
                    return STUDENT;
                case 2:
                    return TEACHER;
                case 3:
                    return PARENT;
                case 100:
                    return SYSTEM;
                default:
                    return null;
            }
        }

        USER_TYPE(int value) {
            this.value = value;
        }
    }


    /**
     * 0 is a real constant here rather than a missing-value marker, so an int gender left at its
     * default 0 maps to USER_GENDER_UNKNOWN, not to null.
     */
    public enum USER_GENDER {
        /**
         * <code>USER_GENDER_UNKNOWN = 0;</code>
         */
        @SerializedName("0")
        USER_GENDER_UNKNOWN(0),
        /**
         * <code>USER_GENDER_MALE = 1;</code>
         */
        @SerializedName("1")
        USER_GENDER_MALE(1),
        /**
         * <code>USER_GENDER_FEMALE = 2;</code>
         */
        @SerializedName("2")
        USER_GENDER_FEMALE(2),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static USER_GENDER findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_GENDER_UNKNOWN;
                case 1:
                    return USER_GENDER_MALE;
                case 2:
                    return USER_GENDER_FEMALE;
                default:
                    return null;
            }
        }

        USER_GENDER(int value) {
            this.value = value;
        }
    }

    /**
     * Binding state codes 0 to 2; a default 0 maps to the NOT_USED constant rather than to null,
     * and findByValue(3) returns null.
     */
    public enum ThirdAccountBindStatus {
        /**
         * <code>THIRD_ACCOUNT_BIND_STATUS_NOT_USED = 0;</code>
         */
        @SerializedName("0")
        THIRD_ACCOUNT_BIND_STATUS_NOT_USED(0),
        /**
         * <code>THIRD_ACCOUNT_BIND_STATUS_BIND = 1;</code>
         */
        @SerializedName("1")
        THIRD_ACCOUNT_BIND_STATUS_BIND(1),
        /**
         * <code>THIRD_ACCOUNT_BIND_STATUS_UNBIND = 2;</code>
         */
        @SerializedName("2")
        THIRD_ACCOUNT_BIND_STATUS_UNBIND(2),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ThirdAccountBindStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return THIRD_ACCOUNT_BIND_STATUS_NOT_USED;
                case 1:
                    return THIRD_ACCOUNT_BIND_STATUS_BIND;
                case 2:
                    return THIRD_ACCOUNT_BIND_STATUS_UNBIND;
                default:
                    return null;
            }
        }

        ThirdAccountBindStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Result codes 0 to 3. CANCEL, FAILED and SUCCESS are distinct numbers, so a success check
     * must compare against 3 or the SUCCESS constant, not merely test for a nonzero value.
     */
    public enum ThirdAccountOpResultType {
        /**
         * <code>THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED = 0;</code>
         */
        @SerializedName("0")
        THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED(0),
        /**
         * <code>THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL = 1;</code>
         */
        @SerializedName("1")
        THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL(1),
        /**
         * <code>THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED = 2;</code>
         */
        @SerializedName("2")
        THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED(2),
        /**
         * <code>THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS = 3;</code>
         */
        @SerializedName("3")
        THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS(3),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ThirdAccountOpResultType findByValue(int value) {
            switch (value) {
                case 0:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED;
                case 1:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL;
                case 2:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED;
                case 3:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS;
                default:
                    return null;
            }
        }

        ThirdAccountOpResultType(int value) {
            this.value = value;
        }
    }

    /**
     * Channel codes 0 to 2 with no gaps; findByValue(3) returns null.
     */
    public enum ThirdAccountChannel {
        /**
         * <code>THIRD_ACCOUNT_CHANNEL_NOT_USED = 0;</code>
         */
        @SerializedName("0")
        THIRD_ACCOUNT_CHANNEL_NOT_USED(0),
        /**
         * <code>THIRD_ACCOUNT_CHANNEL_WECHAT = 1;</code>
         */
        @SerializedName("1")
        THIRD_ACCOUNT_CHANNEL_WECHAT(1),
        /**
         * <code>THIRD_ACCOUNT_CHANNEL_GOGOKID = 2;</code>
         */
        @SerializedName("2")
        THIRD_ACCOUNT_CHANNEL_GOGOKID(2),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ThirdAccountChannel findByValue(int value) {
            switch (value) {
                case 0:
                    return THIRD_ACCOUNT_CHANNEL_NOT_USED;
                case 1:
                    return THIRD_ACCOUNT_CHANNEL_WECHAT;
                case 2:
                    return THIRD_ACCOUNT_CHANNEL_GOGOKID;
                default:
                    return null;
            }
        }

        ThirdAccountChannel(int value) {
            this.value = value;
        }
    }

    /**
     * Board codes run from 0 to 19 and then 100, so ordinal and value match only up to ICSE: ICSE
     * has ordinal 19 and value 19, while OTHER_STATE_BOARD has ordinal 20 but value 100. Storing
     * ordinal() instead of getValue() would therefore fail for that constant.
     */
    public enum InBoard {
        /**
         * <code>BOARD_NOTE_USED = 0;</code>
         */
        @SerializedName("0")
        BOARD_NOTE_USED(0),
        /**
         * <code>CENTRAL_BOARD = 1;</code>
         */
        @SerializedName("1")
        CENTRAL_BOARD(1),
        /**
         * <code>UP_BOARD = 2;</code>
         */
        @SerializedName("2")
        UP_BOARD(2),
        /**
         * <code>BIHAR_BOARD = 3;</code>
         */
        @SerializedName("3")
        BIHAR_BOARD(3),
        /**
         * <code>TELANGANA_BOARD = 4;</code>
         */
        @SerializedName("4")
        TELANGANA_BOARD(4),
        /**
         * <code>GUJARAT_BOARD = 5;</code>
         */
        @SerializedName("5")
        GUJARAT_BOARD(5),
        /**
         * <code>MAHARASHTRA_BOARD = 6;</code>
         */
        @SerializedName("6")
        MAHARASHTRA_BOARD(6),
        /**
         * <code>WEST_BENGAL_BOARD = 7;</code>
         */
        @SerializedName("7")
        WEST_BENGAL_BOARD(7),
        /**
         * <code>MADHYA_PRADESH_BOARD = 8;</code>
         */
        @SerializedName("8")
        MADHYA_PRADESH_BOARD(8),
        /**
         * <code>RAJASTHAN_BOARD = 9;</code>
         */
        @SerializedName("9")
        RAJASTHAN_BOARD(9),
        /**
         * <code>KARNATAKA_STATE_BOARD = 10;</code>
         */
        @SerializedName("10")
        KARNATAKA_STATE_BOARD(10),
        /**
         * <code>ODISHA_STATE_BOARD = 11;</code>
         */
        @SerializedName("11")
        ODISHA_STATE_BOARD(11),
        /**
         * <code>ANDHRA_STATE_BOARD = 12;</code>
         */
        @SerializedName("12")
        ANDHRA_STATE_BOARD(12),
        /**
         * <code>TAMIL_NADU_STATE_BOARD = 13;</code>
         */
        @SerializedName("13")
        TAMIL_NADU_STATE_BOARD(13),
        /**
         * <code>HARYANA_BOARD = 14;</code>
         */
        @SerializedName("14")
        HARYANA_BOARD(14),
        /**
         * <code>UTTARAKHAND_BOARD = 15;</code>
         */
        @SerializedName("15")
        UTTARAKHAND_BOARD(15),
        /**
         * <code>HIMACHAL_PRADESH_BOARD = 16;</code>
         */
        @SerializedName("16")
        HIMACHAL_PRADESH_BOARD(16),
        /**
         * <code>JHARKHAND_BOARD = 17;</code>
         */
        @SerializedName("17")
        JHARKHAND_BOARD(17),
        /**
         * <code>PUNJAB_BOARD = 18;</code>
         */
        @SerializedName("18")
        PUNJAB_BOARD(18),

        /**
         * Gson writes this constant as the string "19", and findByValue(19) returns it.
         */
        @SerializedName("19")
        ICSE(19), // ICSE board
        /**
         * <code>OTHER_STATE_BOARD = 100;</code>
         */
        @SerializedName("100")
        OTHER_STATE_BOARD(100),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static InBoard findByValue(int value) {
            // Exact-match lookup: findByValue(20) and findByValue(99) fall through to null, and
            // only 100 reaches OTHER_STATE_BOARD.
            switch (value) {
                case 0:
                    return BOARD_NOTE_USED;
                case 1:
                    return CENTRAL_BOARD;
                case 2:
                    return UP_BOARD;
                case 3:
                    return BIHAR_BOARD;
                case 4:
                    return TELANGANA_BOARD;
                case 5:
                    return GUJARAT_BOARD;
                case 6:
                    return MAHARASHTRA_BOARD;
                case 7:
                    return WEST_BENGAL_BOARD;
                case 8:
                    return MADHYA_PRADESH_BOARD;
                case 9:
                    return RAJASTHAN_BOARD;
                case 10:
                    return KARNATAKA_STATE_BOARD;
                case 11:
                    return ODISHA_STATE_BOARD;
                case 12:
                    return ANDHRA_STATE_BOARD;
                case 13:
                    return TAMIL_NADU_STATE_BOARD;
                case 14:
                    return HARYANA_BOARD;
                case 15:
                    return UTTARAKHAND_BOARD;
                case 16:
                    return HIMACHAL_PRADESH_BOARD;
                case 17:
                    return JHARKHAND_BOARD;
                case 18:
                    return PUNJAB_BOARD;
                case 19:
                    return ICSE;
                case 100:
                    return OTHER_STATE_BOARD;
                default:
                    return null;
            }
        }

        InBoard(int value) {
            this.value = value;
        }
    }

    /**
     * Grade codes 1 to 12 follow the class number, then 50, 51 and 100 stand apart, so
     * findByValue(13) returns null. A numeric test such as getValue() > 12 groups CLASS_JEE,
     * CLASS_NEET and CLASS_OTHER together.
     */
    public enum InStuGrade {
        /**
         * <code>CLASS_UNSELECTED = 0;</code>
         */
        @SerializedName("0")
        CLASS_UNSELECTED(0),
        /**
         * <code>CLASS_ONE = 1;</code>
         */
        @SerializedName("1")
        CLASS_ONE(1),
        /**
         * <code>CLASS_TWO = 2;</code>
         */
        @SerializedName("2")
        CLASS_TWO(2),
        /**
         * <code>CLASS_THREE = 3;</code>
         */
        @SerializedName("3")
        CLASS_THREE(3),
        /**
         * <code>CLASS_FOUR = 4;</code>
         */
        @SerializedName("4")
        CLASS_FOUR(4),
        /**
         * <code>CLASS_FIVE = 5;</code>
         */
        @SerializedName("5")
        CLASS_FIVE(5),
        /**
         * <code>CLASS_SIX = 6;</code>
         */
        @SerializedName("6")
        CLASS_SIX(6),
        /**
         * <code>CLASS_SEVEN = 7;</code>
         */
        @SerializedName("7")
        CLASS_SEVEN(7),
        /**
         * <code>CLASS_EIGHT = 8;</code>
         */
        @SerializedName("8")
        CLASS_EIGHT(8),
        /**
         * <code>CLASS_NINE = 9;</code>
         */
        @SerializedName("9")
        CLASS_NINE(9),
        /**
         * <code>CLASS_TEN = 10;</code>
         */
        @SerializedName("10")
        CLASS_TEN(10),
        /**
         * <code>CLASS_ELEVEN = 11;</code>
         */
        @SerializedName("11")
        CLASS_ELEVEN(11),
        /**
         * <code>CLASS_TWELVE = 12;</code>
         */
        @SerializedName("12")
        CLASS_TWELVE(12),
        /**
         * <code>CLASS_JEE = 50;</code>
         */
        @SerializedName("50")
        CLASS_JEE(50),
        /**
         * <code>CLASS_NEET = 51;</code>
         */
        @SerializedName("51")
        CLASS_NEET(51),
        /**
         * <code>CLASS_OTHER = 100;</code>
         */
        @SerializedName("100")
        CLASS_OTHER(100),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static InStuGrade findByValue(int value) {
            switch (value) {
                case 0:
                    return CLASS_UNSELECTED;
                case 1:
                    return CLASS_ONE;
                case 2:
                    return CLASS_TWO;
                case 3:
                    return CLASS_THREE;
                case 4:
                    return CLASS_FOUR;
                case 5:
                    return CLASS_FIVE;
                case 6:
                    return CLASS_SIX;
                case 7:
                    return CLASS_SEVEN;
                case 8:
                    return CLASS_EIGHT;
                case 9:
                    return CLASS_NINE;
                case 10:
                    return CLASS_TEN;
                case 11:
                    return CLASS_ELEVEN;
                case 12:
                    return CLASS_TWELVE;
                case 50:
                    return CLASS_JEE;
                case 51:
                    return CLASS_NEET;
                case 100:
                    return CLASS_OTHER;
                default:
                    return null;
            }
        }

        InStuGrade(int value) {
            this.value = value;
        }
    }

    /**
     * Four codes from 0 to 3. 0 is a real constant, so a default 0 maps to
     * FOLLOWRELATION_NO_RELATION rather than to null.
     */
    public enum FollowRelation {
        /**
         * <code>FOLLOWRELATION_NO_RELATION = 0;</code>
         */
        @SerializedName("0")
        FOLLOWRELATION_NO_RELATION(0),
        /**
         * <code>FOLLOWRELATION_FORWARD = 1;</code>
         */
        @SerializedName("1")
        FOLLOWRELATION_FORWARD(1),
        /**
         * <code>FOLLOWRELATION_BACKWARD = 2;</code>
         */
        @SerializedName("2")
        FOLLOWRELATION_BACKWARD(2),
        /**
         * <code>FOLLOWRELATION_DOUBLE = 3;</code>
         */
        @SerializedName("3")
        FOLLOWRELATION_DOUBLE(3),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static FollowRelation findByValue(int value) {
            switch (value) {
                case 0:
                    return FOLLOWRELATION_NO_RELATION;
                case 1:
                    return FOLLOWRELATION_FORWARD;
                case 2:
                    return FOLLOWRELATION_BACKWARD;
                case 3:
                    return FOLLOWRELATION_DOUBLE;
                default:
                    return null;
            }
        }

        FollowRelation(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 4 and then 100, so findByValue(5) returns null. BANNED has value 100 but ordinal
     * 5.
     */
    public enum TutorStatus {
        /**
         * <code>STATUS_UNSPECIFIED = 0;</code>
         */
        @SerializedName("0")
        STATUS_UNSPECIFIED(0),
        /**
         * <code>IN_REVIEW = 1;</code>
         */
        @SerializedName("1")
        IN_REVIEW(1),
        /**
         * <code>PASS = 2;</code>
         */
        @SerializedName("2")
        PASS(2),
        /**
         * <code>REFUSED = 3;</code>
         */
        @SerializedName("3")
        REFUSED(3),
        /**
         * <code>IN_MODIFY_REVIEW = 4;</code>
         */
        @SerializedName("4")
        IN_MODIFY_REVIEW(4),
        /**
         * <code>BANNED = 100;</code>
         */
        @SerializedName("100")
        BANNED(100),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TutorStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return STATUS_UNSPECIFIED;
                case 1:
                    return IN_REVIEW;
                case 2:
                    return PASS;
                case 3:
                    return REFUSED;
                case 4:
                    return IN_MODIFY_REVIEW;
                case 100:
                    return BANNED;
                default:
                    return null;
            }
        }

        TutorStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Only 0, 1 and 10 are defined, so findByValue(2) through findByValue(9) return null. Ordering
     * by getValue and ordering by ordinal agree for the three real constants.
     */
    public enum TutorLevel {
        /**
         * <code>LEVEL_UNSPECIFIED = 0;</code>
         */
        @SerializedName("0")
        LEVEL_UNSPECIFIED(0),
        /**
         * <code>JUNIOR = 1;</code>
         */
        @SerializedName("1")
        JUNIOR(1),
        /**
         * <code>SENIOR = 10;</code>
         */
        @SerializedName("10")
        SENIOR(10),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TutorLevel findByValue(int value) {
            switch (value) {
                case 0:
                    return LEVEL_UNSPECIFIED;
                case 1:
                    return JUNIOR;
                case 10:
                    return SENIOR;
                default:
                    return null;
            }
        }

        TutorLevel(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 3 with no gaps, so ordinal() equals getValue() for every constant except
     * UNRECOGNIZED, whose ordinal is 4 and whose getValue throws.
     */
    public enum TutorChannel {
        /**
         * <code>CHANNEL_UNSPECIFIED = 0;</code>
         */
        @SerializedName("0")
        CHANNEL_UNSPECIFIED(0),
        /**
         * <code>INHOUSE = 1;</code>
         */
        @SerializedName("1")
        INHOUSE(1),
        /**
         * <code>VENDOR = 2;</code>
         */
        @SerializedName("2")
        VENDOR(2),
        /**
         * <code>FREELANCER = 3;</code>
         */
        @SerializedName("3")
        FREELANCER(3),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * @return The enum numeric value on the wire for this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TutorChannel findByValue(int value) {
            switch (value) {
                case 0:
                    return CHANNEL_UNSPECIFIED;
                case 1:
                    return INHOUSE;
                case 2:
                    return VENDOR;
                case 3:
                    return FREELANCER;
                default:
                    return null;
            }
        }

        TutorChannel(int value) {
            this.value = value;
        }
    }


    /**
     * Tutor profile and statistics. channel, status and level are plain ints and nothing here ties
     * them to any enum, so any int decodes unchanged.
     */
    public static final class TutorBasicInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userID;

        @RpcFieldTag(a = 2)
        public String fullName;
        @RpcFieldTag(a = 3)
        public String introduction;
        @RpcFieldTag(a = 4)
        public String avatar;
        @RpcFieldTag(a = 5)
        public int preferGrade;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> preferSubject;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> preferLanguage;

        @RpcFieldTag(a = 8)
        public int channel;
        @RpcFieldTag(a = 9)
        public int status;
        @RpcFieldTag(a = 10)
        public int level;
        /**
         * Doubles default to 0.0, which after decoding cannot be told apart from a real average of
         * zero.
         */
        @RpcFieldTag(a = 11)
        public double averageRating;
        @RpcFieldTag(a = 12)
        public double averageAnswerTime;
        @RpcFieldTag(a = 13)
        public int answeredToday;

        @RpcFieldTag(a = 14)
        public String refusedReason;
        /**
         * A String kept beside the long userID; this class does not check that the two agree.
         */
        @RpcFieldTag(a = 15)
        public String strUserID;

        @RpcFieldTag(a = 16)
        public long createTime;
    }


    /**
     * Tutor contact and document data keyed by userID and strUserID. Every document field is a
     * plain string stored as given, and all are null until set.
     */
    public static final class TutorExtInfo implements java.io.Serializable {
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
        @RpcFieldTag(a = 6)
        public String certificationOfGraduation;
        @RpcFieldTag(a = 7)
        public String phone;
        @RpcFieldTag(a = 8)
        public String strUserID;
    }

}
