/*
 * Defines the request and response messages, plus their int-backed enums, for a tuition room RPC
 * service: reading and updating room config, creating, authorizing users into and closing rooms,
 * submitting question images, listing, aggregating and fetching room users, getting room details
 * and switching modes. Each message is a Serializable holder of public fields whose RpcFieldTag
 * a-value is its field number, with REPEATED marking list fields. Several user queries nest a
 * TuitionRoomUserDataRequirement, and some of its parts carry an int scene that the enums below
 * decode. The only state outside message instances is each enum's static patch hook field.
 */
package com.welsato.h.tuition_room.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only nested types and has no fields or methods of its own.
 */
public final class PB_Tuition_Room {

    public static final class GetTuitionRoomConfigResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Wherever a message here carries the shared base envelope, it sits at field 255, well
         * above the business fields numbered from 1; SerializedName sets its JSON key, while
         * unannotated fields use their Java field names as Gson keys.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Tuition_Room.TuitionRoomConfig tuitionRoomConfig;
    }

    public static final class GetTuitionRoomConfigReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * A primitive long, so an unset id is 0 and cannot be told apart from an explicit 0.
         */
        @RpcFieldTag(a = 1)
        public long roomId;
    }

    public static final class UpdateTuitionRoomConfigResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries the whole config object rather than single changed fields.
     */
    public static final class UpdateTuitionRoomConfigReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Tuition_Room.TuitionRoomConfig tuitionRoomConfig;
    }

    /**
     * Returns both the new room's id and a token string, the same pair of facts the auth responses
     * expose per room.
     */
    public static final class CreateTuitionRoomResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public String token;
    }

    /**
     * bizType, defaultMode, bizLine and roomFlag are plain ints with no enum in this file, so any
     * value passes through unchecked and an unset one goes out as 0.
     */
    public static final class CreateTuitionRoomReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int bizType;
        @RpcFieldTag(a = 2)
        public long outBizId;
        @RpcFieldTag(a = 3)
        public String roomName;
        /**
         * 默认模式
         */
        @RpcFieldTag(a = 4)
        public int defaultMode;
        /**
         * 排课开始时间
         */
        @RpcFieldTag(a = 5)
        public long scheduleBeginTimeMsec;
        /**
         * 排课结束时间
         */
        @RpcFieldTag(a = 6)
        public long scheduleEndTimeMsec;
        /**
         * 业务线
         */
        @RpcFieldTag(a = 7)
        public int bizLine;
        /**
         * Field 8 follows the documented fields 4 to 7 and has no description of its own.
         */
        @RpcFieldTag(a = 8)
        public int roomFlag;
    }

    /**
     * Batch form of AuthTuitionRoomUserResp: tokens and rooms are separate lists, and nothing in
     * this class links an entry in one to an entry in the other.
     */
    public static final class AuthUserMultiTuitionRoomResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomToken> tokens;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoom> rooms;
    }

    /**
     * Mirrors AuthTuitionRoomUserReq field for field, except that field 3 is a list of room ids
     * instead of a single id.
     */
    public static final class AuthUserMultiTuitionRoomReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> roomIds;
        @RpcFieldTag(a = 4)
        public int userRole;
        @RpcFieldTag(a = 5)
        public int scene;
        @RpcFieldTag(a = 6)
        public boolean needRoom;
    }

    public static final class AuthTuitionRoomUserResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String token;
        @RpcFieldTag(a = 2)
        public Model_Tuition_Room.TuitionRoom room;
    }

    /**
     * Field numbers 1 to 6 match AuthUserMultiTuitionRoomReq, so the two requests differ only in
     * whether field 3 holds one room id or many.
     */
    public static final class AuthTuitionRoomUserReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 3)
        public long roomId;
        @RpcFieldTag(a = 4)
        public int userRole;
        @RpcFieldTag(a = 5)
        public int scene;
        @RpcFieldTag(a = 6)
        public boolean needRoom;
    }

    public static final class CloseTuitionRoomResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CloseTuitionRoomReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
    }

    public static final class SubmitQuestionImageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Question images travel as string keys in tosKeys, not as image bytes; isAppend is a flag
     * sent beside them.
     */
    public static final class SubmitQuestionImageReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public boolean isAppend;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tosKeys;
    }

    /**
     * Returns TuitionRoomUser entries, the same element type ListTuitionRoomUserResp uses.
     */
    public static final class MGetTuitionRoomUserResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomUser> userList;
    }

    /**
     * Selects users by explicit id list within one room, and says through requirement which extra
     * data to attach.
     */
    public static final class MGetTuitionRoomUserReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIds;
        @RpcFieldTag(a = 3)
        public TuitionRoomUserDataRequirement requirement;
    }

    /**
     * Each part is its own message object, so a part can be null or present with need false, and
     * the codec sees those as two different inputs.
     */
    public static final class TuitionRoomUserDataRequirement implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public SupervisePictureRequirement supervisePicture;
        @RpcFieldTag(a = 2)
        public QuestionImageRequirement questionImage;
        @RpcFieldTag(a = 3)
        public UserStatusRequirement userStatus;
        @RpcFieldTag(a = 4)
        public StudentStatisticsRequirement studentStatistics;
        @RpcFieldTag(a = 5)
        public AssignmentPlanRequirement assignmentPlan;
    }

    /**
     * AssignmentPlan, StudentStatistics and UserStatus requirements share the same one-flag shape
     * at field 1.
     */
    public static final class AssignmentPlanRequirement implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean need;
    }

    public static final class StudentStatisticsRequirement implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean need;
    }

    public static final class UserStatusRequirement implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean need;
    }

    /**
     * scene is a raw int: QuestionImageScene.findByValue(1) gives QuestionImageScene_UserListPage,
     * while any value other than 0 or 1 gives null.
     */
    public static final class QuestionImageRequirement implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean need;
        /**
         * reference QuestionImageScene
         */
        @RpcFieldTag(a = 2)
        public int scene;
    }

    /**
     * Unlike the question image requirement, its scene can also be 2, which maps to
     * SupervisePictureScene_SupervisePage.
     */
    public static final class SupervisePictureRequirement implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 需要监督照片
         */
        @RpcFieldTag(a = 1)
        public boolean need;
        /**
         * reference SupervisePictureScene
         */
        @RpcFieldTag(a = 2)
        public int scene;
    }

    /**
     * Each listed constant's SerializedName is its number as a string, so Gson reads and writes
     * "0", "1" or "2" rather than the constant name; UNRECOGNIZED has no such name, so Gson would
     * use "UNRECOGNIZED".
     */
    public enum SupervisePictureScene {
        @SerializedName("0") SupervisePictureScene_Unknown(0),
        @SerializedName("1") SupervisePictureScene_UserListPage(1),
        @SerializedName("2") SupervisePictureScene_SupervisePage(2),
        UNRECOGNIZED(-1);

        /**
         * Public, static and not final, so it can be assigned from outside; getValue passes it to
         * PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        SupervisePictureScene(int value) {
            this.value = value;
        }

        public final int getValue() {
            // The patch hook runs first: when its result reports isSupported, that boxed result is
            // unboxed and returned and the checks below are skipped. The int argument is a fixed
            // constant that differs between the enums in this file.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8790);
            if (result.isSupported)
                return (Integer) result.result;
            // UNRECOGNIZED holds -1 only so the constructor has a value; asking for its number
            // throws, so callers holding it must check before calling getValue.
            if (this == UNRECOGNIZED)
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            return this.value;
        }

        /**
         * Reverse of getValue for the listed numbers only: findByValue(2) returns
         * SupervisePictureScene_SupervisePage, while findByValue(3) or findByValue(-1) returns
         * null, not UNRECOGNIZED, so callers must handle null.
         */
        public static SupervisePictureScene findByValue(int value) {
            switch (value) {
                case 0:
                    return SupervisePictureScene_Unknown;
                case 1:
                    return SupervisePictureScene_UserListPage;
                case 2:
                    return SupervisePictureScene_SupervisePage;
            }
            return null;
        }
    }

    /**
     * Same pattern as SupervisePictureScene, with only the numbers 0 and 1 defined.
     */
    public enum QuestionImageScene {
        @SerializedName("0") QuestionImageScene_Unknown(0),
        @SerializedName("1") QuestionImageScene_UserListPage(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        QuestionImageScene(int value) {
            this.value = value;
        }

        public final int getValue() {
            // Same patch-hook check as the other enums, with its own constant.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8787);
            if (result.isSupported)
                return (Integer) result.result;
            if (this == UNRECOGNIZED)
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            return this.value;
        }

        /**
         * Returns null for any input other than 0 or 1, including -1.
         */
        public static QuestionImageScene findByValue(int value) {
            switch (value) {
                case 0:
                    return QuestionImageScene_Unknown;
                case 1:
                    return QuestionImageScene_UserListPage;
            }
            return null;
        }
    }

    /**
     * tag is a plain int with no enum bound in the type, paired with the count reported for it.
     */
    public static final class AggTuitionRoomCount implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int tag;
        @RpcFieldTag(a = 2)
        public int count;
    }

    /**
     * total is declared before tagCount but tagged 2, so source order and field number differ
     * here.
     */
    public static final class AggTuitionRoomUserResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public int total;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AggTuitionRoomCount> tagCount;
    }

    /**
     * Unlike the other requests here, it carries no BaseReq field, only a room id and a list of
     * int tags.
     */
    public static final class AggTuitionRoomUserReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> tags;
    }

    /**
     * total is a long here but an int in ListTuitionRoomUserResp and AggTuitionRoomUserResp, so
     * sharing code across them needs a cast.
     */
    public static final class ListSuperviseRoomUserResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.SuperviseTuitionRoomUser> userList;
        @RpcFieldTag(a = 2)
        public long total;
    }

    /**
     * Paging inputs and filters are plain ints; nothing in this class checks that offset or count
     * are non-negative. status is a single int here, unlike the list in ListTuitionRoomUserReq.
     */
    public static final class ListSuperviseRoomUserReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public int offset;
        @RpcFieldTag(a = 3)
        public int count;
        @RpcFieldTag(a = 4)
        public int role;
        @RpcFieldTag(a = 5)
        public int status;
        @RpcFieldTag(a = 6)
        public int cond;
    }

    /**
     * 返回会议成员列表
     */
    public static final class ListTuitionRoomUserResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomUser> userList;
        @RpcFieldTag(a = 2)
        public int total;
    }

    /**
     * 获取会议成员列表
     */
    public static final class ListTuitionRoomUserReq implements Serializable {
        /**
         * Besides paging and role, status takes several values at once as a list.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public int offset;
        @RpcFieldTag(a = 3)
        public int count;
        @RpcFieldTag(a = 4)
        public int role;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> status;
        /**
         * Supervise pictures can be requested in two places, this flat flag at field 6 and
         * requirement.supervisePicture at field 7; this class does not relate them.
         */
        @RpcFieldTag(a = 6)
        public boolean needSupervisePicture;
        @RpcFieldTag(a = 7)
        public TuitionRoomUserDataRequirement requirement;
    }

    /**
     * Bundles the room, its users, its config and an int membershipType into one response, so one
     * call can replace separate config and user-list requests.
     */
    public static final class GetTuitionRoomDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Tuition_Room.TuitionRoom room;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomUser> userList;
        @RpcFieldTag(a = 3)
        public Model_Tuition_Room.TuitionRoomConfig tuitionRoomConfig;
        @RpcFieldTag(a = 4)
        public int membershipType;
    }

    public static final class GetTuitionRoomDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        /**
         * A boolean sent beside roomId; unset, it goes out as false.
         */
        @RpcFieldTag(a = 2)
        public boolean withRoomUser;
    }

    public static final class SwitchTuitionRoomModeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Returned as an int, so a caller can compare it directly with the toMode it sent.
         */
        @RpcFieldTag(a = 1)
        public int currentMode;
    }

    /**
     * fromMode and toMode are plain ints with no enum in this file.
     */
    public static final class SwitchTuitionRoomModeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public int fromMode;
        @RpcFieldTag(a = 3)
        public int toMode;
    }

    /**
     * Uses the same numbers 0 to 3 as TuitionRoomUserFilterCondition, so the two convert by
     * number: AggTuitionRoomTag_LEAVING_SITE.getValue() is 2, and
     * TuitionRoomUserFilterCondition.findByValue(2) returns
     * TuitionRoomUserFilterCondition_LEAVING_SITE.
     */
    public enum AggTuitionRoomTag {
        @SerializedName("0") AggTuitionRoomTag_UNKNOWN(0),
        @SerializedName("1") AggTuitionRoomTag_BAD_POSE(1),
        @SerializedName("2") AggTuitionRoomTag_LEAVING_SITE(2),
        @SerializedName("3") AggTuitionRoomTag_GOOD(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        AggTuitionRoomTag(int value) {
            this.value = value;
        }

        public final int getValue() {
            // Same patch-hook check as the other enums, with its own constant; UNRECOGNIZED still
            // throws below when the hook does not handle the call.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8785);
            if (result.isSupported)
                return (Integer) result.result;
            if (this == UNRECOGNIZED)
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            return this.value;
        }

        /**
         * Covers 0 to 3 only, so findByValue(4) or findByValue(-1) returns null.
         */
        public static AggTuitionRoomTag findByValue(int value) {
            switch (value) {
                case 0:
                    return AggTuitionRoomTag_UNKNOWN;
                case 1:
                    return AggTuitionRoomTag_BAD_POSE;
                case 2:
                    return AggTuitionRoomTag_LEAVING_SITE;
                case 3:
                    return AggTuitionRoomTag_GOOD;
            }
            return null;
        }
    }

    /**
     * Same layout and serialized names as AggTuitionRoomTag; adding a constant to one without the
     * other breaks the by-number conversion between them.
     */
    public enum TuitionRoomUserFilterCondition {
        @SerializedName("0") TuitionRoomUserFilterCondition_UNKNOWN(0),
        @SerializedName("1") TuitionRoomUserFilterCondition_BAD_POSE(1),
        @SerializedName("2") TuitionRoomUserFilterCondition_LEAVING_SITE(2),
        @SerializedName("3") TuitionRoomUserFilterCondition_GOOD(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        TuitionRoomUserFilterCondition(int value) {
            this.value = value;
        }

        public final int getValue() {
            // Same patch-hook check as the other enums, with its own constant.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8793);
            if (result.isSupported)
                return (Integer) result.result;
            if (this == UNRECOGNIZED)
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            return this.value;
        }

        /**
         * Returns null for any value outside 0 to 3, including the -1 held by UNRECOGNIZED.
         */
        public static TuitionRoomUserFilterCondition findByValue(int value) {
            switch (value) {
                case 0:
                    return TuitionRoomUserFilterCondition_UNKNOWN;
                case 1:
                    return TuitionRoomUserFilterCondition_BAD_POSE;
                case 2:
                    return TuitionRoomUserFilterCondition_LEAVING_SITE;
                case 3:
                    return TuitionRoomUserFilterCondition_GOOD;
            }
            return null;
        }
    }
}
