/*
 * Models coupons: two enums pair constants with int codes, and a serializable Coupon record keeps
 * its benefit type and status as raw ints beside ids, times and text. getValue yields a constant's
 * code and throws for UNRECOGNIZED, while findByValue maps codes back and returns null for
 * unlisted ones.
 */
package com.welsato.h.model_coupon.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Namespace only, with no members of its own.
 */
public final class Model_Coupon {

  public enum BenefitType {
    // 保留
    @SerializedName("0") BenefitType_RESERVED(0),
    // 免费
    @SerializedName("1") BenefitType_FREE(1),
    /**
     * Only codes 0 and 1 are known, so findByValue(1) gives BenefitType_FREE and anything besides
     * 0 and 1 gives null.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * The proxy result is used first when it is supported, otherwise the stored code;
     * BenefitType_FREE gives 1.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5071);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    public static BenefitType findByValue(int value) {
      if (value == 0) {
        return BenefitType_RESERVED;
      }
      if (value != 1) {
        return null;
      }
      return BenefitType_FREE;
    }

    private BenefitType(int value) {
      this.value = value;
    }
  }

  public enum CouponStatus {
    // 保留
    @SerializedName("0") CouponStatus_RESERVED(0),
    // 可用，可使用
    @SerializedName("1") CouponStatus_UNUSED(1),
    // 已被使用
    @SerializedName("2") CouponStatus_USED(2),
    // 已到期
    @SerializedName("3") CouponStatus_EXPIRED(3),
    // 被冻结
    @SerializedName("4") CouponStatus_FROZEN(4),
    /**
     * Codes 0 to 4: findByValue(2) returns CouponStatus_USED and findByValue(5) returns null.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5074);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    public static CouponStatus findByValue(int value) {
      if (value == 0) {
        return CouponStatus_RESERVED;
      }
      if (value == 1) {
        return CouponStatus_UNUSED;
      }
      if (value == 2) {
        return CouponStatus_USED;
      }
      if (value == 3) {
        return CouponStatus_EXPIRED;
      }
      if (value != 4) {
        return null;
      }
      return CouponStatus_FROZEN;
    }

    private CouponStatus(int value) {
      this.value = value;
    }
  }

  /**
   * validTime and invalidTime are plain longs whose unit the class does not fix; benefitType and
   * couponStatus are raw ints that are not checked against the enums.
   */
  public static final class Coupon implements Serializable {

    /**
     * A constant 0 keeps the serialized form's UID stable when fields change.
     */
    private static final long serialVersionUID = 0L;
    // 优惠券 id
    @RpcFieldTag(a = 1)
    public long couponId;
    // 优惠券生效时间
    @RpcFieldTag(a = 2)
    public long validTime;
    // 优惠券失效时间
    @RpcFieldTag(a = 3)
    public long invalidTime;
    // 优惠券权益类型
    @RpcFieldTag(a = 4)
    public int benefitType;
    // 优惠券活动名称
    @RpcFieldTag(a = 5)
    public String activityName;
    // 优惠券状态
    @RpcFieldTag(a = 6)
    public int couponStatus;
    // 优惠券使用规则
    @RpcFieldTag(a = 7)
    public String useLimitDesc;
    // 优惠券名称
    @RpcFieldTag(a = 8)
    public String couponName;

  }

}
