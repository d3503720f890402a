/*
 * Defines the calendar messages for adding, updating, deleting and loading user calendar entries
 * and for changing an instance's status. It also defines nested value types for reminders,
 * repetition, labels and per-instance parameters. Five enums pair names with wire numbers. Each
 * getValue lets PatchProxy answer first and then throws for UNRECOGNIZED, and each findByValue
 * maps known numbers back and returns null for anything else. Messages carry BaseReq or BaseResp
 * at RpcFieldTag 255, and fields such as status and deleteType are plain ints, so setting them
 * involves no enum checks.
 */
package com.welsato.h.calendar.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_homework.proto.Model_Homework;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Calendar {
  /**
   * UNRECOGNIZED has no SerializedName and holds -1, a number that findByValue never maps back to
   * it.
   */
  public enum CalendarEventType {
    @SerializedName("0")
    CALENDAR_EVENT_TYPE_NOT_USED(0),

    @SerializedName("1")
    CALENDAR_EVENT_TYPE_NORMAL_EVENT(1),

    @SerializedName("2")
    CALENDAR_EVENT_TYPE_RECORD_TASK_EVENT(2),

    @SerializedName("3")
    CALENDAR_EVENT_TYPE_LITTLE_GOAL_EVENT(3),

    UNRECOGNIZED(-1);

    /**
     * Passed to PatchProxy in getValue; because it is static, every constant of this enum shares
     * one value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Asks PatchProxy first, so a patch can return a number even for UNRECOGNIZED. Otherwise
     * UNRECOGNIZED throws IllegalArgumentException, and every other constant returns its stored
     * value, such as 2 for CALENDAR_EVENT_TYPE_RECORD_TASK_EVENT.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
          3635);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps 0 to 3 to their constants and returns null for anything else. So findByValue(-1) gives
     * null, not UNRECOGNIZED, and callers must check for null.
     */
    public static CalendarEventType findByValue(int value) {
      switch (value) {
        case 0: {
          return CALENDAR_EVENT_TYPE_NOT_USED;
        }
        case 1: {
          return CALENDAR_EVENT_TYPE_NORMAL_EVENT;
        }
        case 2: {
          return CALENDAR_EVENT_TYPE_RECORD_TASK_EVENT;
        }
        case 3: {
          return CALENDAR_EVENT_TYPE_LITTLE_GOAL_EVENT;
        }
        default: {
          return null;
        }
      }
    }

    CalendarEventType(int value) {
      this.value = value;
    }
  }

  /**
   * Same layout as CalendarEventType, with numbers 0 to 3 and UNRECOGNIZED at -1.
   */
  public enum CalendarInformType {
    @SerializedName("0")
    CALENDAR_INFORM_TYPE_NOT_USER(0),

    @SerializedName("1")
    CALENDAR_INFORM_TYPE_NOT_INFORM(1),

    @SerializedName("2")
    CALENDAR_INFORM_TYPE_MINUTELY(2),

    @SerializedName("3")
    CALENDAR_INFORM_TYPE_SYSTEM_PUSH(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * A patch answers first. Otherwise UNRECOGNIZED throws, and for example
     * CALENDAR_INFORM_TYPE_SYSTEM_PUSH returns 3.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
          3637);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for any number outside 0 to 3, including -1; for example, findByValue(4) gives
     * null.
     */
    public static CalendarInformType findByValue(int value) {
      switch (value) {
        case 0: {
          return CALENDAR_INFORM_TYPE_NOT_USER;
        }
        case 1: {
          return CALENDAR_INFORM_TYPE_NOT_INFORM;
        }
        case 2: {
          return CALENDAR_INFORM_TYPE_MINUTELY;
        }
        case 3: {
          return CALENDAR_INFORM_TYPE_SYSTEM_PUSH;
        }
        default: {
          return null;
        }
      }
    }

    CalendarInformType(int value) {
      this.value = value;
    }
  }

  /**
   * Has three wire numbers, 0 to 2, plus UNRECOGNIZED at -1.
   */
  public enum RedoType {
    @SerializedName("0")
    REDO_TYPE_NOT_USED(0),

    @SerializedName("1")
    REDO_TYPE_ONCE(1),

    @SerializedName("2")
    REDO_TYPE_WEEKLY(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
          3640);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0, 1 and 2 map to constants, so findByValue(3) returns null, unlike in the four-valued
     * enums where 3 is valid.
     */
    public static RedoType findByValue(int value) {
      switch (value) {
        case 0: {
          return REDO_TYPE_NOT_USED;
        }
        case 1: {
          return REDO_TYPE_ONCE;
        }
        case 2: {
          return REDO_TYPE_WEEKLY;
        }
        default: {
          return null;
        }
      }
    }

    RedoType(int value) {
      this.value = value;
    }
  }

  /**
   * The widest enum here, with wire numbers 0 to 4 plus UNRECOGNIZED at -1.
   */
  public enum UserCalendarDeleteType {
    @SerializedName("0")
    USER_CALENDAR_DELETE_TYPE_NOT_USED(0),

    @SerializedName("1")
    USER_CALENDAR_DELETE_TYPE_DELETE_ONCE(1),

    @SerializedName("2")
    USER_CALENDAR_DELETE_TYPE_DELETE_ALL(2),

    @SerializedName("3")
    USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE(3),

    @SerializedName("4")
    USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE(4),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
          3643);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Covers 0 to 4: findByValue(4) gives USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE, and
     * findByValue(5) gives null.
     */
    public static UserCalendarDeleteType findByValue(int value) {
      switch (value) {
        case 0: {
          return USER_CALENDAR_DELETE_TYPE_NOT_USED;
        }
        case 1: {
          return USER_CALENDAR_DELETE_TYPE_DELETE_ONCE;
        }
        case 2: {
          return USER_CALENDAR_DELETE_TYPE_DELETE_ALL;
        }
        case 3: {
          return USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE;
        }
        case 4: {
          return USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE;
        }
        default: {
          return null;
        }
      }
    }

    UserCalendarDeleteType(int value) {
      this.value = value;
    }
  }

  public enum UserCalendarStatus {
    @SerializedName("0")
    USER_CALENDAR_STATUS_NOT_USED(0),

    @SerializedName("1")
    USER_CALENDAR_STATUS_DOING(1),

    @SerializedName("2")
    USER_CALENDAR_STATUS_FINISHED(2),

    UNRECOGNIZED(-1);

    /**
     * Static like every enum's changeQuickRedirect here, so one value serves all constants of the
     * enum.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
          3646);
      if (proxyResult.isSupported) {
        return (Integer) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(2) gives USER_CALENDAR_STATUS_FINISHED, while 3 or -1 gives null.
     */
    public static UserCalendarStatus findByValue(int value) {
      switch (value) {
        case 0: {
          return USER_CALENDAR_STATUS_NOT_USED;
        }
        case 1: {
          return USER_CALENDAR_STATUS_DOING;
        }
        case 2: {
          return USER_CALENDAR_STATUS_FINISHED;
        }
        default: {
          return null;
        }
      }
    }

    UserCalendarStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Fields are listed in name order, not in RpcFieldTag order. The numbers here run 1 to 9 plus
   * 255, each used once.
   */
  public static final class AddUserCalendarReq implements Serializable {
    /**
     * Fixing serialVersionUID at 0 means Java serialization does not derive an id from the class
     * shape, so adding or removing fields leaves it unchanged. Every message class here does the
     * same.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 7
    )
    public int appId;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(
        a = 2
    )
    public String description;

    @RpcFieldTag(
        a = 5
    )
    public long endTime;

    @RpcFieldTag(
        a = 3
    )
    public UserCalendarInform inform;

    @RpcFieldTag(
        a = 9
    )
    public long periodEndTime;

    @RpcFieldTag(
        a = 6
    )
    public UserCalendarRedo redoSetting;

    @RpcFieldTag(
        a = 4
    )
    public long startTime;

    @RpcFieldTag(
        a = 1
    )
    public String title;

    @RpcFieldTag(
        a = 8
    )
    public long userId;
  }

  public static final class AddUserCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Shares tags 1 to 6 and 9 with AddUserCalendarReq and adds userCalendarId at 10. It puts appId
   * and userId at 11 and 12 instead of 7 and 8, so code copying fields between the two must match
   * them by name, not by tag.
   */
  public static final class UpdateUserCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 11
    )
    public int appId;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(
        a = 2
    )
    public String description;

    @RpcFieldTag(
        a = 5
    )
    public long endTime;

    @RpcFieldTag(
        a = 3
    )
    public UserCalendarInform inform;

    @RpcFieldTag(
        a = 9
    )
    public long periodEndTime;

    @RpcFieldTag(
        a = 6
    )
    public UserCalendarRedo redoSetting;

    @RpcFieldTag(
        a = 4
    )
    public long startTime;

    @RpcFieldTag(
        a = 1
    )
    public String title;

    @RpcFieldTag(
        a = 10
    )
    public long userCalendarId;

    @RpcFieldTag(
        a = 12
    )
    public long userId;
  }

  public static final class UpdateUserCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;
  }

  public static final class UserCalendarInstanceStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 3
    )
    public int appId;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;

    /**
     * REPEATED, so push2AppId holds a list of Integer values.
     */
    @RpcFieldTag(
        a = 5,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> push2AppId;

    /**
     * A plain int; read through UserCalendarStatus.findByValue, numbers outside 0 to 2 give null.
     */
    @RpcFieldTag(
        a = 2
    )
    public int status;

    @RpcFieldTag(
        a = 1
    )
    public long userCalendarInstanceId;

    @RpcFieldTag(
        a = 4
    )
    public long userId;
  }

  public static final class UserCalendarInstanceStatusResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * A Java boolean field defaults to false, so an object built without setting canUpdate reads
     * as false.
     */
    @RpcFieldTag(
        a = 1
    )
    public boolean canUpdate;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(
        a = 2
    )
    public String reason;
  }

  public static final class DeleteUserCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 5
    )
    public int appId;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;

    /**
     * A plain int; UserCalendarDeleteType.findByValue turns 0 to 4 into constants and anything
     * else into null.
     */
    @RpcFieldTag(
        a = 2
    )
    public int deleteType;

    @RpcFieldTag(
        a = 4
    )
    public long startTime;

    @RpcFieldTag(
        a = 3
    )
    public long userCalendarId;

    @RpcFieldTag(
        a = 1
    )
    public long userCalendarInstanceId;

    @RpcFieldTag(
        a = 6
    )
    public long userId;
  }

  public static final class DeleteUserCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;
  }

  /**
   * The two bounds differ in spelling: startTimestamp has a lower-case s while endTimeStamp
   * capitalises it. Code that uses the names must match each one exactly.
   */
  public static final class LoadUserCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 3
    )
    public int appId;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(
        a = 2
    )
    public long endTimeStamp;

    @RpcFieldTag(
        a = 1
    )
    public long startTimestamp;

    @RpcFieldTag(
        a = 4
    )
    public long userId;
  }

  public static final class LoadUserCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;

    /**
     * Map values are UserCalendarInstances wrappers, so each Long key holds a list of instances
     * rather than a single one. The field has no REPEATED marker because it is a map.
     */
    @RpcFieldTag(
        a = 1
    )
    public Map<Long, UserCalendarInstances> userDayCalendarInstances;
  }

  /**
   * Wraps a list so that it can serve as a map value in LoadUserCalendarResp.
   */
  public static final class UserCalendarInstances implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<UserCalendarInstance> userCalendarInstances;
  }

  /**
   * Carries only BaseReq, so the call sends no calendar-specific data, and its response likewise
   * carries only BaseResp.
   */
  public static final class RequireUserCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;
  }

  public static final class RequireUserCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;
  }

  public static final class UserCalendarInform implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 2
    )
    public long informBeforeEventTime;

    /**
     * A plain int; CalendarInformType.findByValue, if used, gives null outside 0 to 3.
     */
    @RpcFieldTag(
        a = 1
    )
    public int informType;
  }

  /**
   * Both params and redoUnit are REPEATED lists. redoType is a plain int, for which
   * RedoType.findByValue gives null outside 0 to 2.
   */
  public static final class UserCalendarRedo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 3
    )
    public long firstStartTime;

    @RpcFieldTag(
        a = 4,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> params;

    @RpcFieldTag(
        a = 2
    )
    public int redoType;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> redoUnit;
  }

  public static final class UserCalendarLabel implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public String labelContent;
  }

  /**
   * The richest calendar record here. It holds every field of AddUserCalendarReq under different
   * tags, plus status, label, the last-modify ids, instanceParam and typeA1. Tags run up to 21
   * with gaps at 4, 13, 14 and 19.
   */
  public static final class UserCalendarInstance implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 11
    )
    public int appId;

    @RpcFieldTag(
        a = 3
    )
    public String description;

    @RpcFieldTag(
        a = 8
    )
    public long endTime;

    @RpcFieldTag(
        a = 6
    )
    public UserCalendarInform inform;

    @RpcFieldTag(
        a = 20
    )
    public String instanceParam;

    @RpcFieldTag(
        a = 15
    )
    public UserCalendarLabel label;

    @RpcFieldTag(
        a = 16
    )
    public int lastModifyAppId;

    @RpcFieldTag(
        a = 17
    )
    public long lastModifyUserId;

    @RpcFieldTag(
        a = 9
    )
    public long periodEndTime;

    @RpcFieldTag(
        a = 10
    )
    public UserCalendarRedo redoSetting;

    @RpcFieldTag(
        a = 7
    )
    public long startTime;

    /**
     * A plain int here too; read through UserCalendarStatus.findByValue, 1 gives
     * USER_CALENDAR_STATUS_DOING.
     */
    @RpcFieldTag(
        a = 5
    )
    public int status;

    @RpcFieldTag(
        a = 2
    )
    public String title;

    @RpcFieldTag(
        a = 21
    )
    public int typeA1;

    @RpcFieldTag(
        a = 18
    )
    public long userCalendarId;

    @RpcFieldTag(
        a = 1
    )
    public long userCalendarInstanceId;

    @RpcFieldTag(
        a = 12
    )
    public long userId;
  }

  /**
   * Groups fields under tags 1 to 9: a boolean huskar, several huskar ids and ints, programId,
   * bizExtra text and a RecordResource from Model_Homework.
   */
  public static final class SingleInstanceParam implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 2
    )
    public String bizExtra;

    @RpcFieldTag(
        a = 1
    )
    public boolean huskar;

    @RpcFieldTag(
        a = 5
    )
    public long huskarBizId;

    @RpcFieldTag(
        a = 7
    )
    public int huskarCompute;

    @RpcFieldTag(
        a = 6
    )
    public int huskarScene;

    @RpcFieldTag(
        a = 3
    )
    public long huskarTaskId;

    @RpcFieldTag(
        a = 4
    )
    public long huskarTemplateId;

    @RpcFieldTag(
        a = 9
    )
    public long programId;

    @RpcFieldTag(
        a = 8
    )
    public Model_Homework.RecordResource recordResource;
  }
}
