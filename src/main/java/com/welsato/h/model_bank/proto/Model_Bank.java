/*
 * Holds payment-side data types: ClientSpamInfo reports a client's browser environment, and two
 * enums name the pay channel and the reason a payment failed. Each enum stores its wire number and
 * returns it through getValue, which defers first to PatchProxy. findByValue maps a number back to
 * a constant, or to null when the number is not listed. ClientSpamInfo does not reference either
 * enum in this file.
 */
package com.welsato.h.model_bank.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

public final class Model_Bank {

  /**
   * The screen sizes are longs and the two flags are booleans, so a field that is never set keeps
   * the Java default of 0 or false. That default cannot be told apart from a reported zero width
   * or a disabled cookie.
   */
  public static final class ClientSpamInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * cookie开关
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public boolean cookieEnabled;

    /**
     * 屏幕宽度
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public long screenWidth;

    /**
     * 屏幕高度
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3) public long screenHeight;

    /**
     * 浏览器语言
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 4) public String browserLanguage;

    /**
     * 浏览器平台
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 5) public String browserPlatform;

    /**
     * 浏览器名称
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 6) public String browserName;

    /**
     * 浏览器版本
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 7) public String browserVersion;

    /**
     * 浏览器是否联网
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 8) public boolean browserOnline;
  }


  /**
   * 支付渠道
   */
  public enum BankPayChannel {
    /**
     * Gson writes and reads these constants by their SerializedName strings, so
     * BankPayChannel_AliPay appears in JSON as "2".
     */
    @com.google.gson.annotations.SerializedName("0")
    BankPayChannel_NOT_USED(0),

    /**
     * 微信
     */
    @com.google.gson.annotations.SerializedName("1")
    BankPayChannel_Wechat(1),

    /**
     * 支付宝
     */
    @com.google.gson.annotations.SerializedName("2")
    BankPayChannel_AliPay(2),

    /**
     * The -1 exists only as a constructor value: getValue throws for this constant, and
     * findByValue never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    BankPayChannel(int value) {
      this.value = value;
    }

    /**
     * @return The wire number.
     */
    public final int getValue() {
      // If PatchProxy reports isSupported, its result is cast to Integer and returned, and the
      // UNRECOGNIZED check is skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4969);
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
     * @param value The number of the enum to look for.
     * @return The enum associated with the wire number {@code value}, or null if undefined.
     */
    public static BankPayChannel findByValue(int value) {
      // For example, 1 maps to BankPayChannel_Wechat, while 3 has no case and returns null rather
      // than UNRECOGNIZED.
      switch (value) {
        case 0: return BankPayChannel_NOT_USED;
        case 1: return BankPayChannel_Wechat;
        case 2: return BankPayChannel_AliPay;
        default: return null;
      }
    }

    /**
     * This field is shared by all BankPayChannel constants, and getValue passes it to PatchProxy
     * on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }


  /**
   * 支付失败原因
   */
  public enum PayFailReason {
    /**
     * 状态未使用
     */
    @com.google.gson.annotations.SerializedName("0")
    PayFailReason_NOT_USED(0),

    /**
     * 未匹配
     */
    @com.google.gson.annotations.SerializedName("1")
    PayFailReason_NotMatch(1),

    /**
     * 超时
     */
    @com.google.gson.annotations.SerializedName("2")
    PayFailReason_Timeout(2),

    /**
     * 拒绝
     */
    @com.google.gson.annotations.SerializedName("3")
    PayFailReason_Reject(3),

    /**
     * As in BankPayChannel, unknown numbers such as 4 make findByValue return null, so callers
     * reading a failure reason must check for null.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    PayFailReason(int value) {
      this.value = value;
    }

    /**
     * @return The wire number.
     */
    public final int getValue() {
      // This follows the same override path as BankPayChannel.getValue but passes PatchProxy its
      // own id.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4972);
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
     * @param value The number of the enum to look for.
     * @return The enum associated with the wire number {@code value}, or null if undefined.
     */
    public static PayFailReason findByValue(int value) {
      switch (value) {
        case 0: return PayFailReason_NOT_USED;
        case 1: return PayFailReason_NotMatch;
        case 2: return PayFailReason_Timeout;
        case 3: return PayFailReason_Reject;
        default: return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

}
