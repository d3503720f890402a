/*
 * Defines the wire messages for live tuition rooms, along with enums that name the integer codes
 * many of those messages carry. The messages cover room and invite events, system and inbox
 * messages, per-user state, medals, supervision pictures and room settings. Each message class
 * holds only public fields marked with RpcFieldTag (one field also has a Gson SerializedName), so
 * data moves by direct field access and by whatever serializer reads those annotations. Messages
 * nest: an event wraps a status event, which wraps a TuitionRoom and a TuitionRoomUser. Each enum
 * ties a constant to an int, maps ints back with findByValue and reads them with getValue, which
 * consults PatchProxy first.
 */
package com.welsato.h.model_tuition_room.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a container: it declares no fields or methods of its own, and every nested type
 * is static, so no nested instance holds a reference to an outer instance.
 */
public final class Model_Tuition_Room {

   /**
    * Pairs a raw int room status with the room it refers to; status is not converted to any enum
    * here, so an unknown number is kept exactly as received.
    */
   public static final class TuitionRoomStatusEvent implements Serializable {
      /**
       * A fixed serialVersionUID keeps Java serialization compatible across added or removed
       * fields: absent fields read back as 0, false or null instead of failing with
       * InvalidClassException. The same holds for every class below that declares it.
       */
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int status;
      @RpcFieldTag(
         a = 2
      )
      public TuitionRoom room;
   }

