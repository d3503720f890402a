/*
 * Defines the message types of a team feature: six enums that map small integers to named
 * outcomes, and public-field request and response holders that carry those integers alongside
 * team, user and work data. Each enum translates both ways, getValue from constant to number and
 * findByValue from number to constant, while Gson's @SerializedName makes JSON carry each number
 * as a string such as "3". Every class named ...Req carries a base request at RpcFieldTag 255 and
 * every ...Resp a base response at 255, next to its own numbered fields. The only shared state is
 * each enum's static changeQuickRedirect, read whenever getValue runs.
 */
package com.welsato.h.team.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_assignment.proto.Model_Assignment;
import com.welsato.h.model_team.proto.Model_Team;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Final and without members of its own, so it serves only as the enclosing name for the nested
 * enums and message classes, which are referenced as PB_TEAM.JoinTeamStatus, PB_TEAM.ScanTeamReq
 * and so on.
 */
public final class PB_TEAM {

    /**
     * Status codes 0 through 8 plus UNRECOGNIZED. These numbers are not shared with
     * ApplyTeamResult: NoPermission is 5 here but 3 there, and PointsNotEnough is 6 here but 4
     * there, so a raw number must be decoded with the same enum it was produced from.
     */
    public enum JoinTeamStatus {
        /**
         * Gson reads and writes this constant as the string "0" rather than its Java name; each
         * annotation repeats the number given to the constructor, and the two must stay equal or
         * the JSON form and getValue would disagree.
         */
        @SerializedName("0")
        TeamStatus_Undefined(0),
        @SerializedName("1")
        TeamStatus_Wait(1),
        @SerializedName("2")
        TeamStatus_Success(2),
        @SerializedName("3")
        TeamStatus_Full(3),
        @SerializedName("4")
        TeamStatus_NotExist(4),
        @SerializedName("5")
        TeamStatus_NoPermission(5),
        @SerializedName("6")
        TeamStatus_PointsNotEnough(6),
        @SerializedName("7")
        TeamStatus_HasTeam(7),
        @SerializedName("8")
        TeamStatus_Created(8),
        UNRECOGNIZED(-1),
        ;

