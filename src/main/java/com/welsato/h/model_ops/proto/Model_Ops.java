/*
 * Describes banner advertisements for RPC and Java serialization. A BannerAd holds its display,
 * link and timing fields and nests a ResourceUploadInfo and a BannerDoc, and the BannerDoc in turn
 * holds a list of Marquee entries. Three int-backed enums convert between constants and numbers:
 * getValue first consults the PatchProxy hook, then returns the stored number or throws for
 * UNRECOGNIZED. findByValue maps a number back to a constant, or to null. Every data field carries
 * an RpcFieldTag number, and list fields are marked REPEATED.
 */
package com.welsato.h.model_ops.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Ops {
    public static final class BannerAd implements Serializable {

        /**
         * Fixed at zero, so the Java serialized form depends on this constant rather than on a
         * value computed from the class shape.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long bannerId;
        @RpcFieldTag(a = 2)
        public int bannerType;
        @RpcFieldTag(a = 3)
        public String imageUrl;
        @RpcFieldTag(a = 4)
        public int linkType;
        @RpcFieldTag(a = 5)
        public String linkeUrl;
        @RpcFieldTag(a = 6)
        public int bannerIndex;
        @RpcFieldTag(a = 7)
        public String scheme;
        @RpcFieldTag(a = 8)
        public String wordInfo;
        @RpcFieldTag(a = 9)
        public int counts;
        @RpcFieldTag(a = 10)
        public long startTime;
        @RpcFieldTag(a = 11)
        public long endTime;
        @RpcFieldTag(a = 12)
        public long imageId;
        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imageUrls;
        @RpcFieldTag(a = 14)
        public int countdownTime;
        @RpcFieldTag(a = 15)
        public int showType;
        @RpcFieldTag(a = 16)
        public long updateTime;
        /**
         * Both this field and the next hold objects of Serializable types declared in this file,
         * so Java serialization of a BannerAd also writes the nested ResourceUploadInfo and
         * BannerDoc.
         */
        @RpcFieldTag(a = 17)
        public ResourceUploadInfo uploadInfo;
        @RpcFieldTag(a = 18)
        public BannerDoc bannerDoc;

    }

    /**
     * Each constant keeps its number in value and uses the same number as its Gson name, so
     * BannerModelType_Third is written by Gson as "3". UNRECOGNIZED has no SerializedName, so Gson
     * writes it by its constant name.
     */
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
        /**
         * Sentinel numbered -1. getValue refuses it and findByValue never returns it, so the
         * number -1 maps to null.
         */
        UNRECOGNIZED(-1);

        /**
         * Static hook handed to PatchProxy.proxy on every getValue call, shared by all constants
         * of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        BannerModelType(int value) {
            this.value = value;
        }

        public final int getValue() {
            // Checked before the normal path: when the proxy reports isSupported, its result is
            // unboxed and returned in place of value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5287);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // For example, BannerModelType_Second yields 2, while UNRECOGNIZED falls through to
            // the exception.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A chain of comparisons rather than a search over values(). For example, 4 returns
         * BannerModelType_Fourth, while 7 or -1 return null, so callers must handle null.
         */
        public static BannerModelType findByValue(int value) {
            if (value == 0) {
                return BannerModelType_Reserved;
            }
            if (value == 1) {
                return BannerModelType_First;
            }
            if (value == 2) {
                return BannerModelType_Second;
            }
            if (value == 3) {
                return BannerModelType_Third;
            }
            if (value == 4) {
                return BannerModelType_Fourth;
            }
            if (value == 5) {
                return BannerModelType_Fifth;
            }
            if (value != 6) {
                return null;
            }
            return BannerModelType_Sixth;
        }
    }

    /**
     * Same shape as BannerModelType, with three numbered constants; getValue passes its own id to
     * PatchProxy.
     */
    public enum ResourceCommercialType {
        @SerializedName("0")
        ResourceCommercialType_Reserved(0),
        @SerializedName("1")
        ResourceCommercialType_IsCommercial(1),
        @SerializedName("2")
        ResourceCommercialType_NotCommercial(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        ResourceCommercialType(int value) {
            this.value = value;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5293);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * For example, 1 returns ResourceCommercialType_IsCommercial, while 3 or -1 return null
         * rather than UNRECOGNIZED.
         */
        public static ResourceCommercialType findByValue(int value) {
            if (value == 0) {
                return ResourceCommercialType_Reserved;
            }
            if (value == 1) {
                return ResourceCommercialType_IsCommercial;
            }
            if (value != 2) {
                return null;
            }
            return ResourceCommercialType_NotCommercial;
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

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        BannerPreloadType(int value) {
            this.value = value;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5290);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * For example, 2 returns BannerPreloadType_Hide, while any other unmatched number,
         * including -1, returns null.
         */
        public static BannerPreloadType findByValue(int value) {
            if (value == 0) {
                return BannerPreloadType_Reserved;
            }
            if (value == 1) {
                return BannerPreloadType_Show;
            }
            if (value != 2) {
                return null;
            }
            return BannerPreloadType_Hide;
        }
    }

    /**
     * Groups text and price strings, three tag strings and a marquee list for a banner. modelType
     * is stored as a plain int, not as a BannerModelType constant, so any number survives
     * serialization unchanged.
     */
    public static final class BannerDoc implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long materialId;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String firstText;
        @RpcFieldTag(a = 4)
        public String secondText;
        @RpcFieldTag(a = 5)
        public String firstPrice;
        @RpcFieldTag(a = 6)
        public String secondPrice;
        @RpcFieldTag(a = 7)
        public String buttonStr;
        @RpcFieldTag(a = 8)
        public String opsTag;
        @RpcFieldTag(a = 9)
        public int modelType;
        @RpcFieldTag(a = 10)
        public String imageUrl;
        @RpcFieldTag(a = 11)
        public String processText;
        /**
         * Ordered list of Marquee entries, each pairing a text with an icon string.
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<Marquee> marquees;
        @RpcFieldTag(a = 13)
        public String tag1;
        @RpcFieldTag(a = 14)
        public String tag2;
        @RpcFieldTag(a = 15)
        public String tag3;

    }

    public static final class Marquee implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String text;
        @RpcFieldTag(a = 2)
        public String icon;

    }

    /**
     * subject and isCommercial are stored as plain ints rather than enum constants, so
     * unrecognized numbers pass through serialization unchanged.
     */
    public static final class ResourceUploadInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String knowledge;
        @RpcFieldTag(a = 2)
        public int subject;
        @RpcFieldTag(a = 3)
        public String adTopic;
        @RpcFieldTag(a = 4)
        public int isCommercial;
        @RpcFieldTag(a = 5)
        public String reqId;
        @RpcFieldTag(a = 6)
        public String adItemId;

    }
}