   /**
    * Carries an invite's raw status code together with the invited user and the room; invitee is a
    * full TuitionRoomUser, so it brings along that type's lists and nested objects.
    */
   public static final class TuitionInviteStatusEvent implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Kept as a bare int. If converted through TuitionInviteStatus.findByValue, the unused codes
       * 5 to 9, 14 and 16 come back as null, so callers converting this field must handle null.
       */
      @RpcFieldTag(
         a = 1
      )
      public int inviteStatus;
      @RpcFieldTag(
         a = 2
      )
      public TuitionRoomUser invitee;
      @RpcFieldTag(
         a = 3
      )
      public TuitionRoom room;
   }

   /**
    * Envelope with metadata (time, type code, log id) and two nested payloads; nothing here ties
    * the payloads to eventType, so both, one or neither may be non-null and readers must
    * null-check each.
    */
   public static final class TuitionRoomEvent implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Annotation numbers do not follow declaration order here (101, 100, 1, 102, 2), so moving a
       * declaration must carry its annotation along unchanged.
       */
      @RpcFieldTag(
         a = 101
      )
      public long createdTimeMsec;
      /**
       * Being a primitive int, 0 is both the default and a possible code, so an unset eventType
       * cannot be told apart from one set to 0.
       */
      @RpcFieldTag(
         a = 100
      )
      public int eventType;
      @RpcFieldTag(
         a = 1
      )
      public TuitionInviteStatusEvent inviteStatusEvent;
      /**
       * Null on a new instance; nothing here gives it a value.
       */
      @RpcFieldTag(
         a = 102
      )
      public String logId;
      @RpcFieldTag(
         a = 2
      )
      public TuitionRoomStatusEvent roomStatusEvent;
   }

   /**
    * Holds one bare int praiseType; no enum in this class names its values, so any int is
    * accepted.
    */
   public static final class TeacherPraiseContent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int praiseType;
   }

   /**
    * Only a name string, which is null until assigned.
    */
   public static final class ClassmateEncourageContent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String classmateName;
   }

   /**
    * Wraps a batch of user status changes; the list is null on a new instance rather than empty,
    * so readers should treat null and empty alike before iterating.
    */
   public static final class UserStatusUpdateContent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<UserStatus> updatedUserStatusList;
   }

   /**
    * One user's current status code and when that status began; userId and the start time are
    * longs, so they hold values beyond int range without overflow.
    */
   public static final class UserStatus implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 2
      )
      public int currentStatus;
      @RpcFieldTag(
         a = 3
      )
      public long currentStatusStartMsec;
   }

   /**
    * Room-wide switches plus a layout code; every boolean defaults to false on a new instance, so
    * an unset switch reads as off rather than as unknown.
    */
   public static final class TuitionRoomConfig implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 4
      )
      public boolean studentCameraSwitch;
      @RpcFieldTag(
         a = 1
      )
      public long roomId;
      @RpcFieldTag(
         a = 5
      )
      public boolean teacherHideCameraSwitch;
      @RpcFieldTag(
         a = 2
      )
      public boolean studentMicrophoneUse;
      @RpcFieldTag(
         a = 6
      )
      public boolean teacherOfflineStudentWhenLeave;
      @RpcFieldTag(
         a = 3
      )
      public boolean studentCameraUse;
      /**
       * Raw int; TeacherStreamLayout.findByValue maps 0 to 2 and yields null for other values,
       * such as 3, so a conversion needs a fallback.
       */
      @RpcFieldTag(
         a = 7
      )
      public int teacherStreamLayout;
   }

   /**
    * A remind type code plus free text; content may be null, and remindType is kept as an int even
    * when RoomRemindMessageType has no constant for it.
    */
   public static final class RoomRemindMessageContent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int remindType;
      @RpcFieldTag(
         a = 2
      )
      public String content;
   }

   /**
    * Records a mode change with both ends as raw ints, so equal fromMode and toMode are
    * representable; TuitionRoomMode.findByValue maps 0 to 3 and returns null above that.
    */
   public static final class RoomSwitchModeContent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 2
      )
      public int fromMode;
      @RpcFieldTag(
         a = 1
      )
      public long roomId;
      /**
       * Reuses the user model from the shared user package rather than a tuition-room type, so
       * operator carries none of the room-specific fields of TuitionRoomUser.
       */
      @RpcFieldTag(
         a = 4
      )
      public Model_User.UserInfo operator;
      @RpcFieldTag(
         a = 3
      )
      public int toMode;
   }

   /**
    * Union-like system message: one contentType code beside six payload fields. Nothing here
    * enforces that only the payload matching contentType is set, so readers should pick by
    * contentType and still null-check.
    */
   public static final class RoomSystemMessageContent implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * The metadata numbers 100 to 103 sit apart from the payload numbers 1 to 6, the same layout
       * TuitionRoomEvent and TuitionRoomInboxContent use.
       */
      @RpcFieldTag(
         a = 100
      )
      public int contentType;
      @RpcFieldTag(
         a = 101
      )
      public long createdTimeMsec;
      @RpcFieldTag(
         a = 2
      )
      public RoomRemindMessageContent remindMessage;
      @RpcFieldTag(
         a = 1
      )
      public RoomSwitchModeContent switchMode;
      @RpcFieldTag(
         a = 6
      )
      public TeacherPraiseContent teacherPraiseContent;
      @RpcFieldTag(
         a = 3
      )
      public TuitionRoomConfig roomConfig;
      @RpcFieldTag(
         a = 4
      )
      public UserStatusUpdateContent userStatusUpdate;
      @RpcFieldTag(
         a = 102
      )
      public String logId;
      /**
       * List<Long> holds boxed values, so elements can be null, and comparing two ids with ==
       * compares references; use equals or unbox first.
       */
      @RpcFieldTag(
         a = 103,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> receiverIds;
      @RpcFieldTag(
         a = 5
      )
      public ClassmateEncourageContent classmateEncourageContent;
   }

   /**
    * A question submission: room, user, app id and the attached images.
    */
   public static final class TuitionRoomSubmitQuestionContent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public int appId;
      /**
       * Image type comes from the shared common model; the list is null until assigned.
       */
      @RpcFieldTag(
         a = 4,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Common.Image> questionImageList;
      @RpcFieldTag(
         a = 1
      )
      public long roomId;
      @RpcFieldTag(
         a = 2
      )
      public long userId;
   }

   /**
    * Inbox envelope with the same metadata layout as the system message but a single payload;
    * contentType is not checked against whether submitQuestion is set.
    */
   public static final class TuitionRoomInboxContent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 100
      )
      public int contentType;
      @RpcFieldTag(
         a = 101
      )
      public long createdTimeMsec;
      @RpcFieldTag(
         a = 1
      )
      public TuitionRoomSubmitQuestionContent submitQuestion;
      @RpcFieldTag(
         a = 102
      )
      public String logId;
   }

   /**
    * Encouragement summary for a user; count, icons and encouraged are independent fields, so
    * count may differ from icons.size() and nothing keeps them consistent.
    */
   public static final class ClassmateEncourageInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public boolean encouraged;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> icons;
      @RpcFieldTag(
         a = 1
      )
      public long count;
   }

   /**
    * Per-student flags and counters; both counters are longs starting at 0 on a new instance, and
    * nothing here increments them.
    */
   public static final class StudentStatistics implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public boolean firstDayJoinSelfLearning;
      @RpcFieldTag(
         a = 2
      )
      public boolean firstJoinTeacherSelfLearning;
      @RpcFieldTag(
         a = 3
      )
      public long handUpCount;
      @RpcFieldTag(
         a = 4
      )
      public long onStageCount;
   }

   /**
    * One medal a teacher holds, with how many remain; medalType is a raw int that RoomMedalType
    * can map for values 0 to 3.
    */
   public static final class TeacherMedalElem implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public int medalType;
      @RpcFieldTag(
         a = 1
      )
      public long medalId;
      /**
       * Independent long; nothing here keeps it from going negative.
       */
      @RpcFieldTag(
         a = 2
      )
      public long restCount;
   }

   /**
    * One medal a student holds, its count and whether it was earned today.
    */
   public static final class StudentMedalElem implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long medalId;
      @RpcFieldTag(
         a = 3
      )
      public boolean getToday;
      @RpcFieldTag(
         a = 4
      )
      public int medalType;
      @RpcFieldTag(
         a = 2
      )
      public long count;
   }

   /**
    * Groups a teacher's medal entries under the teacher's user id; the list is null until
    * assigned.
    */
   public static final class TeacherMedalInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<TeacherMedalElem> teacherMedalElems;
   }

   /**
    * A supervision message name, its type id and a count.
    */
   public static final class SuperviseMessageInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 2
      )
      public int count;
      /**
       * SerializedName makes Gson read and write this field under the capitalised key, overriding
       * any field naming policy; its sibling fields keep their own names.
       */
      @SerializedName("SuperviseMessageName")
      @RpcFieldTag(
         a = 1
      )
      public String superviseMessageName;
      @RpcFieldTag(
         a = 3
      )
      public int superviseMessageTypeId;
   }

   /**
    * Parallels TuitionRoomUser but adds messageInfo and drops several fields. Shared field names
    * carry different annotation numbers in the two classes (userInfo 9 vs 10, supervisePictures 10
    * vs 12, studentMedalElems 12 vs 14), so copying between them must go by field name, not by
    * number.
    */
   public static final class SuperviseTuitionRoomUser implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 2
      )
      public int appId;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 9
      )
      public Model_User.UserInfo userInfo;
      @RpcFieldTag(
         a = 13,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<SuperviseMessageInfo> messageInfo;
      @RpcFieldTag(
         a = 4
      )
      public int role;
      @RpcFieldTag(
         a = 3
      )
      public long roomId;
      @RpcFieldTag(
         a = 12,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<StudentMedalElem> studentMedalElems;
      /**
       * Raw int; SuperviseOpenStatus.findByValue maps 0 to 3 and returns null for any other value.
       */
      @RpcFieldTag(
         a = 11
      )
      public int superviseOpenStatus;
      /**
       * Enter and exit times are separate longs, so an exit earlier than the last enter is
       * representable, and nothing here orders them.
       */
      @RpcFieldTag(
         a = 5
      )
      public long lastEnterRoomTimeMsec;
      @RpcFieldTag(
         a = 10,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<SupervisePicture> supervisePictures;
      @RpcFieldTag(
         a = 7
      )
      public int status;
      @RpcFieldTag(
         a = 6
      )
      public long lastExitRoomTimeMsec;
      /**
       * Stored as its own long, not derived from the enter and exit times; the two can disagree.
       */
      @RpcFieldTag(
         a = 8
      )
      public long onlineDurationMsec;
   }

   /**
    * A VIP flag and a level; level is 0 on a new instance whether or not isVIP is true.
    */
   public static final class VIPInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public boolean isVIP;
      @RpcFieldTag(
         a = 2
      )
      public int level;
   }

   /**
    * Full per-room user record combining identity, role, invite state, presence times, supervision
    * data, medals, statistics and VIP info. Each nested object or list is null until assigned.
    */
   public static final class TuitionRoomUser implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 2
      )
      public int appId;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 10
      )
      public Model_User.UserInfo userInfo;
      @RpcFieldTag(
         a = 18,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<TuitionRoomAssignmentPlan> assignmentPlans;
      @RpcFieldTag(
         a = 12,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<SupervisePicture> supervisePictures;
      /**
       * Raw int; TuitionRoomUserRole maps 0 to 2 and returns null for any other value.
       */
      @RpcFieldTag(
         a = 4
      )
      public int role;
      @RpcFieldTag(
         a = 3
      )
      public long roomId;
      @RpcFieldTag(
         a = 14,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<StudentMedalElem> studentMedalElems;
      @RpcFieldTag(
         a = 11
      )
      public int inviteStatus;
      @RpcFieldTag(
         a = 5
      )
      public long lastEnterRoomTimeMsec;
      @RpcFieldTag(
         a = 8,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Common.Image> questionImageList;
      /**
       * Raw int whose TuitionRoomUserStatus codes jump in tens (0, 10, 20, 30 to 32), so an
       * arithmetic step such as status + 1 does not move to the next state.
       */
      @RpcFieldTag(
         a = 7
      )
      public int status;
      @RpcFieldTag(
         a = 6
      )
      public long lastExitRoomTimeMsec;
      @RpcFieldTag(
         a = 13
      )
      public int superviseOpenStatus;
      @RpcFieldTag(
         a = 9
      )
      public long onlineDurationMsec;
      @RpcFieldTag(
         a = 15
      )
      public boolean isClassmate;
      /**
       * The nested UserStatus has its own userId, which is a separate value from this record's
       * userId; nothing here keeps them equal.
       */
      @RpcFieldTag(
         a = 16
      )
      public UserStatus userStatus;
      @RpcFieldTag(
         a = 17
      )
      public StudentStatistics studentStatistics;
      @RpcFieldTag(
         a = 19
      )
      public ClassmateEncourageInfo classmateEncourageInfo;
      @RpcFieldTag(
         a = 20
      )
      public VIPInfo vipInfo;
   }

   /**
    * Progress of one assignment plan as two independent counts; nothing here ensures
    * numFinishedTasks is at most numTotalTasks or that numTotalTasks is above 0. A caller dividing
    * them must guard against zero, because long division by 0 throws ArithmeticException.
    */
   public static final class TuitionRoomAssignmentPlan implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long planId;
      @RpcFieldTag(
         a = 2
      )
      public long numTotalTasks;
      @RpcFieldTag(
         a = 3
      )
      public long numFinishedTasks;
   }

   /**
    * A supervision snapshot holding two camera strings, a timestamp and a review flag; passReview
    * is false on a new instance, which cannot be told apart from an explicit failure.
    */
   public static final class SupervisePicture implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 4
      )
      public boolean passReview;
      @RpcFieldTag(
         a = 1
      )
      public String frontCamera;
      @RpcFieldTag(
         a = 2
      )
      public String overheadCamera;
      @RpcFieldTag(
         a = 3
      )
      public long timeStampMsec;
   }

   /**
    * Pairs a room id with a token string; the token is null until assigned.
    */
   public static final class TuitionRoomToken implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long roomId;
      @RpcFieldTag(
         a = 2
      )
      public String token;
   }

   /**
    * Core room record. Scheduled and real begin and end times are separate longs, so comparing
    * them, such as realBeginTimeMsec minus scheduleBeginTimeMsec, gives a lateness only when both
    * were set. An unset time reads as 0.
    */
   public static final class TuitionRoom implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public int status;
      @RpcFieldTag(
         a = 1
      )
      public long roomId;
      @RpcFieldTag(
         a = 7
      )
      public Model_User.UserInfo teacher;
      @RpcFieldTag(
         a = 2
      )
      public String roomName;
      @RpcFieldTag(
         a = 5
      )
      public int bizType;
      @RpcFieldTag(
         a = 4
      )
      public long onlineStudentCount;
      @RpcFieldTag(
         a = 6
      )
      public int roomMode;
      @RpcFieldTag(
         a = 8
      )
      public int bizLine;
      @RpcFieldTag(
         a = 14
      )
      public int stageMaxSize;
      @RpcFieldTag(
         a = 9
      )
      public long scheduleBeginTimeMsec;
      @RpcFieldTag(
         a = 10
      )
      public long scheduleEndTimeMsec;
      @RpcFieldTag(
         a = 11
      )
      public long realBeginTimeMsec;
      @RpcFieldTag(
         a = 12
      )
      public long realEndTimeMsec;
      @RpcFieldTag(
         a = 13
      )
      public long closeTimeMsec;
      /**
       * Raw int; CloseReason.findByValue maps 0 to 2 and returns null otherwise.
       */
      @RpcFieldTag(
         a = 15
      )
      public int closeReason;
   }

   /**
    * Each numbered constant carries a Gson SerializedName equal to its int as text, so Gson writes
    * TuitionRoomEvent_RoomStatus as "2". UNRECOGNIZED has no such annotation, so Gson falls back
    * to its constant name. Every enum below follows this same pattern.
    */
   public static enum TuitionRoomEventType {
      @SerializedName("0")
      TuitionRoomEvent_NotUsed(0),
      @SerializedName("1")
      TuitionRoomEvent_InviteStatus(1),
      @SerializedName("2")
      TuitionRoomEvent_RoomStatus(2),
      /**
       * Holds -1, which no numbered constant uses. findByValue never returns UNRECOGNIZED, and
       * getValue throws for it unless PatchProxy supplies a result first.
       */
      UNRECOGNIZED(-1);

      /**
       * Public, static and not final, so it is null until some code assigns it; every getValue
       * call passes it to PatchProxy.proxy.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Enum constructors are implicitly private; the int is stored once, and only getValue reads
       * it.
       */
      private TuitionRoomEventType(int value) {
         this.value = value;
      }

      /**
       * Nested ternary tests 0, 1 and 2 in turn. For example, 2 fails the first two tests and
       * yields TuitionRoomEvent_RoomStatus, while -1 or 3 yield null, not UNRECOGNIZED.
       */
      public static Model_Tuition_Room.TuitionRoomEventType findByValue(int value) {
         return value != 0 ? (value != 1 ? (value != 2 ? null : TuitionRoomEvent_RoomStatus) : TuitionRoomEvent_InviteStatus) : TuitionRoomEvent_NotUsed;
      }

      public final int getValue() {
         // Runs before the UNRECOGNIZED check, so a supported proxy result wins even for
         // UNRECOGNIZED.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5872);
         if (result.isSupported) {
            // Unboxes the proxy result: a null result throws NullPointerException, and a
            // non-Integer result throws ClassCastException.
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            // Reached only when the proxy result is unsupported, which keeps -1 from being
            // returned as if it were a real code.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Three numbered user status codes plus UNRECOGNIZED, with the same lookup and read rules as
    * the enum above.
    */
   public static enum UserStatusType {
      @SerializedName("0")
      UserStatusType_NotUsed(0),
      @SerializedName("1")
      UserStatusType_Default(1),
      @SerializedName("2")
      UserStatusType_CheckHomework(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private UserStatusType(int value) {
         this.value = value;
      }

      public static Model_Tuition_Room.UserStatusType findByValue(int value) {
         // Maps 1 to UserStatusType_Default and 2 to UserStatusType_CheckHomework; any other value
         // besides 0 returns null.
         return value != 0 ? (value != 1 ? (value != 2 ? null : UserStatusType_CheckHomework) : UserStatusType_Default) : UserStatusType_NotUsed;
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5893);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Layout codes 0 to 2 plus UNRECOGNIZED.
    */
   public static enum TeacherStreamLayout {
      @SerializedName("0")
      TeacherStreamLayout_NotUsed(0),
      @SerializedName("1")
      TeacherStreamLayout_Normal(1),
      @SerializedName("2")
      TeacherStreamLayout_FullScreen(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TeacherStreamLayout(int value) {
         this.value = value;
      }

      public static Model_Tuition_Room.TeacherStreamLayout findByValue(int value) {
         // Returns TeacherStreamLayout_FullScreen only for 2; negative or larger inputs return
         // null.
         return value != 0 ? (value != 1 ? (value != 2 ? null : TeacherStreamLayout_FullScreen) : TeacherStreamLayout_Normal) : TeacherStreamLayout_NotUsed;
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5860);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Five numbered remind types (0 to 4) plus UNRECOGNIZED.
    */
   public static enum RoomRemindMessageType {
      @SerializedName("0")
      RoomRemindMessageType_NotUsed(0),
      @SerializedName("1")
      RoomRemindMessageType_SubmitQuestionImage(1),
      @SerializedName("2")
      RoomRemindMessageType_Bulletin(2),
      @SerializedName("3")
      RoomRemindMessageType_System(3),
      @SerializedName("4")
      RoomRemindMessageType_InvitedClassmateEnter(4),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private RoomRemindMessageType(int value) {
         this.value = value;
      }

      /**
       * Nested ifs peel off 0, 1, 2 and 3 in turn. For example, 4 passes all four inequality tests
       * and reaches the final ternary, which returns RoomRemindMessageType_InvitedClassmateEnter,
       * while 5 returns null.
       */
      public static Model_Tuition_Room.RoomRemindMessageType findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  if (value != 3) {
                     return value != 4 ? null : RoomRemindMessageType_InvitedClassmateEnter;
                  } else {
                     return RoomRemindMessageType_System;
                  }
               } else {
                  return RoomRemindMessageType_Bulletin;
               }
            } else {
               return RoomRemindMessageType_SubmitQuestionImage;
            }
         } else {
            return RoomRemindMessageType_NotUsed;
         }
      }

      public final int getValue() {
         // Same proxy-first order as the other getValue methods.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5851);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Seven content type codes 0 to 6, one for each payload slot of RoomSystemMessageContent plus
    * NotUsed, as well as UNRECOGNIZED.
    */
   public static enum RoomSystemMessageContentType {
      @SerializedName("0")
      RoomSystemMessageContentType_NotUsed(0),
      @SerializedName("1")
      RoomSystemMessageContentType_SwitchMode(1),
      @SerializedName("2")
      RoomSystemMessageContentType_RemindMessage(2),
      @SerializedName("3")
      RoomSystemMessageContentType_RoomConfig(3),
      @SerializedName("4")
      RoomSystemMessageContentType_UserStatusUpdate(4),
      @SerializedName("5")
      RoomSystemMessageContentType_ClassmateEncourage(5),
      @SerializedName("6")
      RoomSystemMessageContentType_TeacherPraiseContent(6),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private RoomSystemMessageContentType(int value) {
         this.value = value;
      }

      /**
       * A switch with one case per numbered constant; the default branch returns null for anything
       * outside 0 to 6, such as 7 or -1.
       */
      public static Model_Tuition_Room.RoomSystemMessageContentType findByValue(int value) {
         switch(value) {
         case 0:
            return RoomSystemMessageContentType_NotUsed;
         case 1:
            return RoomSystemMessageContentType_SwitchMode;
         case 2:
            return RoomSystemMessageContentType_RemindMessage;
         case 3:
            return RoomSystemMessageContentType_RoomConfig;
         case 4:
            return RoomSystemMessageContentType_UserStatusUpdate;
         case 5:
            return RoomSystemMessageContentType_ClassmateEncourage;
         case 6:
            return RoomSystemMessageContentType_TeacherPraiseContent;
         default:
            return null;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5854);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Only two numbered codes, matching the single payload of TuitionRoomInboxContent.
    */
   public static enum TuitionRoomInboxContentType {
      @SerializedName("0")
      TuitionRoomInboxContentType_NotUsed(0),
      @SerializedName("1")
      TuitionRoomInboxContentType_SubmitQuestion(1),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomInboxContentType(int value) {
         this.value = value;
      }

      public static Model_Tuition_Room.TuitionRoomInboxContentType findByValue(int value) {
         // 0 returns NotUsed, 1 returns SubmitQuestion, and every other int returns null.
         return value != 0 ? (value != 1 ? null : TuitionRoomInboxContentType_SubmitQuestion) : TuitionRoomInboxContentType_NotUsed;
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5878);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Medal types 0 to 3 plus UNRECOGNIZED.
    */
   public static enum RoomMedalType {
      @SerializedName("0")
      RoomMedalType_NotUsed(0),
      @SerializedName("1")
      RoomMedalType_ModelStudent(1),
      @SerializedName("2")
      RoomMedalType_SitStill(2),
      @SerializedName("3")
      RoomMedalType_ExcellentSpeech(3),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private RoomMedalType(int value) {
         this.value = value;
      }

      /**
       * For example, 3 fails the tests for 0, 1 and 2, then matches in the ternary and returns
       * RoomMedalType_ExcellentSpeech; 4 returns null.
       */
      public static Model_Tuition_Room.RoomMedalType findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  return value != 3 ? null : RoomMedalType_ExcellentSpeech;
               } else {
                  return RoomMedalType_SitStill;
               }
            } else {
               return RoomMedalType_ModelStudent;
            }
         } else {
            return RoomMedalType_NotUsed;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5848);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Codes are sparse: 0 to 4, then 10 to 13, 15 and 17, so the codes cannot be treated as a
    * contiguous range or used as array indexes.
    */
   public static enum TuitionInviteStatus {
      @SerializedName("0")
      TuitionInviteStatus_NotUsed(0),
      @SerializedName("1")
      TuitionInviteStatus_Invited(1),
      @SerializedName("2")
      TuitionInviteStatus_Ringing(2),
      @SerializedName("3")
      TuitionInviteStatus_Accepted(3),
      @SerializedName("4")
      TuitionInviteStatus_Joined(4),
      @SerializedName("10")
      TuitionInviteStatus_Ended(10),
      @SerializedName("11")
      TuitionInviteStatus_JoinError(11),
      @SerializedName("12")
      TuitionInviteStatus_Reject(12),
      @SerializedName("13")
      TuitionInviteStatus_Timeout(13),
      @SerializedName("15")
      TuitionInviteStatus_Cancel(15),
      @SerializedName("17")
      TuitionInviteStatus_Busy(17),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionInviteStatus(int value) {
         this.value = value;
      }

      /**
       * The unused numbers 5 to 9, 14 and 16 are listed as cases that share the default branch and
       * return null; for example, 14 returns null while 15 returns TuitionInviteStatus_Cancel.
       * Adding a new code means moving its case out of that shared group.
       */
      public static Model_Tuition_Room.TuitionInviteStatus findByValue(int value) {
         switch(value) {
         case 0:
            return TuitionInviteStatus_NotUsed;
         case 1:
            return TuitionInviteStatus_Invited;
         case 2:
            return TuitionInviteStatus_Ringing;
         case 3:
            return TuitionInviteStatus_Accepted;
         case 4:
            return TuitionInviteStatus_Joined;
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 14:
         case 16:
         default:
            return null;
         case 10:
            return TuitionInviteStatus_Ended;
         case 11:
            return TuitionInviteStatus_JoinError;
         case 12:
            return TuitionInviteStatus_Reject;
         case 13:
            return TuitionInviteStatus_Timeout;
         case 15:
            return TuitionInviteStatus_Cancel;
         case 17:
            return TuitionInviteStatus_Busy;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5863);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Presence codes grouped in tens: 10 and 20 are single states, while 30, 31 and 32 sit together
    * in the thirties.
    */
   public static enum TuitionRoomUserStatus {
      @SerializedName("0")
      TuitionRoomUserStatus_NotUsed(0),
      @SerializedName("10")
      TuitionRoomUserStatus_Authed(10),
      @SerializedName("20")
      TuitionRoomUserStatus_Online(20),
      @SerializedName("30")
      TuitionRoomUserStatus_Offline(30),
      @SerializedName("31")
      TuitionRoomUserStatus_KickedOut(31),
      @SerializedName("32")
      TuitionRoomUserStatus_Leave(32),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomUserStatus(int value) {
         this.value = value;
      }

      /**
       * Only exact matches return a constant; for example, 25 falls to the default and returns
       * null rather than rounding to a nearby state.
       */
      public static Model_Tuition_Room.TuitionRoomUserStatus findByValue(int value) {
         switch(value) {
         case 0:
            return TuitionRoomUserStatus_NotUsed;
         case 10:
            return TuitionRoomUserStatus_Authed;
         case 20:
            return TuitionRoomUserStatus_Online;
         case 30:
            return TuitionRoomUserStatus_Offline;
         case 31:
            return TuitionRoomUserStatus_KickedOut;
         case 32:
            return TuitionRoomUserStatus_Leave;
         default:
            return null;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5891);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Role codes 0 to 2 plus UNRECOGNIZED.
    */
   public static enum TuitionRoomUserRole {
      @SerializedName("0")
      TuitionRoomUserRole_NotUsed(0),
      @SerializedName("1")
      TuitionRoomUserRole_RoomTeacher(1),
      @SerializedName("2")
      TuitionRoomUserRole_Student(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomUserRole(int value) {
         this.value = value;
      }

      public static Model_Tuition_Room.TuitionRoomUserRole findByValue(int value) {
         // 1 maps to TuitionRoomUserRole_RoomTeacher and 2 to TuitionRoomUserRole_Student; other
         // values besides 0 give null.
         return value != 0 ? (value != 1 ? (value != 2 ? null : TuitionRoomUserRole_Student) : TuitionRoomUserRole_RoomTeacher) : TuitionRoomUserRole_NotUsed;
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5888);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Supervision states 0 to 3; the constant name ending Disallowd is spelled as declared and must
    * be referenced that way.
    */
   public static enum SuperviseOpenStatus {
      @SerializedName("0")
      SuperviseOpenStatus_NotUsed(0),
      @SerializedName("1")
      SuperviseOpenStatus_Open(1),
      @SerializedName("2")
      SuperviseOpenStatus_ParentDisallowd(2),
      @SerializedName("3")
      SuperviseOpenStatus_FloatWindow(3),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private SuperviseOpenStatus(int value) {
         this.value = value;
      }

      /**
       * For example, 2 reaches the third test's else branch and returns
       * SuperviseOpenStatus_ParentDisallowd; 4 returns null.
       */
      public static Model_Tuition_Room.SuperviseOpenStatus findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  return value != 3 ? null : SuperviseOpenStatus_FloatWindow;
               } else {
                  return SuperviseOpenStatus_ParentDisallowd;
               }
            } else {
               return SuperviseOpenStatus_Open;
            }
         } else {
            return SuperviseOpenStatus_NotUsed;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5858);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Unlike the other enums, these constant names carry no type prefix, so NotUsed here is a
    * distinct constant from any other enum's NotUsed.
    */
   public static enum AuthUserScene {
      @SerializedName("0")
      NotUsed(0),
      @SerializedName("1")
      EnterRoom(1),
      @SerializedName("2")
      Playback(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private AuthUserScene(int value) {
         this.value = value;
      }

      public static Model_Tuition_Room.AuthUserScene findByValue(int value) {
         // 1 gives EnterRoom and 2 gives Playback; anything other than 0, 1 or 2 gives null.
         return value != 0 ? (value != 1 ? (value != 2 ? null : Playback) : EnterRoom) : NotUsed;
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5842);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Close reasons 0 to 2 plus UNRECOGNIZED.
    */
   public static enum CloseReason {
      @SerializedName("0")
      CloseReason_NotUsed(0),
      @SerializedName("1")
      CloseReason_Normal(1),
      @SerializedName("2")
      CloseReason_AuditClose(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private CloseReason(int value) {
         this.value = value;
      }

      public static Model_Tuition_Room.CloseReason findByValue(int value) {
         return value != 0 ? (value != 1 ? (value != 2 ? null : CloseReason_AuditClose) : CloseReason_Normal) : CloseReason_NotUsed;
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5845);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Room flags 0 to 2 plus UNRECOGNIZED.
    */
   public static enum TuitionRoomFlag {
      @SerializedName("0")
      TuitionRoomFlag_NotUsed(0),
      @SerializedName("1")
      TuitionRoomFlag_Formal(1),
      @SerializedName("2")
      TuitionRoomFlag_Testing(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomFlag(int value) {
         this.value = value;
      }

      public static Model_Tuition_Room.TuitionRoomFlag findByValue(int value) {
         // 2 gives TuitionRoomFlag_Testing; 3 or higher gives null.
         return value != 0 ? (value != 1 ? (value != 2 ? null : TuitionRoomFlag_Testing) : TuitionRoomFlag_Formal) : TuitionRoomFlag_NotUsed;
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5875);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Seven room status codes 0 to 6 plus UNRECOGNIZED; the numbers ascend in the declared order of
    * the constants.
    */
   public static enum TuitionRoomStatus {
      @SerializedName("0")
      TuitionRoomStatus_NotUsed(0),
      @SerializedName("1")
      TuitionRoomStatus_Inactive(1),
      @SerializedName("2")
      TuitionRoomStatus_BeforeTeaching(2),
      @SerializedName("3")
      TuitionRoomStatus_DuringTeaching(3),
      @SerializedName("4")
      TuitionRoomStatus_AfterTeaching(4),
      @SerializedName("5")
      TuitionRoomStatus_Close(5),
      @SerializedName("6")
      TuitionRoomStatus_PlaybackGenerated(6),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomStatus(int value) {
         this.value = value;
      }

      /**
       * Switch over 0 to 6; anything else, including a negative value, returns null.
       */
      public static Model_Tuition_Room.TuitionRoomStatus findByValue(int value) {
         switch(value) {
         case 0:
            return TuitionRoomStatus_NotUsed;
         case 1:
            return TuitionRoomStatus_Inactive;
         case 2:
            return TuitionRoomStatus_BeforeTeaching;
         case 3:
            return TuitionRoomStatus_DuringTeaching;
         case 4:
            return TuitionRoomStatus_AfterTeaching;
         case 5:
            return TuitionRoomStatus_Close;
         case 6:
            return TuitionRoomStatus_PlaybackGenerated;
         default:
            return null;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5885);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Business line codes 0 to 4; code 0 is named Undefined rather than NotUsed.
    */
   public static enum TuitionRoomBizLine {
      @SerializedName("0")
      TuitionRoomBizLine_Undefined(0),
      @SerializedName("1")
      TuitionRoomBizLine_Lamp(1),
      @SerializedName("2")
      TuitionRoomBizLine_CyreRio(2),
      @SerializedName("3")
      TuitionRoomBizLine_EV(3),
      @SerializedName("4")
      TuitionRoomBizLine_EHT(4),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomBizLine(int value) {
         this.value = value;
      }

      /**
       * For example, 3 passes the tests for 0, 1 and 2, fails the test for 3 and returns
       * TuitionRoomBizLine_EV.
       */
      public static Model_Tuition_Room.TuitionRoomBizLine findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  if (value != 3) {
                     return value != 4 ? null : TuitionRoomBizLine_EHT;
                  } else {
                     return TuitionRoomBizLine_EV;
                  }
               } else {
                  return TuitionRoomBizLine_CyreRio;
               }
            } else {
               return TuitionRoomBizLine_Lamp;
            }
         } else {
            return TuitionRoomBizLine_Undefined;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5866);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Business type codes 0 to 5 plus UNRECOGNIZED.
    */
   public static enum TuitionRoomBizType {
      @SerializedName("0")
      TuitionRoomBizType_Undefined(0),
      @SerializedName("1")
      TuitionRoomBizType_SelfLearning(1),
      @SerializedName("2")
      TuitionRoomBizType_1v1(2),
      @SerializedName("3")
      TuitionRoomBizType_Multi_Student(3),
      @SerializedName("4")
      TuitionRoomBizType_Simulation(4),
      @SerializedName("5")
      TuitionRoomBizType_Supervise(5),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomBizType(int value) {
         this.value = value;
      }

      /**
       * Five nested tests; for example, 5 passes every inequality test and reaches the final
       * ternary, which returns TuitionRoomBizType_Supervise, while 6 returns null.
       */
      public static Model_Tuition_Room.TuitionRoomBizType findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  if (value != 3) {
                     if (value != 4) {
                        return value != 5 ? null : TuitionRoomBizType_Supervise;
                     } else {
                        return TuitionRoomBizType_Simulation;
                     }
                  } else {
                     return TuitionRoomBizType_Multi_Student;
                  }
               } else {
                  return TuitionRoomBizType_1v1;
               }
            } else {
               return TuitionRoomBizType_SelfLearning;
            }
         } else {
            return TuitionRoomBizType_Undefined;
         }
      }

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5869);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Room mode codes 0 to 3 plus UNRECOGNIZED.
    */
   public static enum TuitionRoomMode {
      @SerializedName("0")
      TuitionRoomMode_Undefined(0),
      @SerializedName("1")
      TuitionRoomMode_TeacherLeaving(1),
      @SerializedName("2")
      TuitionRoomMode_Quiet(2),
      @SerializedName("3")
      TuitionRoomMode_Answering(3),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      private TuitionRoomMode(int value) {
         this.value = value;
      }

      /**
       * For example, 1 fails the second test and returns TuitionRoomMode_TeacherLeaving, while 3
       * reaches the ternary and returns TuitionRoomMode_Answering.
       */
      public static Model_Tuition_Room.TuitionRoomMode findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  return value != 3 ? null : TuitionRoomMode_Answering;
               } else {
                  return TuitionRoomMode_Quiet;
               }
            } else {
               return TuitionRoomMode_TeacherLeaving;
            }
         } else {
            return TuitionRoomMode_Undefined;
         }
      }

      public final int getValue() {
         // Same proxy-first order as every other getValue method in this container.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5881);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }
}
