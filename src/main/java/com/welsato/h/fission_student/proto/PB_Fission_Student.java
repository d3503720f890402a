/*
 * Defines the data types for open-id binding, team, questionnaire and activity calls. They are
 * plain request and response holders whose public fields carry RPC tag numbers and, in some
 * places, Gson JSON names. Each request wraps a PB_Base.BaseReq and each response a
 * PB_Base.BaseResp under tag 255, beside its own fields numbered from 1 up. Team, TeamMember and
 * FissionStudentActivity are nested inside responses, where statuses and relations travel as plain
 * ints. Three enums convert between wire numbers and constants through getValue and findByValue,
 * and a hot-patch hook can override getValue.
 */
package com.welsato.h.fission_student.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.questionnaire.proto.PB_Questionnaire;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: every member is a static nested enum or class, and it holds no state
 * of its own.
 */
public final class PB_Fission_Student {
   /**
    * Each constant stores its wire number and has a Gson name equal to that number as text, so
    * JSON carries the string "2" for FissionStudentActivityStatusInProgress rather than the
    * constant's name.
    */
   public enum FissionStudentActivityStatus {
      @SerializedName("0")
      FissionStudentActivityStatusNone(0),
      @SerializedName("1")
      FissionStudentActivityStatusPrepare(1),
      @SerializedName("2")
      FissionStudentActivityStatusInProgress(2),
      @SerializedName("3")
      FissionStudentActivityStatusEnd(3),
      UNRECOGNIZED(-1);

      /**
       * Shared by every constant of this enum and passed to PatchProxy.proxy on each getValue
       * call; the proxy's result decides whether a patched value replaces the normal one.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      FissionStudentActivityStatus(int value) {
         this.value = value;
      }

      /**
       * The patch proxy is asked first, and its result is unboxed as an Integer when isSupported
       * is set. Otherwise the stored number is returned, e.g. 3 for
       * FissionStudentActivityStatusEnd, while UNRECOGNIZED throws IllegalArgumentException
       * because it has no real number.
       */
      public final int getValue() {
         // A hot patch may take over this method
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4340);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Reverses getValue for the four known numbers, so findByValue(1) gives
       * FissionStudentActivityStatusPrepare. Any other input, including -1, yields null rather
       * than UNRECOGNIZED, so callers must null-check.
       */
      public static PB_Fission_Student.FissionStudentActivityStatus findByValue(int value) {
         switch(value) {
         case 0:
            return FissionStudentActivityStatusNone;
         case 1:
            return FissionStudentActivityStatusPrepare;
         case 2:
            return FissionStudentActivityStatusInProgress;
         case 3:
            return FissionStudentActivityStatusEnd;
         default:
            return null;
         }
      }
   }

   /**
    * Follows the same number-to-constant scheme as the other enums, with the Gson names "0" to
    * "2".
    */
   public enum TeamRelation {
      @SerializedName("0")
      TeamRelationNone(0),
      @SerializedName("1")
      TeamRelationLeader(1),
      @SerializedName("2")
      TeamRelationMember(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      TeamRelation(int value) {
         this.value = value;
      }

      /**
       * Runs the same patch-then-fallback order: TeamRelationLeader gives 1 unless the proxy
       * answers first, and UNRECOGNIZED throws.
       */
      public final int getValue() {
         // A hot patch may take over this method
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4342);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Only 0 to 2 map to constants; 3, -1 or any other number returns null.
       */
      public static PB_Fission_Student.TeamRelation findByValue(int value) {
         switch(value) {
         case 0:
            return TeamRelationNone;
         case 1:
            return TeamRelationLeader;
         case 2:
            return TeamRelationMember;
         default:
            return null;
         }
      }
   }

   /**
    * Four real states numbered 0 to 3, written to JSON as those numbers in string form.
    */
   public enum TeamStatus {
      @SerializedName("0")
      TeamStatusNone(0),
      @SerializedName("1")
      TeamStatusInProgress(1),
      @SerializedName("2")
      TeamStatusFinished(2),
      @SerializedName("3")
      TeamStatusFailed(3),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      TeamStatus(int value) {
         this.value = value;
      }

      /**
       * TeamStatusFailed returns 3 when no patch takes over; UNRECOGNIZED throws instead of
       * returning -1.
       */
      public final int getValue() {
         // A hot patch may take over this method
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4345);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Maps 0 to 3 onto their constants, e.g. 2 to TeamStatusFinished; every other number gives
       * null.
       */
      public static PB_Fission_Student.TeamStatus findByValue(int value) {
         switch(value) {
         case 0:
            return TeamStatusNone;
         case 1:
            return TeamStatusInProgress;
         case 2:
            return TeamStatusFinished;
         case 3:
            return TeamStatusFailed;
         default:
            return null;
         }
      }
   }

   /**
    * Carries only the common response envelope, with no call-specific field.
    */
   public static final class BindOpenIdResp implements Serializable {
      /**
       * A fixed UID of 0 lets Java serialization read streams across field changes: fields absent
       * from a stream come back as their defaults, and unknown ones are skipped.
       */
      private static final long serialVersionUID = 0L;
      /**
       * Tag 255 is the envelope slot used by every request and response here, apart from the 1-up
       * field tags. The Gson key "BaseResp" is capitalized, unlike the Java field name.
       */
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public BindOpenIdResp() {
      }
   }

   public static final class BindOpenIdReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public String openId;

      public BindOpenIdReq() {
      }
   }

