/*
 * Models tuition tickets as nested enums and field-only Serializable classes. Each enum pairs
 * every constant with a number, mirrors it as a @SerializedName string, and adds UNRECOGNIZED at
 * -1; getValue asks PatchProxy.proxy with the enum's static changeQuickRedirect before returning
 * the number, and findByValue maps a number back or gives null. The classes hold public
 * RpcFieldTag-numbered fields, and the enum-like values among them are raw ints, never enum types.
 * Larger records nest smaller ones: TicketSnapshot and TuitionTicketDetail embed comments and
 * relation lists, TicketTimeoutInfo wraps a snapshot, and TuitionTicketInboxBody holds one slot
 * per inbox content class.
 */
package com.welsato.h.model_tuition_ticket.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace with no fields or methods of its own; the enums are implicitly static
 * and the classes are declared static, so none of them needs an outer instance.
 */
public final class Model_Tuition_Ticket {

  public enum BlockedTeacherReasonType {
    @SerializedName("0")
    BLOCKED_TEACHER_REASON_TYPE_UNKNOWN(0),
    @SerializedName("1")
    BLOCKED_TEACHER_REASON_TYPE_TICKET(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * Static, so one redirect is shared by every constant of this enum. getValue passes it to
     * PatchProxy.proxy on each call, and any result that call marks as supported replaces the
     * enum's own answer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor and final afterwards; for UNRECOGNIZED it holds -1, which
     * getValue throws on rather than return.
     */
    private final int value;

    BlockedTeacherReasonType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      // Runs before the UNRECOGNIZED check, so a supported proxy result is returned even for
      // UNRECOGNIZED. The result is cast to Integer and unboxed: a non-Integer result throws
      // ClassCastException and a null one throws NullPointerException.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5927);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // Identity comparison is enough because enum constants are singletons. Without this check,
      // -1 would be handed out as if it were a real number.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static BlockedTeacherReasonType findByValue(int value) {
      // Anything unlisted falls to default, including -1, so findByValue never returns
      // UNRECOGNIZED and callers must handle null. Example: findByValue(2) returns null here,
      // while findByValue(0) returns BLOCKED_TEACHER_REASON_TYPE_UNKNOWN.
      switch (value) {
        case 1: return BLOCKED_TEACHER_REASON_TYPE_TICKET;
        case 0: return BLOCKED_TEACHER_REASON_TYPE_UNKNOWN;
        default: return null;
      }
    }
  }

  /**
   * Three numbered states from 0 to 2. findByValue(2) yields BLOCKED_TEACHER_STATUS_DISABLE, and
   * findByValue(3) yields null.
   */
  public enum BlockedTeacherStatus {
    @SerializedName("0")
    BLOCKED_TEACHER_STATUS_UNKNOWN(0),
    @SerializedName("1")
    BLOCKED_TEACHER_STATUS_ENABLE(1),
    @SerializedName("2")
    BLOCKED_TEACHER_STATUS_DISABLE(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    BlockedTeacherStatus(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      // Uses the same proxy-first order as the other enums, so a supported redirect result wins
      // over both the stored number and the UNRECOGNIZED check.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5929);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static BlockedTeacherStatus findByValue(int value) {
      // Here the cases follow declaration order, but each case returns at once, so order never
      // changes the result. A new constant needs its own case, or lookups of its number will
      // return null.
      switch (value) {
        case 0: return BLOCKED_TEACHER_STATUS_UNKNOWN;
        case 1: return BLOCKED_TEACHER_STATUS_ENABLE;
        case 2: return BLOCKED_TEACHER_STATUS_DISABLE;
        default: return null;
      }
    }
  }

  /**
   * Six numbers from 0 to 5, with the three Task constants at 3, 4 and 5 after Valid and Invalid.
   * The JSON string "4" reads as CommentConclusion_TaskUnDone.
   */
  public enum CommentConclusion {
    @SerializedName("0")
    CommentConclusion_Unknown(0),
    @SerializedName("1")
    CommentConclusion_Valid(1),
    @SerializedName("2")
    CommentConclusion_Invalid(2),
    @SerializedName("3")
    CommentConclusion_TaskDone(3),
    @SerializedName("4")
    CommentConclusion_TaskUnDone(4),
    @SerializedName("5")
    CommentConclusion_TaskNotPlanned(5),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CommentConclusion(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5932);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static CommentConclusion findByValue(int value) {
      // The cases are out of numeric order, with 5 before 3 and 4. A switch matches by value, so
      // the order is harmless; findByValue(6) still returns null.
      switch (value) {
        case 0: return CommentConclusion_Unknown;
        case 1: return CommentConclusion_Valid;
        case 2: return CommentConclusion_Invalid;
        case 5: return CommentConclusion_TaskNotPlanned;
        case 3: return CommentConclusion_TaskDone;
        case 4: return CommentConclusion_TaskUnDone;
        default: return null;
      }
    }
  }

  /**
   * Three numbers from 0 to 2. TuitionTicketComment.status is a plain int, so nothing in this
   * class stops it holding 3, a number this findByValue turns into null.
   */
  public enum CommentStatus {
    @SerializedName("0")
    CommentStatus_NotUsed(0),
    @SerializedName("1")
    CommentStatus_UnCommented(1),
    @SerializedName("2")
    CommentStatus_Commented(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CommentStatus(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5935);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static CommentStatus findByValue(int value) {
      // Commented (2) is listed first, but listing order does not affect the lookup result.
      switch (value) {
        case 2: return CommentStatus_Commented;
        case 0: return CommentStatus_NotUsed;
        case 1: return CommentStatus_UnCommented;
        default: return null;
      }
    }
  }

