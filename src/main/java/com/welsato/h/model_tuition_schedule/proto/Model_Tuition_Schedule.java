/*
 * Defines the data records for tuition schedules, calendar slots, reservation dates and renewal
 * settings, plus enums that name fixed integer codes. Each record is a Serializable holder of
 * public mutable fields tagged with RpcFieldTag, with lists marked REPEATED, and has no logic or
 * validation. Each enum gives every constant a fixed wire number and a Gson SerializedName, so
 * JSON carries that number as a string instead of the constant name. getValue turns a constant
 * into its number and findByValue turns a number back into a constant. The two are inverses for
 * every listed number, but findByValue returns null for any other number, never UNRECOGNIZED.
 */
package com.welsato.h.model_tuition_schedule.proto;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and every nested type is
 * static, so each can be built without an instance of this outer class.
 */
@SuppressWarnings(value={"unchecked", "deprecation","all"})
public final class Model_Tuition_Schedule{

  // Groups one student's schedule list with a count and a status code; status is a plain int, so
  // any number can be stored and nothing here checks it.
  public static final class StudentScheduleInfo implements Serializable {
    /**
     * Java serialization compares this number when reading a stream, so changing it makes
     * previously serialized StudentScheduleInfo objects fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long studentUserID;

    @RpcFieldTag(a = 2)
    public int status;

    @RpcFieldTag(a = 3)
    public long reservableCourseCount;

    /**
     * Has no initializer, so a freshly constructed instance holds null here rather than an empty
     * list; check for null before iterating or calling size().
     */
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<TuitionSchedule> schedules;
  }


