package com.welsato.h.user_guide.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the messages and number-coded enums for a guide flow whose requests mostly name a device
 * profile and whose responses report task, gift and hour progress. Each of the five enums pairs
 * Gson keys "0", "1", … with an int value. findByValue converts a number to a constant, and
 * getValue converts back after first deferring to PatchProxy. Message fields that carry such codes
 * are plain ints, so callers apply the enums themselves. Every request ends with BaseReq and every
 * response with BaseResp, both at tag 255.
 */
public final class PB_USER_GUIDE {

  /**
   * 新手引导进度
   */
  public enum ClientUserGuidProgressStatus {
    @SerializedName("0")
    ClientUserGuidProgressStatus_Not_Used(0),
    @SerializedName("1")
    ClientUserGuidProgressStatus_Doing(1),
    @SerializedName("2")
    ClientUserGuidProgressStatus_Finish(2),
    @SerializedName("3")
    ClientUserGuidProgressStatus_Expired(3),
    /**
     * UNRECOGNIZED has no SerializedName, so Gson writes and reads it under its constant name
     * rather than a number string.
     */
    UNRECOGNIZED(-1);

    /**
     * Public static handle passed to each PatchProxy.proxy call in this enum; being a static
     * reference, it starts null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * A supported PatchProxy result overrides the mapping. Otherwise UNRECOGNIZED throws
     * IllegalArgumentException, and each other constant returns its stored number.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9236);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0–3 resolve; e.g. findByValue(2) gives ClientUserGuidProgressStatus_Finish, while 4 or
     * -1 give null, never UNRECOGNIZED.
     */
    public static ClientUserGuidProgressStatus findByValue(int value) {
      switch (value) {
        case 0: return ClientUserGuidProgressStatus_Not_Used;
        case 1: return ClientUserGuidProgressStatus_Doing;
        case 2: return ClientUserGuidProgressStatus_Finish;
        case 3: return ClientUserGuidProgressStatus_Expired;
        default: return null;
      }
    }

    ClientUserGuidProgressStatus(int value) {
      this.value = value;
    }
  }

  /**
   * 礼物领取状态
   */
  public enum GiftStatus {
    @SerializedName("0")
    GiftStatus_Not_Collected(0),
    @SerializedName("1")
    GiftStatus_Collected(1),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9240);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Accepts just 0 and 1: findByValue(1) is GiftStatus_Collected and findByValue(2) is null.
     */
    public static GiftStatus findByValue(int value) {
      switch (value) {
        case 0: return GiftStatus_Not_Collected;
        case 1: return GiftStatus_Collected;
        default: return null;
      }
    }

