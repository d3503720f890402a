/*
 * Defines the request and response payloads for a points-based play feature: venue basics, task
 * lists, joining a play, taking rewards, paged point entries, withdrawal choices and a mall of
 * commodities with purchase records. Every Req class carries a BaseReq and every Resp class a
 * BaseResp, which Gson reads and writes under the keys BaseReq and BaseResp. Shared value types
 * such as PointInfo, PlayMallRecord and the reward classes nest inside several responses. The
 * enums turn the raw int codes in these payloads into named constants through findByValue and back
 * through getValue, and each getValue checks a PatchProxy redirect first.
 */
package com.welsato.h.play_ug.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

/**
 * Final holder with no members of its own; it only groups the nested message classes and enums,
 * which are all public static so callers reach them as PB_Play_Ug.Name.
 */
public final class PB_Play_Ug {
    public static final class GetAllPlayPointerWithdrawChoiceResp implements Serializable {
        /**
         * A fixed UID stops Java serialization from deriving one from the class shape, so adding a
         * field still lets older serialized instances load; every nested message declares the same
         * 0.
         */
        private static final long serialVersionUID = 0;
        /**
         * Gson maps this field to the JSON key BaseResp rather than the field name baseResp, so
         * renaming the Java field keeps the wire form while changing the annotation does not.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Each WithdrawChoice in this list carries its own choiceId, so a caller selects one
         * option by that id rather than by its position.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<WithdrawChoice> alipayChoices;
    }

    /**
     * code is a plain int, so a new instance holds 0 until it is set.
     */
    public static final class GetAllPlayPointerWithdrawChoiceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int code;
    }

