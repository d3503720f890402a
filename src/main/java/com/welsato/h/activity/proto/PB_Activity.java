/*
 * Defines the message types for activity-related calls: three int-backed enums and pairs of
 * Req/Resp classes that hold public fields and have no behaviour. Every request class has a
 * PB_Base.BaseReq and every response class a PB_Base.BaseResp. Both are tagged 255 and given
 * capitalised Gson keys, while payload fields use small RpcFieldTag numbers. The enums convert to
 * and from their numbers through getValue and findByValue. Status-like fields in the responses are
 * plain ints, not enum types.
 */
package com.welsato.h.activity.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_activity.proto.Model_Activity;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every nested type is
 * static (enums implicitly), so none needs a PB_Activity instance.
 */
public final class PB_Activity {
    /**
     * Each constant keeps its number in value. getValue and findByValue convert between constant
     * and number, but the two are not symmetric for UNRECOGNIZED.
     */
    public enum ActivateDeviceStatus {
        /**
         * Under Gson, this annotation makes the constant read and written as the string "0"
         * instead of its name; UNRECOGNIZED has no such annotation, so Gson uses its plain name.
         */
        @SerializedName("0")
        ActivateDevice_success(0),
        @SerializedName("1")
        ActivateDevice_fail(1),
        /**
         * Sentinel with number -1: getValue throws for it and findByValue never returns it, so it
         * appears only where code assigns it directly.
         */
        UNRECOGNIZED(-1);

        /**
         * Patch hook shared by all constants of this enum; getValue consults it before its own
         * logic.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            // PatchProxy.proxy is asked first. When the result reports isSupported, its result is
            // unboxed and returned and the checks below are skipped, so a patch can return a
            // number even for UNRECOGNIZED.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3418);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Reverse of getValue by plain comparison, without consulting the patch hook. 0 and 1 map
         * to constants, and every other int, including -1, returns null rather than UNRECOGNIZED,
         * so callers must null-check the result.
         */
        public static ActivateDeviceStatus findByValue(int value2) {
            if (value2 == 0) {
                return ActivateDevice_success;
            }
            if (value2 != 1) {
                return null;
            }
            return ActivateDevice_fail;
        }

        /**
         * Enum constructors are implicitly private; each constant passes its number here, and the
         * final field never changes afterwards.
         */
        private ActivateDeviceStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Follows the ActivateDeviceStatus pattern with three known numbers, 0 to 2, and the same -1
     * sentinel.
     */
    public enum DeviceQuestionnaireStatus {
        @SerializedName("0")
        DeviceQuestionnaireStatus_Default(0),
        @SerializedName("1")
        DeviceQuestionnaireStatus_activity(1),
        @SerializedName("2")
        DeviceQuestionnaireStatus_already(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3422);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Checks 0, then 1, then rejects anything but 2: findByValue(2) gives
         * DeviceQuestionnaireStatus_already, while 3 or -1 gives null.
         */
        public static DeviceQuestionnaireStatus findByValue(int value2) {
            if (value2 == 0) {
                return DeviceQuestionnaireStatus_Default;
            }
            if (value2 == 1) {
                return DeviceQuestionnaireStatus_activity;
            }
            if (value2 != 2) {
                return null;
            }
            return DeviceQuestionnaireStatus_already;
        }

        private DeviceQuestionnaireStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Same pattern again, with only 0 and 1 as known numbers.
     */
    public enum H5ShareBizType {
        @SerializedName("0")
        DEFAULT(0),
        @SerializedName("1")
        ENGLISH_READ(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3424);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(1) gives ENGLISH_READ, and findByValue(5) or findByValue(-1) gives null.
         */
        public static H5ShareBizType findByValue(int value2) {
            if (value2 == 0) {
                return DEFAULT;
            }
            if (value2 != 1) {
                return null;
            }
            return ENGLISH_READ;
        }

        private H5ShareBizType(int value2) {
            this.value = value2;
        }
    }

