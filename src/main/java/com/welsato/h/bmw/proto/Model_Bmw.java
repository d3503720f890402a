/*
 * Declares plain data records, named for activities, resources, rewards, crowds and launch
 * strategies, as public static nested classes of one holder, along with int-coded enums for their
 * type and status fields. The records carry no logic: every data field is public and mutable and
 * carries an RpcFieldTag number, list fields are also marked REPEATED, and every nested class
 * implements Serializable with serialVersionUID 0. Larger records are built by nesting. Activity
 * holds an ActivityBasic, ResourceMaterial lists, a TicketPack, an ActivityFlow, ActivityReward
 * entries and child Activity objects, while BoolExpression, Val and ActivityFlowNode nest
 * recursively. Type and status fields are stored as plain ints. Each enum turns a constant into
 * its int with getValue and turns an int back into a constant with findByValue. The only shared
 * state in an enum is its static changeQuickRedirect, which getValue consults first.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it has no fields or methods of its own. Every record and enum below
 * is a static nested type, so each can be created without a Model_Bmw instance, for example new
 * Model_Bmw.RewardCard().
 */
public final class Model_Bmw {
  /**
   * Pairs one participation request with the response it got, plus an eventTime. That time is kept
   * as a String, unlike the long timestamps in records such as ActivityBasic.
   */
  public static final class ActivityTrace implements Serializable {
    /**
     * Held at 0 in every class here, so Java serialization does not derive a UID from the class
     * shape. As a result, adding or removing a field still lets older streams load, with absent
     * fields left at their Java defaults.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers run 1 to 3 here and restart at 1 inside each nested class, so a number
     * identifies a field only within its own class.
     */
    @RpcFieldTag(a = 1)
    public ParticipateReq req;

    @RpcFieldTag(a = 2)
    public ParticipateResp resp;

    @RpcFieldTag(a = 3)
    public String eventTime;

    /**
     * Carries the request side of a trace. It holds common caller fields in reqComm, an activityId
     * and versionId, free-form customVars as one String, a dryRun flag, and a map of component
     * options.
     */
    public static final class ParticipateReq implements Serializable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(a = 1)
      public ActivityRequestComm reqComm;

      @RpcFieldTag(a = 2)
      public String activityId;

      @RpcFieldTag(a = 3)
      public String versionId;

      @RpcFieldTag(a = 4)
      public String customVars;

      /**
       * A primitive boolean, so it is false whenever the caller never sets it.
       */
      @RpcFieldTag(a = 5)
      public boolean dryRun;

      /**
       * Like every reference field in this file, this map is not initialized and stays null until
       * assigned. Readers should check for null before iterating it.
       */
      @RpcFieldTag(a = 6)
      public Map<String, ActivityCompOpt> compOpts;
    }

    /**
     * Response side of a trace: String-keyed component outputs, optional debug info, an int
     * respCode with its text respMsg, and a logId. ActivityTraceSearchOption has a field of the
     * same name, logId.
     */
    public static final class ParticipateResp implements Serializable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(a = 1)
      public Map<String, ActivityCompOutput> compOutputs;

      @RpcFieldTag(a = 2)
      public ActivityDebugInfo debugInfo;

      /**
       * Primitive int, so a response built without setting it reads as 0.
       */
      @RpcFieldTag(a = 3)
      public int respCode;

      @RpcFieldTag(a = 4)
      public String respMsg;

