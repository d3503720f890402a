/*
 * Defines the enums and plain data classes used to build and read group-tutoring RPC requests and
 * responses, mapped to JSON through Gson's SerializedName and to RPC fields through RpcFieldTag
 * annotations. Each enum pairs its constants with fixed ints and converts both ways: findByValue
 * turns an int into a constant and getValue turns a constant back into its int. All other nested
 * classes hold only public mutable fields and have no methods. Requests carry a PB_Base.BaseReq
 * and responses a PB_Base.BaseResp, with the feature's own fields beside them. The only state
 * shared across instances is each enum's static changeQuickRedirect field.
 */
package com.welsato.h.matetuition.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every nested class
 * is static, so each one can be created without an outer instance.
 */
public final class Pb_Matetuition {
    /**
     * Every enum in this holder follows the same contract: known constants carry non-negative
     * ints, and UNRECOGNIZED carries -1 and marks a number with no matching constant.
     */
    public enum BizCusKickReason {
        /**
         * Gson reads and writes this constant as the JSON string "0" rather than its Java name, so
         * the JSON carries the number as text while RPC code uses getValue.
         */
        @SerializedName("0")
        KickReason_NotUsed(0),
        @SerializedName("1")
        KickReason_QuitGroup(1),
        @SerializedName("2")
        KickReason_Remove(2),
        @SerializedName("3")
        KickReason_GrantDeny(3),
        @SerializedName("4")
        KickReason_ParentControl(4),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses the constant name itself. findByValue
         * never returns it, even for -1, so code must set it explicitly.
         */
        UNRECOGNIZED(-1);

        /**
         * Static and non-final, so one slot is shared by every constant of this enum and can be
         * assigned from outside; getValue passes it to PatchProxy.proxy on each call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once by the constructor and never changed, which keeps getValue and findByValue
         * consistent for every constant except UNRECOGNIZED.
         */
        private final int value;

        /**
         * Maps a number to its constant by testing the known values in order, returning null for
         * any other input, including -1. For example, 4 fails the checks for 0 through 3, passes
         * the final test and gives KickReason_ParentControl, while 7 gives null. Callers must
         * handle null rather than expect UNRECOGNIZED.
         */
        public static BizCusKickReason findByValue(int i) {
            if (i == 0) {
                return KickReason_NotUsed;
            }
            if (i == 1) {
                return KickReason_QuitGroup;
            }
            if (i == 2) {
                return KickReason_Remove;
            }
            if (i == 3) {
                return KickReason_GrantDeny;
            }
            // The last known value is tested in negated form: any number that has matched nothing
            // so far and is not 4 returns null here.
            if (i != 4) {
                return null;
            }
            return KickReason_ParentControl;
        }

        /**
         * Returns the constant's int, so findByValue(c.getValue()) == c holds for every constant
         * except UNRECOGNIZED. Before that, if the proxy result reports isSupported, its boxed
         * Integer is returned instead of the stored value.
         */
        public final int getValue() {
            // The proxy gets an empty argument array, this constant and the shared redirect field;
            // the result is used only when isSupported is set.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5066);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Only UNRECOGNIZED lacks a usable number; asking for its -1 throws
            // IllegalArgumentException unless the proxy result above was used.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Enum constructors are private in any case; this one only records the number given in the
         * constant list above.
         */
        private BizCusKickReason(int i) {
            this.value = i;
        }
    }

    /**
     * Same int-backed contract as the other enums, with known values 0 through 3.
     */
    public enum GroupLauncherType {
        @SerializedName("0")
        GroupLauncherType_NotUsed(0),
        @SerializedName("1")
        GroupLauncherType_NoMember(1),
        @SerializedName("2")
        GroupLauncherType_NoLearning(2),
        @SerializedName("3")
        GroupLauncherType_Learning(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Checks 0, 1 and 2 in turn, then returns GroupLauncherType_Learning only for 3. An input
         * of 5 or -1 returns null.
         */
        public static GroupLauncherType findByValue(int i) {
            if (i == 0) {
                return GroupLauncherType_NotUsed;
            }
            if (i == 1) {
                return GroupLauncherType_NoMember;
            }
            if (i == 2) {
                return GroupLauncherType_NoLearning;
            }
            if (i != 3) {
                return null;
            }
            return GroupLauncherType_Learning;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5074);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private GroupLauncherType(int i) {
            this.value = i;
        }
    }

