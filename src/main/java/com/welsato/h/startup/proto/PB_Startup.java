/*
 * Defines the message types for the startup call and the lamp tab's page. Request and response
 * classes hold only public fields, filled by callers or by Gson and Java serialization. Int-backed
 * enums translate numbers to constants and back. Several messages carry plain int fields beside
 * enums with matching names, but nothing here links them, so code that wants a typed value calls
 * findByValue itself. Each enum's getValue first asks PatchProxy.proxy and uses its result when
 * that result is marked supported. The only shared state is each enum's static changeQuickRedirect
 * field.
 */
package com.welsato.h.startup.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.bmw.proto.Model_Bmw;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.model_agreement.proto.Model_Agreement;
import com.welsato.h.model_cold_start.proto.Model_Cold_Start;
import com.welsato.h.model_ehp_sku.proto.Model_Ehp_Sku;
import com.welsato.h.model_ehp_study_task.proto.Model_Ehp_Study_Task;
import com.welsato.h.model_ops.proto.Model_Ops;
import com.welsato.h.model_popup.proto.Model_Popup;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only a holder for nested types: it has no fields, constructors or methods of its own.
 */
public final class PB_Startup {

    public static final class BottomTab implements Serializable {
        /**
         * A fixed id means Java serialization does not derive one from the class shape, so adding
         * or removing fields does not by itself break reading older serialized forms.
         */
        private static final long serialVersionUID = 0L;

        public enum BottomTabType {
            @SerializedName("0")
            BottomTabType_Unknown(0),
            @SerializedName("1")
            BottomTabType_Home(1),
            @SerializedName("2")
            BottomTabType_Course(2),
            @SerializedName("3")
            BottomTabType_Mine(3),
            @SerializedName("4")
            BottomTabType_Lamp(4),
            @SerializedName("5")
            BottomTabType_Sell(5),
            @SerializedName("6")
            BottomTabType_Community(6),
            @SerializedName("7")
            BottomTabType_EHDCommunity(7),

            /**
             * A sentinel with no real number. findByValue never returns it and getValue throws for
             * it, so callers must handle it on their own.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * Public and non-final, so it is assigned from outside this enum. getValue passes it
             * to PatchProxy.proxy on every call.
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Returns the number passed to the constructor, for example 4 for BottomTabType_Lamp.
             * If the proxy result is marked supported, its result is unboxed from Integer instead,
             * and the local checks below are skipped.
             */
            public final int getValue() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7809);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Without this check, UNRECOGNIZED would report -1 as if it were a real number.
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * Maps 0 through 7 back to constants, so 5 gives BottomTabType_Sell. Any other number,
             * including 8 and -1, gives null rather than UNRECOGNIZED, so every caller must check
             * for null.
             */
            public static BottomTabType findByValue(int value) {
                switch (value) {
                    case 0:
                        return BottomTabType_Unknown;
                    case 1:
                        return BottomTabType_Home;
                    case 2:
                        return BottomTabType_Course;
                    case 3:
                        return BottomTabType_Mine;
                    case 4:
                        return BottomTabType_Lamp;
                    case 5:
                        return BottomTabType_Sell;
                    case 6:
                        return BottomTabType_Community;
                    case 7:
                        return BottomTabType_EHDCommunity;
                    default:
                        return null;
                }
            }

            BottomTabType(int value) {
                this.value = value;
            }

            private final int value;
        }


        /**
         * Holds two image strings and nothing else. Neither is checked, so either may be null or
         * empty.
         */
        public static final class BottomTabExtraImgGroup implements Serializable {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(a = 2)
            public String bootImg;

            @RpcFieldTag(a = 1)
            public String floatingImg;

        }

        @RpcFieldTag(a = 1)
        public boolean isVisible;

        /**
         * Kept as a raw int, so a number BottomTabType does not list still survives a round trip.
         * Decoding through BottomTabType.findByValue then yields null.
         */
        @RpcFieldTag(a = 2)
        public int bottomTabType;

