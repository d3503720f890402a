/*
 * Defines the data model sent over RPC and JSON for activities, activity flows, resource
 * materials, rewards and inventory, crowds, whitelists, tickets and their search options, as
 * static nested enums and Serializable holders with public fields. Every enum binds each constant
 * to a fixed number. getValue turns a constant into that number and throws for UNRECOGNIZED;
 * findByValue turns a number back and returns null for any number it does not list. Holder classes
 * keep those numbers as raw int fields, often pointing at the enum through @see, so reading one
 * means calling findByValue and handling null. Each holder field carries an RpcFieldTag number,
 * with REPEATED on list fields, and @SerializedName fixes the Gson name of enum constants and of
 * the switch_ fields.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final outer type with no fields or methods of its own. It only groups the static nested types,
 * so they are built directly, for example new Model_Bmw.ActivityBasic(), with no enclosing
 * instance. Nothing is shared between nested objects beyond the references callers set.
 */
public final class Model_Bmw {

    public enum TimeZone {
        @SerializedName("0")
        TimeZone_Reserved(0),
        @SerializedName("1")
        TimeZone_Antarctica_Troll(1),
        @SerializedName("2")
        TimeZone_Asia_Kolkata(2),
        @SerializedName("3")
        TimeZone_Asia_Shanghai(3),
        UNRECOGNIZED(-1);

        /**
         * Wire number bound once by the constructor; being final, it cannot drift from what
         * findByValue maps back.
         */
        private final int value;

        /**
         * Yields the number to write into an int field; for example, TimeZone_Asia_Kolkata gives
         * 2. Throwing on UNRECOGNIZED keeps -1 from being sent as if it were a zone, so a caller
         * that may hold the sentinel must test for it before calling.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse lookup through a switch: 0 to 3 return their constants, and any other int, -1
         * included, returns null rather than UNRECOGNIZED. A constant added to the enum also needs
         * a case here; otherwise getValue reports its number while findByValue keeps answering
         * null for it.
         */
        public static TimeZone findByValue(int value) {
            switch (value) {
                case 0:
                    return TimeZone_Reserved;
                case 1:
                    return TimeZone_Antarctica_Troll;
                case 2:
                    return TimeZone_Asia_Kolkata;
                case 3:
                    return TimeZone_Asia_Shanghai;
                default:
                    return null;
            }
        }

        /**
         * Runs once per constant during class initialisation. The numbers given are distinct,
         * which findByValue needs in order to map each one back to a single constant.
         */
        TimeZone(int value) {
            this.value = value;
        }
    }


