/*
 * Defines the request and response messages of a follow-relationship RPC service, plus two enums
 * that map invite outcomes and invited statuses to and from numbers. The messages cover following,
 * unfollowing, checking a relation, counts, paged lists, recommendations and classmate invites.
 * Each message is a Serializable holder whose public fields all carry an RpcFieldTag number; each
 * request wraps the shared BaseReq envelope and each response the shared BaseResp envelope. Fields
 * are declared in alphabetical order, not tag order, so their position says nothing about their
 * tag. The only logic is in the two enums' number lookups; the message classes hold data only.
 */
package com.taldatec.user.follow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Follow {

    /**
     * SUCCESS is 0 and the three failure outcomes run from -100 down to -102. The SerializedName
     * strings make Gson read and write these constants as their numbers in string form.
     * UNRECOGNIZED stores -1 but has no SerializedName, so Gson uses its constant name for it.
     */
    public enum InviteErrorCode {
        @SerializedName("0")
        SUCCESS(0),
        @SerializedName("-100")
        STUDY_CONFLICT(-100),
        @SerializedName("-101")
        INVITED_NOT_ALLOW(-101),
        @SerializedName("-102")
        APP_VERSION_FORBIDDEN(-102),
        UNRECOGNIZED(-1);
        
        private final int value;

        /**
         * Every constant except UNRECOGNIZED returns its stored number. UNRECOGNIZED throws
         * IllegalArgumentException even though -1 is stored, so callers must test for it before
         * asking for a number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverses getValue by checking 0 first and then switching on the three negative codes.
         * Any other input, including -1, yields null rather than UNRECOGNIZED. For example,
         * findByValue(-101) gives INVITED_NOT_ALLOW, while findByValue(-103) gives null, so
         * callers need a null check.
         */
        public static InviteErrorCode findByValue(int i) {
            if (i == 0) {
                return SUCCESS;
            }
            switch (i) {
                case -102:
                    return APP_VERSION_FORBIDDEN;
                case -101:
                    return INVITED_NOT_ALLOW;
                case -100:
                    return STUDY_CONFLICT;
                default:
                    return null;
            }
        }

        InviteErrorCode(int i) {
            this.value = i;
        }
    }

    /**
     * Numbers the statuses 0 through 3. It follows the same Gson string naming and the same
     * UNRECOGNIZED rules as InviteErrorCode.
     */
    public enum InvitedStatus {
        @SerializedName("0")
        InvitedStatus_UNKNOWN(0),
        @SerializedName("1")
        InvitedStatus_NORMAL(1),
        @SerializedName("2")
        InvitedStatus_INVITING(2),
        @SerializedName("3")
        InvitedStatus_STUDYING(3),
        UNRECOGNIZED(-1);
        
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0, 1 and 2 in turn, then returns null for anything that is not 3. For example, 3
         * gives InvitedStatus_STUDYING, while 4 or -1 gives null; UNRECOGNIZED is never returned.
         */
        public static InvitedStatus findByValue(int i) {
            if (i == 0) {
                return InvitedStatus_UNKNOWN;
            }
            if (i == 1) {
                return InvitedStatus_NORMAL;
            }
            if (i == 2) {
                return InvitedStatus_INVITING;
            }
            if (i != 3) {
                return null;
            }
            return InvitedStatus_STUDYING;
        }

        InvitedStatus(int i) {
            this.value = i;
        }
    }

    public static final class FollowReq implements Serializable {
        /**
         * Pinning serialVersionUID to 0 keeps Java serialization from computing it from the class
         * shape. Changing the value makes previously serialized instances fail to deserialize, and
         * every message class here uses the same pinned value.
         */
        private static final long serialVersionUID = 0;
        /**
         * Tag numbers only need to be distinct within one message: appId is tag 2 here but tag 4
         * in GetFollowListReq. A new field must take a number that is unused in its own message.
         */
        @RpcFieldTag(a = 2)
        public int appId;
        /**
         * Tag 255 with the JSON key "BaseReq" holds the request envelope in every request class.
         * Every response class uses tag 255 with "BaseResp" in the same way.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long toId;

        public FollowReq() {
        }
    }

    public static final class FollowResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public FollowResp() {
        }
    }

    public static final class UnFollowReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long toId;

        public UnFollowReq() {
        }
    }

    public static final class UnFollowResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UnFollowResp() {
        }
    }

    public static final class CheckFollowExistedReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long toId;

        public CheckFollowExistedReq() {
        }
    }

    public static final class CheckFollowExistedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * contactStatus and direction are raw ints with no enum in this file. FollowUser has
         * fields with the same names but under tags 5 and 2, so the tags do not carry over between
         * messages.
         */
        @RpcFieldTag(a = 2)
        public int contactStatus;
        @RpcFieldTag(a = 1)
        public int direction;

        public CheckFollowExistedResp() {
        }
    }

    public static final class GetFollowCountReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;

        public GetFollowCountReq() {
        }
    }

    public static final class GetFollowCountResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * All three counts are longs. RelationCountResp repeats doubleFollowNum, followerNum and
         * followingNum under the same tags 3, 2 and 1.
         */
        @RpcFieldTag(a = 3)
        public long doubleFollowNum;
        @RpcFieldTag(a = 2)
        public long followerNum;
        @RpcFieldTag(a = 1)
        public long followingNum;
        @RpcFieldTag(a = 4)
        public boolean hidden;

        public GetFollowCountResp() {
        }
    }

    public static final class GetFollowListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The cursor is a long, and GetFollowListResp returns a long newCursor together with
         * hasMore for the caller to carry into the next request.
         */
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 1)
        public long userId;

        public GetFollowListReq() {
        }
    }

    /**
     * A listed user carries two user-info fields of different types: a Model_User.LiteUserInfo
     * under tag 1 and a Model_User.UserInfo under tag 8. Code reading this record must choose
     * which one it uses.
     */
    public static final class FollowUser implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public int contactStatus;
        @RpcFieldTag(a = 2)
        public int direction;
        @RpcFieldTag(a = 3)
        public long followTime;
        @RpcFieldTag(a = 7)
        public boolean isStudying;
        @RpcFieldTag(a = 4)
        public String recommendReason;
        @RpcFieldTag(a = 6)
        public long shortId;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo userInfo;
        @RpcFieldTag(a = 8)
        public Model_User.UserInfo userInfoV2;

        public FollowUser() {
        }
    }

    public static final class GetFollowListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 8)
        public long doubleNum;
        @RpcFieldTag(a = 5)
        public long followerNum;
        @RpcFieldTag(a = 4)
        public long followingNum;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 6)
        public boolean hidden;
        @RpcFieldTag(a = 7)
        public int hiddenType;
        @RpcFieldTag(a = 3)
        public long newCursor;
        /**
         * REPEATED marks users as a list field. It has no initializer, so an instance made by the
         * constructor holds null here, not an empty list; the same holds for every list and map
         * field in this file.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<FollowUser> users;

        public GetFollowListResp() {
        }
    }

    /**
     * Unlike the long cursors of the follow and message lists, this request's cursor is a String.
     * GetClassmateListResp's newCursor is a String to match, and this request has no appId field.
     */
    public static final class GetClassmateListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String cursor;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 1)
        public long userId;

        public GetClassmateListReq() {
        }
    }

    public static final class InvitedUser implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long followTime;
        /**
         * status is a raw int. Converting it with InvitedStatus.findByValue yields null for any
         * value outside 0 to 3.
         */
        @RpcFieldTag(a = 3)
        public int status;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;

        public InvitedUser() {
        }
    }

    public static final class GetClassmateListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public String newCursor;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<InvitedUser> users;

        public GetClassmateListResp() {
        }
    }

    public static final class RelationCountReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;

        public RelationCountReq() {
        }
    }

    public static final class RelationCountResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public int direction;
        @RpcFieldTag(a = 3)
        public long doubleFollowNum;
        @RpcFieldTag(a = 2)
        public long followerNum;
        @RpcFieldTag(a = 1)
        public long followingNum;
        @RpcFieldTag(a = 7)
        public boolean hidden;
        @RpcFieldTag(a = 4)
        public long likeNum;
        /**
         * Keys and values are boxed Integer and Boolean.
         */
        @RpcFieldTag(a = 6)
        public Map<Integer, Boolean> ugcPrivacy;

        public RelationCountResp() {
        }
    }

    /**
     * A slimmer counterpart of FollowUser that keeps only the lite user info, direction and
     * followTime and adds a hasRead flag. GetMessageFollowListResp lists these rather than
     * FollowUser records.
     */
    public static final class MessageFollowUser implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int direction;
        @RpcFieldTag(a = 3)
        public long followTime;
        @RpcFieldTag(a = 4)
        public boolean hasRead;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo userInfo;

        public MessageFollowUser() {
        }
    }

    public static final class GetMessageFollowListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 1)
        public long userId;

        public GetMessageFollowListReq() {
        }
    }

    public static final class GetMessageFollowListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        /**
         * newCursor is a long here, matching the long cursor field of GetMessageFollowListReq.
         */
        @RpcFieldTag(a = 3)
        public long newCursor;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MessageFollowUser> users;

        public GetMessageFollowListResp() {
        }
    }

    public static final class UpdateCursorReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;

        public UpdateCursorReq() {
        }
    }

    public static final class UpdateCursorResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UpdateCursorResp() {
        }
    }

    /**
     * Carries only the base envelope, with no user id or paging fields. The response reuses
     * FollowUser records in recommendFriends and has no cursor or hasMore.
     */
    public static final class GetRecommendFriendsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetRecommendFriendsReq() {
        }
    }

    public static final class GetRecommendFriendsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<FollowUser> recommendFriends;

        public GetRecommendFriendsResp() {
        }
    }

    public static final class InviteClassmateReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long invitedUserId;
        @RpcFieldTag(a = 1)
        public long userId;

        public InviteClassmateReq() {
        }
    }

    public static final class InviteClassmateResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * errCode is a raw int, not an InviteErrorCode. InviteErrorCode.findByValue returns null
         * for any value other than 0, -100, -101 and -102, so a conversion must handle that case.
         */
        @RpcFieldTag(a = 2)
        public int errCode;
        @RpcFieldTag(a = 1)
        public boolean status;

        public InviteClassmateResp() {
        }
    }
}
