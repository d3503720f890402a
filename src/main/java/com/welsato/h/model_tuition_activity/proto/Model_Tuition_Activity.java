/*
 * Describes a tuition activity and its messages as plain data. Four enums map constants to integer
 * codes and back. Six serializable records carry those codes as raw int fields, alongside names,
 * counts, images and nested records. A TuitionActivity owns lists of TuitionActivityReward and
 * TuitionActivityTask, and each task has one reward field; TuitionActivityInboxBody wraps a
 * GrantStarEvent together with event metadata. findByValue turns an int code into a constant and
 * yields null for codes outside each enum's list, while getValue goes the other way and rejects
 * UNRECOGNIZED. The only shared state is each enum's static changeQuickRedirect, which every
 * getValue call consults.
 */
package com.welsato.h.model_tuition_activity.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace for the nested enums and records; it declares no members of its own.
 */
public final class Model_Tuition_Activity {



  /**
   * Task kinds with codes 0 to 3; Gson reads and writes each constant by its quoted code, so
   * ActivityTaskType_SubmitHomework appears as "2".
   */
  public enum ActivityTaskType {
    @SerializedName("0")
    ActivityTaskType_NotUsed(0),
    @SerializedName("1")
    ActivityTaskType_JoinStudyRoomOnTime(1),
    @SerializedName("2")
    ActivityTaskType_SubmitHomework(2),
    @SerializedName("3")
    ActivityTaskType_FinishAssignment(3),
    UNRECOGNIZED(-1),;

    private final int value;

    ActivityTaskType(int value) {
      this.value = value;
    }

    /**
     * Asks PatchProxy first, passing no arguments, this constant and changeQuickRedirect; when the
     * returned result is supported, its payload cast to int replaces the stored code, otherwise
     * the code set by the constructor is returned.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5767);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      // Keeps -1 from being handed out as a real code.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps a code back to its constant, e.g. 3 gives ActivityTaskType_FinishAssignment; -1, 4 or
     * any other unlisted code gives null rather than UNRECOGNIZED, so callers must check for null.
     */
    public static ActivityTaskType findByValue(int value) {
      switch (value) {
        case 0: return ActivityTaskType_NotUsed;
        case 1: return ActivityTaskType_JoinStudyRoomOnTime;
        case 2: return ActivityTaskType_SubmitHomework;
        case 3: return ActivityTaskType_FinishAssignment;
        default: return null;
      }
    }

    /**
     * Static and not final, so one value is shared by every constant of this enum and read on each
     * getValue call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Activity kinds: 0 is the unused default and 1 the star-collecting activity; other codes have
   * no constant.
   */
  public enum ActivityType {
    @SerializedName("0")
    ActivityType_NotUsed(0),
    // 收集星星
    @SerializedName("1")
    ActivityType_CollectStar(1),
    UNRECOGNIZED(-1),;

    private final int value;

