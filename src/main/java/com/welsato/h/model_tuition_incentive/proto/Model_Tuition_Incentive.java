/*
 * Describes incentive records as numeric-coded enums plus Serializable classes whose fields are
 * all public and carry RpcFieldTag annotations. IncentiveDetail is the outermost record: it nests
 * one IncentiveRelation and lists of IncentiveAppeal, IncentiveAction and Model_Common.Image, and
 * each IncentiveAction nests an IncentiveActionRule. Coded fields such as category, subcategory,
 * actionType and status are plain ints rather than enum types, so readers turn them into constants
 * through the matching enum's findByValue. All four enums share one pattern: a private int per
 * constant, a getValue that PatchProxy can answer first, and an UNRECOGNIZED constant whose number
 * cannot be read.
 */
package com.welsato.h.model_tuition_incentive.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Tuition_Incentive {

    public enum IncentiveCategory {
        @SerializedName("0")
        IncentiveCategory_NotUsed(0),
        /**
         * 质量
         */
        @SerializedName("1")
        IncentiveCategory_Quality(1),
        /**
         * 效率
         */
        @SerializedName("2")
        IncentiveCategory_Efficiency(2),
        /**
         * 出勤
         */
        @SerializedName("3")
        IncentiveCategory_Attendance(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * Static, so one redirect object is shared by every constant of this enum; getValue passes
         * it to PatchProxy.proxy together with the constant itself.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns the int given to the constructor, e.g. 2 for IncentiveCategory_Efficiency,
         * unless the patch proxy answers first.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5837);
            // When the proxy reports isSupported, its result is returned in place of the stored
            // value and the UNRECOGNIZED check below is skipped.
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Keeps the -1 placeholder from being handed out as a real number, so callers must not
            // call getValue on UNRECOGNIZED.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a number back to its constant by a fixed switch; 0 gives IncentiveCategory_NotUsed,
         * which is also what an unset int field, defaulting to 0 in Java, decodes to.
         */
        public static IncentiveCategory findByValue(int value) {
            switch (value) {
                case 0: return IncentiveCategory_NotUsed;
                case 1: return IncentiveCategory_Quality;
                case 2: return IncentiveCategory_Efficiency;
                case 3: return IncentiveCategory_Attendance;
                // Any other number, such as -1 or 4, returns null, so callers must null-check the
                // result.
                default: return null;
            }
        }

        private final int value;

        private IncentiveCategory(int value) {
            this.value = value;
        }
    }

    /**
     * Same pattern as IncentiveCategory; findByValue covers 0 to 3 only, so findByValue(4) returns
     * null.
     */
    public enum IncentiveSubcategory {
        @SerializedName("0")
        IncentiveSubcategory_NotUsed(0),
        /**
         * 修正错误
         */
        @SerializedName("1")
        IncentiveSubcategory_CorrectionWrong(1),
        /**
         * 修正超时
         */
        @SerializedName("2")
        IncentiveSubcategory_CorrectionTimeout(2),
        /**
         * 优质修正
         */
        @SerializedName("3")
        IncentiveSubcategory_CorrectionOutstanding(3),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5839);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static IncentiveSubcategory findByValue(int value) {
            switch (value) {
                case 0: return IncentiveSubcategory_NotUsed;
                case 1: return IncentiveSubcategory_CorrectionWrong;
                case 2: return IncentiveSubcategory_CorrectionTimeout;
                case 3: return IncentiveSubcategory_CorrectionOutstanding;
                default: return null;
            }
        }

        private final int value;

        private IncentiveSubcategory(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers run 0 to 6 with no gaps; findByValue(7) or findByValue(-1) returns null, and
     * IncentiveAction.actionType holds these numbers as a raw int.
     */
    public enum IncentiveActionType {
        @SerializedName("0")
        IncentiveActionType_NotUsed(0),
        /**
         * 加钱
         */
        @SerializedName("1")
        IncentiveActionType_AwardMoney(1),
        /**
         * 罚钱
         */
        @SerializedName("2")
        IncentiveActionType_DeductMoney(2),
        /**
         * 提高整体质量分
         */
        @SerializedName("3")
        IncentiveActionType_IncreaseScore(3),
        /**
         * 降低整体质量分
         */
        @SerializedName("4")
        IncentiveActionType_DecreaseScore(4),
        /**
         * 提高修正优先级
         */
        @SerializedName("5")
        IncentiveActionType_IncreasePriority(5),
        /**
         * 降低修正优先级
         */
        @SerializedName("6")
        IncentiveActionType_DecreasePriority(6),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5833);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static IncentiveActionType findByValue(int value) {
            switch (value) {
                case 0: return IncentiveActionType_NotUsed;
                case 1: return IncentiveActionType_AwardMoney;
                case 2: return IncentiveActionType_DeductMoney;
                case 3: return IncentiveActionType_IncreaseScore;
                case 4: return IncentiveActionType_DecreaseScore;
                case 5: return IncentiveActionType_IncreasePriority;
                case 6: return IncentiveActionType_DecreasePriority;
                default: return null;
            }
        }

        private final int value;

        private IncentiveActionType(int value) {
            this.value = value;
        }
    }

    /**
     * findByValue accepts 0 to 4; the int fields IncentiveAppeal.status and
     * IncentiveDetail.appealStatus are not checked against that range by any code here.
     */
    public enum AppealStatus {
        @SerializedName("0")
        AppealStatus_NotUsed(0),
        @SerializedName("1")
        AppealStatus_Normal(1),
        @SerializedName("2")
        AppealStatus_Processing(2),
        @SerializedName("3")
        AppealStatus_Approved(3),
        @SerializedName("4")
        AppealStatus_Rejected(4),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5831);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AppealStatus findByValue(int value) {
            switch (value) {
                case 0: return AppealStatus_NotUsed;
                case 1: return AppealStatus_Normal;
                case 2: return AppealStatus_Processing;
                case 3: return AppealStatus_Approved;
                case 4: return AppealStatus_Rejected;
                default: return null;
            }
        }

        private final int value;

        private AppealStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Carried by IncentiveAction.actionRule; both amounts are longs that read 0 when unset, and
     * nothing here limits their sign.
     */
    public static final class IncentiveActionRule implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * 异常调整金额
         */
        @RpcFieldTag(a = 1)
        public long salaryAdjustAmount;

        /**
         * 异常调整整体质量分
         */
        @RpcFieldTag(a = 2)
        public long adjustScore;

    }

    /**
     * One entry of IncentiveDetail.actions; it carries its own incentiveId string, and no code
     * here checks that it matches the enclosing detail's id.
     */
    public static final class IncentiveAction implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String actionId;

        @RpcFieldTag(a = 2)
        public String incentiveId;

        /**
         * Raw IncentiveActionType number; decoding it with IncentiveActionType.findByValue gives
         * null outside 0 to 6.
         */
        @RpcFieldTag(a = 3)
        public int actionType;

        @RpcFieldTag(a = 4)
        public String actionTypeDesc;

        /**
         * Stays null until assigned, since no field in these classes has an initializer.
         */
        @RpcFieldTag(a = 5)
        public IncentiveActionRule actionRule;

    }

    /**
     * The three time fields read 0 when unset, so this class alone cannot tell an unset
     * approveTimeMsec or rejectTimeMsec from a zero time.
     */
    public static final class IncentiveAppeal implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long appealId;

        @RpcFieldTag(a = 2)
        public String incentiveId;

        @RpcFieldTag(a = 3)
        public String description;

        /**
         * Raw AppealStatus number; 0 decodes to AppealStatus_NotUsed.
         */
        @RpcFieldTag(a = 4)
        public int status;

        @RpcFieldTag(a = 5)
        public long startTimeMsec;

        @RpcFieldTag(a = 6)
        public long approveTimeMsec;

        @RpcFieldTag(a = 7)
        public long rejectTimeMsec;

    }

    public static final class IncentiveRelation implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Holds boxed Long values and is null until assigned, so readers cannot assume an empty
         * list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> ticketIds;

    }

    /**
     * category and subcategory are separate raw ints, each paired with a text field; no code here
     * ties a subcategory to its category.
     */
    public static final class IncentiveDetail implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String incentiveId;

        @RpcFieldTag(a = 2)
        public long userId;

        @RpcFieldTag(a = 3)
        public int category;

        @RpcFieldTag(a = 4)
        public String categoryDesc;

        @RpcFieldTag(a = 5)
        public int subcategory;

        @RpcFieldTag(a = 6)
        public String subcategoryDesc;

        /**
         * Raw AppealStatus number for the whole record, separate from the status of each entry in
         * appeals.
         */
        @RpcFieldTag(a = 7)
        public int appealStatus;

        @RpcFieldTag(a = 8)
        public long appealEndTimeMsec;

        @RpcFieldTag(a = 9)
        public long calcStartTimeMsec;

        @RpcFieldTag(a = 10)
        public long calcEndTimeMsec;

        @RpcFieldTag(a = 11)
        public IncentiveRelation relation;

        /**
         * This list, actions and additionalImages are marked REPEATED and start as null rather
         * than empty.
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<IncentiveAppeal> appeals;

        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public List<IncentiveAction> actions;

        @RpcFieldTag(a = 14)
        public String additionalRemarks;

        @RpcFieldTag(a = 15, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> additionalImages;

    }

}
