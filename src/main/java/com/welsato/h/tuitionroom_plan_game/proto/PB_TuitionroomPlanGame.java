/*
 * Declares the messages and enums for a plan game: register a device user, fetch game state and
 * schedule, spin a turntable and finish a mission. Each call pairs a Req holding a base header
 * (tag 255) and at most one argument with a Resp holding a base response header plus results.
 * TurnTableResp nests three reward holders defined further down. The two enums map between
 * constants and ints, with getValue first deferring to a patch proxy and findByValue doing the
 * reverse lookup.
 */
package com.welsato.h.tuitionroom_plan_game.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_assignment.proto.Model_Assignment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_TuitionroomPlanGame {
    public PB_TuitionroomPlanGame() {
    }

    public static final class GetStudentGameStateResp implements Serializable {
        /**
         * Fixed at 0 in every message, so Java serialization does not compute a UID from the class
         * shape, and adding or removing fields keeps the same UID.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Marked REPEATED, so this is a list; the constructor leaves it null, and it stays null
         * unless the decoder or a caller sets it, so check before iterating.
         */
        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Assignment.AssignmentPlanTask> assignmentPlanTask;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                a = 5
        )
        public long finishPlanTask;
        @RpcFieldTag(
                a = 4
        )
        public long inTuitionRoomTask;
        @RpcFieldTag(
                a = 1
        )
        public boolean register;
        @RpcFieldTag(
                a = 2
        )
        public long registerTimestamp;
        @RpcFieldTag(
                a = 7
        )
        public long totalHomeworkDuration;
        @RpcFieldTag(
                a = 6
        )
        public long totalHomeworkNum;

        public GetStudentGameStateResp() {
        }
    }

    public static final class GetStudentGameStateReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 1
        )
        public long deviceUserID;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetStudentGameStateReq() {
        }
    }

    public static final class FinishMissionResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public FinishMissionResp() {
        }
    }

    public static final class FinishMissionReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Stored as a plain int, not an enum, so any number is accepted and sent as is.
         */
        @RpcFieldTag(
                a = 1
        )
        public int mission;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public FinishMissionReq() {
        }
    }

    public static final class TurnTableResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 1
        )
        public long step;
        /**
         * The three reward fields, tags 2 to 4, are separate nullable references; nothing in this
         * class limits how many are set, so readers should null-check each one.
         */
        @RpcFieldTag(
                a = 2
        )
        public PointReward pointReward;
        @RpcFieldTag(
                a = 3
        )
        public OrnamentReward ornamentReward;
        @RpcFieldTag(
                a = 4
        )
        public NoneReward noneReward;
        @RpcFieldTag(
                a = 5
        )
        public long extraPoint;
        @RpcFieldTag(
                a = 6
        )
        public boolean extraDecoration;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public TurnTableResp() {
        }
    }

    public static final class TurnTableReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public TurnTableReq() {
        }
    }

    public static final class GetStudentGameScheduleResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 1
        )
        public boolean register;
        @RpcFieldTag(
                a = 2
        )
        public long registerTimestamp;
        @RpcFieldTag(
                a = 3
        )
        public long remainChance;
        @RpcFieldTag(
                a = 4
        )
        public long turnTableNum;
        @RpcFieldTag(
                a = 5
        )
        public long turnTableStep;
        /**
         * Map fields start null and are keyed by long; a missing key makes get return null, so
         * unboxing that Boolean without a check throws NullPointerException.
         */
        @RpcFieldTag(
                a = 6
        )
        public Map<Long, Boolean> hasOrnament;
        @RpcFieldTag(
                a = 7
        )
        public Map<Long, Boolean> todayTask;
        @RpcFieldTag(
                a = 8
        )
        public Map<Long, Boolean> todayMission;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetStudentGameScheduleResp() {
        }
    }

    public static final class GetStudentGameScheduleReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetStudentGameScheduleReq() {
        }
    }

    public static final class RegisterTuitionRoomGameResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public RegisterTuitionRoomGameResp() {
        }
    }

    public static final class RegisterTuitionRoomGameReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 1
        )
        public long deviceUserID;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public RegisterTuitionRoomGameReq() {
        }
    }

    /**
     * Has no fields, so the only thing it can convey is whether the reference to it in
     * TurnTableResp is null.
     */
    public static final class NoneReward implements Serializable {
        private static final long serialVersionUID = 0L;

        public NoneReward() {
        }
    }

    public static final class OrnamentReward implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 1
        )
        public long ornamentIndex;

        public OrnamentReward() {
        }
    }

    public static final class PointReward implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 1
        )
        public long pointNum;

        public PointReward() {
        }
    }

    public static enum PlanGameMission {
        @SerializedName("0")
        PlanGameMission_NotUse(0),
        @SerializedName("1")
        PlanGameMission_Normal(1),
        @SerializedName("2")
        PlanGameMission_Extra(2),
        UNRECOGNIZED(-1);

        /**
         * Public and static, so one redirect object serves all constants; getValue hands it to the
         * patch proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // If the patch proxy reports isSupported, its boxed Integer result is unboxed and
            // returned, and the local logic below never runs.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8851);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED has no usable number, so asking for it throws IllegalArgumentException
            // instead of returning -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverses getValue by nested comparisons: findByValue(2) fails the 0 and 1 tests and
         * returns PlanGameMission_Extra. Any other input, including -1, returns null rather than
         * UNRECOGNIZED, so callers must handle null.
         */
        public static PlanGameMission findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    return value != 2 ? null : PlanGameMission_Extra;
                } else {
                    return PlanGameMission_Normal;
                }
            } else {
                return PlanGameMission_NotUse;
            }
        }

        private PlanGameMission(int value) {
            this.value = value;
        }
    }

    /**
     * Same layout as PlanGameMission, with four numbered constants 0 to 3 plus UNRECOGNIZED at -1.
     */
    public static enum PlanGameTask {
        @SerializedName("0")
        PlanGameTask_NotUse(0),
        @SerializedName("1")
        PlanGameTask_InTuitionRoom(1),
        @SerializedName("2")
        PlanGameTask_SubmitPlan(2),
        @SerializedName("3")
        PlanGameTask_ParentCheck(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Same proxy-first check as in PlanGameMission, with its own numeric argument; a
            // supported proxy result replaces the local lookup.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8854);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) falls through the 0, 1 and 2 tests and returns PlanGameTask_ParentCheck,
         * while 4 or any negative number gives null.
         */
        public static PlanGameTask findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return value != 3 ? null : PlanGameTask_ParentCheck;
                    } else {
                        return PlanGameTask_SubmitPlan;
                    }
                } else {
                    return PlanGameTask_InTuitionRoom;
                }
            } else {
                return PlanGameTask_NotUse;
            }
        }

        private PlanGameTask(int value) {
            this.value = value;
        }
    }
}