        /**
         * Static and therefore shared by every constant of this enum; getValue hands it to
         * PatchProxy.proxy, and a result whose isSupported flag is true replaces the normal body
         * entirely.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the number given to the constructor, for example 3 for TeamStatus_Full. The
         * patch hook is consulted first, and only when it does not take over do the UNRECOGNIZED
         * check and the field read run.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8757);
            if (result.isSupported) {
                // The boxed result is cast to Integer and then unboxed to int, so a null result
                // raises NullPointerException and a result of another type raises
                // ClassCastException.
                return (Integer) result.result;
            }
            // UNRECOGNIZED has no wire number, so asking for one is an error rather than a silent
            // -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Reverse of getValue, and it does not consult the patch hook: findByValue(7) returns
         * TeamStatus_HasTeam. Only 0 through 8 match; -1, 9 or any other number returns null
         * rather than UNRECOGNIZED, so a caller decoding a raw int must handle null.
         */
        public static JoinTeamStatus findByValue(int value) {
            switch (value) {
                // 0 maps to the Undefined constant, which is also what an int field left
                // unassigned in any message class below decodes to, since Java defaults it to 0.
                case 0:
                    return TeamStatus_Undefined;
                case 1:
                    return TeamStatus_Wait;
                case 2:
                    return TeamStatus_Success;
                case 3:
                    return TeamStatus_Full;
                case 4:
                    return TeamStatus_NotExist;
                case 5:
                    return TeamStatus_NoPermission;
                case 6:
                    return TeamStatus_PointsNotEnough;
                case 7:
                    return TeamStatus_HasTeam;
                case 8:
                    return TeamStatus_Created;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private, so the set of numbers is fixed by the constant
         * list; value is final and set once per constant.
         */
        JoinTeamStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Result codes 0 through 3 plus UNRECOGNIZED, with the same two-way mapping as JoinTeamStatus
     * and its own separate static patch field.
     */
    public enum DonateResult {
        @SerializedName("0")
        DonateResult_Undefined(0),
        @SerializedName("1")
        DonateResult_Success(1),
        @SerializedName("2")
        DonateResult_NotEnough(2),
        @SerializedName("3")
        DonateResult_NotInTeam(3),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Same order as the other enums: patch hook first, then the UNRECOGNIZED check;
         * DonateResult_NotInTeam yields 3.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8751);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(2) returns DonateResult_NotEnough; any number above 3 or below 0 returns
         * null.
         */
        public static DonateResult findByValue(int value) {
            switch (value) {
                case 0:
                    return DonateResult_Undefined;
                case 1:
                    return DonateResult_Success;
                case 2:
                    return DonateResult_NotEnough;
                case 3:
                    return DonateResult_NotInTeam;
                default:
                    return null;
            }
        }

        DonateResult(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 through 3 plus UNRECOGNIZED, laid out and looked up exactly like the enums above.
     */
    public enum InteractTeamResult {
        @SerializedName("0")
        InteractTeamResult_Undefined(0),
        @SerializedName("1")
        InteractTeamResult_ColdDown(1),
        @SerializedName("2")
        InteractTeamResult_AlreadyInteract(2),
        @SerializedName("3")
        InteractTeamResult_Denied(3),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8754);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(3) returns InteractTeamResult_Denied, findByValue(1) returns
         * InteractTeamResult_ColdDown, and 4 or higher returns null.
         */
        public static InteractTeamResult findByValue(int value) {
            switch (value) {
                case 0:
                    return InteractTeamResult_Undefined;
                case 1:
                    return InteractTeamResult_ColdDown;
                case 2:
                    return InteractTeamResult_AlreadyInteract;
                case 3:
                    return InteractTeamResult_Denied;
                default:
                    return null;
            }
        }

        InteractTeamResult(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 through 4 plus UNRECOGNIZED; its numbering starts over at 0 independently of the
     * other enums.
     */
    public enum ApplyTeamResult {
        @SerializedName("0")
        ApplyTeamResult_Undefined(0),
        @SerializedName("1")
        ApplyTeamResult_Success(1),
        @SerializedName("2")
        ApplyTeamResult_Failed(2),
        @SerializedName("3")
        ApplyTeamResult_NoPermission(3),
        @SerializedName("4")
        ApplyTeamResult_PointsNotEnough(4),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8745);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(4) returns ApplyTeamResult_PointsNotEnough, whereas
         * JoinTeamStatus.findByValue(4) returns TeamStatus_NotExist, which shows why a number
         * cannot be decoded with the wrong enum.
         */
        public static ApplyTeamResult findByValue(int value) {
            switch (value) {
                case 0:
                    return ApplyTeamResult_Undefined;
                case 1:
                    return ApplyTeamResult_Success;
                case 2:
                    return ApplyTeamResult_Failed;
                case 3:
                    return ApplyTeamResult_NoPermission;
                case 4:
                    return ApplyTeamResult_PointsNotEnough;
                default:
                    return null;
            }
        }

        ApplyTeamResult(int value) {
            this.value = value;
        }
    }

    /**
     * Only two numbered constants: getValue on ScanTeamStarType_Team gives 1, and findByValue
     * accepts only 0 and 1, returning null for anything else.
     */
    public enum ScanTeamStarType {
        @SerializedName("0")
        ScanTeamStarType_Undefined(0),
        @SerializedName("1")
        ScanTeamStarType_Team(1),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8760);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static ScanTeamStarType findByValue(int value) {
            switch (value) {
                case 0:
                    return ScanTeamStarType_Undefined;
                case 1:
                    return ScanTeamStarType_Team;
                default:
                    return null;
            }
        }

        ScanTeamStarType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 through 2 plus UNRECOGNIZED; findByValue(1) returns
     * CheckApplyPermissionStatus_Passed and findByValue(3) returns null.
     */
    public enum CheckApplyPermissionStatus {
        @SerializedName("0")
        CheckApplyPermissionStatus_Undefined(0),
        @SerializedName("1")
        CheckApplyPermissionStatus_Passed(1),
        @SerializedName("2")
        CheckApplyPermissionStatus_Denied(2),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8748);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static CheckApplyPermissionStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return CheckApplyPermissionStatus_Undefined;
                case 1:
                    return CheckApplyPermissionStatus_Passed;
                case 2:
                    return CheckApplyPermissionStatus_Denied;
                default:
                    return null;
            }
        }

        CheckApplyPermissionStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Like every message class below, it has only public fields and no constructor, accessor or
     * validation, so a caller creates it with new and assigns fields directly; any field never
     * assigned stays at its Java default of 0, false or null.
     */
    public static final class GetTeamInfoReq implements Serializable {
        /**
         * Fixed at 0 in every message class, so Java serialization does not derive a UID from the
         * class shape; adding or removing a field then does not by itself make previously
         * serialized instances unreadable.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long teamId;
        @RpcFieldTag(a = 2)
        public long viewUserId;
        /**
         * Tag 255 holds the shared base request, and Gson writes it under the key "BaseReq" rather
         * than the Java field name.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetTeamInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Team.TeamInfo teamInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetTeamInfoPreviewReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * The RpcFieldTag numbers here run 4, 5, 1, 255, 3, 2 in declaration order, so field order and
     * tag order are independent; moving a declaration leaves its number unchanged.
     */
    public static final class GetTeamInfoPreviewResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 4)
        public int invitationCount;
        /**
         * REPEATED marks each list-typed field in this file; such a list stays null, not empty,
         * until assigned, so a reader checks for null before iterating.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> registeredUserNames;
        @RpcFieldTag(a = 1)
        public Model_Team.TeamInfo teamInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The same boolean name appears in ScanTeamResp, but there it sits at tag 4 rather than 3,
         * so the two classes cannot be read interchangeably by tag.
         */
        @RpcFieldTag(a = 3)
        public boolean hasApplyed;
        @RpcFieldTag(a = 2)
        public boolean hasRedDot;
    }