        /**
         * A long, not an int, so code that indexes a Java list with it has to narrow it first.
         */
        @RpcFieldTag(a = 3)
        public long index;

        @RpcFieldTag(a = 4)
        public String bottomTabText;

        @RpcFieldTag(a = 5)
        public String bottomTabImg;

        /**
         * Object fields start out null in Java, so this list is null unless a deserializer or
         * caller sets it. Check for null before iterating.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<BottomTabExtraImgGroup> bottomTabExtraImgGroups;

        @RpcFieldTag(a = 7)
        public String bottomTabTouchImg;

    }


    public static final class ClientStartupResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Gson uses the key "BaseResp" here whatever the field is called.
         */
        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Popup.ClientPopupInfo popupInfo;

        @RpcFieldTag(a = 2)
        public boolean enableReading;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Agreement.Agreement> agreementNeedToAccept;

        /**
         * Values are boxed Integers, so a lookup of a missing key returns null, and unboxing that
         * to int throws NullPointerException.
         */
        @RpcFieldTag(a = 4)
        public Map<String, Integer> agreementAlreadyHave;

        @RpcFieldTag(a = 5)
        public long gradePopupTag;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> banners;

        @RpcFieldTag(a = 7)
        public long version;

        @RpcFieldTag(a = 8)
        public boolean enableSolution;

        @RpcFieldTag(a = 9)
        public boolean inIosAudit;

        @RpcFieldTag(a = 10)
        public boolean enableArticleCorrect;

        /**
         * Elements are boxed Integers, so individual entries may be null.
         */
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> recommendAlgorithms;

        @RpcFieldTag(a = 12)
        public boolean enableLoginGuide;

        @RpcFieldTag(a = 13)
        public Model_Cold_Start.FeatureSwitch featureSwitch;

        @RpcFieldTag(a = 14)
        public Model_Cold_Start.NewUserGuideStrategy guideStrategy;

        @RpcFieldTag(a = 15, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Cold_Start.JinGangPos> jinGangPos;

        /**
         * Elements are the BottomTab type above, whose bottomTabType stays a raw int.
         */
        @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
        public List<BottomTab> bottomTabs;

        @RpcFieldTag(a = 18, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Resource> resourceList;
    }

    public static final class ClientStartupReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Sent under the fixed Gson key "BaseReq", like the other requests' baseReq fields.
         */
        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public int gradeId;

        @RpcFieldTag(a = 2)
        public boolean isNewUser;

        @RpcFieldTag(a = 3)
        public String customVars;

        /**
         * Null by default like every list field here. Nothing in this class checks for duplicates
         * or empty strings.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceMetaKeys;

        @RpcFieldTag(a = 102)
        public int board;
    }

    public static final class GetJinGangPositionsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public String customVars;

        @RpcFieldTag(a = 3)
        public int scene;

    }

    public static final class GetJinGangPositionsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * The element type matches ClientStartupResp.jinGangPos and
         * HomePageRefreshResp.jinGangPos, so the same handling code can read any of the three.
         */
        @RpcFieldTag(a = 15, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Cold_Start.JinGangPos> jinGangPos;

    }

    public static final class ReportJinGangPosEventReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public int type;

        @RpcFieldTag(a = 3)
        public long materialId;

        @RpcFieldTag(a = 4)
        public int eventType;

    }

    public static final class ReportJinGangPosEventResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * Only two numbered constants plus UNRECOGNIZED, so any number above 1 has no constant.
     */
    public enum JinGangEventType {
        @SerializedName("0")
        JinGangEventType_NOT_USED(0),
        @SerializedName("1")
        JinGangEventType_RED_DOT(1),

        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Works like BottomTabType.getValue, with its own id passed to the proxy:
         * JinGangEventType_RED_DOT gives 1, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7812);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * 1 gives JinGangEventType_RED_DOT. Every number other than 0 and 1 gives null.
         */
        public static JinGangEventType findByValue(int value) {
            switch (value) {
                case 0:
                    return JinGangEventType_NOT_USED;
                case 1:
                    return JinGangEventType_RED_DOT;
                default:
                    return null;
            }
        }

