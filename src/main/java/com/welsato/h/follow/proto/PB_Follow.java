/*
 * Defines the data types for follow, unfollow, follow-count, follow-list, relation-count,
 * classmate-list, invite and recommendation calls. Each request and response is a holder of
 * public, tag-numbered fields that wraps PB_Base.BaseReq or BaseResp under tag 255. List responses
 * report hasMore and newCursor, and their requests carry cursor and limit: the message-follow and
 * follow lists use long cursors, while the classmate list uses String ones. User entries embed
 * Model_User types, and two enums, InvitedStatus and InviteErrorCode, translate wire numbers, the
 * latter using negative error numbers. Direction, status and error values travel as plain ints.
 */
package com.welsato.h.follow.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: every member is a static nested enum or class.
 */
public final class PB_Follow {
   public enum InvitedStatus {
      @SerializedName("0")
      InvitedStatus_UNKNOWN(0),
      @SerializedName("1")
      InvitedStatus_NORMAL(1),
      @SerializedName("2")
      InvitedStatus_INVITING(2),
      @SerializedName("3")
      InvitedStatus_STUDYING(3),
      /**
       * Has no Gson name and is never produced by findByValue; getValue throws for it instead of
       * returning -1.
       */
      UNRECOGNIZED(-1);

      /**
       * Shared by all constants and handed to PatchProxy.proxy on each getValue call.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      InvitedStatus(int value) {
         this.value = value;
      }

      /**
       * A hot patch that reports isSupported supplies the number. Otherwise the stored value is
       * returned, e.g. 2 for InvitedStatus_INVITING, and UNRECOGNIZED throws
       * IllegalArgumentException.
       */
      public final int getValue() {
         // A hot patch may take over this method
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4351);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Maps 0 to 3 back onto constants, so findByValue(3) gives InvitedStatus_STUDYING. Every
       * other number, -1 included, returns null.
       */
      public static PB_Follow.InvitedStatus findByValue(int value) {
         switch(value) {
         case 0:
            return InvitedStatus_UNKNOWN;
         case 1:
            return InvitedStatus_NORMAL;
         case 2:
            return InvitedStatus_INVITING;
         case 3:
            return InvitedStatus_STUDYING;
         default:
            return null;
         }
      }
   }

   /**
    * Declaration order differs from tag order here (1, 255, 2); keep each field's tag number when
    * moving or adding fields.
    */
   public static final class InviteClassmateResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public boolean status;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * A plain int. InviteErrorCode.findByValue maps 0, -100, -101 and -102 to constants and
       * returns null for any other number.
       */
      @RpcFieldTag(
         a = 2
      )
      public int errCode;

