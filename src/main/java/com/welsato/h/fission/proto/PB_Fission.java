/*
 * Plain data messages for an RPC service covering items, teams, members, shipping addresses,
 * broadcasts and carousels. Each request class carries a PB_Base.BaseReq and each response a
 * PB_Base.BaseResp, both under tag 255. Shared nested messages such as FissionItem, Member, Addr
 * and Broadcast are reused inside several responses. The only logic is in the two enums, which map
 * between numbers and constants in both directions. Every class is Serializable, with its own
 * serialVersionUID.
 */
package com.welsato.h.fission.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only static nested types and has no state or methods of its own, so it acts purely as a
 * namespace for the message classes.
 */
public final class PB_Fission {
    /**
     * Fields are declared in name order, so tag numbers do not follow source order: name is 1,
     * time 2, text 3 and image 4. The time is carried as a String, not a number.
     */
    public static final class FissionComment implements Serializable {
        /**
         * Every message pins serialVersionUID to 0L. Java serialization compares this value on
         * read, so changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 4)
        public Model_Common.Image image;
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 3)
        public String text;
        @RpcFieldTag(a = 2)
        public String time;
    }

    public static final class FissionItem implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Repeated field with tag 9. Like every List field here, it has no initializer and stays
         * null rather than empty until assigned, so readers must check it before iterating.
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<FissionComment> comments;
        /**
         * A second image, separate from image at tag 4. Both are Model_Common.Image and default to
         * null.
         */
        @RpcFieldTag(a = 6)
        public Model_Common.Image extraImage;
        @RpcFieldTag(a = 5)
        public long given;
        @RpcFieldTag(a = 4)
        public Model_Common.Image image;
        @RpcFieldTag(a = 1)
        public long itemId;
        @RpcFieldTag(a = 2)
        public String name;
        /**
         * The long counters given, needNum and stock default to 0 when never set, so a 0 cannot be
         * told apart from an absent value.
         */
        @RpcFieldTag(a = 7)
        public long needNum;
        /**
         * The price is a String, so any arithmetic on it needs parsing by the caller.
         */
        @RpcFieldTag(a = 3)
        public String price;
        @RpcFieldTag(a = 8)
        public long stock;
    }