    public static final class DonateTeamPointsReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Points are a long here, while GetUserPointBalanceResp reports its balance as a long too,
         * so both sides share the 64-bit range.
         */
        @RpcFieldTag(a = 1)
        public long donatePoints;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class DonateTeamPointsResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A raw int rather than the enum type; decoded with DonateResult.findByValue, 1 gives
         * DonateResult_Success, 2 gives DonateResult_NotEnough, and anything outside 0 to 3 gives
         * null.
         */
        @RpcFieldTag(a = 1)
        public int result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class QuitTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Feedback items sit at tag 1 and teamStatus at tag 3; no field in this class uses tag 2.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.QuitTeamFeedback> feedback;
        @RpcFieldTag(a = 3)
        public int teamStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QuitTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Uses tags 1, 2, 4, 5 and 255, leaving tag 3 without a field; the boolean check holds false
     * unless a caller sets it.
     */
    public static final class InteractTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long teamUserId;
        @RpcFieldTag(a = 2)
        public int interactType;
        @RpcFieldTag(a = 4)
        public long programId;
        @RpcFieldTag(a = 5)
        public boolean check;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class InteractTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A raw int; InteractTeamResult.findByValue(2) would give
         * InteractTeamResult_AlreadyInteract, and an unassigned 0 gives the Undefined constant.
         */
        @RpcFieldTag(a = 1)
        public int result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * redDotType sits at tag 1 and flagIndexes jumps to tag 10, leaving tags 2 through 9 unused in
     * this class.
     */
    public static final class ConfirmRedDotReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int redDotType;
        /**
         * A List of boxed Integers can hold null elements, and unboxing such an element into an
         * int raises NullPointerException.
         */
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> flagIndexes;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ConfirmRedDotResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * limit is a plain int with default 0, and starTypes carries numbers such as the 1 that
     * ScanTeamStarType_Team.getValue returns.
     */
    public static final class ScanTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int limit;
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> starTypes;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Besides the teamInfos list it carries three single objects, selfTeamInfo, selfUserInfo and
     * starTeamInfo, the last at tag 10 after a gap from 6 to 9; registeredUserNames uses tag 5 as
     * in GetTeamInfoPreviewResp.
     */
    public static final class ScanTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.TeamInfo> teamInfos;
        @RpcFieldTag(a = 2)
        public Model_Team.TeamInfo selfTeamInfo;
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo selfUserInfo;
        @RpcFieldTag(a = 4)
        public boolean hasApplyed;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> registeredUserNames;
        @RpcFieldTag(a = 10)
        public Model_Team.TeamInfo starTeamInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tags 2 and 3 have no field here; resourceIds is a list of boxed Longs at tag 5 and endTime a
     * long at tag 6.
     */
    public static final class ScanMemberWorkReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long teamId;
        @RpcFieldTag(a = 4)
        public int scanWorkMode;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> resourceIds;
        @RpcFieldTag(a = 6)
        public long endTime;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ScanMemberWorkResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.GeneralWork> generalWorks;
        /**
         * Defaults to false, so a response whose flag was never set reads as having no further
         * items.
         */
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetMemberWorkReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long resourceId;
        /**
         * recordResourceMode sits at tag 3 with tag 2 unused.
         */
        @RpcFieldTag(a = 3)
        public int recordResourceMode;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetMemberWorkResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Team.GeneralWork generalWork;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tags start at 2; the like flag is a boolean that holds false unless set, so a request built
     * without assigning it carries false.
     */
    public static final class LikeMemberWorkReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public long toUserId;
        @RpcFieldTag(a = 3)
        public long resourceId;
        @RpcFieldTag(a = 4)
        public long likeItemId;
        @RpcFieldTag(a = 5)
        public boolean like;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class LikeMemberWorkResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The reply returns a single WorkLikeItem object, null when not assigned.
         */
        @RpcFieldTag(a = 1)
        public Model_Team.WorkLikeItem workLikeItem;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetTeamProgramReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long programId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetTeamProgramResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Team.TeamProgramDetail teamProgramDetail;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Paging here is by limit and page number, whereas ScanTeamRankReq uses limit and offset; the
     * reply signals further pages through hasMore.
     */
    public static final class ScanTeamProgramReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long teamId;
        @RpcFieldTag(a = 2)
        public int limit;
        @RpcFieldTag(a = 3)
        public int page;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ScanTeamProgramResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.TeamProgram> teamPrograms;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The base request in this class is the field base with the JSON key "Base" rather than
     * "BaseReq", still at tag 255; CheckApplyPermissionReq, ApplyTeamUpPermissionReq and
     * CheckHasTeamReq follow the same pattern.
     */
    public static final class ConfirmWatchTeamProgramReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long programId;
        @RpcFieldTag(a = 2)
        public long userId;
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
    }

    public static final class ConfirmWatchTeamProgramResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CheckApplyPermissionReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long userId;
        /**
         * A boolean that holds false unless a caller sets it.
         */
        @RpcFieldTag(a = 2)
        public boolean notifyParent;
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
    }

    public static final class CheckApplyPermissionResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A raw int; CheckApplyPermissionStatus.findByValue(2) would give
         * CheckApplyPermissionStatus_Denied and 3 or higher gives null.
         */
        @RpcFieldTag(a = 1)
        public int status;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries nothing but the base request, under the JSON key "Base".
     */
    public static final class ApplyTeamUpPermissionReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
    }

    public static final class ApplyTeamUpPermissionResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * userIds is a list of boxed Longs; the matching response returns its answers as a list of
     * UserBoolState objects at tag 1.
     */
    public static final class CheckHasTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIds;
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
    }

    public static final class CheckHasTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.UserBoolState> results;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Also carries only a base request, but under the JSON key "BaseReq", unlike
     * ApplyTeamUpPermissionReq's "Base", so the two cannot share one JSON shape.
     */
    public static final class ApplyTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ApplyTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A raw int; decoded with ApplyTeamResult.findByValue, 3 gives
         * ApplyTeamResult_NoPermission, not the TeamStatus_Full that JoinTeamStatus maps 3 to.
         */
        @RpcFieldTag(a = 1)
        public int result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetUserPointBalanceReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetUserPointBalanceResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long point;
        /**
         * A String, so it is null rather than empty when unset.
         */
        @RpcFieldTag(a = 2)
        public String guideUrl;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class PickPrepTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * insertTime is a long at tag 1 and teamStatus an int at tag 2; QuitTeamReq and
         * StuJoinTeamReq carry a teamStatus at tag 3 instead.
         */
        @RpcFieldTag(a = 1)
        public long insertTime;
        @RpcFieldTag(a = 2)
        public int teamStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class PickPrepTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.TeamInfo> teamInfos;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class StuJoinTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Tags start at 2 here; no field uses tag 1.
         */
        @RpcFieldTag(a = 2)
        public long teamId;
        @RpcFieldTag(a = 3)
        public int teamStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class StuJoinTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A raw int; JoinTeamStatus.findByValue(3) would give TeamStatus_Full. DealInvitationResp
         * carries a field of the same name, type and tag.
         */
        @RpcFieldTag(a = 1)
        public int joinTeamStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetTeamQuestListReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetTeamQuestListResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.TeamQuest> teamQuest;
        /**
         * The same field name appears in ReceiveTeamRewardResp, but at tag 1 there and tag 2 here.
         */
        @RpcFieldTag(a = 2)
        public int teamRewardReceiveStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ReceiveTeamRewardReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * teamRewardType sits at tag 2 with tag 1 unused.
         */
        @RpcFieldTag(a = 2)
        public int teamRewardType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReceiveTeamRewardResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int teamRewardReceiveStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class TeamLoadDailyAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long userId;
        /**
         * day is a plain int, 0 when unassigned.
         */
        @RpcFieldTag(a = 2)
        public int day;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class TeamLoadDailyAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The only field in this file that uses the Model_Assignment types.
         */
        @RpcFieldTag(a = 1)
        public Model_Assignment.DailyAssignment dailyAssignment;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetFriendsPreviewReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * count and absentCount are separate ints, and nothing in this class ties count to the size of
     * userInfos.
     */
    public static final class GetFriendsPreviewResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public int absentCount;
        @RpcFieldTag(a = 1)
        public int count;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserInfo> userInfos;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries no base request or response, and is used only as the element type of
     * QueryFriendsResp.teamFriends; invited holds false unless set.
     */
    public static final class TeamFriend implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 2)
        public boolean invited;
    }

    public static final class QueryFriendsReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public int limit;
        /**
         * A long at tag 3; QueryFriendsResp also has a long lastUserId, at tag 2.
         */
        @RpcFieldTag(a = 3)
        public long lastUserId;
        /**
         * A boolean defaulting to false; the reply's single teamInfo at tag 3 is null when not
         * assigned.
         */
        @RpcFieldTag(a = 4)
        public boolean withTeamInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QueryFriendsResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<TeamFriend> teamFriends;
        @RpcFieldTag(a = 2)
        public long lastUserId;
        @RpcFieldTag(a = 3)
        public Model_Team.TeamInfo teamInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class InviteJoinTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The recipients are a list of boxed Longs at tag 2, with tag 1 unused.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> toUserIds;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class InviteJoinTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries no base request or response, and is used only as the element type of
     * QueryInvitationsResp.teamInvitations.
     */
    public static final class TeamInvitation implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo inviter;
        @RpcFieldTag(a = 2)
        public Model_Team.TeamInfo teamInfo;
        @RpcFieldTag(a = 3)
        public long insertTime;
    }

    public static final class QueryInvitationsReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public int limit;
        /**
         * insertTime sits at tag 3 here, while QueryInvitationsResp carries a long of the same
         * name at tag 2.
         */
        @RpcFieldTag(a = 3)
        public long insertTime;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QueryInvitationsResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<TeamInvitation> teamInvitations;
        @RpcFieldTag(a = 2)
        public long insertTime;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class DealInvitationReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public long teamId;
        /**
         * A boolean that holds false unless set, so a request built without assigning it carries
         * false.
         */
        @RpcFieldTag(a = 3)
        public boolean accept;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class DealInvitationResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int joinTeamStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CheckTeamUpTimeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class CheckTeamUpTimeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A boolean defaulting to false when the response never assigns it.
         */
        @RpcFieldTag(a = 1)
        public boolean tooLong;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ScanTeamRankReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Paging by limit and offset, both plain ints that default to 0.
         */
        @RpcFieldTag(a = 1)
        public int limit;
        @RpcFieldTag(a = 2)
        public int offset;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ScanTeamRankResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Besides the rank list, it returns the caller-side userTeamRank as a single object, and
         * scoreForLevelUp as a long.
         */
        @RpcFieldTag(a = 1)
        public Model_Team.TeamActivity teamActivity;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Team.TeamRankInfo> teamRankList;
        @RpcFieldTag(a = 3)
        public Model_Team.TeamRankInfo userTeamRank;
        @RpcFieldTag(a = 4)
        public long scoreForLevelUp;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
