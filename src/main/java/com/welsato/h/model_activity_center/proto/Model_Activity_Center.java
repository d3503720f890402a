/*
 * Defines the data model for activity-center payloads: three int-backed enums that map between
 * wire numbers and constants, and plain serializable holders whose public fields are set and read
 * directly. Activity nests TimeRange and UiTemplate, while NewMainActivityInfo groups a list of
 * ActivityInfo entries, each carrying an ActivityOpInfo and a list of RuleInfo. The holders keep
 * enum-like values as raw ints, so callers convert them with findByValue, which returns null
 * rather than UNRECOGNIZED for unknown numbers. Each getValue first offers the call to PatchProxy
 * and only falls back to the stored number when the proxy reports it unsupported.
 */
package com.welsato.h.model_activity_center.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Activity_Center {
    public enum ActivityType {
        @SerializedName("0")
        ActivityType_Unknown(0),
        @SerializedName("1")
        ActivityType_DailyAttendance(1),
        @SerializedName("2")
        ActivityType_Adventure(2),
        UNRECOGNIZED(-1);
        
        /**
         * Static hook handed to PatchProxy.proxy; each getValue passes it with its own integer,
         * and a supported proxy result is returned in place of the stored number.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4834);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED has no usable number, so asking for it throws instead of returning -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps a wire number back to its constant: only 0, 1 and 2 match, and any other value,
         * including -1, yields null, so callers must null-check; for example findByValue(3)
         * returns null, not UNRECOGNIZED.
         */
        public static ActivityType findByValue(int i) {
            if (i == 0) {
                return ActivityType_Unknown;
            }
            if (i == 1) {
                return ActivityType_DailyAttendance;
            }
            if (i == 2) {
                return ActivityType_Adventure;
            }
            return null;
        }

        private ActivityType(int i) {
            this.value = i;
        }
    }

    /**
     * Uses the same number-to-constant scheme as ActivityType, with eight known values 0 to 7;
     * getValue throws for UNRECOGNIZED, and findByValue returns null for anything outside 0 to 7,
     * such as 8.
     */
    public enum ActivityStatus {
        @SerializedName("0")
        Unknown(0),
        @SerializedName("1")
        WAITING(1),
        @SerializedName("2")
        ONGOING(2),
        @SerializedName("3")
        JOINED(3),
        @SerializedName("4")
        ENDING(4),
        @SerializedName("5")
        REJECT(5),
        @SerializedName("6")
        QUEUING(6),
        @SerializedName("7")
        JOIN_SUCCEED(7),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4831);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ActivityStatus findByValue(int i) {
            switch (i) {
                case 0:
                    return Unknown;
                case 1:
                    return WAITING;
                case 2:
                    return ONGOING;
                case 3:
                    return JOINED;
                case 4:
                    return ENDING;
                case 5:
                    return REJECT;
                case 6:
                    return QUEUING;
                case 7:
                    return JOIN_SUCCEED;
                default:
                    return null;
            }
        }

        private ActivityStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Known values are 0 to 2; findByValue tests 2 last by inequality, which gives the same result
     * as a direct match: 2 returns BizType_Trivia, and any other number besides 0 and 1 returns
     * null.
     */
    public enum BizType {
        @SerializedName("0")
        BizType_Unknown(0),
        @SerializedName("1")
        BizType_DailyWord(1),
        @SerializedName("2")
        BizType_Trivia(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4837);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static BizType findByValue(int i) {
            if (i == 0) {
                return BizType_Unknown;
            }
            if (i == 1) {
                return BizType_DailyWord;
            }
            if (i != 2) {
                return null;
            }
            return BizType_Trivia;
        }

        private BizType(int i) {
            this.value = i;
        }
    }

    public static final class Activity implements Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from computing one from the class
         * shape, so adding a field does not by itself change the UID.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 4)
        public String activityName;
        @RpcFieldTag(a = 3)
        public String activityPayload;
        @RpcFieldTag(a = 5)
        public TimeRange activityTime;
        @RpcFieldTag(a = 2)
        public int activityType;
        @RpcFieldTag(a = 10)
        public int bizType;
        @RpcFieldTag(a = 6)
        public TimeRange entryOpenTime;
        @RpcFieldTag(a = 7)
        public long parentActivityId;
        @RpcFieldTag(a = 20)
        public UiTemplate ui;
    }

    /**
     * Holds two long bounds; this class enforces no ordering between startTime and endTime.
     */
    public static final class TimeRange implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long endTime;
        @RpcFieldTag(a = 1)
        public long startTime;
    }

    public static final class UiTemplate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String comment;
        @RpcFieldTag(a = 1)
        public String schema;
    }

    /**
     * Groups activities under one main id; acts has no initializer, so it stays null until
     * something assigns it.
     */
    public static final class NewMainActivityInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityMainId;
        @RpcFieldTag(a = 2)
        public String activityName;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityInfo> acts;
    }

    public static final class ActivityInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 2)
        public String activityName;
        @RpcFieldTag(a = 4)
        public ActivityOpInfo opInfo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<RuleInfo> rules;
        @RpcFieldTag(a = 5)
        public int status;
    }

    public static final class ActivityOpInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String extra;
        /**
         * Gson maps this field to the capitalised JSON key "Key", and num to "Num", while extra
         * keeps its Java name.
         */
        @SerializedName("Key")
        @RpcFieldTag(a = 1)
        public String key;
        @SerializedName("Num")
        @RpcFieldTag(a = 2)
        public long num;
    }

    public static final class RuleInfo implements Serializable {
        private static final long serialVersionUID = 0;
    }
}