    /**
     * Has the smallest value range here, 0 to 2, under the same findByValue and getValue contract.
     */
    public enum GroupUserStatus {
        @SerializedName("0")
        GroupUserStatus_NotUsed(0),
        @SerializedName("1")
        GroupUserStatus_Online(1),
        @SerializedName("2")
        GroupUserStatus_Offline(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * 2 is the last accepted number: findByValue(2) yields GroupUserStatus_Offline and
         * findByValue(3) yields null.
         */
        public static GroupUserStatus findByValue(int i) {
            if (i == 0) {
                return GroupUserStatus_NotUsed;
            }
            if (i == 1) {
                return GroupUserStatus_Online;
            }
            if (i != 2) {
                return null;
            }
            return GroupUserStatus_Offline;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5080);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private GroupUserStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Known values run 0 to 4; the lookup and getValue behave as in BizCusKickReason.
     */
    public enum GroupStatus {
        @SerializedName("0")
        GroupStatus_NotUsed(0),
        @SerializedName("1")
        GroupStatus_Normal(1),
        @SerializedName("2")
        GroupStatus_Full(2),
        @SerializedName("3")
        GroupStatus_InGroup(3),
        @SerializedName("4")
        GroupStatus_Applying(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * findByValue(3) passes the 0, 1 and 2 checks and returns GroupStatus_InGroup; any number
         * outside 0 to 4 returns null.
         */
        public static GroupStatus findByValue(int i) {
            if (i == 0) {
                return GroupStatus_NotUsed;
            }
            if (i == 1) {
                return GroupStatus_Normal;
            }
            if (i == 2) {
                return GroupStatus_Full;
            }
            if (i == 3) {
                return GroupStatus_InGroup;
            }
            if (i != 4) {
                return null;
            }
            return GroupStatus_Applying;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5077);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private GroupStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Has seven numbered constants, 0 through 6, the widest range in this holder.
     */
    public enum AuthWithOwner {
        @SerializedName("0")
        AuthWithOwner_Undefined(0),
        @SerializedName("1")
        AuthWithOwner_AuthWaitingBoth(1),
        @SerializedName("2")
        AuthWithOwner_AuthWaitingMine(2),
        @SerializedName("3")
        AuthWithOwner_AuthWaitingOthers(3),
        @SerializedName("4")
        AuthWithOwner_TwoWayAuth(4),
        @SerializedName("5")
        AuthWithOwner_RefusedByMine(5),
        @SerializedName("6")
        AuthWithOwner_RefusedByOthers(6),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Uses a switch instead of an if chain, but keeps the same contract: 0 to 6 map to
         * constants and everything else, including -1, falls to default and returns null.
         */
        public static AuthWithOwner findByValue(int i) {
            switch (i) {
                case 0:
                    return AuthWithOwner_Undefined;
                case 1:
                    return AuthWithOwner_AuthWaitingBoth;
                case 2:
                    return AuthWithOwner_AuthWaitingMine;
                case 3:
                    return AuthWithOwner_AuthWaitingOthers;
                case 4:
                    return AuthWithOwner_TwoWayAuth;
                case 5:
                    return AuthWithOwner_RefusedByMine;
                case 6:
                    return AuthWithOwner_RefusedByOthers;
                default:
                    return null;
            }
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5062);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private AuthWithOwner(int i) {
            this.value = i;
        }
    }

    /**
     * Three known values, 0 to 2, under the shared int-backed contract.
     */
    public enum GetGroupResult {
        @SerializedName("0")
        GetGroupResult_Undefined(0),
        @SerializedName("1")
        GetGroupResult_Success(1),
        @SerializedName("2")
        GetGroupResult_UnderControl(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public static GetGroupResult findByValue(int i) {
            if (i == 0) {
                return GetGroupResult_Undefined;
            }
            if (i == 1) {
                return GetGroupResult_Success;
            }
            if (i != 2) {
                return null;
            }
            return GetGroupResult_UnderControl;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5072);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private GetGroupResult(int i) {
            this.value = i;
        }
    }

    /**
     * Known values run 0 to 5 and are checked one by one in findByValue.
     */
    public enum StudentGetMateRoomTokenFailCode {
        @SerializedName("0")
        StudentGetMateRoomTokenFailCode_Unknown(0),
        @SerializedName("1")
        StudentGetMateRoomTokenFailCode_ParentDisallowd(1),
        @SerializedName("2")
        StudentGetMateRoomTokenFailCode_RoomFull(2),
        @SerializedName("3")
        StudentGetMateRoomTokenFailCode_RoomNotStarted(3),
        @SerializedName("4")
        StudentGetMateRoomTokenFailCode_RoomEnded(4),
        @SerializedName("5")
        StudentGetMateRoomTokenFailCode_RoomNotAuth(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public static StudentGetMateRoomTokenFailCode findByValue(int i) {
            if (i == 0) {
                return StudentGetMateRoomTokenFailCode_Unknown;
            }
            if (i == 1) {
                return StudentGetMateRoomTokenFailCode_ParentDisallowd;
            }
            if (i == 2) {
                return StudentGetMateRoomTokenFailCode_RoomFull;
            }
            if (i == 3) {
                return StudentGetMateRoomTokenFailCode_RoomNotStarted;
            }
            if (i == 4) {
                return StudentGetMateRoomTokenFailCode_RoomEnded;
            }
            // Reached only when the input is none of 0 to 4, so 5 returns
            // StudentGetMateRoomTokenFailCode_RoomNotAuth and anything else returns null.
            if (i != 5) {
                return null;
            }
            return StudentGetMateRoomTokenFailCode_RoomNotAuth;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5087);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private StudentGetMateRoomTokenFailCode(int i) {
            this.value = i;
        }
    }

    /**
     * Known values run 0 to 3, with 0 as the Undefined member.
     */
    public enum CreateMateGroupStatus {
        @SerializedName("0")
        CreateMateGroupStatus_Undefined(0),
        @SerializedName("1")
        CreateMateGroupStatus_Success(1),
        @SerializedName("2")
        CreateMateGroupStatus_ConfigControl(2),
        @SerializedName("3")
        CreateMateGroupStatus_HasGroup(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * findByValue(2) returns CreateMateGroupStatus_ConfigControl and findByValue(4) returns
         * null, because 3 is the last accepted value.
         */
        public static CreateMateGroupStatus findByValue(int i) {
            if (i == 0) {
                return CreateMateGroupStatus_Undefined;
            }
            if (i == 1) {
                return CreateMateGroupStatus_Success;
            }
            if (i == 2) {
                return CreateMateGroupStatus_ConfigControl;
            }
            if (i != 3) {
                return null;
            }
            return CreateMateGroupStatus_HasGroup;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5068);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private CreateMateGroupStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Known values run 0 to 2; any other number looks up to null.
     */
    public enum MateTuitionConfigType {
        @SerializedName("0")
        MateTuitionConfigType_Undefined(0),
        @SerializedName("1")
        MateTuitionConfigType_Weekday(1),
        @SerializedName("2")
        MateTuitionConfigType_Weekend(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * findByValue(1) returns MateTuitionConfigType_Weekday; numbers outside 0 to 2 give null.
         */
        public static MateTuitionConfigType findByValue(int i) {
            if (i == 0) {
                return MateTuitionConfigType_Undefined;
            }
            if (i == 1) {
                return MateTuitionConfigType_Weekday;
            }
            if (i != 2) {
                return null;
            }
            return MateTuitionConfigType_Weekend;
        }

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5083);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private MateTuitionConfigType(int i) {
            this.value = i;
        }
    }

    /**
     * Every field is public and set directly; no constructor or check fills or validates them.
     */
    public static final class BizCusKickOutInfo implements Serializable {
        /**
         * A fixed serialVersionUID keeps Java serialization from computing one from the class
         * shape, so adding or removing fields does not by itself change the stream's class
         * identifier. The same holds for every Serializable class here.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public String detailText;
        @RpcFieldTag(a = 2)
        public String displayText;
        /**
         * Held as a raw int, so any number is stored as is, including ones findByValue would map
         * to null.
         */
        @RpcFieldTag(a = 3)
        public int reason;
        /**
         * A String here, while GroupUser and Inviter hold userId as a long, so values must be
         * converted when copying between them.
         */
        @RpcFieldTag(a = 1)
        public String userId;
    }

    /**
     * Two independent flags; nothing here stops both being true or both false.
     */
    public static final class UserTag implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isClassMate;
        @RpcFieldTag(a = 2)
        public boolean isOwner;
    }

    /**
     * Used in several response lists: GroupInfo.members, GetMateGroupManagementResp.groupUsers,
     * CreateMateGroupResp.userInfo and GetGroupUserListResp.userInfoList.
     */
    public static final class GroupUser implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String icon;
        /**
         * Reuses the Inviter type that GroupInfo.inviters also uses, so changing Inviter changes
         * both.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Inviter> inviters;
        @RpcFieldTag(a = 2)
        public String name;
        /**
         * A plain int with no enum attached; conversion, if any, is left to the caller.
         */
        @RpcFieldTag(a = 5)
        public int status;
        /**
         * A nested object, so the field is null until one is assigned; both flags default to false
         * inside a new UserTag.
         */
        @RpcFieldTag(a = 4)
        public UserTag tag;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    /**
     * count is a separate long and nothing here derives it from icon.size(), so the two can
     * disagree.
     */
    public static final class InviteesWaiting implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long count;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> icon;
    }

    public static final class Inviter implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    /**
     * Two longs for two day kinds, with no check that either is positive or set.
     */
    public static final class ScheduleTime implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Gson uses the capitalized key "WeekendTs" for this field. workDayTs has no annotation,
         * so its key follows the Gson instance's field naming.
         */
        @RpcFieldTag(a = 2)
        @SerializedName("WeekendTs")
        public long weekendTs;
        @RpcFieldTag(a = 1)
        public long workDayTs;
    }

    /**
     * Brings together the nested types above: members hold GroupUser entries, inviters hold
     * Inviter entries, invitees holds an InviteesWaiting and schedule holds a ScheduleTime.
     */
    public static final class GroupInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Held as a raw int like status below; no enum type is attached here.
         */
        @RpcFieldTag(a = 3)
        public int authWithOwner;
        @RpcFieldTag(a = 1)
        public long groupId;
        /**
         * Stored apart from inviters, so nothing here keeps it in step with whether that list is
         * empty.
         */
        @RpcFieldTag(a = 8)
        public boolean hasInviter;
        @RpcFieldTag(a = 9)
        public InviteesWaiting invitees;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Inviter> inviters;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<GroupUser> members;
        @RpcFieldTag(a = 2)
        public String ownerName;
        @RpcFieldTag(a = 5)
        public ScheduleTime schedule;
        @RpcFieldTag(a = 6)
        public int status;
    }

    /**
     * Returns the two schedule configs as separate MateTuitionConfig objects, with the counts and
     * member list beside them.
     */
    public static final class GetMateGroupManagementResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public long applicationCount;
        /**
         * Gson reads and writes this under the capitalized key "BaseResp"; every response class
         * here uses the same key for its baseResp.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Spelled groupID here and in the matching request, but groupId in GroupInfo and other
         * classes, so the JSON keys differ unless a naming policy maps them.
         */
        @RpcFieldTag(a = 6)
        public long groupID;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<GroupUser> groupUsers;
        @RpcFieldTag(a = 5)
        public long invitationCount;
        @RpcFieldTag(a = 2)
        public MateTuitionConfig weekdayConfig;
        @RpcFieldTag(a = 3)
        public MateTuitionConfig weekendConfig;
    }

    public static final class GetMateGroupManagementReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long groupID;
    }

    /**
     * The group list comes back as GroupInfo entries, with a result code and a flag beside it.
     */
    public static final class GetMateGroupListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<GroupInfo> groups;
        @RpcFieldTag(a = 3)
        public boolean hasClassmate;
        /**
         * A raw int result code with no enum type attached in this class.
         */
        @RpcFieldTag(a = 2)
        public int res;
    }