   public static final class GetOpenIdByCodeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Stays null until set, because the no-arg constructor initializes nothing.
       */
      @RpcFieldTag(
         a = 1
      )
      public String openId;

      public GetOpenIdByCodeResp() {
      }
   }

   public static final class GetOpenIdByCodeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      /**
       * A String at tag 1, the only call-specific field of this request.
       */
      @RpcFieldTag(
         a = 1
      )
      public String code;

      public GetOpenIdByCodeReq() {
      }
   }

   public static final class GetChildrenDayQuestionsByOpenIdReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public String openId;

      public GetChildrenDayQuestionsByOpenIdReq() {
      }
   }

   public static final class GetChildrenDayQuestionnaireDetailResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public long questionnaireId;
      @RpcFieldTag(
         a = 2
      )
      public String questionnaireName;
      /**
       * A REPEATED tag holds a List. The constructor allocates none, so the field is null until it
       * is set or read in, and readers must handle that.
       */
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Questionnaire.QuestionInfo> questionInfos;
      /**
       * Also a repeated field of questionnaire types, kept separate from questionInfos under its
       * own tag 4.
       */
      @RpcFieldTag(
         a = 4,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Questionnaire.QuestionnaireScoreInfo> correctAnswer;

      public GetChildrenDayQuestionnaireDetailResp() {
      }
   }

   /**
    * Holds only the request envelope, so the call takes no parameter of its own.
    */
   public static final class GetChildrenDayQuestionnaireDetailReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetChildrenDayQuestionnaireDetailReq() {
      }
   }

   public static final class CreateTeamResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * A long, the same type as the teamId taken by JoinTeamReq and GetTeamByTeamIdReq.
       */
      @RpcFieldTag(
         a = 1
      )
      public long teamId;

      public CreateTeamResp() {
      }
   }

   public static final class CreateTemReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public String openId;

      public CreateTemReq() {
      }
   }

   public static final class JoinTeamResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public JoinTeamResp() {
      }
   }

   public static final class JoinTeamReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public String openId;
      /**
       * Primitive long, so an unset value reads as 0 rather than null.
       */
      @RpcFieldTag(
         a = 2
      )
      public long teamId;

      public JoinTeamReq() {
      }
   }

   public static final class GetTeamByTeamIdResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Fission_Student.Team team;
      /**
       * A plain int rather than a TeamRelation, so numbers outside 0 to 2 are kept as they are;
       * TeamRelation.findByValue would return null for them.
       */
      @RpcFieldTag(
         a = 2
      )
      public int relation;

      public GetTeamByTeamIdResp() {
      }
   }

   public static final class GetTeamByTeamIdReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public long teamId;
      /**
       * The explicit Gson key "open_id" makes this the only openId field in this file that is not
       * written as "openId" in JSON.
       */
      @RpcFieldTag(
         a = 2
      )
      @SerializedName("open_id")
      public String openId;

      public GetTeamByTeamIdReq() {
      }
   }

   public static final class GetTeamByOpenIdResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Same shape as GetTeamByTeamIdResp: a nested Team at tag 1 and an int relation at tag 2.
       */
      @RpcFieldTag(
         a = 1
      )
      public PB_Fission_Student.Team team;
      @RpcFieldTag(
         a = 2
      )
      public int relation;

      public GetTeamByOpenIdResp() {
      }
   }

   public static final class GetTeamByOpenIdReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public String openId;

      public GetTeamByOpenIdReq() {
      }
   }

   /**
    * Unlike TeamMember and FissionStudentActivity, this nested record also holds the request
    * envelope under tag 255.
    */
   public static final class Team implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public long teamId;
      /**
       * The list of TeamMember entries; leader is a separate TeamMember field at tag 3, so a
       * reader cannot tell from this type alone whether the leader also appears here.
       */
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Fission_Student.TeamMember> members;
      @RpcFieldTag(
         a = 3
      )
      public PB_Fission_Student.TeamMember leader;
      /**
       * A plain int, so values are not checked against TeamStatus here; TeamStatus.findByValue
       * gives null for numbers outside 0 to 3.
       */
      @RpcFieldTag(
         a = 4
      )
      public int status;
      @RpcFieldTag(
         a = 5
      )
      public long startTime;

      public Team() {
      }
   }

   /**
    * Has no envelope and no Gson names, so its JSON keys match the Java field names exactly.
    */
   public static final class TeamMember implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String openId;
      @RpcFieldTag(
         a = 2
      )
      public long userId;
      @RpcFieldTag(
         a = 3
      )
      public String name;
      @RpcFieldTag(
         a = 4
      )
      public String selfie;

      public TeamMember() {
      }
   }

   public static final class GetActivityResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Fission_Student.FissionStudentActivity activity;

      public GetActivityResp() {
      }
   }

   public static final class GetActivityReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetActivityReq() {
      }
   }

   /**
    * Has no envelope: it travels only nested inside GetActivityResp at tag 1.
    */
   public static final class FissionStudentActivity implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String name;
      @RpcFieldTag(
         a = 2
      )
      public long startTime;
      @RpcFieldTag(
         a = 3
      )
      public long endTime;
      /**
       * A plain int, where FissionStudentActivityStatus.findByValue maps 0 to 3 and gives null for
       * anything else.
       */
      @RpcFieldTag(
         a = 4
      )
      public int status;
      @RpcFieldTag(
         a = 5
      )
      public int requiredNumber;
      @RpcFieldTag(
         a = 6
      )
      public int requiredSecond;

      public FissionStudentActivity() {
      }
   }
}
