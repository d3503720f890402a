/*
 * Defines the message types for the star-wish calls: parent and student enrollment, queries of
 * enrollment and record state, reminders, star collection and rewards. Every request carries the
 * shared BaseReq under the Gson key "BaseReq", and every response carries BaseResp under
 * "BaseResp". Other fields are raw longs, ints and one map. Two int-backed enums translate
 * numbers: findByValue turns a number into a constant or null, and getValue turns a constant back.
 * getValue first defers to PatchProxy.proxy when that proxy supplies a supported result, and
 * throws for UNRECOGNIZED.
 */
package com.welsato.h.starwish.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.Map;

/**
 * Only a holder for nested types. It has no fields or methods of its own.
 */
public final class PB_StarWish {

    public enum EnrollState {
        @SerializedName("0")
        EnrollState_NotUsed(0),
        @SerializedName("1")
        EnrollState_Unqualified(1),
        @SerializedName("2")
        EnrollState_Qualified(2),
        @SerializedName("3")
        EnrollState_StudentEnrolled(3),
        @SerializedName("4")
        EnrollState_Enrolled(4),
        @SerializedName("5")
        EnrollState_Offline(5),

        /**
         * A sentinel: findByValue never yields it, and getValue throws for it.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns the constructor's number, so EnrollState_Enrolled gives 4. If the proxy result
         * is marked supported, its Integer is returned unboxed instead.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7818);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * 4 gives EnrollState_Enrolled. 6 and -1 give null, so callers must null-check.
         */
        public static EnrollState findByValue(int value) {
            switch (value) {
                case 0:
                    return EnrollState_NotUsed;
                case 1:
                    return EnrollState_Unqualified;
                case 2:
                    return EnrollState_Qualified;
                case 3:
                    return EnrollState_StudentEnrolled;
                case 4:
                    return EnrollState_Enrolled;
                case 5:
                    return EnrollState_Offline;
                default:
                    return null;
            }
        }

        EnrollState(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * The numbers are not consecutive, so they differ from ordinals. Reward_Day_Three has ordinal
     * 2 but getValue 3, and its Gson string is "3".
     */
    public enum Reward {
        @SerializedName("0")
        Reward_NOT_USED(0),
        @SerializedName("1")
        Reward_Day_One(1),
        @SerializedName("3")
        Reward_Day_Three(3),
        @SerializedName("7")
        Reward_Day_Seven(7),
        @SerializedName("14")
        Reward_Day_Fourteen(14),
        @SerializedName("21")
        Reward_Day_Twenty_One(21),

        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same shape as EnrollState.getValue: Reward_Day_Fourteen gives 14, and UNRECOGNIZED
         * throws.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7821);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only the listed numbers match. 2, 5 or 22 give null even though they fall between or
         * beyond listed values.
         */
        public static Reward findByValue(int value) {
            switch (value) {
                case 0:
                    return Reward_NOT_USED;
                case 1:
                    return Reward_Day_One;
                case 3:
                    return Reward_Day_Three;
                case 7:
                    return Reward_Day_Seven;
                case 14:
                    return Reward_Day_Fourteen;
                case 21:
                    return Reward_Day_Twenty_One;
                default:
                    return null;
            }
        }

        Reward(int value) {
            this.value = value;
        }

        private final int value;
    }

    public static final class ParentEnrollReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A long, matched by the duid fields of the two state queries below.
         */
        @RpcFieldTag(a = 1)
        public long duid;
    }

    public static final class ParentEnrollResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the shared BaseReq and no other field.
     */
    public static final class StudentEnrollReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class StudentEnrollResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetStudentEnrollStateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long duid;
    }

    public static final class GetStudentEnrollStateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * A raw int. EnrollState.findByValue gives null for numbers outside 0 through 5, so a
         * caller must check before switching on the result.
         */
        @RpcFieldTag(a = 1)
        public int enrollState;

        /**
         * Both timestamps are primitive longs, so an unset value reads as 0, not null.
         */
        @RpcFieldTag(a = 2)
        public long enrollTimestamp;

        @RpcFieldTag(a = 3)
        public long registerTimestamp;
    }

    public static final class GetStudentRecordStateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long duid;
    }

    public static final class GetStudentRecordStateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public int enrollState;

        /**
         * All the counters here are primitive longs, so an unset counter reads as 0.
         */
        @RpcFieldTag(a = 2)
        public long recordTimes;

        @RpcFieldTag(a = 3)
        public long starNumCollected;

        @RpcFieldTag(a = 4)
        public long starNumWithoutCheck;

        @RpcFieldTag(a = 5)
        public long starNumWithCheck;

        @RpcFieldTag(a = 6)
        public long totalHomeworkNum;

        @RpcFieldTag(a = 7)
        public long totalTime;

        /**
         * Gson reads and writes this field under the capitalized key "CommitedHomeworkToday", not
         * the field name.
         */
        @RpcFieldTag(a = 8)
        @SerializedName(value = "CommitedHomeworkToday")
        public long commitedHomeworkToday;
    }

    public static final class RemindParentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class RemindParentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CollectStarReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class CollectStarResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class BeRewardedReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A plain int. Nothing applies Reward to it, so a number such as 2, which
         * Reward.findByValue rejects, still goes out unchanged.
         */
        @RpcFieldTag(a = 2)
        public int rewardIndex;
    }

    public static final class BeRewardedResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetRewardStateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetRewardStateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Keys are boxed Longs and values boxed Booleans. get on a missing key returns null, and
         * unboxing that to boolean throws NullPointerException, so use getOrDefault or check for
         * null first.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, Boolean> rewardState;
    }
}