    /**
     * Carries nothing but the common BaseReq, under the Gson key "BaseReq".
     */
    public static final class GetMateGroupListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetScheduleTimeConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * A list of MateTuitionScheduleTimeConfig, each pairing a type int with its optional times
         * and a preferred time.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MateTuitionScheduleTimeConfig> scheduleTimeConfigList;
    }

    public static final class GetScheduleTimeConfigReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has the same single field as MateTuitionPreferredTime but is a separate type, so one cannot
     * be assigned where the other is declared.
     */
    public static final class MateTuitionOptionalTime implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long dayTimestampMsec;
    }

    public static final class MateTuitionPreferredTime implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long dayTimestampMsec;
    }

    /**
     * Groups one type int with a list of optional times and one preferred time; nothing here
     * checks that the preferred time is in the optional list.
     */
    public static final class MateTuitionScheduleTimeConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<MateTuitionOptionalTime> optionalTimeList;
        @RpcFieldTag(a = 3)
        public MateTuitionPreferredTime preferredTime;
        @RpcFieldTag(a = 1)
        public int type;
    }

    public static final class MateTuitionRemindContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 3)
        public String iconUrl;
        @RpcFieldTag(a = 4)
        public String schema;
        @RpcFieldTag(a = 1)
        public String title;
    }

    /**
     * The remind content is a nested object set separately from the needRemind flag; the two are
     * not tied together in this class.
     */
    public static final class MateTuitionScheduleUpdate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean needRemind;
        @RpcFieldTag(a = 3)
        public long newStartTimeMsec;
        @RpcFieldTag(a = 2)
        public MateTuitionRemindContent remindContent;
    }

    public static final class UpdateGroupSchedulerTimeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends both weekday and weekend configs along with the group id; either config field may be
     * left null, since nothing here requires them.
     */
    public static final class UpdateGroupSchedulerTimeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long groupId;
        @RpcFieldTag(a = 1)
        public MateTuitionConfig weekdayConfig;
        @RpcFieldTag(a = 2)
        public MateTuitionConfig weekendConfig;
    }

    /**
     * Pairs a raw int errCode with a free-text errMsg; the int is not tied to an enum type here.
     */
    public static final class StudentGetMateRoomTokenFailReason implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int errCode;
        @RpcFieldTag(a = 2)
        public String errMsg;
    }

    /**
     * Puts the failure details in a nested failReason object beside roomId and token.
     */
    public static final class GetStudentEnterMateRoomTokenResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public StudentGetMateRoomTokenFailReason failReason;
        /**
         * A long here, while KickOutFromRoomRequest holds roomId as a String, so values need
         * converting between the two.
         */
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public String token;
    }

    public static final class GetStudentEnterMateRoomTokenReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries the new group id, a raw int status, the member list and both schedule configs.
     */
    public static final class CreateMateGroupResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long groupId;
        @RpcFieldTag(a = 2)
        public int status;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<GroupUser> userInfo;
        @RpcFieldTag(a = 3)
        public MateTuitionConfig weekdayConfig;
        @RpcFieldTag(a = 4)
        public MateTuitionConfig weekendConfig;
    }

    /**
     * Pairs a type int with a millisecond timestamp; used for both weekday and weekend configs in
     * several requests and responses.
     */
    public static final class MateTuitionConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long timestampMsec;
        @RpcFieldTag(a = 1)
        public int type;
    }

    /**
     * Wraps a single invitee id so the request can carry a repeated list of these objects.
     */
    public static final class MultiInviteClassmate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long inviteeId;
    }

    /**
     * Takes the classmates to invite as a list and the two schedule configs; nothing here limits
     * the list length or checks for duplicate ids.
     */
    public static final class CreateMateGroupReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MultiInviteClassmate> classmates;
        @RpcFieldTag(a = 2)
        public MateTuitionConfig weekdayConfig;
        @RpcFieldTag(a = 3)
        public MateTuitionConfig weekendConfig;
    }

    public static final class KickOutFromRoomResponse implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Names the room and the users to remove, both as Strings.
     */
    public static final class KickOutFromRoomRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String roomId;
        /**
         * A list of String user ids; nothing here rejects an empty list or repeated ids.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> targetUidList;
    }

    /**
     * total is an int stored apart from the list, so it need not equal userInfoList.size().
     */
    public static final class GetGroupUserListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public int total;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<GroupUser> userInfoList;
    }

    /**
     * Asks for one group's users by its long groupId, alongside the common BaseReq.
     */
    public static final class GetGroupUserListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long groupId;
    }
}
