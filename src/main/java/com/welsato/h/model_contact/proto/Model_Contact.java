/*
 * Models contacts: four enums pair their constants with fixed int codes, and three serializable
 * records carry user info with statuses kept as raw ints. Every enum converts both ways, with
 * getValue going from constant to code and findByValue from code back to constant. Gson reads and
 * writes the constants as the strings "0", "1" and so on through @SerializedName. Because the
 * records hold plain ints, turning one into an enum goes through findByValue, which answers null
 * for any code it does not list.
 */
package com.welsato.h.model_contact.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;

/**
 * Namespace only: it declares no fields or methods of its own, just the nested enums and records.
 */
public final class Model_Contact {

  // 好友申请状态
  public enum ContactApplyStatus {
    // 未定义
    @SerializedName("0") ContactApplyStatus_Undefined(0),
    // 未操作
    @SerializedName("1") ContactApplyStatus_WaitingApply(1),
    // 等待对方通过
    @SerializedName("2") ContactApplyStatus_Pending(2),
    // 已添加
    @SerializedName("3") ContactApplyStatus_Added(3),
    // 过期
    @SerializedName("4") ContactApplyStatus_Expired(4),
    UNRECOGNIZED(-1);

    /**
     * Static, so one hook is shared by all constants of the enum; getValue hands it to PatchProxy
     * before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * The result comes from the proxy when it reports a supported result, otherwise from the code
     * stored by the constructor. Example: ContactApplyStatus_Pending.getValue() returns 2.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5060);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Chained equality checks rather than an array lookup, so codes need not be contiguous.
     * Example: findByValue(3) gives ContactApplyStatus_Added, while -1, 5 or any other unlisted
     * int gives null, so results must be null-checked.
     */
    public static ContactApplyStatus findByValue(int value) {
      if (value == 0) {
        return ContactApplyStatus_Undefined;
      }
      if (value == 1) {
        return ContactApplyStatus_WaitingApply;
      }
      if (value == 2) {
        return ContactApplyStatus_Pending;
      }
      if (value == 3) {
        return ContactApplyStatus_Added;
      }
      if (value != 4) {
        return null;
      }
      return ContactApplyStatus_Expired;
    }

    private ContactApplyStatus(int value) {
      this.value = value;
    }
  }

  // 好友状态
  public enum ContactStatus {
    // 未定义
    @SerializedName("0") ContactStatus_Undefined(0),
    // 非朋友
    @SerializedName("1") ContactStatus_NotContact(1),
    // 待添加
    @SerializedName("2") ContactStatus_Pending(2),
    // 已添加
    @SerializedName("3") ContactStatus_Added(3),
    // 隐藏朋友
    @SerializedName("4") ContactStatus_Hidden(4),

    /**
     * Same shape as ContactApplyStatus: codes 0 to 4, plus an UNRECOGNIZED at -1 that findByValue
     * never produces and getValue rejects.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5068);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * 4 is the last accepted code; the inverted test sends every other unmatched int to null, so
     * findByValue(7) is null.
     */
    public static ContactStatus findByValue(int value) {
      if (value == 0) {
        return ContactStatus_Undefined;
      }
      if (value == 1) {
        return ContactStatus_NotContact;
      }
      if (value == 2) {
        return ContactStatus_Pending;
      }
      if (value == 3) {
        return ContactStatus_Added;
      }
      if (value != 4) {
        return null;
      }
      return ContactStatus_Hidden;
    }

    private ContactStatus(int value) {
      this.value = value;
    }
  }

  // 好友申请通过状态
  public enum ContactApproveStatus {
    // 未定义
    @SerializedName("0") ContactAcceptStatus_Undefined(0),
    // 待通过
    @SerializedName("1") ContactAcceptStatus_WaitingApprove(1),
    // 已通过
    @SerializedName("2") ContactAcceptStatus_Approved(2),
    // 已添加
    @SerializedName("3") ContactAcceptStatus_Added(3),
    // 已过期
    @SerializedName("4") ContactAcceptStatus_Expired(4),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5062);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    public static ContactApproveStatus findByValue(int value) {
      if (value == 0) {
        return ContactAcceptStatus_Undefined;
      }
      if (value == 1) {
        return ContactAcceptStatus_WaitingApprove;
      }
      if (value == 2) {
        return ContactAcceptStatus_Approved;
      }
      if (value == 3) {
        return ContactAcceptStatus_Added;
      }
      if (value != 4) {
        return null;
      }
      return ContactAcceptStatus_Expired;
    }

    private ContactApproveStatus(int value) {
      this.value = value;
    }
  }

  // 联系人操作类型
  public enum ContactOperateType {
    // 未定义
    @SerializedName("0") ContactOperateType_Undefined(0),
    // 申请
    @SerializedName("1") ContactOperateType_Apply(1),
    // 通过
    @SerializedName("2") ContactOperateType_Approve(2),
    // 删除
    @SerializedName("3") ContactOperateType_Remove(3),
    // 忽略申请
    @SerializedName("4") ContactOperateType_Ignore(4),
    // 删除申请
    @SerializedName("5") ContactOperateType_RemoveRequest(5),

    /**
     * Six known codes, 0 to 5, so findByValue tests up to 4 explicitly and lets 5 fall through to
     * ContactOperateType_RemoveRequest. A new code needs both a constant and a branch there.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5066);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    public static ContactOperateType findByValue(int value) {
      if (value == 0) {
        return ContactOperateType_Undefined;
      }
      if (value == 1) {
        return ContactOperateType_Apply;
      }
      if (value == 2) {
        return ContactOperateType_Approve;
      }
      if (value == 3) {
        return ContactOperateType_Remove;
      }
      if (value == 4) {
        return ContactOperateType_Ignore;
      }
      if (value != 5) {
        return null;
      }
      return ContactOperateType_RemoveRequest;
    }

    private ContactOperateType(int value) {
      this.value = value;
    }
  }

  /**
   * Wraps a single LiteUserInfo under tag 1; the field is null on a new instance until set.
   */
  public static final class ContactUser implements Serializable {

    /**
     * Fixed at 0 so Java serialization does not compute a UID from the class shape; adding or
     * removing fields keeps the same UID.
     */
    private static final long serialVersionUID = 0L;
    // 用户基本信息
    @RpcFieldTag(a = 1)
    public Model_User.LiteUserInfo userInfo;

  }

  /**
   * status is a raw int, so out-of-range codes are stored unchanged, and converting one through an
   * enum's findByValue can then yield null.
   */
  public static final class ContactApplyItem implements Serializable {

    private static final long serialVersionUID = 0L;
    // 申请id
    @RpcFieldTag(a = 1)
    public long itemId;
    // 用户信息
    @RpcFieldTag(a = 2)
    public Model_User.LiteUserInfo userInfo;
    // 申请状态
    @RpcFieldTag(a = 3)
    public int status;
    // 申请留言
    @RpcFieldTag(a = 4)
    public String message;

  }

  /**
   * Same layout as ContactApplyItem plus a title, which shifts message to tag 5; status again
   * stays a raw int.
   */
  public static final class ContactApproveItem implements Serializable {

    private static final long serialVersionUID = 0L;
    // 通过id
    @RpcFieldTag(a = 1)
    public long itemId;
    // 用户信息
    @RpcFieldTag(a = 2)
    public Model_User.LiteUserInfo userInfo;
    // 通过状态
    @RpcFieldTag(a = 3)
    public int status;
    // 申请标题
    @RpcFieldTag(a = 4)
    public String title;
    // 申请留言
    @RpcFieldTag(a = 5)
    public String message;

  }

}