  /**
   * Three numbers from 0 to 2. findByValue(1) yields LarkMessageBizType_FinishTicketAlarm, and
   * findByValue(-1) yields null rather than UNRECOGNIZED.
   */
  public enum LarkMessageBizType {
    @SerializedName("0")
    LarkMessageBizType_NotUsed(0),
    @SerializedName("1")
    LarkMessageBizType_FinishTicketAlarm(1),
    @SerializedName("2")
    LarkMessageBizType_CommentTicketAlarm(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    LarkMessageBizType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5938);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static LarkMessageBizType findByValue(int value) {
      // Covers every declared number except -1, so a round trip through getValue and findByValue
      // gives back the same constant for all constants except UNRECOGNIZED.
      switch (value) {
        case 2: return LarkMessageBizType_CommentTicketAlarm;
        case 0: return LarkMessageBizType_NotUsed;
        case 1: return LarkMessageBizType_FinishTicketAlarm;
        default: return null;
      }
    }
  }

  /**
   * Four numbers from 0 to 3. RaiseHandSubjectInfo.status is a raw int, so a value such as 4 can
   * be stored there and would give null from findByValue.
   */
  public enum RaiseHandSubjectStatus {
    @SerializedName("0")
    RaiseHandSubjectStatus_NotUsed(0),
    @SerializedName("1")
    RaiseHandSubjectStatus_Idle(1),
    @SerializedName("2")
    RaiseHandSubjectStatus_Normal(2),
    @SerializedName("3")
    RaiseHandSubjectStatus_Busy(3),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    RaiseHandSubjectStatus(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5941);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static RaiseHandSubjectStatus findByValue(int value) {
      // Returns null for any value outside 0 to 3; for example, findByValue(4) is null.
      switch (value) {
        case 2: return RaiseHandSubjectStatus_Normal;
        case 3: return RaiseHandSubjectStatus_Busy;
        case 0: return RaiseHandSubjectStatus_NotUsed;
        case 1: return RaiseHandSubjectStatus_Idle;
        default: return null;
      }
    }
  }

  /**
   * The numbers jump from 2 to 99 for Other, so findByValue(3) through findByValue(98) all return
   * null, while findByValue(99) returns TicketComplaintReason_Other.
   */
  public enum TicketComplaintReason {
    @SerializedName("0")
    TicketComplaintReason_NotUsed(0),
    @SerializedName("1")
    TicketComplaintReason_CorrectWrong(1),
    @SerializedName("2")
    TicketComplaintReason_CorrectCareless(2),
    @SerializedName("99")
    TicketComplaintReason_Other(99),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketComplaintReason(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      // A supported proxy result is cast straight to Integer with no range check, so it may be any
      // number, even one findByValue cannot map back.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5944);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketComplaintReason findByValue(int value) {
      switch (value) {
        case 0: return TicketComplaintReason_NotUsed;
        case 99: return TicketComplaintReason_Other;
        case 1: return TicketComplaintReason_CorrectWrong;
        case 2: return TicketComplaintReason_CorrectCareless;
        default: return null;
      }
    }
  }

  /**
   * Five numbers from 0 to 4, with the Online variants at 3 and 4 after the plain Immediate (1)
   * and LaterOn (2).
   */
  public enum TicketDispatchType {
    @SerializedName("0")
    TicketDispatchType_Unknown(0),
    @SerializedName("1")
    TicketDispatchType_Immediate(1),
    @SerializedName("2")
    TicketDispatchType_LaterOn(2),
    @SerializedName("3")
    TicketDispatchType_Online_Immediate(3),
    @SerializedName("4")
    TicketDispatchType_Online_LaterOn(4),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketDispatchType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5948);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketDispatchType findByValue(int value) {
      // Cases are listed in scrambled order (4, 0, 3, 1, 2); each returns at once, so
      // findByValue(3) yields TicketDispatchType_Online_Immediate whatever its position.
      switch (value) {
        case 4: return TicketDispatchType_Online_LaterOn;
        case 0: return TicketDispatchType_Unknown;
        case 3: return TicketDispatchType_Online_Immediate;
        case 1: return TicketDispatchType_Immediate;
        case 2: return TicketDispatchType_LaterOn;
        default: return null;
      }
    }
  }

  /**
   * Numbers 0 to 3 plus 99 for Other. TicketSnapshot and TuitionTicketDetail store pauseReason as
   * an int, so values in the gap 4 to 98 are kept unchanged there and give null from findByValue.
   */
  public enum TicketPauseReason {
    @SerializedName("0")
    TicketPauseReason_Unknown(0),
    @SerializedName("1")
    TicketPauseReason_StudentOffline(1),
    @SerializedName("2")
    TicketPauseReason_CanNotTutor(2),
    @SerializedName("3")
    TicketPauseReason_ModifyHomework(3),
    @SerializedName("99")
    TicketPauseReason_Other(99),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketPauseReason(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5950);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketPauseReason findByValue(int value) {
      // Covers exactly 0, 1, 2, 3 and 99; for example, findByValue(4) returns null.
      switch (value) {
        case 1: return TicketPauseReason_StudentOffline;
        case 2: return TicketPauseReason_CanNotTutor;
        case 0: return TicketPauseReason_Unknown;
        case 99: return TicketPauseReason_Other;
        case 3: return TicketPauseReason_ModifyHomework;
        default: return null;
      }
    }
  }