    /**
     * The request and response classes below have only public fields and the default constructor,
     * so a fresh instance holds null for object fields and 0 or false for primitives, and nothing
     * validates what callers put in them.
     */
    public static final class ActivateDeviceReq implements Serializable {
        /**
         * A fixed serialVersionUID of 0 stops Java serialization from deriving one from the class
         * shape, so adding or removing a field does not by itself make older serialized forms
         * unreadable.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String activationCode;
        /**
         * Under Gson the JSON key is BaseReq rather than the field name. Tag 255 keeps it apart
         * from the small payload tags, a layout every request class here repeats.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ActivateDeviceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Held as a plain int, not as ActivateDeviceStatus; decoding it with
         * ActivateDeviceStatus.findByValue yields null for any number other than 0 or 1.
         */
        @RpcFieldTag(a = 1)
        public int status;
    }

    public static final class BuyRedPacketGiftReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long giftId;
    }

    public static final class BuyRedPacketGiftResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int status;
    }

    public static final class CheckRedPacketActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class CheckRedPacketActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public Model_Activity.RedPacketActivity activityInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * As a primitive it cannot be null; a fresh instance holds false, the same as an explicit
         * false.
         */
        @RpcFieldTag(a = 1)
        public boolean existActivity;
    }

    public static final class ConfirmNewbieActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ConfirmNewbieActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String msg;
    }

    /**
     * Fields are declared alphabetically, not by tag: source has tag 1 but follows scenes with tag
     * 2, so keep each number with its field when reordering.
     */
    public static final class GetAccessTokenParametersReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String scenes;
        @RpcFieldTag(a = 1)
        public String source;
    }

    /**
     * Three payload fields come back, at tags 1 to 3: timestamp and nonce as longs and signature
     * as a String.
     */
    public static final class GetAccessTokenParametersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long nonce;
        @RpcFieldTag(a = 3)
        public String signature;
        @RpcFieldTag(a = 1)
        public long timestamp;
    }

    /**
     * Four independent flags choose which rankings to request, and GetActivityRankResp has exactly
     * one RankInfo field for each flag.
     */
    public static final class GetActivityRankReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 7)
        public long deviceUid;
        @RpcFieldTag(a = 5)
        public boolean isNeedGroupRank;
        @RpcFieldTag(a = 6)
        public boolean isNeedGroupWeeklyRank;
        @RpcFieldTag(a = 3)
        public boolean isNeedPersonalRank;
        @RpcFieldTag(a = 4)
        public boolean isNeedPersonalWeeklyRank;
        /**
         * top has tag 1 though it is declared last; deviceUid, declared third, has the highest
         * payload tag, 7.
         */
        @RpcFieldTag(a = 1)
        public long top;
    }

    /**
     * Tag numbering differs from the request. Here personal ranks use tags 1 and 2 and group ranks
     * 3 and 4, whereas the request flags use 3 and 4 for personal and 5 and 6 for group.
     */
    public static final class GetActivityRankResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public Model_Activity.RankInfo groupRank;
        @RpcFieldTag(a = 4)
        public Model_Activity.RankInfo groupWeeklyRank;
        @RpcFieldTag(a = 1)
        public Model_Activity.RankInfo personalRank;
        @RpcFieldTag(a = 2)
        public Model_Activity.RankInfo personalWeeklyRank;
    }

    public static final class GetDailySharedWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds only baseResp, so this reply carries no payload field of its own.
     */
    public static final class GetDailySharedWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetDailyWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Same flag as ScanDailyWordDirectoryReq.needEnergy, but tagged 3 here rather than 6.
         */
        @RpcFieldTag(a = 3)
        public boolean needEnergy;
        @RpcFieldTag(a = 2)
        public long redPacketActivityId;
        @RpcFieldTag(a = 1)
        public long wordId;
    }

    /**
     * The payload is a single Model_Activity.DailyWord under tag 1, null on a fresh instance.
     */
    public static final class GetDailyWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Activity.DailyWord dailyWord;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetDeviceQuestionnaireReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetDeviceQuestionnaireResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String questionnaireUrl;
        /**
         * A plain int; DeviceQuestionnaireStatus.findByValue maps 0, 1 and 2 to constants and
         * returns null for any other number.
         */
        @RpcFieldTag(a = 2)
        public int status;
    }

    public static final class GetNewbieActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetNewbieActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String activityDetail;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetPreCommitQuestionnaireInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetPreCommitQuestionnaireInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Both payload fields are Strings, and either is null on a fresh instance.
         */
        @RpcFieldTag(a = 1)
        public String activationCode;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public String businessQuestionnaireUrl;
    }

    public static final class GetRedPacketActivityUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetRedPacketActivityUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The two list fields are marked RpcFieldTag.Tag.REPEATED. A fresh instance holds null
         * rather than an empty list, so readers must check for null before iterating.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Activity.ActivityGift> giftList;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Activity.Order> orderList;
        @RpcFieldTag(a = 1)
        public Model_Activity.ActivityUserInfo userInfo;
    }

    public static final class GetSharedDailyWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long deviceUserId;
        @RpcFieldTag(a = 1)
        public long shareId;
    }

    /**
     * Tag 1 is the shared word itself, and tags 2 to 7 carry sharer details and counts, declared
     * alphabetically rather than in tag order.
     */
    public static final class GetSharedDailyWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 6)
        public long dailyWordCreateTime;
        @RpcFieldTag(a = 4)
        public long sentenceCount;
        @RpcFieldTag(a = 5)
        public String shareText;
        @RpcFieldTag(a = 7)
        public String shareUserIcon;
        @RpcFieldTag(a = 2)
        public String shareUserNickname;
        @RpcFieldTag(a = 1)
        public Model_Activity.ShareWord shareWord;
        @RpcFieldTag(a = 3)
        public long wordCount;
    }

    public static final class GetUserNickNameReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The only payload field here with a Gson key override: it appears as UserId, while
         * SaveAddressReq.userId keeps its field name, so changing either annotation changes that
         * JSON key.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("UserId")
        public long userId;
    }

    public static final class GetUserNickNameResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String userNickName;
    }

    public static final class SaveAddressReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public Model_Activity.ShippingAddress address;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * userId sits at tag 1 and the address object at tag 2, although address is declared
         * first.
         */
        @RpcFieldTag(a = 1)
        public long userId;
    }

    public static final class SaveAddressResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int status;
    }

    /**
     * cursor, endCursor and limit are longs that start at 0, and the reverseOrder and needEnergy
     * flags start at false on a fresh instance.
     */
    public static final class ScanDailyWordDirectoryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 4)
        public long endCursor;
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 6)
        public boolean needEnergy;
        @RpcFieldTag(a = 3)
        public long redPacketActivityId;
        @RpcFieldTag(a = 5)
        public boolean reverseOrder;
    }

    /**
     * newCursor and hasMore are returned next to the entries, tagged 3 and 2.
     */
    public static final class ScanDailyWordDirectoryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
        /**
         * The only REPEATED field in this response, at tag 1; like the other lists here, it is
         * null on a fresh instance.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Activity.DailyWordEntry> wordEntry;
    }

    public static final class ShareDailyWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Activity.ShareWord shareWord;
    }

    public static final class ShareDailyWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Both redPacket and status are plain ints, tagged 2 and 1, and neither is typed as an
         * enum in this class.
         */
        @RpcFieldTag(a = 2)
        public int redPacket;
        @RpcFieldTag(a = 1)
        public int status;
    }

    public static final class SubmitDailyWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * readSentence and star are ints while wordId is a long, the same type as wordId in
         * GetDailyWordReq.
         */
        @RpcFieldTag(a = 3)
        public int readSentence;
        @RpcFieldTag(a = 2)
        public int star;
        @RpcFieldTag(a = 1)
        public long wordId;
    }

    /**
     * Like GetDailySharedWordResp, it carries only the shared baseResp.
     */
    public static final class SubmitDailyWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