    GiftStatus(int value) {
      this.value = value;
    }
  }

  /**
   * 用户引导事件
   */
  public enum UserGuideEvent {
    @SerializedName("0")
    UserGuideEvent_Not_Used(0),
    @SerializedName("1")
    UserGuideEvent_CALL(1),
    @SerializedName("2")
    UserGuideEvent_CORRECT_HOMEWORK(2),
    @SerializedName("3")
    UserGuideEvent_ARRANGE_HOMEWORK(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9242);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Numbers 1–3 match the ones listed on ReportUserGuideEventReq.event, so findByValue(event)
     * yields the matching constant; 0 maps to UserGuideEvent_Not_Used and anything else to null.
     */
    public static UserGuideEvent findByValue(int value) {
      switch (value) {
        case 0: return UserGuideEvent_Not_Used;
        case 1: return UserGuideEvent_CALL;
        case 2: return UserGuideEvent_CORRECT_HOMEWORK;
        case 3: return UserGuideEvent_ARRANGE_HOMEWORK;
        default: return null;
      }
    }

    UserGuideEvent(int value) {
      this.value = value;
    }
  }

  public enum UserGuideNotifyType {
    @SerializedName("0")
    UserGuideNotifyType_Not_Used(0),
    @SerializedName("1")
    UserGuideNotifyType_Task(1),
    @SerializedName("2")
    UserGuideNotifyType_Gift(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9245);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Resolves SendNotifyToParentReq.notifyType: 1 gives Task and 2 gives Gift, as that field's
     * note lists. 0 gives Not_Used, and any other number gives null.
     */
    public static UserGuideNotifyType findByValue(int value) {
      switch (value) {
        case 0: return UserGuideNotifyType_Not_Used;
        case 1: return UserGuideNotifyType_Task;
        case 2: return UserGuideNotifyType_Gift;
        default: return null;
      }
    }

    UserGuideNotifyType(int value) {
      this.value = value;
    }
  }

  /**
   * 任务状态
   */
  public enum UserGuideTaskStatus {
    @SerializedName("0")
    UserGuideTaskStatus_Not_Used(0),
    @SerializedName("1")
    UserGuideTaskStatus_Not_Finished(1),
    @SerializedName("2")
    UserGuideTaskStatus_Finished(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9248);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static UserGuideTaskStatus findByValue(int value) {
      switch (value) {
        case 0: return UserGuideTaskStatus_Not_Used;
        case 1: return UserGuideTaskStatus_Not_Finished;
        case 2: return UserGuideTaskStatus_Finished;
        default: return null;
      }
    }

    UserGuideTaskStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Carries only the profile id and the header; its response returns nothing beyond BaseResp.
   */
  public static final class ReportClientUserGuideReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 孩子Profile
     */
    @RpcFieldTag(a = 1)
    public long deviceUid;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class ReportClientUserGuideResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Sends no fields beyond the header, unlike the content request, which adds deviceUid.
   */
  public static final class GetParentProgressReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Counts and hours are plain ints; nothing here checks finishedCount against totalCount or keeps
   * leftHours non-negative.
   */
  public static final class GetParentProgressResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 剩余小时数
     */
    @RpcFieldTag(a = 1)
    public int leftHours;

    /**
     * 总任务数
     */
    @RpcFieldTag(a = 2)
    public int totalCount;

    /**
     * 任务完成数
     */
    @RpcFieldTag(a = 3)
    public int finishedCount;

    /**
     * Raw int. If it carries ClientUserGuidProgressStatus numbers, that enum's findByValue
     * converts it, giving null for anything beyond 0–3.
     */
    @RpcFieldTag(a = 4)
    public int status;

    /**
     * Raw int as well; GiftStatus.findByValue turns 0 or 1 into a constant and gives null for any
     * other number.
     */
    @RpcFieldTag(a = 5)
    public int giftStatus;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * 新手引导任务
   */
  public static final class UserGuideTask implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 任务名称
     */
    @RpcFieldTag(a = 1)
    public String taskName;

    /**
     * 任务描述
     */
    @RpcFieldTag(a = 2)
    public String taskDesc;

    /**
     * 任务图标
     */
    @RpcFieldTag(a = 3)
    public String taskIcon;

    /**
     * Raw int. Java's default of 0 for an unset field maps through UserGuideTaskStatus.findByValue
     * to Not_Used, not null.
     */
    @RpcFieldTag(a = 4)
    public int taskStatus;

    /**
     * 任务Id
     */
    @RpcFieldTag(a = 5)
    public long taskId;

  }

  /**
   * 任务进度清单
   */
  public static final class TaskProgress implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Repeated field. totalCount and finishedCount travel separately and are not computed from
     * this list, so they can disagree with its size.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<UserGuideTask> tasks;

    /**
     * 总任务数
     */
    @RpcFieldTag(a = 2)
    public int totalCount;

    /**
     * 任务完成数
     */
    @RpcFieldTag(a = 3)
    public int finishedCount;

  }

  public static final class GetParentUserGuideContentReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 儿童 profile
     */
    @RpcFieldTag(a = 1)
    public long deviceUid;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class GetParentUserGuideContentResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 家长任务进度
     */
    @RpcFieldTag(a = 1)
    public TaskProgress parentProgress;

    /**
     * 孩子任务进度
     */
    @RpcFieldTag(a = 2)
    public TaskProgress childProgress;

    /**
     * 领取时间
     */
    @RpcFieldTag(a = 3)
    @SerializedName("CollectTime")
    public long collectTime;

    @RpcFieldTag(a = 4)
    public int status;

    @RpcFieldTag(a = 5)
    public int giftStatus;

    /**
     * 剩余小时数
     */
    @RpcFieldTag(a = 6)
    public int leftHours;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Names the target by deviceUid; the parent-bound counterpart sends no id, only notifyType.
   */
  public static final class SendNotifyToStudentReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 孩子Profile
     */
    @RpcFieldTag(a = 1)
    public long deviceUid;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class SendNotifyToStudentResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  public static final class SendNotifyToParentReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 发生在1：任务唤起 2：礼物领取
     */
    @RpcFieldTag(a = 1)
    public int notifyType;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class SendNotifyToParentResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * event resolves through UserGuideEvent.findByValue. deviceUid sits at tag 2 here, whereas every
   * other request in this file that has one puts it at tag 1.
   */
  public static final class ReportUserGuideEventReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 发生在 1：拨打 2：批改作业 3：布置作业
     */
    @RpcFieldTag(a = 1)
    public int event;

    @RpcFieldTag(a = 2)
    public long deviceUid;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class ReportUserGuideEventResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Sends only the profile id and the header; the response holds only BaseResp. Gift state comes
   * back through the giftStatus field of the progress and content responses.
   */
  public static final class CollectFGiftReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 儿童Profile
     */
    @RpcFieldTag(a = 1)
    public long deviceUid;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class CollectFGiftResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }
}