  /**
   * Numbers come in groups: 0, then 10 and 11, 21 and 22, 50 and 51, and 99. Values in the gaps,
   * such as 12 or 20, make findByValue return null.
   */
  public enum TicketRejectReason {
    @SerializedName("0")
    TicketRejectReason_Unknown(0),
    @SerializedName("10")
    TicketRejectReason_OutOffice(10),
    @SerializedName("11")
    TicketRejectReason_FullLoad(11),
    @SerializedName("21")
    TicketRejectReason_HomeworkSubjectWrong(21),
    @SerializedName("22")
    TicketRejectReason_InvalidTicket(22),
    @SerializedName("50")
    TicketRejectReason_LockTimeout(50),
    @SerializedName("51")
    TicketRejectReason_LockReject(51),
    @SerializedName("99")
    TicketRejectReason_Other(99),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketRejectReason(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5953);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketRejectReason findByValue(int value) {
      // Has eight cases, one per declared number other than -1; a new reject reason needs its own
      // case here as well as its constant.
      switch (value) {
        case 10: return TicketRejectReason_OutOffice;
        case 11: return TicketRejectReason_FullLoad;
        case 50: return TicketRejectReason_LockTimeout;
        case 51: return TicketRejectReason_LockReject;
        case 99: return TicketRejectReason_Other;
        case 0: return TicketRejectReason_Unknown;
        case 21: return TicketRejectReason_HomeworkSubjectWrong;
        case 22: return TicketRejectReason_InvalidTicket;
        default: return null;
      }
    }
  }

  /**
   * Six numbers from 0 to 5. TuitionTicketRelation.relationType is a raw int, so the relation kind
   * there is not checked against this list.
   */
  public enum TicketRelationType {
    @SerializedName("0")
    TicketRelationType_NotUsed(0),
    @SerializedName("1")
    TicketRelationType_AnswerRoom(1),
    @SerializedName("2")
    TicketRelationType_Homework(2),
    @SerializedName("3")
    TicketRelationType_Supervise(3),
    @SerializedName("4")
    TicketRelationType_TicketRemark(4),
    @SerializedName("5")
    TicketRelationType_SuperviseRoom(5),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketRelationType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5956);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketRelationType findByValue(int value) {
      // Returns null for 6 and above and for negative numbers, including -1.
      switch (value) {
        case 0: return TicketRelationType_NotUsed;
        case 4: return TicketRelationType_TicketRemark;
        case 5: return TicketRelationType_SuperviseRoom;
        case 1: return TicketRelationType_AnswerRoom;
        case 2: return TicketRelationType_Homework;
        case 3: return TicketRelationType_Supervise;
        default: return null;
      }
    }
  }

  /**
   * Three numbers from 0 to 2. TicketInboxTeacherTicketSwitchContent.ticketSwitch is a raw int, so
   * converting it to a constant goes through findByValue and its null case.
   */
  public enum TicketSwitch {
    @SerializedName("0")
    TicketSwitch_NotUsed(0),
    @SerializedName("1")
    TicketSwitch_Open(1),
    @SerializedName("2")
    TicketSwitch_Closed(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketSwitch(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5959);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketSwitch findByValue(int value) {
      // Example: findByValue(2) yields TicketSwitch_Closed, and findByValue(3) yields null.
      switch (value) {
        case 1: return TicketSwitch_Open;
        case 2: return TicketSwitch_Closed;
        case 0: return TicketSwitch_NotUsed;
        default: return null;
      }
    }
  }

  /**
   * These constants have no type prefix, unlike most enums here. Its numbers 1, 2, 10, 11 and 20
   * also appear in TuitionTicketOrigin, but no code here converts between the two enums, so
   * matching numbers are only a coincidence of the tables.
   */
  public enum TicketTimeoutReasonType {
    @SerializedName("0")
    NotUsed(0),
    @SerializedName("1")
    Answer_RaiseHand(1),
    @SerializedName("2")
    Answer_HomeworkAssign(2),
    @SerializedName("10")
    Homework_Correct(10),
    @SerializedName("11")
    Homework_CorrectCheck(11),
    @SerializedName("20")
    Supervise_System(20),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketTimeoutReasonType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5962);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketTimeoutReasonType findByValue(int value) {
      // Covers 0, 1, 2, 10, 11 and 20. A value such as 3 or 12 falls in a gap and gives null.
      switch (value) {
        case 20: return Supervise_System;
        case 10: return Homework_Correct;
        case 0: return NotUsed;
        case 2: return Answer_HomeworkAssign;
        case 1: return Answer_RaiseHand;
        case 11: return Homework_CorrectCheck;
        default: return null;
      }
    }
  }

