/*
 * Defines the tuition-room data model carried over RPC and JSON: int-backed enums plus plain
 * Serializable holder classes whose public fields carry RpcFieldTag numbers. Each enum maps its
 * constants to fixed numbers and lets Gson read and write them as the quoted number via
 * SerializedName. findByValue converts a number back to a constant and yields null for numbers it
 * does not list. The holder classes keep enum-like fields as raw ints, so converting them is left
 * to callers. Holders nest: event and message envelopes wrap bodies, and TuitionRoomUser gathers
 * per-user medals, pictures and statistics.
 */
package com.taldatec.user.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

/**
 * Final outer class used only as a namespace: it declares no fields or methods of its own, and
 * every type below is a static nested member reached as Model_Tuition_Room.Name.
 */
public final class Model_Tuition_Room {
  /**
   * Kind of TuitionRoomEvent; its numbers 1 and 2 line up by name with that class's
   * inviteStatusEvent field (tag 1) and roomStatusEvent field (tag 2), while 0 marks an unset
   * type.
   */
  public enum TuitionRoomEventType {
        /**
         * With Gson, SerializedName makes this constant appear in JSON as the string "0" rather
         * than its Java name, and a JSON string "0" reads back as this constant; the same holds
         * for each numbered constant in every enum here.
         */
        @SerializedName("0")TuitionRoomEvent_NotUsed(0),
        @SerializedName("1")TuitionRoomEvent_InviteStatus(1),
        @SerializedName("2")TuitionRoomEvent_RoomStatus(2),
        /**
         * UNRECOGNIZED carries no SerializedName, so Gson writes it by its constant name; its -1
         * is never returned by getValue, which throws instead, and findByValue never produces it.
         */
        UNRECOGNIZED(-1);
        /**
         * Wire number set once by the constructor; being final, a constant's number cannot change
         * at run time.
         */
        private final int value;
        private TuitionRoomEventType(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * Reverse lookup by number through an explicit switch, so the cost does not depend on how
         * many constants exist; for example findByValue(2) returns TuitionRoomEvent_RoomStatus.
         */
        public static TuitionRoomEventType findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomEvent_NotUsed;
                case 1: return TuitionRoomEvent_InviteStatus;
                case 2: return TuitionRoomEvent_RoomStatus;
                // Any other number, including -1, returns null rather than UNRECOGNIZED, so
                // callers must check for null before calling getValue or switching on the result.
                default: return null;
            }
        }
  }

  /**
   * Layout choices for the teacher's stream, numbered 0..2; TuitionRoomConfig holds a layout as
   * the plain int teacherStreamLayout, so a number outside this range only shows up as null from
   * findByValue.
   */
  public enum TeacherStreamLayout {
        @SerializedName("0")TeacherStreamLayout_NotUsed(0),
        @SerializedName("1")TeacherStreamLayout_Normal(1),
        @SerializedName("2")TeacherStreamLayout_FullScreen(2),
        UNRECOGNIZED(-1);
        private final int value;
        private TeacherStreamLayout(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * Same lookup pattern as the other enums: 1 gives TeacherStreamLayout_Normal, 2 gives
         * TeacherStreamLayout_FullScreen, and 3 or a negative number gives null.
         */
        public static TeacherStreamLayout findByValue(int value) {
            switch (value) {
                case 0: return TeacherStreamLayout_NotUsed;
                case 1: return TeacherStreamLayout_Normal;
                case 2: return TeacherStreamLayout_FullScreen;
                default: return null;
            }
        }
  }

  /**
   * Three user status numbers, 0..2; the status fields in the holder classes are plain ints, so
   * findByValue is the only place where an out-of-range number surfaces, as null.
   */
  public enum UserStatusType {
        @SerializedName("0")UserStatusType_NotUsed(0),
        @SerializedName("1")UserStatusType_Default(1),
        @SerializedName("2")UserStatusType_CheckHomework(2),
        UNRECOGNIZED(-1);
        private final int value;
        private UserStatusType(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(2) returns UserStatusType_CheckHomework; findByValue(3) falls to the default
         * and returns null.
         */
        public static UserStatusType findByValue(int value) {
            switch (value) {
                case 0: return UserStatusType_NotUsed;
                case 1: return UserStatusType_Default;
                case 2: return UserStatusType_CheckHomework;
                default: return null;
            }
        }
  }

  /**
   * Content kinds for RoomSystemMessageContent; numbers 1 through 6 match by name the fields
   * tagged 1 through 6 in that class, so contentType 3 pairs with the roomConfig body.
   */
  public enum RoomSystemMessageContentType {
        @SerializedName("0")RoomSystemMessageContentType_NotUsed(0),
        @SerializedName("1")RoomSystemMessageContentType_SwitchMode(1),
        @SerializedName("2")RoomSystemMessageContentType_RemindMessage(2),
        @SerializedName("3")RoomSystemMessageContentType_RoomConfig(3),
        @SerializedName("4")RoomSystemMessageContentType_UserStatusUpdate(4),
        @SerializedName("5")RoomSystemMessageContentType_ClassmateEncourage(5),
        /**
         * Highest numbered constant at 6; adding a kind needs a new constant, a matching case in
         * findByValue and its own SerializedName string, or the new number stays unknown to both
         * lookup and Gson.
         */
        @SerializedName("6")RoomSystemMessageContentType_TeacherPraiseContent(6),
        UNRECOGNIZED(-1);
        private final int value;
        private RoomSystemMessageContentType(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * Numbers 0..6 map one to one; for example findByValue(4) returns
         * RoomSystemMessageContentType_UserStatusUpdate and findByValue(7) returns null.
         */
        public static RoomSystemMessageContentType findByValue(int value) {
            switch (value) {
                case 0: return RoomSystemMessageContentType_NotUsed;
                case 1: return RoomSystemMessageContentType_SwitchMode;
                case 2: return RoomSystemMessageContentType_RemindMessage;
                case 3: return RoomSystemMessageContentType_RoomConfig;
                case 4: return RoomSystemMessageContentType_UserStatusUpdate;
                case 5: return RoomSystemMessageContentType_ClassmateEncourage;
                case 6: return RoomSystemMessageContentType_TeacherPraiseContent;
                default: return null;
            }
        }
  }

  /**
   * Inbox content kinds with one real kind beyond the unused 0: number 1, which matches by name
   * the submitQuestion field tagged 1 in TuitionRoomInboxContent.
   */
  public enum TuitionRoomInboxContentType {
        @SerializedName("0")TuitionRoomInboxContentType_NotUsed(0),
        @SerializedName("1")TuitionRoomInboxContentType_SubmitQuestion(1),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomInboxContentType(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * Only 0 and 1 resolve; every other int, including -1, returns null.
         */
        public static TuitionRoomInboxContentType findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomInboxContentType_NotUsed;
                case 1: return TuitionRoomInboxContentType_SubmitQuestion;
                default: return null;
            }
        }
  }

  /**
   * Medal kinds 0..3; StudentMedalElem and TeacherMedalElem store a medal kind as the plain int
   * medalType rather than as this enum.
   */
  public enum RoomMedalType {
        @SerializedName("0")RoomMedalType_NotUsed(0),
        @SerializedName("1")RoomMedalType_ModelStudent(1),
        @SerializedName("2")RoomMedalType_SitStill(2),
        @SerializedName("3")RoomMedalType_ExcellentSpeech(3),
        UNRECOGNIZED(-1);
        private final int value;
        private RoomMedalType(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(3) gives RoomMedalType_ExcellentSpeech; numbers above 3 give null.
         */
        public static RoomMedalType findByValue(int value) {
            switch (value) {
                case 0: return RoomMedalType_NotUsed;
                case 1: return RoomMedalType_ModelStudent;
                case 2: return RoomMedalType_SitStill;
                case 3: return RoomMedalType_ExcellentSpeech;
                default: return null;
            }
        }
  }

  /**
   * Invite status numbers are not contiguous: 0..4, then 10..13, 15 and 17, so 5..9, 14 and 16
   * have no constant.
   */
  public enum TuitionInviteStatus {
        @SerializedName("0")TuitionInviteStatus_NotUsed(0),
        @SerializedName("1")TuitionInviteStatus_Invited(1),
        @SerializedName("2")TuitionInviteStatus_Ringing(2),
        @SerializedName("3")TuitionInviteStatus_Accepted(3),
        @SerializedName("4")TuitionInviteStatus_Joined(4),
        /**
         * Starts the second block of numbers; its SerializedName string is "10", matching the
         * number rather than the constant's position in the enum.
         */
        @SerializedName("10")TuitionInviteStatus_Ended(10),
        @SerializedName("11")TuitionInviteStatus_JoinError(11),
        @SerializedName("12")TuitionInviteStatus_Reject(12),
        @SerializedName("13")TuitionInviteStatus_Timeout(13),
        @SerializedName("15")TuitionInviteStatus_Cancel(15),
        @SerializedName("17")TuitionInviteStatus_Busy(17),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionInviteStatus(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * The switch lists each defined number explicitly, so a gap such as 14 reaches the default
         * and returns null, just like an out-of-range 99.
         */
        public static TuitionInviteStatus findByValue(int value) {
            switch (value) {
                case 0: return TuitionInviteStatus_NotUsed;
                case 1: return TuitionInviteStatus_Invited;
                case 2: return TuitionInviteStatus_Ringing;
                case 3: return TuitionInviteStatus_Accepted;
                case 4: return TuitionInviteStatus_Joined;
                case 10: return TuitionInviteStatus_Ended;
                case 11: return TuitionInviteStatus_JoinError;
                case 12: return TuitionInviteStatus_Reject;
                case 13: return TuitionInviteStatus_Timeout;
                case 15: return TuitionInviteStatus_Cancel;
                case 17: return TuitionInviteStatus_Busy;
                default: return null;
            }
        }
  }

  /**
   * Remind message kinds 0..4; RoomRemindMessageContent keeps a kind as the plain int remindType.
   */
  public enum RoomRemindMessageType {
        @SerializedName("0")RoomRemindMessageType_NotUsed(0),
        @SerializedName("1")RoomRemindMessageType_SubmitQuestionImage(1),
        @SerializedName("2")RoomRemindMessageType_Bulletin(2),
        @SerializedName("3")RoomRemindMessageType_System(3),
        @SerializedName("4")RoomRemindMessageType_InvitedClassmateEnter(4),
        UNRECOGNIZED(-1);
        private final int value;
        private RoomRemindMessageType(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(4) returns RoomRemindMessageType_InvitedClassmateEnter; 5 and above return
         * null.
         */
        public static RoomRemindMessageType findByValue(int value) {
            switch (value) {
                case 0: return RoomRemindMessageType_NotUsed;
                case 1: return RoomRemindMessageType_SubmitQuestionImage;
                case 2: return RoomRemindMessageType_Bulletin;
                case 3: return RoomRemindMessageType_System;
                case 4: return RoomRemindMessageType_InvitedClassmateEnter;
                default: return null;
            }
        }
  }

  /**
   * Room user statuses use spaced numbers: 0, then 10 and 20, then 30, 31 and 32, so a lookup of
   * 11 or 25 finds nothing.
   */
  public enum TuitionRoomUserStatus {
        @SerializedName("0")TuitionRoomUserStatus_NotUsed(0),
        @SerializedName("10")TuitionRoomUserStatus_Authed(10),
        @SerializedName("20")TuitionRoomUserStatus_Online(20),
        @SerializedName("30")TuitionRoomUserStatus_Offline(30),
        @SerializedName("31")TuitionRoomUserStatus_KickedOut(31),
        @SerializedName("32")TuitionRoomUserStatus_Leave(32),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomUserStatus(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * Maps only the six listed numbers; for instance 31 returns
         * TuitionRoomUserStatus_KickedOut and 33 returns null.
         */
        public static TuitionRoomUserStatus findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomUserStatus_NotUsed;
                case 10: return TuitionRoomUserStatus_Authed;
                case 20: return TuitionRoomUserStatus_Online;
                case 30: return TuitionRoomUserStatus_Offline;
                case 31: return TuitionRoomUserStatus_KickedOut;
                case 32: return TuitionRoomUserStatus_Leave;
                default: return null;
            }
        }
  }

  /**
   * Roles in a room, 0..2; TuitionRoomUser.role and SuperviseTuitionRoomUser.role are plain int
   * fields, not this enum.
   */
  public enum TuitionRoomUserRole {
        @SerializedName("0")TuitionRoomUserRole_NotUsed(0),
        @SerializedName("1")TuitionRoomUserRole_RoomTeacher(1),
        @SerializedName("2")TuitionRoomUserRole_Student(2),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomUserRole(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * 1 resolves to TuitionRoomUserRole_RoomTeacher and 2 to TuitionRoomUserRole_Student;
         * other numbers give null.
         */
        public static TuitionRoomUserRole findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomUserRole_NotUsed;
                case 1: return TuitionRoomUserRole_RoomTeacher;
                case 2: return TuitionRoomUserRole_Student;
                default: return null;
            }
        }
  }

  /**
   * States of the supervise switch, 0..3; TuitionRoomUser and SuperviseTuitionRoomUser both keep a
   * state as the plain int superviseOpenStatus.
   */
  public enum SuperviseOpenStatus {
        @SerializedName("0")SuperviseOpenStatus_NotUsed(0),
        @SerializedName("1")SuperviseOpenStatus_Open(1),
        @SerializedName("2")SuperviseOpenStatus_ParentDisallowd(2),
        @SerializedName("3")SuperviseOpenStatus_FloatWindow(3),
        UNRECOGNIZED(-1);
        private final int value;
        private SuperviseOpenStatus(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(3) returns SuperviseOpenStatus_FloatWindow; 4 and above return null.
         */
        public static SuperviseOpenStatus findByValue(int value) {
            switch (value) {
                case 0: return SuperviseOpenStatus_NotUsed;
                case 1: return SuperviseOpenStatus_Open;
                case 2: return SuperviseOpenStatus_ParentDisallowd;
                case 3: return SuperviseOpenStatus_FloatWindow;
                default: return null;
            }
        }
  }

  /**
   * Unlike the other enums, these constants carry no type prefix, so they are referenced as
   * AuthUserScene.EnterRoom and so on; numbers run 0..2.
   */
  public enum AuthUserScene {
        @SerializedName("0")NotUsed(0),
        @SerializedName("1")EnterRoom(1),
        @SerializedName("2")Playback(2),
        UNRECOGNIZED(-1);
        private final int value;
        private AuthUserScene(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(1) returns EnterRoom and findByValue(2) returns Playback; any other number
         * gives null.
         */
        public static AuthUserScene findByValue(int value) {
            switch (value) {
                case 0: return NotUsed;
                case 1: return EnterRoom;
                case 2: return Playback;
                default: return null;
            }
        }
  }

  /**
   * Close reasons 0..2; TuitionRoom stores one as the plain int closeReason at tag 15.
   */
  public enum CloseReason {
        @SerializedName("0")CloseReason_NotUsed(0),
        @SerializedName("1")CloseReason_Normal(1),
        @SerializedName("2")CloseReason_AuditClose(2),
        UNRECOGNIZED(-1);
        private final int value;
        private CloseReason(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(2) returns CloseReason_AuditClose; out-of-range numbers give null.
         */
        public static CloseReason findByValue(int value) {
            switch (value) {
                case 0: return CloseReason_NotUsed;
                case 1: return CloseReason_Normal;
                case 2: return CloseReason_AuditClose;
                default: return null;
            }
        }
  }

  /**
   * Room flag numbers 0..2, with 0 as the unused default.
   */
  public enum TuitionRoomFlag {
        @SerializedName("0")TuitionRoomFlag_NotUsed(0),
        @SerializedName("1")TuitionRoomFlag_Formal(1),
        @SerializedName("2")TuitionRoomFlag_Testing(2),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomFlag(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(1) returns TuitionRoomFlag_Formal, findByValue(2) returns
         * TuitionRoomFlag_Testing, and anything else returns null.
         */
        public static TuitionRoomFlag findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomFlag_NotUsed;
                case 1: return TuitionRoomFlag_Formal;
                case 2: return TuitionRoomFlag_Testing;
                default: return null;
            }
        }
  }

  /**
   * Room lifecycle numbers 0..6; the int status fields in TuitionRoom and TuitionRoomStatusEvent
   * are not typed as this enum, so nothing in those classes limits them to this range.
   */
  public enum TuitionRoomStatus {
        @SerializedName("0")TuitionRoomStatus_NotUsed(0),
        @SerializedName("1")TuitionRoomStatus_Inactive(1),
        @SerializedName("2")TuitionRoomStatus_BeforeTeaching(2),
        @SerializedName("3")TuitionRoomStatus_DuringTeaching(3),
        @SerializedName("4")TuitionRoomStatus_AfterTeaching(4),
        @SerializedName("5")TuitionRoomStatus_Close(5),
        @SerializedName("6")TuitionRoomStatus_PlaybackGenerated(6),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomStatus(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(6) returns TuitionRoomStatus_PlaybackGenerated; findByValue(7) returns null.
         */
        public static TuitionRoomStatus findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomStatus_NotUsed;
                case 1: return TuitionRoomStatus_Inactive;
                case 2: return TuitionRoomStatus_BeforeTeaching;
                case 3: return TuitionRoomStatus_DuringTeaching;
                case 4: return TuitionRoomStatus_AfterTeaching;
                case 5: return TuitionRoomStatus_Close;
                case 6: return TuitionRoomStatus_PlaybackGenerated;
                default: return null;
            }
        }
  }

  /**
   * Business line numbers 0..4, with 0 named Undefined rather than NotUsed; TuitionRoom keeps a
   * line as the plain int bizLine at tag 8.
   */
  public enum TuitionRoomBizLine {
        @SerializedName("0")TuitionRoomBizLine_Undefined(0),
        @SerializedName("1")TuitionRoomBizLine_Lamp(1),
        @SerializedName("2")TuitionRoomBizLine_CyreRio(2),
        @SerializedName("3")TuitionRoomBizLine_EV(3),
        @SerializedName("4")TuitionRoomBizLine_EHT(4),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomBizLine(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(0) returns TuitionRoomBizLine_Undefined, so a zero int field maps to a real
         * constant instead of null.
         */
        public static TuitionRoomBizLine findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomBizLine_Undefined;
                case 1: return TuitionRoomBizLine_Lamp;
                case 2: return TuitionRoomBizLine_CyreRio;
                case 3: return TuitionRoomBizLine_EV;
                case 4: return TuitionRoomBizLine_EHT;
                default: return null;
            }
        }
  }

  /**
   * Business type numbers 0..5; TuitionRoom.bizType is a plain int field, so any int can be stored
   * there.
   */
  public enum TuitionRoomBizType {
        @SerializedName("0")TuitionRoomBizType_Undefined(0),
        @SerializedName("1")TuitionRoomBizType_SelfLearning(1),
        @SerializedName("2")TuitionRoomBizType_1v1(2),
        @SerializedName("3")TuitionRoomBizType_Multi_Student(3),
        @SerializedName("4")TuitionRoomBizType_Simulation(4),
        @SerializedName("5")TuitionRoomBizType_Supervise(5),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomBizType(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(2) returns TuitionRoomBizType_1v1 and findByValue(5) returns
         * TuitionRoomBizType_Supervise; 6 gives null.
         */
        public static TuitionRoomBizType findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomBizType_Undefined;
                case 1: return TuitionRoomBizType_SelfLearning;
                case 2: return TuitionRoomBizType_1v1;
                case 3: return TuitionRoomBizType_Multi_Student;
                case 4: return TuitionRoomBizType_Simulation;
                case 5: return TuitionRoomBizType_Supervise;
                default: return null;
            }
        }
  }

  /**
   * Room modes 0..3; RoomSwitchModeContent carries a change as the ints fromMode and toMode, and
   * TuitionRoom carries one as roomMode.
   */
  public enum TuitionRoomMode {
        @SerializedName("0")TuitionRoomMode_Undefined(0),
        @SerializedName("1")TuitionRoomMode_TeacherLeaving(1),
        @SerializedName("2")TuitionRoomMode_Quiet(2),
        @SerializedName("3")TuitionRoomMode_Answering(3),
        UNRECOGNIZED(-1);
        private final int value;
        private TuitionRoomMode(int value) {
            this.value = value;
        }
        /**
         * Get the numeric value of this enum value.
         * @throws IllegalArgumentException if this enum value is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        /**
         * findByValue(3) returns TuitionRoomMode_Answering; numbers outside 0..3 give null.
         */
        public static TuitionRoomMode findByValue(int value) {
            switch (value) {
                case 0: return TuitionRoomMode_Undefined;
                case 1: return TuitionRoomMode_TeacherLeaving;
                case 2: return TuitionRoomMode_Quiet;
                case 3: return TuitionRoomMode_Answering;
                default: return null;
            }
        }
  }

  /**
   * Pairs a room id with a token string; tags 1 and 2 identify the fields on the RPC wire,
   * independent of their order in the class.
   */
  public static final class TuitionRoomToken implements java.io.Serializable {
    /**
     * Fixed at 0 in every class here, so Java serialization never rejects a stream on a UID
     * mismatch; after a field change, compatibility rests on Java's field matching alone.
     */
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long roomId;
      @RpcFieldTag(a = 2)
      public String token;
  }

  /**
   * Summary of one room; enum-like fields such as status, bizType, roomMode, bizLine and
   * closeReason are raw ints, so decoding them is up to the reader, and an unknown number passes
   * through unchanged.
   */
  public static final class TuitionRoom implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      // 房间ID
      @RpcFieldTag(a = 1)
      public long roomId;

      // 房间名称
      @RpcFieldTag(a = 2)
      public String roomName;

      // 房间状态
      @RpcFieldTag(a = 3)
      public int status;

      // 在线学生数量
      @RpcFieldTag(a = 4)
      public long onlineStudentCount;

      // 业务类型
      @RpcFieldTag(a = 5)
      public int bizType;

      // 房间模式
      @RpcFieldTag(a = 6)
      public int roomMode;

      // 教师
      @RpcFieldTag(a = 7)
      public Model_User.UserInfo teacher;

      // 业务线
      @RpcFieldTag(a = 8)
      public int bizLine;

      // 计划上课时间
      @RpcFieldTag(a = 9)
      public long scheduleBeginTimeMsec;

      // 计划下课时间
      @RpcFieldTag(a = 10)
      public long scheduleEndTimeMsec;

      // 实际上课时间
      @RpcFieldTag(a = 11)
      public long realBeginTimeMsec;

      // 实际下课时间
      @RpcFieldTag(a = 12)
      public long realEndTimeMsec;

      /**
       * Close time in milliseconds, held as a long like the other Msec fields; an int would
       * overflow past 2,147,483,647 ms, roughly 24.8 days.
       */
      @RpcFieldTag(a = 13)
      public long closeTimeMsec;

      /**
       * Maximum stage size as an int; nothing here checks it against onlineStudentCount or any
       * other field.
       */
      @RpcFieldTag(a = 14)
      public int stageMaxSize;

      /**
       * Close reason number at tag 15; mapped through CloseReason.findByValue, 0 gives
       * CloseReason_NotUsed and 3 gives null.
       */
      @RpcFieldTag(a = 15)
      public int closeReason;

  }

  /**
   * Room user in the supervise view; tags 1 to 7 match TuitionRoomUser in name and type, but from
   * tag 8 they differ, e.g. onlineDurationMsec is 8 here and 9 there, so the classes are not
   * interchangeable on the wire.
   */
  public static final class SuperviseTuitionRoomUser implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long userId;

      @RpcFieldTag(a = 2)
      public int appId;

      @RpcFieldTag(a = 3)
      public long roomId;

      @RpcFieldTag(a = 5)
      public long lastEnterRoomTimeMsec;

      @RpcFieldTag(a = 6)
      public long lastExitRoomTimeMsec;

      @RpcFieldTag(a = 7)
      public int status;

      @RpcFieldTag(a = 8)
      public long onlineDurationMsec;

      @RpcFieldTag(a = 9)
      public Model_User.UserInfo userInfo;

      /**
       * Repeated field whose reference defaults to null in Java until assigned, so readers should
       * handle both a null and an empty list.
       */
      @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<SupervisePicture> supervisePictures;

      // 点监督开关状态
      @RpcFieldTag(a = 11)
      public int superviseOpenStatus;

      /**
       * Medal entries for this user, one StudentMedalElem per medal with its own count and today
       * flag.
       */
      @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<StudentMedalElem> studentMedalElems;

      // 消息信息
      @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<SuperviseMessageInfo> messageInfo;

      /**
       * Declared last but tagged 4, filling the gap between roomId (3) and lastEnterRoomTimeMsec
       * (5); the tag, not the declaration order, identifies the field.
       */
      @RpcFieldTag(a = 4)
      public int role;
  }

  /**
   * Full per-user record for a room, combining identity, presence times, invite state, supervise
   * state and several nested summaries; every reference field starts null until set.
   */
  public static final class TuitionRoomUser implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long userId;

      /**
       * appId is an int, while userId and roomId are longs.
       */
      @RpcFieldTag(a = 2)
      public int appId;

      // 房间号
      @RpcFieldTag(a = 3)
      public long roomId;

      // 角色
      @RpcFieldTag(a = 4)
      public int role;

      // 最近进房时间
      @RpcFieldTag(a = 5)
      public long lastEnterRoomTimeMsec;

      // 最近退房时间
      @RpcFieldTag(a = 6)
      public long lastExitRoomTimeMsec;

      // 用户状态
      @RpcFieldTag(a = 7)
      public int status;

      /**
       * Question images as Model_Common.Image elements, repeated at tag 8;
       * TuitionRoomSubmitQuestionContent.questionImageList uses the same element type.
       */
      @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<Model_Common.Image> questionImageList;

      @RpcFieldTag(a = 9)
      public long onlineDurationMsec;

      @RpcFieldTag(a = 10)
      public Model_User.UserInfo userInfo;

      /**
       * Invite status as a raw int; TuitionInviteStatus numbers are sparse, so a value like 5 has
       * no matching constant and findByValue returns null for it.
       */
      @RpcFieldTag(a = 11)
      public int inviteStatus;

      // 点监督开关状态
      @RpcFieldTag(a = 13)
      public int superviseOpenStatus;

      /**
       * Declared after superviseOpenStatus yet tagged 12, one below it; reordering declarations
       * leaves the tags unchanged, while changing a tag number changes which field it denotes.
       */
      @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<SupervisePicture> supervisePictures;

      @RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<StudentMedalElem> studentMedalElems;

      /**
       * A boolean defaults to false when unset, so an absent value reads the same as an explicit
       * false.
       */
      @RpcFieldTag(a = 15)
      public boolean isClassmate;

      /**
       * Current status as a nested UserStatus, the same type listed in
       * UserStatusUpdateContent.updatedUserStatusList.
       */
      @RpcFieldTag(a = 16)
      public UserStatus userStatus;

      @RpcFieldTag(a = 17)
      public StudentStatistics studentStatistics;

      /**
       * Assignment plans, each holding total and finished task counts as TuitionRoomAssignmentPlan
       * entries.
       */
      @RpcFieldTag(a = 18, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<TuitionRoomAssignmentPlan> assignmentPlans;

      @RpcFieldTag(a = 19)
      public ClassmateEncourageInfo classmateEncourageInfo;

      @RpcFieldTag(a = 20)
      public VIPInfo vipInfo;
  }

  /**
   * Progress of one plan as two long counters; nothing keeps numFinishedTasks at or below
   * numTotalTasks, so a ratio such as 3 of 10 is the caller's to compute and check, and a total of
   * 0 needs guarding before dividing.
   */
  public static final class TuitionRoomAssignmentPlan implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long planId;

      @RpcFieldTag(a = 2)
      public long numTotalTasks;

      @RpcFieldTag(a = 3)
      public long numFinishedTasks;
  }

  /**
   * Invite status change for one invitee in one room; inviteStatus is a raw int, so it can hold
   * 17, which TuitionInviteStatus.findByValue maps to TuitionInviteStatus_Busy.
   */
  public static final class TuitionInviteStatusEvent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public int inviteStatus;

      @RpcFieldTag(a = 2)
      public TuitionRoomUser invitee;

      @RpcFieldTag(a = 3)
      public TuitionRoom room;
  }

  /**
   * Room status change event carrying the status as an int together with a TuitionRoom snapshot.
   */
  public static final class TuitionRoomStatusEvent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public int status;

      @RpcFieldTag(a = 2)
      public TuitionRoom room;
  }

  /**
   * Event envelope with bodies at tags 1 and 2 and shared metadata at 100 to 102; eventType names
   * which body applies, e.g. 2 for roomStatusEvent, but the bodies are independent fields, so
   * nothing stops both or neither from being set.
   */
  public static final class TuitionRoomEvent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public TuitionInviteStatusEvent inviteStatusEvent;

      @RpcFieldTag(a = 2)
      public TuitionRoomStatusEvent roomStatusEvent;

      /**
       * Kind of event as an int; through TuitionRoomEventType.findByValue, 1 selects
       * inviteStatusEvent and 2 selects roomStatusEvent by name.
       */
      @RpcFieldTag(a = 100)
      public int eventType;

      @RpcFieldTag(a = 101)
      public long createdTimeMsec;

      /**
       * Log id string kept as metadata beside the creation time; it has no part in choosing which
       * body is read.
       */
      @RpcFieldTag(a = 102)
      public String logId;
  }

  /**
   * Inbox envelope with the same layout as TuitionRoomEvent: the body at tag 1, then contentType,
   * creation time and log id at tags 100 to 102.
   */
  public static final class TuitionRoomInboxContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public TuitionRoomSubmitQuestionContent submitQuestion;

      /**
       * Content kind as an int; 1 corresponds by name to submitQuestion, the only body field in
       * this envelope.
       */
      @RpcFieldTag(a = 100)
      public int contentType;

      @RpcFieldTag(a = 101)
      public long createdTimeMsec;

      @RpcFieldTag(a = 102)
      public String logId;
  }

  /**
   * Question submission payload: the room, the user, the app id and the submitted images.
   */
  public static final class TuitionRoomSubmitQuestionContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      // 房间ID
      @RpcFieldTag(a = 1)
      public long roomId;

      // 用户ID
      @RpcFieldTag(a = 2)
      public long userId;

      // 业务ID
      @RpcFieldTag(a = 3)
      public int appId;

      // 提交的图片列表
      @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<Model_Common.Image> questionImageList;
  }

  /**
   * System message envelope with six possible bodies at tags 1 to 6 and metadata from tag 100;
   * contentType picks the body by name, for example 5 for classmateEncourageContent.
   */
  public static final class RoomSystemMessageContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      // 切换模式
      @RpcFieldTag(a = 1)
      public RoomSwitchModeContent switchMode;

      @RpcFieldTag(a = 2)
      public RoomRemindMessageContent remindMessage;

      @RpcFieldTag(a = 3)
      public TuitionRoomConfig roomConfig;

      @RpcFieldTag(a = 4)
      public UserStatusUpdateContent userStatusUpdate;

      @RpcFieldTag(a = 5)
      public ClassmateEncourageContent classmateEncourageContent;

      @RpcFieldTag(a = 6)
      public TeacherPraiseContent teacherPraiseContent;

      @RpcFieldTag(a = 100)
      public int contentType;

      @RpcFieldTag(a = 101)
      public long createdTimeMsec;

      @RpcFieldTag(a = 102)
      public String logId;

      /**
       * Receiver ids as a repeated list of boxed Long values at tag 103; being a List<Long>, its
       * elements can be null, unlike a primitive long field.
       */
      @RpcFieldTag(a = 103, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<Long> receiverIds;
  }

  /**
   * Mode switch record; read through TuitionRoomMode.findByValue, fromMode 2 and toMode 3 would
   * give Quiet and Answering, while any number outside 0..3 gives null.
   */
  public static final class RoomSwitchModeContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      // 房间号
      @RpcFieldTag(a = 1)
      public long roomId;

      // 切换前的模式
      @RpcFieldTag(a = 2)
      public int fromMode;

      // 切换后的模式
      @RpcFieldTag(a = 3)
      public int toMode;

      // 操作人
      @RpcFieldTag(a = 4)
      public Model_User.UserInfo operator;
  }

  /**
   * Remind message holding a kind number and a text body; RoomRemindMessageType.findByValue maps
   * remindType numbers 0..4 to constants.
   */
  public static final class RoomRemindMessageContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      // 0 保留
      // 1 提题提醒
      @RpcFieldTag(a = 1)
      public int remindType;

      // 消息体
      @RpcFieldTag(a = 2)
      public String content;
  }

  /**
   * Room configuration switches; each boolean defaults to false when not set, so an empty config
   * reads as every switch off.
   */
  public static final class TuitionRoomConfig implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long roomId;

      @RpcFieldTag(a = 2)
      public boolean studentMicrophoneUse;

      @RpcFieldTag(a = 3)
      public boolean studentCameraUse;

      @RpcFieldTag(a = 4)
      public boolean studentCameraSwitch;

      @RpcFieldTag(a = 5)
      public boolean teacherHideCameraSwitch;

      @RpcFieldTag(a = 6)
      public boolean teacherOfflineStudentWhenLeave;

      // 老师上台时布局
      @RpcFieldTag(a = 7)
      public int teacherStreamLayout;
  }

  /**
   * Batch of user status updates, carried by RoomSystemMessageContent.userStatusUpdate; one
   * message can update several users at once.
   */
  public static final class UserStatusUpdateContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      // 用户新的状态
      @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<UserStatus> updatedUserStatusList;
  }

  /**
   * Status of one user with its start time in milliseconds; currentStatus is a plain int, so
   * converting it is left to the caller.
   */
  public static final class UserStatus implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long userId;

      @RpcFieldTag(a = 2)
      public int currentStatus;

      @RpcFieldTag(a = 3)
      public long currentStatusStartMsec;
  }

  /**
   * Classmate encouragement body holding only the classmate's name.
   */
  public static final class ClassmateEncourageContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public String classmateName;
  }

  /**
   * Teacher praise body; praiseType is a raw int.
   */
  public static final class TeacherPraiseContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public int praiseType;
  }

  /**
   * One supervise snapshot: two image strings, a millisecond timestamp, and a review flag that
   * reads false when unset.
   */
  public static final class SupervisePicture implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public String frontCamera;

      @RpcFieldTag(a = 2)
      public String overheadCamera;

      @RpcFieldTag(a = 3)
      public long timeStampMsec;

      @RpcFieldTag(a = 4)
      public boolean passReview;
  }

  /**
   * A teacher's medal stock: the teacher id plus one TeacherMedalElem per medal.
   */
  public static final class TeacherMedalInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long userId;

      @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<TeacherMedalElem> teacherMedalElems;
  }

  public static final class TeacherMedalElem implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long medalId;

      /**
       * Remaining count as a long; nothing here stops it from going negative.
       */
      @RpcFieldTag(a = 2)
      public long restCount;

      @RpcFieldTag(a = 3)
      public int medalType;
  }

  /**
   * A student's medal entry: id, count, whether it was obtained today, and a medalType int that
   * RoomMedalType.findByValue can map.
   */
  public static final class StudentMedalElem implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long medalId;

      @RpcFieldTag(a = 2)
      public long count;

      @RpcFieldTag(a = 3)
      public boolean getToday;

      @RpcFieldTag(a = 4)
      public int medalType;
  }

  /**
   * Tally of supervise messages by name and type id, with a count for each.
   */
  public static final class SuperviseMessageInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      /**
       * SerializedName sets the Gson JSON key to SuperviseMessageName with a capital S, while the
       * other fields keep their Java names, so JSON producers must use that exact key.
       */
      @RpcFieldTag(a = 1)
      @SerializedName("SuperviseMessageName")
      public String superviseMessageName;

      @RpcFieldTag(a = 2)
      public int count;

      @RpcFieldTag(a = 3)
      public int superviseMessageTypeId;
  }

  /**
   * Per-student counters and first-time flags; the two booleans default to false and the two
   * counts to 0 when unset.
   */
  public static final class StudentStatistics implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public boolean firstDayJoinSelfLearning;

      @RpcFieldTag(a = 2)
      public boolean firstJoinTeacherSelfLearning;

      @RpcFieldTag(a = 3)
      public long handUpCount;

      @RpcFieldTag(a = 4)
      public long onStageCount;
  }

  /**
   * Encouragement summary; count is stored on its own and is not tied to icons.size(), so the two
   * can disagree.
   */
  public static final class ClassmateEncourageInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long count;

      @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
      public java.util.List<String> icons;

      @RpcFieldTag(a = 3)
      public boolean encouraged;
  }

  /**
   * VIP flag and level; level is an int with no range check here.
   */
  public static final class VIPInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public boolean isVIP;

      @RpcFieldTag(a = 2)
      public int level;
  }
}
