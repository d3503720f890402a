/*
 * Defines messages for creating, updating, deleting and reading alarms, plus int-coded enums for
 * status, repeat rule and alarm kind. Alarm is the shared record. The create messages carry one
 * Alarm; the update messages and the get responses carry lists. The by-time messages select by
 * start and end timestamps instead. Every request carries an operator AlarmUser, auth_key, product
 * and client info, and a base block at tag 255 under JSON key "Base". The four write requests add
 * a sync flag. Most multiword fields get snake_case JSON keys through @SerializedName.
 */
package com.welsato.h.alarm.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.query_sdk.proto.PB_QuerySdk;

import java.io.Serializable;
import java.util.List;

/**
 * Namespace only: the nested enums and messages share no state.
 */
public final class PB_Alarm {

  /**
   * Alarm.status is a raw int that findByValue can decode. Its Java default, 0, decodes to
   * STATUS_UNDEFINED.
   */
  public enum AlarmStatus {
    @SerializedName("0")
    STATUS_UNDEFINED(0),
    @SerializedName("1")
    ENABLED(1),
    @SerializedName("2")
    DISABLED(2),
    @SerializedName("3")
    EXPIRED(3),
    @SerializedName("4")
    DELETED(4),
    UNRECOGNIZED(-1),
    ;

    public final int getValue() {
        // A supported patch result returns at once and bypasses the UNRECOGNIZED check. Otherwise
        // UNRECOGNIZED throws and every other constant returns its stored number, so EXPIRED gives
        // 3.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3436);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
      return value;
    }

    /**
     * Reverse lookup over 0 to 4: findByValue(4) gives DELETED, while 5 or -1 give null rather
     * than UNRECOGNIZED.
     */
    public static AlarmStatus findByValue(int value) {
      switch (value) {
        case 0: return STATUS_UNDEFINED;
        case 1: return ENABLED;
        case 2: return DISABLED;
        case 3: return EXPIRED;
        case 4: return DELETED;
        default: return null;
      }
    }

    AlarmStatus(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * Static patch hook shared by all AlarmStatus constants and read by getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Both ids are Strings here, while AskAIReq holds appId and userId as longs. Values moved
   * between the two need an explicit conversion.
   */
  public static final class AlarmUser implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    @SerializedName("app_id")
    public String appId;
    @RpcFieldTag(
        a = 2
    )
    @SerializedName("user_id")
    public String userId;
  }

  /**
   * NONE is 1 and 0 is REPEAT_TYPE_UNDEFINED. An Alarm whose int repeatType was never set
   * therefore decodes to REPEAT_TYPE_UNDEFINED, not NONE.
   */
  public enum RepeatType {
    @SerializedName("0")
    REPEAT_TYPE_UNDEFINED(0),
    @SerializedName("1")
    NONE(1),
    @SerializedName("2")
    DAILY(2),
    @SerializedName("3")
    WEEKLY(3),
    @SerializedName("4")
    MONTHLY(4),
    @SerializedName("5")
    ANNUALLY(5),
    @SerializedName("6")
    EVERY_WEEKDAY(6),
    @SerializedName("7")
    EVERY_WEEKEND(7),
    @SerializedName("8")
    EVERY_WEEK(8),
    UNRECOGNIZED(-1),
    ;

    public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3442);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
      return value;
    }

    /**
     * Covers 0 to 8 in declaration order: findByValue(6) gives EVERY_WEEKDAY, and 9 gives null.
     */
    public static RepeatType findByValue(int value) {
      switch (value) {
        case 0: return REPEAT_TYPE_UNDEFINED;
        case 1: return NONE;
        case 2: return DAILY;
        case 3: return WEEKLY;
        case 4: return MONTHLY;
        case 5: return ANNUALLY;
        case 6: return EVERY_WEEKDAY;
        case 7: return EVERY_WEEKEND;
        case 8: return EVERY_WEEK;
        default: return null;
      }
    }

    RepeatType(int value) {
        this.value = value;
    }

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * The int alarmType fields of Alarm, DeleteAlarmByTimeReq and GetAlarmByTimeReq can be decoded
   * here. Their Java default, 0, decodes to ALARM_TYPE_UNDEFINED.
   */
  public enum AlarmType {
    @SerializedName("0")
    ALARM_TYPE_UNDEFINED(0),
    @SerializedName("1")
    ALARM(1),
    @SerializedName("2")
    REMINDER(2),
    @SerializedName("3")
    COUNTDOWN(3),
    UNRECOGNIZED(-1),
    ;

