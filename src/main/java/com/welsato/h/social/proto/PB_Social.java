/*
 * Declares the messages for invite codes and invite history, hardware resources fetched by string
 * key, a summer activity and sending a message to children. The summer activity calls cover
 * starting a report, taking a picture with roll film, querying status and finishing a guide. Three
 * int-backed enums come alongside them. Requests wrap a BaseReq and responses a BaseResp at tag
 * 255; the rest are public data fields with no logic. Some fields are plain ints, and each enum's
 * findByValue turns such numbers into constants, returning null for any number it does not list.
 */
package com.welsato.h.social.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.bmw.proto.Model_Bmw;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_Social {
    /**
     * Two listed values, 0 and 1, which Gson writes as "0" and "1". UNRECOGNIZED has no
     * SerializedName, so Gson would write it under its constant name.
     */
    public enum SendMessageToChildrenType {
        @SerializedName("0")
        SendMessageToChildrenType_NotUsed(0),
        @SerializedName("1")
        SendMessageToChildrenType_Activity(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only 0 and 1 resolve; every other int, -1 included, gives null and never UNRECOGNIZED.
         */
        public static SendMessageToChildrenType findByValue(int value) {
            switch (value) {
                case 0:
                    return SendMessageToChildrenType_NotUsed;
                case 1:
                    return SendMessageToChildrenType_Activity;
                default:
                    return null;
            }
        }

        /**
         * When PatchProxy reports isSupported, its Integer result is returned in place of the
         * stored number. Otherwise UNRECOGNIZED throws and the other constants return their value.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7634);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        private SendMessageToChildrenType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Here ordinal() and getValue() differ: SummerActivity has ordinal 1 but value 1001, and only
     * getValue() gives the number Gson writes.
     */
    public enum SendMessageToChildrenSubType {
        @SerializedName("0")
        SendMessageToChildrenSubType_NotUsed(0),
        @SerializedName("1001")
        SendMessageToChildrenSubType_SummerActivity(1001),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Matches only 0 and 1001, so 1, for instance, returns null.
         */
        public static SendMessageToChildrenSubType findByValue(int value) {
            switch (value) {
                case 0:
                    return SendMessageToChildrenSubType_NotUsed;
                case 1001:
                    return SendMessageToChildrenSubType_SummerActivity;
                default:
                    return null;
            }
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7631);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        private SendMessageToChildrenSubType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Values 0, 1 and 2 follow declaration order, so getValue() equals ordinal() for the three
     * listed constants; UNRECOGNIZED is the exception and throws.
     */
    public enum InviteStatus {
        @SerializedName("0")
        InviteStatus_NotComplete(0),
        @SerializedName("1")
        InviteStatus_InAudit(1),
        @SerializedName("2")
        InviteStatus_Success(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Any int outside 0 to 2 gives null.
         */
        public static InviteStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return InviteStatus_NotComplete;
                case 1:
                    return InviteStatus_InAudit;
                case 2:
                    return InviteStatus_Success;
                default:
                    return null;
            }
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7628);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        private InviteStatus(int value) {
            this.value = value;
        }

        private final int value;
    }

    public static final class QueryUserCodeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QueryUserCodeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A single nested UserCode object rather than a string, left null when absent.
         */
        @RpcFieldTag(a = 1)
        public UserCode code;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tags run 3, 2, 1, 4 in source order, so a field's position in the class does not give its
     * tag number.
     */
    public static final class UserCode implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public String displayName;
        @RpcFieldTag(a = 2)
        public long leftAvailableTimes;
        @RpcFieldTag(a = 1)
        public String code;
        /**
         * Kept as a whole long. If it counts cents as named, 1500 would be 15.00 in the main unit.
         */
        @RpcFieldTag(a = 4)
        public long discountAmountInCent;
    }

    public static final class QueryInviteHistoryReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QueryInviteHistoryResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<InviteRecord> inviteRecords;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class InviteRecord implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A count of seconds going by the name; APIs taking milliseconds need it multiplied by
         * 1000, so 60 becomes 60000.
         */
        @RpcFieldTag(a = 1)
        public long orderCreateTimeInSec;
        /**
         * A plain int rather than the InviteStatus enum; InviteStatus.findByValue turns 0 to 2
         * into constants and anything else into null.
         */
        @RpcFieldTag(a = 2)
        public int status;
        @RpcFieldTag(a = 3)
        public String wechatNickName;
    }

    public static final class HardwareListResourceReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Keys are strings, unlike the Long lists used by the skill lookups; results come back as
         * Model_Bmw.Resource entries.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceKeyList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class HardwareListResourceResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Resource> resourceList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class StartSummerReportReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries only BaseResp, so the outcome of the call can be read only from it.
     */
    public static final class StartSummerReportResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class TakePictureByUseRollFilmReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class TakePictureByUseRollFilmResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class QuerySummerActivityInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QuerySummerActivityInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * These first three fields lack SerializedName, so their JSON keys are the Java names,
         * such as activityStatus. From tag 4 on, the keys are capitalised, such as
         * TeacherSelfLearningProgress.
         */
        @RpcFieldTag(a = 1)
        public int activityStatus;
        @RpcFieldTag(a = 2)
        public int progress;
        @RpcFieldTag(a = 3)
        public int leftRollFilm;
        @RpcFieldTag(a = 4)
        @SerializedName("TeacherSelfLearningProgress")
        public int teacherSelfLearningProgress;
        @RpcFieldTag(a = 5)
        @SerializedName("ReadSelfLearningProgress")
        public int readSelfLearningProgress;
        @RpcFieldTag(a = 6)
        @SerializedName("ReportProgress")
        public int reportProgress;
        @RpcFieldTag(a = 7)
        @SerializedName("TeacherSelfLearningTodayFinish")
        public int teacherSelfLearningTodayFinish;
        @RpcFieldTag(a = 8)
        @SerializedName("ReadSelfLearningTodayFinish")
        public int readSelfLearningTodayFinish;
        /**
         * The tag jumps from 8 to 100; tags 9 to 99 are not used in this class.
         */
        @RpcFieldTag(a = 100)
        @SerializedName("ChildrenActivityProgress")
        public int childrenActivityProgress;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class FinishSummerGuideReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class FinishSummerGuideResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SendMessageToChildrenReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Same name and type as GetUserInfoByCodeReq.duid, but at tag 1 here rather than tag 3.
         */
        @RpcFieldTag(a = 1)
        public long duid;
        @RpcFieldTag(a = 2)
        public int appId;
        /**
         * messageType and messageSubType are plain ints. SendMessageToChildrenType.findByValue
         * maps 1 to Activity, and SendMessageToChildrenSubType.findByValue maps 1001 to
         * SummerActivity.
         */
        @RpcFieldTag(a = 3)
        public int messageType;
        @RpcFieldTag(a = 4)
        public int messageSubType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class SendMessageToChildrenResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