    /**
     * Pairs one FissionItem with a team id, a start time and a team status. The status is held as
     * a raw int, so no enum constraint is enforced on it here.
     */
    public static final class FissionHistory implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public FissionItem item;
        @RpcFieldTag(a = 4)
        public long startTime;
        @RpcFieldTag(a = 1)
        public long teamId;
        @RpcFieldTag(a = 3)
        public int teamStat;
    }

    /**
     * Address record with seven tagged fields. grade is an int and editable a boolean that
     * defaults to false when unset.
     */
    public static final class Addr implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 4)
        public String addr;
        @RpcFieldTag(a = 7)
        public boolean editable;
        @RpcFieldTag(a = 6)
        public String exprCompany;
        @RpcFieldTag(a = 5)
        public String express;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 3)
        public String phone;
    }

    /**
     * Numeric reasons with two-way lookup: findByValue maps a number to a constant and getValue
     * maps a constant back to its number.
     */
    public enum FailReason {
        @SerializedName("0")
        FailReason_RESERVED(0),
        @SerializedName("1")
        TeamSuccess(1),
        @SerializedName("2")
        TeamFailed(2),
        @SerializedName("3")
        JoinedTeam(3),
        @SerializedName("4")
        JoinedBefore(4),
        @SerializedName("5")
        Lack(5),
        UNRECOGNIZED(-1);
        /**
         * Passed to PatchProxy.proxy in getValue. It is public, static and not final, so code
         * elsewhere can assign it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Linear if-chain over 0 to 5. For example, 3 matches the fourth test and returns
         * JoinedTeam.
         */
        public static FailReason findByValue(int i) {
            if (i == 0) {
                return FailReason_RESERVED;
            }
            if (i == 1) {
                return TeamSuccess;
            }
            if (i == 2) {
                return TeamFailed;
            }
            if (i == 3) {
                return JoinedTeam;
            }
            if (i == 4) {
                return JoinedBefore;
            }
            // Any number outside 0 to 5, including -1, reaches this point and returns null.
            // UNRECOGNIZED is never returned, so callers must handle null themselves.
            if (i != 5) {
                return null;
            }
            return Lack;
        }

        public final int getValue() {
            // Runs before the normal body. When the returned result reports isSupported, its
            // result is cast to Integer and returned in place of the stored value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4333);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // For example, JoinedBefore yields 4. Only UNRECOGNIZED reaches the throw.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Enum constructors are implicitly private, and this one just stores the number that
         * getValue returns.
         */
        private FailReason(int i) {
            this.value = i;
        }
    }

    /**
     * Member entry with uid at tag 2 and inviteId at tag 1. status is a raw int, and selfie stays
     * null unless set.
     */
    public static final class Member implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long inviteId;
        @RpcFieldTag(a = 6)
        public String name;
        @RpcFieldTag(a = 3)
        public String phone;
        @RpcFieldTag(a = 7)
        public Model_Common.Image selfie;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 2)
        public long uid;
    }

    /**
     * Same two-way number mapping as FailReason, but with seven numbered constants plus
     * UNRECOGNIZED.
     */
    public enum FissionTeamStat {
        @SerializedName("0")
        TeamStat_RESERVED(0),
        @SerializedName("1")
        Failed(1),
        @SerializedName("2")
        Alive(2),
        @SerializedName("3")
        Success(3),
        @SerializedName("4")
        Timeout(4),
        @SerializedName("5")
        LackItem(5),
        @SerializedName("6")
        HaveOtherTeam(6),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * A switch covers 0 to 6. For example, 6 gives HaveOtherTeam, while 7 or -1 hit the
         * default and return null, never UNRECOGNIZED.
         */
        public static FissionTeamStat findByValue(int i) {
            switch (i) {
                case 0:
                    return TeamStat_RESERVED;
                case 1:
                    return Failed;
                case 2:
                    return Alive;
                case 3:
                    return Success;
                case 4:
                    return Timeout;
                case 5:
                    return LackItem;
                case 6:
                    return HaveOtherTeam;
                default:
                    return null;
            }
        }

        public final int getValue() {
            // As in FailReason.getValue, a supported proxy result overrides the stored number
            // before the UNRECOGNIZED check runs.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4337);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Success yields 3, and only UNRECOGNIZED falls through to the exception below.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private FissionTeamStat(int i) {
            this.value = i;
        }
    }

    /**
     * A picture at tag 1 plus text content at tag 2. This message is embedded as a list in several
     * responses.
     */
    public static final class Broadcast implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 1)
        public Model_Common.Image picture;
    }

    /**
     * Besides the base request, it carries only appId at tag 1 and eventId at tag 2.
     */
    public static final class GetMembersByUidReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long eventId;
    }

    /**
     * Combines member, address, broadcast and event-timing data in one reply. stat and lack are
     * raw ints with no enum attached.
     */
    public static final class GetMembersByUidResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public Addr addr;
        /**
         * Every response uses tag 255 and the JSON key "BaseResp" for its base response.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Tag 8 here, while GetMembersByInviteIdResp carries its broadcast list at tag 5, so the
         * same field does not share a tag across messages.
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Broadcast> broadcast;
        @RpcFieldTag(a = 6)
        public boolean eventEnd;
        @RpcFieldTag(a = 9)
        public long eventEndTime;
        @RpcFieldTag(a = 5)
        public String express;
        @RpcFieldTag(a = 2)
        public int lack;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Member> members;
        @RpcFieldTag(a = 7)
        public boolean oldUser;
        @RpcFieldTag(a = 4)
        public int stat;
    }

    /**
     * Looks members up by inviteId alone. Unlike the uid variant, it has no appId or eventId.
     */
    public static final class GetMembersByInviteIdReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long inviteId;
    }

    /**
     * Returns eventId at tag 4, which the uid variant's reply does not carry. eventEnd and
     * eventEndTime are at tags 3 and 6 here, versus 6 and 9 there.
     */
    public static final class GetMembersByInviteIdResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Broadcast> broadcast;
        @RpcFieldTag(a = 3)
        public boolean eventEnd;
        @RpcFieldTag(a = 6)
        public long eventEndTime;
        @RpcFieldTag(a = 4)
        public long eventId;
        @RpcFieldTag(a = 2)
        public int lack;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Member> members;
    }

    /**
     * appId is tag 1 and eventId tag 2, the same layout as GetMembersByUidReq.
     */
    public static final class CreateShareReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long eventId;
    }

    /**
     * inviteId is a long at tag 1. abTestVal is a separate long at tag 3 and defaults to 0 when
     * absent.
     */
    public static final class CreateShareResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public long abTestVal;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean eventEnd;
        @RpcFieldTag(a = 1)
        public long inviteId;
    }

    /**
     * Tag order is the reverse of CreateShareReq: inviteId is tag 1 and appId tag 2. Copying
     * fields between these messages by tag number would therefore swap them.
     */
    public static final class JoinShareReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long inviteId;
    }

    /**
     * Echoes inviteId and adds eventId and two booleans. The booleans default to false when unset.
     */
    public static final class JoinShareResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean eventEnd;
        @RpcFieldTag(a = 4)
        public long eventId;
        @RpcFieldTag(a = 1)
        public long inviteId;
        @RpcFieldTag(a = 3)
        public boolean oldUser;
    }

    /**
     * Sends a full Addr together with eventId and teamId. A null addr leaves that field unset.
     */
    public static final class EditAddrReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Addr addr;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long eventId;
        @RpcFieldTag(a = 3)
        public long teamId;
    }

    /**
     * result and editEnd are independent booleans, and both read false if the server omits them.
     */
    public static final class EditAddrResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean editEnd;
        @RpcFieldTag(a = 1)
        public boolean result;
    }

    /**
     * Carries nothing beyond the base request.
     */
    public static final class GetBroadcastReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * The broadcast list is at tag 1 here, unlike the member responses that carry it at tag 8 or
     * 5.
     */
    public static final class GetBroadcastResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Broadcast> broadcast;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Empty body apart from the base request.
     */
    public static final class GetFissionItemListReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Wraps a repeated list of FissionItem at tag 1, plus an eventEnd flag.
     */
    public static final class GetFissionItemListResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean eventEnd;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<FissionItem> items;
    }

    /**
     * Empty body apart from the base request.
     */
    public static final class GetMyTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * teamId is a long that defaults to 0, so a missing team cannot be told apart from team 0.
     */
    public static final class GetMyTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 4)
        public boolean eventEnd;
        @RpcFieldTag(a = 1)
        public boolean login;
        @RpcFieldTag(a = 2)
        public boolean newUser;
        @RpcFieldTag(a = 3)
        public long teamId;
    }

    /**
     * Identifies the item by its long itemId.
     */
    public static final class CreateFissionTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    /**
     * teamStat is returned as a raw int beside the new teamId and the login and eventEnd flags.
     */
    public static final class CreateFissionTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 4)
        public boolean eventEnd;
        @RpcFieldTag(a = 1)
        public boolean login;
        @RpcFieldTag(a = 2)
        public long teamId;
        @RpcFieldTag(a = 3)
        public int teamStat;
    }

    /**
     * The team is selected by teamId alone.
     */
    public static final class GetFissionTeamDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long teamId;
    }

    /**
     * The richest reply here, embedding a FissionItem, an Addr and a repeated Member list. lackNum
     * and leaderId are longs that default to 0.
     */
    public static final class GetFissionTeamDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 7)
        public Addr addr;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public long endTime;
        @RpcFieldTag(a = 6)
        public FissionItem item;
        @RpcFieldTag(a = 8)
        public long lackNum;
        @RpcFieldTag(a = 2)
        public long leaderId;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Member> members;
        @RpcFieldTag(a = 1)
        public long teamId;
        @RpcFieldTag(a = 3)
        public int teamStat;
    }

    /**
     * Same shape as GetFissionTeamDetailReq, carrying teamId at tag 1.
     */
    public static final class JudgeJoinReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long teamId;
    }

    /**
     * failReason is an int, not the FailReason enum, so mapping it needs a findByValue call that
     * can return null.
     */
    public static final class JudgeJoinResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public boolean eventEnd;
        @RpcFieldTag(a = 3)
        public int failReason;
        @RpcFieldTag(a = 2)
        public boolean isLeader;
        @RpcFieldTag(a = 4)
        public Member member;
        @RpcFieldTag(a = 1)
        public boolean valid;
    }

    /**
     * Also carries teamId at tag 1, the same field layout as JudgeJoinReq.
     */
    public static final class JoinFissionTeamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long teamId;
    }

    /**
     * Holds six result fields: four booleans (login, newUser, ok, isLeader), an int failReason and
     * an eventEnd flag.
     */
    public static final class JoinFissionTeamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 6)
        public boolean eventEnd;
        @RpcFieldTag(a = 5)
        public int failReason;
        @RpcFieldTag(a = 4)
        public boolean isLeader;
        @RpcFieldTag(a = 1)
        public boolean login;
        @RpcFieldTag(a = 2)
        public boolean newUser;
        @RpcFieldTag(a = 3)
        public boolean ok;
    }

    /**
     * Empty body apart from the base request.
     */
    public static final class GetMyHistoryReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds a repeated list of FissionHistory entries at tag 1, which is null until assigned.
     */
    public static final class GetMyHistoryResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<FissionHistory> histories;
    }

    /**
     * The item is selected by itemId.
     */
    public static final class JudgeFissionItemReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    /**
     * Three booleans (login, ok, lack), all false by default.
     */
    public static final class JudgeFissionItemResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public boolean lack;
        @RpcFieldTag(a = 1)
        public boolean login;
        @RpcFieldTag(a = 2)
        public boolean ok;
    }

    /**
     * Empty body apart from the base request.
     */
    public static final class GetEventEndTimeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * The end time is a long. Its unit is not fixed by this class.
     */
    public static final class GetEventEndTimeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long eventEndTime;
    }

    /**
     * number is a String at tag 1, not a numeric type, and sits beside a reward name and a
     * picture.
     */
    public static final class CarouselInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String number;
        @RpcFieldTag(a = 3)
        public Model_Common.Image picture;
        @RpcFieldTag(a = 2)
        public String rewardName;
    }

    /**
     * Empty body apart from the base request.
     */
    public static final class GetCarouselReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds a repeated list of CarouselInfo entries at tag 1.
     */
    public static final class GetCarouselResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<CarouselInfo> carousels;
    }

    /**
     * Empty body apart from the base request.
     */
    public static final class GetSuccessGroupRecentlyReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a single teamId with its rewardName and picture, not a list.
     */
    public static final class GetSuccessGroupRecentlyResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public Model_Common.Image picture;
        @RpcFieldTag(a = 2)
        public String rewardName;
        @RpcFieldTag(a = 1)
        public long teamId;
    }
}