      public InviteClassmateResp() {
      }
   }

   /**
    * Both user fields are longs, so a missing value reads as 0, not null.
    */
   public static final class InviteClassmateReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 2
      )
      public long invitedUserId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public InviteClassmateReq() {
      }
   }

   public static final class GetRecommendFriendsResp implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Reuses FollowUser, so each recommended entry has the same fields as a follow-list entry.
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Follow.FollowUser> recommendFriends;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public GetRecommendFriendsResp() {
      }
   }

   /**
    * Holds only the envelope; the call has no parameters of its own.
    */
   public static final class GetRecommendFriendsReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetRecommendFriendsReq() {
      }
   }

   public static final class UpdateCursorResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public UpdateCursorResp() {
      }
   }

   /**
    * The only call-specific field is a long userId at tag 1.
    */
   public static final class UpdateCursorReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public UpdateCursorReq() {
      }
   }

   /**
    * Embeds the lighter LiteUserInfo, whereas InvitedUser embeds the full UserInfo.
    */
   public static final class MessageFollowUser implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_User.LiteUserInfo userInfo;
      /**
       * A plain int with no enum defined in this file, so its values are not checked here.
       */
      @RpcFieldTag(
         a = 2
      )
      public int direction;
      @RpcFieldTag(
         a = 3
      )
      public long followTime;
      @RpcFieldTag(
         a = 4
      )
      public boolean hasRead;

      public MessageFollowUser() {
      }
   }

   /**
    * newCursor is a long at tag 3, the same type as the cursor in GetMessageFollowListReq; hasMore
    * is false by default when unset.
    */
   public static final class GetMessageFollowListResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Follow.MessageFollowUser> users;
      @RpcFieldTag(
         a = 2
      )
      public boolean hasMore;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 3
      )
      public long newCursor;

      public GetMessageFollowListResp() {
      }
   }

   /**
    * cursor, limit and appId are primitives, so unset values are sent as 0.
    */
   public static final class GetMessageFollowListReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 2
      )
      public long cursor;
      @RpcFieldTag(
         a = 3
      )
      public int limit;
      @RpcFieldTag(
         a = 4
      )
      public int appId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetMessageFollowListReq() {
      }
   }

   /**
    * Counts are longs, so large follower totals cannot overflow an int; the envelope sits between
    * tag 6 and tag 7 in declaration order.
    */
   public static final class RelationCountResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long followingNum;
      @RpcFieldTag(
         a = 2
      )
      public long followerNum;
      @RpcFieldTag(
         a = 3
      )
      public long doubleFollowNum;
      @RpcFieldTag(
         a = 4
      )
      public long likeNum;
      @RpcFieldTag(
         a = 5
      )
      public int direction;
      /**
       * Gson writes this map as a JSON object whose Integer keys become strings, e.g. key 1 as
       * "1", and reads them back into Integers.
       */
      @RpcFieldTag(
         a = 6
      )
      public Map<Integer,Boolean> ugcPrivacy;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Declared after the envelope but tagged 7, the last of the call-specific fields.
       */
      @RpcFieldTag(
         a = 7
      )
      public boolean hidden;

      public RelationCountResp() {
      }
   }

   public static final class RelationCountReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public RelationCountReq() {
      }
   }

   /**
    * Wraps the full Model_User.UserInfo together with a follow time and an int status.
    */
   public static final class InvitedUser implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_User.UserInfo userInfo;
      @RpcFieldTag(
         a = 2
      )
      public long followTime;
      /**
       * A plain int; InvitedStatus.findByValue turns 0 to 3 into constants and gives null
       * otherwise.
       */
      @RpcFieldTag(
         a = 3
      )
      public int status;

      public InvitedUser() {
      }
   }

   public static final class GetClassmateListResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Follow.InvitedUser> users;
      @RpcFieldTag(
         a = 2
      )
      public boolean hasMore;
      /**
       * A String cursor, unlike the long newCursor of the follow and message lists, so the two
       * paging schemes cannot share one cursor variable.
       */
      @RpcFieldTag(
         a = 3
      )
      public String newCursor;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public GetClassmateListResp() {
      }
   }

   public static final class GetClassmateListReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      /**
       * A String, matching GetClassmateListResp.newCursor; null until set.
       */
      @RpcFieldTag(
         a = 2
      )
      public String cursor;
      @RpcFieldTag(
         a = 3
      )
      public int limit;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetClassmateListReq() {
      }
   }

   /**
    * Besides the page of FollowUser entries and its cursor, also carries follow counts and
    * visibility flags in one response.
    */
   public static final class GetFollowListResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Follow.FollowUser> users;
      @RpcFieldTag(
         a = 2
      )
      public boolean hasMore;
      @RpcFieldTag(
         a = 3
      )
      public long newCursor;
      @RpcFieldTag(
         a = 4
      )
      public long followingNum;
      @RpcFieldTag(
         a = 5
      )
      public long followerNum;
      @RpcFieldTag(
         a = 6
      )
      public boolean hidden;
      /**
       * A plain int at tag 7 that stays apart from the boolean hidden at tag 6.
       */
      @RpcFieldTag(
         a = 7
      )
      public int hiddenType;
      @RpcFieldTag(
         a = 8
      )
      public long doubleNum;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public GetFollowListResp() {
      }
   }

   /**
    * Has the same field layout and tags as GetMessageFollowListReq: userId, cursor, limit, appId,
    * then the envelope.
    */
   public static final class GetFollowListReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 2
      )
      public long cursor;
      @RpcFieldTag(
         a = 3
      )
      public int limit;
      @RpcFieldTag(
         a = 4
      )
      public int appId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetFollowListReq() {
      }
   }

   /**
    * Tags run 2, 3, 4, 5, 7, 8, 1, 6 in declaration order, so the tag numbers, not positions,
    * identify fields. It holds a LiteUserInfo at tag 1 and a full UserInfo at tag 8 side by side.
    */
   public static final class FollowUser implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 2
      )
      public int direction;
      @RpcFieldTag(
         a = 3
      )
      public long followTime;
      @RpcFieldTag(
         a = 4
      )
      public String recommendReason;
      @RpcFieldTag(
         a = 5
      )
      public int contactStatus;
      @RpcFieldTag(
         a = 7
      )
      public boolean isStudying;
      @RpcFieldTag(
         a = 8
      )
      public Model_User.UserInfo userInfoV2;
      @RpcFieldTag(
         a = 1
      )
      public Model_User.LiteUserInfo userInfo;
      /**
       * A long at tag 6, declared last although the tag falls between contactStatus and
       * isStudying.
       */
      @RpcFieldTag(
         a = 6
      )
      public long shortId;

      public FollowUser() {
      }
   }

   /**
    * Carries the same first three counts and the hidden flag as RelationCountResp, but without
    * likeNum, direction or ugcPrivacy.
    */
   public static final class GetFollowCountResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long followingNum;
      @RpcFieldTag(
         a = 2
      )
      public long followerNum;
      @RpcFieldTag(
         a = 3
      )
      public long doubleFollowNum;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 4
      )
      public boolean hidden;

      public GetFollowCountResp() {
      }
   }

   public static final class GetFollowCountReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 2
      )
      public int appId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetFollowCountReq() {
      }
   }

   /**
    * Holds int direction and contactStatus, the same names and types that FollowUser uses.
    */
   public static final class CheckFollowExistedResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int direction;
      @RpcFieldTag(
         a = 2
      )
      public int contactStatus;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public CheckFollowExistedResp() {
      }
   }

   /**
    * toId is a long and appId an int; FollowReq and UnFollowReq use the same two fields under the
    * same tags.
    */
   public static final class CheckFollowExistedReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long toId;
      @RpcFieldTag(
         a = 2
      )
      public int appId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public CheckFollowExistedReq() {
      }
   }

   /**
    * Reports only the envelope, with no call-specific result field.
    */
   public static final class UnFollowResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public UnFollowResp() {
      }
   }

   public static final class UnFollowReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long toId;
      @RpcFieldTag(
         a = 2
      )
      public int appId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public UnFollowReq() {
      }
   }

   public static final class FollowResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public FollowResp() {
      }
   }

   /**
    * Shares the exact field layout of UnFollowReq, so the two requests differ only in type.
    */
   public static final class FollowReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long toId;
      @RpcFieldTag(
         a = 2
      )
      public int appId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public FollowReq() {
      }
   }

   /**
    * Error numbers are negative apart from SUCCESS; their Gson names keep the sign, e.g. "-100"
    * for STUDY_CONFLICT.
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
      /**
       * -1 does not collide with -100 to -102, yet findByValue(-1) still returns null, not this
       * constant.
       */
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      InviteErrorCode(int value) {
         this.value = value;
      }

      /**
       * STUDY_CONFLICT returns -100 unless a patch answers first; UNRECOGNIZED throws rather than
       * giving -1.
       */
      public final int getValue() {
         // A hot patch may take over this method
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4348);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Cases run in ascending numeric order: -101 gives INVITED_NOT_ALLOW, 0 gives SUCCESS, and
       * any unlisted number such as 1 gives null.
       */
      public static PB_Follow.InviteErrorCode findByValue(int value) {
         switch(value) {
         case -102:
            return APP_VERSION_FORBIDDEN;
         case -101:
            return INVITED_NOT_ALLOW;
         case -100:
            return STUDY_CONFLICT;
         case 0:
            return SUCCESS;
         default:
            return null;
         }
      }
   }
}