    /**
     * Outcome of running one activity component, carried as an int in ActivityCompOutput.status.
     * Numbers run 0 to 5 without gaps. An output whose status was never set holds 0, which reads
     * back as ActivityComponentRunningStatus_Reserved rather than as any run result.
     */
    public enum ActivityComponentRunningStatus {
        @SerializedName("0")
        ActivityComponentRunningStatus_Reserved(0),
        /**
         * 执行完成
         */
        @SerializedName("1")
        ActivityComponentRunningStatus_Completed(1),
        /**
         * 执行完成但有报错，用于不影响整体执行结果的报错
         */
        @SerializedName("2")
        ActivityComponentRunningStatus_CompletedWithErr(2),
        /**
         * 由于输入不符合预期而未执行
         */
        @SerializedName("3")
        ActivityComponentRunningStatus_Skipped(3),
        /**
         * 被配置手动禁用
         */
        @SerializedName("4")
        ActivityComponentRunningStatus_Disabled(4),
        /**
         * 运行报错
         */
        @SerializedName("5")
        ActivityComponentRunningStatus_Failed(5),
        /**
         * Under Gson's default enum handling, a JSON status such as "6" does not land on this
         * sentinel: it matches no serialized name and is read as null.
         */
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * ActivityComponentRunningStatus_Completed gives 1 and
         * ActivityComponentRunningStatus_Failed gives 5. For the six named constants the number
         * happens to equal the ordinal, but only the number is the wire value; UNRECOGNIZED throws
         * instead of returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Trace: findByValue(2) returns ActivityComponentRunningStatus_CompletedWithErr and
         * findByValue(0) returns ActivityComponentRunningStatus_Reserved, while findByValue(6) and
         * findByValue(-1) return null. A status read from ActivityCompOutput must therefore be
         * null-checked before a switch on it, because a Java switch over a null enum throws
         * NullPointerException.
         */
        public static ActivityComponentRunningStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return ActivityComponentRunningStatus_Reserved;
                case 1:
                    return ActivityComponentRunningStatus_Completed;
                case 2:
                    return ActivityComponentRunningStatus_CompletedWithErr;
                case 3:
                    return ActivityComponentRunningStatus_Skipped;
                case 4:
                    return ActivityComponentRunningStatus_Disabled;
                case 5:
                    return ActivityComponentRunningStatus_Failed;
                default:
                    return null;
            }
        }

        /**
         * Binds each run status to the number written beside it; the six numbers are distinct, so
         * the switch in findByValue is unambiguous.
         */
        ActivityComponentRunningStatus(int value) {
            this.value = value;
        }
    }



    /**
     * Usage state numbered 0, 1, 2 and 99. Because UsageStatus_Deleted jumps to 99, a range test
     * such as value <= 2 would not accept it. Decoding through findByValue covers every listed
     * number.
     */
    public enum UsageStatus {
        @SerializedName("0")
        UsageStatus_Reserved(0),
        /**
         * 使用中
         */
        @SerializedName("1")
        UsageStatus_Using(1),
        /**
         * 未使用
         */
        @SerializedName("2")
        UsageStatus_Unused(2),
        /**
         * Gson reads and writes this constant as "99", the same number getValue returns.
         */
        @SerializedName("99")
        UsageStatus_Deleted(99),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * UsageStatus_Deleted gives 99 while its ordinal is 3. The returned number must not be
         * used as an index into values(), which has only five entries.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns UsageStatus_Using and findByValue(99) returns
         * UsageStatus_Deleted, while every number from 3 to 98 returns null.
         */
        public static UsageStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return UsageStatus_Reserved;
                case 1:
                    return UsageStatus_Using;
                case 2:
                    return UsageStatus_Unused;
                case 99:
                    return UsageStatus_Deleted;
                default:
                    return null;
            }
        }

        UsageStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Effective state read from ActivityBasic.effectiveStatus and
     * ResourceMaterial.effectiveStatus. Both fields default to 0, which decodes to
     * EffectiveStatus_Reserved. An object whose status was never set therefore reads as reserved,
     * not as ineffective at 1.
     */
    public enum EffectiveStatus {
        @SerializedName("0")
        EffectiveStatus_Reserved(0),
        /**
         * 未生效
         */
        @SerializedName("1")
        EffectiveStatus_Ineffective(1),
        /**
         * 生效中
         */
        @SerializedName("2")
        EffectiveStatus_Effective(2),
        /**
         * 已过期
         */
        @SerializedName("3")
        EffectiveStatus_Expired(3),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * EffectiveStatus_Expired gives 3. Ordinals match numbers for the four named constants,
         * but UNRECOGNIZED has ordinal 4 and number -1, so write ints with getValue, never with
         * ordinal().
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns EffectiveStatus_Effective and findByValue(4) returns null; only 0
         * to 3 are listed.
         */
        public static EffectiveStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return EffectiveStatus_Reserved;
                case 1:
                    return EffectiveStatus_Ineffective;
                case 2:
                    return EffectiveStatus_Effective;
                case 3:
                    return EffectiveStatus_Expired;
                default:
                    return null;
            }
        }

        EffectiveStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Status shared by ActivityFlowMeta.status, ActivityBasic.status and the statuses filter in
     * ResourceMaterialSearchOption. Numbers are 0 to 3, 7 to 10 and 99. No constant owns 4, 5 or
     * 6, so a status of 5 decodes to null.
     */
    public enum CommonStatus {
        @SerializedName("0")
        CommonStatus_Reserved(0),
        /**
         * 待上线
         */
        @SerializedName("1")
        CommonStatus_WaitOnline(1),
        /**
         * 已上线
         */
        @SerializedName("2")
        CommonStatus_Online(2),
        /**
         * 已下线
         */
        @SerializedName("3")
        CommonStatus_Offline(3),
        /**
         * 上线测试中
         */
        @SerializedName("7")
        CommonStatus_OnlineTesting(7),
        /**
         * 上线审核中
         */
        @SerializedName("8")
        CommonStatus_OnlineReviewing(8),
        /**
         * 下线测试中
         */
        @SerializedName("9")
        CommonStatus_OfflineTesting(9),
        /**
         * 下线审核中
         */
        @SerializedName("10")
        CommonStatus_OfflineReviewing(10),
        /**
         * 已删除
         */
        @SerializedName("99")
        CommonStatus_Deleted(99),

        UNRECOGNIZED(-1);

        private final int value;

        /**
         * CommonStatus_OnlineReviewing gives 8 though its ordinal is 5, because the numbers skip 4
         * to 6. Anything stored or sent should carry this number, not the ordinal.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Trace: findByValue(9) returns CommonStatus_OfflineTesting, findByValue(5) returns null,
         * and findByValue(99) returns CommonStatus_Deleted. Filters such as
         * ResourceMaterialSearchOption.statuses hold boxed Integers, so a null element throws
         * NullPointerException when it is unboxed to call this method.
         */
        public static CommonStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return CommonStatus_Reserved;
                case 1:
                    return CommonStatus_WaitOnline;
                case 2:
                    return CommonStatus_Online;
                case 3:
                    return CommonStatus_Offline;
                case 7:
                    return CommonStatus_OnlineTesting;
                case 8:
                    return CommonStatus_OnlineReviewing;
                case 9:
                    return CommonStatus_OfflineTesting;
                case 10:
                    return CommonStatus_OfflineReviewing;
                case 99:
                    return CommonStatus_Deleted;
                default:
                    return null;
            }
        }

        /**
         * Each status is bound to its number here; the gap from 3 to 7 exists only in these
         * arguments and is mirrored by the cases in findByValue.
         */
        CommonStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Strategy kind stored in LaunchStrategy.type, beside that class's strategyVal string. Numbers
     * 1 to 7 each name one kind and 0 is reserved. ActivityBasic and ResourceMaterial both carry
     * lists of LaunchStrategy.
     */
    public enum LaunchStrategyType {
        /**
         * 0: 保留
         */
        @SerializedName("0")
        LaunchStrategyType_Reserved(0),

        /**
         * 1：自定义变量表达式
         */
        @SerializedName("1")
        LaunchStrategyType_CustomExpression(1),

        /**
         * 2：abtest
         */
        @SerializedName("2")
        LaunchStrategyType_AbTest(2),

        /**
         * 3：人群选择
         */
        @SerializedName("3")
        LaunchStrategyType_CrowdSelection(3),

        /**
         * 4：频控
         */
        @SerializedName("4")
        LaunchStrategyType_FrequencyControl(4),

        /**
         * 5：白名单测试
         */
        @SerializedName("5")
        LaunchStrategyType_WhitelistTest(5),

        /**
         * 6：画像标签
         */
        @SerializedName("6")
        LaunchStrategyType_PortraitLabel(6),

        /**
         * 7：组选择
         */
        @SerializedName("7")
        LaunchStrategyType_GroupSelection(7),

        UNRECOGNIZED(-1);

        private final int value;

        /**
         * LaunchStrategyType_FrequencyControl gives 4 and LaunchStrategyType_GroupSelection gives
         * 7; the sentinel throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) returns LaunchStrategyType_CrowdSelection and findByValue(8) returns
         * null. A LaunchStrategy whose type was never set holds 0 and decodes to
         * LaunchStrategyType_Reserved.
         */
        public static LaunchStrategyType findByValue(int value) {
            switch (value) {
                case 0:
                    return LaunchStrategyType_Reserved;
                case 1:
                    return LaunchStrategyType_CustomExpression;
                case 2:
                    return LaunchStrategyType_AbTest;
                case 3:
                    return LaunchStrategyType_CrowdSelection;
                case 4:
                    return LaunchStrategyType_FrequencyControl;
                case 5:
                    return LaunchStrategyType_WhitelistTest;
                case 6:
                    return LaunchStrategyType_PortraitLabel;
                case 7:
                    return LaunchStrategyType_GroupSelection;
                default:
                    return null;
            }
        }

        LaunchStrategyType(int value) {
            this.value = value;
        }
    }



    /**
     * Snapshot target kind for ActivitySnapConfig.type. The constants use upper-case names
     * (SYS_RESERVED, SYS_CUR_USER, CUS_DEFINE_VARIABLE) rather than the TypeName_Value pattern of
     * most enums here. That matters to anything that looks them up by name, such as valueOf.
     */
    public enum SnapshotTargetType {
        /**
         * 保留
         */
        @SerializedName("0")
        SYS_RESERVED(0),

        /**
         * 当前用户
         */
        @SerializedName("1")
        SYS_CUR_USER(1),

        /**
         * 自定义变量
         */
        @SerializedName("2")
        CUS_DEFINE_VARIABLE(2),

        UNRECOGNIZED(-1);

        private final int value;

        /**
         * SYS_CUR_USER gives 1 and CUS_DEFINE_VARIABLE gives 2; only UNRECOGNIZED throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns SYS_CUR_USER and findByValue(2) returns CUS_DEFINE_VARIABLE.
         * Numbers of 3 and above, and every negative number, return null.
         */
        public static SnapshotTargetType findByValue(int value) {
            switch (value) {
                case 0:
                    return SYS_RESERVED;
                case 1:
                    return SYS_CUR_USER;
                case 2:
                    return CUS_DEFINE_VARIABLE;
                default:
                    return null;
            }
        }

        SnapshotTargetType(int value) {
            this.value = value;
        }
    }

    /**
     * Kind of an ActivityFlowNode, held in ActivityFlowNode.nodeType. Constants come in groups of
     * a splitting node followed by its path kinds: BoolCond 4 with BoolCondTrue 5 and
     * BoolCondFalse 6, Stage 7 with StagePath 8 and StagePathDefault 9, Lottery 10 with 11 and 12,
     * and Whitelist 13 with 14 and 15.
     */
    public enum ActivityFlowNodeType {
        /**
         * 0: "保留"
         */
        @SerializedName("0")
        ActivityFlowNodeType_Reserved(0),

        /**
         * 1: "叶子节点"
         */
        @SerializedName("1")
        ActivityFlowNodeType_Leaf(1),

        /**
         * 2: "串行节点"
         */
        @SerializedName("2")
        ActivityFlowNodeType_Serial(2),

        /**
         * 3: "并行节点"
         */
        @SerializedName("3")
        ActivityFlowNodeType_Parallel(3),

        /**
         * 4: "布尔条件节点"
         */
        @SerializedName("4")
        ActivityFlowNodeType_BoolCond(4),

        /**
         * 5: "布尔条件为真的子节点"
         */
        @SerializedName("5")
        ActivityFlowNodeType_BoolCondTrue(5),

        /**
         * 6: "布尔条件为假的子节点"
         */
        @SerializedName("6")
        ActivityFlowNodeType_BoolCondFalse(6),

        /**
         * 7: "分级节点"
         */
        @SerializedName("7")
        ActivityFlowNodeType_Stage(7),

        /**
         * 8: "分级指定路径"
         */
        @SerializedName("8")
        ActivityFlowNodeType_StagePath(8),

        /**
         * 9: "分级默认路径"
         */
        @SerializedName("9")
        ActivityFlowNodeType_StagePathDefault(9),

        /**
         * 10: "抽奖节点"
         */
        @SerializedName("10")
        ActivityFlowNodeType_Lottery(10),

        /**
         * 11: "抽奖指定路径"
         */
        @SerializedName("11")
        ActivityFlowNodeType_LotteryPath(11),

        /**
         * 12: "抽奖默认路径"
         */
        @SerializedName("12")
        ActivityFlowNodeType_LotteryPathDefault(12),

        /**
         * 13: "白名单节点"
         */
        @SerializedName("13")
        ActivityFlowNodeType_Whitelist(13),

        /**
         * 14: "白名单命中节点"
         */
        @SerializedName("14")
        ActivityFlowNodeType_WhitelistHit(14),

        /**
         * 15: "白名单未命中节点"
         */
        @SerializedName("15")
        ActivityFlowNodeType_WhitelistNotHit(15),

        UNRECOGNIZED(-1);

        private final int value;

        /**
         * ActivityFlowNodeType_Lottery gives 10. Because numbers are contiguous from 0 to 15,
         * every named constant's number equals its ordinal; UNRECOGNIZED is the exception, with
         * ordinal 16 and number -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Sixteen cases cover 0 to 15. findByValue(14) returns ActivityFlowNodeType_WhitelistHit
         * and findByValue(16) returns null, so a nodeType outside that range yields no kind at
         * all.
         */
        public static ActivityFlowNodeType findByValue(int value) {
            switch (value) {
                case 0:
                    return ActivityFlowNodeType_Reserved;
                case 1:
                    return ActivityFlowNodeType_Leaf;
                case 2:
                    return ActivityFlowNodeType_Serial;
                case 3:
                    return ActivityFlowNodeType_Parallel;
                case 4:
                    return ActivityFlowNodeType_BoolCond;
                case 5:
                    return ActivityFlowNodeType_BoolCondTrue;
                case 6:
                    return ActivityFlowNodeType_BoolCondFalse;
                case 7:
                    return ActivityFlowNodeType_Stage;
                case 8:
                    return ActivityFlowNodeType_StagePath;
                case 9:
                    return ActivityFlowNodeType_StagePathDefault;
                case 10:
                    return ActivityFlowNodeType_Lottery;
                case 11:
                    return ActivityFlowNodeType_LotteryPath;
                case 12:
                    return ActivityFlowNodeType_LotteryPathDefault;
                case 13:
                    return ActivityFlowNodeType_Whitelist;
                case 14:
                    return ActivityFlowNodeType_WhitelistHit;
                case 15:
                    return ActivityFlowNodeType_WhitelistNotHit;
                default:
                    return null;
            }
        }

        ActivityFlowNodeType(int value) {
            this.value = value;
        }
    }

    /**
     * Window kind for ActivityStage.timeRangeType, from NaturalMinute at 2 up to NaturalYear at 7,
     * with 0 reserved. No constant owns the number 1.
     */
    public enum TimeRangeType {
        /**
         * 时间范围类型保留
         */
        @SerializedName("0")
        TimeRangeType_Reserved(0),

        /**
         * 自然分钟
         */
        @SerializedName("2")
        TimeRangeType_NaturalMinute(2),

        /**
         * 自然小时
         */
        @SerializedName("3")
        TimeRangeType_NaturalHour(3),

        /**
         * 自然天
         */
        @SerializedName("4")
        TimeRangeType_NaturalDay(4),

        /**
         * 自然周
         */
        @SerializedName("5")
        TimeRangeType_NaturalWeek(5),

        /**
         * 自然月
         */
        @SerializedName("6")
        TimeRangeType_NaturalMonth(6),

        /**
         * 自然年
         */
        @SerializedName("7")
        TimeRangeType_NaturalYear(7),

        UNRECOGNIZED(-1);

        private final int value;

        /**
         * TimeRangeType_NaturalDay gives 4 while its ordinal is 3, because the number 1 is
         * skipped.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns TimeRangeType_NaturalMinute and findByValue(7) returns
         * TimeRangeType_NaturalYear. findByValue(1) finds no case and returns null, even though 1
         * lies between listed numbers.
         */
        public static TimeRangeType findByValue(int value) {
            switch (value) {
                case 0:
                    return TimeRangeType_Reserved;
                case 2:
                    return TimeRangeType_NaturalMinute;
                case 3:
                    return TimeRangeType_NaturalHour;
                case 4:
                    return TimeRangeType_NaturalDay;
                case 5:
                    return TimeRangeType_NaturalWeek;
                case 6:
                    return TimeRangeType_NaturalMonth;
                case 7:
                    return TimeRangeType_NaturalYear;
                default:
                    return null;
            }
        }

        TimeRangeType(int value) {
            this.value = value;
        }
    }

    /**
     * Resource meta kind, stored in ResourceMeta.type: general at 1, banner at 2 and popup at 3,
     * with 0 reserved.
     */
    public enum ResourceMetaType {
        /**
         * 0: 保留
         */
        @SerializedName("0")
        ResourceMetaType_Reserved(0),

        /**
         * 1: 通用
         */
        @SerializedName("1")
        ResourceMetaType_General(1),

        /**
         * 2: Banner
         */
        @SerializedName("2")
        ResourceMetaType_Banner(2),

        /**
         * 3: Popup
         */
        @SerializedName("3")
        ResourceMetaType_Popup(3),

        UNRECOGNIZED(-1);

        private final int value;

        /**
         * ResourceMetaType_Banner gives 2; the sentinel throws rather than returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) returns ResourceMetaType_Popup. A ResourceMeta whose type was never set
         * holds 0 and decodes to ResourceMetaType_Reserved.
         */
        public static ResourceMetaType findByValue(int value) {
            switch (value) {
                case 0:
                    return ResourceMetaType_Reserved;
                case 1:
                    return ResourceMetaType_General;
                case 2:
                    return ResourceMetaType_Banner;
                case 3:
                    return ResourceMetaType_Popup;
                default:
                    return null;
            }
        }

        ResourceMetaType(int value) {
            this.value = value;
        }
    }

    /**
     * Data board kinds numbered 0 to 14 with no gaps. Names are upper-case, and the reserved
     * constant is plain RESERVED rather than carrying a prefix like the reserved constants of
     * other enums here.
     */
    public enum DataBoardType {
        @SerializedName("0")
        RESERVED(0),
        @SerializedName("1")
        RESOURCE_PULL(1),
        @SerializedName("2")
        MATERIAL_FILTER(2),
        @SerializedName("3")
        MATERIAL_PULL(3),
        @SerializedName("4")
        RESOURCE_RANK(4),
        @SerializedName("5")
        MATERIAL_RANK(5),
        @SerializedName("6")
        ACTIVITY_JOIN_COUNT(6),
        @SerializedName("7")
        ACTIVITY_FAIL_REASON(7),
        @SerializedName("8")
        AWARD_GRANT_TREND(8),
        @SerializedName("9")
        AWARD_GRANT_ACCUMULATION(9),
        @SerializedName("10")
        AWARD_DRAW_TREND(10),
        @SerializedName("11")
        AWARD_DRAW_ACCUMULATION(11),
        @SerializedName("12")
        AWARD_INVENTORY_CHANGE(12),
        @SerializedName("13")
        AWARD_INVENTORY_INCOME(13),
        @SerializedName("14")
        AWARD_INVENTORY_OUTGO(14),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * AWARD_DRAW_TREND gives 10 and AWARD_INVENTORY_OUTGO gives 14; these equal the ordinals
         * because the run has no gaps.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Fifteen cases map 0 to 14. findByValue(6) returns ACTIVITY_JOIN_COUNT, findByValue(14)
         * returns AWARD_INVENTORY_OUTGO, and findByValue(15) returns null.
         */
        public static DataBoardType findByValue(int value) {
            switch (value) {
                case 0:
                    return RESERVED;
                case 1:
                    return RESOURCE_PULL;
                case 2:
                    return MATERIAL_FILTER;
                case 3:
                    return MATERIAL_PULL;
                case 4:
                    return RESOURCE_RANK;
                case 5:
                    return MATERIAL_RANK;
                case 6:
                    return ACTIVITY_JOIN_COUNT;
                case 7:
                    return ACTIVITY_FAIL_REASON;
                case 8:
                    return AWARD_GRANT_TREND;
                case 9:
                    return AWARD_GRANT_ACCUMULATION;
                case 10:
                    return AWARD_DRAW_TREND;
                case 11:
                    return AWARD_DRAW_ACCUMULATION;
                case 12:
                    return AWARD_INVENTORY_CHANGE;
                case 13:
                    return AWARD_INVENTORY_INCOME;
                case 14:
                    return AWARD_INVENTORY_OUTGO;
                default:
                    return null;
            }
        }

        DataBoardType(int value) {
            this.value = value;
        }
    }

    /**
     * How a share id is created: 1 for TEMPLATE, 2 for IMPORT, 0 reserved.
     */
    public enum ShareIdCreateType {
        @SerializedName("0")
        ShareIdCreateType_RESERVED(0),
        @SerializedName("1")
        ShareIdCreateType_TEMPLATE(1),
        @SerializedName("2")
        ShareIdCreateType_IMPORT(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns ShareIdCreateType_IMPORT; any number outside 0 to 2, including
         * -1, returns null.
         */
        public static ShareIdCreateType findByValue(int value) {
            switch (value) {
                case 0:
                    return ShareIdCreateType_RESERVED;
                case 1:
                    return ShareIdCreateType_TEMPLATE;
                case 2:
                    return ShareIdCreateType_IMPORT;
                default:
                    return null;
            }
        }

        ShareIdCreateType(int value) {
            this.value = value;
        }
    }

    /**
     * Share id template kinds: 1 for PREFIX, 2 for SUFFIX, 0 reserved. Names keep the upper-case
     * suffix style of ShareIdCreateType.
     */
    public enum ShareIdTemplateType {
        @SerializedName("0")
        ShareIdTemplateType_RESERVED(0),
        @SerializedName("1")
        ShareIdTemplateType_PREFIX(1),
        @SerializedName("2")
        ShareIdTemplateType_SUFFIX(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns ShareIdTemplateType_PREFIX and findByValue(3) returns null.
         */
        public static ShareIdTemplateType findByValue(int value) {
            switch (value) {
                case 0:
                    return ShareIdTemplateType_RESERVED;
                case 1:
                    return ShareIdTemplateType_PREFIX;
                case 2:
                    return ShareIdTemplateType_SUFFIX;
                default:
                    return null;
            }
        }

        ShareIdTemplateType(int value) {
            this.value = value;
        }
    }

    /**
     * Card state, read from RewardCard.status and used as a filter in
     * RewardCardSearchOption.status. A search option left at 0 decodes to
     * RewardCardStatus_Reserved, not to any card state.
     */
    public enum RewardCardStatus {
        @SerializedName("0")
        RewardCardStatus_Reserved(0),
        @SerializedName("1")
        RewardCardStatus_Unused(1),
        @SerializedName("2")
        RewardCardStatus_Received(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns RewardCardStatus_Unused and findByValue(2) returns
         * RewardCardStatus_Received; other numbers return null.
         */
        public static RewardCardStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return RewardCardStatus_Reserved;
                case 1:
                    return RewardCardStatus_Unused;
                case 2:
                    return RewardCardStatus_Received;
                default:
                    return null;
            }
        }

        RewardCardStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Alarm timing kind stored in InventoryAlarmRule.strategy: 1 daily, 2 realtime, 0 reserved.
     */
    public enum InventoryAlarmStrategy {
        @SerializedName("0")
        InventoryAlarmStrategy_Reserved(0),
        @SerializedName("1")
        InventoryAlarmStrategy_Daily(1),
        @SerializedName("2")
        InventoryAlarmStrategy_Realtime(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns InventoryAlarmStrategy_Realtime; 3 and above return null.
         */
        public static InventoryAlarmStrategy findByValue(int value) {
            switch (value) {
                case 0:
                    return InventoryAlarmStrategy_Reserved;
                case 1:
                    return InventoryAlarmStrategy_Daily;
                case 2:
                    return InventoryAlarmStrategy_Realtime;
                default:
                    return null;
            }
        }

        InventoryAlarmStrategy(int value) {
            this.value = value;
        }
    }

    /**
     * Dimension kind stored in InventoryAlarmRule.dimension: 1 total, 2 limit, 0 reserved.
     */
    public enum InventoryAlarmDimension {
        @SerializedName("0")
        InventoryAlarmDimension_Reserved(0),
        @SerializedName("1")
        InventoryAlarmDimension_Total(1),
        @SerializedName("2")
        InventoryAlarmDimension_Limit(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns InventoryAlarmDimension_Total. An unset dimension of 0 gives
         * InventoryAlarmDimension_Reserved.
         */
        public static InventoryAlarmDimension findByValue(int value) {
            switch (value) {
                case 0:
                    return InventoryAlarmDimension_Reserved;
                case 1:
                    return InventoryAlarmDimension_Total;
                case 2:
                    return InventoryAlarmDimension_Limit;
                default:
                    return null;
            }
        }

        InventoryAlarmDimension(int value) {
            this.value = value;
        }
    }

    /**
     * Limit period kind for InventoryLimit.type: 1 unlimited, 2 hourly, 3 daily, 0 reserved.
     */
    public enum InventoryLimitType {
        @SerializedName("0")
        InventoryLimitType_Reserved(0),
        @SerializedName("1")
        InventoryLimitType_Unlimited(1),
        @SerializedName("2")
        InventoryLimitType_Hourly(2),
        @SerializedName("3")
        InventoryLimitType_Daily(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) returns InventoryLimitType_Daily and findByValue(4) returns null.
         */
        public static InventoryLimitType findByValue(int value) {
            switch (value) {
                case 0:
                    return InventoryLimitType_Reserved;
                case 1:
                    return InventoryLimitType_Unlimited;
                case 2:
                    return InventoryLimitType_Hourly;
                case 3:
                    return InventoryLimitType_Daily;
                default:
                    return null;
            }
        }

        InventoryLimitType(int value) {
            this.value = value;
        }
    }

    /**
     * Delivery state of a reward record, read from ActivityRewardRecord.deliveryStatus: 1
     * undelivered, 2 delivered.
     */
    public enum RewardDeliveryStatus {
        @SerializedName("0")
        RewardDeliveryStatus_Reserved(0),
        @SerializedName("1")
        RewardDeliveryStatus_Undelivered(1),
        @SerializedName("2")
        RewardDeliveryStatus_Delivered(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns RewardDeliveryStatus_Delivered. An unset field of 0 gives
         * RewardDeliveryStatus_Reserved, which is distinct from undelivered at 1.
         */
        public static RewardDeliveryStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return RewardDeliveryStatus_Reserved;
                case 1:
                    return RewardDeliveryStatus_Undelivered;
                case 2:
                    return RewardDeliveryStatus_Delivered;
                default:
                    return null;
            }
        }

        RewardDeliveryStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Receive state of a reward record, read from ActivityRewardRecord.rewardStatus: 1 waiting, 2
     * received.
     */
    public enum RewardReceiveStatus {
        @SerializedName("0")
        RewardReceiveStatus_Reserved(0),
        @SerializedName("1")
        RewardReceiveStatus_WaitReceiving(1),
        @SerializedName("2")
        RewardReceiveStatus_Received(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns RewardReceiveStatus_WaitReceiving; numbers other than 0 to 2
         * return null.
         */
        public static RewardReceiveStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return RewardReceiveStatus_Reserved;
                case 1:
                    return RewardReceiveStatus_WaitReceiving;
                case 2:
                    return RewardReceiveStatus_Received;
                default:
                    return null;
            }
        }

        RewardReceiveStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Reward kinds 0 to 3: general, cert and card after the reserved 0.
     */
    public enum RewardType {
        @SerializedName("0")
        RewardType_Reserved(0),
        @SerializedName("1")
        RewardType_General(1),
        @SerializedName("2")
        RewardType_Cert(2),
        @SerializedName("3")
        RewardType_Card(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) returns RewardType_Card. RewardEntitySearchOption.rewardTypes and
         * RewardMetaSearchOption.rewardTypes are lists of boxed Integer, so each element must be
         * non-null before it is passed here.
         */
        public static RewardType findByValue(int value) {
            switch (value) {
                case 0:
                    return RewardType_Reserved;
                case 1:
                    return RewardType_General;
                case 2:
                    return RewardType_Cert;
                case 3:
                    return RewardType_Card;
                default:
                    return null;
            }
        }

        RewardType(int value) {
            this.value = value;
        }
    }

    /**
     * Declared type of a component parameter, stored in ActivityCompMetaParameter.type. Each list
     * type sits exactly 4 above its element type: String 1 and StringList 5, Int32 2 and Int32List
     * 6, Int64 3 and Int64List 7, Bool 4 and BoolList 8.
     */
    public enum ActivityCompMetaParameterType {
        @SerializedName("0")
        ActivityCompMetaParameterType_Reserved(0),
        @SerializedName("1")
        ActivityCompMetaParameterType_String(1),
        @SerializedName("2")
        ActivityCompMetaParameterType_Int32(2),
        @SerializedName("3")
        ActivityCompMetaParameterType_Int64(3),
        @SerializedName("4")
        ActivityCompMetaParameterType_Bool(4),
        @SerializedName("5")
        ActivityCompMetaParameterType_StringList(5),
        @SerializedName("6")
        ActivityCompMetaParameterType_Int32List(6),
        @SerializedName("7")
        ActivityCompMetaParameterType_Int64List(7),
        @SerializedName("8")
        ActivityCompMetaParameterType_BoolList(8),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * ActivityCompMetaParameterType_BoolList gives 8; subtracting 4 gives 4, the number of
         * ActivityCompMetaParameterType_Bool.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(6) returns ActivityCompMetaParameterType_Int32List and findByValue(9)
         * returns null.
         */
        public static ActivityCompMetaParameterType findByValue(int value) {
            switch (value) {
                case 0:
                    return ActivityCompMetaParameterType_Reserved;
                case 1:
                    return ActivityCompMetaParameterType_String;
                case 2:
                    return ActivityCompMetaParameterType_Int32;
                case 3:
                    return ActivityCompMetaParameterType_Int64;
                case 4:
                    return ActivityCompMetaParameterType_Bool;
                case 5:
                    return ActivityCompMetaParameterType_StringList;
                case 6:
                    return ActivityCompMetaParameterType_Int32List;
                case 7:
                    return ActivityCompMetaParameterType_Int64List;
                case 8:
                    return ActivityCompMetaParameterType_BoolList;
                default:
                    return null;
            }
        }

        ActivityCompMetaParameterType(int value) {
            this.value = value;
        }
    }

    /**
     * Component kind of a flow node, stored in ActivityFlowNode.compMetaType. Numbers 1 to 9 run
     * from rule through whitelist with no gaps.
     */
    public enum ActivityCompMetaType {
        @SerializedName("0")
        ActivityCompMetaType_Reserved(0),
        @SerializedName("1")
        ActivityCompMetaType_Rule(1),
        @SerializedName("2")
        ActivityCompMetaType_Action(2),
        @SerializedName("3")
        ActivityCompMetaType_Cond(3),
        @SerializedName("4")
        ActivityCompMetaType_Reward(4),
        @SerializedName("5")
        ActivityCompMetaType_Stage(5),
        @SerializedName("6")
        ActivityCompMetaType_Finish(6),
        @SerializedName("7")
        ActivityCompMetaType_Terminate(7),
        @SerializedName("8")
        ActivityCompMetaType_Lottery(8),
        @SerializedName("9")
        ActivityCompMetaType_Whitelist(9),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(8) returns ActivityCompMetaType_Lottery and findByValue(10) returns null.
         */
        public static ActivityCompMetaType findByValue(int value) {
            switch (value) {
                case 0:
                    return ActivityCompMetaType_Reserved;
                case 1:
                    return ActivityCompMetaType_Rule;
                case 2:
                    return ActivityCompMetaType_Action;
                case 3:
                    return ActivityCompMetaType_Cond;
                case 4:
                    return ActivityCompMetaType_Reward;
                case 5:
                    return ActivityCompMetaType_Stage;
                case 6:
                    return ActivityCompMetaType_Finish;
                case 7:
                    return ActivityCompMetaType_Terminate;
                case 8:
                    return ActivityCompMetaType_Lottery;
                case 9:
                    return ActivityCompMetaType_Whitelist;
                default:
                    return null;
            }
        }

        ActivityCompMetaType(int value) {
            this.value = value;
        }
    }

    /**
     * Ticket kind stored in Ticket.ticketType: 1 publish activity, 2 publish resource material, 3
     * adjust inventory.
     */
    public enum TicketType {
        @SerializedName("0")
        TicketType_Reserved(0),
        @SerializedName("1")
        TicketType_PublishActivity(1),
        @SerializedName("2")
        TicketType_PublishResourceMaterial(2),
        @SerializedName("3")
        TicketType_AdjustInventory(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) returns TicketType_AdjustInventory. An unset ticketType of 0 gives
         * TicketType_Reserved.
         */
        public static TicketType findByValue(int value) {
            switch (value) {
                case 0:
                    return TicketType_Reserved;
                case 1:
                    return TicketType_PublishActivity;
                case 2:
                    return TicketType_PublishResourceMaterial;
                case 3:
                    return TicketType_AdjustInventory;
                default:
                    return null;
            }
        }

        TicketType(int value) {
            this.value = value;
        }
    }

    /**
     * Publish direction of a ticket resource, stored in TicketResource.publishType: 1 online, 2
     * offline.
     */
    public enum ResourcePublishType {
        @SerializedName("0")
        ResourcePublishType_Reserved(0),
        @SerializedName("1")
        ResourcePublishType_Online(1),
        @SerializedName("2")
        ResourcePublishType_Offline(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns ResourcePublishType_Offline; numbers outside 0 to 2 return null.
         */
        public static ResourcePublishType findByValue(int value) {
            switch (value) {
                case 0:
                    return ResourcePublishType_Reserved;
                case 1:
                    return ResourcePublishType_Online;
                case 2:
                    return ResourcePublishType_Offline;
                default:
                    return null;
            }
        }

        ResourcePublishType(int value) {
            this.value = value;
        }
    }

    /**
     * Identifier kind in a whitelist, stored in WhiteList.whitelistType: 1 user id, 2 device id.
     * The reserved constant is spelled WhitelistType_Reversed, and that exact spelling is what
     * valueOf and name() use.
     */
    public enum WhitelistType {
        @SerializedName("0")
        WhitelistType_Reversed(0),
        @SerializedName("1")
        WhitelistType_UserId(1),
        @SerializedName("2")
        WhitelistType_DeviceId(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(0) returns WhitelistType_Reversed and findByValue(1) returns
         * WhitelistType_UserId; 3 returns null.
         */
        public static WhitelistType findByValue(int value) {
            switch (value) {
                case 0:
                    return WhitelistType_Reversed;
                case 1:
                    return WhitelistType_UserId;
                case 2:
                    return WhitelistType_DeviceId;
                default:
                    return null;
            }
        }

        WhitelistType(int value) {
            this.value = value;
        }
    }

    /**
     * Event kinds numbered 0 to 3: material impression, material click and app startup after the
     * reserved 0.
     */
    public enum TiangongEventType {
        @SerializedName("0")
        TiangongEventType_Reserved(0),
        @SerializedName("1")
        TiangongEventType_MaterialImpression(1),
        @SerializedName("2")
        TiangongEventType_MaterialClick(2),
        @SerializedName("3")
        TiangongEventType_AppStartup(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns TiangongEventType_MaterialClick and findByValue(4) returns null.
         */
        public static TiangongEventType findByValue(int value) {
            switch (value) {
                case 0:
                    return TiangongEventType_Reserved;
                case 1:
                    return TiangongEventType_MaterialImpression;
                case 2:
                    return TiangongEventType_MaterialClick;
                case 3:
                    return TiangongEventType_AppStartup;
                default:
                    return null;
            }
        }

        TiangongEventType(int value) {
            this.value = value;
        }
    }

    /**
     * Owner kind of a Property, stored in Property.propertyType: 1 material, 2 activity, and 0
     * under the name PropertyType_Reversed.
     */
    public enum PropertyType {
        @SerializedName("0")
        PropertyType_Reversed(0),
        @SerializedName("1")
        PropertyType_Material(1),
        @SerializedName("2")
        PropertyType_Activity(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns PropertyType_Material. An unset propertyType of 0 decodes to
         * PropertyType_Reversed.
         */
        public static PropertyType findByValue(int value) {
            switch (value) {
                case 0:
                    return PropertyType_Reversed;
                case 1:
                    return PropertyType_Material;
                case 2:
                    return PropertyType_Activity;
                default:
                    return null;
            }
        }

        PropertyType(int value) {
            this.value = value;
        }
    }

    /**
     * Comparison operator stored in PortraitExpression.operator. Equality is at 1 and 2, ordering
     * at 3 to 6, contain and start or end tests at 7 to 10, set membership at 11 and 12, and
     * intersect at 13.
     */
    public enum Operator {
        @SerializedName("0")
        Operator_Reversed(0),
        @SerializedName("1")
        Operator_Equal(1),
        @SerializedName("2")
        Operator_NotEqual(2),
        @SerializedName("3")
        Operator_GreatThan(3),
        @SerializedName("4")
        Operator_GreatThanOrEqual(4),
        @SerializedName("5")
        Operator_LessThan(5),
        @SerializedName("6")
        Operator_LessThanOrEqual(6),
        @SerializedName("7")
        Operator_Contain(7),
        @SerializedName("8")
        Operator_NotContain(8),
        @SerializedName("9")
        Operator_StartWith(9),
        @SerializedName("10")
        Operator_EndWith(10),
        @SerializedName("11")
        Operator_In(11),
        @SerializedName("12")
        Operator_NotIn(12),
        @SerializedName("13")
        Operator_Intersect(13),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * Operator_NotIn gives 12 and Operator_Intersect gives 13; the numbers are contiguous, so
         * each equals its ordinal.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Fourteen cases cover 0 to 13. findByValue(11) returns Operator_In, findByValue(13)
         * returns Operator_Intersect, and findByValue(14) returns null.
         */
        public static Operator findByValue(int value) {
            switch (value) {
                case 0:
                    return Operator_Reversed;
                case 1:
                    return Operator_Equal;
                case 2:
                    return Operator_NotEqual;
                case 3:
                    return Operator_GreatThan;
                case 4:
                    return Operator_GreatThanOrEqual;
                case 5:
                    return Operator_LessThan;
                case 6:
                    return Operator_LessThanOrEqual;
                case 7:
                    return Operator_Contain;
                case 8:
                    return Operator_NotContain;
                case 9:
                    return Operator_StartWith;
                case 10:
                    return Operator_EndWith;
                case 11:
                    return Operator_In;
                case 12:
                    return Operator_NotIn;
                case 13:
                    return Operator_Intersect;
                default:
                    return null;
            }
        }

        Operator(int value) {
            this.value = value;
        }
    }

    /**
     * Logical combinator numbers 0 to 3: and, or and not after the reserved 0. BoolExpression and
     * PortraitExpression each hold a logicalOperator int.
     */
    public enum LogicalOperator {
        @SerializedName("0")
        LogicalOperator_Reversed(0),
        @SerializedName("1")
        LogicalOperator_And(1),
        @SerializedName("2")
        LogicalOperator_Or(2),
        @SerializedName("3")
        LogicalOperator_Not(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) returns LogicalOperator_Not and findByValue(4) returns null.
         */
        public static LogicalOperator findByValue(int value) {
            switch (value) {
                case 0:
                    return LogicalOperator_Reversed;
                case 1:
                    return LogicalOperator_And;
                case 2:
                    return LogicalOperator_Or;
                case 3:
                    return LogicalOperator_Not;
                default:
                    return null;
            }
        }

        LogicalOperator(int value) {
            this.value = value;
        }
    }

    /**
     * Value kind stored in PortraitMeta.valType. Numbers run 0 to 9 without gaps, then
     * ValType_Null jumps to 100, so a bounds check of 0 to 9 would reject it.
     */
    public enum ValType {
        @SerializedName("0")
        ValType_Reversed(0),
        @SerializedName("1")
        ValType_Bool(1),
        @SerializedName("2")
        ValType_Int64(2),
        @SerializedName("3")
        ValType_Float64(3),
        @SerializedName("4")
        ValType_String(4),
        @SerializedName("5")
        ValType_List(5),
        @SerializedName("6")
        ValType_Int64String(6),
        @SerializedName("7")
        ValType_Location(7),
        @SerializedName("8")
        ValType_Version(8),
        @SerializedName("9")
        ValType_Object(9),
        @SerializedName("100")
        ValType_Null(100),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * ValType_Null gives 100 while its ordinal is 10, whereas ValType_Object gives 9 for both.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(9) returns ValType_Object and findByValue(100) returns ValType_Null, while
         * every number from 10 to 99 returns null.
         */
        public static ValType findByValue(int value) {
            switch (value) {
                case 0:
                    return ValType_Reversed;
                case 1:
                    return ValType_Bool;
                case 2:
                    return ValType_Int64;
                case 3:
                    return ValType_Float64;
                case 4:
                    return ValType_String;
                case 5:
                    return ValType_List;
                case 6:
                    return ValType_Int64String;
                case 7:
                    return ValType_Location;
                case 8:
                    return ValType_Version;
                case 9:
                    return ValType_Object;
                case 100:
                    return ValType_Null;
                default:
                    return null;
            }
        }

        ValType(int value) {
            this.value = value;
        }
    }

    /**
     * Refresh schedule of a crowd, stored in CrowdPack.cronType: 1 none, 2 daily, 0 reserved.
     */
    public enum CrowdCronType {
        @SerializedName("0")
        CrowdCronType_Reserved(0),
        @SerializedName("1")
        CrowdCronType_None(1),
        @SerializedName("2")
        CrowdCronType_Daily(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns CrowdCronType_Daily. findByValue(0) returns
         * CrowdCronType_Reserved, which differs from the explicit none at 1.
         */
        public static CrowdCronType findByValue(int value) {
            switch (value) {
                case 0:
                    return CrowdCronType_Reserved;
                case 1:
                    return CrowdCronType_None;
                case 2:
                    return CrowdCronType_Daily;
                default:
                    return null;
            }
        }

        CrowdCronType(int value) {
            this.value = value;
        }
    }

    /**
     * Build mode of a crowd, stored in CrowdPack.circleType: 1 upload file, 2 HiveSql. The
     * constants are prefixed CircleType_ rather than CrowdCircleType_.
     */
    public enum CrowdCircleType {
        @SerializedName("0")
        CircleType_Reserved(0),
        @SerializedName("1")
        CircleType_UploadFile(1),
        @SerializedName("2")
        CircleType_HiveSql(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns CircleType_UploadFile and findByValue(3) returns null.
         */
        public static CrowdCircleType findByValue(int value) {
            switch (value) {
                case 0:
                    return CircleType_Reserved;
                case 1:
                    return CircleType_UploadFile;
                case 2:
                    return CircleType_HiveSql;
                default:
                    return null;
            }
        }

        CrowdCircleType(int value) {
            this.value = value;
        }
    }

    /**
     * Crowd state stored in CrowdPack.status. Numbers 0 to 3 cover reserved, ineffective,
     * effective and processing, plus the negatives -100 for unused and -101 for using. These are
     * the only enum numbers here below the sentinel's -1.
     */
    public enum CrowdStatus {
        @SerializedName("0")
        CrowdStatus_Reserved(0),
        @SerializedName("1")
        CrowdStatus_Ineffective(1),
        @SerializedName("2")
        CrowdStatus_Effective(2),
        @SerializedName("3")
        CrowdStatus_Processing(3),
        /**
         * Gson writes these two constants as "-100" and "-101".
         */
        @SerializedName("-100")
        CrowdStatus_Unused(-100),
        @SerializedName("-101")
        CrowdStatus_Using(-101),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * CrowdStatus_Using gives -101 and CrowdStatus_Unused gives -100, so a negative result
         * does not by itself mean the sentinel; only UNRECOGNIZED throws here.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Cases are listed from -101 upward, which does not change the lookup. Trace:
         * findByValue(-101) returns CrowdStatus_Using and findByValue(3) returns
         * CrowdStatus_Processing, while findByValue(-1) returns null, not UNRECOGNIZED.
         */
        public static CrowdStatus findByValue(int value) {
            switch (value) {
                case -101:
                    return CrowdStatus_Using;
                case -100:
                    return CrowdStatus_Unused;
                case 0:
                    return CrowdStatus_Reserved;
                case 1:
                    return CrowdStatus_Ineffective;
                case 2:
                    return CrowdStatus_Effective;
                case 3:
                    return CrowdStatus_Processing;
                default:
                    return null;
            }
        }

        CrowdStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Id kind of a crowd, stored in CrowdPack.crowdType: 1 user id, 2 device id.
     */
    public enum CrowdType {
        @SerializedName("0")
        CrowdType_Reserved(0),
        @SerializedName("1")
        CrowdType_UserID(1),
        @SerializedName("2")
        CrowdType_DeviceID(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns CrowdType_DeviceID; numbers outside 0 to 2 return null.
         */
        public static CrowdType findByValue(int value) {
            switch (value) {
                case 0:
                    return CrowdType_Reserved;
                case 1:
                    return CrowdType_UserID;
                case 2:
                    return CrowdType_DeviceID;
                default:
                    return null;
            }
        }

        CrowdType(int value) {
            this.value = value;
        }
    }

    /**
     * Id kind of a portrait feature, stored in PortraitMeta.idType: 1 user id, 2 device id. It
     * uses the same numbers as CrowdType but is a separate type, so one cannot be passed where the
     * other is expected.
     */
    public enum PortraitIDType {
        @SerializedName("0")
        PortraitIDType_Reserved(0),
        @SerializedName("1")
        PortraitIDType_UserID(1),
        @SerializedName("2")
        PortraitIDType_DeviceID(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) returns PortraitIDType_UserID and findByValue(3) returns null.
         */
        public static PortraitIDType findByValue(int value) {
            switch (value) {
                case 0:
                    return PortraitIDType_Reserved;
                case 1:
                    return PortraitIDType_UserID;
                case 2:
                    return PortraitIDType_DeviceID;
                default:
                    return null;
            }
        }

        PortraitIDType(int value) {
            this.value = value;
        }
    }

    /**
     * Frequency control mode stored in StrategyFrequencyControl.type: 1 total, 2 custom, 0
     * reserved.
     */
    public enum FrequencyControlType {
        @SerializedName("0")
        FrequencyControlType_Reserved(0),
        @SerializedName("1")
        FrequencyControlType_Total(1),
        @SerializedName("2")
        FrequencyControlType_Custom(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) returns FrequencyControlType_Custom and findByValue(3) returns null.
         */
        public static FrequencyControlType findByValue(int value) {
            switch (value) {
                case 0:
                    return FrequencyControlType_Reserved;
                case 1:
                    return FrequencyControlType_Total;
                case 2:
                    return FrequencyControlType_Custom;
                default:
                    return null;
            }
        }

        FrequencyControlType(int value) {
            this.value = value;
        }
    }

    /**
     * Activity kinds numbered 0 to 6, then TgActivityType_Custom at 99 and
     * TgActivityType_Combination at 100.
     */
    public enum TgActivityType {
        @SerializedName("0")
        TgActivityType_Reversed(0),
        @SerializedName("1")
        TgActivityType_RedPacket(1),
        @SerializedName("2")
        TgActivityType_Share(2),
        @SerializedName("3")
        TgActivityType_Rank(3),
        @SerializedName("4")
        TgActivityType_Lottery(4),
        @SerializedName("5")
        TgActivityType_Consume(5),
        @SerializedName("6")
        TgActivityType_Incentive(6),
        @SerializedName("99")
        TgActivityType_Custom(99),
        @SerializedName("100")
        TgActivityType_Combination(100),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * TgActivityType_Combination gives 100 while its ordinal is 8; persisting ordinals instead
         * of this number would mismatch every reader that uses findByValue.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(6) returns TgActivityType_Incentive and findByValue(100) returns
         * TgActivityType_Combination, while 7 to 98 return null.
         */
        public static TgActivityType findByValue(int value) {
            switch (value) {
                case 0:
                    return TgActivityType_Reversed;
                case 1:
                    return TgActivityType_RedPacket;
                case 2:
                    return TgActivityType_Share;
                case 3:
                    return TgActivityType_Rank;
                case 4:
                    return TgActivityType_Lottery;
                case 5:
                    return TgActivityType_Consume;
                case 6:
                    return TgActivityType_Incentive;
                case 99:
                    return TgActivityType_Custom;
                case 100:
                    return TgActivityType_Combination;
                default:
                    return null;
            }
        }

        TgActivityType(int value) {
            this.value = value;
        }
    }

    /**
     * Resource kinds numbered 0 to 6 without gaps, from activity at 1 to activity flow at 6.
     */
    public enum TgResourceType {
        @SerializedName("0")
        TgResourceType_Reserved(0),
        @SerializedName("1")
        TgResourceType_Activity(1),
        @SerializedName("2")
        TgResourceType_ResourceMaterial(2),
        @SerializedName("3")
        TgResourceType_Ticket(3),
        @SerializedName("4")
        TgResourceType_CrowdPack(4),
        @SerializedName("5")
        TgResourceType_RewardEntity(5),
        @SerializedName("6")
        TgResourceType_ActivityFlow(6),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(4) returns TgResourceType_CrowdPack and findByValue(7) returns null.
         */
        public static TgResourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return TgResourceType_Reserved;
                case 1:
                    return TgResourceType_Activity;
                case 2:
                    return TgResourceType_ResourceMaterial;
                case 3:
                    return TgResourceType_Ticket;
                case 4:
                    return TgResourceType_CrowdPack;
                case 5:
                    return TgResourceType_RewardEntity;
                case 6:
                    return TgResourceType_ActivityFlow;
                default:
                    return null;
            }
        }

        TgResourceType(int value) {
            this.value = value;
        }
    }

    /**
     * Node of an activity flow tree. Each node owns its children list, so a flow is the list
     * ActivityFlowMeta.nodes plus everything reachable through children. Walking it means
     * recursing until a node's children is null or empty; both cases must be handled, because an
     * unset list field is null. nodeType holds an ActivityFlowNodeType number and compMetaType an
     * ActivityCompMetaType number, both as raw ints.
     */
    public static final class ActivityFlowNode implements Serializable {
        /**
         * Fixed at 0 so that Java serialization does not compute a UID from the class shape. A
         * stream written with fewer fields still reads, with the absent fields left at default
         * values. Every holder here declares the same 0.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 节点ID
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * 节点名称
         */
        @RpcFieldTag(a = 2)
        public String name;

        /**
         * @see ActivityFlowNodeType
         *
         * 节点类型
         */
        @RpcFieldTag(a = 3)
        public int nodeType;

        /**
         * 节点元数据key，与叶子节点对应
         */
        @RpcFieldTag(a = 4)
        public String compMetaKey;

        /**
         * 子节点
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityFlowNode> children;

        /**
         * 叶子节点组件元数据json_schema的运行数据，与叶子节点对应
         */
        @RpcFieldTag(a = 6)
        public String compMetaData;

        /**
         * @see ActivityCompMetaType
         * <p>
         * 叶子节点的组件类型
         */
        @RpcFieldTag(a = 7)
        public int compMetaType;

        /**
         * 用于监控展示的组件别名
         */
        @RpcFieldTag(a = 8)
        public String compMetaAlias;
    }

    /**
     * Paging request for activity flow metas: keyword plus pageNumber and pageSize. Unset ints are
     * 0 and an unset keyword is null, and the holder does no defaulting of its own.
     */
    public static final class ActivityFlowMetaSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 关键字搜索
         */
        @RpcFieldTag(a = 1)
        public String keyword;

        /**
         * 页码
         */
        @RpcFieldTag(a = 2)
        public int pageNumber;

        /**
         * 各页数据量
         */
        @RpcFieldTag(a = 3)
        public int pageSize;
    }

    /**
     * Single-field holder naming one reward by id; the string is null until assigned.
     */
    public static final class ActivityFlowNodeReward implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String rewardId;
    }

    /**
     * One band of an ActivityStage: a name with minCount and maxCount as ints. The class stores
     * both as given, so keeping minCount no greater than maxCount falls to the code that fills it.
     */
    public static final class ActivityStageItem implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Stage名称
         */
        @RpcFieldTag(a = 1)
        public String name;

        /**
         * Stage最小值
         */
        @RpcFieldTag(a = 2)
        public int minCount;

        /**
         * Stage最大值
         */
        @RpcFieldTag(a = 3)
        public int maxCount;
    }

    /**
     * Stage settings for an activity: countType and cycleType as raw ints, certId, cycleCount, the
     * ordered bands in stages, a TimeRangeType number and a version flag. The two enums nested
     * here are reached from outside as ActivityStage.ActivityStageCountType and
     * ActivityStage.ActivityStageCycleType.
     */
    public static final class ActivityStage implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Count modes 0 to 3, nested in ActivityStage; from outside the package this is
         * Model_Bmw.ActivityStage.ActivityStageCountType.
         */
        public enum ActivityStageCountType {
            @SerializedName("0")
            ActivityStageCountType_Reserved(0),
            /**
             * 活动期间内，证书数量
             */
            @SerializedName("1")
            ActivityStageCountType_CertCount(1),

            /**
             * 活动期间内，该用户参与结果为通过的次数累计
             */
            @SerializedName("2")
            ActivityStageCountType_UserAccuJoinCount(2),

            /**
             * 活动期间内，该用户参与结果为通过的次数连续
             */
            @SerializedName("3")
            ActivityStageCountType_UserContJoinCount(3),
            UNRECOGNIZED(-1);

            private final int value;

            /**
             * The fully qualified comparison names the same sentinel a bare UNRECOGNIZED would.
             * ActivityStageCountType_UserContJoinCount gives 3.
             */
            public final int getValue() {
                if (this == ActivityStage.ActivityStageCountType.UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * findByValue(1) returns ActivityStageCountType_CertCount and findByValue(4) returns
             * null.
             */
            public static ActivityStage.ActivityStageCountType findByValue(int value) {
                switch (value) {
                    case 0:
                        return ActivityStageCountType_Reserved;
                    case 1:
                        return ActivityStageCountType_CertCount;
                    case 2:
                        return ActivityStageCountType_UserAccuJoinCount;
                    case 3:
                        return ActivityStageCountType_UserContJoinCount;
                    default:
                        return null;
                }
            }

            ActivityStageCountType(int value) {
                this.value = value;
            }
        }

        /**
         * Repeat modes 0 to 3 for stages, nested in ActivityStage next to the count modes.
         */
        public enum ActivityStageCycleType {
            @SerializedName("0")
            ActivityStageCycleType_Reserved(0),
            /**
             * 循环多次
             */
            @SerializedName("1")
            ActivityStageCycleType_FixedCount(1),

            /**
             * 不循环（循环一次）
             */
            @SerializedName("2")
            ActivityStageCycleType_NoCycle(2),

            /**
             * 无限次循环
             */
            @SerializedName("3")
            ActivityStageCycleType_Infinite(3),
            UNRECOGNIZED(-1);

            private final int value;

            /**
             * ActivityStageCycleType_Infinite gives 3; the sentinel throws.
             */
            public final int getValue() {
                if (this == ActivityStage.ActivityStageCycleType.UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * findByValue(2) returns ActivityStageCycleType_NoCycle and findByValue(-1) returns
             * null.
             */
            public static ActivityStage.ActivityStageCycleType findByValue(int value) {
                switch (value) {
                    case 0:
                        return ActivityStageCycleType_Reserved;
                    case 1:
                        return ActivityStageCycleType_FixedCount;
                    case 2:
                        return ActivityStageCycleType_NoCycle;
                    case 3:
                        return ActivityStageCycleType_Infinite;
                    default:
                        return null;
                }
            }

            ActivityStageCycleType(int value) {
                this.value = value;
            }
        }

        /**
         * Raw int. Read through ActivityStageCountType.findByValue, an unset 0 gives
         * ActivityStageCountType_Reserved and anything outside 0 to 3 gives null.
         */
        @RpcFieldTag(a = 1)
        public int countType;

        /**
         * A long id, 0 when unset, as Java leaves primitive fields.
         */
        @RpcFieldTag(a = 2)
        public long certId;

        /**
         * Raw int. ActivityStageCycleType.findByValue maps 1 to FixedCount, 2 to NoCycle and 3 to
         * Infinite; any number other than these and 0 maps to null.
         */
        @RpcFieldTag(a = 3)
        public int cycleType;

        /**
         * Held as a long, so counts past the int range fit. The class stores it beside cycleType
         * but does not tie the two together.
         */
        @RpcFieldTag(a = 4)
        public long cycleCount;

        /**
         * Ordered list of ActivityStageItem bands, marked REPEATED like every List field here;
         * null when never set.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityStageItem> stages;

        /**
         * @see TimeRangeType
         *
         * 轮次的时间范围
         */
        @RpcFieldTag(a = 6)
        public int timeRangeType;

        /**
         * 使用版本控制的轮次
         */
        @RpcFieldTag(a = 7)
        public boolean cycleVersionCtrl;
    }

    /**
     * A lottery prize entry. probability is a float, so decimals are stored in single precision:
     * 0.1f is about 0.100000001. Several such values added together may not sum to exactly 1.0,
     * which matters to any code that checks the total.
     */
    public static final class ActivityLotteryItem implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 抽奖名称。name 用于唯一确定一个具体的奖项
         */
        @RpcFieldTag(a = 1)
        public String name;

        /**
         * 中奖概率。[0, 1]
         */
        @RpcFieldTag(a = 2)
        public float probability;
    }

    /**
     * Wraps the lottery's item list; the list is null if never assigned.
     */
    public static final class ActivityLottery implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 子元素
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityLotteryItem> items;
    }

    /**
     * Extra data for a flow node, held in three independent object fields: a boolean expression, a
     * stage and a lottery. Any of them may be null, and the class does not limit how many are set
     * at once.
     */
    public static final class ActivityFlowNodeData implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 布尔表达式
         */
        @RpcFieldTag(a = 1)
        public BoolExpression boolExpression;

        /**
         * 分阶级
         */
        @RpcFieldTag(a = 2)
        public ActivityStage stage;

        /**
         * 抽奖
         */
        @RpcFieldTag(a = 3)
        public ActivityLottery lottery;
    }

    /**
     * Template of an activity flow: identity, description, the node forest in nodes, a
     * CommonStatus number in status, creator and editors, timestamps as longs, an app id and a
     * configSchema string. inUse is a boolean kept apart from status, with nothing in the class
     * linking the two.
     */
    public static final class ActivityFlowMeta implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * id
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * 名称
         */
        @RpcFieldTag(a = 2)
        public String name;

        /**
         * 描述
         */
        @RpcFieldTag(a = 3)
        public String description;

        /**
         * 活动节点树
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityFlowNode> nodes;

        /**
         * @see CommonStatus
         */
        @RpcFieldTag(a = 5)
        public int status;

        /**
         * 创建者
         */
        @RpcFieldTag(a = 6)
        public String creator;

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 7)
        public long createTime;

        /**
         * 更新时间
         */
        @RpcFieldTag(a = 8)
        public long updateTime;

        /**
         * 应用ID
         */
        @RpcFieldTag(a = 9)
        public int appId;

        /**
         * 活动流程节点的配置结构，json schema。 用户在前端可依此生成表单来配置活动组件树
         */
        @RpcFieldTag(a = 10)
        public String configSchema;

        /**
         * 模板是否生效中
         */
        @RpcFieldTag(a = 11)
        public boolean inUse;

        /**
         * 编辑者
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<String> editors;
    }

    /**
     * Pairs a flow's meta with its config; each is an independent reference that may be null.
     */
    public static final class ActivityFlow implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public ActivityFlowMeta meta;

        @RpcFieldTag(a = 2)
        public ActivityFlowConfig config;
    }

    /**
     * Options of a resource meta. Tag numbers do not follow declaration order (1, 3, 2, 5, 4). The
     * tag attached to each field, not its position, is what must stay fixed when fields are moved
     * or added.
     */
    public static final class ResourceMetaConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 投放频控配置
         */
        @RpcFieldTag(a = 1)
        public MetaFrequencyConfig frequencyConf;

        /**
         * 素材优先级
         */
        @RpcFieldTag(a = 3)
        public boolean enablePriority;

        /**
         * 投放位置配置
         */
        @RpcFieldTag(a = 2)
        public boolean enablePosition;

        /**
         * 展示QRCode
         */
        @RpcFieldTag(a = 5)
        public boolean enableQRCode;

        /**
         * 推荐配置
         */
        @RpcFieldTag(a = 4)
        public MetaRecommendConfig recommendConf;
    }

    /**
     * Definition of a resource slot: key, name, JSON schema, operator and timestamps, a
     * ResourceMetaConfig in commonConfig, and a ResourceMetaType number in type.
     */
    public static final class ResourceMeta implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        public String key;

        /**
         * Spelled appID here while several other holders use appId. Gson by default uses the Java
         * field name as the JSON key, so the two appear as different keys.
         */
        @RpcFieldTag(a = 3)
        public int appID;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 5)
        public String jsonSchema;

        @RpcFieldTag(a = 6)
        public String operatorName;

        /**
         * createTime and updateTime are longs here, while TicketNode, WhiteList, Property and
         * Ticket keep their times as Strings, so conversions differ by class.
         */
        @RpcFieldTag(a = 7)
        public long createTime;

        @RpcFieldTag(a = 8)
        public long updateTime;

        @RpcFieldTag(a = 9)
        public String metaTemplateId;

        /**
         * Nested options object, null until assigned; readers need a null check before reaching
         * frequencyConf or recommendConf.
         */
        @RpcFieldTag(a = 10)
        public ResourceMetaConfig commonConfig;

        /**
         * @see ResourceMetaType
         */
        @RpcFieldTag(a = 11)
        public int type;
    }

    /**
     * Recommendation settings for a resource meta: a switchOn flag, a StrategyAB and a
     * schemaMapping string.
     */
    public static final class MetaRecommendConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean switchOn;

        @RpcFieldTag(a = 2)
        public StrategyAB ab;

        @RpcFieldTag(a = 3)
        public String schemaMapping;
    }

    /**
     * Frequency settings for a resource meta: a switchOn flag with days and times ints, all 0 or
     * false when unset.
     */
    public static final class MetaFrequencyConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean switchOn;

        @RpcFieldTag(a = 2)
        public int days;

        @RpcFieldTag(a = 3)
        public int times;
    }

    /**
     * A resource meta bundled with its material list and a materialCdnUrl string.
     */
    public static final class ResourceMetaPack implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public ResourceMeta resourceMeta;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ResourceMaterial> materialList;

        @RpcFieldTag(a = 3)
        public String materialCdnUrl;
    }

    /**
     * App identity: numeric appID with name and cnName strings.
     */
    public static final class Application implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int appID;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public String cnName;
    }

    /**
     * List of parameters for a component's output. It has the same field shape as
     * ActivityCompMetaOpt but is a distinct type, so the two are not interchangeable.
     */
    public static final class ActivityCompMetaOutput implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityCompMetaParameter> parameters;
    }

    /**
     * List of parameters for a component's options. It is kept separate from
     * ActivityCompMetaOutput even though both hold only a parameters list.
     */
    public static final class ActivityCompMetaOpt implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityCompMetaParameter> parameters;
    }

    /**
     * One resource attached to a ticket. Its tags are declared in reverse order, publishType as 2
     * and resourceId as 1. Moving the declarations is harmless, but swapping the numbers is not.
     */
    public static final class TicketResource implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * @see ResourcePublishType
         * 发布类型
         */
        @RpcFieldTag(a = 2)
        public int publishType;

        /**
         * 资源ID
         */
        @RpcFieldTag(a = 1)
        public String resourceId;
    }

    /**
     * One step of a ticket, linked by ticketId, with a stage key, a name, an int status and a data
     * string. createTime and updateTime are Strings here.
     */
    public static final class TicketNode implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String nodeId;

        @RpcFieldTag(a = 2)
        public String ticketId;

        @RpcFieldTag(a = 3)
        public String stageKey;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 5)
        public int status;

        /**
         * 过程信息
         */
        @RpcFieldTag(a = 6)
        public String data;

        @RpcFieldTag(a = 7)
        public String createTime;

        @RpcFieldTag(a = 8)
        public String updateTime;
    }

    public static final class WhitelistSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public boolean onlyMine;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(a = 6)
        public int listType;

        @RpcFieldTag(a = 7)
        public int resourceType;

        @RpcFieldTag(a = 8)
        public String resourceId;

        @RpcFieldTag(a = 9)
        public String activeWhitelistId;
    }

    /**
     * A named whitelist: idList holds the entries, whitelistType a WhitelistType number and
     * timeZone an int. expireTime is a String kept beside the expired boolean, and the class does
     * not derive one from the other.
     */
    public static final class WhiteList implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> idList;

        /**
         * @see WhitelistType
         * 名单类型
         */
        @RpcFieldTag(a = 4)
        public int whitelistType;

        @RpcFieldTag(a = 5)
        public String createTime;

        @RpcFieldTag(a = 6)
        public String updateTime;


        @RpcFieldTag(a = 7)
        public String expireTime;

        /**
         * 创建者
         */
        @RpcFieldTag(a = 8)
        public String creator;

        /**
         * 生效时区
         */
        @RpcFieldTag(a = 9)
        public int timeZone;

        /**
         * 是否过期
         */
        @RpcFieldTag(a = 10)
        public boolean expired;
    }

    /**
     * Names one material event by id and metaKey.
     */
    public static final class MaterialEventData implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        public String metaKey;
    }

    /**
     * A resource meta with its materials. It holds the same content as ResourceMetaPack apart from
     * materialCdnUrl, which Resource does not have.
     */
    public static final class Resource implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 资源meta
         */
        @RpcFieldTag(a = 1)
        public ResourceMeta meta;

        /**
         * 素材列表
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ResourceMaterial> materialList;
    }

    /**
     * A material plus its ticket pack, its meta, its online version (another ResourceMaterial) and
     * editors. resourceMaterial and onlineVersion are separate references and either may be null.
     */
    public static final class ResourceMaterialPack implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public ResourceMaterial resourceMaterial;

        @RpcFieldTag(a = 2)
        public TicketPack ticketPack;

        @RpcFieldTag(a = 3)
        public ResourceMeta meta;

        /**
         * 线上版本
         */
        @RpcFieldTag(a = 4)
        public ResourceMaterial onlineVersion;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> editors;
    }

    /**
     * A board entry: a name and a link string.
     */
    public static final class DataBoard implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String name;

        @RpcFieldTag(a = 2)
        public String link;
    }

    /**
     * Recommendation info for a material: a request id string and adItemId as a long.
     */
    public static final class RecommendInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 推荐请求iD
         */
        @RpcFieldTag(a = 1)
        public String reqId;

        /**
         * 投放的物料ID
         */
        @RpcFieldTag(a = 2)
        public long adItemId;
    }

    /**
     * Extra data wrapper for a ResourceMaterial, holding only recommendInfo, which may be null.
     */
    public static final class MaterialExtra implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public RecommendInfo recommendInfo;
    }

    /**
     * Definition of a property: key, name, schema and valType int, flags for common, deprecated
     * and in use, trueIfNotExist, a status int, and a PropertyType number in propertyType. Times
     * are Strings here.
     */
    public static final class Property implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        public String key;

        @RpcFieldTag(a = 3)
        public int appID;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 5)
        public String jsonSchema;

        @RpcFieldTag(a = 6)
        public String operatorName;

        @RpcFieldTag(a = 7)
        public int valType;

        @RpcFieldTag(a = 8)
        public boolean isCommon;

        @RpcFieldTag(a = 9)
        public String createTime;

        @RpcFieldTag(a = 10)
        public String updateTime;

        @RpcFieldTag(a = 11)
        public boolean trueIfNotExist;

        @RpcFieldTag(a = 12)
        public int status;

        @RpcFieldTag(a = 13)
        public boolean inUse;

        /**
         * @see PropertyType
         * 属性属于优惠活动或者投放物料
         */
        @RpcFieldTag(a = 14)
        public int propertyType;

        /**
         * 是否废弃
         */
        @RpcFieldTag(a = 15)
        public boolean isDeprecated;
    }

    /**
     * Recursive boolean expression. A node carries a logical operator, a property, a comparison
     * operator and a Val, and children nests further BoolExpression nodes. Evaluating or copying
     * one must walk children recursively and treat null as none. trueIfNotExist also appears on
     * Property.
     */
    public static final class BoolExpression implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int logicalOperator;

        @RpcFieldTag(a = 2)
        public Property property;

        @RpcFieldTag(a = 3)
        public int operator;

        @RpcFieldTag(a = 4)
        public Val val;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<BoolExpression> children;

        @RpcFieldTag(a = 6)
        public boolean trueIfNotExist;
    }

    /**
     * Tagged value. valType sits at tag 1 and the payload fields at tags 10 to 15, named after the
     * ValType constants Bool, Int64, Float64, String, List and Int64String; valList nests further
     * Val objects. No payload field here is named for Location, Version, Object or Null.
     */
    public static final class Val implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int valType;

        @RpcFieldTag(a = 10)
        public boolean valBool;

        @RpcFieldTag(a = 11)
        public long valInt64;

        @RpcFieldTag(a = 12)
        public double valFloat64;

        @RpcFieldTag(a = 13)
        public String valString;

        @RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
        public List<Val> valList;

        @RpcFieldTag(a = 15)
        public String valInt64String;
    }

    /**
     * A crowd package: identity and app, a CrowdType number, upload file name or hiveSql text,
     * size, version, a CrowdStatus number, a CrowdCronType number, inUse and editors. status may
     * hold the negative numbers -100 or -101 as well as 0 to 3.
     */
    public static final class CrowdPack implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 人群ID
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * 应用ID
         */
        @RpcFieldTag(a = 2)
        public int appID;

        /**
         * @see CrowdType
         */
        @RpcFieldTag(a = 3)
        public int crowdType;

        /**
         * 人群名字
         */
        @RpcFieldTag(a = 4)
        public String name;

        /**
         * 上传的文件名
         */
        @RpcFieldTag(a = 5)
        public String file;

        /**
         * 人群数量
         */
        @RpcFieldTag(a = 6)
        public int crowdNumber;

        /**
         * 人群版本
         */
        @RpcFieldTag(a = 7)
        public int version;

        /**
         * 创建人
         */
        @RpcFieldTag(a = 8)
        public String creator;

        /**
         * @see CrowdStatus
         */
        @RpcFieldTag(a = 9)
        public int status;

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 10)
        public long createTime;

        /**
         * 更新时间
         */
        @RpcFieldTag(a = 11)
        public long updateTime;

        /**
         * @see CrowdCircleType
         */
        @RpcFieldTag(a = 12)
        public int circleType;

        /**
         * Hive sql
         */
        @RpcFieldTag(a = 13)
        public String hiveSql;

        /**
         * 人群定时更新类型
         * @see CrowdCronType
         */
        @RpcFieldTag(a = 14)
        public int cronType;

        /**
         * 是否使用中
         */
        @RpcFieldTag(a = 15)
        public boolean inUse;

        /**
         * 人群的编辑者
         */
        @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
        public List<String> editors;
    }

    /**
     * One launch strategy: type holds a LaunchStrategyType number and strategyVal a String whose
     * format this class does not define.
     */
    public static final class LaunchStrategy implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * @see LaunchStrategyType
         */
        @RpcFieldTag(a = 1)
        public int type;

        @RpcFieldTag(a = 2)
        public String strategyVal;
    }

    /**
     * Recursive portrait expression, built like BoolExpression but using PortraitMeta in place of
     * Property and with no trueIfNotExist flag. children nests further PortraitExpression nodes
     * and may be null.
     */
    public static final class PortraitExpression implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 逻辑运算符
         */
        @RpcFieldTag(a = 1)
        public int logicalOperator;

        /**
         * 人群画像
         */
        @RpcFieldTag(a = 2)
        public PortraitMeta portraitMeta;

        /**
         * @see Operator
         */
        @RpcFieldTag(a = 3)
        public int operator;

        /**
         * val
         */
        @RpcFieldTag(a = 4)
        public Val val;

        /**
         * 子表达式
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<PortraitExpression> children;
    }

    /**
     * An event as an int eventType and a string eventData; the class does not parse eventData.
     */
    public static final class TiangongEvent implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 事件类型
         */
        @RpcFieldTag(a = 1)
        public int eventType;

        /**
         * 事件数据
         */
        @RpcFieldTag(a = 2)
        public String eventData;
    }

    public static final class ShareIdTemplateInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 模版ID
         */
        @RpcFieldTag(a = 2)
        public String templateId;

        /**
         * 模版名称
         */
        @RpcFieldTag(a = 1)
        public String name;

        /**
         * 创建人
         */
        @RpcFieldTag(a = 3)
        public String creator;

        /**
         * 模板类型
         */
        @RpcFieldTag(a = 4)
        public int templateType;

        /**
         * 使用状态
         */
        @RpcFieldTag(a = 5)
        public boolean useStatus;

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 6)
        public long createTime;

        /**
         * 更新时间
         */
        @RpcFieldTag(a = 7)
        public long updateTime;

        /**
         * 模板内容
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<String> templateInfo;

        /**
         * 关联业务
         */
        @RpcFieldTag(a = 9)
        public int appId;

        /**
         * 创建方式
         */
        @RpcFieldTag(a = 10)
        public int createType;
    }

    /**
     * Portrait feature definition: featureSet and featureCode, featureCNName and featureENName, a
     * PortraitIDType number in idType, a ValType number in valType, and enumList of allowed
     * values.
     */
    public static final class PortraitMeta implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String featureSet;

        @RpcFieldTag(a = 2)
        public String featureCode;

        @RpcFieldTag(a = 3)
        public String featureCNName;

        @RpcFieldTag(a = 4)
        public String featureENName;

        /**
         * @see PortraitIDType
         * id 类型
         */
        @RpcFieldTag(a = 5)
        public int idType;

        /**
         * @see ValType
         * 是数字还是字符串
         */
        @RpcFieldTag(a = 6)
        public int valType;

        /**
         * 枚举列表
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<PortraitMetaEnum> enumList;
    }

    /**
     * One allowed value of a portrait feature: a Val paired with its label.
     */
    public static final class PortraitMetaEnum implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 枚举值
         */
        @RpcFieldTag(a = 1)
        public Val val;

        /**
         * 枚举标签
         */
        @RpcFieldTag(a = 2)
        public String label;
    }

    /**
     * Portrait label strategy: an on/off flag and a PortraitExpression, which is null until
     * assigned.
     */
    public static final class StrategyPortraitLabel implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("switch")
        public boolean switch_;

        @RpcFieldTag(a = 2)
        public PortraitExpression expression;
    }

    /**
     * Frequency control strategy: an on/off flag, a FrequencyControlType number in type, and times
     * and days ints, all 0 or false when unset.
     */
    public static final class StrategyFrequencyControl implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Same switch_ to "switch" Gson mapping as in the other strategy holders.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("switch")
        public boolean switch_;

        /**
         * @see FrequencyControlType
         */
        @RpcFieldTag(a = 2)
        public int type;

        /**
         * 针对自定义的频控
         */
        @RpcFieldTag(a = 3)
        public int times;

        /**
         * 以天为单位做频控
         */
        @RpcFieldTag(a = 4)
        public int days;
    }

    /**
     * One share id record: creatorId, shareId, invitedCount as a long, activityId and id.
     */
    public static final class ShareIdTemplateDetailInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 创建者Id
         */
        @RpcFieldTag(a = 1)
        public String creatorId;

        /**
         * 分享者ID
         */
        @RpcFieldTag(a = 2)
        public String shareId;

        /**
         * 分享者邀请人数
         */
        @RpcFieldTag(a = 3)
        public long invitedCount;

        /**
         * 活动ID
         */
        @RpcFieldTag(a = 4)
        public String activityId;

        /**
         * id
         */
        @RpcFieldTag(a = 5)
        public String id;
    }

    /**
     * Group selection strategy: an idType int and the ids of matching groups.
     */
    public static final class StrategyGroupSelection implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int idType;

        /**
         * 命中组的ID
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;
    }

    /**
     * Crowd selection strategy: a crowd id with switch_ and anti flags, both false when unset.
     */
    public static final class StrategyCrowdSelection implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 人群ID
         */
        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        @SerializedName("switch")
        public boolean switch_;

        /**
         * 是否反向
         */
        @RpcFieldTag(a = 3)
        public boolean anti;
    }

    /**
     * A/B strategy: switch_ and defaultVal flags, product, flight and version objects, and anti.
     * The three nested objects are independent references and any of them may be null.
     */
    public static final class StrategyAB implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 开关
         */
        @RpcFieldTag(a = 1)
        @SerializedName("switch")
        public boolean switch_;

        /**
         * 默认值
         */
        @RpcFieldTag(a = 2)
        public boolean defaultVal;

        /**
         * 产品
         */
        @RpcFieldTag(a = 3)
        public ABProduct product;

        @RpcFieldTag(a = 4)
        public ABFlight flight;

        /**
         * 版本
         */
        @RpcFieldTag(a = 5)
        public ABFlightVersion version;

        /**
         * 是否取反
         */
        @RpcFieldTag(a = 6)
        public boolean anti;
    }

    /**
     * Version of a flight as id and name strings.
     */
    public static final class ABFlightVersion implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        public String name;
    }

    /**
     * A flight as id and name strings.
     */
    public static final class ABFlight implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 组
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * 组名称
         */
        @RpcFieldTag(a = 2)
        public String name;
    }

    /**
     * Product record with id, token, name and libraAppId, all Strings.
     */
    public static final class ABProduct implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * AB产品的token
         */
        @RpcFieldTag(a = 2)
        public String token;

        @RpcFieldTag(a = 3)
        public String name;

        @RpcFieldTag(a = 4)
        public String libraAppId;
    }

    /**
     * A reward meta and entity with the activities that use them and a ticket pack. activityList
     * holds full Activity objects, each of which can carry its own reward and child lists.
     */
    public static final class RewardPack implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public RewardMeta meta;

        @RpcFieldTag(a = 2)
        public RewardEntity entity;

        /**
         * 关联的活动
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Activity> activityList;

        /**
         * 关联的工单
         */
        @RpcFieldTag(a = 4)
        public TicketPack ticketPack;
    }

    /**
     * Flow configuration: a configData JSON string, a version string, and compConfigs keyed by
     * String. Tags are 2, 3 and 1 in declaration order, and the map field carries no REPEATED
     * marker, unlike list fields.
     */
    public static final class ActivityFlowConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 活动流程树配置数据，json格式
         */
        @RpcFieldTag(a = 2)
        public String configData;

        /**
         * 版本号
         */
        @RpcFieldTag(a = 3)
        public String version;

        /**
         * 活动各组件的独立配置
         */
        @RpcFieldTag(a = 1)
        public Map<String, ActivityCompConfig> compConfigs;
    }

    /**
     * Core record of an activity: identity and key, app and TimeZone number, start and end as
     * longs, and status and effectiveStatus as separate ints pointing at CommonStatus and
     * EffectiveStatus. It also holds launch strategies, version id and number, creator and last
     * modifier, boards, and a snapshot config that may be null.
     */
    public static final class ActivityBasic implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 活动唯一ID
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * 活动名称
         */
        @RpcFieldTag(a = 2)
        public String name;

        /**
         * 应用ID
         */
        @RpcFieldTag(a = 3)
        public int appID;

        /**
         * 活动时区
         * @see TimeZone
         */
        @RpcFieldTag(a = 4)
        public int timeZone;

        /**
         * 开始时间
         */
        @RpcFieldTag(a = 5)
        public long startTime;

        /**
         * 结束时间
         */
        @RpcFieldTag(a = 6)
        public long endTime;

        /**
         * @see CommonStatus
         */
        @RpcFieldTag(a = 7)
        public int status;

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 8)
        public long createTime;

        /**
         * 更新时间
         */
        @RpcFieldTag(a = 9)
        public long updateTime;

        /**
         * 发布策略
         */
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<LaunchStrategy> launchStrategies;

        /**
         * 活动类型
         */
        @RpcFieldTag(a = 11)
        public int activityType;

        /**
         * 版本号
         */
        @RpcFieldTag(a = 12)
        public String versionId;

        /**
         * 版本
         */
        @RpcFieldTag(a = 13)
        public int version;

        /**
         * 创建者
         */
        @RpcFieldTag(a = 14)
        public String creator;

        /**
         * 发布的修改描述
         */
        @RpcFieldTag(a = 15)
        public String updateDescription;

        /**
         * 是否已经过期
         */
        @RpcFieldTag(a = 16)
        public boolean expired;

        /**
         * 看板
         */
        @RpcFieldTag(a = 17, b = RpcFieldTag.Tag.REPEATED)
        public List<DataBoard> dataBoards;

        /**
         * 是否激活过
         */
        @RpcFieldTag(a = 18)
        public boolean activate;

        /**
         * 活动状态
         * @see EffectiveStatus
         */
        @RpcFieldTag(a = 19)
        public int effectiveStatus;

        /**
         * 活动最后的修改者
         */
        @RpcFieldTag(a = 20)
        public String lastModifier;

        /**
         * 唯一key
         */
        @RpcFieldTag(a = 21)
        public String activityKey;

        /**
         * description
         */
        @RpcFieldTag(a = 22)
        public String description;

        /**
         * 快照配置信息
         */
        @RpcFieldTag(a = 23)
        public ActivitySnapConfig snapshotConfig;
    }

    /**
     * Ticket progress stored in Ticket.ticketStatus: 1 not started, 2 ongoing, 3 success, 4
     * canceled, 5 skipped, 6 reject. 0 appears as TicketStatus_Reversed.
     */
    public enum TicketStatus {
        @SerializedName("0")
        TicketStatus_Reversed(0),
        @SerializedName("1")
        TicketStatus_NotStarted(1),
        @SerializedName("2")
        TicketStatus_OnGoing(2),
        @SerializedName("3")
        TicketStatus_Success(3),
        @SerializedName("4")
        TicketStatus_Canceled(4),
        @SerializedName("5")
        TicketStatus_Skipped(5),
        @SerializedName("6")
        TicketStatus_Reject(6),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * TicketStatus_Reject gives 6. Ordinal and number agree for every named constant here
         * because 0 to 6 are contiguous.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(4) returns TicketStatus_Canceled and findByValue(7) returns null. An unset
         * ticketStatus of 0 decodes to TicketStatus_Reversed.
         */
        public static TicketStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return TicketStatus_Reversed;
                case 1:
                    return TicketStatus_NotStarted;
                case 2:
                    return TicketStatus_OnGoing;
                case 3:
                    return TicketStatus_Success;
                case 4:
                    return TicketStatus_Canceled;
                case 5:
                    return TicketStatus_Skipped;
                case 6:
                    return TicketStatus_Reject;
                default:
                    return null;
            }
        }

        TicketStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Material search filters. Tags are scattered against declaration order (1, 2, 3, 6, 8, 4, 5,
     * 9, 10, 7). statuses holds CommonStatus numbers as boxed Integers, so its elements may be
     * null.
     */
    public static final class ResourceMaterialSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public int appID;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        /**
         * 资源关键字
         */
        @RpcFieldTag(a = 8)
        public String keyword;

        /**
         * 资源metaKey
         */
        @RpcFieldTag(a = 4)
        public String metaKey;

        /**
         * 素材name
         */
        @RpcFieldTag(a = 5)
        public String name;

        /**
         * Each OrderByOption names a field and a direction; the list is null when never set.
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<OrderByOption> orderBys;

        /**
         * 是否只查自己的
         */
        @RpcFieldTag(a = 10)
        public boolean onlyMine;

        /**
         * @see CommonStatus
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> statuses;
    }

    /**
     * Sort key: a field name string and an asc flag. false, the default, means not ascending.
     */
    public static final class OrderByOption implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 排序字段
         */
        @RpcFieldTag(a = 1)
        public String field;

        /**
         * 是否升序
         */
        @RpcFieldTag(a = 2)
        public boolean asc;
    }

    /**
     * A resource material: meta link by id and key, an originalData string, activityID, a time
     * window with a timeZone int, a status int, launch strategies, priority and position, version
     * fields, flags, extra data, and an EffectiveStatus number. Tags 6 to 9 are declared in
     * reverse order.
     */
    public static final class ResourceMaterial implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        public int appID;

        @RpcFieldTag(a = 3)
        public String resourceMetaID;

        @RpcFieldTag(a = 4)
        public String resourceMetaKey;

        @RpcFieldTag(a = 5)
        public String originalData;

        /**
         * Spelled activityID here, while ActivityRewardRecord and ShareIdTemplateDetailInfo use
         * activityId. With Gson's default naming the JSON keys differ.
         */
        @RpcFieldTag(a = 9)
        public String activityID;

        @RpcFieldTag(a = 8)
        public long endTime;

        @RpcFieldTag(a = 7)
        public long startTime;

        @RpcFieldTag(a = 6)
        public int timeZone;

        @RpcFieldTag(a = 10)
        public int status;

        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<LaunchStrategy> launchStrategies;

        @RpcFieldTag(a = 12)
        public long createTime;

        @RpcFieldTag(a = 13)
        public long updateTime;

        @RpcFieldTag(a = 14)
        public String name;

        @RpcFieldTag(a = 15)
        public int priority;

        @RpcFieldTag(a = 16)
        public String versionId;

        @RpcFieldTag(a = 17)
        public int version;

        @RpcFieldTag(a = 18)
        public String creator;

        @RpcFieldTag(a = 19)
        public boolean expired;

        @RpcFieldTag(a = 20, b = RpcFieldTag.Tag.REPEATED)
        public List<DataBoard> dataBoards;

        @RpcFieldTag(a = 21)
        public int position;

        @RpcFieldTag(a = 22)
        public boolean activate;

        @RpcFieldTag(a = 23)
        public boolean disableRecommend;

        /**
         * Optional extra data; null unless set, so reading extra.recommendInfo needs two null
         * checks.
         */
        @RpcFieldTag(a = 24)
        public MaterialExtra extra;

        /**
         * 当前的状态
         * @see EffectiveStatus
         */
        @RpcFieldTag(a = 25)
        public int effectiveStatus;

        /**
         * 素材的最后编辑者
         */
        @RpcFieldTag(a = 26)
        public String lastModifier;
    }

    /**
     * Resource meta search: paging, appID, keyOrName, and lists of ids and metaKeys.
     */
    public static final class ResourceMetaSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public int appID;

        /**
         * 资源关键字
         */
        @RpcFieldTag(a = 4)
        public String keyOrName;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> metaKeys;
    }

    /**
     * Activity search filters: paging, app, name, start and end as longs, a single status and a
     * statuses list, onlyMine, ids, versionIds, onlyNoComb and parentId. status and statuses are
     * separate fields, so both may be set at once.
     */
    public static final class ActivitySearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public int appID;

        /**
         * 活动名称
         */
        @RpcFieldTag(a = 4)
        public String name;

        /**
         * 开始时间
         */
        @RpcFieldTag(a = 5)
        public long startTime;

        /**
         * 结束时间
         */
        @RpcFieldTag(a = 6)
        public long endTime;

        /**
         * 状态
         */
        @RpcFieldTag(a = 7)
        public int status;

        /**
         * 是否根据自己的查询
         */
        @RpcFieldTag(a = 8)
        public boolean onlyMine;

        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<String> versionIds;

        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> statuses;

        @RpcFieldTag(a = 12)
        public boolean onlyNoComb;

        @RpcFieldTag(a = 13)
        public String parentId;
    }

    /**
     * Debug activity search: paging, app, keyword, onlyMine, ids, and a boxed statuses list.
     */
    public static final class DebugListActivitySearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 应用id
         */
        @RpcFieldTag(a = 3)
        public int appID;

        /**
         * 名称
         */
        @RpcFieldTag(a = 4)
        public String keyword;

        /**
         * 是否只属于自己
         */
        @RpcFieldTag(a = 5)
        public boolean onlyMine;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        /**
         * 状态
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> statuses;
    }

    /**
     * Reward record search: paging, appId and activityId, and the two status filters as ints, each
     * 0 by default.
     */
    public static final class RewardRecordSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public int appId;

        @RpcFieldTag(a = 4)
        public String activityId;

        @RpcFieldTag(a = 5)
        public int rewardStatus;

        @RpcFieldTag(a = 6)
        public int deliveryStatus;
    }

    /**
     * Reward meta options: enableStock and enablePrice flags, both false by default.
     */
    public static final class RewardMetaConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 启用库存
         */
        @RpcFieldTag(a = 1)
        public boolean enableStock;

        /**
         * 启用价格
         */
        @RpcFieldTag(a = 2)
        public boolean enablePrice;
    }

    /**
     * Paging summary. Unlike the search options, pageSize takes tag 1 and pageNumber tag 2 here;
     * total is an int.
     */
    public static final class SearchInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageSize;

        @RpcFieldTag(a = 2)
        public int pageNumber;

        @RpcFieldTag(a = 3)
        public int total;
    }

    /**
     * Crowd search: paging, appID, name, onlyMine and ids. Tag numbers go from 4 to 6, skipping 5.
     */
    public static final class CrowdPackSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public int appID;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 6)
        public boolean onlyMine;

        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;
    }

    /**
     * Expression strategy search: paging, onlyMine, name and ids.
     */
    public static final class ExpressionStrategySearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public boolean onlyMine;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;
    }

    /**
     * A stored expression strategy: id, name, description, the BoolExpression tree, creator, a
     * status int, String times, appId and inUse.
     */
    public static final class ExpressionStrategy implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * id
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * name
         */
        @RpcFieldTag(a = 2)
        public String name;

        /**
         * 描述
         */
        @RpcFieldTag(a = 3)
        public String description;

        /**
         * 表达式
         */
        @RpcFieldTag(a = 4)
        public BoolExpression boolExpression;

        /**
         * 创建者
         */
        @RpcFieldTag(a = 5)
        public String creator;

        /**
         * 状态
         */
        @RpcFieldTag(a = 6)
        public int status;

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 7)
        public String createTime;

        /**
         * 更新时间
         */
        @RpcFieldTag(a = 8)
        public String updateTime;

        /**
         * 应用id
         */
        @RpcFieldTag(a = 9)
        public int appId;

        /**
         * 是否生效中
         */
        @RpcFieldTag(a = 10)
        public boolean inUse;
    }

    /**
     * Component meta search: paging, name, a boxed types list, metaKeys, and withDeprecate, which
     * is false when unset.
     */
    public static final class ActivityCompMetaSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public String name;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> types;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> metaKeys;

        /**
         * 是否查询废弃的
         */
        @RpcFieldTag(a = 6)
        public boolean withDeprecate;
    }

    /**
     * One component parameter: key, description, and an ActivityCompMetaParameterType number in
     * type.
     */
    public static final class ActivityCompMetaParameter implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String key;

        @RpcFieldTag(a = 2)
        public String description;

        /**
         * @see ActivityCompMetaParameterType
         */
        @RpcFieldTag(a = 3)
        public int type;
    }

    /**
     * Component meta definition. id sits at tag 9 though declared first, and key at tag 1. opt and
     * output describe parameters, appIds is a boxed list, and isCommon and isDeprecated are flags.
     */
    public static final class ActivityCompMeta implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 9)
        public String id;

        @RpcFieldTag(a = 1)
        public String key;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public int type;

        @RpcFieldTag(a = 4)
        public String jsonSchema;

        @RpcFieldTag(a = 5)
        public String creator;

        @RpcFieldTag(a = 6)
        public String createTime;

        @RpcFieldTag(a = 7)
        public String updateTime;

        @RpcFieldTag(a = 8)
        public boolean inUse;

        @RpcFieldTag(a = 10)
        public ActivityCompMetaOpt opt;

        @RpcFieldTag(a = 11)
        public ActivityCompMetaOutput output;

        @RpcFieldTag(a = 12)
        public boolean isCommon;

        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> appIds;

        /**
         * 组件描述
         */
        @RpcFieldTag(a = 14)
        public String compDescription;

        /**
         * 文档链接
         */
        @RpcFieldTag(a = 15)
        public String docLink;

        /**
         * 是否已经废弃
         */
        @RpcFieldTag(a = 16)
        public boolean isDeprecated;
    }

    /**
     * Resource meta template search: paging, name and ids.
     */
    public static final class ResourceMetaTemplateSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public String name;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;
    }

    /**
     * Resource meta template: id, name and jsonSchema strings.
     */
    public static final class ResourceMetaTemplate implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 模板ID
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * 名称
         */
        @RpcFieldTag(a = 2)
        public String name;

        /**
         * 模板
         */
        @RpcFieldTag(a = 3)
        public String jsonSchema;
    }

    /**
     * Per-app settings: appId, bpmSwitch, a chatIds list, name and cnName, and
     * portraitLabelSwitch.
     */
    public static final class GlobalConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int appId;

        /**
         * 是否接入工单
         */
        @RpcFieldTag(a = 2)
        public boolean bpmSwitch;

        /**
         * 报警群id
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> chatIds;

        /**
         * 名称
         */
        @RpcFieldTag(a = 4)
        public String name;

        /**
         * 中文名
         */
        @RpcFieldTag(a = 5)
        public String cnName;

        /**
         * 画像标签是否开启
         */
        @RpcFieldTag(a = 6)
        public boolean portraitLabelSwitch;
    }

    /**
     * Reviewer set for one app, ticket type and meta key, with the reviewer list and display
     * names.
     */
    public static final class ReviewersRecord implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int appId;

        @RpcFieldTag(a = 2)
        public int ticketType;

        @RpcFieldTag(a = 3)
        public String metaKey;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ReviewerInfo> reviewers;

        /**
         * 模板的中文名
         */
        @RpcFieldTag(a = 5)
        public String metaName;

        /**
         * 应用名
         */
        @RpcFieldTag(a = 6)
        public String appName;
    }

    /**
     * A reviewer as email and name strings.
     */
    public static final class ReviewerInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 审批人
         */
        @RpcFieldTag(a = 1)
        public String email;

        /**
         * 审批人姓名
         */
        @RpcFieldTag(a = 2)
        public String name;
    }

    /**
     * Search of activities under a share id template: paging, keyword, templateId and activityIds.
     */
    public static final class ShareIdTemplateActivitySearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 页码
         */
        @RpcFieldTag(a = 1)
        public int pageNumber;

        /**
         * 每页数据量
         */
        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 名称
         */
        @RpcFieldTag(a = 3)
        public String keyword;

        /**
         * 模板ID
         */
        @RpcFieldTag(a = 4)
        public String templateId;

        /**
         * 活动id
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> activityIds;
    }

    /**
     * Time travel configuration for one entity. entityIdType and travelType are raw ints, and the
     * nested EntityIdType and TravelType enums convert numbers in those ranges. travelValue is a
     * long, 0 when unset.
     */
    public static final class TimeTravelConfig implements Serializable {
        /**
         * Travel kinds 0 to 6, nested in TimeTravelConfig and reached from outside as
         * TimeTravelConfig.TravelType.
         */
        public enum TravelType {
            @SerializedName("0")
            TravelType_Reserved(0),

            /**
             * 偏移秒数
             */
            @SerializedName("1")
            TravelType_OffsetBySecond(1),

            /**
             * 偏移分钟
             */
            @SerializedName("2")
            TravelType_OffSetByMinute(2),

            /**
             * 偏移小时
             */
            @SerializedName("3")
            TravelType_OffsetByHour(3),

            /**
             * 偏移天
             */
            @SerializedName("4")
            TravelType_OffsetByDay(4),
            /**
             * 偏移月
             */
            @SerializedName("5")
            TravelType_OffsetByMonth(5),

            /**
             * 指定时间
             */
            @SerializedName("6")
            TravelType_FixedTime(6),
            UNRECOGNIZED(-1);

            private final int value;

            /**
             * TravelType_FixedTime gives 6; the sentinel throws.
             */
            public final int getValue() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * findByValue(5) returns TravelType_OffsetByMonth, findByValue(2) returns
             * TravelType_OffSetByMinute (with a capital S), and findByValue(7) returns null.
             */
            public static TravelType findByValue(int value) {
                switch (value) {
                    case 0:
                        return TravelType_Reserved;
                    case 1:
                        return TravelType_OffsetBySecond;
                    case 2:
                        return TravelType_OffSetByMinute;
                    case 3:
                        return TravelType_OffsetByHour;
                    case 4:
                        return TravelType_OffsetByDay;
                    case 5:
                        return TravelType_OffsetByMonth;
                    case 6:
                        return TravelType_FixedTime;
                    default:
                        return null;
                }
            }

            TravelType(int value) {
                this.value = value;
            }
        }

        /**
         * Entity id kinds: 1 user id, 2 device id, 0 reserved.
         */
        public enum EntityIdType {
            @SerializedName("0")
            EntityIdType_Reserved(0),
            /**
             * 用户ID
             */
            @SerializedName("1")
            EntityIdType_UserId(1),

            /**
             * 设备ID
             */
            @SerializedName("2")
            EntityIdType_Did(2),
            UNRECOGNIZED(-1);

            private final int value;

            public final int getValue() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * findByValue(2) returns EntityIdType_Did and findByValue(3) returns null.
             */
            public static EntityIdType findByValue(int value) {
                switch (value) {
                    case 0:
                        return EntityIdType_Reserved;
                    case 1:
                        return EntityIdType_UserId;
                    case 2:
                        return EntityIdType_Did;
                    default:
                        return null;
                }
            }

            EntityIdType(int value) {
                this.value = value;
            }
        }

        /**
         * Declared after the nested enums; its position in the class body has no effect on
         * serialization.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 唯一ID
         */
        @RpcFieldTag(a = 1)
        public String id;

        /**
         * id类型
         */
        @RpcFieldTag(a = 2)
        public int entityIdType;

        /**
         * 实体的唯一ID
         */
        @RpcFieldTag(a = 3)
        public String entityId;

        /**
         * 时空穿梭类型
         */
        @RpcFieldTag(a = 4)
        public int travelType;

        /**
         * 时空穿梭的值
         */
        @RpcFieldTag(a = 5)
        public long travelValue;

        /**
         * 描述
         */
        @RpcFieldTag(a = 6)
        public String note;

        /**
         * 创建人
         */
        @RpcFieldTag(a = 7)
        public String creator;
    }

    /**
     * 活动轨迹的搜索条件
     */
    public static final class ActivityTraceSearchOpt implements Serializable {
        /**
         * Trace search filters: paging, logId, uid, did and activityId, plus start and end times
         * as Strings rather than the longs used in ActivitySearchOption.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 翻页的页码
         */
        @RpcFieldTag(a = 1)
        public int pageNumber;

        /**
         * 每页的数据量
         */
        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 搜索客户端的logID
         */
        @RpcFieldTag(a = 3)
        public String logId;

        /**
         * 用户的ID
         */
        @RpcFieldTag(a = 4)
        public String uid;

        /**
         * 设备ID
         */
        @RpcFieldTag(a = 5)
        public String did;

        /**
         * 活动ID
         */
        @RpcFieldTag(a = 6)
        public String activityId;

        /**
         * 开始时间
         */
        @RpcFieldTag(a = 7)
        public String startTime;

        /**
         * 结束时间
         */
        @RpcFieldTag(a = 8)
        public String endTime;
    }

    /**
     * Time travel config search: paging, onlyMine, keyword, uid and did.
     */
    public static final class TimeTravelConfigSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 页码
         */
        @RpcFieldTag(a = 1)
        public int pageNumber;

        /**
         * 页数据量
         */
        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 是否只看自己的
         */
        @RpcFieldTag(a = 3)
        public boolean onlyMine;

        /**
         * 搜索的关键字
         */
        @RpcFieldTag(a = 4)
        public String keyword;

        /**
         * 用户ID
         */
        @RpcFieldTag(a = 5)
        public String uid;

        @RpcFieldTag(a = 6)
        public String did;
    }

    /**
     * Placeholder position as startIndex and endIndex ints, both 0 when unset.
     */
    public static final class PlaceholderMeta implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 占位符起始下标
         */
        @RpcFieldTag(a = 1)
        public int startIndex;

        /**
         * 占位符结束下标
         */
        @RpcFieldTag(a = 2)
        public int endIndex;
    }

    /**
     * 组件的调用选项
     */
    public static final class ActivityCompOpt implements Serializable {
        /**
         * Per-component call options: disable, needOutput and disableWhitelist flags, and a
         * customOpts JSON string. Tags jump from 3 to 10.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 是否禁用组件
         */
        @RpcFieldTag(a = 1)
        public boolean disable;

        /**
         * 是否需要组件输出
         */
        @RpcFieldTag(a = 2)
        public boolean needOutput;

        /**
         * 是否禁用白名单
         */
        @RpcFieldTag(a = 3)
        public boolean disableWhitelist;

        /**
         * json格式的自定义组件参数
         */
        @RpcFieldTag(a = 10)
        public String customOpts;
    }

    /**
     * 请求相关的公共参数
     */
    public static final class ActivityRequestComm implements Serializable {
        /**
         * Shared request context: appId, the string identifiers odinId, userId, did and iid,
         * versionName, channel and devicePlatform. appId is the only non-String field.
         */
        private static final long serialVersionUID = 0L;
        /**
         * app id
         */
        @RpcFieldTag(a = 1)
        public int appId;

        /**
         * odinId
         */
        @RpcFieldTag(a = 2)
        public String odinId;

        /**
         * 用户id
         */
        @RpcFieldTag(a = 3)
        public String userId;

        /**
         * 设备id
         */
        @RpcFieldTag(a = 4)
        public String did;

        @RpcFieldTag(a = 5)
        public String iid;

        /**
         * app版本
         */
        @RpcFieldTag(a = 6)
        public String versionName;

        @RpcFieldTag(a = 7)
        public String channel;

        /**
         * 平台
         */
        @RpcFieldTag(a = 8)
        public String devicePlatform;
    }

    /**
     * One component's result: hitWhitelist, an ActivityComponentRunningStatus number in status,
     * and msg and data strings. As in ActivityCompOpt, tags jump from 3 to 10.
     */
    public static final class ActivityCompOutput implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 是否命中白名单
         */
        @RpcFieldTag(a = 1)
        public boolean hitWhitelist;

        /**
         * 组件运行的状态
         *
         * @see ActivityComponentRunningStatus
         */
        @RpcFieldTag(a = 2)
        public int status;

        /**
         * 组件输出的消息
         */
        @RpcFieldTag(a = 3)
        public String msg;

        /**
         * 组件输出的数据
         */
        @RpcFieldTag(a = 10)
        public String data;
    }

    /**
     * A recorded participation: the request, the response and the event time as a String. The
     * request and response types are nested here as ActivityTrace.ParticipateReq and
     * ActivityTrace.ParticipateResp.
     */
    public static final class ActivityTrace implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 参与活动的请求
         */
        public static final class ParticipateReq implements Serializable {
            /**
             * Participation request: the common context, activity and version ids, customVars as
             * JSON, a dryRun flag, and per-component options keyed by String.
             */
            private static final long serialVersionUID = 0L;
            @RpcFieldTag(a = 1)
            public ActivityRequestComm reqComm;

            @RpcFieldTag(a = 2)
            public String activityId;

            @RpcFieldTag(a = 3)
            public String versionId;

            /**
             * 自定义参数的Json序列化
             */
            @RpcFieldTag(a = 4)
            public String customVars;

            /**
             * 仅尝试运行，不产生实际结果
             */
            @RpcFieldTag(a = 5)
            public boolean dryRun;

            /**
             * 组件配置项
             */
            @RpcFieldTag(a = 6)
            public Map<String, ActivityCompOpt> compOpts;
        }

        public static final class ParticipateResp implements Serializable {
            /**
             * Participation response: component outputs keyed by component key, debug info, a
             * respCode int, respMsg and logId.
             */
            private static final long serialVersionUID = 0L;
            /**
             * 组件输出结果，通过compKey访问
             */
            @RpcFieldTag(a = 1)
            public Map<String, ActivityCompOutput> compOutputs;

            /**
             * debug信息
             */
            @RpcFieldTag(a = 2)
            public ActivityDebugInfo debugInfo;

            /**
             * 返回码
             */
            @RpcFieldTag(a = 3)
            public int respCode;

            /**
             * 返回消息
             */
            @RpcFieldTag(a = 4)
            public String respMsg;

            @RpcFieldTag(a = 5)
            public String logId;
        }

        /**
         * 请求
         */
        @RpcFieldTag(a = 1)
        public ActivityTrace.ParticipateReq req;

        /**
         * 返回
         */
        @RpcFieldTag(a = 2)
        public ActivityTrace.ParticipateResp resp;

        /**
         * 事件的时间
         */
        @RpcFieldTag(a = 3)
        public String eventTime;
    }

    /**
     * Debug data: log lines and a metaKey-to-metaId map, either of which may be null.
     */
    public static final class ActivityDebugInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 返回组件对应的日志
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> logs;

        /**
         * metaKey 和metaID 的映射，key为metaKey value为 metaId
         */
        @RpcFieldTag(a = 2)
        public Map<String, String> metaKeyIdMap;
    }

    /**
     * 活动快照配置
     */
    public static final class ActivitySnapConfig implements Serializable {
        /**
         * Snapshot settings: a switch_ flag, a SnapshotTargetType number and a targetKey string.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 开关
         */
        @RpcFieldTag(a = 1)
        @SerializedName("switch")
        public boolean switch_;

        /**
         * @see SnapshotTargetType
         */
        @RpcFieldTag(a = 2)
        public int type;

        /**
         * 快照对象的描述符
         */
        @RpcFieldTag(a = 3)
        public String targetKey;
    }

    /**
     * 活动各组件独立配置，每一个组件可以通过对应的key来取出来独立的配置
     */
    public static final class ActivityCompConfig implements Serializable {
        /**
         * Per-component config: a JSON data string and a disable flag. The flag defaults to false,
         * so a component is left enabled unless it is set.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 组件的的数据配置，json格式
         */
        @RpcFieldTag(a = 1)
        public String data;

        /**
         * 是否不需要执行
         * true 不需要执行该组件
         * false 需要执行该组件
         */
        @RpcFieldTag(a = 2)
        public boolean disable;
    }

    /**
     * 活动及其工单、素材、流程、奖励
     */
    public static final class Activity implements Serializable {
        /**
         * Aggregate activity: the basic record, materials, ticket, flow and rewards, plus
         * children, which are further Activity objects. The structure can nest to any depth, so
         * readers should recurse with null checks.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public ActivityBasic activityBasic;

        /**
         * 属于活动的素材
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ResourceMaterial> resourceMaterialList;

        @RpcFieldTag(a = 3)
        public TicketPack ticket;

        @RpcFieldTag(a = 4)
        public ActivityFlow flow;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityReward> activityRewardList;

        /**
         * 子活动的列表
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Activity> children;
    }

    /**
     * Reward entity search: paging, appId, keyword, ids, versionId and a boxed rewardTypes list.
     */
    public static final class RewardEntitySearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public int appId;

        @RpcFieldTag(a = 4)
        public String keyword;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(a = 6)
        public String versionId;

        /**
         * 奖励类型
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> rewardTypes;
    }

    /**
     * Share id detail search: paging, keyword, templateId and activityId.
     */
    public static final class ShareIdTemplateDetailSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 页码
         */
        @RpcFieldTag(a = 1)
        public int pageNumber;

        /**
         * 每页数据量
         */
        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 名称
         */
        @RpcFieldTag(a = 3)
        public String keyword;

        /**
         * 模板ID
         */
        @RpcFieldTag(a = 4)
        public String templateId;

        /**
         * 活动ID
         */
        @RpcFieldTag(a = 5)
        public String activityId;
    }

    /**
     * A reward as attached to an activity: meta at tag 3, entity at tag 1, effective at tag 2 and
     * index at tag 4, declared in that order.
     */
    public static final class ActivityReward implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public RewardMeta meta;

        @RpcFieldTag(a = 1)
        public RewardEntity reward;

        /**
         * 奖励是否生效
         */
        @RpcFieldTag(a = 2)
        public boolean effective;

        /**
         * index is an int defaulting to 0, so an unset index cannot be told apart from an explicit
         * 0.
         */
        @RpcFieldTag(a = 4)
        public int index;
    }

    /**
     * One reward grant: record and reward ids, activity, name, RewardReceiveStatus and
     * RewardDeliveryStatus numbers, userId, an amount int and createTime as a long.
     */
    public static final class ActivityRewardRecord implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * reward record id
         */
        @RpcFieldTag(a = 1)
        public String recordId;

        /**
         * reward id
         */
        @RpcFieldTag(a = 2)
        public String rewardId;

        /**
         * 活动ID
         */
        @RpcFieldTag(a = 3)
        public String activityId;

        /**
         * reward Name
         */
        @RpcFieldTag(a = 4)
        public String name;

        /**
         * 领奖状态
         * @see RewardReceiveStatus
         */
        @RpcFieldTag(a = 5)
        public int rewardStatus;

        /**
         * 发放状态
         * @see RewardDeliveryStatus
         */
        @RpcFieldTag(a = 6)
        public int deliveryStatus;

        /**
         * 用户UID
         */
        @RpcFieldTag(a = 7)
        public String userId;

        /**
         * reward的数量
         */
        @RpcFieldTag(a = 8)
        public int amount;

        /**
         * record 创建时间
         */
        @RpcFieldTag(a = 9)
        public long createTime;
    }

    /**
     * Reward meta. Tags run 3, 1, 2, 6, 5, 7, 8, 9, 4, 10, 11 against declaration order. metaType
     * is an int and commonConfig a RewardMetaConfig that may be null.
     */
    public static final class RewardMeta implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public int metaType;

        @RpcFieldTag(a = 1)
        public String metaId;

        @RpcFieldTag(a = 2)
        public String metaKey;

        @RpcFieldTag(a = 6)
        public String jsonSchema;

        @RpcFieldTag(a = 5)
        public String name;

        @RpcFieldTag(a = 7)
        public RewardMetaConfig commonConfig;

        @RpcFieldTag(a = 8)
        public String description;

        @RpcFieldTag(a = 9)
        public String lastModifier;

        @RpcFieldTag(a = 4)
        public int appId;

        @RpcFieldTag(a = 10)
        public long createTime;

        @RpcFieldTag(a = 11)
        public long updateTime;
    }

    /**
     * Reward entity: identity and meta link, content, times, stock and price ints, cover and
     * description, inUse, editors and creator. It also holds an inventory both by id and as an
     * Inventory object; the class does not keep inventoryId and inventory in agreement.
     */
    public static final class RewardEntity implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String entityId;

        @RpcFieldTag(a = 2)
        public String metaKey;

        @RpcFieldTag(a = 3)
        public String metaId;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 5)
        public int metaType;

        @RpcFieldTag(a = 6)
        public int appId;

        @RpcFieldTag(a = 7)
        public String content;

        @RpcFieldTag(a = 8)
        public String lastModifier;

        @RpcFieldTag(a = 9)
        public long createTime;

        @RpcFieldTag(a = 10)
        public long updateTime;

        /**
         * totalStock, dailyStock and price are ints, so values above 2147483647 cannot be stored.
         */
        @RpcFieldTag(a = 11)
        public int totalStock;

        @RpcFieldTag(a = 12)
        public int dailyStock;

        @RpcFieldTag(a = 13)
        public int price;

        @RpcFieldTag(a = 14)
        public String coverImage;

        @RpcFieldTag(a = 15)
        public String description;

        /**
         * 是否活动关联
         */
        @RpcFieldTag(a = 16)
        public boolean inUse;

        @RpcFieldTag(a = 17)
        public String inventoryId;

        @RpcFieldTag(a = 18)
        public Inventory inventory;

        /**
         * 编辑者
         */
        @RpcFieldTag(a = 19, b = RpcFieldTag.Tag.REPEATED)
        public List<String> editors;

        /**
         * 创建者
         */
        @RpcFieldTag(a = 20)
        public String creator;
    }

    /**
     * Stock state: total and left ints, an unlimited flag, a limit rule and an alarm config. The
     * nested objects are null until assigned.
     */
    public static final class Inventory implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 总库存
         */
        @RpcFieldTag(a = 1)
        public int total;

        /**
         * 剩余的库存
         */
        @RpcFieldTag(a = 2)
        public int left;

        /**
         * 不限库存
         */
        @RpcFieldTag(a = 3)
        public boolean unlimited;

        /**
         * 限流规则
         */
        @RpcFieldTag(a = 4)
        public InventoryLimit limit;

        /**
         * 库存预警信息
         */
        @RpcFieldTag(a = 5)
        public InventoryAlarm alarm;
    }

    /**
     * Limit rule: an InventoryLimitType number with amount and left ints.
     */
    public static final class InventoryLimit implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * @see InventoryLimitType
         */
        @RpcFieldTag(a = 1)
        public int type;

        /**
         * 限量数量
         */
        @RpcFieldTag(a = 2)
        public int amount;

        /**
         * 限量剩余的数量
         */
        @RpcFieldTag(a = 3)
        public int left;
    }

    /**
     * One alarm rule: an InventoryAlarmDimension number, a threshold int, a percentMode flag and
     * an InventoryAlarmStrategy number. threshold holds whole numbers only, so with percentMode
     * set a threshold of 20 reads as 20 percent, and fractions such as 12.5 cannot be expressed.
     */
    public static final class InventoryAlarmRule implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * @see InventoryAlarmDimension
         */
        @RpcFieldTag(a = 1)
        public int dimension;

        /**
         * 预警阈值
         */
        @RpcFieldTag(a = 2)
        public int threshold;

        /**
         * 阈值是否为百分比
         */
        @RpcFieldTag(a = 3)
        public boolean percentMode;

        /**
         * @see InventoryAlarmStrategy
         */
        @RpcFieldTag(a = 4)
        public int strategy;
    }

    /**
     * Alarm config: switchOn, rules, a users list and a larkChatId string.
     */
    public static final class InventoryAlarm implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean switchOn;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<InventoryAlarmRule> rules;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> users;

        @RpcFieldTag(a = 4)
        public String larkChatId;
    }

    /**
     * Share id template search: paging, onlyMine, keyword and templateIds.
     */
    public static final class ShareIdTemplateSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 页码
         */
        @RpcFieldTag(a = 1)
        public int pageNumber;

        /**
         * 页数据量
         */
        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 是否只看自己的
         */
        @RpcFieldTag(a = 3)
        public boolean onlyMine;

        /**
         * 搜索的关键字
         */
        @RpcFieldTag(a = 4)
        public String keyword;

        /**
         * 模板ID
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> templateIds;
    }

    /**
     * Inventory change request. entityId is a long here, while RewardEntity.entityId and
     * RewardCard.entityId are Strings. Moving a value between them needs a parse or format step,
     * and parsing fails on non-numeric ids.
     */
    public static final class InventoryOp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 库存实体ID
         */
        @RpcFieldTag(a = 1)
        public long entityId;

        /**
         * 数量
         */
        @RpcFieldTag(a = 2)
        public int amount;

        /**
         * 限流规则
         */
        @RpcFieldTag(a = 3)
        public InventoryLimit limit;

        /**
         * 预警配置
         */
        @RpcFieldTag(a = 4)
        public InventoryAlarm alarm;
    }

    /**
     * Property search: paging, onlyCommon, name, ids, a String dataType, a propertyType int and
     * withDeprecate.
     */
    public static final class PropertySearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public boolean onlyCommon;

        @RpcFieldTag(a = 4)
        public String name;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(a = 6)
        public String dataType;

        @RpcFieldTag(a = 7)
        public int propertyType;

        /**
         * 是否需要带着废弃的数据
         */
        @RpcFieldTag(a = 8)
        public boolean withDeprecate;
    }

    /**
     * Reviewer record search: paging, appId, ticketType and metaKey.
     */
    public static final class ReviewersRecordSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 应用id
         */
        @RpcFieldTag(a = 3)
        public int appId;

        /**
         * 工单类型
         */
        @RpcFieldTag(a = 4)
        public int ticketType;

        /**
         * 模板的唯一key
         */
        @RpcFieldTag(a = 5)
        public String metaKey;
    }

    /**
     * A reward card: cardId, entityId and code, a RewardCardStatus number, description, expireTime
     * and handOutTime as longs, a handOutInfo string, and timestamps.
     */
    public static final class RewardCard implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 卡的ID
         */
        @RpcFieldTag(a = 1)
        public String cardId;

        /**
         * 卡的引用ID
         */
        @RpcFieldTag(a = 2)
        public String entityId;

        /**
         * 券码
         */
        @RpcFieldTag(a = 3)
        public String code;

        /**
         * 卡的状态
         * @see RewardCardStatus
         */
        @RpcFieldTag(a = 4)
        public int status;

        /**
         * 券的描述
         */
        @RpcFieldTag(a = 5)
        public String description;

        /**
         * 券的过期时间
         */
        @RpcFieldTag(a = 6)
        public long expireTime;

        /**
         * 发券时间
         */
        @RpcFieldTag(a = 7)
        public long handOutTime;

        /**
         * 发券信息
         */
        @RpcFieldTag(a = 8)
        public String handOutInfo;

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 9)
        public long createTime;

        /**
         * 更新时间
         */
        @RpcFieldTag(a = 10)
        public long updateTime;
    }

    /**
     * Reward meta search: paging, appId, metaKeys, metaIds, a boxed rewardTypes list, and keyword,
     * which is tag 4 though declared last.
     */
    public static final class RewardMetaSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public int appId;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> metaKeys;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> metaIds;

        /**
         * 奖励元数据的类型
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> rewardTypes;

        @RpcFieldTag(a = 4)
        public String keyword;
    }

    /**
     * Ticket header: id, TicketType and TicketStatus numbers, creator, String times and
     * description.
     */
    public static final class Ticket implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String ticketId;

        /**
         * @see TicketType
         */
        @RpcFieldTag(a = 2)
        public int ticketType;

        /**
         * 工单状态
         * @see TicketStatus
         */
        @RpcFieldTag(a = 3)
        public int ticketStatus;

        @RpcFieldTag(a = 4)
        public String creator;

        @RpcFieldTag(a = 5)
        public String createTime;

        @RpcFieldTag(a = 6)
        public String updateTime;

        /**
         * 工单描述
         */
        @RpcFieldTag(a = 7)
        public String description;
    }

    /**
     * 工单信息
     */
    public static final class TicketPack implements Serializable {
        /**
         * A ticket with its nodes and resources as lists, each null until set.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Ticket ticket;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TicketNode> ticketNodes;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<TicketResource> ticketResources;
    }

    /**
     * Card search: paging, keyword, a RewardCardStatus number and entityId.
     */
    public static final class RewardCardSearchOption implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int pageNumber;

        @RpcFieldTag(a = 2)
        public int pageSize;

        @RpcFieldTag(a = 3)
        public String keyword;

        /**
         * @see RewardCardStatus
         */
        @RpcFieldTag(a = 4)
        public int status;

        /**
         * 属于哪张卡
         */
        @RpcFieldTag(a = 5)
        public String entityId;
    }

    /**
     * Five flags named skipValidateTime, skipCrowdSelect, skipPortrait, skipFrequency and
     * skipBoolExp, all false by default.
     */
    public static final class PublishingConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean skipValidateTime;

        @RpcFieldTag(a = 2)
        public boolean skipCrowdSelect;

        @RpcFieldTag(a = 3)
        public boolean skipPortrait;

        @RpcFieldTag(a = 4)
        public boolean skipFrequency;

        @RpcFieldTag(a = 5)
        public boolean skipBoolExp;
    }

    /**
     * Reference to an expression by id.
     */
    public static final class BoolExp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String id;
    }

    /**
     * Expression strategy: schema and expression strings, a list of BoolExp references, a switch_
     * flag and an inline BoolExpression tree. The ids in exps and the inline boolExpression are
     * separate fields, and the class does not tie them together.
     */
    public static final class StrategyExpression implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String schema;

        @RpcFieldTag(a = 2)
        public String expression;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<BoolExp> exps;

        @RpcFieldTag(a = 4)
        @SerializedName("switch")
        public boolean switch_;

        @RpcFieldTag(a = 5)
        public BoolExpression boolExpression;
    }
}
