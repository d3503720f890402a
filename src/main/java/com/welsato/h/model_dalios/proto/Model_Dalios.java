/*
 * Holds shared user-profile types: StuGrade, an int-backed enum of grades and school stages, plus
 * serializable records for a calendar date, client identifiers, a user profile and its icon links.
 * OpenUserInfo ties the records together by embedding a Date as birthday and a UserIcon. Its grade
 * and status fields are plain ints, not enum references. StuGrade converts constants to wire
 * numbers with getValue and back with findByValue, and its UNRECOGNIZED constant has no number on
 * either side.
 */
package com.welsato.h.model_dalios.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class Model_Dalios {

    /**
     * Wire numbers are not contiguous: 0 to 9, then 97 to 103. Numbers 10 through 96, and anything
     * above 103, have no constant.
     */
    public enum StuGrade {
        @com.google.gson.annotations.SerializedName("0")
        RESVERED(0),
        @com.google.gson.annotations.SerializedName("1")
        ONE(1),
        @com.google.gson.annotations.SerializedName("2")
        TWO(2),
        @com.google.gson.annotations.SerializedName("3")
        THREE(3),
        @com.google.gson.annotations.SerializedName("4")
        FOUR(4),
        @com.google.gson.annotations.SerializedName("5")
        FIVE(5),
        @com.google.gson.annotations.SerializedName("6")
        SIX(6),
        @com.google.gson.annotations.SerializedName("7")
        SEVEN(7),
        @com.google.gson.annotations.SerializedName("8")
        EIGHT(8),
        @com.google.gson.annotations.SerializedName("9")
        NINE(9),
        @com.google.gson.annotations.SerializedName("100")
        PRE_SCHOOL(100),
        @com.google.gson.annotations.SerializedName("101")
        K_ONE(101),
        @com.google.gson.annotations.SerializedName("102")
        K_TWO(102),
        @com.google.gson.annotations.SerializedName("103")
        K_THREE(103),
        /**
         * 初中
         */
        @com.google.gson.annotations.SerializedName("97")
        MIDDLE_SCHOOL(97),
        /**
         * 高中
         */
        @com.google.gson.annotations.SerializedName("98")
        HIGH_SCHOOL(98),
        /**
         * 其他
         */
        @com.google.gson.annotations.SerializedName("99")
        OTHER(99),
        /**
         * Declared with -1 and no SerializedName, so Gson writes it by its constant name rather
         * than a number string.
         */
        UNRECOGNIZED(-1),
        ;
        /**
         * Static field passed to PatchProxy.proxy by getValue and shared across all constants.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // A supported proxy result short-circuits the method, bypassing both the UNRECOGNIZED
            // check and the stored value.
            final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5446);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            // Without a patched result, UNRECOGNIZED throws IllegalArgumentException instead of
            // returning -1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static StuGrade findByValue(int value) {
            // Case order differs from declaration order, which does not matter in a switch.
            // Example: findByValue(98) returns HIGH_SCHOOL and findByValue(101) returns K_ONE,
            // while findByValue(10) or findByValue(-1) returns null.
            switch (value) {
                case 0: {
                    return RESVERED;
                }
                case 1: {
                    return ONE;
                }
                case 2: {
                    return TWO;
                }
                case 3: {
                    return THREE;
                }
                case 4: {
                    return FOUR;
                }
                case 5: {
                    return FIVE;
                }
                case 6: {
                    return SIX;
                }
                case 7: {
                    return SEVEN;
                }
                case 8: {
                    return EIGHT;
                }
                case 9: {
                    return NINE;
                }
                case 100: {
                    return PRE_SCHOOL;
                }
                case 101: {
                    return K_ONE;
                }
                case 102: {
                    return K_TWO;
                }
                case 103: {
                    return K_THREE;
                }
                case 99: {
                    return OTHER;
                }
                case 98: {
                    return HIGH_SCHOOL;
                }
                case 97: {
                    return MIDDLE_SCHOOL;
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Set once by the constructor from the number in each constant's declaration.
         */
        private final int value;

        StuGrade(int value) {
            this.value = value;
        }
    }

    /**
     * Three independent ints with no range checks. An empty record holds 0 for year, month and
     * day, and a value such as month 13 passes through unchanged.
     */
    public final static class Date implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        public int year;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public int month;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        public int day;
    }

    /**
     * Both identifiers are strings that stay null when the JSON lacks open_user_id or
     * open_device_id.
     */
    public final static class OpenClientInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        @com.google.gson.annotations.SerializedName("open_user_id")
        public String openUserId;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        @com.google.gson.annotations.SerializedName("open_device_id")
        public String openDeviceId;
    }

    /**
     * 用户简要信息
     */
    public final static class OpenUserInfo implements java.io.Serializable {
        /**
         * A fixed serialVersionUID keeps Java serialization compatible when fields are added,
         * since the JVM would otherwise compute one from the class shape.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 用户昵称
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        @com.google.gson.annotations.SerializedName("nick_name")
        public String nickName;
        /**
         * 性别
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public int gender;
        /**
         * 生日
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        public com.welsato.h.model_dalios.proto.Model_Dalios.Date birthday;
        /**
         * 手机号
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 4)
        public String mobile;
        /**
         * 邮箱
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 5)
        public String email;
        /**
         * 用户角色
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 6)
        @com.google.gson.annotations.SerializedName("user_type")
        public int userType;
        /**
         * Plain int with no SerializedName, so its JSON key follows Gson's naming policy. If it
         * holds a StuGrade number, StuGrade.findByValue recovers the constant, and an unset 0
         * decodes to RESVERED.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 7)
        public int grade;
        /**
         * 禁言状态
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 8)
        @com.google.gson.annotations.SerializedName("ban_status")
        public int banStatus;
        /**
         * 标记用户是否可用
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 9)
        @com.google.gson.annotations.SerializedName("valid_status")
        public int validStatus;
        /**
         * 图片
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 10)
        @com.google.gson.annotations.SerializedName("user_icon")
        public com.welsato.h.model_dalios.proto.Model_Dalios.UserIcon userIcon;
    }

    /**
     * Three size variants held as independent URL strings. Any of them may be null, and nothing
     * here ties one to another.
     */
    public final static class UserIcon implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 小图
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        @com.google.gson.annotations.SerializedName("small_icon_url")
        public String smallIconUrl;
        /**
         * 中图
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        @com.google.gson.annotations.SerializedName("middle_icon_url")
        public String middleIconUrl;
        /**
         * 大图
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        @com.google.gson.annotations.SerializedName("large_icon_url")
        public String largeIconUrl;
    }

}