  /**
   * Numbers 0 to 3 plus 99 for Other; the TuitionTicketRemark and TuitionTicketDetail classes
   * carry tuitionMode as a raw int.
   */
  public enum TicketTuitionMode {
    @SerializedName("0")
    TicketTuitionMode_Unknown(0),
    @SerializedName("1")
    TicketTuitionMode_Preview(1),
    @SerializedName("2")
    TicketTuitionMode_Review(2),
    @SerializedName("3")
    TicketTuitionMode_HomeworkExplain(3),
    @SerializedName("99")
    TicketTuitionMode_Other(99),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TicketTuitionMode(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5966);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TicketTuitionMode findByValue(int value) {
      // Example: findByValue(99) yields TicketTuitionMode_Other, and findByValue(4) yields null.
      switch (value) {
        case 1: return TicketTuitionMode_Preview;
        case 3: return TicketTuitionMode_HomeworkExplain;
        case 2: return TicketTuitionMode_Review;
        case 0: return TicketTuitionMode_Unknown;
        case 99: return TicketTuitionMode_Other;
        default: return null;
      }
    }
  }

  /**
   * Three numbers from 0 to 2. Several classes hold assignType as a raw int without referring to
   * this enum.
   */
  public enum TuitionTicketAssignType {
    @SerializedName("0")
    TuitionTicketAssignType_NotUsed(0),
    @SerializedName("1")
    TuitionTicketAssignType_Normal(1),
    @SerializedName("2")
    TuitionTicketAssignType_Urgency(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionTicketAssignType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5969);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TuitionTicketAssignType findByValue(int value) {
      // Example: findByValue(2) yields TuitionTicketAssignType_Urgency; any other number outside 0
      // to 2 yields null.
      switch (value) {
        case 2: return TuitionTicketAssignType_Urgency;
        case 0: return TuitionTicketAssignType_NotUsed;
        case 1: return TuitionTicketAssignType_Normal;
        default: return null;
      }
    }
  }

  /**
   * Only two numbers. Here 0 is TuitionTicketFailCode_NoFail rather than an Unknown or NotUsed
   * constant, so an int that was never set (0) reads as NoFail through findByValue.
   */
  public enum TuitionTicketFailCode {
    @SerializedName("0")
    TuitionTicketFailCode_NoFail(0),
    @SerializedName("1")
    TuitionTicketFailCode_StudentNoAnswer(1),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionTicketFailCode(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5971);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TuitionTicketFailCode findByValue(int value) {
      // findByValue(2) returns null, because only 0 and 1 are listed.
      switch (value) {
        case 0: return TuitionTicketFailCode_NoFail;
        case 1: return TuitionTicketFailCode_StudentNoAnswer;
        default: return null;
      }
    }
  }