    public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3439);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
      return value;
    }

    /**
     * findByValue(3) gives COUNTDOWN, and any number outside 0 to 3 gives null.
     */
    public static AlarmType findByValue(int value) {
      switch (value) {
        case 0: return ALARM_TYPE_UNDEFINED;
        case 1: return ALARM;
        case 2: return REMINDER;
        case 3: return COUNTDOWN;
        default: return null;
      }
    }

    AlarmType(int value) {
        this.value = value;
    }

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * The record carried by the create, update and get messages, with tags 1 to 13 and no base
   * block. repeatType, alarmType and status are raw ints that go through the enums above. All
   * timestamps and ring values are plain longs that default to 0.
   */
  public static final class Alarm implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    @SerializedName("alarm_id")
    public long alarmId;
    /**
     * Nested AlarmUser with no JSON rename, so Gson takes its key from the field name.
     */
    @RpcFieldTag(
        a = 2
    )
    public AlarmUser user;
    @RpcFieldTag(
        a = 3
    )
    @SerializedName("first_timestamp")
    public long firstTimestamp;
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("repeat_type")
    public int repeatType;
    @RpcFieldTag(
        a = 5
    )
    @SerializedName("alarm_type")
    public int alarmType;
    @RpcFieldTag(
        a = 6
    )
    public String event;
    @RpcFieldTag(
        a = 7
    )
    public int status;
    @RpcFieldTag(
        a = 8
    )
    @SerializedName("modify_timestamp")
    public long modifyTimestamp;
    @RpcFieldTag(
        a = 9
    )
    @SerializedName("repeat_detail")
    public long repeatDetail;
    @RpcFieldTag(
        a = 10
    )
    @SerializedName("last_timestamp")
    public long lastTimestamp;
    @RpcFieldTag(
        a = 11
    )
    @SerializedName("ring_id")
    public long ringId;
    @RpcFieldTag(
        a = 12
    )
    @SerializedName("ring_time")
    public long ringTime;
    @RpcFieldTag(
        a = 13
    )
    @SerializedName("ring_interval")
    public long ringInterval;
  }

  /**
   * Sends one Alarm. The update request sends a list instead.
   */
  public static final class CreateAlarmReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public AlarmUser operator;
    @RpcFieldTag(
        a = 2
    )
    public Alarm alarm;
    /**
     * Plain boolean, so leaving it unset is the same as sending false.
     */
    @RpcFieldTag(
        a = 3
    )
    public boolean sync;
    /**
     * auth_key, product_info and client_info keep these JSON keys in every request of this file.
     * Only their tag numbers shift from class to class.
     */
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(
        a = 5
    )
    @SerializedName("product_info")
    public PB_QuerySdk.ProductInfo productInfo;
    @RpcFieldTag(
        a = 6
    )
    @SerializedName("client_info")
    public PB_QuerySdk.ClientInfo clientInfo;
    /**
     * The base field is named base with JSON key "Base", whereas the AI messages use "BaseReq".
     * Responses here still use "BaseResp".
     */
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  /**
   * result is a primitive boolean, so a response that never sets it reads as false. The returned
   * alarm is a single record, matching the request.
   */
  public static final class CreateAlarmResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public boolean result;
    @RpcFieldTag(
        a = 2
    )
    public Alarm alarm;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Carries a repeated list of Alarm records at tag 2, so several alarms travel in one call.
   */
  public static final class UpdateAlarmReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public AlarmUser operator;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;
    @RpcFieldTag(
        a = 3
    )
    public boolean sync;
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(
        a = 5
    )
    @SerializedName("product_info")
    public PB_QuerySdk.ProductInfo productInfo;
    @RpcFieldTag(
        a = 6
    )
    @SerializedName("client_info")
    public PB_QuerySdk.ClientInfo clientInfo;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  /**
   * Mirrors the request: a boolean result plus the Alarm list under the same tag 2.
   */
  public static final class UpdateAlarmResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public boolean result;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * alarm_ids is a List of boxed Long, matching the long alarmId in Alarm.
   */
  public static final class DeleteAlarmByIDReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public AlarmUser operator;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("alarm_ids")
    public List<Long> alarmIds;
    @RpcFieldTag(
        a = 3
    )
    public boolean sync;
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(
        a = 5
    )
    @SerializedName("product_info")
    public PB_QuerySdk.ProductInfo productInfo;
    @RpcFieldTag(
        a = 6
    )
    @SerializedName("client_info")
    public PB_QuerySdk.ClientInfo clientInfo;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  /**
   * Only a boolean result and the base block come back; no list of deleted alarms is returned.
   */
  public static final class DeleteAlarmByIDResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public boolean result;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Holds start and end timestamps, an event string and an int alarmType for targetUser, beside a
   * separate deleteAll boolean. All numeric fields send 0 and deleteAll sends false when unset.
   */
  public static final class DeleteAlarmByTimeReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public AlarmUser operator;
    @RpcFieldTag(
        a = 2
    )
    @SerializedName("target_user")
    public AlarmUser targetUser;
    @RpcFieldTag(
        a = 3
    )
    @SerializedName("start_timestamp")
    public long startTimestamp;
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("end_timestamp")
    public long endTimestamp;
    @RpcFieldTag(
        a = 5
    )
    public String event;
    @RpcFieldTag(
        a = 6
    )
    @SerializedName("delete_all")
    public boolean deleteAll;
    @RpcFieldTag(
        a = 7
    )
    public boolean sync;
    @RpcFieldTag(
        a = 8
    )
    @SerializedName("alarm_type")
    public int alarmType;
    @RpcFieldTag(
        a = 9
    )
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(
        a = 10
    )
    @SerializedName("product_info")
    public PB_QuerySdk.ProductInfo productInfo;
    @RpcFieldTag(
        a = 11
    )
    @SerializedName("client_info")
    public PB_QuerySdk.ClientInfo clientInfo;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  /**
   * Same shape as DeleteAlarmByIDResp: a boolean result and the base block only.
   */
  public static final class DeleteAlarmByTimeResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public boolean result;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Holds a long cursor and a long limit for targetUser, plus includeInactive, which is false
   * unless set.
   */
  public static final class MGetAlarmReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public AlarmUser operator;
    @RpcFieldTag(
        a = 2
    )
    @SerializedName("target_user")
    public AlarmUser targetUser;
    @RpcFieldTag(
        a = 3
    )
    public long cursor;
    @RpcFieldTag(
        a = 4
    )
    public long limit;
    @RpcFieldTag(
        a = 5
    )
    @SerializedName("include_inactive")
    public boolean includeInactive;
    @RpcFieldTag(
        a = 6
    )
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(
        a = 7
    )
    @SerializedName("product_info")
    public PB_QuerySdk.ProductInfo productInfo;
    @RpcFieldTag(
        a = 8
    )
    @SerializedName("client_info")
    public PB_QuerySdk.ClientInfo clientInfo;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  /**
   * Returns a plain Alarm list with neither a result flag nor a next-cursor field.
   */
  public static final class MGetAlarmResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Uses the same id list as DeleteAlarmByIDReq but has no sync field, so auth_key and the info
   * blocks take tags 3 to 5.
   */
  public static final class GetAlarmByIDReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public AlarmUser operator;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("alarm_ids")
    public List<Long> alarmIds;
    @RpcFieldTag(
        a = 3
    )
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("product_info")
    public PB_QuerySdk.ProductInfo productInfo;
    @RpcFieldTag(
        a = 5
    )
    @SerializedName("client_info")
    public PB_QuerySdk.ClientInfo clientInfo;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  public static final class GetAlarmByIDResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Has the range, event and alarmType fields of DeleteAlarmByTimeReq but no deleteAll or sync.
   * Its later tags therefore run two lower, for example auth_key at 7 instead of 9.
   */
  public static final class GetAlarmByTimeReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public AlarmUser operator;
    @RpcFieldTag(
        a = 2
    )
    @SerializedName("target_user")
    public AlarmUser targetUser;
    @RpcFieldTag(
        a = 3
    )
    @SerializedName("start_timestamp")
    public long startTimestamp;
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("end_timestamp")
    public long endTimestamp;
    @RpcFieldTag(
        a = 5
    )
    public String event;
    @RpcFieldTag(
        a = 6
    )
    @SerializedName("alarm_type")
    public int alarmType;
    @RpcFieldTag(
        a = 7
    )
    @SerializedName("auth_key")
    public String authKey;
    @RpcFieldTag(
        a = 8
    )
    @SerializedName("product_info")
    public PB_QuerySdk.ProductInfo productInfo;
    @RpcFieldTag(
        a = 9
    )
    @SerializedName("client_info")
    public PB_QuerySdk.ClientInfo clientInfo;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  /**
   * Returns matches as a repeated Alarm list. Like MGetAlarmResp and GetAlarmByIDResp, it has no
   * boolean result.
   */
  public static final class GetAlarmByTimeResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }
}