      @RpcFieldTag(a = 5)
      public String logId;
    }
  }

  /**
   * Query shape for traces: paging at tags 1 and 2, then optional String filters. Here startTime
   * and endTime are Strings, matching ActivityTrace.eventTime rather than the long times used in
   * most other records.
   */
  public static final class ActivityTraceSearchOpt implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * pageNumber and pageSize are plain ints with no bounds enforced here, and an option that
     * never sets them carries 0 for both.
     */
    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public String logId;

    @RpcFieldTag(a = 4)
    public String uid;

    @RpcFieldTag(a = 5)
    public String did;

    @RpcFieldTag(a = 6)
    public String activityId;

    @RpcFieldTag(a = 7)
    public String startTime;

    @RpcFieldTag(a = 8)
    public String endTime;
  }

  /**
   * Searches by keyword and an owner flag. ShareIdTemplateSearchOption repeats the same
   * pageNumber, pageSize, onlyMine and keyword layout. By contrast, ExpressionStrategySearchOption
   * and WhitelistSearchOption put name instead of keyword at tag 4.
   */
  public static final class TimeTravelConfigSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public boolean onlyMine;

    @RpcFieldTag(a = 4)
    public String keyword;

    @RpcFieldTag(a = 5)
    public String uid;

    @RpcFieldTag(a = 6)
    public String did;
  }

  /**
   * Associates an entity, given by entityIdType and entityId, with a travelType and travelValue
   * pair. Both type fields are raw ints, and the nested EntityIdType and TravelType enums list
   * named codes for them.
   */
  public static final class TimeTravelConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public int entityIdType;

    @RpcFieldTag(a = 3)
    public String entityId;

    @RpcFieldTag(a = 4)
    public int travelType;

    /**
     * Stored as a long next to travelType; this class does not check the two against each other,
     * so any combination can be set.
     */
    @RpcFieldTag(a = 5)
    public long travelValue;

    @RpcFieldTag(a = 6)
    public String note;

    @RpcFieldTag(a = 7)
    public String creator;

    /**
     * Named codes 0, 1 and 2 for the entityIdType int, with UNRECOGNIZED at -1. The SerializedName
     * strings make Gson write and read each constant as its number in text, for example
     * EntityIdType_Did as "2". UNRECOGNIZED has no such annotation, so Gson uses its constant
     * name.
     */
    public enum EntityIdType {
      @SerializedName("0") EntityIdType_Reserved(0),
      @SerializedName("1") EntityIdType_UserId(1),
      @SerializedName("2") EntityIdType_Did(2),
      UNRECOGNIZED(-1);

      /**
       * Public, static and not final, so one assignment affects getValue for every constant of
       * this enum at once. It starts as null when the enum class initializes.
       */
      public static ChangeQuickRedirect changeQuickRedirect;

      private final int value;

      /**
       * Asks PatchProxy first, passing an empty argument array, this constant, the shared
       * redirect, false and an int constant. If the result is marked isSupported, its payload is
       * unboxed and returned instead of the stored value. Only otherwise does UNRECOGNIZED throw,
       * so a supported proxy result is returned even for UNRECOGNIZED. A payload that is not an
       * Integer fails the cast with ClassCastException, and a null payload throws
       * NullPointerException on unboxing.
       */
      public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3595);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
          return value;
        }
      }

      /**
       * Maps a code back to its constant with a switch. Code -1 is not a case, so findByValue(-1)
       * returns null rather than UNRECOGNIZED, as does any other unlisted code such as 3. For
       * listed codes it inverts getValue: findByValue(1) gives EntityIdType_UserId, whose getValue
       * is 1 when the proxy result is not supported.
       */
      public static EntityIdType findByValue(int value) {
        switch (value) {
          case 0: return EntityIdType_Reserved;
          case 1: return EntityIdType_UserId;
          case 2: return EntityIdType_Did;
          default: return null;
        }
      }

      /**
       * Enum constructors are implicitly private; each constant passes its own code, which is kept
       * in the final value field.
       */
      EntityIdType(int value) {
        this.value = value;
      }
    }

    /**
     * Codes 0 to 6 for the travelType int, plus UNRECOGNIZED at -1. Here the ordinal happens to
     * equal the code for all seven listed constants. Code should still call getValue, since
     * several other enums in this file break that match.
     */
    public enum TravelType {
      @SerializedName("0") TravelType_Reserved(0),
      @SerializedName("1") TravelType_OffsetBySecond(1),
      @SerializedName("2") TravelType_OffSetByMinute(2),
      @SerializedName("3") TravelType_OffsetByHour(3),
      @SerializedName("4") TravelType_OffsetByDay(4),
      @SerializedName("5") TravelType_OffsetByMonth(5),
      @SerializedName("6") TravelType_FixedTime(6),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;

      private final int value;

      /**
       * Follows the same order as every enum here: proxy result first, then the UNRECOGNIZED
       * check, then the stored value. For example, TravelType_OffsetByMonth yields 5 when the
       * proxy result is not supported.
       */
      public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3598);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
          return value;
        }
      }

      /**
       * findByValue(6) returns TravelType_FixedTime and findByValue(7) returns null. A caller
       * converting the raw travelType int must therefore handle null for any code outside this
       * list.
       */
      public static TravelType findByValue(int value) {
        switch (value) {
          case 0: return TravelType_Reserved;
          case 1: return TravelType_OffsetBySecond;
          case 2: return TravelType_OffSetByMinute;
          case 3: return TravelType_OffsetByHour;
          case 4: return TravelType_OffsetByDay;
          case 5: return TravelType_OffsetByMonth;
          case 6: return TravelType_FixedTime;
          default: return null;
        }
      }

      TravelType(int value) {
        this.value = value;
      }
    }
  }

  /**
   * Five independent skip flags, each named for the step it skips. All default to false, so a
   * freshly created object has every flag off.
   */
  public static final class PublishingConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean skipValidateTime;

    @RpcFieldTag(a = 2)
    public boolean skipCrowdSelect;

    @RpcFieldTag(a = 3)
    public boolean skipPortrait;

    @RpcFieldTag(a = 4)
    public boolean skipFrequency;

    @RpcFieldTag(a = 5)
    public boolean skipBoolExp;
  }

  /**
   * One detail row: a creatorId, a shareId, an activityId, an invitedCount held as a long, and the
   * row's own id at tag 5.
   */
  public static final class ShareIdTemplateDetailInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String creatorId;

    @RpcFieldTag(a = 2)
    public String shareId;

    @RpcFieldTag(a = 3)
    public long invitedCount;

    @RpcFieldTag(a = 4)
    public String activityId;

    @RpcFieldTag(a = 5)
    public String id;
  }

  /**
   * Filters by keyword, templateId and a list of activityIds. The list is marked REPEATED in its
   * tag and is null until assigned.
   */
  public static final class ShareIdTemplateActivitySearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public String keyword;

    @RpcFieldTag(a = 4)
    public String templateId;

    /**
     * REPEATED marks list-valued fields; every List field in this file carries it, and no non-list
     * field does.
     */
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> activityIds;
  }

  /**
   * Shares its first four tags with ShareIdTemplateActivitySearchOption, but tag 5 here is a
   * single activityId String instead of a list. The two option types therefore cannot stand in for
   * each other by tag.
   */
  public static final class ShareIdTemplateDetailSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public String keyword;

    @RpcFieldTag(a = 4)
    public String templateId;

    @RpcFieldTag(a = 5)
    public String activityId;
  }

  /**
   * Searches templates by owner flag, keyword and an explicit templateIds list.
   */
  public static final class ShareIdTemplateSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public boolean onlyMine;

    @RpcFieldTag(a = 4)
    public String keyword;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> templateIds;
  }

  /**
   * Describes one template. Beyond name and templateId, it holds a creator and two int codes,
   * templateType and createType, named like ShareIdTemplateType and ShareIdCreateType. It also
   * holds a useStatus flag, long create and update times, the template content as a list of
   * Strings, and an appId.
   */
  public static final class ShareIdTemplateInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public String templateId;

    @RpcFieldTag(a = 3)
    public String creator;

    @RpcFieldTag(a = 4)
    public int templateType;

    @RpcFieldTag(a = 5)
    public boolean useStatus;

    @RpcFieldTag(a = 6)
    public long createTime;

    @RpcFieldTag(a = 7)
    public long updateTime;

    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<String> templateInfo;

    @RpcFieldTag(a = 9)
    public int appId;

    @RpcFieldTag(a = 10)
    public int createType;
  }

  /**
   * Holds a startIndex and endIndex pair of ints. Nothing in this class checks that startIndex is
   * at most endIndex or says whether endIndex is inclusive.
   */
  public static final class PlaceholderMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int startIndex;

    @RpcFieldTag(a = 2)
    public int endIndex;
  }

  /**
   * Paged lookup by appId, an int ticketType and a metaKey, the same three fields the next record
   * class starts with.
   */
  public static final class ReviewersRecordSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appId;

    @RpcFieldTag(a = 4)
    public int ticketType;

    @RpcFieldTag(a = 5)
    public String metaKey;
  }

  /**
   * Holds a list of person entries, each an email and a name, for one appId, ticketType and
   * metaKey combination. It adds the display names metaName and appName at tags 5 and 6.
   */
  public static final class ReviewersRecord implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int appId;

    @RpcFieldTag(a = 2)
    public int ticketType;

    @RpcFieldTag(a = 3)
    public String metaKey;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<ReviewerInfo> reviewers;

    @RpcFieldTag(a = 5)
    public String metaName;

    @RpcFieldTag(a = 6)
    public String appName;
  }

  /**
   * Per-app settings keyed by an appId: two on/off switches, a list of chat id Strings, and the
   * same name and cnName pair that Application carries.
   */
  public static final class GlobalConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int appId;

    @RpcFieldTag(a = 2)
    public boolean bpmSwitch;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<String> chatIds;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public String cnName;

    @RpcFieldTag(a = 6)
    public boolean portraitLabelSwitch;
  }

  /**
   * Debug payload of ParticipateResp: log lines as a list of Strings and a String-to-String map
   * named metaKeyIdMap.
   */
  public static final class ActivityDebugInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> logs;

    @RpcFieldTag(a = 2)
    public Map<String, String> metaKeyIdMap;
  }

  /**
   * Output of one component inside ParticipateResp.compOutputs. Tags jump from 3 to 10 for data,
   * the same jump ActivityCompOpt makes for customOpts, so tags 4 to 9 are unused in both classes.
   */
  public static final class ActivityCompOutput implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean hitWhitelist;

    /**
     * A raw int. ActivityComponentRunningStatus is the enum nearest by name, but no type ties the
     * two, so any int can be stored here.
     */
    @RpcFieldTag(a = 2)
    public int status;

    @RpcFieldTag(a = 3)
    public String msg;

    @RpcFieldTag(a = 10)
    public String data;
  }

  /**
   * Per-component switches sent in ParticipateReq.compOpts: three booleans that default to false
   * and an opaque customOpts String.
   */
  public static final class ActivityCompOpt implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean disable;

    @RpcFieldTag(a = 2)
    public boolean needOutput;

    @RpcFieldTag(a = 3)
    public boolean disableWhitelist;

    @RpcFieldTag(a = 10)
    public String customOpts;
  }

  /**
   * Common caller fields for a participation request: an int appId and seven Strings, among them
   * odinId, did and iid as they stand.
   */
  public static final class ActivityRequestComm implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int appId;

    @RpcFieldTag(a = 2)
    public String odinId;

    @RpcFieldTag(a = 3)
    public String userId;

    @RpcFieldTag(a = 4)
    public String did;

    @RpcFieldTag(a = 5)
    public String iid;

    @RpcFieldTag(a = 6)
    public String versionName;

    @RpcFieldTag(a = 7)
    public String channel;

    @RpcFieldTag(a = 8)
    public String devicePlatform;
  }

  /**
   * Paged search over card rows by keyword, an int status and an entityId String.
   */
  public static final class RewardCardSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public String keyword;

    @RpcFieldTag(a = 4)
    public int status;

    @RpcFieldTag(a = 5)
    public String entityId;
  }

  /**
   * One card: a cardId, an owning entityId, a code String, an int status named like
   * RewardCardStatus, and several long times. handOutInfo is a free String kept beside
   * handOutTime.
   */
  public static final class RewardCard implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String cardId;

    @RpcFieldTag(a = 2)
    public String entityId;

    @RpcFieldTag(a = 3)
    public String code;

    @RpcFieldTag(a = 4)
    public int status;

    @RpcFieldTag(a = 5)
    public String description;

    @RpcFieldTag(a = 6)
    public long expireTime;

    @RpcFieldTag(a = 7)
    public long handOutTime;

    @RpcFieldTag(a = 8)
    public String handOutInfo;

    @RpcFieldTag(a = 9)
    public long createTime;

    @RpcFieldTag(a = 10)
    public long updateTime;
  }

  /**
   * Carries an entityId, an int amount and optional limit and alarm settings. Note that entityId
   * here is a long, while RewardEntity and RewardCard keep entityId as a String, so moving a value
   * between them needs parsing or formatting.
   */
  public static final class InventoryOp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long entityId;

    /**
     * An int, so amounts above 2147483647 cannot be held. Nothing here restricts the sign.
     */
    @RpcFieldTag(a = 2)
    public int amount;

    @RpcFieldTag(a = 3)
    public InventoryLimit limit;

    @RpcFieldTag(a = 4)
    public InventoryAlarm alarm;
  }

  /**
   * One alarm rule: dimension and strategy are raw ints named like InventoryAlarmDimension and
   * InventoryAlarmStrategy. threshold is an int beside a percentMode flag, and how the two combine
   * is not decided in this class.
   */
  public static final class InventoryAlarmRule implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int dimension;

    @RpcFieldTag(a = 2)
    public int threshold;

    @RpcFieldTag(a = 3)
    public boolean percentMode;

    @RpcFieldTag(a = 4)
    public int strategy;
  }

  /**
   * Alarm settings: a switchOn flag, a list of InventoryAlarmRule, a list of user Strings and a
   * single chat id String.
   */
  public static final class InventoryAlarm implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean switchOn;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<InventoryAlarmRule> rules;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<String> users;

    @RpcFieldTag(a = 4)
    public String larkChatId;
  }

  /**
   * A limit with an int type named like InventoryLimitType (unlimited, hourly, daily), an amount
   * and a left count, all ints.
   */
  public static final class InventoryLimit implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int type;

    @RpcFieldTag(a = 2)
    public int amount;

    @RpcFieldTag(a = 3)
    public int left;
  }

  /**
   * Inventory state: total and left ints, an unlimited flag, and the same InventoryLimit and
   * InventoryAlarm types that InventoryOp uses. One limit or alarm object can therefore be placed
   * in either record.
   */
  public static final class Inventory implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int total;

    @RpcFieldTag(a = 2)
    public int left;

    @RpcFieldTag(a = 3)
    public boolean unlimited;

    @RpcFieldTag(a = 4)
    public InventoryLimit limit;

    @RpcFieldTag(a = 5)
    public InventoryAlarm alarm;
  }

  /**
   * Bundles a reward's meta and entity with a list of Activity objects and a TicketPack. Because
   * Activity can in turn hold rewards, the object graph may branch deeply.
   */
  public static final class RewardPack implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public RewardMeta meta;

    @RpcFieldTag(a = 2)
    public RewardEntity entity;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Activity> activityList;

    @RpcFieldTag(a = 4)
    public TicketPack ticketPack;
  }

  /**
   * Paged search over reward records. rewardStatus and deliveryStatus sit at tags 5 and 6 here and
   * again at tags 5 and 6 in ActivityRewardRecord.
   */
  public static final class RewardRecordSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appId;

    @RpcFieldTag(a = 4)
    public String activityId;

    @RpcFieldTag(a = 5)
    public int rewardStatus;

    @RpcFieldTag(a = 6)
    public int deliveryStatus;
  }

  /**
   * One reward record: recordId, rewardId, activityId and userId are Strings, amount is an int and
   * createTime is a long.
   */
  public static final class ActivityRewardRecord implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String recordId;

    @RpcFieldTag(a = 2)
    public String rewardId;

    @RpcFieldTag(a = 3)
    public String activityId;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public int rewardStatus;

    @RpcFieldTag(a = 6)
    public int deliveryStatus;

    @RpcFieldTag(a = 7)
    public String userId;

    @RpcFieldTag(a = 8)
    public int amount;

    @RpcFieldTag(a = 9)
    public long createTime;
  }

  /**
   * Links a RewardEntity with its RewardMeta and adds an effective flag and an int index.
   */
  public static final class ActivityReward implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public RewardEntity reward;

    @RpcFieldTag(a = 2)
    public boolean effective;

    @RpcFieldTag(a = 3)
    public RewardMeta meta;

    /**
     * A plain int; nothing here keeps indexes unique or contiguous within a list of
     * ActivityReward.
     */
    @RpcFieldTag(a = 4)
    public int index;
  }

  /**
   * Filters by appId, keyword, a list of ids, a versionId and a list of rewardTypes. rewardTypes
   * holds boxed Integers, so a list element can be null where an int field could not.
   */
  public static final class RewardEntitySearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appId;

    @RpcFieldTag(a = 4)
    public String keyword;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 6)
    public String versionId;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> rewardTypes;
  }

  /**
   * The largest reward record, with 20 tagged fields. They cover identity (entityId, metaKey,
   * metaId), content, stock and price ints, and display fields. They also hold a usage flag, an
   * inventoryId String alongside an embedded Inventory, editors and creator.
   */
  public static final class RewardEntity implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String entityId;

    @RpcFieldTag(a = 2)
    public String metaKey;

    @RpcFieldTag(a = 3)
    public String metaId;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public int metaType;

    @RpcFieldTag(a = 6)
    public int appId;

    @RpcFieldTag(a = 7)
    public String content;

    @RpcFieldTag(a = 8)
    public String lastModifier;

    @RpcFieldTag(a = 9)
    public long createTime;

    @RpcFieldTag(a = 10)
    public long updateTime;

    /**
     * totalStock, dailyStock and price are ints named like the enableStock and enablePrice flags
     * of RewardMetaConfig. This class stores them whether or not those flags are set.
     */
    @RpcFieldTag(a = 11)
    public int totalStock;

    @RpcFieldTag(a = 12)
    public int dailyStock;

    @RpcFieldTag(a = 13)
    public int price;

    @RpcFieldTag(a = 14)
    public String coverImage;

    @RpcFieldTag(a = 15)
    public String description;

    @RpcFieldTag(a = 16)
    public boolean inUse;

    @RpcFieldTag(a = 17)
    public String inventoryId;

    @RpcFieldTag(a = 18)
    public Inventory inventory;

    @RpcFieldTag(a = 19, b = RpcFieldTag.Tag.REPEATED)
    public List<String> editors;

    @RpcFieldTag(a = 20)
    public String creator;
  }

  /**
   * Filters metas by appId and keyword plus three independent lists, metaKeys, metaIds and
   * rewardTypes; each list may be null or empty.
   */
  public static final class RewardMetaSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appId;

    @RpcFieldTag(a = 4)
    public String keyword;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> metaKeys;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<String> metaIds;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> rewardTypes;
  }

  /**
   * Defines a reward kind: ids and metaKey, an int metaType, appId, name, a jsonSchema String,
   * commonConfig flags, a description, and audit fields with long times.
   */
  public static final class RewardMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String metaId;

    @RpcFieldTag(a = 2)
    public String metaKey;

    @RpcFieldTag(a = 3)
    public int metaType;

    @RpcFieldTag(a = 4)
    public int appId;

    @RpcFieldTag(a = 5)
    public String name;

    @RpcFieldTag(a = 6)
    public String jsonSchema;

    @RpcFieldTag(a = 7)
    public RewardMetaConfig commonConfig;

    @RpcFieldTag(a = 8)
    public String description;

    @RpcFieldTag(a = 9)
    public String lastModifier;

    @RpcFieldTag(a = 10)
    public long createTime;

    @RpcFieldTag(a = 11)
    public long updateTime;
  }

  /**
   * Two flags, enableStock and enablePrice, both false by default.
   */
  public static final class RewardMetaConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean enableStock;

    @RpcFieldTag(a = 2)
    public boolean enablePrice;
  }

  /**
   * A person entry with email and name Strings, used as list elements of the per-app record above.
   */
  public static final class ReviewerInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String email;

    @RpcFieldTag(a = 2)
    public String name;
  }

  /**
   * Filters component metas by name, a list of type codes and metaKeys. withDeprecate defaults to
   * false and sits alongside the isDeprecated flag on ActivityCompMeta.
   */
  public static final class ActivityCompMetaSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public String name;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> types;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> metaKeys;

    @RpcFieldTag(a = 6)
    public boolean withDeprecate;
  }

  /**
   * One named parameter: key, description and an int type named like
   * ActivityCompMetaParameterType, which covers string, int32, int64, bool and their list forms.
   */
  public static final class ActivityCompMetaParameter implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String key;

    @RpcFieldTag(a = 2)
    public String description;

    @RpcFieldTag(a = 3)
    public int type;
  }

  /**
   * Wraps only a parameter list. ActivityCompMetaOpt below has the same single field, so the two
   * differ only by type and by their place in ActivityCompMeta (tag 11 for output, tag 10 for
   * opt).
   */
  public static final class ActivityCompMetaOutput implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ActivityCompMetaParameter> parameters;
  }

  /**
   * Same one-field shape as ActivityCompMetaOutput, kept as its own type for the opt slot of
   * ActivityCompMeta.
   */
  public static final class ActivityCompMetaOpt implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ActivityCompMetaParameter> parameters;
  }

  /**
   * Describes a component: key, name and an int type, a jsonSchema, creator and String times, a
   * usage flag, and an id. It also declares parameters for options and output, a common flag with
   * an appIds list, a description, a docLink and a deprecation flag.
   */
  public static final class ActivityCompMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String key;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public int type;

    @RpcFieldTag(a = 4)
    public String jsonSchema;

    @RpcFieldTag(a = 5)
    public String creator;

    @RpcFieldTag(a = 6)
    public String createTime;

    @RpcFieldTag(a = 7)
    public String updateTime;

    @RpcFieldTag(a = 8)
    public boolean inUse;

    @RpcFieldTag(a = 9)
    public String id;

    @RpcFieldTag(a = 10)
    public ActivityCompMetaOpt opt;

    @RpcFieldTag(a = 11)
    public ActivityCompMetaOutput output;

    /**
     * Sits beside the appIds list; nothing in this class enforces a relation between the flag and
     * whether the list is empty.
     */
    @RpcFieldTag(a = 12)
    public boolean isCommon;

    @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> appIds;

    @RpcFieldTag(a = 14)
    public String compDescription;

    /**
     * 文档链接
     */
    @RpcFieldTag(a = 15)
    public String docLink;

    @RpcFieldTag(a = 16)
    public boolean isDeprecated;
  }

  /**
   * Paged lookup of templates by name or by an explicit ids list.
   */
  public static final class ResourceMetaTemplateSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public String name;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;
  }

  /**
   * A template is just an id, a name and a jsonSchema String. ResourceMeta points at one through
   * its metaTemplateId String.
   */
  public static final class ResourceMetaTemplate implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public String jsonSchema;
  }

  /**
   * App entry. Its id field is spelled appID, as in ResourceMaterial and ActivityBasic, while
   * GlobalConfig and RewardEntity use appId. This matters because Gson uses field names as JSON
   * keys unless SerializedName says otherwise.
   */
  public static final class Application implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int appID;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public String cnName;
  }

  /**
   * Pairs a resourceId with an int publishType named like ResourcePublishType (online, offline).
   */
  public static final class TicketResource implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String resourceId;

    @RpcFieldTag(a = 2)
    public int publishType;
  }

  /**
   * One step record: its own nodeId, the owning ticketId, a stageKey and name, an int status, a
   * data String and String times.
   */
  public static final class TicketNode implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String nodeId;

    @RpcFieldTag(a = 2)
    public String ticketId;

    @RpcFieldTag(a = 3)
    public String stageKey;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public int status;

    @RpcFieldTag(a = 6)
    public String data;

    @RpcFieldTag(a = 7)
    public String createTime;

    @RpcFieldTag(a = 8)
    public String updateTime;
  }

  /**
   * Header record with ticketType and ticketStatus stored as ints; TicketType and TicketStatus
   * list codes named for them.
   */
  public static final class Ticket implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String ticketId;

    @RpcFieldTag(a = 2)
    public int ticketType;

    @RpcFieldTag(a = 3)
    public int ticketStatus;

    @RpcFieldTag(a = 4)
    public String creator;

    @RpcFieldTag(a = 5)
    public String createTime;

    @RpcFieldTag(a = 6)
    public String updateTime;

    @RpcFieldTag(a = 7)
    public String description;
  }

  /**
   * Groups a Ticket with its nodes and resources. Each TicketNode also carries a ticketId, which
   * this class does not check against ticket.ticketId.
   */
  public static final class TicketPack implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Ticket ticket;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<TicketNode> ticketNodes;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<TicketResource> ticketResources;
  }

  /**
   * Filters by owner flag, name, ids, listType, a resource type and id, and an activeWhitelistId
   * String.
   */
  public static final class WhitelistSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public boolean onlyMine;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 6)
    public int listType;

    @RpcFieldTag(a = 7)
    public int resourceType;

    @RpcFieldTag(a = 8)
    public String resourceId;

    @RpcFieldTag(a = 9)
    public String activeWhitelistId;
  }

  /**
   * A list of id Strings with an int whitelistType named like WhitelistType, String times
   * including expireTime, and an int timeZone code. It also has an expired flag that is stored
   * separately from expireTime.
   */
  public static final class WhiteList implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<String> idList;

    @RpcFieldTag(a = 4)
    public int whitelistType;

    @RpcFieldTag(a = 5)
    public String createTime;

    @RpcFieldTag(a = 6)
    public String updateTime;

    @RpcFieldTag(a = 7)
    public String expireTime;

    @RpcFieldTag(a = 8)
    public String creator;

    /**
     * An int code, not a java.util.TimeZone. The TimeZone enum in this file names codes 1 to 3,
     * and its findByValue returns null for any other code except 0.
     */
    @RpcFieldTag(a = 9)
    public int timeZone;

    @RpcFieldTag(a = 10)
    public boolean expired;
  }

  /**
   * Event wrapper: eventType is an int named like TiangongEventType, and eventData is an opaque
   * String.
   */
  public static final class TiangongEvent implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int eventType;

    @RpcFieldTag(a = 2)
    public String eventData;
  }

  /**
   * Identifies a material by its id and metaKey Strings.
   */
  public static final class MaterialEventData implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String metaKey;
  }

  /**
   * A ResourceMeta together with its list of ResourceMaterial entries.
   */
  public static final class Resource implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public ResourceMeta meta;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<ResourceMaterial> materialList;
  }

  /**
   * Wraps one ResourceMaterial with its TicketPack, its meta, and a second ResourceMaterial in
   * onlineVersion, plus an editors list. Both materials share one type, so they can be compared
   * field by field.
   */
  public static final class ResourceMaterialPack implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public ResourceMaterial resourceMaterial;

    @RpcFieldTag(a = 2)
    public TicketPack ticketPack;

    @RpcFieldTag(a = 3)
    public ResourceMeta meta;

    @RpcFieldTag(a = 4)
    public ResourceMaterial onlineVersion;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> editors;
  }

  /**
   * A name and link String pair; ResourceMaterial and ActivityBasic each hold a list of them.
   */
  public static final class DataBoard implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public String link;
  }

  /**
   * A reqId String and a long adItemId.
   */
  public static final class RecommendInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String reqId;

    @RpcFieldTag(a = 2)
    public long adItemId;
  }

  /**
   * Wraps RecommendInfo as its only field, so more data can go into ResourceMaterial.extra by
   * adding tags here without touching ResourceMaterial.
   */
  public static final class MaterialExtra implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public RecommendInfo recommendInfo;
  }

  /**
   * Central material record with 26 tags. It covers ids and meta links, originalData as a String,
   * and a time window as long startTime and endTime with an int timeZone code. The rest are
   * status, launch strategies, audit fields, priority and version, expiry and activation flags,
   * data boards, position, recommendation controls and extra data.
   */
  public static final class ResourceMaterial implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public int appID;

    @RpcFieldTag(a = 3)
    public String resourceMetaID;

    @RpcFieldTag(a = 4)
    public String resourceMetaKey;

    @RpcFieldTag(a = 5)
    public String originalData;

    @RpcFieldTag(a = 6)
    public int timeZone;

    /**
     * startTime and endTime are longs whose unit is not fixed by this class, and nothing here
     * checks that startTime comes before endTime.
     */
    @RpcFieldTag(a = 7)
    public long startTime;

    @RpcFieldTag(a = 8)
    public long endTime;

    @RpcFieldTag(a = 9)
    public String activityID;

    @RpcFieldTag(a = 10)
    public int status;

    /**
     * Each LaunchStrategy holds an int type and a String strategyVal; ActivityBasic uses the same
     * list type.
     */
    @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
    public List<LaunchStrategy> launchStrategies;

    @RpcFieldTag(a = 12)
    public long createTime;

    @RpcFieldTag(a = 13)
    public long updateTime;

    @RpcFieldTag(a = 14)
    public String name;

    /**
     * priority and position are ints. ResourceMetaConfig has enablePriority and enablePosition
     * flags named after them, but this class stores both values either way.
     */
    @RpcFieldTag(a = 15)
    public int priority;

    @RpcFieldTag(a = 16)
    public String versionId;

    @RpcFieldTag(a = 17)
    public int version;

    @RpcFieldTag(a = 18)
    public String creator;

    @RpcFieldTag(a = 19)
    public boolean expired;

    @RpcFieldTag(a = 20, b = RpcFieldTag.Tag.REPEATED)
    public List<DataBoard> dataBoards;

    @RpcFieldTag(a = 21)
    public int position;

    @RpcFieldTag(a = 22)
    public boolean activate;

    @RpcFieldTag(a = 23)
    public boolean disableRecommend;

    @RpcFieldTag(a = 24)
    public MaterialExtra extra;

    @RpcFieldTag(a = 25)
    public int effectiveStatus;

    @RpcFieldTag(a = 26)
    public String lastModifier;
  }

  /**
   * Filters properties by a common-only flag, name, ids, a dataType String, an int propertyType
   * and a deprecation flag.
   */
  public static final class PropertySearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public boolean onlyCommon;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 6)
    public String dataType;

    @RpcFieldTag(a = 7)
    public int propertyType;

    @RpcFieldTag(a = 8)
    public boolean withDeprecate;
  }

  /**
   * A named property with a jsonSchema, an operatorName, and an int valType named like ValType. It
   * has the flags isCommon, trueIfNotExist, inUse and isDeprecated, plus String times.
   */
  public static final class Property implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String key;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public String jsonSchema;

    @RpcFieldTag(a = 6)
    public String operatorName;

    @RpcFieldTag(a = 7)
    public int valType;

    @RpcFieldTag(a = 8)
    public boolean isCommon;

    @RpcFieldTag(a = 9)
    public String createTime;

    @RpcFieldTag(a = 10)
    public String updateTime;

    @RpcFieldTag(a = 11)
    public boolean trueIfNotExist;

    @RpcFieldTag(a = 12)
    public int status;

    @RpcFieldTag(a = 13)
    public boolean inUse;

    @RpcFieldTag(a = 14)
    public int propertyType;

    @RpcFieldTag(a = 15)
    public boolean isDeprecated;
  }

  /**
   * Paged lookup of strategies by owner flag, name or ids.
   */
  public static final class ExpressionStrategySearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public boolean onlyMine;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;
  }

  /**
   * A named strategy whose content is one BoolExpression tree, plus creator, status, String times,
   * appId and an inUse flag.
   */
  public static final class ExpressionStrategy implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public String description;

    @RpcFieldTag(a = 4)
    public BoolExpression boolExpression;

    @RpcFieldTag(a = 5)
    public String creator;

    @RpcFieldTag(a = 6)
    public int status;

    @RpcFieldTag(a = 7)
    public String createTime;

    @RpcFieldTag(a = 8)
    public String updateTime;

    @RpcFieldTag(a = 9)
    public int appId;

    @RpcFieldTag(a = 10)
    public boolean inUse;
  }

  /**
   * Recursive expression node. logicalOperator and operator are ints named like LogicalOperator
   * and Operator, property and val hold the compared pair, and children nests further nodes to any
   * depth. Through findByValue, a logicalOperator of 2 reads as LogicalOperator_Or and an operator
   * of 11 as Operator_In. The class itself evaluates nothing.
   */
  public static final class BoolExpression implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int logicalOperator;

    @RpcFieldTag(a = 2)
    public Property property;

    @RpcFieldTag(a = 3)
    public int operator;

    @RpcFieldTag(a = 4)
    public Val val;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<BoolExpression> children;

    /**
     * Property also has a trueIfNotExist flag; the two are separate fields, and nothing here
     * copies one into the other.
     */
    @RpcFieldTag(a = 6)
    public boolean trueIfNotExist;
  }

  /**
   * Tagged value: valType sits at tag 1 and the value slots start at tag 10, one per kind named
   * like a ValType constant (Bool, Int64, Float64, String, List, Int64String). valList holds
   * nested Val objects, so lists can contain lists.
   */
  public static final class Val implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int valType;

    @RpcFieldTag(a = 10)
    public boolean valBool;

    /**
     * Also offered as valInt64String. A primitive long cannot be null, so an unset valInt64 reads
     * as 0, whereas an unset valInt64String reads as null.
     */
    @RpcFieldTag(a = 11)
    public long valInt64;

    /**
     * A double keeps about 15 to 17 significant decimal digits, so a large long copied into this
     * slot can change. For example, 9007199254740993 becomes 9007199254740992.
     */
    @RpcFieldTag(a = 12)
    public double valFloat64;

    @RpcFieldTag(a = 13)
    public String valString;

    @RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
    public List<Val> valList;

    @RpcFieldTag(a = 15)
    public String valInt64String;
  }

  /**
   * A crowd definition: ids, an int crowdType, a file String or a hiveSql String, and its size as
   * crowdNumber. It also has version and status, long times, circleType and cronType ints, a usage
   * flag and editors.
   */
  public static final class CrowdPack implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public int appID;

    @RpcFieldTag(a = 3)
    public int crowdType;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public String file;

    /**
     * An int, so counts above 2147483647 cannot be stored here.
     */
    @RpcFieldTag(a = 6)
    public int crowdNumber;

    @RpcFieldTag(a = 7)
    public int version;

    @RpcFieldTag(a = 8)
    public String creator;

    /**
     * A raw signed int. CrowdStatus includes the negative codes -100 and -101, which this field
     * can hold.
     */
    @RpcFieldTag(a = 9)
    public int status;

    @RpcFieldTag(a = 10)
    public long createTime;

    @RpcFieldTag(a = 11)
    public long updateTime;

    @RpcFieldTag(a = 12)
    public int circleType;

    @RpcFieldTag(a = 13)
    public String hiveSql;

    @RpcFieldTag(a = 14)
    public int cronType;

    @RpcFieldTag(a = 15)
    public boolean inUse;

    @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
    public List<String> editors;
  }

  /**
   * Tags run 1 to 4 and then 6 and 7, so tag 5 is unused in this class.
   */
  public static final class CrowdPackSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 6)
    public boolean onlyMine;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;
  }

  /**
   * An int type named like LaunchStrategyType and the strategy itself as an opaque String. None of
   * the Strategy classes below is referenced from here by type.
   */
  public static final class LaunchStrategy implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int type;

    @RpcFieldTag(a = 2)
    public String strategyVal;
  }

  /**
   * Same shape as BoolExpression, but it compares a PortraitMeta instead of a Property and has no
   * trueIfNotExist flag. children nests further PortraitExpression nodes.
   */
  public static final class PortraitExpression implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int logicalOperator;

    @RpcFieldTag(a = 2)
    public PortraitMeta portraitMeta;

    @RpcFieldTag(a = 3)
    public int operator;

    @RpcFieldTag(a = 4)
    public Val val;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<PortraitExpression> children;
  }

  /**
   * Describes a feature by featureSet and featureCode, with featureCNName and featureENName, int
   * idType and valType codes, and an optional list of enumerated values.
   */
  public static final class PortraitMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String featureSet;

    @RpcFieldTag(a = 2)
    public String featureCode;

    @RpcFieldTag(a = 3)
    public String featureCNName;

    @RpcFieldTag(a = 4)
    public String featureENName;

    @RpcFieldTag(a = 5)
    public int idType;

    @RpcFieldTag(a = 6)
    public int valType;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<PortraitMetaEnum> enumList;
  }

  /**
   * One allowed value, given as a Val with a label String.
   */
  public static final class PortraitMetaEnum implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Val val;

    @RpcFieldTag(a = 2)
    public String label;
  }

  /**
   * An on/off flag and one PortraitExpression.
   */
  public static final class StrategyPortraitLabel implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * switch is a Java keyword, so the field is named switch_ and SerializedName restores the JSON
     * key "switch". Renaming the Java field therefore leaves that key unchanged.
     */
    @SerializedName("switch")
    @RpcFieldTag(a = 1)
    public boolean switch_;

    @RpcFieldTag(a = 2)
    public PortraitExpression expression;
  }

  /**
   * A switch plus an int type named like FrequencyControlType and times and days ints. This class
   * does not combine them into a rate.
   */
  public static final class StrategyFrequencyControl implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("switch")
    @RpcFieldTag(a = 1)
    public boolean switch_;

    @RpcFieldTag(a = 2)
    public int type;

    @RpcFieldTag(a = 3)
    public int times;

    @RpcFieldTag(a = 4)
    public int days;
  }

  /**
   * An int idType and an ids list; unlike the other Strategy classes, it has no switch field.
   */
  public static final class StrategyGroupSelection implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int idType;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;
  }

  /**
   * Holds an id String, a switch at tag 2 rather than tag 1 as in the other Strategy classes, and
   * an anti flag.
   */
  public static final class StrategyCrowdSelection implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @SerializedName("switch")
    @RpcFieldTag(a = 2)
    public boolean switch_;

    @RpcFieldTag(a = 3)
    public boolean anti;
  }

  /**
   * A switch, a defaultVal flag, product, flight and version records, and an anti flag. The three
   * records are separate objects, each with its own id.
   */
  public static final class StrategyAB implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("switch")
    @RpcFieldTag(a = 1)
    public boolean switch_;

    @RpcFieldTag(a = 2)
    public boolean defaultVal;

    @RpcFieldTag(a = 3)
    public ABProduct product;

    @RpcFieldTag(a = 4)
    public ABFlight flight;

    @RpcFieldTag(a = 5)
    public ABFlightVersion version;

    @RpcFieldTag(a = 6)
    public boolean anti;
  }

  /**
   * Just an id and a name, the same two fields ABFlight has.
   */
  public static final class ABFlightVersion implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;
  }

  /**
   * An id and a name only.
   */
  public static final class ABFlight implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;
  }

  /**
   * Four Strings: id, token, name and libraAppId.
   */
  public static final class ABProduct implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String token;

    @RpcFieldTag(a = 3)
    public String name;

    @RpcFieldTag(a = 4)
    public String libraAppId;
  }

  /**
   * Only an id String; StrategyExpression holds a list of these beside a full BoolExpression.
   */
  public static final class BoolExp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;
  }

  /**
   * Holds schema and expression Strings, a list of BoolExp, a switch at tag 4 and a BoolExpression
   * at tag 5. Nothing here keeps the String expression and the tree in step.
   */
  public static final class StrategyExpression implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String schema;

    @RpcFieldTag(a = 2)
    public String expression;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<BoolExp> exps;

    @SerializedName("switch")
    @RpcFieldTag(a = 4)
    public boolean switch_;

    @RpcFieldTag(a = 5)
    public BoolExpression boolExpression;
  }

  /**
   * Defines a resource kind: id and key, appID, name, jsonSchema and operatorName. It also holds
   * long times, a metaTemplateId, commonConfig, and an int type named like ResourceMetaType.
   */
  public static final class ResourceMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String key;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public String jsonSchema;

    @RpcFieldTag(a = 6)
    public String operatorName;

    @RpcFieldTag(a = 7)
    public long createTime;

    @RpcFieldTag(a = 8)
    public long updateTime;

    @RpcFieldTag(a = 9)
    public String metaTemplateId;

    @RpcFieldTag(a = 10)
    public ResourceMetaConfig commonConfig;

    @RpcFieldTag(a = 11)
    public int type;
  }

  /**
   * Per-meta options: frequency and recommendation sub-configs plus three enable flags that
   * default to false.
   */
  public static final class ResourceMetaConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public MetaFrequencyConfig frequencyConf;

    @RpcFieldTag(a = 2)
    public boolean enablePosition;

    @RpcFieldTag(a = 3)
    public boolean enablePriority;

    @RpcFieldTag(a = 4)
    public MetaRecommendConfig recommendConf;

    @RpcFieldTag(a = 5)
    public boolean enableQRCode;
  }

  /**
   * A switchOn flag, a StrategyAB and a schemaMapping String. Its flag is the plain field
   * switchOn, so its JSON key differs from the "switch" key the Strategy classes use.
   */
  public static final class MetaRecommendConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean switchOn;

    @RpcFieldTag(a = 2)
    public StrategyAB ab;

    @RpcFieldTag(a = 3)
    public String schemaMapping;
  }

  /**
   * Holds switchOn, days and times. days comes before times here, the reverse of
   * StrategyFrequencyControl, where times is tag 3 and days is tag 4.
   */
  public static final class MetaFrequencyConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean switchOn;

    @RpcFieldTag(a = 2)
    public int days;

    @RpcFieldTag(a = 3)
    public int times;
  }

  /**
   * A ResourceMeta with its materials and a materialCdnUrl String.
   */
  public static final class ResourceMetaPack implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public ResourceMeta resourceMeta;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<ResourceMaterial> materialList;

    @RpcFieldTag(a = 3)
    public String materialCdnUrl;
  }

  /**
   * A flow definition: id, name, description and the top-level ActivityFlowNode list. It adds
   * status, creator, long times, appId, a configSchema String, a usage flag and editors.
   */
  public static final class ActivityFlowMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public String description;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<ActivityFlowNode> nodes;

    @RpcFieldTag(a = 5)
    public int status;

    @RpcFieldTag(a = 6)
    public String creator;

    @RpcFieldTag(a = 7)
    public long createTime;

    @RpcFieldTag(a = 8)
    public long updateTime;

    @RpcFieldTag(a = 9)
    public int appId;

    @RpcFieldTag(a = 10)
    public String configSchema;

    @RpcFieldTag(a = 11)
    public boolean inUse;

    @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
    public List<String> editors;
  }

  /**
   * A named band with minCount and maxCount ints. Nothing here checks that minCount is at most
   * maxCount or that bands in one stage list do not overlap.
   */
  public static final class ActivityStageItem implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public int minCount;

    @RpcFieldTag(a = 3)
    public int maxCount;
  }

  /**
   * A name with a float probability. A float keeps about 7 significant digits, so 0.1f is stored
   * as 0.100000001490116. The class does not check what the items of one lottery add up to.
   */
  public static final class ActivityLotteryItem implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public float probability;
  }

  /**
   * Only a list of ActivityLotteryItem, null until assigned.
   */
  public static final class ActivityLottery implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ActivityLotteryItem> items;
  }

  /**
   * Stage settings: countType and cycleType ints named like the nested enums, a long certId and
   * cycleCount, and the stage bands. It also has a timeRangeType int named like TimeRangeType and
   * a cycleVersionCtrl flag.
   */
  public static final class ActivityStage implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int countType;

    @RpcFieldTag(a = 2)
    public long certId;

    @RpcFieldTag(a = 3)
    public int cycleType;

    @RpcFieldTag(a = 4)
    public long cycleCount;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<ActivityStageItem> stages;

    @RpcFieldTag(a = 6)
    public int timeRangeType;

    @RpcFieldTag(a = 7)
    public boolean cycleVersionCtrl;

    /**
     * Codes 0 to 3 for the countType int. findByValue(2) gives
     * ActivityStageCountType_UserAccuJoinCount, while -1 or 4 give null.
     */
    public enum ActivityStageCountType {
      @SerializedName("0") ActivityStageCountType_Reserved(0),
      @SerializedName("1") ActivityStageCountType_CertCount(1),
      @SerializedName("2") ActivityStageCountType_UserAccuJoinCount(2),
      @SerializedName("3") ActivityStageCountType_UserContJoinCount(3),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;

      private final int value;

      /**
       * Proxy result first, then the UNRECOGNIZED guard; ActivityStageCountType_CertCount returns
       * 1 when the proxy result is not supported.
       */
      public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3499);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
          return value;
        }
      }

      public static ActivityStageCountType findByValue(int value) {
        switch (value) {
          case 0: return ActivityStageCountType_Reserved;
          case 1: return ActivityStageCountType_CertCount;
          case 2: return ActivityStageCountType_UserAccuJoinCount;
          case 3: return ActivityStageCountType_UserContJoinCount;
          default: return null;
        }
      }

      ActivityStageCountType(int value) {
        this.value = value;
      }
    }

    /**
     * Codes 0 to 3 for the cycleType int. cycleCount is a separate long on the stage, and this
     * enum does not link the two.
     */
    public enum ActivityStageCycleType {
      @SerializedName("0") ActivityStageCycleType_Reserved(0),
      @SerializedName("1") ActivityStageCycleType_FixedCount(1),
      @SerializedName("2") ActivityStageCycleType_NoCycle(2),
      @SerializedName("3") ActivityStageCycleType_Infinite(3),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;

      private final int value;

      public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3502);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
          return value;
        }
      }

      /**
       * findByValue(3) returns ActivityStageCycleType_Infinite, and any code above 3 returns null.
       */
      public static ActivityStageCycleType findByValue(int value) {
        switch (value) {
          case 0: return ActivityStageCycleType_Reserved;
          case 1: return ActivityStageCycleType_FixedCount;
          case 2: return ActivityStageCycleType_NoCycle;
          case 3: return ActivityStageCycleType_Infinite;
          default: return null;
        }
      }

      ActivityStageCycleType(int value) {
        this.value = value;
      }
    }
  }

  /**
   * Only a rewardId String.
   */
  public static final class ActivityFlowNodeReward implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String rewardId;
  }

  /**
   * Three optional payloads, a BoolExpression, an ActivityStage and an ActivityLottery. None is
   * required, and each stays null until assigned.
   */
  public static final class ActivityFlowNodeData implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public BoolExpression boolExpression;

    @RpcFieldTag(a = 2)
    public ActivityStage stage;

    @RpcFieldTag(a = 3)
    public ActivityLottery lottery;
  }

  /**
   * Recursive flow node: nodeType is an int named like ActivityFlowNodeType, the compMeta fields
   * describe its component (with compMetaData as a String), and children nests further nodes.
   */
  public static final class ActivityFlowNode implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public int nodeType;

    @RpcFieldTag(a = 4)
    public String compMetaKey;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<ActivityFlowNode> children;

    @RpcFieldTag(a = 6)
    public String compMetaData;

    @RpcFieldTag(a = 7)
    public int compMetaType;

    @RpcFieldTag(a = 8)
    public String compMetaAlias;
  }

  /**
   * Puts keyword at tag 1 and paging at tags 2 and 3, unlike most search options here, which start
   * with pageNumber at tag 1.
   */
  public static final class ActivityFlowMetaSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String keyword;

    @RpcFieldTag(a = 2)
    public int pageNumber;

    @RpcFieldTag(a = 3)
    public int pageSize;
  }

  /**
   * Aggregate activity record: basic fields, materials, a TicketPack, a flow, rewards and child
   * activities. RewardPack in turn holds a list of Activity, so the two types can reference each
   * other.
   */
  public static final class Activity implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public ActivityBasic activityBasic;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<ResourceMaterial> resourceMaterialList;

    @RpcFieldTag(a = 3)
    public TicketPack ticket;

    @RpcFieldTag(a = 4)
    public ActivityFlow flow;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<ActivityReward> activityRewardList;

    /**
     * Same type as the parent, so activities nest to any depth, and each child carries its own
     * ActivityBasic.
     */
    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Activity> children;
  }

  /**
   * Pairs an ActivityFlowMeta definition with an ActivityFlowConfig.
   */
  public static final class ActivityFlow implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public ActivityFlowMeta meta;

    @RpcFieldTag(a = 2)
    public ActivityFlowConfig config;
  }

  /**
   * A String-keyed map of ActivityCompConfig, a configData String and a version String. The
   * version here is a String, while ActivityBasic.version is an int.
   */
  public static final class ActivityFlowConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Map<String, ActivityCompConfig> compConfigs;

    @RpcFieldTag(a = 2)
    public String configData;

    @RpcFieldTag(a = 3)
    public String version;
  }

  /**
   * A data String plus a disable flag that defaults to false.
   */
  public static final class ActivityCompConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String data;

    @RpcFieldTag(a = 2)
    public boolean disable;
  }

  /**
   * Core activity fields: id, name, appID, an int timeZone code, long start and end times, status,
   * launch strategies and activityType. It also has version fields, creator, descriptions, expiry
   * and activation flags, data boards, effectiveStatus, lastModifier and activityKey.
   */
  public static final class ActivityBasic implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public int timeZone;

    @RpcFieldTag(a = 5)
    public long startTime;

    @RpcFieldTag(a = 6)
    public long endTime;

    @RpcFieldTag(a = 7)
    public int status;

    @RpcFieldTag(a = 8)
    public long createTime;

    @RpcFieldTag(a = 9)
    public long updateTime;

    @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
    public List<LaunchStrategy> launchStrategies;

    /**
     * An int named like TgActivityType, whose codes include 99 and 100, so this value is not a
     * dense index.
     */
    @RpcFieldTag(a = 11)
    public int activityType;

    @RpcFieldTag(a = 12)
    public String versionId;

    @RpcFieldTag(a = 13)
    public int version;

    @RpcFieldTag(a = 14)
    public String creator;

    @RpcFieldTag(a = 15)
    public String updateDescription;

    @RpcFieldTag(a = 16)
    public boolean expired;

    @RpcFieldTag(a = 17, b = RpcFieldTag.Tag.REPEATED)
    public List<DataBoard> dataBoards;

    @RpcFieldTag(a = 18)
    public boolean activate;

    /**
     * A raw int named like EffectiveStatus (codes 0 to 3), stored separately from the expired flag
     * at tag 16.
     */
    @RpcFieldTag(a = 19)
    public int effectiveStatus;

    @RpcFieldTag(a = 20)
    public String lastModifier;

    @RpcFieldTag(a = 21)
    public String activityKey;

    @RpcFieldTag(a = 22)
    public String description;
  }

  /**
   * Filters materials by appID, metaKey, name, ids, statuses, keyword and ownership, and carries
   * an ordered list of OrderByOption entries.
   */
  public static final class ResourceMaterialSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public String metaKey;

    @RpcFieldTag(a = 5)
    public String name;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> statuses;

    @RpcFieldTag(a = 8)
    public String keyword;

    /**
     * A List keeps insertion order, so the position of each OrderByOption is preserved through
     * serialization.
     */
    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<OrderByOption> orderBys;

    @RpcFieldTag(a = 10)
    public boolean onlyMine;
  }

  /**
   * A field name String and an asc flag; asc defaults to false.
   */
  public static final class OrderByOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String field;

    @RpcFieldTag(a = 2)
    public boolean asc;
  }

  /**
   * keyOrName is a single String filter, alongside the ids and metaKeys lists.
   */
  public static final class ResourceMetaSearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public String keyOrName;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<String> metaKeys;
  }

  /**
   * Same paging and appID tags as ActivitySearchOption, but with keyword at tag 4 and onlyMine at
   * tag 5. The tags from 4 onward therefore do not line up between the two.
   */
  public static final class DebugListActivitySearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public String keyword;

    @RpcFieldTag(a = 5)
    public boolean onlyMine;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> statuses;
  }

  /**
   * The broadest search: name, a time window, a single status and a statuses list, ownership, ids
   * and versionIds, onlyNoComb and a parentId String.
   */
  public static final class ActivitySearchOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageNumber;

    @RpcFieldTag(a = 2)
    public int pageSize;

    @RpcFieldTag(a = 3)
    public int appID;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 5)
    public long startTime;

    @RpcFieldTag(a = 6)
    public long endTime;

    /**
     * A single int status at tag 7 coexists with the statuses list at tag 11; this class does not
     * decide which applies when both are set.
     */
    @RpcFieldTag(a = 7)
    public int status;

    @RpcFieldTag(a = 8)
    public boolean onlyMine;

    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
    public List<String> versionIds;

    @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> statuses;

    @RpcFieldTag(a = 12)
    public boolean onlyNoComb;

    @RpcFieldTag(a = 13)
    public String parentId;
  }

  /**
   * Paging info with pageSize at tag 1 and pageNumber at tag 2, the reverse of the search options,
   * plus a total count.
   */
  public static final class SearchInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int pageSize;

    @RpcFieldTag(a = 2)
    public int pageNumber;

    @RpcFieldTag(a = 3)
    public int total;
  }

  /**
   * Codes 0 to 14 with UNRECOGNIZED at -1. Its constant names are upper case, unlike the
   * Prefix_Name style of most enums here, but getValue and findByValue work the same way.
   */
  public enum DataBoardType {
    @SerializedName("0") RESERVED(0),
    @SerializedName("1") RESOURCE_PULL(1),
    @SerializedName("2") MATERIAL_FILTER(2),
    @SerializedName("3") MATERIAL_PULL(3),
    @SerializedName("4") RESOURCE_RANK(4),
    @SerializedName("5") MATERIAL_RANK(5),
    @SerializedName("6") ACTIVITY_JOIN_COUNT(6),
    @SerializedName("7") ACTIVITY_FAIL_REASON(7),
    @SerializedName("8") AWARD_GRANT_TREND(8),
    @SerializedName("9") AWARD_GRANT_ACCUMULATION(9),
    @SerializedName("10") AWARD_DRAW_TREND(10),
    @SerializedName("11") AWARD_DRAW_ACCUMULATION(11),
    @SerializedName("12") AWARD_INVENTORY_CHANGE(12),
    @SerializedName("13") AWARD_INVENTORY_INCOME(13),
    @SerializedName("14") AWARD_INVENTORY_OUTGO(14),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Returns the stored value unless the proxy answers first. For example, AWARD_INVENTORY_OUTGO
     * yields 14, and UNRECOGNIZED throws IllegalArgumentException when the proxy result is not
     * supported.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3520);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * The switch covers exactly 0 to 14, so findByValue(15) returns null.
     */
    public static DataBoardType findByValue(int value) {
      switch (value) {
        case 0: return RESERVED;
        case 1: return RESOURCE_PULL;
        case 2: return MATERIAL_FILTER;
        case 3: return MATERIAL_PULL;
        case 4: return RESOURCE_RANK;
        case 5: return MATERIAL_RANK;
        case 6: return ACTIVITY_JOIN_COUNT;
        case 7: return ACTIVITY_FAIL_REASON;
        case 8: return AWARD_GRANT_TREND;
        case 9: return AWARD_GRANT_ACCUMULATION;
        case 10: return AWARD_DRAW_TREND;
        case 11: return AWARD_DRAW_ACCUMULATION;
        case 12: return AWARD_INVENTORY_CHANGE;
        case 13: return AWARD_INVENTORY_INCOME;
        case 14: return AWARD_INVENTORY_OUTGO;
        default: return null;
      }
    }

    DataBoardType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like ShareIdTemplateInfo.createType.
   */
  public enum ShareIdCreateType {
    @SerializedName("0") ShareIdCreateType_RESERVED(0),
    @SerializedName("1") ShareIdCreateType_TEMPLATE(1),
    @SerializedName("2") ShareIdCreateType_IMPORT(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * ShareIdCreateType_TEMPLATE returns 1 unless the proxy result is supported, in which case the
     * proxy's Integer is returned instead.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3571);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(2) returns ShareIdCreateType_IMPORT, and 3 returns null.
     */
    public static ShareIdCreateType findByValue(int value) {
      switch (value) {
        case 0: return ShareIdCreateType_RESERVED;
        case 1: return ShareIdCreateType_TEMPLATE;
        case 2: return ShareIdCreateType_IMPORT;
        default: return null;
      }
    }

    ShareIdCreateType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like ShareIdTemplateInfo.templateType.
   */
  public enum ShareIdTemplateType {
    @SerializedName("0") ShareIdTemplateType_RESERVED(0),
    @SerializedName("1") ShareIdTemplateType_PREFIX(1),
    @SerializedName("2") ShareIdTemplateType_SUFFIX(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3575);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static ShareIdTemplateType findByValue(int value) {
      switch (value) {
        case 0: return ShareIdTemplateType_RESERVED;
        case 1: return ShareIdTemplateType_PREFIX;
        case 2: return ShareIdTemplateType_SUFFIX;
        default: return null;
      }
    }

    ShareIdTemplateType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 5; ActivityCompOutput.status is the int field nearest to it by name.
   */
  public enum ActivityComponentRunningStatus {
    @SerializedName("0") ActivityComponentRunningStatus_Reserved(0),
    @SerializedName("1") ActivityComponentRunningStatus_Completed(1),
    @SerializedName("2") ActivityComponentRunningStatus_CompletedWithErr(2),
    @SerializedName("3") ActivityComponentRunningStatus_Skipped(3),
    @SerializedName("4") ActivityComponentRunningStatus_Disabled(4),
    @SerializedName("5") ActivityComponentRunningStatus_Failed(5),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3493);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(5) gives ActivityComponentRunningStatus_Failed, and 6 gives null.
     */
    public static ActivityComponentRunningStatus findByValue(int value) {
      switch (value) {
        case 0: return ActivityComponentRunningStatus_Reserved;
        case 1: return ActivityComponentRunningStatus_Completed;
        case 2: return ActivityComponentRunningStatus_CompletedWithErr;
        case 3: return ActivityComponentRunningStatus_Skipped;
        case 4: return ActivityComponentRunningStatus_Disabled;
        case 5: return ActivityComponentRunningStatus_Failed;
        default: return null;
      }
    }

    ActivityComponentRunningStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like RewardCard.status. A card whose status was never set reads 0, which
   * maps to RewardCardStatus_Reserved.
   */
  public enum RewardCardStatus {
    @SerializedName("0") RewardCardStatus_Reserved(0),
    @SerializedName("1") RewardCardStatus_Unused(1),
    @SerializedName("2") RewardCardStatus_Received(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3559);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static RewardCardStatus findByValue(int value) {
      switch (value) {
        case 0: return RewardCardStatus_Reserved;
        case 1: return RewardCardStatus_Unused;
        case 2: return RewardCardStatus_Received;
        default: return null;
      }
    }

    RewardCardStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like InventoryAlarmRule.strategy.
   */
  public enum InventoryAlarmStrategy {
    @SerializedName("0") InventoryAlarmStrategy_Reserved(0),
    @SerializedName("1") InventoryAlarmStrategy_Daily(1),
    @SerializedName("2") InventoryAlarmStrategy_Realtime(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3532);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static InventoryAlarmStrategy findByValue(int value) {
      switch (value) {
        case 0: return InventoryAlarmStrategy_Reserved;
        case 1: return InventoryAlarmStrategy_Daily;
        case 2: return InventoryAlarmStrategy_Realtime;
        default: return null;
      }
    }

    InventoryAlarmStrategy(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like InventoryAlarmRule.dimension.
   */
  public enum InventoryAlarmDimension {
    @SerializedName("0") InventoryAlarmDimension_Reserved(0),
    @SerializedName("1") InventoryAlarmDimension_Total(1),
    @SerializedName("2") InventoryAlarmDimension_Limit(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3531);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static InventoryAlarmDimension findByValue(int value) {
      switch (value) {
        case 0: return InventoryAlarmDimension_Reserved;
        case 1: return InventoryAlarmDimension_Total;
        case 2: return InventoryAlarmDimension_Limit;
        default: return null;
      }
    }

    InventoryAlarmDimension(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3, named like InventoryLimit.type; findByValue(3) returns InventoryLimitType_Daily.
   */
  public enum InventoryLimitType {
    @SerializedName("0") InventoryLimitType_Reserved(0),
    @SerializedName("1") InventoryLimitType_Unlimited(1),
    @SerializedName("2") InventoryLimitType_Hourly(2),
    @SerializedName("3") InventoryLimitType_Daily(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3536);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static InventoryLimitType findByValue(int value) {
      switch (value) {
        case 0: return InventoryLimitType_Reserved;
        case 1: return InventoryLimitType_Unlimited;
        case 2: return InventoryLimitType_Hourly;
        case 3: return InventoryLimitType_Daily;
        default: return null;
      }
    }

    InventoryLimitType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like the deliveryStatus ints on ActivityRewardRecord and
   * RewardRecordSearchOption.
   */
  public enum RewardDeliveryStatus {
    @SerializedName("0") RewardDeliveryStatus_Reserved(0),
    @SerializedName("1") RewardDeliveryStatus_Undelivered(1),
    @SerializedName("2") RewardDeliveryStatus_Delivered(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3562);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static RewardDeliveryStatus findByValue(int value) {
      switch (value) {
        case 0: return RewardDeliveryStatus_Reserved;
        case 1: return RewardDeliveryStatus_Undelivered;
        case 2: return RewardDeliveryStatus_Delivered;
        default: return null;
      }
    }

    RewardDeliveryStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2; no field in this file is typed with it, and the rewardStatus ints are the
   * nearest by name.
   */
  public enum RewardReceiveStatus {
    @SerializedName("0") RewardReceiveStatus_Reserved(0),
    @SerializedName("1") RewardReceiveStatus_WaitReceiving(1),
    @SerializedName("2") RewardReceiveStatus_Received(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3566);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static RewardReceiveStatus findByValue(int value) {
      switch (value) {
        case 0: return RewardReceiveStatus_Reserved;
        case 1: return RewardReceiveStatus_WaitReceiving;
        case 2: return RewardReceiveStatus_Received;
        default: return null;
      }
    }

    RewardReceiveStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3, named like the rewardTypes Integer lists. A null element taken from such a list
   * throws NullPointerException when unboxed for findByValue(int).
   */
  public enum RewardType {
    @SerializedName("0") RewardType_Reserved(0),
    @SerializedName("1") RewardType_General(1),
    @SerializedName("2") RewardType_Cert(2),
    @SerializedName("3") RewardType_Card(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3569);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static RewardType findByValue(int value) {
      switch (value) {
        case 0: return RewardType_Reserved;
        case 1: return RewardType_General;
        case 2: return RewardType_Cert;
        case 3: return RewardType_Card;
        default: return null;
      }
    }

    RewardType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 8, named like ActivityCompMetaParameter.type. Codes 5 to 8 are the list forms of 1
   * to 4 in the same order, so adding 4 gives the list form, for example 2 + 4 = 6 for Int32List.
   */
  public enum ActivityCompMetaParameterType {
    @SerializedName("0") ActivityCompMetaParameterType_Reserved(0),
    @SerializedName("1") ActivityCompMetaParameterType_String(1),
    @SerializedName("2") ActivityCompMetaParameterType_Int32(2),
    @SerializedName("3") ActivityCompMetaParameterType_Int64(3),
    @SerializedName("4") ActivityCompMetaParameterType_Bool(4),
    @SerializedName("5") ActivityCompMetaParameterType_StringList(5),
    @SerializedName("6") ActivityCompMetaParameterType_Int32List(6),
    @SerializedName("7") ActivityCompMetaParameterType_Int64List(7),
    @SerializedName("8") ActivityCompMetaParameterType_BoolList(8),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3488);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(6) returns ActivityCompMetaParameterType_Int32List, and nothing above 8 is
     * mapped.
     */
    public static ActivityCompMetaParameterType findByValue(int value) {
      switch (value) {
        case 0: return ActivityCompMetaParameterType_Reserved;
        case 1: return ActivityCompMetaParameterType_String;
        case 2: return ActivityCompMetaParameterType_Int32;
        case 3: return ActivityCompMetaParameterType_Int64;
        case 4: return ActivityCompMetaParameterType_Bool;
        case 5: return ActivityCompMetaParameterType_StringList;
        case 6: return ActivityCompMetaParameterType_Int32List;
        case 7: return ActivityCompMetaParameterType_Int64List;
        case 8: return ActivityCompMetaParameterType_BoolList;
        default: return null;
      }
    }

    ActivityCompMetaParameterType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 9, named like the type int of ActivityCompMeta and the compMetaType int of
   * ActivityFlowNode.
   */
  public enum ActivityCompMetaType {
    @SerializedName("0") ActivityCompMetaType_Reserved(0),
    @SerializedName("1") ActivityCompMetaType_Rule(1),
    @SerializedName("2") ActivityCompMetaType_Action(2),
    @SerializedName("3") ActivityCompMetaType_Cond(3),
    @SerializedName("4") ActivityCompMetaType_Reward(4),
    @SerializedName("5") ActivityCompMetaType_Stage(5),
    @SerializedName("6") ActivityCompMetaType_Finish(6),
    @SerializedName("7") ActivityCompMetaType_Terminate(7),
    @SerializedName("8") ActivityCompMetaType_Lottery(8),
    @SerializedName("9") ActivityCompMetaType_Whitelist(9),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3490);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(9) returns ActivityCompMetaType_Whitelist; codes 10 and above return null.
     */
    public static ActivityCompMetaType findByValue(int value) {
      switch (value) {
        case 0: return ActivityCompMetaType_Reserved;
        case 1: return ActivityCompMetaType_Rule;
        case 2: return ActivityCompMetaType_Action;
        case 3: return ActivityCompMetaType_Cond;
        case 4: return ActivityCompMetaType_Reward;
        case 5: return ActivityCompMetaType_Stage;
        case 6: return ActivityCompMetaType_Finish;
        case 7: return ActivityCompMetaType_Terminate;
        case 8: return ActivityCompMetaType_Lottery;
        case 9: return ActivityCompMetaType_Whitelist;
        default: return null;
      }
    }

    ActivityCompMetaType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 6; the constant for 0 is TicketStatus_Reversed, and callers must use that exact
   * name.
   */
  public enum TicketStatus {
    @SerializedName("0") TicketStatus_Reversed(0),
    @SerializedName("1") TicketStatus_NotStarted(1),
    @SerializedName("2") TicketStatus_OnGoing(2),
    @SerializedName("3") TicketStatus_Success(3),
    @SerializedName("4") TicketStatus_Canceled(4),
    @SerializedName("5") TicketStatus_Skipped(5),
    @SerializedName("6") TicketStatus_Reject(6),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3586);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(6) returns TicketStatus_Reject, and findByValue(7) returns null.
     */
    public static TicketStatus findByValue(int value) {
      switch (value) {
        case 0: return TicketStatus_Reversed;
        case 1: return TicketStatus_NotStarted;
        case 2: return TicketStatus_OnGoing;
        case 3: return TicketStatus_Success;
        case 4: return TicketStatus_Canceled;
        case 5: return TicketStatus_Skipped;
        case 6: return TicketStatus_Reject;
        default: return null;
      }
    }

    TicketStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like Ticket.ticketType.
   */
  public enum TicketType {
    @SerializedName("0") TicketType_Reserved(0),
    @SerializedName("1") TicketType_PublishActivity(1),
    @SerializedName("2") TicketType_PublishResourceMaterial(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3589);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static TicketType findByValue(int value) {
      switch (value) {
        case 0: return TicketType_Reserved;
        case 1: return TicketType_PublishActivity;
        case 2: return TicketType_PublishResourceMaterial;
        default: return null;
      }
    }

    TicketType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like TicketResource.publishType.
   */
  public enum ResourcePublishType {
    @SerializedName("0") ResourcePublishType_Reserved(0),
    @SerializedName("1") ResourcePublishType_Online(1),
    @SerializedName("2") ResourcePublishType_Offline(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3556);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static ResourcePublishType findByValue(int value) {
      switch (value) {
        case 0: return ResourcePublishType_Reserved;
        case 1: return ResourcePublishType_Online;
        case 2: return ResourcePublishType_Offline;
        default: return null;
      }
    }

    ResourcePublishType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like WhiteList.whitelistType; the constant for 0 is
   * WhitelistType_Reversed.
   */
  public enum WhitelistType {
    @SerializedName("0") WhitelistType_Reversed(0),
    @SerializedName("1") WhitelistType_UserId(1),
    @SerializedName("2") WhitelistType_DeviceId(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3610);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static WhitelistType findByValue(int value) {
      switch (value) {
        case 0: return WhitelistType_Reversed;
        case 1: return WhitelistType_UserId;
        case 2: return WhitelistType_DeviceId;
        default: return null;
      }
    }

    WhitelistType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3, named like TiangongEvent.eventType.
   */
  public enum TiangongEventType {
    @SerializedName("0") TiangongEventType_Reserved(0),
    @SerializedName("1") TiangongEventType_MaterialImpression(1),
    @SerializedName("2") TiangongEventType_MaterialClick(2),
    @SerializedName("3") TiangongEventType_AppStartup(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3583);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static TiangongEventType findByValue(int value) {
      switch (value) {
        case 0: return TiangongEventType_Reserved;
        case 1: return TiangongEventType_MaterialImpression;
        case 2: return TiangongEventType_MaterialClick;
        case 3: return TiangongEventType_AppStartup;
        default: return null;
      }
    }

    TiangongEventType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2 for the propertyType ints on Property and PropertySearchOption.
   */
  public enum PropertyType {
    @SerializedName("0") PropertyType_Reversed(0),
    @SerializedName("1") PropertyType_Material(1),
    @SerializedName("2") PropertyType_Activity(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3550);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static PropertyType findByValue(int value) {
      switch (value) {
        case 0: return PropertyType_Reversed;
        case 1: return PropertyType_Material;
        case 2: return PropertyType_Activity;
        default: return null;
      }
    }

    PropertyType(int value) {
      this.value = value;
    }
  }

  /**
   * Comparison codes 0 to 13 for the operator ints of BoolExpression and PortraitExpression; code
   * 13 is Operator_Intersect.
   */
  public enum Operator {
    @SerializedName("0") Operator_Reversed(0),
    @SerializedName("1") Operator_Equal(1),
    @SerializedName("2") Operator_NotEqual(2),
    @SerializedName("3") Operator_GreatThan(3),
    @SerializedName("4") Operator_GreatThanOrEqual(4),
    @SerializedName("5") Operator_LessThan(5),
    @SerializedName("6") Operator_LessThanOrEqual(6),
    @SerializedName("7") Operator_Contain(7),
    @SerializedName("8") Operator_NotContain(8),
    @SerializedName("9") Operator_StartWith(9),
    @SerializedName("10") Operator_EndWith(10),
    @SerializedName("11") Operator_In(11),
    @SerializedName("12") Operator_NotIn(12),
    @SerializedName("13") Operator_Intersect(13),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3545);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * A switch of 14 cases plus a default. Adding an operator means adding both a constant and a
     * case here, otherwise findByValue returns null for the new code.
     */
    public static Operator findByValue(int value) {
      switch (value) {
        case 0: return Operator_Reversed;
        case 1: return Operator_Equal;
        case 2: return Operator_NotEqual;
        case 3: return Operator_GreatThan;
        case 4: return Operator_GreatThanOrEqual;
        case 5: return Operator_LessThan;
        case 6: return Operator_LessThanOrEqual;
        case 7: return Operator_Contain;
        case 8: return Operator_NotContain;
        case 9: return Operator_StartWith;
        case 10: return Operator_EndWith;
        case 11: return Operator_In;
        case 12: return Operator_NotIn;
        case 13: return Operator_Intersect;
        default: return null;
      }
    }

    Operator(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3 for the logicalOperator ints, with LogicalOperator_Not at 3.
   */
  public enum LogicalOperator {
    @SerializedName("0") LogicalOperator_Reversed(0),
    @SerializedName("1") LogicalOperator_And(1),
    @SerializedName("2") LogicalOperator_Or(2),
    @SerializedName("3") LogicalOperator_Not(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3541);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static LogicalOperator findByValue(int value) {
      switch (value) {
        case 0: return LogicalOperator_Reversed;
        case 1: return LogicalOperator_And;
        case 2: return LogicalOperator_Or;
        case 3: return LogicalOperator_Not;
        default: return null;
      }
    }

    LogicalOperator(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 9, plus 100 for ValType_Null. That constant has ordinal 10 but value 100, so
   * ordinal() cannot stand in for getValue().
   */
  public enum ValType {
    @SerializedName("0") ValType_Reversed(0),
    @SerializedName("1") ValType_Bool(1),
    @SerializedName("2") ValType_Int64(2),
    @SerializedName("3") ValType_Float64(3),
    @SerializedName("4") ValType_String(4),
    @SerializedName("5") ValType_List(5),
    @SerializedName("6") ValType_Int64String(6),
    @SerializedName("7") ValType_Location(7),
    @SerializedName("8") ValType_Version(8),
    @SerializedName("9") ValType_Object(9),
    @SerializedName("100") ValType_Null(100),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3607);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(100) returns ValType_Null, while every code from 10 through 99 returns null.
     */
    public static ValType findByValue(int value) {
      switch (value) {
        case 0: return ValType_Reversed;
        case 1: return ValType_Bool;
        case 2: return ValType_Int64;
        case 3: return ValType_Float64;
        case 4: return ValType_String;
        case 5: return ValType_List;
        case 6: return ValType_Int64String;
        case 7: return ValType_Location;
        case 8: return ValType_Version;
        case 9: return ValType_Object;
        case 100: return ValType_Null;
        default: return null;
      }
    }

    ValType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like CrowdPack.cronType.
   */
  public enum CrowdCronType {
    @SerializedName("0") CrowdCronType_Reserved(0),
    @SerializedName("1") CrowdCronType_None(1),
    @SerializedName("2") CrowdCronType_Daily(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3511);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static CrowdCronType findByValue(int value) {
      switch (value) {
        case 0: return CrowdCronType_Reserved;
        case 1: return CrowdCronType_None;
        case 2: return CrowdCronType_Daily;
        default: return null;
      }
    }

    CrowdCronType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like CrowdPack.circleType; its constants use the prefix CircleType_ rather
   * than the enum's own name.
   */
  public enum CrowdCircleType {
    @SerializedName("0") CircleType_Reserved(0),
    @SerializedName("1") CircleType_UploadFile(1),
    @SerializedName("2") CircleType_HiveSql(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3508);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static CrowdCircleType findByValue(int value) {
      switch (value) {
        case 0: return CircleType_Reserved;
        case 1: return CircleType_UploadFile;
        case 2: return CircleType_HiveSql;
        default: return null;
      }
    }

    CrowdCircleType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3 plus -100 and -101. UNRECOGNIZED's -1 lies among these negative values, yet
   * findByValue(-1) still returns null.
   */
  public enum CrowdStatus {
    @SerializedName("0") CrowdStatus_Reserved(0),
    @SerializedName("1") CrowdStatus_Ineffective(1),
    @SerializedName("2") CrowdStatus_Effective(2),
    @SerializedName("3") CrowdStatus_Processing(3),
    @SerializedName("-100") CrowdStatus_Unused(-100),
    @SerializedName("-101") CrowdStatus_Using(-101),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * CrowdStatus_Using has ordinal 5 but getValue -101 when the proxy result is not supported.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3514);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static CrowdStatus findByValue(int value) {
      switch (value) {
        case 0: return CrowdStatus_Reserved;
        case 1: return CrowdStatus_Ineffective;
        case 2: return CrowdStatus_Effective;
        case 3: return CrowdStatus_Processing;
        case -100: return CrowdStatus_Unused;
        case -101: return CrowdStatus_Using;
        default: return null;
      }
    }

    CrowdStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like CrowdPack.crowdType.
   */
  public enum CrowdType {
    @SerializedName("0") CrowdType_Reserved(0),
    @SerializedName("1") CrowdType_UserID(1),
    @SerializedName("2") CrowdType_DeviceID(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3517);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static CrowdType findByValue(int value) {
      switch (value) {
        case 0: return CrowdType_Reserved;
        case 1: return CrowdType_UserID;
        case 2: return CrowdType_DeviceID;
        default: return null;
      }
    }

    CrowdType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like PortraitMeta.idType.
   */
  public enum PortraitIDType {
    @SerializedName("0") PortraitIDType_Reserved(0),
    @SerializedName("1") PortraitIDType_UserID(1),
    @SerializedName("2") PortraitIDType_DeviceID(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3547);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static PortraitIDType findByValue(int value) {
      switch (value) {
        case 0: return PortraitIDType_Reserved;
        case 1: return PortraitIDType_UserID;
        case 2: return PortraitIDType_DeviceID;
        default: return null;
      }
    }

    PortraitIDType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, named like StrategyFrequencyControl.type.
   */
  public enum FrequencyControlType {
    @SerializedName("0") FrequencyControlType_Reserved(0),
    @SerializedName("1") FrequencyControlType_Total(1),
    @SerializedName("2") FrequencyControlType_Custom(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3526);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static FrequencyControlType findByValue(int value) {
      switch (value) {
        case 0: return FrequencyControlType_Reserved;
        case 1: return FrequencyControlType_Total;
        case 2: return FrequencyControlType_Custom;
        default: return null;
      }
    }

    FrequencyControlType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3, named like ResourceMeta.type.
   */
  public enum ResourceMetaType {
    @SerializedName("0") ResourceMetaType_Reserved(0),
    @SerializedName("1") ResourceMetaType_General(1),
    @SerializedName("2") ResourceMetaType_Banner(2),
    @SerializedName("3") ResourceMetaType_Popup(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3555);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static ResourceMetaType findByValue(int value) {
      switch (value) {
        case 0: return ResourceMetaType_Reserved;
        case 1: return ResourceMetaType_General;
        case 2: return ResourceMetaType_Banner;
        case 3: return ResourceMetaType_Popup;
        default: return null;
      }
    }

    ResourceMetaType(int value) {
      this.value = value;
    }
  }

  /**
   * Maps int codes 1 to 3 to constants named after zone ids; getValue gives the code, not an
   * offset. Its simple name matches java.util.TimeZone, so a file using both must qualify one of
   * them.
   */
  public enum TimeZone {
    @SerializedName("0") TimeZone_Reserved(0),
    @SerializedName("1") TimeZone_Antarctica_Troll(1),
    @SerializedName("2") TimeZone_Asia_Kolkata(2),
    @SerializedName("3") TimeZone_Asia_Shanghai(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3601);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(3) returns TimeZone_Asia_Shanghai, and any code outside 0 to 3 returns null.
     */
    public static TimeZone findByValue(int value) {
      switch (value) {
        case 0: return TimeZone_Reserved;
        case 1: return TimeZone_Antarctica_Troll;
        case 2: return TimeZone_Asia_Kolkata;
        case 3: return TimeZone_Asia_Shanghai;
        default: return null;
      }
    }

    TimeZone(int value) {
      this.value = value;
    }
  }

  /**
   * Skips code 1: the constants run 0 and then 2 to 7. So TimeRangeType_NaturalMinute has ordinal
   * 1 but value 2, and findByValue(1) returns null.
   */
  public enum TimeRangeType {
    @SerializedName("0") TimeRangeType_Reserved(0),
    @SerializedName("2") TimeRangeType_NaturalMinute(2),
    @SerializedName("3") TimeRangeType_NaturalHour(3),
    @SerializedName("4") TimeRangeType_NaturalDay(4),
    @SerializedName("5") TimeRangeType_NaturalWeek(5),
    @SerializedName("6") TimeRangeType_NaturalMonth(6),
    @SerializedName("7") TimeRangeType_NaturalYear(7),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3593);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static TimeRangeType findByValue(int value) {
      switch (value) {
        case 0: return TimeRangeType_Reserved;
        case 2: return TimeRangeType_NaturalMinute;
        case 3: return TimeRangeType_NaturalHour;
        case 4: return TimeRangeType_NaturalDay;
        case 5: return TimeRangeType_NaturalWeek;
        case 6: return TimeRangeType_NaturalMonth;
        case 7: return TimeRangeType_NaturalYear;
        default: return null;
      }
    }

    TimeRangeType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 15, named like ActivityFlowNode.nodeType. Branch kinds come in runs: Stage 7 with
   * StagePath 8 and StagePathDefault 9, Lottery 10 to 12, and Whitelist 13 to 15.
   */
  public enum ActivityFlowNodeType {
    @SerializedName("0") ActivityFlowNodeType_Reserved(0),
    @SerializedName("1") ActivityFlowNodeType_Leaf(1),
    @SerializedName("2") ActivityFlowNodeType_Serial(2),
    @SerializedName("3") ActivityFlowNodeType_Parallel(3),
    @SerializedName("4") ActivityFlowNodeType_BoolCond(4),
    @SerializedName("5") ActivityFlowNodeType_BoolCondTrue(5),
    @SerializedName("6") ActivityFlowNodeType_BoolCondFalse(6),
    @SerializedName("7") ActivityFlowNodeType_Stage(7),
    @SerializedName("8") ActivityFlowNodeType_StagePath(8),
    @SerializedName("9") ActivityFlowNodeType_StagePathDefault(9),
    @SerializedName("10") ActivityFlowNodeType_Lottery(10),
    @SerializedName("11") ActivityFlowNodeType_LotteryPath(11),
    @SerializedName("12") ActivityFlowNodeType_LotteryPathDefault(12),
    @SerializedName("13") ActivityFlowNodeType_Whitelist(13),
    @SerializedName("14") ActivityFlowNodeType_WhitelistHit(14),
    @SerializedName("15") ActivityFlowNodeType_WhitelistNotHit(15),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3497);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * Sixteen cases cover 0 to 15, so findByValue(16) returns null.
     */
    public static ActivityFlowNodeType findByValue(int value) {
      switch (value) {
        case 0: return ActivityFlowNodeType_Reserved;
        case 1: return ActivityFlowNodeType_Leaf;
        case 2: return ActivityFlowNodeType_Serial;
        case 3: return ActivityFlowNodeType_Parallel;
        case 4: return ActivityFlowNodeType_BoolCond;
        case 5: return ActivityFlowNodeType_BoolCondTrue;
        case 6: return ActivityFlowNodeType_BoolCondFalse;
        case 7: return ActivityFlowNodeType_Stage;
        case 8: return ActivityFlowNodeType_StagePath;
        case 9: return ActivityFlowNodeType_StagePathDefault;
        case 10: return ActivityFlowNodeType_Lottery;
        case 11: return ActivityFlowNodeType_LotteryPath;
        case 12: return ActivityFlowNodeType_LotteryPathDefault;
        case 13: return ActivityFlowNodeType_Whitelist;
        case 14: return ActivityFlowNodeType_WhitelistHit;
        case 15: return ActivityFlowNodeType_WhitelistNotHit;
        default: return null;
      }
    }

    ActivityFlowNodeType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 6, then 99 and 100. findByValue(50) returns null, and TgActivityType_Combination
   * has ordinal 8 but value 100.
   */
  public enum TgActivityType {
    @SerializedName("0") TgActivityType_Reversed(0),
    @SerializedName("1") TgActivityType_RedPacket(1),
    @SerializedName("2") TgActivityType_Share(2),
    @SerializedName("3") TgActivityType_Rank(3),
    @SerializedName("4") TgActivityType_Lottery(4),
    @SerializedName("5") TgActivityType_Consume(5),
    @SerializedName("6") TgActivityType_Incentive(6),
    @SerializedName("99") TgActivityType_Custom(99),
    @SerializedName("100") TgActivityType_Combination(100),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3577);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static TgActivityType findByValue(int value) {
      switch (value) {
        case 0: return TgActivityType_Reversed;
        case 1: return TgActivityType_RedPacket;
        case 2: return TgActivityType_Share;
        case 3: return TgActivityType_Rank;
        case 4: return TgActivityType_Lottery;
        case 5: return TgActivityType_Consume;
        case 6: return TgActivityType_Incentive;
        case 99: return TgActivityType_Custom;
        case 100: return TgActivityType_Combination;
        default: return null;
      }
    }

    TgActivityType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 6, with constants named after record classes in this file, such as CrowdPack at 4
   * and ActivityFlow at 6.
   */
  public enum TgResourceType {
    @SerializedName("0") TgResourceType_Reserved(0),
    @SerializedName("1") TgResourceType_Activity(1),
    @SerializedName("2") TgResourceType_ResourceMaterial(2),
    @SerializedName("3") TgResourceType_Ticket(3),
    @SerializedName("4") TgResourceType_CrowdPack(4),
    @SerializedName("5") TgResourceType_RewardEntity(5),
    @SerializedName("6") TgResourceType_ActivityFlow(6),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3580);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static TgResourceType findByValue(int value) {
      switch (value) {
        case 0: return TgResourceType_Reserved;
        case 1: return TgResourceType_Activity;
        case 2: return TgResourceType_ResourceMaterial;
        case 3: return TgResourceType_Ticket;
        case 4: return TgResourceType_CrowdPack;
        case 5: return TgResourceType_RewardEntity;
        case 6: return TgResourceType_ActivityFlow;
        default: return null;
      }
    }

    TgResourceType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0, 1, 2 and 99; UsageStatus_Deleted has ordinal 3 but value 99.
   */
  public enum UsageStatus {
    @SerializedName("0") UsageStatus_Reserved(0),
    @SerializedName("1") UsageStatus_Using(1),
    @SerializedName("2") UsageStatus_Unused(2),
    @SerializedName("99") UsageStatus_Deleted(99),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3604);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static UsageStatus findByValue(int value) {
      switch (value) {
        case 0: return UsageStatus_Reserved;
        case 1: return UsageStatus_Using;
        case 2: return UsageStatus_Unused;
        case 99: return UsageStatus_Deleted;
        default: return null;
      }
    }

    UsageStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3, named like the effectiveStatus ints on ResourceMaterial and ActivityBasic.
   */
  public enum EffectiveStatus {
    @SerializedName("0") EffectiveStatus_Reserved(0),
    @SerializedName("1") EffectiveStatus_Ineffective(1),
    @SerializedName("2") EffectiveStatus_Effective(2),
    @SerializedName("3") EffectiveStatus_Expired(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3524);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static EffectiveStatus findByValue(int value) {
      switch (value) {
        case 0: return EffectiveStatus_Reserved;
        case 1: return EffectiveStatus_Ineffective;
        case 2: return EffectiveStatus_Effective;
        case 3: return EffectiveStatus_Expired;
        default: return null;
      }
    }

    EffectiveStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3, 7 to 10 and 99. findByValue(5) returns null because 4 to 6 are unused, and
   * CommonStatus_Deleted has ordinal 8 but value 99.
   */
  public enum CommonStatus {
    @SerializedName("0") CommonStatus_Reserved(0),
    @SerializedName("1") CommonStatus_WaitOnline(1),
    @SerializedName("2") CommonStatus_Online(2),
    @SerializedName("3") CommonStatus_Offline(3),
    @SerializedName("7") CommonStatus_OnlineTesting(7),
    @SerializedName("8") CommonStatus_OnlineReviewing(8),
    @SerializedName("9") CommonStatus_OfflineTesting(9),
    @SerializedName("10") CommonStatus_OfflineReviewing(10),
    @SerializedName("99") CommonStatus_Deleted(99),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3505);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    public static CommonStatus findByValue(int value) {
      switch (value) {
        case 0: return CommonStatus_Reserved;
        case 1: return CommonStatus_WaitOnline;
        case 2: return CommonStatus_Online;
        case 3: return CommonStatus_Offline;
        case 7: return CommonStatus_OnlineTesting;
        case 8: return CommonStatus_OnlineReviewing;
        case 9: return CommonStatus_OfflineTesting;
        case 10: return CommonStatus_OfflineReviewing;
        case 99: return CommonStatus_Deleted;
        default: return null;
      }
    }

    CommonStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 7, named like LaunchStrategy.type. Several share names with the Strategy classes,
   * for example 2 with StrategyAB and 7 with StrategyGroupSelection, but no code here links them.
   */
  public enum LaunchStrategyType {
    @SerializedName("0") LaunchStrategyType_Reserved(0),
    @SerializedName("1") LaunchStrategyType_CustomExpression(1),
    @SerializedName("2") LaunchStrategyType_AbTest(2),
    @SerializedName("3") LaunchStrategyType_CrowdSelection(3),
    @SerializedName("4") LaunchStrategyType_FrequencyControl(4),
    @SerializedName("5") LaunchStrategyType_WhitelistTest(5),
    @SerializedName("6") LaunchStrategyType_PortraitLabel(6),
    @SerializedName("7") LaunchStrategyType_GroupSelection(7),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3538);
      if (result.isSupported) {
          return ((Integer) result.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * findByValue(7) returns LaunchStrategyType_GroupSelection, and 8 and above return null.
     */
    public static LaunchStrategyType findByValue(int value) {
      switch (value) {
        case 0: return LaunchStrategyType_Reserved;
        case 1: return LaunchStrategyType_CustomExpression;
        case 2: return LaunchStrategyType_AbTest;
        case 3: return LaunchStrategyType_CrowdSelection;
        case 4: return LaunchStrategyType_FrequencyControl;
        case 5: return LaunchStrategyType_WhitelistTest;
        case 6: return LaunchStrategyType_PortraitLabel;
        case 7: return LaunchStrategyType_GroupSelection;
        default: return null;
      }
    }

    LaunchStrategyType(int value) {
      this.value = value;
    }
  }
}