  // Holds a single repeated field; the record has no defaults or helpers, so an empty config and a
  // missing list look different only by null versus empty.
  public static final class ScheduleConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Boxed Long values, so the list itself may be null and may also contain null elements;
     * unboxing a null element into a long throws NullPointerException.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Long> holidaysMsec;
  }


  // Ties one date to its schedule, an optional course and a related report ID; schedule and course
  // are null in a fresh object, and relatedReportID starts at 0.
  public static final class ScheduleCalendarDate implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 天
     */
    @RpcFieldTag(a = 1)
    public long dateMsec;

    /**
     * 服务进度
     */
    @RpcFieldTag(a = 2)
    public TuitionSchedule schedule;

    /**
     * 课程，如果有
     */
    @RpcFieldTag(a = 3)
    public Model_Tuition_Course.TuitionCourse course;

    /**
     * 关联反馈 ID
     */
    @RpcFieldTag(a = 4)
    public long relatedReportID;
  }


  // Numbers run 0 to 6 in declaration order; UNRECOGNIZED uses -1 and has no SerializedName, so
  // Gson writes it by its constant name rather than as a number string.
  public enum UserScheduleStatus {
    @SerializedName(value = "0")
    UserScheduleStatus_NotUsed(0),     // 未使用
    @SerializedName(value = "1")
    UserScheduleStatus_UnBought(1),    // 未购买
    @SerializedName(value = "2")
    UserScheduleStatus_UnReserved(2),  // 未预约
    @SerializedName(value = "3")
    UserScheduleStatus_Reserved(3),    // 已预约
    @SerializedName(value = "4")
    UserScheduleStatus_OutOfCourse(4), // 无可用课时
    @SerializedName(value = "5")
    UserScheduleStatus_Expired(5),     // 过期
    @SerializedName(value = "6")
    UserScheduleStatus_Invalid(6),     // 无效
    UNRECOGNIZED(-1),
    ;

    /**
     * Public, static and not final, so any code may assign it; getValue passes it to
     * PatchProxy.proxy together with the current constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once per constant by the constructor; this is what getValue returns when the proxy
     * result does not report support.
     */
    private final int value;

    UserScheduleStatus(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // Runs before any local logic: when the returned result reports isSupported, its result is
      // cast to Integer and returned, which skips both the UNRECOGNIZED check and the stored
      // value.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.UserScheduleStatus.changeQuickRedirect, false, 5923);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      // UNRECOGNIZED stores -1, but this check keeps -1 from ever coming out of the local path, so
      // a caller cannot read a number for it.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UserScheduleStatus findByValue(int value) {
      // Example: findByValue(3) gives UserScheduleStatus_Reserved, whose getValue returns 3 again;
      // findByValue(7) or findByValue(-1) reaches default and yields null.
      switch (value) {
        case 0: return UserScheduleStatus_NotUsed;
        case 1: return UserScheduleStatus_UnBought;
        case 2: return UserScheduleStatus_UnReserved;
        case 3: return UserScheduleStatus_Reserved;
        case 4: return UserScheduleStatus_OutOfCourse;
        case 5: return UserScheduleStatus_Expired;
        case 6: return UserScheduleStatus_Invalid;
        // A null result means a caller that chains getValue() or switches on the result throws
        // NullPointerException for unknown numbers, so test for null first.
        default: return null;
      }
    }
  }

  /**
   * 课时类型，是否有限制
   */
  public enum CourseTimesType {
    /**
     * 初始值
     */
    @SerializedName(value = "0")
    CourseTimesType_NOT_USED(0),

    /**
     * 限制次数
     */
    @SerializedName(value = "1")
    CourseTimesType_TIMES_LIMITED(1),

    /**
     * 不限次数
     */
    @SerializedName(value = "2")
    CourseTimesType_TIMES_UNLIMITED(2),
    /**
     * Like every enum in this file, it keeps UNRECOGNIZED as the last constant with -1 and without
     * a SerializedName.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Shared by all constants of CourseTimesType and independent of the redirect fields in the
     * other enums.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CourseTimesType(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // Same order of steps as in UserScheduleStatus: a supported proxy result wins, then
      // UNRECOGNIZED throws, then the stored 0, 1 or 2 is returned.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.CourseTimesType.changeQuickRedirect, false, 5911);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CourseTimesType findByValue(int value) {
      // Only 0, 1 and 2 map to constants; for example findByValue(2) gives
      // CourseTimesType_TIMES_UNLIMITED, and findByValue(3) gives null.
      switch (value) {
        case 0: return CourseTimesType_NOT_USED;
        case 1: return CourseTimesType_TIMES_LIMITED;
        case 2: return CourseTimesType_TIMES_UNLIMITED;
        default: return null;
      }
    }
  }

  /**
   * 课程时间类型，是否有限制
   */
  public enum CourseDurationType {
    /**
     * 初始值
     */
    @SerializedName(value = "0")
    CourseDurationType_NOT_USED(0),

    /**
     * 限制时间
     */
    @SerializedName(value = "1")
    CourseDurationType_DURATION_LIMITED(1),

    /**
     * 不限时间
     */
    @SerializedName(value = "2")
    CourseDurationType_DURATION_UNLIMITED(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CourseDurationType(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // Same steps as the other getValue methods; only the enum whose changeQuickRedirect is
      // passed and the integer argument differ.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.CourseDurationType.changeQuickRedirect, false, 5908);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CourseDurationType findByValue(int value) {
      // Uses the same numbering pattern as CourseTimesType: 0 for the unused default, 1 for
      // limited, 2 for unlimited; any other number, including -1, returns null.
      switch (value) {
        case 0: return CourseDurationType_NOT_USED;
        case 1: return CourseDurationType_DURATION_LIMITED;
        case 2: return CourseDurationType_DURATION_UNLIMITED;
        default: return null;
      }
    }
  }

  /**
   * 可预约状态
   */
  public enum ReservableStatus {
    /**
     * 未知
     */
    @SerializedName(value = "0")
    ReservableStatus_Unknown(0),

    /**
     * 可预约
     */
    @SerializedName(value = "1")
    ReservableStatus_Reservable(1),

    /**
     * 名额满
     */
    @SerializedName(value = "2")
    ReservableStatus_Full(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    ReservableStatus(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // A supported proxy result may return any Integer, so the result is not limited to 0–2 when
      // the proxy reports support.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.ReservableStatus.changeQuickRedirect, false, 5914);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ReservableStatus findByValue(int value) {
      // Here 0 maps to ReservableStatus_Unknown rather than to null, so null signals only numbers
      // outside 0–2, such as 3 or -1.
      switch (value) {
        case 0: return ReservableStatus_Unknown;
        case 1: return ReservableStatus_Reservable;
        case 2: return ReservableStatus_Full;
        default: return null;
      }
    }
  }

  /**
   * 日历时间段的状态
   */
  public enum CalendarSlotStatus {
    /**
     * 未使用
     */
    @SerializedName(value = "0")
    CalendarSlotStatus_NotUsed(0),

    /**
     * 正常
     */
    @SerializedName(value = "1")
    CalendarSlotStatus_Normal(1),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CalendarSlotStatus(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // Same steps: proxy result first, then the UNRECOGNIZED check, then the stored 0 or 1.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.CalendarSlotStatus.changeQuickRedirect, false, 5905);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CalendarSlotStatus findByValue(int value) {
      // Only two numbers are known: 0 and 1; findByValue(2) already returns null.
      switch (value) {
        case 0: return CalendarSlotStatus_NotUsed;
        case 1: return CalendarSlotStatus_Normal;
        default: return null;
      }
    }
  }

  /**
   * 日历的用途
   */
  public enum CalendarSlotBizType {
    /**
     * 未使用
     */
    @SerializedName(value = "0")
    CalendarSlotBizType_NotUsed(0),

    /**
     * 正常上课
     */
    @SerializedName(value = "1")
    CalendarSlotBizType_Open(1),

    /**
     * 调班
     */
    @SerializedName(value = "2")
    CalendarSlotBizType_Shift(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CalendarSlotBizType(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.CalendarSlotBizType.changeQuickRedirect, false, 5902);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CalendarSlotBizType findByValue(int value) {
      // Maps 0, 1 and 2; for example findByValue(2) gives CalendarSlotBizType_Shift and
      // findByValue(-1) gives null.
      switch (value) {
        case 0: return CalendarSlotBizType_NotUsed;
        case 1: return CalendarSlotBizType_Open;
        case 2: return CalendarSlotBizType_Shift;
        default: return null;
      }
    }
  }

  /**
   * 日历事件的重复属性
   */
  public enum CalendarRepeatType {
    /**
     * 未使用
     */
    @SerializedName(value = "0")
    CalendarRepeatType_NotUsed(0),

    /**
     * 单次
     */
    @SerializedName(value = "1")
    CalendarRepeatType_Once(1),

    /**
     * 每天
     */
    @SerializedName(value = "2")
    CalendarRepeatType_Daily(2),

    /**
     * 每周
     */
    @SerializedName(value = "3")
    CalendarRepeatType_Weekly(3),

    /**
     * 每月
     */
    @SerializedName(value = "4")
    CalendarRepeatType_Monthly(4),

    /**
     * 工作日
     */
    @SerializedName(value = "5")
    CalendarRepeatType_WorkingDay(5),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CalendarRepeatType(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // Same steps as the other getValue methods; for CalendarRepeatType_Weekly the local path
      // returns 3.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.CalendarRepeatType.changeQuickRedirect, false, 5899);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CalendarRepeatType findByValue(int value) {
      // Six codes, 0 through 5; for example findByValue(5) gives CalendarRepeatType_WorkingDay and
      // findByValue(6) gives null.
      switch (value) {
        case 0: return CalendarRepeatType_NotUsed;
        case 1: return CalendarRepeatType_Once;
        case 2: return CalendarRepeatType_Daily;
        case 3: return CalendarRepeatType_Weekly;
        case 4: return CalendarRepeatType_Monthly;
        case 5: return CalendarRepeatType_WorkingDay;
        default: return null;
      }
    }
  }

  /**
   * 学生课程的状态
   */
  public enum TuitionScheduleStatus {
    /**
     * 未使用
     */
    @SerializedName(value = "0")
    TuitionScheduleStatus_NotUsed(0),

    /**
     * 初始
     */
    @SerializedName(value = "1")
    TuitionScheduleStatus_Init(1),

    /**
     * 已派位
     */
    @SerializedName(value = "2")
    TuitionScheduleStatus_Scheduled(2),

    /**
     * 无效
     */
    @SerializedName(value = "3")
    TuitionScheduleStatus_Invalid(3),

    /**
     * Numbering jumps from 3 to 100 and then rises in steps of 10 up to 140, and these five
     * constants carry no TuitionScheduleStatus_ prefix; values() still returns all nine coded
     * constants plus UNRECOGNIZED.
     */
    @SerializedName(value = "100")
    InSchedule(100),
    @SerializedName(value = "110")
    HalfwayExitSchedule(110),
    @SerializedName(value = "120")
    UnusedExitSchedule(120),
    @SerializedName(value = "130")
    FinishSchedule(130),
    @SerializedName(value = "140")
    BeforeSchedule(140),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionScheduleStatus(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // Same steps as the other getValue methods; for HalfwayExitSchedule the local path returns
      // 110.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.TuitionScheduleStatus.changeQuickRedirect, false, 5917);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TuitionScheduleStatus findByValue(int value) {
      // Matches exact numbers, not ranges: 100 gives InSchedule and 110 gives HalfwayExitSchedule,
      // while 4 through 99, 105 or 141 all return null.
      switch (value) {
        case 0: return TuitionScheduleStatus_NotUsed;
        case 1: return TuitionScheduleStatus_Init;
        case 2: return TuitionScheduleStatus_Scheduled;
        case 3: return TuitionScheduleStatus_Invalid;
        case 100: return InSchedule;
        case 110: return HalfwayExitSchedule;
        case 120: return UnusedExitSchedule;
        case 130: return FinishSchedule;
        case 140: return BeforeSchedule;
        default: return null;
      }
    }
  }

  /**
   * 课程类型
   */
  public enum TuitionType {
    /**
     * 未使用
     */
    @SerializedName(value = "0")
    TuitionType_NotUsed(0),

    /**
     * 体验课
     */
    @SerializedName(value = "1")
    TuitionType_Experience(1),

    /**
     * 正式课
     */
    @SerializedName(value = "2")
    TuitionType_Normal(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    TuitionType(int value) {
      this.value = value;
    }

    /**
     * @return The numeric wire value of this enum value.
     */
    public final int getValue() {
      // Same steps; TuitionType_Normal yields 2 when the proxy reports no support.
      com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new java.lang.Object[0], this, com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule.TuitionType.changeQuickRedirect, false, 5920);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TuitionType findByValue(int value) {
      // Maps 0, 1 and 2 only; a record whose tuitionType holds 0, the Java default for an unset
      // int, maps to TuitionType_NotUsed rather than to null.
      switch (value) {
        case 0: return TuitionType_NotUsed;
        case 1: return TuitionType_Experience;
        case 2: return TuitionType_Normal;
        default: return null;
      }
    }
  }


  // Holds a course reference and two raw int codes; course is null in a fresh object, and
  // durationType and timesType start at 0, which CourseDurationType.findByValue and
  // CourseTimesType.findByValue map to their NOT_USED constants.
  public static final class TuitionCourseInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 课程内容
     */
    @RpcFieldTag(a = 1)
    public Model_Tuition_Course.TuitionCourse course;

    /**
     * 课程时间类型，是否有限制
     */
    @RpcFieldTag(a = 2)
    public int durationType;

    /**
     * 课时类型，是否有限制
     */
    @RpcFieldTag(a = 3)
    public int timesType;
  }


  /**
   * 可以预约的日期
   */
  public static final class ReserveDate implements Serializable {
    /**
     * Kept at 0, like every record in this file; ReserveDate's status is a raw int with no range
     * check, so any number can be stored or read.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 天
     */
    @RpcFieldTag(a = 1)
    public long dateMsec;

    /**
     * 日期状态
     */
    @RpcFieldTag(a = 2)
    public int status;
  }


  /**
   * 日历里的单个时间段
   */
  public static final class TuitionCalendarSlot implements Serializable {
    /**
     * Changing this number makes previously serialized TuitionCalendarSlot objects unreadable by
     * Java serialization.
     */
    private static final long serialVersionUID = 0L;

    /**
     * None of the fields below are validated: nothing checks that startTimeMsec comes before
     * endTimeMsec or that belongDateMsec lies between them, and bizType and status accept any int.
     */
    @RpcFieldTag(a = 1)
    public long slotId;

    /**
     * 所属用户 ID
     */
    @RpcFieldTag(a = 2)
    public long userId;

    /**
     * 所属的app id
     */
    @RpcFieldTag(a = 3)
    public int appId;

    /**
     * 开始时刻
     */
    @RpcFieldTag(a = 4)
    public long startTimeMsec;

    /**
     * 结束时刻
     */
    @RpcFieldTag(a = 5)
    public long endTimeMsec;

    /**
     * 属于哪一天
     */
    @RpcFieldTag(a = 6)
    public long belongDateMsec;

    /**
     * 日历的用途
     */
    @RpcFieldTag(a = 7)
    public int bizType;

    /**
     * 状态
     */
    @RpcFieldTag(a = 8)
    public int status;
  }


  // Pairs a numeric tuitionType with a template ID string; tmplId is null in a fresh instance, and
  // tuitionType starts at 0.
  public static final class TuitionSellingPageConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 课程类型
     */
    @RpcFieldTag(a = 1)
    public int tuitionType;

    /**
     * 模板 ID
     */
    @RpcFieldTag(a = 2)
    public String tmplId;
  }


  // Holds one threshold for one tuitionType; both are ints that start at 0, and no range or sign
  // is enforced.
  public static final class TuitionScheduleRenewalNotificationConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 课程类型
     */
    @RpcFieldTag(a = 1)
    public int tuitionType;

    /**
     * 续费提醒的阈值
     */
    @RpcFieldTag(a = 2)
    public int renewalThreshold;
  }


  // Nothing prevents two list entries from sharing a tuitionType, so code that picks one entry per
  // type must decide how duplicates resolve; the list itself is null until it is assigned.
  public static final class TuitionScheduleRenewalConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 续费提醒配置
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<TuitionScheduleRenewalNotificationConfig> notificationConfigs;
  }


  // The largest record: order, student, period, counts and status for one schedule, plus the next
  // course as a nested reference that is null when it is not set.
  public static final class TuitionSchedule implements Serializable {
    /**
     * Serialized form depends on this number and on the field set below; adding, removing or
     * retyping fields changes what older streams can be read into.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 服务开通进度的ID
     */
    @RpcFieldTag(a = 1)
    public long scheduleId;

    /**
     * 订单 ID
     */
    @RpcFieldTag(a = 2)
    public long orderId;

    /**
     * 学生用户 ID
     */
    @RpcFieldTag(a = 3)
    public long studentUserId;

    /**
     * 学生 App ID
     */
    @RpcFieldTag(a = 4)
    public int studentAppId;

    /**
     * org id
     */
    @RpcFieldTag(a = 5)
    public long orgId;

    /**
     * 购买的课时
     */
    @RpcFieldTag(a = 6)
    public int purchaseCount;

    /**
     * 课程类型
     */
    @RpcFieldTag(a = 7)
    public int tuitionType;

    /**
     * 服务开始日期
     */
    @RpcFieldTag(a = 8)
    public long startDateMsec;

    /**
     * 服务结束日期
     */
    @RpcFieldTag(a = 9)
    public long endDateMsec;

    /**
     * 派位状态
     */
    @RpcFieldTag(a = 10)
    public int status;

    /**
     * 课程名
     */
    @RpcFieldTag(a = 11)
    public String courseName;

    /**
     * masked家长微信号
     */
    @RpcFieldTag(a = 12)
    public String maskedParentWechatId;

    /**
     * 剩余总课时
     */
    @RpcFieldTag(a = 13)
    public long remainCount;

    /**
     * 派位到的下一节课
     */
    @RpcFieldTag(a = 14)
    public Model_Tuition_Course.TuitionCourse nextCourse;

    /**
     * 课程服务时长，单位min
     */
    @RpcFieldTag(a = 15)
    public long serviceDurationMin;

    /**
     * 课时计费模式，是否限时
     */
    @RpcFieldTag(a = 16)
    public int durationType;

    /**
     * 有效可预约次数
     */
    @RpcFieldTag(a = 17)
    public long reservableCourseCount;
  }
}
