/*
 * Defines business-course types for artwork submission and course renewal: four int-backed enums
 * and three serializable records. Each enum translates between constants and wire numbers through
 * getValue and findByValue. getValue checks PatchProxy first, and UNRECOGNIZED has no number.
 * BizCourse nests a CourseRenewalInfo and a Model_Common.Image, and ArtWork also carries an Image.
 * The records keep review status, course type and renewal type as plain ints, so turning one into
 * an enum constant means calling findByValue yourself.
 */
package com.welsato.h.model_ehp_business.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.h.model_comm.proto.Model_Common;

public final class Model_Ehp_Business {

    /**
     * Numbers run 0 to 4 in declaration order. Because 0 is ReviewFailed, an int left at its
     * default of 0 decodes to that constant rather than to null.
     */
    public enum ArtWorkReviewStatus {
        /**
         * 审核不通过
         */
        @com.google.gson.annotations.SerializedName("0")
        ReviewFailed(0),
        /**
         * 未审核
         */
        @com.google.gson.annotations.SerializedName("1")
        UnReviewed(1),
        /**
         * 内容审核中
         */
        @com.google.gson.annotations.SerializedName("2")
        Reviewing(2),
        /**
         * 内容审核通过
         */
        @com.google.gson.annotations.SerializedName("3")
        ReviewPassed(3),
        /**
         * 审核拒绝
         */
        @com.google.gson.annotations.SerializedName("4")
        ReviewRejected(4),
        /**
         * No SerializedName, so Gson uses the constant name. Its -1 is neither returned by
         * getValue nor matched by findByValue.
         */
        UNRECOGNIZED(-1),
        ;
        /**
         * Shared by all constants of this enum and passed to PatchProxy.proxy from getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // When the proxy reports isSupported, its result is unboxed and returned directly,
            // skipping the UNRECOGNIZED check below.
            final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5488);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            // Only the unpatched path reaches this; asking UNRECOGNIZED for a number throws.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ArtWorkReviewStatus findByValue(int value) {
            // findByValue(4) returns ReviewRejected, while 5 or -1 returns null, so a null result
            // means the number has no constant here.
            switch (value) {
                case 0: {
                    return ReviewFailed;
                }
                case 1: {
                    return UnReviewed;
                }
                case 2: {
                    return Reviewing;
                }
                case 3: {
                    return ReviewPassed;
                }
                case 4: {
                    return ReviewRejected;
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Fixed per constant by the constructor.
         */
        private final int value;

        ArtWorkReviewStatus(int value) {
            this.value = value;
        }
    }

    /**
     * 0 decodes to Unknow, so a zero number maps to a real constant, while unlisted numbers such
     * as 4 map to null.
     */
    public enum BusinessCourseType {
        @com.google.gson.annotations.SerializedName("0")
        Unknow(0),
        @com.google.gson.annotations.SerializedName("1")
        Art(1),
        @com.google.gson.annotations.SerializedName("2")
        HandWriting(2),
        @com.google.gson.annotations.SerializedName("3")
        Puzzle(3),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // A supported proxy result takes priority over both the UNRECOGNIZED check and the
            // stored number.
            final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5491);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static BusinessCourseType findByValue(int value) {
            // Example: findByValue(2) returns HandWriting; findByValue(-1) returns null, not
            // UNRECOGNIZED.
            switch (value) {
                case 0: {
                    return Unknow;
                }
                case 1: {
                    return Art;
                }
                case 2: {
                    return HandWriting;
                }
                case 3: {
                    return Puzzle;
                }
                default: {
                    return null;
                }
            }
        }

        private final int value;

        BusinessCourseType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 0 to 3 follow declaration order, and Gson reads them from the quoted SerializedName
     * strings.
     */
    public enum PoplayerScene {
        @com.google.gson.annotations.SerializedName("0")
        PoplayerScene_Unknow(0),
        /**
         * 提交成功一副画作
         */
        @com.google.gson.annotations.SerializedName("1")
        Art_SubmitOnWork(1),
        /**
         * 提交成功两幅画作
         */
        @com.google.gson.annotations.SerializedName("2")
        Art_SubmitTwoWork(2),
        @com.google.gson.annotations.SerializedName("3")
        Art_SubmitAll(3),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // As in the other enums, a supported proxy result is returned before UNRECOGNIZED is
            // checked.
            final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5494);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static PoplayerScene findByValue(int value) {
            // Example: findByValue(3) returns Art_SubmitAll; any number above 3 returns null.
            switch (value) {
                case 0: {
                    return PoplayerScene_Unknow;
                }
                case 1: {
                    return Art_SubmitOnWork;
                }
                case 2: {
                    return Art_SubmitTwoWork;
                }
                case 3: {
                    return Art_SubmitAll;
                }
                default: {
                    return null;
                }
            }
        }

        private final int value;

        PoplayerScene(int value) {
            this.value = value;
        }
    }

    /**
     * Three numbered constants, 0 to 2, with 0 as Unknown, so an unset int decodes to Unknown
     * rather than null.
     */
    public enum RenewalType {
        @com.google.gson.annotations.SerializedName("0")
        Unknown(0),
        @com.google.gson.annotations.SerializedName("1")
        Discount(1),
        @com.google.gson.annotations.SerializedName("2")
        Normal(2),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // A supported proxy result replaces the stored number, and UNRECOGNIZED is checked
            // only afterwards.
            final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5498);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RenewalType findByValue(int value) {
            // Example: findByValue(1) returns Discount; findByValue(3) returns null.
            switch (value) {
                case 0: {
                    return Unknown;
                }
                case 1: {
                    return Discount;
                }
                case 2: {
                    return Normal;
                }
                default: {
                    return null;
                }
            }
        }

        private final int value;

        RenewalType(int value) {
            this.value = value;
        }
    }

    /**
     * workID has no SerializedName, so its JSON key follows Gson's naming policy, which by default
     * is workID exactly.
     */
    public final static class ArtWork implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        public long workID;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public Model_Common.Image image;
        /**
         * Primitive long, so an absent value reads as 0, not null.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        public long createTimeMs;
        /**
         * 作品名
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 4)
        public String name;
        /**
         * 画作审核状态
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 5)
        public int reviewStatus;
    }

    /**
     * Holds a course record: its type number, name, display image, detail link, content text,
     * renewal data and last purchase time.
     */
    public final static class BizCourse implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 课程的类型
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        public int businessCourseType;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public String courseName;
        /**
         * 该业务课程的展示image
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        public Model_Common.Image displayImage;
        /**
         * courseDetailURL and courseContent are free strings with no SerializedName; each stays
         * null when absent.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 4)
        public String courseDetailURL;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 5)
        public String courseContent;
        /**
         * 该课程的续费信息
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 6)
        public com.welsato.h.model_ehp_business.proto.Model_Ehp_Business.CourseRenewalInfo renewalInfo;
        /**
         * 最后一次购买时间
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 7)
        public long lastPurchaseTime;
    }

    /**
     * Nested inside BizCourse as renewalInfo; a BizCourse without it leaves that field null, so
     * readers must check before dereferencing.
     */
    public final static class CourseRenewalInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        public String renewalSkuUrl;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public String renewalTitle;
        /**
         * 续费类型
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        public int renewalType;
    }

}