    ActivityType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5770);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For example 1 yields ActivityType_CollectStar, while 2 yields null.
     */
    public static ActivityType findByValue(int value) {
      switch (value) {
        case 0: return ActivityType_NotUsed;
        case 1: return ActivityType_CollectStar;
        default: return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Reward kinds, whose codes TuitionActivityReward.rewardType stores as a plain int.
   */
  public enum RewardType {
    @SerializedName("0")
    RewardType_NotUsed(0),
    @SerializedName("1")
    RewardType_Star(1),
    @SerializedName("2")
    RewardType_Goods(2),
    UNRECOGNIZED(-1),;

    private final int value;

    RewardType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5773);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * 2 yields RewardType_Goods; anything outside 0 to 2 yields null.
     */
    public static RewardType findByValue(int value) {
      switch (value) {
        case 0: return RewardType_NotUsed;
        case 1: return RewardType_Star;
        case 2: return RewardType_Goods;
        default: return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Event kinds for TuitionActivityInboxBody.eventType; code 1 is the only kind with a payload
   * record here, GrantStarEvent.
   */
  public enum TuitionActivityInboxEventType {
    @SerializedName("0")
    TuitionActivityInboxEventType_NotUsed(0),
    // 奖励星星消息
    @SerializedName("1")
    TuitionActivityInboxEventType_GrantStar(1),
    UNRECOGNIZED(-1),;

    private final int value;

    TuitionActivityInboxEventType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5776);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static TuitionActivityInboxEventType findByValue(int value) {
      switch (value) {
        case 0: return TuitionActivityInboxEventType_NotUsed;
        case 1: return TuitionActivityInboxEventType_GrantStar;
        default: return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Payload for a star grant, held in TuitionActivityInboxBody.grantStar.
   */
  public static final class GrantStarEvent implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    // 获取的星星数量
    public int grantStarCount;

    /**
     * Holds a raw ActivityTaskType code rather than the enum, so an unlisted code survives
     * transport and becomes null only when passed to findByValue.
     */
    @RpcFieldTag(
      a = 2
    )
    // 获取的星星途径
    public int taskType;
  }

  /**
   * One inbox message: grantStar holds the payload, while the fields tagged 100 to 102 carry
   * metadata that does not depend on the event kind.
   */
  public static final class TuitionActivityInboxBody implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    // 奖励星星消息事件
    public GrantStarEvent grantStar;

    /**
     * Raw TuitionActivityInboxEventType code resolved with findByValue; 1 maps to
     * TuitionActivityInboxEventType_GrantStar.
     */
    @RpcFieldTag(
      a = 100
    )
    // 事件的类型
    public int eventType;

    @RpcFieldTag(
      a = 101
    )
    // 事件创建的时间
    public long createdTimeMsec;

    @RpcFieldTag(
      a = 102
    )
    public String logId;
  }

  /**
   * Reward entry, used both in TuitionActivity.rewardList and as the single reward of a
   * TuitionActivityTask.
   */
  public static final class TuitionActivityReward implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public long rewardId;

    /**
     * Raw RewardType code; 1 maps to RewardType_Star and 2 to RewardType_Goods.
     */
    @RpcFieldTag(
      a = 2
    )
    // 枚举RewardType 奖励类型
    public int rewardType;

    @RpcFieldTag(
      a = 3
    )
    public Model_Common.Image coverImage;

    @RpcFieldTag(
      a = 4
    )
    public String rewardName;

    @RpcFieldTag(
      a = 5
    )
    // 礼品的库存
    public int rewardCount;

    @RpcFieldTag(
      a = 6
    )
    // 奖品描述
    public String rewardDesc;
  }

  /**
   * Task entry in TuitionActivity.tasks, pairing a task kind with its completion flag and reward.
   */
  public static final class TuitionActivityTask implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Raw code, e.g. 1 resolves to ActivityTaskType_JoinStudyRoomOnTime.
     */
    @RpcFieldTag(
      a = 1
    )
    // 枚举ActivityTaskType
    public int taskType;

    @RpcFieldTag(
      a = 2
    )
    public String taskName;

    /**
     * Defaults to false when never set.
     */
    @RpcFieldTag(
      a = 3
    )
    public boolean hasFinished;

    /**
     * Null when no reward object has been assigned.
     */
    @RpcFieldTag(
      a = 4
    )
    public TuitionActivityReward reward;
  }

  /**
   * Three summary values, without the reward and task lists that TuitionActivity carries.
   */
  public static final class TuitionActivitySimpleInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    // 根据这个字段控制首页是否展示活动H5功能入口
    public boolean showCollectStarActivity;

    @RpcFieldTag(
      a = 2
    )
    // 可用于抽奖的星星数量
    public int availableStar;

    @RpcFieldTag(
      a = 3
    )
    // 是否有机会抽奖
    public boolean qualifiedToSpin;
  }

  /**
   * Full activity view; activityType is a raw ActivityType code resolved with findByValue.
   */
  public static final class TuitionActivity implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    // 枚举ActivityType
    public int activityType;

    @RpcFieldTag(
      a = 2
    )
    // 活动名称
    public String activityName;

    @RpcFieldTag(
      a = 3
    )
    // 夺宝消耗的星星
    public int winRewardStarCost;

    @RpcFieldTag(
      a = 4
    )
    // 用户目前已经累计的星星
    public int userAvailableStar;

    /**
     * List fields start as null, not as empty lists, until something assigns them.
     */
    @RpcFieldTag(
      a = 5,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<TuitionActivityReward> rewardList;

    @RpcFieldTag(
      a = 6,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<TuitionActivityTask> tasks;
  }
}
