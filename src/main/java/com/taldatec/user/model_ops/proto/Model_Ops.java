/*
 * Defines three number-backed enums and three Serializable data holders for banner records. Each
 * enum pairs a constant with an int: getValue returns that int but throws for UNRECOGNIZED, and
 * findByValue maps a known int back to its constant and returns null for anything else, including
 * -1. Gson's SerializedName on each known constant makes JSON carry the number as a string such as
 * "1". BannerAd is the root, embedding a BannerDoc, which lists Marquee entries, and a
 * ResourceUploadInfo; their number fields are plain ints, so the enums are not applied to them
 * here.
 */
package com.taldatec.user.model_ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace for the nested enums and classes.
 */
public final class Model_Ops {
    public enum ResourceCommercialType {
        @SerializedName("0")
        ResourceCommercialType_Reserved(0),
        @SerializedName("1")
        ResourceCommercialType_IsCommercial(1),
        @SerializedName("2")
        ResourceCommercialType_NotCommercial(2),
        /**
         * Has no SerializedName, so Gson writes it by its constant name rather than a number; its
         * -1 is stored but never returned by getValue.
         */
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * Throws IllegalArgumentException for UNRECOGNIZED instead of exposing -1, so callers
         * holding a possibly unknown constant must check it first.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Tests 0, then 1, then 2; for example findByValue(2) returns
         * ResourceCommercialType_NotCommercial, while findByValue(-1) returns null rather than
         * UNRECOGNIZED, so callers must null-check.
         */
        public static ResourceCommercialType findByValue(int i) {
            if (i == 0) {
                return ResourceCommercialType_Reserved;
            }
            if (i == 1) {
                return ResourceCommercialType_IsCommercial;
            }
            // Any number other than 0, 1 or 2 ends here with null.
            if (i != 2) {
                return null;
            }
            return ResourceCommercialType_NotCommercial;
        }

        private ResourceCommercialType(int i) {
            this.value = i;
        }
    }

    public enum BannerModelType {
        @SerializedName("0")
        BannerModelType_Reserved(0),
        @SerializedName("1")
        BannerModelType_First(1),
        @SerializedName("2")
        BannerModelType_Second(2),
        @SerializedName("3")
        BannerModelType_Third(3),
        @SerializedName("4")
        BannerModelType_Fourth(4),
        @SerializedName("5")
        BannerModelType_Fifth(5),
        @SerializedName("6")
        BannerModelType_Sixth(6),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            // Same contract as ResourceCommercialType.getValue with the test inverted: known
            // constants return their number, UNRECOGNIZED throws.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static BannerModelType findByValue(int i) {
            // Each case from 0 to 6 returns the constant with that value; for example 4 gives
            // BannerModelType_Fourth, while 7 or -1 fall to default.
            switch (i) {
                case 0:
                    return BannerModelType_Reserved;
                case 1:
                    return BannerModelType_First;
                case 2:
                    return BannerModelType_Second;
                case 3:
                    return BannerModelType_Third;
                case 4:
                    return BannerModelType_Fourth;
                case 5:
                    return BannerModelType_Fifth;
                case 6:
                    return BannerModelType_Sixth;
                default:
                    return null;
            }
        }

        private BannerModelType(int i) {
            this.value = i;
        }
    }

    public enum BannerPreloadType {
        @SerializedName("0")
        BannerPreloadType_Reserved(0),
        @SerializedName("1")
        BannerPreloadType_Show(1),
        @SerializedName("2")
        BannerPreloadType_Hide(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Same shape as ResourceCommercialType.findByValue: 0 gives Reserved, 1 Show, 2 Hide,
         * anything else null.
         */
        public static BannerPreloadType findByValue(int i) {
            if (i == 0) {
                return BannerPreloadType_Reserved;
            }
            if (i == 1) {
                return BannerPreloadType_Show;
            }
            if (i != 2) {
                return null;
            }
            return BannerPreloadType_Hide;
        }

        private BannerPreloadType(int i) {
            this.value = i;
        }
    }

    public static final class ResourceUploadInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 6)
        public String adItemId;

        @RpcFieldTag(a = 3)
        public String adTopic;

        /**
         * Plain int rather than ResourceCommercialType, so values outside 0–2 are stored as they
         * come; convert with findByValue and handle null.
         */
        @RpcFieldTag(a = 4)
        public int isCommercial;

        @RpcFieldTag(a = 1)
        public String knowledge;

        @RpcFieldTag(a = 5)
        public String reqId;

        @RpcFieldTag(a = 2)
        public int subject;
    }

    public static final class BannerDoc implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 7)
        public String buttonStr;

        @RpcFieldTag(a = 5)
        public String firstPrice;

        @RpcFieldTag(a = 3)
        public String firstText;

        @RpcFieldTag(a = 10)
        public String imageUrl;

        /**
         * Repeated list of Marquee entries, each an icon and text pair; null when not set.
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<Marquee> marquees;

        @RpcFieldTag(a = 1)
        public long materialId;

        /**
         * Plain int rather than BannerModelType, so any number is kept; findByValue gives null for
         * values outside 0–6.
         */
        @RpcFieldTag(a = 9)
        public int modelType;

        @RpcFieldTag(a = 8)
        public String opsTag;

        @RpcFieldTag(a = 11)
        public String processText;

        @RpcFieldTag(a = 6)
        public String secondPrice;

        @RpcFieldTag(a = 4)
        public String secondText;

        @RpcFieldTag(a = 13)
        public String tag1;

        @RpcFieldTag(a = 14)
        public String tag2;

        @RpcFieldTag(a = 15)
        public String tag3;

        @RpcFieldTag(a = 2)
        public String title;
    }

    public static final class Marquee implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 2)
        public String icon;

        @RpcFieldTag(a = 1)
        public String text;
    }

    public static final class BannerAd implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Declared first but tagged 18, the highest tag in BannerAd.
         */
        @RpcFieldTag(a = 18)
        public BannerDoc bannerDoc;

        @RpcFieldTag(a = 1)
        public long bannerId;

        @RpcFieldTag(a = 6)
        public int bannerIndex;

        @RpcFieldTag(a = 2)
        public int bannerType;

        @RpcFieldTag(a = 14)
        public int countdownTime;

        @RpcFieldTag(a = 9)
        public int counts;

        /**
         * startTime, endTime and updateTime are longs while countdownTime is an int; the code sets
         * no unit for any of them.
         */
        @RpcFieldTag(a = 11)
        public long endTime;

        @RpcFieldTag(a = 12)
        public long imageId;

        @RpcFieldTag(a = 3)
        public String imageUrl;

        /**
         * Repeated list held next to the single imageUrl string (tag 3); both may be set at once.
         */
        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imageUrls;

        @RpcFieldTag(a = 4)
        public int linkType;

        @RpcFieldTag(a = 5)
        public String linkeUrl;

        @RpcFieldTag(a = 7)
        public String scheme;

        @RpcFieldTag(a = 15)
        public int showType;

        @RpcFieldTag(a = 10)
        public long startTime;

        @RpcFieldTag(a = 16)
        public long updateTime;

        /**
         * Nested ResourceUploadInfo that is null when not set, so read its fields only after a
         * null check.
         */
        @RpcFieldTag(a = 17)
        public ResourceUploadInfo uploadInfo;

        @RpcFieldTag(a = 8)
        public String wordInfo;
    }
}
