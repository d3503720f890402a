/*
 * Defines the data shapes for the self-learning room calls: enums that turn small integer codes
 * into constants and back, and request and response holder classes that have public fields and no
 * behaviour. Each enum stores its code in a final field, returns it through getValue, and maps a
 * code back with the static findByValue, which returns null for any code not in its table.
 * getValue first asks PatchProxy for a result through the enum's shared static changeQuickRedirect
 * field, and it only falls back to the stored code when that result is not supported. The request
 * classes shown carry a PB_Base.BaseReq and the response classes a PB_Base.BaseResp, each written
 * to JSON under a fixed capitalised key. Coded values inside the holders are declared as plain
 * int, so nothing in this file ties a field to one of the enums.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.model_assignment.proto.Model_Assignment;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room;
import com.welsato.h.stroke.proto.PB_Stroke;

import java.io.Serializable;
import java.util.List;

public final class Pb_Self_Learning {

    public enum UserProfileTimeRangeType {
        @SerializedName("0")
        UserProfileTimeRangeType_NotUsed(0),
        @SerializedName("1")
        UserProfileTimeRangeType_ALL(1),
        @SerializedName("2")
        UserProfileTimeRangeType_LastSevenDays(2),
        UNRECOGNIZED(-1),;
        /**
         * Public, mutable and static, so a single assignment affects every constant of this enum.
         * getValue passes it to PatchProxy.proxy on each call, together with the constant itself
         * as the receiver.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once by the constructor. Each constant's code is fixed for the life of the process,
         * for example 1 for UserProfileTimeRangeType_ALL.
         */
        private final int value;

        /**
         * Gets the code in two stages. It first calls PatchProxy.proxy with no arguments, this
         * constant, the shared redirect field and a fixed integer. If the result has isSupported
         * set, that result is returned in place of the stored code. Otherwise the stored value is
         * returned, so UserProfileTimeRangeType_LastSevenDays yields 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6481);
            if (proxy.isSupported) {
                // The result object is cast to Integer and unboxed. A non-Integer result fails
                // here with ClassCastException, and a null result fails with NullPointerException.
                return ((Integer) proxy.result).intValue();
            }
            // Only the sentinel is turned away, so each of the three real constants returns its
            // own code unchanged.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            // Reached only for UNRECOGNIZED, and only when the proxy did not answer first. Callers
            // that may hold the sentinel must check for it before asking for a number.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Inverse of getValue, built from a chain of equality tests. For example, findByValue(0)
         * returns UserProfileTimeRangeType_NotUsed and findByValue(2) returns
         * UserProfileTimeRangeType_LastSevenDays. Codes 3, 99 or -1 all return null, so callers
         * must handle null rather than expect UNRECOGNIZED.
         */
        public static UserProfileTimeRangeType findByValue(int i) {
            if (i == 0) {
                return UserProfileTimeRangeType_NotUsed;
            }
            if (i == 1) {
                return UserProfileTimeRangeType_ALL;
            }
            // The inverted test sends every code not already matched to null before the last
            // constant is returned. Adding a fourth code means inserting another equality test
            // ahead of this line.
            if (i != 2) {
                return null;
            }
            return UserProfileTimeRangeType_LastSevenDays;
        }

        /**
         * Runs once per constant when the enum class loads. It stores the literal given in each
         * constant's declaration.
         */
        private UserProfileTimeRangeType(int i) {
            this.value = i;
        }
    }

    public enum LectureListTagType {
        @SerializedName("0")
        LectureListTagType_Unknown(0),
        @SerializedName("1")
        LectureListTagType_Over(1),
        @SerializedName("2")
        LectureListTagType_NotOver(2),
        /**
         * Sentinel with -1. It cannot be reached through findByValue and cannot be turned back
         * into a number with getValue.
         */
        UNRECOGNIZED(-1),;
        /**
         * Shared by all constants of LectureListTagType and read on every getValue call. It is
         * separate from the field with the same name in the other enums.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Same two-stage lookup as the other enums, using its own integer in the proxy call.
         * Without a supported proxy result, LectureListTagType_NotOver returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6430);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // The guard lets Unknown, Over and NotOver through, so the stored value goes back to
            // the caller.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            // Thrown for the sentinel only; its -1 is never returned as a code.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0, 1 and 2 to Unknown, Over and NotOver, so findByValue(1) gives
         * LectureListTagType_Over. Any other int, negative ones included, yields null.
         */
        public static LectureListTagType findByValue(int i) {
            if (i == 0) {
                return LectureListTagType_Unknown;
            }
            if (i == 1) {
                return LectureListTagType_Over;
            }
            // Every code other than 2 that got past the first two tests lands here and returns
            // null.
            if (i != 2) {
                return null;
            }
            return LectureListTagType_NotOver;
        }

        /**
         * Stores the declared literal. Codes follow declaration order here, but getValue reads the
         * stored field, not ordinal().
         */
        private LectureListTagType(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 for a banner type. The Gson names are the digit strings, so JSON "2" reads as
     * SelfLearningBannerType_InRoom.
     */
    public enum SelfLearningBannerType {
        @SerializedName("0")
        SelfLearningBannerType_Default(0),
        @SerializedName("1")
        SelfLearningBannerType_LectureList(1),
        @SerializedName("2")
        SelfLearningBannerType_InRoom(2),
        /**
         * The -1 sentinel has no JSON string of its own and no findByValue path.
         */
        UNRECOGNIZED(-1),;
        /**
         * Static hook shared across this enum's constants and handed to PatchProxy by getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the proxy's Integer when the proxy reports support, and otherwise the stored
         * code; SelfLearningBannerType_LectureList gives 1.
         */
        public final int getValue() {
            // The empty Object array means no arguments are forwarded, and the false flag is
            // passed the same way in every getValue in this file.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6448);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Any constant except UNRECOGNIZED returns its stored code directly.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            // The exception message is the same in every enum here, so a stack trace is needed to
            // tell which enum threw.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Looks up 0 as Default, 1 as LectureList and 2 as InRoom. For example, findByValue(2)
         * returns SelfLearningBannerType_InRoom and findByValue(3) returns null.
         */
        public static SelfLearningBannerType findByValue(int i) {
            if (i == 0) {
                return SelfLearningBannerType_Default;
            }
            if (i == 1) {
                return SelfLearningBannerType_LectureList;
            }
            // The unmatched case ends in null, not in the UNRECOGNIZED sentinel.
            if (i != 2) {
                return null;
            }
            return SelfLearningBannerType_InRoom;
        }

        /**
         * Plain assignment of the code passed by each constant's declaration.
         */
        private SelfLearningBannerType(int i) {
            this.value = i;
        }
    }

    /**
     * Tri-state codes, where 0 is NotUsed, 1 is YES and 2 is NO. The zero code keeps "not set"
     * apart from an explicit NO.
     */
    public enum VipFilter {
        @SerializedName("0")
        VipFilter_NotUsed(0),
        @SerializedName("1")
        VipFilter_YES(1),
        @SerializedName("2")
        VipFilter_NO(2),
        /**
         * Sentinel with -1. Because findByValue returns null for unknown codes, this constant only
         * exists if code assigns it directly.
         */
        UNRECOGNIZED(-1),;
        /**
         * Static and writable; every VipFilter constant shares it in getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * With no supported proxy result, VipFilter_YES returns 1 and VipFilter_NO returns 2. A
         * supported result replaces either value.
         */
        public final int getValue() {
            // The constant passed as the receiver is this enum value, so the proxy can tell which
            // constant asked.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6484);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) gives VipFilter_NotUsed and findByValue(2) gives VipFilter_NO. Values
         * like -1 or 7 produce null.
         */
        public static VipFilter findByValue(int i) {
            if (i == 0) {
                return VipFilter_NotUsed;
            }
            if (i == 1) {
                return VipFilter_YES;
            }
            // Any code other than 2 that reaches this point is unknown and returns null.
            if (i != 2) {
                return null;
            }
            return VipFilter_NO;
        }

        /**
         * Stores the literal; the final field prevents later changes.
         */
        private VipFilter(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 for the float window mode. Off is 1 and On is 2, so 0 stays free to mean
     * NotUsed.
     */
    public enum SelfLearningFloatWindowMode {
        @SerializedName("0")
        SelfLearningFloatWindowMode_NotUsed(0),
        @SerializedName("1")
        SelfLearningFloatWindowMode_Off(1),
        @SerializedName("2")
        SelfLearningFloatWindowMode_On(2),
        /**
         * UNRECOGNIZED, -1: getValue refuses it and findByValue never produces it.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 1 for SelfLearningFloatWindowMode_Off and 2 for SelfLearningFloatWindowMode_On,
         * unless the proxy answers first with a supported result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6454);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 to NotUsed, 1 to Off and 2 to On. For example, findByValue(1) returns
         * SelfLearningFloatWindowMode_Off and findByValue(5) returns null.
         */
        public static SelfLearningFloatWindowMode findByValue(int i) {
            if (i == 0) {
                return SelfLearningFloatWindowMode_NotUsed;
            }
            if (i == 1) {
                return SelfLearningFloatWindowMode_Off;
            }
            // Codes other than 2 that reach here return null.
            if (i != 2) {
                return null;
            }
            return SelfLearningFloatWindowMode_On;
        }

        /**
         * Saves the code given in the constant's declaration.
         */
        private SelfLearningFloatWindowMode(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 3 for the result of sending encouragement. It has four real constants, one more
     * than most enums here, so findByValue has an extra test.
     */
    public enum SendSelfLearningEncourageStatus {
        @SerializedName("0")
        SendSelfLearningEncourageStatus_Undefined(0),
        @SerializedName("1")
        SendSelfLearningEncourageStatus_Success(1),
        @SerializedName("2")
        SendSelfLearningEncourageStatus_SentToday(2),
        @SerializedName("3")
        SendSelfLearningEncourageStatus_NotClassmate(3),
        /**
         * -1 sentinel, left out of findByValue's table.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SendSelfLearningEncourageStatus_SentToday returns 2 and
         * SendSelfLearningEncourageStatus_NotClassmate returns 3 when the proxy does not supply a
         * result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6463);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0, 1 and 2 in turn, and then 3. For example, findByValue(3) returns
         * SendSelfLearningEncourageStatus_NotClassmate, while 4 or -1 returns null.
         */
        public static SendSelfLearningEncourageStatus findByValue(int i) {
            if (i == 0) {
                return SendSelfLearningEncourageStatus_Undefined;
            }
            if (i == 1) {
                return SendSelfLearningEncourageStatus_Success;
            }
            if (i == 2) {
                return SendSelfLearningEncourageStatus_SentToday;
            }
            // With four codes the last test is against 3, and everything still unmatched returns
            // null.
            if (i != 3) {
                return null;
            }
            return SendSelfLearningEncourageStatus_NotClassmate;
        }

        /**
         * Stores the code from the constant list.
         */
        private SendSelfLearningEncourageStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 for a reservation outcome. Unlike most enums here, code 0 is a real outcome,
     * Success, and not a NotUsed or Unknown placeholder. An int that reads 0 only because it was
     * never set therefore converts to ReservationResult_Success through findByValue.
     */
    public enum ReservationResult {
        @SerializedName("0")
        ReservationResult_Success(0),
        @SerializedName("1")
        ReservationResult_FailedByParticipantExceed(1),
        @SerializedName("2")
        ReservationResult_ParentDisallowd(2),
        /**
         * Sentinel, -1; not produced by findByValue.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * ReservationResult_Success returns 0, ReservationResult_FailedByParticipantExceed returns
         * 1 and ReservationResult_ParentDisallowd returns 2, unless the proxy supplies a result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6439);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) returns ReservationResult_Success, findByValue(1) returns
         * FailedByParticipantExceed and findByValue(2) returns ParentDisallowd. All other codes
         * give null.
         */
        public static ReservationResult findByValue(int i) {
            if (i == 0) {
                return ReservationResult_Success;
            }
            if (i == 1) {
                return ReservationResult_FailedByParticipantExceed;
            }
            // Unmatched codes fall through to null here.
            if (i != 2) {
                return null;
            }
            return ReservationResult_ParentDisallowd;
        }

        /**
         * Stores each constant's literal code.
         */
        private ReservationResult(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 4 for the launcher state. States 1 to 4 match, by name, the four nested holders
     * in GetSelfLearningLauncherRespV2, but nothing in this enum refers to them.
     */
    public enum SLLauncherState {
        @SerializedName("0")
        SLLauncherState_Unknown(0),
        @SerializedName("1")
        SLLauncherState_ParentDisallowd(1),
        @SerializedName("2")
        SLLauncherState_WithReservation(2),
        @SerializedName("3")
        SLLauncherState_NoReservationHasOpenRoom(3),
        @SerializedName("4")
        SLLauncherState_NoOpenRoom(4),
        /**
         * Sentinel with -1, outside the 0 to 4 table.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SLLauncherState_NoOpenRoom returns 4 without a supported proxy result, and
         * SLLauncherState_Unknown returns 0.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6442);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Walks the codes 0 to 4 in order. For example, findByValue(3) returns
         * SLLauncherState_NoReservationHasOpenRoom and findByValue(5) returns null.
         */
        public static SLLauncherState findByValue(int i) {
            if (i == 0) {
                return SLLauncherState_Unknown;
            }
            if (i == 1) {
                return SLLauncherState_ParentDisallowd;
            }
            if (i == 2) {
                return SLLauncherState_WithReservation;
            }
            if (i == 3) {
                return SLLauncherState_NoReservationHasOpenRoom;
            }
            // The last test is against 4, and any larger or negative code yields null.
            if (i != 4) {
                return null;
            }
            return SLLauncherState_NoOpenRoom;
        }

        /**
         * Stores the declared code.
         */
        private SLLauncherState(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 3 naming the scene a lecture list is scanned from. Gson maps "3" to
     * ScanSelfLearningLectureListScene_AssignmentList.
     */
    public enum ScanSelfLearningLectureListScene {
        @SerializedName("0")
        ScanSelfLearningLectureListScene_Unknown(0),
        @SerializedName("1")
        ScanSelfLearningLectureListScene_LauncherReminder(1),
        @SerializedName("2")
        ScanSelfLearningLectureListScene_HomeworkSelfLearningList(2),
        @SerializedName("3")
        ScanSelfLearningLectureListScene_AssignmentList(3),
        /**
         * -1 sentinel, not returned for any input.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * ScanSelfLearningLectureListScene_HomeworkSelfLearningList returns 2 when the proxy
         * result is not supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6445);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 to 3 onto the four scenes, so findByValue(1) returns
         * ScanSelfLearningLectureListScene_LauncherReminder. Codes above 3 or below 0 return null.
         */
        public static ScanSelfLearningLectureListScene findByValue(int i) {
            if (i == 0) {
                return ScanSelfLearningLectureListScene_Unknown;
            }
            if (i == 1) {
                return ScanSelfLearningLectureListScene_LauncherReminder;
            }
            if (i == 2) {
                return ScanSelfLearningLectureListScene_HomeworkSelfLearningList;
            }
            // Everything other than 3 that gets this far returns null.
            if (i != 3) {
                return null;
            }
            return ScanSelfLearningLectureListScene_AssignmentList;
        }

        /**
         * Keeps the literal code for getValue.
         */
        private ScanSelfLearningLectureListScene(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 3 for why a teacher room call failed. The two PermissionDeny codes, 1 and 2,
     * differ only by which action failed.
     */
    public enum TeacherRoomFailCode {
        @SerializedName("0")
        TeacherRoomFailCode_Unknown(0),
        @SerializedName("1")
        TeacherRoomFailCode_CreateRoom_PermissionDeny(1),
        @SerializedName("2")
        TeacherRoomFailCode_EnterRoom_PermissionDeny(2),
        @SerializedName("3")
        TeacherRoomFailCode_CreateRoom_OutOfTimeRange(3),
        /**
         * Sentinel, -1; excluded from both directions of the mapping.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * TeacherRoomFailCode_CreateRoom_OutOfTimeRange returns 3 when the proxy result is not
         * supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6478);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns TeacherRoomFailCode_EnterRoom_PermissionDeny and findByValue(4)
         * returns null. Callers reading an errCode should expect null for codes this table lacks.
         */
        public static TeacherRoomFailCode findByValue(int i) {
            if (i == 0) {
                return TeacherRoomFailCode_Unknown;
            }
            if (i == 1) {
                return TeacherRoomFailCode_CreateRoom_PermissionDeny;
            }
            if (i == 2) {
                return TeacherRoomFailCode_EnterRoom_PermissionDeny;
            }
            // The final test is against 3; anything else that reaches here returns null.
            if (i != 3) {
                return null;
            }
            return TeacherRoomFailCode_CreateRoom_OutOfTimeRange;
        }

        /**
         * Stores the declared code.
         */
        private TeacherRoomFailCode(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 8 for why a student could not get a room token. This is the largest table here,
     * so findByValue has nine tests.
     */
    public enum StudentGetRoomTokenFailCode {
        @SerializedName("0")
        StudentGetRoomTokenFailCode_Unknown(0),
        @SerializedName("1")
        StudentGetRoomTokenFailCode_ParentDisallowd(1),
        @SerializedName("2")
        StudentGetRoomTokenFailCode_RoomFull(2),
        @SerializedName("3")
        StudentGetRoomTokenFailCode_RoomNotStarted(3),
        @SerializedName("4")
        StudentGetRoomTokenFailCode_RoomEnded(4),
        @SerializedName("5")
        StudentGetRoomTokenFailCode_InviteLeft(5),
        @SerializedName("6")
        StudentGetRoomTokenFailCode_InviteExpired(6),
        @SerializedName("7")
        StudentGetRoomTokenFailCode_GradeReject(7),
        @SerializedName("8")
        StudentGetRoomTokenFailCode_NoAvailableRoom(8),
        /**
         * -1 sentinel outside the 0 to 8 range.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * StudentGetRoomTokenFailCode_GradeReject returns 7 and
         * StudentGetRoomTokenFailCode_NoAvailableRoom returns 8 without a supported proxy result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6475);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests the codes 0 through 8 one by one, so lookup cost grows with the code. For example,
         * findByValue(6) returns StudentGetRoomTokenFailCode_InviteExpired and findByValue(9)
         * returns null.
         */
        public static StudentGetRoomTokenFailCode findByValue(int i) {
            if (i == 0) {
                return StudentGetRoomTokenFailCode_Unknown;
            }
            if (i == 1) {
                return StudentGetRoomTokenFailCode_ParentDisallowd;
            }
            if (i == 2) {
                return StudentGetRoomTokenFailCode_RoomFull;
            }
            if (i == 3) {
                return StudentGetRoomTokenFailCode_RoomNotStarted;
            }
            if (i == 4) {
                return StudentGetRoomTokenFailCode_RoomEnded;
            }
            if (i == 5) {
                return StudentGetRoomTokenFailCode_InviteLeft;
            }
            if (i == 6) {
                return StudentGetRoomTokenFailCode_InviteExpired;
            }
            if (i == 7) {
                return StudentGetRoomTokenFailCode_GradeReject;
            }
            // 8 is the last known code, and anything else unmatched gives null.
            if (i != 8) {
                return null;
            }
            return StudentGetRoomTokenFailCode_NoAvailableRoom;
        }

        /**
         * Stores the code for each of the nine failure reasons.
         */
        private StudentGetRoomTokenFailCode(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 3 naming which statistic an item shows: learning time, teacher medal count or
     * classmate encourage count.
     */
    public enum SelfLearningStatisticItemType {
        @SerializedName("0")
        SelfLearningStatisticItemType_Undefined(0),
        @SerializedName("1")
        SelfLearningStatisticItemType_LearningTime(1),
        @SerializedName("2")
        SelfLearningStatisticItemType_TeacherMedalCount(2),
        @SerializedName("3")
        SelfLearningStatisticItemType_ClassmateEncourageCount(3),
        /**
         * Sentinel, -1; not a valid item type for getValue.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SelfLearningStatisticItemType_TeacherMedalCount returns 2 when the proxy result is not
         * supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6457);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns SelfLearningStatisticItemType_LearningTime and findByValue(3)
         * returns ClassmateEncourageCount. Anything outside 0 to 3 returns null.
         */
        public static SelfLearningStatisticItemType findByValue(int i) {
            if (i == 0) {
                return SelfLearningStatisticItemType_Undefined;
            }
            if (i == 1) {
                return SelfLearningStatisticItemType_LearningTime;
            }
            if (i == 2) {
                return SelfLearningStatisticItemType_TeacherMedalCount;
            }
            // The last test is against 3, and any other code returns null.
            if (i != 3) {
                return null;
            }
            return SelfLearningStatisticItemType_ClassmateEncourageCount;
        }

        /**
         * Stores the declared code.
         */
        private SelfLearningStatisticItemType(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 saying how a statistic value is to be read: as a count (1) or as a time range
     * (2).
     */
    public enum SelfLearningStatisticValueType {
        @SerializedName("0")
        SelfLearningStatisticValueType_Undefined(0),
        @SerializedName("1")
        SelfLearningStatisticValueType_Count(1),
        @SerializedName("2")
        SelfLearningStatisticValueType_TimeRange(2),
        /**
         * -1 sentinel, never produced by findByValue.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SelfLearningStatisticValueType_TimeRange returns 2 without a supported proxy result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6460);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 1 to Count and 2 to TimeRange, with 0 as Undefined. For example, findByValue(2)
         * gives SelfLearningStatisticValueType_TimeRange, and other codes give null.
         */
        public static SelfLearningStatisticValueType findByValue(int i) {
            if (i == 0) {
                return SelfLearningStatisticValueType_Undefined;
            }
            if (i == 1) {
                return SelfLearningStatisticValueType_Count;
            }
            // Unmatched codes end here as null.
            if (i != 2) {
                return null;
            }
            return SelfLearningStatisticValueType_TimeRange;
        }

        /**
         * Stores the literal.
         */
        private SelfLearningStatisticValueType(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 for the kind of lecture reminder: Start is 1 and Coming is 2.
     */
    public enum LectureRemindRemindType {
        @SerializedName("0")
        LectureRemindRemindType_NotUsed(0),
        @SerializedName("1")
        LectureRemindRemindType_Start(1),
        @SerializedName("2")
        LectureRemindRemindType_Coming(2),
        /**
         * Sentinel, -1.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * LectureRemindRemindType_Coming returns 2 unless the proxy answers first.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6433);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns LectureRemindRemindType_Start; codes other than 0 to 2 return
         * null.
         */
        public static LectureRemindRemindType findByValue(int i) {
            if (i == 0) {
                return LectureRemindRemindType_NotUsed;
            }
            if (i == 1) {
                return LectureRemindRemindType_Start;
            }
            // Codes other than 2 left at this point return null.
            if (i != 2) {
                return null;
            }
            return LectureRemindRemindType_Coming;
        }

        /**
         * Stores the code.
         */
        private LectureRemindRemindType(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 3 for which kind of self-learning use a config control covers: self-learning,
     * video or accompany.
     */
    public enum SelfLearningConfigControlType {
        @SerializedName("0")
        SelfLearningConfigControlType_NotUsed(0),
        @SerializedName("1")
        SelfLearningConfigControlType_SelfLearning(1),
        @SerializedName("2")
        SelfLearningConfigControlType_Video(2),
        @SerializedName("3")
        SelfLearningConfigControlType_Accompany(3),
        /**
         * -1 sentinel, excluded from lookup.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SelfLearningConfigControlType_Accompany returns 3 without a supported proxy result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6453);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns SelfLearningConfigControlType_Video; 4 and above, or negative
         * codes, return null.
         */
        public static SelfLearningConfigControlType findByValue(int i) {
            if (i == 0) {
                return SelfLearningConfigControlType_NotUsed;
            }
            if (i == 1) {
                return SelfLearningConfigControlType_SelfLearning;
            }
            if (i == 2) {
                return SelfLearningConfigControlType_Video;
            }
            // The final test is against 3, and any other code is null.
            if (i != 3) {
                return null;
            }
            return SelfLearningConfigControlType_Accompany;
        }

        /**
         * Stores the declared code.
         */
        private SelfLearningConfigControlType(int i) {
            this.value = i;
        }
    }

    /**
     * Only two real codes, 0 for UNKNOWN and 1 for NOTALLOW, so findByValue needs just two tests.
     */
    public enum GetUserLearningLectureFailCode {
        @SerializedName("0")
        GetUserLearningLectureFailCode_UNKNOWN(0),
        @SerializedName("1")
        GetUserLearningLectureFailCode_NOTALLOW(1),
        /**
         * Sentinel, -1.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * GetUserLearningLectureFailCode_NOTALLOW returns 1 when the proxy result is not
         * supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6427);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) returns UNKNOWN and findByValue(1) returns NOTALLOW; every other int, 2
         * included, returns null.
         */
        public static GetUserLearningLectureFailCode findByValue(int i) {
            if (i == 0) {
                return GetUserLearningLectureFailCode_UNKNOWN;
            }
            // With only two codes, anything other than 1 past the first test returns null.
            if (i != 1) {
                return null;
            }
            return GetUserLearningLectureFailCode_NOTALLOW;
        }

        /**
         * Stores the code.
         */
        private GetUserLearningLectureFailCode(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 3 for an audit result. Passed is 1, and the two failure kinds, audio and text,
     * are 2 and 3.
     */
    public enum AuditResultType {
        @SerializedName("0")
        AuditResultType_NotUsed(0),
        @SerializedName("1")
        AuditResultType_Passed(1),
        @SerializedName("2")
        AuditResultType_AudioFailed(2),
        @SerializedName("3")
        AuditResultType_TextFailed(3),
        /**
         * -1 sentinel.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * AuditResultType_TextFailed returns 3 without a supported proxy result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6424);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns AuditResultType_AudioFailed and findByValue(3) returns
         * TextFailed. Other codes return null.
         */
        public static AuditResultType findByValue(int i) {
            if (i == 0) {
                return AuditResultType_NotUsed;
            }
            if (i == 1) {
                return AuditResultType_Passed;
            }
            if (i == 2) {
                return AuditResultType_AudioFailed;
            }
            // Codes other than 3 that reach here return null.
            if (i != 3) {
                return null;
            }
            return AuditResultType_TextFailed;
        }

        /**
         * Stores the declared literal.
         */
        private AuditResultType(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 for the result of posting a room bulletin, where 2 is the CqcFailed outcome.
     */
    public enum SendTuitionRoomBulletinResult {
        @SerializedName("0")
        SendTuitionRoomBulletinResult_NotUsed(0),
        @SerializedName("1")
        SendTuitionRoomBulletinResult_Success(1),
        @SerializedName("2")
        SendTuitionRoomBulletinResult_CqcFailed(2),
        /**
         * Sentinel, -1.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SendTuitionRoomBulletinResult_Success returns 1 unless the proxy supplies a result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6469);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) gives SendTuitionRoomBulletinResult_CqcFailed and findByValue(3) gives
         * null.
         */
        public static SendTuitionRoomBulletinResult findByValue(int i) {
            if (i == 0) {
                return SendTuitionRoomBulletinResult_NotUsed;
            }
            if (i == 1) {
                return SendTuitionRoomBulletinResult_Success;
            }
            // Unknown codes return null here.
            if (i != 2) {
                return null;
            }
            return SendTuitionRoomBulletinResult_CqcFailed;
        }

        /**
         * Stores the code.
         */
        private SendTuitionRoomBulletinResult(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 for the result of a supervise message, with ReachLimited as 2.
     */
    public enum SendSuperviseMessageResult {
        @SerializedName("0")
        SendSuperviseMessageResult_NotUsed(0),
        @SerializedName("1")
        SendSuperviseMessageResult_Success(1),
        @SerializedName("2")
        SendSuperviseMessageResult_ReachLimited(2),
        /**
         * Sentinel, -1.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SendSuperviseMessageResult_ReachLimited returns 2 when the proxy result is not
         * supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6466);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns SendSuperviseMessageResult_Success, and codes outside 0 to 2
         * return null.
         */
        public static SendSuperviseMessageResult findByValue(int i) {
            if (i == 0) {
                return SendSuperviseMessageResult_NotUsed;
            }
            if (i == 1) {
                return SendSuperviseMessageResult_Success;
            }
            // Codes other than 2 still unmatched return null.
            if (i != 2) {
                return null;
            }
            return SendSuperviseMessageResult_ReachLimited;
        }

        /**
         * Stores the code.
         */
        private SendSuperviseMessageResult(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 5 for the result of sending a room medal. The Fail code is 5, the last in the
     * table, not 1 or -1.
     */
    public enum SendTuitionRoomMedalStatus {
        @SerializedName("0")
        SendTuitionRoomMedalStatus_Undefined(0),
        @SerializedName("1")
        SendTuitionRoomMedalStatus_Success(1),
        @SerializedName("2")
        SendTuitionRoomMedalStatus_SentToday(2),
        @SerializedName("3")
        SendTuitionRoomMedalStatus_NotEnough(3),
        @SerializedName("4")
        SendTuitionRoomMedalStatus_NotInRoom(4),
        @SerializedName("5")
        SendTuitionRoomMedalStatus_Fail(5),
        /**
         * Sentinel, -1; not to be confused with SendTuitionRoomMedalStatus_Fail, which has code 5.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * SendTuitionRoomMedalStatus_NotInRoom returns 4 and SendTuitionRoomMedalStatus_Fail
         * returns 5 without a supported proxy result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6473);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0 to 5 in order. For example, findByValue(3) gives
         * SendTuitionRoomMedalStatus_NotEnough and findByValue(6) gives null.
         */
        public static SendTuitionRoomMedalStatus findByValue(int i) {
            if (i == 0) {
                return SendTuitionRoomMedalStatus_Undefined;
            }
            if (i == 1) {
                return SendTuitionRoomMedalStatus_Success;
            }
            if (i == 2) {
                return SendTuitionRoomMedalStatus_SentToday;
            }
            if (i == 3) {
                return SendTuitionRoomMedalStatus_NotEnough;
            }
            if (i == 4) {
                return SendTuitionRoomMedalStatus_NotInRoom;
            }
            // The last test is against 5, and other unmatched codes return null.
            if (i != 5) {
                return null;
            }
            return SendTuitionRoomMedalStatus_Fail;
        }

        /**
         * Stores each constant's code.
         */
        private SendTuitionRoomMedalStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Two codes: 0 is Default and 1 is ExceedLimit.
     */
    public enum ApplyForSelfLearningStatus {
        @SerializedName("0")
        ApplyForSelfLearningStatus_Default(0),
        @SerializedName("1")
        ApplyForSelfLearningStatus_ExceedLimit(1),
        /**
         * Sentinel, -1.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * ApplyForSelfLearningStatus_ExceedLimit returns 1 unless the proxy supplies a result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6418);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) gives ApplyForSelfLearningStatus_Default and findByValue(1) gives
         * ExceedLimit; every other code, 2 included, gives null.
         */
        public static ApplyForSelfLearningStatus findByValue(int i) {
            if (i == 0) {
                return ApplyForSelfLearningStatus_Default;
            }
            // Anything other than 1 after the zero test returns null.
            if (i != 1) {
                return null;
            }
            return ApplyForSelfLearningStatus_ExceedLimit;
        }

        /**
         * Stores the code.
         */
        private ApplyForSelfLearningStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 3 for a media kind, with short constant names unlike the other enums: 1 is IMAGE,
     * 2 is AUDIO and 3 is VIDEO. These match, by name, the image, audio and video holders in
     * AssignmentProduct.
     */
    public enum AssignmentProductType {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        IMAGE(1),
        @SerializedName("2")
        AUDIO(2),
        @SerializedName("3")
        VIDEO(3),
        /**
         * Sentinel, -1.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * AssignmentProductType.VIDEO returns 3 when the proxy result is not supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6421);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns IMAGE and findByValue(2) returns AUDIO. Codes outside 0 to 3
         * return null.
         */
        public static AssignmentProductType findByValue(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i == 1) {
                return IMAGE;
            }
            if (i == 2) {
                return AUDIO;
            }
            // Codes other than 3 that reach here return null.
            if (i != 3) {
                return null;
            }
            return VIDEO;
        }

        /**
         * Stores the code.
         */
        private AssignmentProductType(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 2 for a reservation action: 1 reserves and 2 cancels.
     */
    public enum ReservationOperationType {
        @SerializedName("0")
        ReservationOperationType_Unknown(0),
        @SerializedName("1")
        ReservationOperationType_Reserve(1),
        @SerializedName("2")
        ReservationOperationType_CancelReservation(2),
        /**
         * Sentinel, -1.
         */
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * ReservationOperationType_CancelReservation returns 2 without a supported proxy result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6436);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) gives ReservationOperationType_Reserve and findByValue(2) gives
         * CancelReservation; other codes give null.
         */
        public static ReservationOperationType findByValue(int i) {
            if (i == 0) {
                return ReservationOperationType_Unknown;
            }
            if (i == 1) {
                return ReservationOperationType_Reserve;
            }
            // Unmatched codes end as null.
            if (i != 2) {
                return null;
            }
            return ReservationOperationType_CancelReservation;
        }

        /**
         * Stores the code.
         */
        private ReservationOperationType(int i) {
            this.value = i;
        }
    }

    /**
     * Request holder with a raw int mode and a room id. The fields are public and mutable, so
     * callers fill them in directly before sending.
     */
    public static final class SelfLearningFloatWindowModeSwitchReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Declared as int, so Gson and Java serialization accept any number here; no enum range
         * check happens in this class.
         */
        @RpcFieldTag(a = 1)
        public int mode;
        @RpcFieldTag(a = 2)
        public long roomId;
        /**
         * Fixed at 0, as in every holder here. Java deserialization therefore does not reject
         * older or newer streams of this class by version: fields missing from the stream stay at
         * their defaults and extra stream fields are ignored.
         */
        private static final long serialVersionUID = 0;
    }

    /**
     * Request holder pairing a raw int status with a room id.
     */
    public static final class SetSelfLearningRoomUserStatusReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int newStatus;
        @RpcFieldTag(a = 2)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request holder whose only payload is the id of the user to look up.
     */
    public static final class GetUserLearningLectureReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long targetUserId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response holder returning a room id and token, plus a nested failure reason. Fields are
     * declared in a different order from their tag numbers, so ordering by declaration does not
     * match the tags.
     */
    public static final class CreateTuitionRoomByTeacherResp implements Serializable {
        @RpcFieldTag(a = 1)
        public long roomId;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * A freshly built response has null here; readers must check before reading errCode or
         * errMsg.
         */
        @RpcFieldTag(a = 3)
        public TeacherRoomFailReason failReason;
        @RpcFieldTag(a = 2)
        public String token;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request holder naming a recipient and a room. Its tag numbers run opposite to declaration
     * order: toUserId is 1 and roomId is 2.
     */
    public static final class SendSelfLearningEncourageReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long roomId;
        @RpcFieldTag(a = 1)
        public long toUserId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response whose int status is the only outcome field besides the base response.
     */
    public static final class SendSelfLearningMedalResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int status;
        private static final long serialVersionUID = 0;
    }

    public static final class SelfLearningFloatWindowModeSwitchResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response holding one boolean, which is false until something sets it.
     */
    public static final class GetOpenSelfLearningLecturesResp implements Serializable {
        @RpcFieldTag(a = 1)
        public boolean hasOpenRoom;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    public static final class GetTuitionRoomBulletinReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Text-only launcher block: a title and a button label, both null until set.
     */
    public static final class SLLauncherParentDisallowed implements Serializable {
        @RpcFieldTag(a = 2)
        public String enterButtonText;
        @RpcFieldTag(a = 1)
        public String moduleTitle;
        private static final long serialVersionUID = 0;
    }

    /**
     * A boolean request flag that defaults to false, so leaving it unset sends false rather than
     * omitting it.
     */
    public static final class GetOpenSelfLearningLecturesReq implements Serializable {
        @RpcFieldTag(a = 1)
        public boolean ignoreGrade;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0;
    }

    /**
     * Carries both a single int courseType and a courseTypes list. The list is marked REPEATED and
     * the single value is not, so both can be filled at the same time.
     */
    public static final class GetNextLectureReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int courseType;
        /**
         * Boxed Integer elements: a null entry in the list is possible and would fail on unboxing
         * in code that expects int.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> courseTypes;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response with a list of per-day summaries, tagged REPEATED; a freshly built holder has null
     * here, not an empty list.
     */
    public static final class QueryStudentSelfLearningSummaryByTimeResp implements Serializable {
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.SelfLearningUserDaySummary> userDaySummary;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    public static final class SendRemindMessageResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    public static final class ShareSelfLearningReplayResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request for a lecture's detail with an int needCount, which defaults to 0 when left unset.
     */
    public static final class GetSelfLearningLectureDetailReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long lectureId;
        @RpcFieldTag(a = 2)
        public int needCount;
        private static final long serialVersionUID = 0;
    }

    public static final class SendSelfLearningEncourageResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int status;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request mixing a lecture id with a course type list; the list's tag number 2 sits above the
     * id's tag number 1.
     */
    public static final class QuerySelfLearningReservationReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> courseTypes;
        @RpcFieldTag(a = 1)
        public long lectureId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Holds an int productType next to three nested product holders. Nothing in this class links
     * the int to which holder is filled, so readers check each for null.
     */
    public static final class AssignmentProduct implements Serializable {
        @RpcFieldTag(a = 4)
        public AudioProduct audio;
        @RpcFieldTag(a = 2)
        public String coverImageUrl;
        @RpcFieldTag(a = 3)
        public ImageProduct image;
        @RpcFieldTag(a = 1)
        public int productType;
        @RpcFieldTag(a = 5)
        public VideoProduct video;
        private static final long serialVersionUID = 0;
    }

    /**
     * Launcher request with one boolean flag, false by default.
     */
    public static final class GetSelfLearningLauncherReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public boolean needIsOpenSelfLearning;
        private static final long serialVersionUID = 0;
    }

    /**
     * Pairs assignment task metadata from Model_Assignment with a list of AssignmentProduct
     * entries defined in this file.
     */
    public static final class TuitionRoomAssignmentTask implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Assignment.AssignmentTaskResult taskMetadata;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentProduct> taskProducts;
        private static final long serialVersionUID = 0;
    }

    /**
     * Single-recipient medal request. medalType is an int, and the ids are longs.
     */
    public static final class SendSelfLearningMedalReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long medalId;
        @RpcFieldTag(a = 4)
        public int medalType;
        @RpcFieldTag(a = 1)
        public long receiveUserId;
        @RpcFieldTag(a = 3)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Multi-recipient form of the medal request: the same tags 2, 3 and 4 as
     * SendSelfLearningMedalReq, but tag 1 is a list of user ids instead of one id.
     */
    public static final class MSendSelfLearningMedalReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long medalId;
        @RpcFieldTag(a = 4)
        public int medalType;
        /**
         * List<Long> with boxed elements; an empty or null list names no recipients.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> receiveUserIds;
        @RpcFieldTag(a = 3)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response with a repeated list of banners from Model_Self_Learning.
     */
    public static final class GetSelfLearningBannerResp implements Serializable {
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.SelfLearningBanner> banners;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    /**
     * Launcher block that adds a Model_Tuition_Course.Lecture to the title and button text.
     */
    public static final class SLLauncherWithReservation implements Serializable {
        @RpcFieldTag(a = 2)
        public String enterButtonText;
        @RpcFieldTag(a = 3)
        public Model_Tuition_Course.Lecture lecture;
        @RpcFieldTag(a = 1)
        public String moduleTitle;
        private static final long serialVersionUID = 0;
    }

    /**
     * Reservation response with an int result. If read as a ReservationResult, an unset 0 converts
     * to Success.
     */
    public static final class ReserveSelfLearningCourseResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public Model_Self_Learning.CombCourseLecture lecture;
        @RpcFieldTag(a = 1)
        public int result;
        private static final long serialVersionUID = 0;
    }

    /**
     * Holds only a resource id, with the same shape as AudioProduct; the two classes are distinct
     * types with separate tags in AssignmentProduct.
     */
    public static final class VideoProduct implements Serializable {
        @RpcFieldTag(a = 1)
        public long resourceId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Error pair of an int errCode and a text errMsg, reused by both teacher room token responses
     * in this file.
     */
    public static final class TeacherRoomFailReason implements Serializable {
        @RpcFieldTag(a = 1)
        public int errCode;
        @RpcFieldTag(a = 2)
        public String errMsg;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningTuitionRoomDetailByTeacherReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request carrying an int remindType and a room id.
     */
    public static final class SendRemindMessageReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int remindType;
        @RpcFieldTag(a = 2)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Launcher block with a count of learning users and a list of their avatar images.
     * numLearningUsers is a separate long and is not derived from the list size.
     */
    public static final class SLLauncherNoReservation implements Serializable {
        @RpcFieldTag(a = 2)
        public String enterButtonText;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> learningUserAvatars;
        @RpcFieldTag(a = 1)
        public String moduleTitle;
        @RpcFieldTag(a = 3)
        public long numLearningUsers;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response wrapping a single combined course lecture for a teacher view.
     */
    public static final class GetSelfLearningTuitionRoomDetailByTeacherResp implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Self_Learning.CombCourseLecture combLecture;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningFeedbackConfigReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long lectureId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Feedback response returning a string key, which is null if the server leaves it unset.
     */
    public static final class PostSelfLearningFeedbackResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String feedbackKey;
        private static final long serialVersionUID = 0;
    }

    public static final class PostSelfLearningFeedbackReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Self_Learning.SelfLearningFeedbackInfo feedbackInfo;
        private static final long serialVersionUID = 0;
    }

    /**
     * Comment payload for one homework page: an audio clip and stroke data, keyed by homework id
     * and page id.
     */
    public static final class PageCommentInfo implements Serializable {
        @RpcFieldTag(a = 3)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 2)
        public long pageId;
        @RpcFieldTag(a = 4)
        public PB_Stroke.StrokeInfo strokeInfo;
        private static final long serialVersionUID = 0;
    }

    /**
     * Audit failure entry: an int result type, the homework it belongs to and a list of reason
     * strings.
     */
    public static final class AuditFailedReason implements Serializable {
        @RpcFieldTag(a = 1)
        public int auditResultType;
        @RpcFieldTag(a = 3)
        public long homeworkId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> reasons;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response listing audit failure entries, one AuditFailedReason per element.
     */
    public static final class GetAuditFailedReasonsResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AuditFailedReason> failedReasons;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request with a repeated list of homework ids to check.
     */
    public static final class GetAuditFailedReasonsReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> homeworkIds;
        private static final long serialVersionUID = 0;
    }

    /**
     * Launcher response with an int state and four nested holders, one for each named non-Unknown
     * state of SLLauncherState. This class does not tie slLauncherState to which holder is filled,
     * so readers check for null.
     */
    public static final class GetSelfLearningLauncherRespV2 implements Serializable {
        /**
         * Boolean that defaults to false, so a response that never sets it reads as not hidden.
         */
        @RpcFieldTag(a = 1)
        public boolean hide;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 6)
        public SLLauncherNoOpenRoom noOpenRoom;
        @RpcFieldTag(a = 5)
        public SLLauncherNoReservation noReservation;
        @RpcFieldTag(a = 3)
        public SLLauncherParentDisallowed parentDisallowed;
        @RpcFieldTag(a = 2)
        public int slLauncherState;
        @RpcFieldTag(a = 4)
        public SLLauncherWithReservation withReservation;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response whose outcome is a single boolean, false unless set.
     */
    public static final class SubmitHomeworkCommentInfoResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean submitSuccess;
        private static final long serialVersionUID = 0;
    }

    /**
     * Comment submission request: a student, a homework and a repeated list of per-page comment
     * entries.
     */
    public static final class SubmitHomeworkCommentInfoReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long homeworkId;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PageCommentInfo> pcInfos;
        @RpcFieldTag(a = 1)
        public long studentId;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningMedalInfoByTeacherReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;
        private static final long serialVersionUID = 0;
    }

    public static final class EnterSelfLearningRoomReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long lectureId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Bulletin request with the room id and text content; content is null until set.
     */
    public static final class SendTuitionRoomBulletinReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Batch send result split into success and fail counts, both longs that default to 0.
     */
    public static final class MSendSuperviseMessageResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long failCount;
        @RpcFieldTag(a = 1)
        public long successCount;
        private static final long serialVersionUID = 0;
    }

    /**
     * Batch supervise request: an app id, a list of users, a room and an int type. Compared with
     * SendSuperviseMessageReq, the single userId becomes a list and there is no picture field.
     */
    public static final class MSendSuperviseMessageReq implements Serializable {
        @RpcFieldTag(a = 1)
        public int appId;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long roomId;
        @RpcFieldTag(a = 4)
        public int type;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIds;
        private static final long serialVersionUID = 0;
    }

    /**
     * Next-lecture response with a lecture, an int remindType and a long remindTime.
     */
    public static final class GetNextLectureResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Self_Learning.CombCourseLecture lecture;
        @RpcFieldTag(a = 3)
        public long remindTime;
        @RpcFieldTag(a = 2)
        public int remindType;
        private static final long serialVersionUID = 0;
    }

    public static final class LoadTuitionRoomHomeworkResp implements Serializable {
        @RpcFieldTag(a = 1)
        public TuitionRoomHomework homework;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    /**
     * Reservation query response with an int status, a lecture and a list of reserved course ids.
     */
    public static final class QuerySelfLearningReservationResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public int courseReservationStatus;
        @RpcFieldTag(a = 2)
        public Model_Tuition_Course.Lecture lecture;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userReservedCourseIdList;
        private static final long serialVersionUID = 0;
    }

    public static final class SetSelfLearningRoomUserStatusResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    public static final class QuitSelfLearningRoomResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    public static final class QuitSelfLearningRoomReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long lectureId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Single-user supervise request that also carries a Model_Tuition_Room.SupervisePicture,
     * unlike the batch form.
     */
    public static final class SendSuperviseMessageReq implements Serializable {
        @RpcFieldTag(a = 1)
        public int appId;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long roomId;
        @RpcFieldTag(a = 5)
        public Model_Tuition_Room.SupervisePicture supervisePicture;
        @RpcFieldTag(a = 4)
        public int type;
        @RpcFieldTag(a = 2)
        public long userId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Cursor-paged user list. nextCursor, isEnd and total come back with the page, and the string
     * cursor is meant to be echoed into the next ScanSelfLearningUserReq.
     */
    public static final class ScanSelfLearningUserResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public boolean isEnd;
        @RpcFieldTag(a = 4)
        public String nextCursor;
        @RpcFieldTag(a = 2)
        public long total;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomUser> userList;
        private static final long serialVersionUID = 0;
    }

    /**
     * Paging request that carries a string cursor and also the last user id and medal count from
     * the previous page.
     */
    public static final class ScanSelfLearningUserReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4)
        public String cursor;
        @RpcFieldTag(a = 3)
        public long lastMedalCount;
        @RpcFieldTag(a = 2)
        public long lastUserId;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Student lecture list response with several lecture collections. Tags 1, 5 and 7 are lists,
     * while tag 6 is a single CombCourseLecture despite its plural name.
     */
    public static final class ScanSelfLearningLectureListByStudentResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * Model_Self_Learning.SelfLearningConfig, a different type from the
         * PB_ConfigControl.SelfLearningConfig used in GetSelfLearningConfigResp, although both
         * have the same simple name.
         */
        @RpcFieldTag(a = 3)
        public Model_Self_Learning.SelfLearningConfig config;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.CombCourseLecture> lectures;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.CombCourseLecture> liveStreamLectures;
        @RpcFieldTag(a = 2)
        public long participantTotalCount;
        @RpcFieldTag(a = 4)
        public Model_Self_Learning.QuietSelfDisciplineConfig quietSelfDisciplineConfig;
        /**
         * A single CombCourseLecture, not a list, unlike the neighbouring lecture fields.
         */
        @RpcFieldTag(a = 6)
        public Model_Self_Learning.CombCourseLecture recommendLectures;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.CombCourseLecture> themeLectures;
        private static final long serialVersionUID = 0;
    }

    /**
     * Value part of a statistic: an int type code and a long value.
     */
    public static final class SelfLearningStatisticValue implements Serializable {
        @RpcFieldTag(a = 1)
        public int type;
        @RpcFieldTag(a = 2)
        public long value;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request for a teacher to create a room for a lecture id.
     */
    public static final class CreateTuitionRoomByTeacherReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long lectureId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response carrying one day's stats object from Model_Self_Learning.
     */
    public static final class GetStudentSelfLearningStatResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Self_Learning.SelfLearningUserDayStat selfLearningStat;
        private static final long serialVersionUID = 0;
    }

    /**
     * Banner request keyed by an int bannerType, which reads 0 when left unset.
     */
    public static final class GetSelfLearningBannerReq implements Serializable {
        @RpcFieldTag(a = 1)
        public int bannerType;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0;
    }

    /**
     * Picture upload request with two camera image strings and a millisecond timestamp. The room
     * id here is named studyRoomId rather than roomId.
     */
    public static final class UploadSupervisePictureReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String frontCamera;
        @RpcFieldTag(a = 2)
        public String overheadCamera;
        @RpcFieldTag(a = 3)
        public long studyRoomId;
        @RpcFieldTag(a = 4)
        public long timeStampMsec;
        private static final long serialVersionUID = 0;
    }

    /**
     * Same two string fields as SLLauncherParentDisallowed, but a separate class with a different
     * tag in GetSelfLearningLauncherRespV2.
     */
    public static final class SLLauncherNoOpenRoom implements Serializable {
        @RpcFieldTag(a = 2)
        public String enterButtonText;
        @RpcFieldTag(a = 1)
        public String moduleTitle;
        private static final long serialVersionUID = 0;
    }

    /**
     * Teacher token request naming both a room, at tag 1, and a lecture, at tag 2.
     */
    public static final class GetEnterTuitionRoomTokenByTeacherReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long lectureId;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    public static final class ScanQuietSelfDisciplineUpStageUserReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Student lecture list request: an int scene plus an optional assignment list parameter
     * holder, which is null until set.
     */
    public static final class ScanSelfLearningLectureListByStudentReq implements Serializable {
        @RpcFieldTag(a = 2)
        public ScanSelfLearningLectureAssignmentListParam assignmentListParam;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int scene;
        private static final long serialVersionUID = 0;
    }

    /**
     * Statistic response with an icon, a comment and a list of statistic items.
     */
    public static final class GetSelfLearningStudentStatisticResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public String comment;
        @RpcFieldTag(a = 1)
        public String icon;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningStatisticItem> items;
        private static final long serialVersionUID = 0;
    }

    public static final class ApplyForSelfLearningAuthorizationResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int status;
        private static final long serialVersionUID = 0;
    }

    /**
     * Authorization request for a lecture with an int configControlType.
     */
    public static final class ApplyForSelfLearningAuthorizationReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int configControlType;
        @RpcFieldTag(a = 1)
        public long lectureId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Assignment plan request keyed by plan id and student user id.
     */
    public static final class GetAssignmentPlanReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long planId;
        @RpcFieldTag(a = 2)
        public long studentUserId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response with a lecture and an int failCode. An unset failCode reads 0.
     */
    public static final class GetUserLearningLectureResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public int failCode;
        @RpcFieldTag(a = 1)
        public Model_Tuition_Course.Lecture lecture;
        private static final long serialVersionUID = 0;
    }

    /**
     * Older launcher response with a boolean open flag, a lecture, a participant count and
     * reserved users' avatar images.
     */
    public static final class GetSelfLearningLauncherResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public Model_Self_Learning.SelfLearningConfig config;
        @RpcFieldTag(a = 1)
        public boolean isOpenSelfLearning;
        @RpcFieldTag(a = 2)
        public Model_Self_Learning.CombCourseLecture lecture;
        @RpcFieldTag(a = 3)
        public long participantTotalCount;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> reservedUserAvatars;
        private static final long serialVersionUID = 0;
    }

    /**
     * Per-filter counts for a room's users. All are longs defaulting to 0, and tags start at 3
     * rather than 1.
     */
    public static final class FilterCountInfo implements Serializable {
        @RpcFieldTag(a = 7)
        public long auditFailedCount;
        @RpcFieldTag(a = 5)
        public long commentedCount;
        @RpcFieldTag(a = 6)
        public long pendingCount;
        @RpcFieldTag(a = 4)
        public long toBeCommentedCount;
        @RpcFieldTag(a = 3)
        public long vipCount;
        private static final long serialVersionUID = 0;
    }

    /**
     * Statistic entry with a title and an int type, wrapping a SelfLearningStatisticValue that has
     * its own int type.
     */
    public static final class SelfLearningStatisticItem implements Serializable {
        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 3)
        public int type;
        @RpcFieldTag(a = 2)
        public SelfLearningStatisticValue value;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response holding a list of tasks, each a TuitionRoomAssignmentTask.
     */
    public static final class GetAssignmentPlanResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionRoomAssignmentTask> taskResults;
        private static final long serialVersionUID = 0;
    }

    /**
     * Error pair returned when a student token request fails, with the same shape as
     * TeacherRoomFailReason.
     */
    public static final class StudentGetRoomTokenFailReason implements Serializable {
        @RpcFieldTag(a = 1)
        public int errCode;
        @RpcFieldTag(a = 2)
        public String errMsg;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response whose outcome is an int named res.
     */
    public static final class SendSuperviseMessageResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int res;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningMedalInfoByTeacherResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Tuition_Room.TeacherMedalInfo teacherMedalInfo;
        private static final long serialVersionUID = 0;
    }

    /**
     * Offset and limit paging request for a teacher's lecture list, filtered by org id and an int
     * tagType. offset is a long and limit is an int.
     */
    public static final class ScanSelfLearningLectureListByTeacherReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4)
        public int limit;
        @RpcFieldTag(a = 3)
        public long offset;
        @RpcFieldTag(a = 1)
        public long orgId;
        @RpcFieldTag(a = 2)
        public int tagType;
        private static final long serialVersionUID = 0;
    }

    public static final class ImageProduct implements Serializable {
        @RpcFieldTag(a = 1)
        public String imageUrl;
        private static final long serialVersionUID = 0;
    }

    /**
     * Homework page with its own homeworkId and pageId, plus a nested PageCommentInfo that repeats
     * those two ids.
     */
    public static final class TuitionRoomHomeworkPage implements Serializable {
        @RpcFieldTag(a = 2)
        public long homeworkId;
        @RpcFieldTag(a = 3)
        public PageCommentInfo pageCommentInfo;
        @RpcFieldTag(a = 1)
        public long pageId;
        @RpcFieldTag(a = 4)
        public String pageUrl;
        private static final long serialVersionUID = 0;
    }

    public static final class EnterSelfLearningRoomResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    /**
     * Bulletin response with the text content, null when none was returned.
     */
    public static final class GetTuitionRoomBulletinResp implements Serializable {
        @RpcFieldTag(a = 1)
        public String content;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningLauncherReqV2 implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response listing tools from Model_Assignment.
     */
    public static final class GetSelfLearningToolResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTool> tools;
        private static final long serialVersionUID = 0;
    }

    /**
     * Config response pairing PB_ConfigControl.SelfLearningConfig with a millisecond timestamp.
     */
    public static final class GetSelfLearningConfigResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long lastTimeStampMSec;
        @RpcFieldTag(a = 1)
        public PB_ConfigControl.SelfLearningConfig selfLearningConfig;
        private static final long serialVersionUID = 0;
    }

    /**
     * Offset and limit paging request with two repeated int filters, comment status types and
     * vipFilter. The vipFilter values are Integer codes, not VipFilter constants.
     */
    public static final class ScanSelfLearningTuitionRoomUserDetailByStudentReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> commentStatusTypes;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 2)
        public long offset;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> vipFilter;
        private static final long serialVersionUID = 0;
    }

    /**
     * Homework with an int comment status and a list of pages.
     */
    public static final class TuitionRoomHomework implements Serializable {
        @RpcFieldTag(a = 3)
        public int commentStatusType;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionRoomHomeworkPage> pages;
        private static final long serialVersionUID = 0;
    }

    /**
     * Student token response with the room id, token, failure reason, background image, welcome
     * text and room config. A reader checks failReason for null before using errCode.
     */
    public static final class GetStudentEnterTuitionRoomTokenResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 8)
        public int courseType;
        @RpcFieldTag(a = 3)
        public StudentGetRoomTokenFailReason failReason;
        @RpcFieldTag(a = 4)
        public boolean parentAllowSupervise;
        @RpcFieldTag(a = 6)
        public Model_Common.Image roomBackgroundImage;
        @RpcFieldTag(a = 7)
        public Model_Self_Learning.SelfLearningRoomConfig roomConfig;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public String token;
        @RpcFieldTag(a = 5)
        public String welcomeText;
        private static final long serialVersionUID = 0;
    }

    public static final class EnterRoomFromLauncherReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0;
    }

    /**
     * Token request by lecture id, with an optional inviting user id and an invite token string.
     */
    public static final class GetStudentEnterTuitionRoomTokenReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long fromUserId;
        @RpcFieldTag(a = 3)
        public String invitedToken;
        @RpcFieldTag(a = 1)
        public long lectureId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Per-user totals: day count, duration in milliseconds, session counts and a list of medals,
     * all longs apart from the list.
     */
    public static final class SelfLearningUserStatistics implements Serializable {
        @RpcFieldTag(a = 4)
        public long currentTeacherSelfLearningCount;
        @RpcFieldTag(a = 5)
        public long handUpCount;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.StudentMedalElem> medals;
        @RpcFieldTag(a = 6)
        public long onStageCount;
        @RpcFieldTag(a = 3)
        public long selfLearningCount;
        @RpcFieldTag(a = 1)
        public long selfLearningDayCount;
        @RpcFieldTag(a = 2)
        public long selfLearningDurationMSec;
        private static final long serialVersionUID = 0;
    }

    /**
     * Student detail page result: users, a long total count and a nested FilterCountInfo.
     */
    public static final class ScanSelfLearningTuitionRoomUserDetailByStudentResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public FilterCountInfo filterCountInfo;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.CombTuitionRoomUser> roomUsers;
        @RpcFieldTag(a = 2)
        public long totalCount;
        private static final long serialVersionUID = 0;
    }

    public static final class LoadTuitionRoomHomeworkReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        private static final long serialVersionUID = 0;
    }

    public static final class SendTuitionRoomBulletinResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int result;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response listing SelfLearningUserProfile entries, each tagged with its own int
     * timeRangeType.
     */
    public static final class QuerySelfLearningUserProfileResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningUserProfile> userProfiles;
        private static final long serialVersionUID = 0;
    }

    /**
     * Profile request for one user with a repeated list of time range codes as Integer.
     */
    public static final class QuerySelfLearningUserProfileReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> timeRangeType;
        @RpcFieldTag(a = 1)
        public long userId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Replay share request naming the room, an app id and the recipient user ids.
     */
    public static final class ShareSelfLearningReplayReq implements Serializable {
        @RpcFieldTag(a = 2)
        public int appId;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIds;
        private static final long serialVersionUID = 0;
    }

    /**
     * Reservation request for a course id with an int operation, 0 when unset.
     */
    public static final class ReserveSelfLearningCourseReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public int operation;
        private static final long serialVersionUID = 0;
    }

    /**
     * Stats request for a device user and a day stamp in milliseconds.
     */
    public static final class GetStudentSelfLearningStatReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long dayStampMSec;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Teacher token response with the same fields and tags as CreateTuitionRoomByTeacherResp.
     */
    public static final class GetEnterTuitionRoomTokenByTeacherResp implements Serializable {
        @RpcFieldTag(a = 1)
        public long roomId;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public TeacherRoomFailReason failReason;
        @RpcFieldTag(a = 2)
        public String token;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningLectureDetailResp implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Self_Learning.CombCourseLecture lecture;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    /**
     * Cursor-paged user list with the same fields and tags as ScanSelfLearningUserResp.
     */
    public static final class ScanQuietSelfDisciplineUserResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public boolean isEnd;
        @RpcFieldTag(a = 4)
        public String nextCursor;
        @RpcFieldTag(a = 2)
        public long total;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomUser> userList;
        private static final long serialVersionUID = 0;
    }

    /**
     * Request with the string cursor from the previous page at tag 2 and the room id at tag 1.
     */
    public static final class ScanQuietSelfDisciplineUserReq implements Serializable {
        @RpcFieldTag(a = 2)
        public String cursor;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Launcher entry response with a room id, token, failure reason, room config and lecture.
     */
    public static final class EnterRoomFromLauncherResp implements Serializable {
        @RpcFieldTag(a = 1)
        public long roomId;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public StudentGetRoomTokenFailReason failReason;
        @RpcFieldTag(a = 5)
        public Model_Tuition_Course.Lecture lecture;
        @RpcFieldTag(a = 4)
        public Model_Self_Learning.SelfLearningRoomConfig roomConfig;
        @RpcFieldTag(a = 2)
        public String token;
        private static final long serialVersionUID = 0;
    }

    /**
     * Pairs an int time range code with a statistics holder.
     */
    public static final class SelfLearningUserProfile implements Serializable {
        @RpcFieldTag(a = 1)
        public int timeRangeType;
        @RpcFieldTag(a = 2)
        public SelfLearningUserStatistics userStatistics;
        private static final long serialVersionUID = 0;
    }

    /**
     * Teacher lecture list response; totalCount here is an int, while the student room user
     * response uses a long.
     */
    public static final class ScanSelfLearningLectureListByTeacherResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.CombCourseLecture> combLectures;
        @RpcFieldTag(a = 2)
        public int totalCount;
        private static final long serialVersionUID = 0;
    }

    public static final class UploadSupervisePictureResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;
    }

    /**
     * Holder for a single int subject.
     */
    public static final class ScanSelfLearningLectureAssignmentListParam implements Serializable {
        @RpcFieldTag(a = 1)
        public int subject;
        private static final long serialVersionUID = 0;
    }

    /**
     * Range request by start and end day stamps in milliseconds for one device user. Declaration
     * order puts the end stamp first, at tag 3.
     */
    public static final class QueryStudentSelfLearningSummaryByTimeReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long endDayStampMSec;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 2)
        public long startDayStampMSec;
        private static final long serialVersionUID = 0;
    }

    /**
     * Holds a resource id, with the same shape as VideoProduct.
     */
    public static final class AudioProduct implements Serializable {
        @RpcFieldTag(a = 1)
        public long resourceId;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningConfigReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Response listing day stamps as boxed Long values.
     */
    public static final class ExistStudentSelfLearningStatByTimeResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> existDayStampMSecs;
        private static final long serialVersionUID = 0;
    }

    /**
     * Range request with the same three fields and tags as
     * QueryStudentSelfLearningSummaryByTimeReq.
     */
    public static final class ExistStudentSelfLearningStatByTimeReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 3)
        public long endDayStampMSec;
        @RpcFieldTag(a = 2)
        public long startDayStampMSec;
        private static final long serialVersionUID = 0;
    }

    /**
     * Batch medal result with success and fail counts, like MSendSuperviseMessageResp.
     */
    public static final class MSendSelfLearningMedalResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long failCount;
        @RpcFieldTag(a = 1)
        public long successCount;
        private static final long serialVersionUID = 0;
    }

    /**
     * User list response with a total but no cursor or end flag.
     */
    public static final class ScanQuietSelfDisciplineUpStageUserResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long total;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomUser> userList;
        private static final long serialVersionUID = 0;
    }

    public static final class GetSelfLearningStudentStatisticReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Feedback config response with a tag id and a wait time in milliseconds.
     */
    public static final class GetSelfLearningFeedbackConfigResp implements Serializable {
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long inClassWaitTimeMsec;
        @RpcFieldTag(a = 1)
        public long tagId;
        private static final long serialVersionUID = 0;
    }

    /**
     * Tool request keyed by room id, with an int courseType.
     */
    public static final class GetSelfLearningToolReq implements Serializable {
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int courseType;
        @RpcFieldTag(a = 1)
        public long roomId;
        private static final long serialVersionUID = 0;
    }

}