    /**
     * Returns a single PlayMallRecord, the same type that PagePlayMallRecordResp lists, so a fresh
     * purchase and a paged record can be shown by one code path.
     */
    public static final class PurchasePlayMallCommodityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public PlayMallRecord mallRecord;
    }

    /**
     * skuId has the same long type as PlayMallCommodity.skuId, so an item taken from a commodity
     * page can be bought by copying that value across.
     */
    public static final class PurchasePlayMallCommodityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long skuId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int code;
    }

    public static final class PagePlayMallCommodityResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * totalCount is sent beside the page list; with pageSize 20 and totalCount 45 a caller
         * needs three pages of 20, 20 and 5 items to see everything.
         */
        @RpcFieldTag(a = 2)
        public int totalCount;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayMallCommodity> mallCommodities;
    }

    /**
     * currentPage and pageSize are unchecked ints here, so zero or negative values reach the
     * request as they are.
     */
    public static final class PagePlayMallCommodityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int currentPage;
        @RpcFieldTag(a = 2)
        public int pageSize;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * venueCode is a raw int; PlayVenueCode.findByValue maps 0 and 1 and returns null for any
         * other value.
         */
        @RpcFieldTag(a = 3)
        public int venueCode;
    }

    /**
     * pointerPrice is an int and showPrice a separate String, so the displayed price is never
     * computed from the number in this class.
     */
    public static final class PlayMallCommodity implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public String imageUri;
        @RpcFieldTag(a = 1)
        public int pointerPrice;
        @RpcFieldTag(a = 2)
        public String showPrice;
        @RpcFieldTag(a = 4)
        public long skuId;
        @RpcFieldTag(a = 3)
        public String name;
    }

    /**
     * Has the same shape as PagePlayMallCommodityResp, with a page of PlayMallRecord instead of
     * commodities.
     */
    public static final class PagePlayMallRecordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int totalCount;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayMallRecord> mallRecords;
    }

    /**
     * Takes the same paging fields and venueCode as PagePlayMallCommodityReq, so one paging helper
     * can fill both.
     */
    public static final class PagePlayMallRecordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int currentPage;
        @RpcFieldTag(a = 2)
        public int pageSize;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public int venueCode;
    }

    /**
     * Holds purchase, shipping and contact details as plain Strings, including createTime, none of
     * which is parsed or checked here.
     */
    public static final class PlayMallRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String commodityName;
        @RpcFieldTag(a = 9)
        public String address;
        @RpcFieldTag(a = 3)
        public String createTime;
        /**
         * orderStatus is a raw int; PlayOrderStatus.findByValue turns 0 to 3 into constants and
         * anything else into null.
         */
        @RpcFieldTag(a = 4)
        public int orderStatus;
        @RpcFieldTag(a = 1)
        public long recordId;
        @RpcFieldTag(a = 8)
        public String phone;
        @RpcFieldTag(a = 7)
        public String contacts;
        @RpcFieldTag(a = 6)
        public String shipCompany;
        @RpcFieldTag(a = 5)
        public String shipOrderId;
    }

    /**
     * Unlike the two mall page responses it has no totalCount, so a caller cannot learn the number
     * of pages from this reply.
     */
    public static final class PagePlayPointerEntryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PointTransactionEntry> entries;
    }

    public static final class PagePlayPointerEntryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int currentPage;
        @RpcFieldTag(a = 2)
        public int pageSize;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * This request filters by code rather than by venueCode, unlike the mall page requests.
         */
        @RpcFieldTag(a = 3)
        public int code;
    }

    /**
     * One point transaction; pointChange reuses PointInfo, so the amount arrives as both an int
     * value and a display string.
     */
    public static final class PointTransactionEntry implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String createTime;
        @RpcFieldTag(a = 2)
        public String description;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 4)
        public PointInfo pointChange;
        /**
         * transactionStatus and transactionType are raw ints that
         * PointTransactionStatus.findByValue and PointTransactionType.findByValue map to
         * constants, or to null when unknown.
         */
        @RpcFieldTag(a = 6)
        public int transactionStatus;
        @RpcFieldTag(a = 5)
        public int transactionType;
    }

    /**
     * canJoin, hasReward and userRewards are separate fields; nothing here derives hasReward from
     * whether userRewards is empty.
     */
    public static final class JoinPlayResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public boolean canJoin;
        @RpcFieldTag(a = 4)
        public boolean hasReward;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<JoinUserReward> userRewards;
        @RpcFieldTag(a = 1)
        public int playCode;
        /**
         * reasonCode is a raw int; PlayJoinReasonCode.findByValue maps 0 to 3 and 99, and every
         * other value, such as 4, gives null.
         */
        @RpcFieldTag(a = 3)
        public int reasonCode;
    }

    /**
     * playCode is an int code and playMessage free text, both sent as set, with no check in this
     * class.
     */
    public static final class JoinPlayReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int playCode;
        @RpcFieldTag(a = 2)
        public String playMessage;
    }

    /**
     * userRewardId has the long type that TakePlayUserRewardReq sends, and userRewardStatus is a
     * raw int for RewardStatus.findByValue.
     */
    public static final class JoinUserReward implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long userRewardId;
        @RpcFieldTag(a = 1)
        public int userRewardStatus;
    }

    /**
     * pointInfo and currentPointInfo are two separate PointInfo objects, so the amount just taken
     * and the current points arrive as separate values.
     */
    public static final class TakePlayUserRewardResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public PointInfo currentPointInfo;
        @RpcFieldTag(a = 1)
        public PointInfo pointInfo;
    }

    public static final class TakePlayUserRewardReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * A long id, matching the userRewardId found in JoinUserReward and CountReward.
         */
        @RpcFieldTag(a = 1)
        public long userRewardId;
    }

    public static final class GetPlayTaskListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayTaskInfo> playTasks;
    }

    public static final class GetPlayTaskListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Declared as a list of boxed Integer codes, so several play codes can be requested in one
         * call.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> playCode;
    }

    public static final class GetPlayVenueBasicsResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * availablePlayCodes is a list of raw ints; PlayUniqCode.findByValue maps 0 to 4 and gives
         * null for others.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> availablePlayCodes;
        @RpcFieldTag(a = 2)
        public PointInfo currentPointInfo;
        /**
         * isOpen and openReason are separate, so the reason string travels whether or not the
         * venue is open.
         */
        @RpcFieldTag(a = 1)
        public boolean isOpen;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 4)
        public String openReason;
    }

    public static final class GetPlayVenueBasicsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int venueCode;
    }

    /**
     * countProgress and totalCount are separate ints, and nothing here caps progress at
     * totalCount; leftSeconds is also a plain int with no bound.
     */
    public static final class PlayTaskInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int taskCode;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<CountReward> countRewards;
        @RpcFieldTag(a = 2)
        public int leftSeconds;
        @RpcFieldTag(a = 4)
        public String description;
        @RpcFieldTag(a = 3)
        public String name;
        @RpcFieldTag(a = 6)
        public int totalCount;
        @RpcFieldTag(a = 5)
        public int countProgress;
    }

    /**
     * Pairs a count with the PointInfo reward and carries the same userRewardId and status pair as
     * JoinUserReward.
     */
    public static final class CountReward implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int count;
        @RpcFieldTag(a = 2)
        public PointInfo pointInfo;
        @RpcFieldTag(a = 4)
        public long userRewardId;
        @RpcFieldTag(a = 3)
        public int userRewardStatus;
    }

    /**
     * withdrawType is a raw int; PointWithdrawType.findByValue recognizes only 0 and returns null
     * for anything else.
     */
    public static final class WithdrawChoice implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long choiceId;
        @RpcFieldTag(a = 2)
        public PointInfo pointQuantity;
        @RpcFieldTag(a = 3)
        public int withdrawType;
        @RpcFieldTag(a = 4)
        public String choiceDisplay;
        @RpcFieldTag(a = 5)
        public boolean newUserLimit;
    }

    /**
     * value and displayValue are both stored as sent; neither is derived from the other in this
     * class.
     */
    public static final class PointInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isFixed;
        @RpcFieldTag(a = 3)
        public String displayValue;
        @RpcFieldTag(a = 2)
        public int value;
    }

    public enum PlayOrderStatus {
        /**
         * Gson writes and reads each annotated constant as its quoted number, so this one appears
         * as "0" in JSON.
         */
        @SerializedName("0")
        ORDER_RESERVED(0),
        @SerializedName("1")
        TO_DELIVER(1),
        @SerializedName("2")
        DELIVERED(2),
        @SerializedName("3")
        TO_FILL_ADDRESS(3),
        UNRECOGNIZED(-1);

        /**
         * Static and shared by all constants of this enum; getValue hands it to PatchProxy.proxy
         * on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // When the redirect reports isSupported, its result is cast to Integer and returned,
            // and the checks below are skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4405);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // UNRECOGNIZED has no number to report, so the method throws rather than returning the
            // -1 held in value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * A chain of equality checks: findByValue(2) gives DELIVERED, while 7 or -1 gives null
         * rather than UNRECOGNIZED, so callers must handle null.
         */
        public static PlayOrderStatus findByValue(int value) {
            if (value == 0) {
                return ORDER_RESERVED;
            }
            if (value == 1) {
                return TO_DELIVER;
            }
            if (value == 2) {
                return DELIVERED;
            }
            if (value != 3) {
                return null;
            }
            return TO_FILL_ADDRESS;
        }

        /**
         * Stores the number that getValue returns; for each listed constant except UNRECOGNIZED,
         * findByValue(c.getValue()) gives c back.
         */
        PlayOrderStatus(int value) {
            this.value = value;
        }
    }

    public enum PointTransactionStatus {
        @SerializedName("0")
        TRX_STATUS_SUCCESS(0),
        @SerializedName("1")
        TRX_STATUS_PENDING(1),
        @SerializedName("2")
        TRX_STATUS_FAILED(2),
        /**
         * Without an annotation, Gson writes this constant by its name.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4414);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 2; findByValue(1) gives TRX_STATUS_PENDING, and 3 gives null.
         */
        public static PointTransactionStatus findByValue(int value) {
            if (value == 0) {
                return TRX_STATUS_SUCCESS;
            }
            if (value == 1) {
                return TRX_STATUS_PENDING;
            }
            if (value != 2) {
                return null;
            }
            return TRX_STATUS_FAILED;
        }

        PointTransactionStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Only two numbered constants, 0 and 1, plus UNRECOGNIZED.
     */
    public enum PointTransactionType {
        @SerializedName("0")
        TRX_TYPE_GENERAL_POINTER_USE(0),
        @SerializedName("1")
        TRX_TYPE_CASH_WITHDRAW(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4417);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) gives TRX_TYPE_CASH_WITHDRAW; any value other than 0 or 1 gives null.
         */
        public static PointTransactionType findByValue(int value) {
            if (value == 0) {
                return TRX_TYPE_GENERAL_POINTER_USE;
            }
            if (value != 1) {
                return null;
            }
            return TRX_TYPE_CASH_WITHDRAW;
        }

        PointTransactionType(int value) {
            this.value = value;
        }
    }

    /**
     * One numbered constant, so a withdrawType of 0 is the only value that maps.
     */
    public enum PointWithdrawType {
        @SerializedName("0")
        WITHDRAW_ALIPAY(0),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4420);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Any value but 0 gives null; findByValue(1) is null even though other enums here map 1.
         */
        public static PointWithdrawType findByValue(int value) {
            if (value != 0) {
                return null;
            }
            return WITHDRAW_ALIPAY;
        }

        PointWithdrawType(int value) {
            this.value = value;
        }
    }

    /**
     * Same 0 to 3 range as PlayOrderStatus but a separate type, so the two must not be mixed.
     */
    public enum RewardStatus {
        @SerializedName("0")
        REWARD_STATUS_TO_GET(0),
        @SerializedName("1")
        REWARD_STATUS_TO_TAKE(1),
        @SerializedName("2")
        REWARD_STATUS_GOT(2),
        @SerializedName("3")
        REWARD_STATUS_EXPIRED(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4423);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) gives REWARD_STATUS_EXPIRED, and 4 gives null.
         */
        public static RewardStatus findByValue(int value) {
            if (value == 0) {
                return REWARD_STATUS_TO_GET;
            }
            if (value == 1) {
                return REWARD_STATUS_TO_TAKE;
            }
            if (value == 2) {
                return REWARD_STATUS_GOT;
            }
            if (value != 3) {
                return null;
            }
            return REWARD_STATUS_EXPIRED;
        }

        RewardStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 4; as with the other enums, an unknown number is never turned into UNRECOGNIZED
     * by findByValue.
     */
    public enum PlayErrorCode {
        @SerializedName("0")
        RESERVED(0),
        @SerializedName("1")
        PARAMETER_INVALID(1),
        @SerializedName("2")
        TAKE_NOT_IN_TIME(2),
        @SerializedName("3")
        HAS_TAKEN_REWARD(3),
        @SerializedName("4")
        POINT_INSUFFICE_PURCHASE(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4399);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(4) gives POINT_INSUFFICE_PURCHASE, and 5 or any negative value gives null.
         */
        public static PlayErrorCode findByValue(int value) {
            if (value == 0) {
                return RESERVED;
            }
            if (value == 1) {
                return PARAMETER_INVALID;
            }
            if (value == 2) {
                return TAKE_NOT_IN_TIME;
            }
            if (value == 3) {
                return HAS_TAKEN_REWARD;
            }
            if (value != 4) {
                return null;
            }
            return POINT_INSUFFICE_PURCHASE;
        }

        PlayErrorCode(int value) {
            this.value = value;
        }
    }

    public enum PlayJoinReasonCode {
        @SerializedName("0")
        JOIN_REASON_RESEARVED(0),
        @SerializedName("1")
        JOIN_HAS_JOIN(1),
        @SerializedName("2")
        JOIN_NOT_IN_TIME(2),
        @SerializedName("3")
        JOIN_MESSAGE_NOT_MATCH(3),
        /**
         * The numbering skips from 3 to 99, so every value from 4 to 98 has no constant.
         */
        @SerializedName("99")
        JOIN_OTHER_REASONS(99),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4402);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(99) gives JOIN_OTHER_REASONS, while findByValue(50) falls through all checks
         * and gives null.
         */
        public static PlayJoinReasonCode findByValue(int value) {
            if (value == 0) {
                return JOIN_REASON_RESEARVED;
            }
            if (value == 1) {
                return JOIN_HAS_JOIN;
            }
            if (value == 2) {
                return JOIN_NOT_IN_TIME;
            }
            if (value == 3) {
                return JOIN_MESSAGE_NOT_MATCH;
            }
            if (value != 99) {
                return null;
            }
            return JOIN_OTHER_REASONS;
        }

        PlayJoinReasonCode(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 4, matching the raw int playCode fields and availablePlayCodes elements carried
     * in the messages above.
     */
    public enum PlayUniqCode {
        @SerializedName("0")
        CODE_NO_PLAY(0),
        @SerializedName("1")
        CODE_EHP_TASK_EHP_PAISOU_DAILY(1),
        @SerializedName("2")
        CODE_EHP_TASK_INVITE(2),
        @SerializedName("3")
        CODE_EHP_TASK_FIRST_WITHDRAW(3),
        @SerializedName("4")
        CODE_EHP_TASK_EHP_PAISOU_TRIPLE(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4408);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) gives CODE_EHP_TASK_FIRST_WITHDRAW, and 5 gives null.
         */
        public static PlayUniqCode findByValue(int value) {
            if (value == 0) {
                return CODE_NO_PLAY;
            }
            if (value == 1) {
                return CODE_EHP_TASK_EHP_PAISOU_DAILY;
            }
            if (value == 2) {
                return CODE_EHP_TASK_INVITE;
            }
            if (value == 3) {
                return CODE_EHP_TASK_FIRST_WITHDRAW;
            }
            if (value != 4) {
                return null;
            }
            return CODE_EHP_TASK_EHP_PAISOU_TRIPLE;
        }

        PlayUniqCode(int value) {
            this.value = value;
        }
    }

    /**
     * Two numbered constants, 0 and 1, for the raw venueCode ints in the page and venue requests.
     */
    public enum PlayVenueCode {
        @SerializedName("0")
        CODE_NO_VENUE(0),
        @SerializedName("1")
        CODE_EHP_SCHOLARSHIP(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4411);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) gives CODE_EHP_SCHOLARSHIP; any value other than 0 or 1 gives null.
         */
        public static PlayVenueCode findByValue(int value) {
            if (value == 0) {
                return CODE_NO_VENUE;
            }
            if (value != 1) {
                return null;
            }
            return CODE_EHP_SCHOLARSHIP;
        }

        PlayVenueCode(int value) {
            this.value = value;
        }
    }
}