  /**
   * Eleven numbers from 0 to 10. Numbers 1 to 10 line up with the content slot tags of
   * TuitionTicketInboxBody; for example, TeacherPick is 2 and teacherPickContent is tag 2. Nothing
   * here enforces that the slot matching the body's type is the one that gets filled.
   */
  public enum TuitionTicketInboxType {
    @SerializedName("0")
    TuitionTicketInboxType_Unknown(0),
    @SerializedName("1")
    TuitionTicketInboxType_TeacherPickTimeout(1),
    @SerializedName("2")
    TuitionTicketInboxType_TeacherPick(2),
    @SerializedName("3")
    TuitionTicketInboxType_TeacherTicketSwitch(3),
    @SerializedName("4")
    TuitionTicketInboxType_StudentCancel(4),
    @SerializedName("5")
    TuitionTicketInboxType_AssignSuccess(5),
    @SerializedName("6")
    TuitionTicketInboxType_TeacherReject(6),
    @SerializedName("7")
    TuitionTicketInboxType_TeacherLock(7),
    @SerializedName("8")
    TuitionTicketInboxType_TeacherLockTimeout(8),
    @SerializedName("9")
    TuitionTicketInboxType_FinishAssignmentPlan(9),
    @SerializedName("10")
    TuitionTicketInboxType_SuperviseAlarmStatusChange(10),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionTicketInboxType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5974);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TuitionTicketInboxType findByValue(int value) {
      // All eleven declared numbers from 0 to 10 are listed in mixed order; 11 and above, or any
      // negative number, give null.
      switch (value) {
        case 7: return TuitionTicketInboxType_TeacherLock;
        case 8: return TuitionTicketInboxType_TeacherLockTimeout;
        case 2: return TuitionTicketInboxType_TeacherPick;
        case 3: return TuitionTicketInboxType_TeacherTicketSwitch;
        case 4: return TuitionTicketInboxType_StudentCancel;
        case 5: return TuitionTicketInboxType_AssignSuccess;
        case 6: return TuitionTicketInboxType_TeacherReject;
        case 1: return TuitionTicketInboxType_TeacherPickTimeout;
        case 0: return TuitionTicketInboxType_Unknown;
        case 9: return TuitionTicketInboxType_FinishAssignmentPlan;
        case 10: return TuitionTicketInboxType_SuperviseAlarmStatusChange;
        default: return null;
      }
    }
  }

  /**
   * Numbers 0 to 6, then 10, 11 and 20. The gaps 7 to 9 and 12 to 19 return null from findByValue.
   */
  public enum TuitionTicketOrigin {
    @SerializedName("0")
    TuitionTicketOriginUnknown(0),
    @SerializedName("1")
    TuitionTicketOriginAnswer_RaiseHand(1),
    @SerializedName("2")
    TuitionTicketOriginAnswer_HomeworkAssign(2),
    @SerializedName("3")
    TuitionTicketOriginAnswer_TeacherAssign(3),
    @SerializedName("4")
    TuitionTicketOriginAnswer_SelfAssign(4),
    @SerializedName("5")
    TuitionTicketOriginAnswer_TeacherReassign(5),
    @SerializedName("6")
    TuitionTicketOriginAnswer_SystemAssign(6),
    @SerializedName("10")
    TuitionTicketOriginHomework_HomeworkCorrect(10),
    @SerializedName("11")
    TuitionTicketOriginHomework_CorrectCheck(11),
    @SerializedName("20")
    TuitionTicketOriginSupervise_System(20),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionTicketOrigin(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5977);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TuitionTicketOrigin findByValue(int value) {
      // Ten cases, one for each number listed in the enum; findByValue(7) returns null.
      switch (value) {
        case 0: return TuitionTicketOriginUnknown;
        case 10: return TuitionTicketOriginHomework_HomeworkCorrect;
        case 20: return TuitionTicketOriginSupervise_System;
        case 5: return TuitionTicketOriginAnswer_TeacherReassign;
        case 6: return TuitionTicketOriginAnswer_SystemAssign;
        case 11: return TuitionTicketOriginHomework_CorrectCheck;
        case 2: return TuitionTicketOriginAnswer_HomeworkAssign;
        case 3: return TuitionTicketOriginAnswer_TeacherAssign;
        case 1: return TuitionTicketOriginAnswer_RaiseHand;
        case 4: return TuitionTicketOriginAnswer_SelfAssign;
        default: return null;
      }
    }
  }

  /**
   * Three numbers from 0 to 2; TuitionTicketRemark.remarkType is a raw int, so no check ties it to
   * these values.
   */
  public enum TuitionTicketRemarkType {
    @SerializedName("0")
    TuitionTicketRemarkType_Unknown(0),
    @SerializedName("1")
    TuitionTicketRemarkType_Teacher(1),
    @SerializedName("2")
    TuitionTicketRemarkType_Admin(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionTicketRemarkType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5981);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TuitionTicketRemarkType findByValue(int value) {
      // Example: findByValue(2) yields TuitionTicketRemarkType_Admin, and findByValue(3) yields
      // null.
      switch (value) {
        case 0: return TuitionTicketRemarkType_Unknown;
        case 1: return TuitionTicketRemarkType_Teacher;
        case 2: return TuitionTicketRemarkType_Admin;
        default: return null;
      }
    }
  }

  /**
   * Ten numbers from 0 to 9, plus UNRECOGNIZED. ticketStatus in TicketSnapshot and
   * TuitionTicketDetail is a raw int, so a value such as 10 is kept as-is there but gives null
   * from findByValue.
   */
  public enum TuitionTicketStatus {
    @SerializedName("0")
    TuitionTicketStatus_Unknown(0),
    @SerializedName("1")
    TuitionTicketStatus_Canceled(1),
    @SerializedName("2")
    TuitionTicketStatus_WaitForAssign(2),
    @SerializedName("3")
    TuitionTicketStatus_Assigning(3),
    @SerializedName("4")
    TuitionTicketStatus_WaitForPick(4),
    @SerializedName("5")
    TuitionTicketStatus_Answering(5),
    @SerializedName("6")
    TuitionTicketStatus_Completed(6),
    @SerializedName("7")
    TuitionTicketStatus_Timeout(7),
    @SerializedName("8")
    TuitionTicketStatus_Pause(8),
    @SerializedName("9")
    TuitionTicketStatus_Reject(9),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionTicketStatus(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5983);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TuitionTicketStatus findByValue(int value) {
      // Lists all ten numbers in mixed order; each case returns at once, so the order never
      // changes the result.
      switch (value) {
        case 0: return TuitionTicketStatus_Unknown;
        case 1: return TuitionTicketStatus_Canceled;
        case 2: return TuitionTicketStatus_WaitForAssign;
        case 6: return TuitionTicketStatus_Completed;
        case 3: return TuitionTicketStatus_Assigning;
        case 7: return TuitionTicketStatus_Timeout;
        case 4: return TuitionTicketStatus_WaitForPick;
        case 5: return TuitionTicketStatus_Answering;
        case 8: return TuitionTicketStatus_Pause;
        case 9: return TuitionTicketStatus_Reject;
        default: return null;
      }
    }
  }

  /**
   * Four numbers from 0 to 3; ticketType appears as a raw int in several classes, including the
   * inbox lock and pick contents.
   */
  public enum TuitionTicketType {
    @SerializedName("0")
    TuitionTicketType_NotUsed(0),
    @SerializedName("1")
    TuitionTicketType_Answer(1),
    @SerializedName("2")
    TuitionTicketType_Homework(2),
    @SerializedName("3")
    TuitionTicketType_Supervise(3),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionTicketType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5987);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TuitionTicketType findByValue(int value) {
      // Example: findByValue(3) yields TuitionTicketType_Supervise, and findByValue(4) yields
      // null.
      switch (value) {
        case 0: return TuitionTicketType_NotUsed;
        case 1: return TuitionTicketType_Answer;
        case 2: return TuitionTicketType_Homework;
        case 3: return TuitionTicketType_Supervise;
        default: return null;
      }
    }
  }

  /**
   * Three numbers from 0 to 2, with the usual UNRECOGNIZED marker at -1.
   */
  public enum TutorTag {
    @SerializedName("0")
    TutorTag_NotUsed(0),
    @SerializedName("1")
    TutorTag_NotNow(1),
    @SerializedName("2")
    TutorTag_CanTutor(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TutorTag(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     * @throws IllegalArgumentException if it's {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5989);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum value.
     * @return The enum associated with the given number {@code value}, or null if with invalid value.
     */
    public static TutorTag findByValue(int value) {
      // Like every findByValue here, this never returns UNRECOGNIZED; -1 and 3 both give null.
      switch (value) {
        case 0: return TutorTag_NotUsed;
        case 1: return TutorTag_NotNow;
        case 2: return TutorTag_CanTutor;
        default: return null;
      }
    }
  }

  /**
   * Holds three long ids and has no constructor or checks. A new instance has all three at 0, so 0
   * cannot be told apart from an id that was never set.
   */
  public static final class OperationReferId implements Serializable {
    /**
     * Fixed at 0 in every class here, so Java serialization does not reject a stream just because
     * fields were added or removed; fields missing from the stream read as their default values.
     */
    private static final long serialVersionUID = 0L;
    /**
     * The RpcFieldTag numbers are distinct within each class. Renaming a Java field leaves its tag
     * unchanged, while changing a number changes the tag the field is given.
     */
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public long studentId;
    @RpcFieldTag(a = 3)
    public long alarmId;
  }

  /**
   * Both fields are raw ints with no range checks, so any int, negative values included, is stored
   * as given.
   */
  public static final class RaiseHandSubjectInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int subject;
    @RpcFieldTag(a = 2)
    public int status;
  }

  /**
   * fieldName is a free String that is never checked against real field names. isAscending
   * defaults to false on a new instance.
   */
  public static final class SortOption implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String fieldName;
    @RpcFieldTag(a = 2)
    public boolean isAscending;
  }

  /**
   * Pairs a student id with a remark string; crmRemark stays null until it is set.
   */
  public static final class StudentCrmRemark implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long studentId;
    @RpcFieldTag(a = 2)
    public String crmRemark;
  }

  /**
   * The alarm field refers to a type from the course model. Java serialization succeeds only if a
   * non-null alarm is itself Serializable; a null alarm is written as null.
   */
  public static final class SuperviseAlarm implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public String nickName;
    @RpcFieldTag(a = 3)
    public long studentId;
    @RpcFieldTag(a = 4)
    public Model_Tuition_Course.TuitionCourseAlarm alarm;
  }

  /**
   * Holds a single boolean that defaults to false. In TicketSnapshot the abnormalInfo reference
   * can also be null, which is a different state from an instance holding false.
   */
  public static final class TicketAbnormalInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public boolean isAssignTimeout;
  }

  /**
   * Links two ticket ids with a boolean; both ids default to 0 and isCorrectWrong to false when
   * they are not set.
   */
  public static final class TicketCorrectInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long correctTicketId;
    @RpcFieldTag(a = 2)
    public long correctCheckTicketId;
    @RpcFieldTag(a = 3)
    public boolean isCorrectWrong;
  }

  /**
   * Carries the assigned teacher as a LiteUserInfo reference, which may be null, alongside raw int
   * subject and assignType values.
   */
  public static final class TicketInboxAssignSuccessContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public Model_User.LiteUserInfo teacherInfo;
    @RpcFieldTag(a = 3)
    public int subject;
    @RpcFieldTag(a = 4)
    public int assignType;
    /**
     * This is a long, so millisecond-scale values such as 1,700,000,000,000 fit without
     * overflowing.
     */
    @RpcFieldTag(a = 5)
    public long expectPickupTimeMsec;
  }

  /**
   * Holds a student id and name; studentName may be null when it is not set.
   */
  public static final class TicketInboxFinishAssignmentPlanContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long studentId;
    @RpcFieldTag(a = 2)
    public String studentName;
  }

  /**
   * Holds only a ticket id; several other inbox contents also carry nothing more.
   */
  public static final class TicketInboxStudentCancelContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
  }

  /**
   * Unlike the other inbox contents, tag 1 here is the String content and the ticket id is tag 2.
   */
  public static final class TicketInboxSuperviseAlarmStatusChangeContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String content;
    @RpcFieldTag(a = 2)
    public long ticketId;
  }

  /**
   * Carries ticketType and assignType as raw ints next to the ticket id, with no check against any
   * enum.
   */
  public static final class TicketInboxTeacherLockContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public int ticketType;
    @RpcFieldTag(a = 3)
    public int assignType;
  }

  /**
   * Holds only a ticket id, with the same single-field shape as TicketInboxStudentCancelContent
   * and TicketInboxTeacherPickTimeoutContent.
   */
  public static final class TicketInboxTeacherLockTimeoutContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
  }

  /**
   * Same as the lock content but without assignType: a ticket id plus a raw int ticketType.
   */
  public static final class TicketInboxTeacherPickContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public int ticketType;
  }

  /**
   * Holds only a ticket id; it is stored in TuitionTicketInboxBody under tag 1.
   */
  public static final class TicketInboxTeacherPickTimeoutContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
  }

  /**
   * Pairs the ticket id with a teacher id; both default to 0 when they are not set.
   */
  public static final class TicketInboxTeacherRejectContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public long teacherId;
  }

  /**
   * A single raw int; a value outside 0 to 2 passes through unchanged.
   */
  public static final class TicketInboxTeacherTicketSwitchContent implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int ticketSwitch;
  }

  /**
   * Tags run from 1 to 29 with no gaps or repeats. All reference fields, such as teacherComment,
   * relations, correctInfo and abnormalInfo, start out null and stay null until they are assigned.
   */
  public static final class TicketSnapshot implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public int ticketType;
    @RpcFieldTag(a = 3)
    public int ticketStatus;
    @RpcFieldTag(a = 4)
    public int ticketOrigin;
    @RpcFieldTag(a = 5)
    public Model_User.LiteUserInfo studentInfo;
    @RpcFieldTag(a = 6)
    public int subject;
    @RpcFieldTag(a = 7)
    public String remark;
    @RpcFieldTag(a = 8)
    public long assignTimeMsec;
    /**
     * A plain int score with no bounds applied here, so negative or very large values are kept as
     * they are.
     */
    @RpcFieldTag(a = 9)
    public int priorityScore;
    @RpcFieldTag(a = 10)
    public long createTimeMsec;
    @RpcFieldTag(a = 11)
    public long updateTimeMsec;
    @RpcFieldTag(a = 12)
    public int appId;
    @RpcFieldTag(a = 13)
    public long invalidTimeMsec;
    @RpcFieldTag(a = 14)
    public int pickUpTimeIntervalSec;
    @RpcFieldTag(a = 15)
    public TuitionTicketComment teacherComment;
    /**
     * Marked REPEATED and typed as a List; it may be null as well as empty, so callers must handle
     * both before iterating.
     */
    @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
    public List<TuitionTicketRelation> relations;
    @RpcFieldTag(a = 17)
    public int pauseReason;
    @RpcFieldTag(a = 18)
    public String pauseRemark;
    @RpcFieldTag(a = 19)
    public long pickupTimeMsec;
    @RpcFieldTag(a = 20)
    public long pauseTimeMsec;
    @RpcFieldTag(a = 21)
    public long onlineDurationMsec;
    @RpcFieldTag(a = 22)
    public long answerTimeMsec;
    @RpcFieldTag(a = 23)
    public Model_User.LiteUserInfo teacherInfo;
    @RpcFieldTag(a = 24)
    public TicketCorrectInfo correctInfo;
    /**
     * Sits beside createTimeMsec as a separate long; nothing here keeps the two values in any
     * order relative to each other.
     */
    @RpcFieldTag(a = 25)
    public long rootCreateTimeMsec;
    @RpcFieldTag(a = 26)
    public int assignType;
    @RpcFieldTag(a = 27)
    public long lockInvalidTimeMsec;
    @RpcFieldTag(a = 28)
    public int lockTimeIntervalSec;
    /**
     * This nested reference is the last tag (29); a new field here would need a number not already
     * used in this class.
     */
    @RpcFieldTag(a = 29)
    public TicketAbnormalInfo abnormalInfo;
  }

  /**
   * Wraps a whole TicketSnapshot with a raw int reason type and a text message; ticketInfo may be
   * null.
   */
  public static final class TicketTimeoutInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public TicketSnapshot ticketInfo;
    @RpcFieldTag(a = 2)
    public int reasonType;
    @RpcFieldTag(a = 3)
    public String reasonMsg;
  }

  /**
   * The only class here whose JSON keys are renamed: Gson writes these two fields as "Min" and
   * "Max". Nothing enforces min <= max.
   */
  public static final class TimeRange implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    @SerializedName("Min")
    public long min;
    @RpcFieldTag(a = 2)
    @SerializedName("Max")
    public long max;
  }

  /**
   * conclusion and status are raw ints; commentId defaults to 0, and content to null, when they
   * are not set.
   */
  public static final class TuitionTicketComment implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int conclusion;
    @RpcFieldTag(a = 2)
    public String content;
    @RpcFieldTag(a = 3)
    public int status;
    @RpcFieldTag(a = 4)
    public long commentId;
  }

  /**
   * Content slots use tags 1 to 10, and the metadata fields jump to 100 to 102. Any number of
   * slots can be non-null at the same time, since nothing here limits them to one.
   */
  public static final class TuitionTicketInboxBody implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public TicketInboxTeacherPickTimeoutContent teacherPickTimeoutContent;
    @RpcFieldTag(a = 2)
    public TicketInboxTeacherPickContent teacherPickContent;
    @RpcFieldTag(a = 3)
    public TicketInboxTeacherTicketSwitchContent teacherTicketSwitchContent;
    @RpcFieldTag(a = 4)
    public TicketInboxStudentCancelContent studentCancelContent;
    @RpcFieldTag(a = 5)
    public TicketInboxAssignSuccessContent assignSuccessContent;
    @RpcFieldTag(a = 6)
    public TicketInboxTeacherRejectContent teacherRejectContent;
    @RpcFieldTag(a = 7)
    public TicketInboxTeacherLockContent teacherLockContent;
    @RpcFieldTag(a = 8)
    public TicketInboxTeacherLockTimeoutContent teacherLockTimeoutContent;
    @RpcFieldTag(a = 9)
    public TicketInboxFinishAssignmentPlanContent finishAssignmentPlanContent;
    @RpcFieldTag(a = 10)
    public TicketInboxSuperviseAlarmStatusChangeContent superviseAlarmStatusChangeContent;
    /**
     * A raw int, separate from the slots above; nothing checks that it names the slot that is
     * actually filled.
     */
    @RpcFieldTag(a = 100)
    public int type;
    @RpcFieldTag(a = 101)
    public long createdTimeMsec;
    @RpcFieldTag(a = 102)
    public String logId;
  }

  /**
   * Links a ticket to another object by id; relationType is a raw int, and both ids default to 0.
   */
  public static final class TuitionTicketRelation implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int relationType;
    @RpcFieldTag(a = 2)
    public long ticketId;
    @RpcFieldTag(a = 3)
    public long relatedObjId;
  }

  /**
   * remarkType and tuitionMode are raw ints, and teacherInfo may be null.
   */
  public static final class TuitionTicketRemark implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long remarkId;
    @RpcFieldTag(a = 2)
    public long ticketId;
    @RpcFieldTag(a = 3)
    public String tuitionContent;
    @RpcFieldTag(a = 4)
    public int tuitionMode;
    @RpcFieldTag(a = 5)
    public String remark;
    @RpcFieldTag(a = 6)
    public int remarkType;
    @RpcFieldTag(a = 7)
    public long createTimeMsec;
    @RpcFieldTag(a = 8)
    public Model_User.LiteUserInfo teacherInfo;
  }

  /**
   * Shares many fields with TicketSnapshot, but under different tags: subject is tag 8 here and
   * tag 6 there, and teacherInfo is tag 6 here and tag 23 there. Values therefore cannot be copied
   * between the two by tag number.
   */
  public static final class TuitionTicketDetail implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long ticketId;
    @RpcFieldTag(a = 2)
    public int ticketType;
    @RpcFieldTag(a = 3)
    public int ticketStatus;
    @RpcFieldTag(a = 4)
    public int ticketOrigin;
    @RpcFieldTag(a = 5)
    public Model_User.LiteUserInfo studentInfo;
    @RpcFieldTag(a = 6)
    public Model_User.LiteUserInfo teacherInfo;
    /**
     * A separate LiteUserInfo reference next to teacherInfo; either one may be null on its own.
     */
    @RpcFieldTag(a = 7)
    public Model_User.LiteUserInfo preTeacherInfo;
    @RpcFieldTag(a = 8)
    public int subject;
    @RpcFieldTag(a = 9)
    public String remark;
    @RpcFieldTag(a = 10)
    public long assignTimeMsec;
    @RpcFieldTag(a = 11)
    public long pickUpTimeMsec;
    @RpcFieldTag(a = 12)
    public long answerTimeMsec;
    @RpcFieldTag(a = 13)
    public int failCode;
    @RpcFieldTag(a = 14)
    public int priorityScore;
    @RpcFieldTag(a = 15)
    public long createTimeMsec;
    @RpcFieldTag(a = 16)
    public long updateTimeMsec;
    /**
     * Repeated like the snapshot's relations, but here under tag 17 rather than 16.
     */
    @RpcFieldTag(a = 17, b = RpcFieldTag.Tag.REPEATED)
    public List<TuitionTicketRelation> relations;
    @RpcFieldTag(a = 18)
    public int appId;
    @RpcFieldTag(a = 19)
    public long invalidTimeMsec;
    @RpcFieldTag(a = 20)
    public int pickUpTimeIntervalSec;
    @RpcFieldTag(a = 21)
    public TuitionTicketComment teacherComment;
    @RpcFieldTag(a = 22)
    public String tuitionContent;
    @RpcFieldTag(a = 23)
    public int tuitionMode;
    @RpcFieldTag(a = 24)
    public int pauseReason;
    @RpcFieldTag(a = 25)
    public String pauseRemark;
    /**
     * Stored as two independent longs; nothing here checks that the start is not after the end.
     */
    @RpcFieldTag(a = 26)
    public long suggestStartTimeMsec;
    @RpcFieldTag(a = 27)
    public long suggestEndTimeMsec;
    /**
     * A repeated list of alarms from the course model, so Java serialization also depends on that
     * element type being Serializable.
     */
    @RpcFieldTag(a = 28, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Tuition_Course.TuitionCourseAlarm> alarms;
    /**
     * Holds full TuitionTicketRemark records, each of which carries its own ticketId that is not
     * checked against this detail's ticketId.
     */
    @RpcFieldTag(a = 29, b = RpcFieldTag.Tag.REPEATED)
    public List<TuitionTicketRemark> remarks;
    @RpcFieldTag(a = 30)
    public TicketCorrectInfo correctInfo;
    @RpcFieldTag(a = 31)
    public int assignType;
    @RpcFieldTag(a = 32)
    public long lockInvalidTimeMsec;
    @RpcFieldTag(a = 33)
    public int lockTimeIntervalSec;
    /**
     * The last tag (34); crmRemark stays null until it is set, and its studentId is not tied to
     * studentInfo.
     */
    @RpcFieldTag(a = 34)
    public StudentCrmRemark crmRemark;
  }
}