        JinGangEventType(int value) {
            this.value = value;
        }

        private final int value;
    }

    public enum JinGangPositionScene {
        @SerializedName("0")
        JinGangPositionScene_NOT_USED(0),
        @SerializedName("1")
        JinGangPositionScene_COMMON(1),
        @SerializedName("2")
        JinGangPositionScene_XTC(2),

        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7816);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * 2 gives JinGangPositionScene_XTC, and 3 gives null. Callers must null-check before
         * calling getValue on the result.
         */
        public static JinGangPositionScene findByValue(int value) {
            switch (value) {
                case 0:
                    return JinGangPositionScene_NOT_USED;
                case 1:
                    return JinGangPositionScene_COMMON;
                case 2:
                    return JinGangPositionScene_XTC;
                default:
                    return null;
            }
        }

        JinGangPositionScene(int value) {
            this.value = value;
        }

        private final int value;
    }

    /** The lamp tab's page of a device user: what to load along with the page. */
    public static final class HomePageRefreshReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * Boxed Integers, so entries can be null. The list itself is null unless set.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> configTypes;

        @RpcFieldTag(a = 3)
        public boolean needState;

        /** Whether the request counts as the user's own visit (an automatic refresh does not). */
        @RpcFieldTag(a = 4)
        public boolean trackInterface;
    }

    /**
     * The lamp tab's page: the lamp's state and settings, the activity banner, the dashboard, its
     * highlights and fast entrances, the first page of the recommended feed, and the day's agenda.
     */
    public static final class HomePageRefreshResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public boolean online;

        @RpcFieldTag(a = 2)
        public PB_ConfigControl.ConfigControl config;

        @RpcFieldTag(a = 3)
        public PB_ConfigControl.ConfigStateChangeLogs stateChangeLogs;

        @RpcFieldTag(a = 4)
        public String userGuideSchema;

        @RpcFieldTag(a = 5)
        public Model_Bmw.Resource activityBanner;

        @RpcFieldTag(a = 6)
        public String title;

        @RpcFieldTag(a = 7)
        public String hightlightSubPageSchema;

        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<LearningEvent> learningEvents;

        @RpcFieldTag(a = 9)
        public String learningEventText;

        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Cold_Start.JinGangPos> jinGangPos;

        /**
         * A nested page holding hasMore plus its items. LoadSkuFeedResp holds the same two fields
         * directly instead of wrapping them in this type.
         */
        @RpcFieldTag(a = 11)
        public SkuFeed skuFeed;

        @RpcFieldTag(a = 12)
        public Model_Ehp_Study_Task.TodayAgenda todayAgenda;
    }

    /** One line of the lamp tab's highlights: what the child learned. */
    public static final class LearningEvent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String learningContent;

        @RpcFieldTag(a = 2)
        public int eventType;
    }

    /** A page of the recommended feed. */
    public static final class SkuFeed implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * A primitive boolean, so it is false when nothing sets it. Read that as no further page.
         */
        @RpcFieldTag(a = 1)
        public boolean hasMore;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ehp_Sku.SkuDetail> skuFeed;
    }

    /** The recommended feed's next page, from [offset] on. */
    public static final class LoadSkuFeedReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * An int, so it cannot address past Integer.MAX_VALUE items. Nothing here checks it for
         * negative values.
         */
        @RpcFieldTag(a = 2)
        public int offset;
    }

    public static final class LoadSkuFeedResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Same item type as SkuFeed.skuFeed, so pages from the first load and from later loads can
         * be joined into one list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ehp_Sku.SkuDetail> skuFeed;

        @RpcFieldTag(a = 2)
        public boolean hasMore;
    }

    /** The recommended feed's items that have been seen. */
    public static final class ReportSkuExposureReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Boxed Longs, so null entries are possible. Nothing here removes duplicate ids.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> skuIds;
    }

    public static final class ReportSkuExposureResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
