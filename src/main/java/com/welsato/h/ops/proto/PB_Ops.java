/*
 * Request and response holders for operations calls: a version check, error-mock calls, banner
 * queries for several screens, startup popups, and banner click and exposure reports. Requests
 * carry a BaseReq and responses a BaseResp, both under RpcFieldTag 255 with the JSON key pinned by
 * SerializedName. ReportBannerExposureInfo has no base object and travels only inside
 * ReportBannerExposureReq. BannerType is the only type with logic: it maps between constants and
 * ints, and its getter first consults PatchProxy.
 */
package com.welsato.h.ops.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.bmw.proto.Model_Bmw;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ehp_biz.proto.Model_EHP_Biz;
import com.welsato.h.model_ops.proto.Model_Ops;
import com.welsato.h.model_popup.proto.Model_Popup;

import java.io.Serializable;
import java.util.List;

public final class PB_Ops {
    public static final class CheckVersionReq implements Serializable {
        /**
         * This value is fixed at 0 in each class here, so Java serialization checks against this
         * constant rather than a hash of the fields; adding or removing a field does not fail that
         * check.
         */
        private static final long serialVersionUID = 0L;

        /**
         * SerializedName pins the JSON key to "BaseReq" whatever naming policy Gson is given,
         * while fields without it take their Java field name under Gson's default policy.
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class CheckVersionResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int code;

        @RpcFieldTag(a = 2)
        public String message;

        @RpcFieldTag(a = 3)
        public String lastestVersion;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class BaseErrorMockReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * errorCode is a plain int with no range check, and 0 is also what an unset field reads
         * as, so the two cannot be told apart.
         */
        @RpcFieldTag(a = 1)
        public int errorCode;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class BaseErrorMockResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class BaseErrorMockByFieldReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int code;

        @RpcFieldTag(a = 2)
        public int type;

        @RpcFieldTag(a = 3)
        public String title;

        /**
         * The snake-case JSON keys here (e_message, confirm_button, cancel_button) differ from the
         * camel-case field names, so these SerializedName lines must stay if the fields are
         * renamed.
         */
        @SerializedName("e_message")
        @RpcFieldTag(a = 4)
        public String eMessage;

        @RpcFieldTag(a = 5)
        public String nlp;

        @RpcFieldTag(a = 6)
        public String schema;

        @SerializedName("confirm_button")
        @RpcFieldTag(a = 7)
        public String confirmButton;

        @SerializedName("cancel_button")
        @RpcFieldTag(a = 8)
        public String cancelButton;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetBannerAdsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String customVars;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceMetaKeys;

        @RpcFieldTag(a = 3)
        public boolean enableTiangong;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetCourseBannerReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetCourseBannerResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Model_Ops.BannerAd is shared by the course, live, combined, H5, word and startup banner
         * responses in this class, so a change to it touches all of them.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetLiveBannerReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetLiveBannerResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;

        @RpcFieldTag(a = 2)
        public String topTitle;

        @RpcFieldTag(a = 3)
        public String wechatLink;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * This response has five separate lists, one per kind of item, plus an int type, and none of
     * the lists has an initializer. Each can be null on its own, so reading one says nothing about
     * the others.
     */
    public static final class GetBannerAdsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.NotificationCard> notificationCards;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.LiveBannerCard> liveBannerCards;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Resource> resourceList;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.NewbieGuidanceCard> newbieGuidanceCards;

        /**
         * type sits at RpcFieldTag 20, apart from the lists at 1 to 5. It is a plain int;
         * BannerType.findByValue turns 0 to 4 into constants and any other int into null.
         */
        @RpcFieldTag(a = 20)
        public int type;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * This enum gives each banner kind an explicit int. findByValue maps an int to a constant and
     * getValue maps it back, while UNRECOGNIZED is a constant with no valid number.
     */
    public enum BannerType {
        /**
         * Gson writes and reads each annotated constant as a string from "0" to "4" rather than as
         * its name; a string that matches none reads as null under Gson's enum handling.
         */
        @SerializedName("0")
        BannerType_NOT_USED(0),
        @SerializedName("1")
        BannerType_BANNER_ADS(1),
        @SerializedName("2")
        Banner_NOTIFICATION_CARDS(2),
        @SerializedName("3")
        Banner_LIVE_BANNER_CARDS(3),
        @SerializedName("4")
        Banner_NEWBIE_GUIDANCE_CARDS(4),

        /**
         * UNRECOGNIZED has no SerializedName, so Gson would use the name "UNRECOGNIZED".
         * findByValue never returns this constant, even for -1.
         */
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * This field is public, static and unset in this code; getValue passes it to
         * PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private BannerType(int value) {
            this.value = value;
        }

        /**
         * @return The int value.
         */
        public final int getValue() {
            // Before the normal path, getValue calls PatchProxy with an empty argument array, this
            // constant, the static field and the number 6151. If the result reports isSupported,
            // its result is cast to int and returned, skipping the UNRECOGNIZED check below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6151);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            // Only UNRECOGNIZED throws: for example, Banner_LIVE_BANNER_CARDS returns 3, but
            // UNRECOGNIZED raises IllegalArgumentException instead of giving -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         */
        public static BannerType findByValue(int value) {
            // The switch covers only 0 to 4: findByValue(3) returns Banner_LIVE_BANNER_CARDS,
            // while 5 or -1 fall through to the default case.
            switch (value) {
                case 0:
                    return BannerType_NOT_USED;
                case 1:
                    return BannerType_BANNER_ADS;
                case 2:
                    return Banner_NOTIFICATION_CARDS;
                case 3:
                    return Banner_LIVE_BANNER_CARDS;
                case 4:
                    return Banner_NEWBIE_GUIDANCE_CARDS;
                default:
                    // Unknown numbers give null, not UNRECOGNIZED, so findByValue(x).getValue()
                    // throws NullPointerException for them.
                    return null;
            }
        }
    }

    public static final class ReportBannerClickReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long bannerId;

        @RpcFieldTag(a = 2)
        public long imageId;

        @RpcFieldTag(a = 3)
        public long materialId;

        /**
         * The long materialId and the string materialIdStr are separate fields at tags 3 and 4.
         * This class does not derive one from the other, so the caller sets each one it needs.
         */
        @RpcFieldTag(a = 4)
        public String materialIdStr;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReportBannerClickResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetH5BannerAdsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * This is a plain int, not the BannerType enum, so any number can be sent, including ones
         * that findByValue would map to null.
         */
        @RpcFieldTag(a = 1)
        public int bannerType;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetH5BannerAdsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetWordBannerAdsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetWordBannerAdsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class InStartupReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int gradeId;

        /**
         * The RpcFieldTag values here run 1, 102 and 255 rather than in sequence; each field keeps
         * its own value regardless of declaration order.
         */
        @RpcFieldTag(a = 102)
        public int board;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class InStartupResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Popup.ClientPopupInfo popupInfo;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class SnapTutorStartupReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class SnapTutorStartupResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * SnapTutorStartupResp has the same fields and tags as InStartupResp, but it is a separate
         * type, so one cannot be assigned to the other.
         */
        @RpcFieldTag(a = 1)
        public Model_Popup.ClientPopupInfo popupInfo;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetAnswerBannerReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long answerId;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetAnswerBannerResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * This response holds a single BannerAd for the given answerId, not a list like the other
         * banner responses here; it stays null unless filled.
         */
        @RpcFieldTag(a = 1)
        public Model_Ops.BannerAd bannerAd;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Each item holds the same three long ids, with the same tags, as the first three fields of
     * ReportBannerClickReq, but it has no string id and no BaseReq.
     */
    public static final class ReportBannerExposureInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long bannerId;

        @RpcFieldTag(a = 2)
        public long imageId;

        @RpcFieldTag(a = 3)
        public long materialId;
    }

    public static final class ReportBannerExposureReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * One exposure report can carry many banners; the list stays null until the caller assigns
         * one.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportBannerExposureInfo> banners;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReportBannerExposureResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }
}
