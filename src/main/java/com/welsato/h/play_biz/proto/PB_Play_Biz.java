/*
 * Holds the data types for a play service: enums that map integer codes to named cases, and
 * request and response classes with public fields that carry those codes as plain ints. Each enum
 * stores its int, gives Gson a matching @SerializedName string, and offers getValue and
 * findByValue. getValue first asks PatchProxy whether a patch handles the call. findByValue turns
 * an int back into a constant, or into null when the int is unknown. Request classes end with a
 * BaseReq field and response classes with a BaseResp field. The classes have no behaviour: callers
 * fill fields, send them, and decode int codes through the enums.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A final holder with no state or methods of its own. Every nested type is static, so a nested
 * class such as PB_Play_Biz.Sku can be built with new without any PB_Play_Biz instance.
 */
public final class PB_Play_Biz {
  /**
   * Exchange channel codes 0 to 3, named by the comments of the exchangeChannel fields in
   * CreateExchangeOrderReq and ExchangePreCheckReq. Here the values are contiguous and declared in
   * numeric order, so ordinal() happens to equal the value for 0 to 3. That doesn't hold for every
   * enum in this file (see TradeOrderStatus and SaleProvider), so use getValue for wire numbers.
   */
  public enum ExchangeChannel {
    /**
     * 保留
     */
    @SerializedName("0")
    Reserved(0),
    /**
     * 通过伴学兑换
     */
    @SerializedName("1")
    DaliLearnTogether(1),
    /**
     * 通过大力家长
     */
    @SerializedName("2")
    DaliParent(2),
    /**
     * 异网(商城)
     */
    @SerializedName("3")
    OffSite(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * One hook for the whole enum, shared by all its constants and passed to PatchProxy.proxy on
     * every getValue call. It is public, static and non-final, so it can be assigned from outside
     * the enum. Each enum in this file has its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wire number, fixed when the constant is built. For UNRECOGNIZED it holds -1, which
     * getValue refuses to return.
     */
    private final int value;

    private ExchangeChannel(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6232);
      // When the proxy reports the call as handled, its result replaces the whole method body,
      // including the UNRECOGNIZED check below. The result is cast to Integer and unboxed, so a
      // patch that handles the call must return a non-null Integer.
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // Reached only when no patch handled the call. Throwing instead of returning -1 keeps the
      // sentinel from being written as a number. Code that may hold UNRECOGNIZED must test for it
      // before calling getValue.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      // For a known constant this is its constructor argument, e.g. OffSite gives 3.
      return value;
    }

    /**
     * The inverse of getValue for known constants. findByValue(2) gives DaliParent, while 4, -1 or
     * any other unlisted int gives null, not UNRECOGNIZED. A result decoded from an int field
     * therefore needs a null check.
     */
    public static ExchangeChannel findByValue(int value) {
        switch (value) {
          // An int field that was never set reads 0, which decodes to Reserved here, not to null.
          // An absent channel and an explicit Reserved look the same.
          case 0: return Reserved;
          case 1: return DaliLearnTogether;
          case 2: return DaliParent;
          case 3: return OffSite;
          default: return null;
        }
    }
  }

  /**
   * Exchange order lifecycle codes 0 to 6. ExchangeOrder keeps a seconds timestamp named for each
   * of fulfilment, success, failure and internal close, next to its int status.
   */
  public enum ExchangeOrderStatus {
    /**
     * 未知
     */
    @SerializedName("0")
    ExchangeOrderStatus_Undefined(0),
    /**
     * 等待执行下游预检
     */
    @SerializedName("1")
    ExchangeOrderStatus_Prepared(1),
    /**
     * 等待下游履约
     */
    @SerializedName("2")
    ExchangeOrderStatus_WaitToFulfill(2),
    /**
     * 等待下游二次确认
     */
    @SerializedName("3")
    ExchangeOrderStatus_WaitToConfirm(3),
    /**
     * 兑换成功
     */
    @SerializedName("4")
    ExchangeOrderStatus_Success(4),
    /**
     * 兑换失败
     */
    @SerializedName("5")
    ExchangeOrderStatus_Failed(5),
    /**
     * 由于过期内部关闭
     */
    @SerializedName("6")
    ExchangeOrderStatus_InnerClose(6),
    /**
     * The same -1 sentinel as in the other enums. ListExchangeOrderReq.status is a List<Integer>,
     * so filling it means calling getValue, and calling it on this constant throws.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook read by this enum's getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ExchangeOrderStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6236);
      // A handled proxy call returns the patch's Integer and skips both steps below.
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(3) gives ExchangeOrderStatus_WaitToConfirm. Anything from 7 up, and any negative
     * number including -1, gives null.
     */
    public static ExchangeOrderStatus findByValue(int value) {
        switch (value) {
          // A newly built ExchangeOrder has status 0 by default, so it decodes to the Undefined
          // constant here, not to null.
          case 0: return ExchangeOrderStatus_Undefined;
          case 1: return ExchangeOrderStatus_Prepared;
          case 2: return ExchangeOrderStatus_WaitToFulfill;
          case 3: return ExchangeOrderStatus_WaitToConfirm;
          case 4: return ExchangeOrderStatus_Success;
          case 5: return ExchangeOrderStatus_Failed;
          case 6: return ExchangeOrderStatus_InnerClose;
          default: return null;
        }
    }
  }

  /**
   * Exchange outcome codes 0 to 10. ExchangePreCheckResp's result comment points here. The same
   * responses carry a separate free-text exchangeBizMsg that this enum doesn't cover.
   */
  public enum ExchangeBizResult {
    /**
     * This is the only constant without a description. 0 is also what an unset int result reads,
     * so a response that never set result decodes to it.
     */
    @SerializedName("0")
    ExchangeBizResult_Undefined(0),
    /**
     * "成功"
     */
    @SerializedName("1")
    ExchangeBizResult_Success(1),
    /**
     * 收货地址不合法
     */
    @SerializedName("2")
    ExchangeBizResult_InvalidDeliveryInfo(2),
    /**
     * 兑换码商品超卖
     */
    @SerializedName("3")
    ExchangeBizResult_InventoryNotEnough(3),
    /**
     * 兑换码不存在
     */
    @SerializedName("4")
    ExchangeBizResult_InvalidCode(4),
    /**
     * 过期
     */
    @SerializedName("5")
    ExchangeBizResult_CodeExpired(5),
    /**
     * 不满足兑换条件
     */
    @SerializedName("6")
    ExchangeBizResult_Unqualified(6),
    /**
     * "超过最大流转次数"
     */
    @SerializedName("7")
    ExchangeBizResult_CodeRunOut(7),
    /**
     * 手机号未绑定弈童平台
     */
    @SerializedName("8")
    ExchangeBizResult_InvalidPhone(8),
    /**
     * 履约失败
     */
    @SerializedName("9")
    ExchangeBizResult_FulfillFail(9),
    /**
     * 失败
     */
    @SerializedName("10")
    ExchangeBizResult_Failed(10),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for ExchangeBizResult.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ExchangeBizResult(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6230);
      // A handled proxy call returns the patch's Integer and skips the sentinel check.
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * There are eleven known codes. findByValue(9) gives ExchangeBizResult_FulfillFail and
     * findByValue(11) gives null. Success is 1, not 0, so checking for result == 0 does not check
     * for success.
     */
    public static ExchangeBizResult findByValue(int value) {
        switch (value) {
          case 0: return ExchangeBizResult_Undefined;
          case 1: return ExchangeBizResult_Success;
          case 2: return ExchangeBizResult_InvalidDeliveryInfo;
          case 3: return ExchangeBizResult_InventoryNotEnough;
          case 4: return ExchangeBizResult_InvalidCode;
          case 5: return ExchangeBizResult_CodeExpired;
          case 6: return ExchangeBizResult_Unqualified;
          case 7: return ExchangeBizResult_CodeRunOut;
          case 8: return ExchangeBizResult_InvalidPhone;
          case 9: return ExchangeBizResult_FulfillFail;
          case 10: return ExchangeBizResult_Failed;
          default: return null;
        }
    }
  }

  /**
   * Two known codes, referenced by the orderStatus comment of GetPreSaleStatusResp. Any other int
   * decodes to null through findByValue.
   */
  public enum PreSaleOrderStatus {
    /**
     * 未定义
     */
    @SerializedName("0")
    PreSaleOrderStatus_Undefined(0),
    /**
     * 已支付
     */
    @SerializedName("1")
    PreSaleOrderStatus_Paid(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook read by getValue below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private PreSaleOrderStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6253);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives PreSaleOrderStatus_Paid. findByValue(2) gives null, even though
     * PreSaleStatus does define a 2.
     */
    public static PreSaleOrderStatus findByValue(int value) {
        switch (value) {
          case 0: return PreSaleOrderStatus_Undefined;
          case 1: return PreSaleOrderStatus_Paid;
          default: return null;
        }
    }
  }

  /**
   * Codes 0 to 2 for PreSaleInfo.status. These are separate from PreSaleOrderStatus, and the same
   * int means different things in each: 1 is Valid here but Paid there. Decode each field with the
   * enum its comment names.
   */
  public enum PreSaleStatus {
    @SerializedName("0")
    PreSaleStatus_Undefined(0),
    /**
     * 可用
     */
    @SerializedName("1")
    PreSaleStatus_Valid(1),
    /**
     * 过期
     */
    @SerializedName("2")
    PreSaleStatus_Expired(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for PreSaleStatus.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private PreSaleStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6257);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(2) gives PreSaleStatus_Expired. 3 and above give null.
     */
    public static PreSaleStatus findByValue(int value) {
        switch (value) {
          case 0: return PreSaleStatus_Undefined;
          case 1: return PreSaleStatus_Valid;
          case 2: return PreSaleStatus_Expired;
          default: return null;
        }
    }
  }

  /**
   * Benefit codes for TradeCoupon.benefitType, whose comment points here. The enum holds only the
   * code. The amounts sit in TradeCoupon's reductionInCent and thresholdInCent.
   */
  public enum TradeCouponBenefitType {
    @SerializedName("0")
    TRADE_COUPON_BENEFIT_RESERVED(0),
    @SerializedName("1")
    TRADE_COUPON_BENEFIT_FREE(1),
    @SerializedName("2")
    TRADE_COUPON_BENEFIT_FULL_REDUCTION(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for TradeCouponBenefitType.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private TradeCouponBenefitType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6271);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(2) gives TRADE_COUPON_BENEFIT_FULL_REDUCTION. A coupon whose benefitType was
     * never set reads 0 and decodes to TRADE_COUPON_BENEFIT_RESERVED.
     */
    public static TradeCouponBenefitType findByValue(int value) {
        switch (value) {
          case 0: return TRADE_COUPON_BENEFIT_RESERVED;
          case 1: return TRADE_COUPON_BENEFIT_FREE;
          case 2: return TRADE_COUPON_BENEFIT_FULL_REDUCTION;
          default: return null;
        }
    }
  }

  /**
   * Result codes 0 to 2 for the free-claim call, decoded from the int result of CreateBizFreeResp.
   */
  public enum CreateBizFreeResult {
    @SerializedName("0")
    CreateBizFreeResult_Undefined(0),
    /**
     * 成功
     */
    @SerializedName("1")
    CreateBizFreeResult_Success(1),
    /**
     * 不满足条件
     */
    @SerializedName("2")
    CreateBizFreeResult_Unqualified(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for CreateBizFreeResult.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CreateBizFreeResult(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6217);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(2) gives CreateBizFreeResult_Unqualified. 3, or -1, gives null.
     */
    public static CreateBizFreeResult findByValue(int value) {
        switch (value) {
          case 0: return CreateBizFreeResult_Undefined;
          case 1: return CreateBizFreeResult_Success;
          case 2: return CreateBizFreeResult_Unqualified;
          default: return null;
        }
    }
  }

  /**
   * Only two codes exist, 0 and 1. Any other value has no constant apart from the UNRECOGNIZED
   * sentinel, which findByValue never returns.
   */
  public enum FreeBizType {
    @SerializedName("0")
    FreeBizType_Undefined(0),
    /**
     * EHT
     */
    @SerializedName("1")
    FreeBizType_EHT(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for FreeBizType.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private FreeBizType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6238);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives FreeBizType_EHT. findByValue(2) gives null.
     */
    public static FreeBizType findByValue(int value) {
        switch (value) {
          case 0: return FreeBizType_Undefined;
          case 1: return FreeBizType_EHT;
          default: return null;
        }
    }
  }

  /**
   * Payment pre-order result codes 0 to 5. They are contiguous and declared in numeric order, so
   * reading the list top to bottom gives the numbers.
   */
  public enum CreatePayOrderResult {
    @SerializedName("0")
    CreatePayOrderResult_Undefined(0),
    /**
     * "成功"
     */
    @SerializedName("1")
    CreatePayOrderResult_Success(1),
    /**
     * 已经支付过，不能重复支付
     */
    @SerializedName("2")
    CreatePayOrderResult_Already_Paid(2),
    /**
     * 待关闭，已不能支付
     */
    @SerializedName("3")
    CreatePayOrderResult_To_Expire(3),
    /**
     * 失败
     */
    @SerializedName("4")
    CreatePayOrderResult_Fail(4),
    /**
     * 不满足支付条件
     */
    @SerializedName("5")
    CreatePayOrderResult_Unqualified(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for CreatePayOrderResult.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CreatePayOrderResult(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6223);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(2) gives CreatePayOrderResult_Already_Paid and findByValue(3) gives
     * CreatePayOrderResult_To_Expire. Both differ from 4, the general failure code, so treating
     * every value other than 1 the same way loses that difference.
     */
    public static CreatePayOrderResult findByValue(int value) {
        switch (value) {
          case 0: return CreatePayOrderResult_Undefined;
          case 1: return CreatePayOrderResult_Success;
          case 2: return CreatePayOrderResult_Already_Paid;
          case 3: return CreatePayOrderResult_To_Expire;
          case 4: return CreatePayOrderResult_Fail;
          case 5: return CreatePayOrderResult_Unqualified;
          default: return null;
        }
    }
  }

  /**
   * Trade mode codes, named by the tradeMode comments of CreateOrderReq and
   * CalculateBizOrderPriceReq. Because 0 is TradeModeNormal, a request that never sets tradeMode
   * already sends normal purchase.
   */
  public enum TradeMode {
    /**
     * 普通购买
     */
    @SerializedName("0")
    TradeModeNormal(0),
    /**
     * 拼团购买
     */
    @SerializedName("1")
    TradeModePinTuan(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for TradeMode.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private TradeMode(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6274);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives TradeModePinTuan. Any int other than 0 or 1 gives null.
     */
    public static TradeMode findByValue(int value) {
        switch (value) {
          case 0: return TradeModeNormal;
          case 1: return TradeModePinTuan;
          default: return null;
        }
    }
  }

  /**
   * Ten order creation result codes, 0 to 9, contiguous and declared in numeric order. Only the
   * last two have descriptions, so for 0 to 7 the constant names are the only label.
   */
  public enum CreateOrderResult {
    @SerializedName("0")
    CreateOrderResult_Undefined(0),
    @SerializedName("1")
    CreateOrderResult_Success(1),
    @SerializedName("2")
    CreateOrderResult_Unqualified(2),
    @SerializedName("3")
    CreateOrderResult_Price_Change(3),
    @SerializedName("4")
    CreateOrderResult_DeliveryInfo_Not_Valid(4),
    @SerializedName("5")
    CreateOrderResult_Comments_Too_Long(5),
    @SerializedName("6")
    CreateOrderResult_Coupon_Expired(6),
    @SerializedName("7")
    CreateOrderResult_Delivery_Phone_Invalie(7),
    /**
     * 库存不足
     */
    @SerializedName("8")
    CreateOrderResult_InventoryNotEnough(8),
    /**
     * 激活码过期或不存在
     */
    @SerializedName("9")
    CreateOrderResult_PromoCode_Expired(9),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for CreateOrderResult.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CreateOrderResult(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6220);
      // A handled proxy call returns the patch's Integer and skips the sentinel check.
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(8) gives CreateOrderResult_InventoryNotEnough and findByValue(9) gives
     * CreateOrderResult_PromoCode_Expired. 10 and -1 give null.
     */
    public static CreateOrderResult findByValue(int value) {
        switch (value) {
          case 0: return CreateOrderResult_Undefined;
          case 1: return CreateOrderResult_Success;
          case 2: return CreateOrderResult_Unqualified;
          case 3: return CreateOrderResult_Price_Change;
          case 4: return CreateOrderResult_DeliveryInfo_Not_Valid;
          case 5: return CreateOrderResult_Comments_Too_Long;
          case 6: return CreateOrderResult_Coupon_Expired;
          case 7: return CreateOrderResult_Delivery_Phone_Invalie;
          case 8: return CreateOrderResult_InventoryNotEnough;
          case 9: return CreateOrderResult_PromoCode_Expired;
          default: return null;
        }
    }
  }

  /**
   * Scan-side business codes, named by ScanStallReq's bizType comment. ScanStallResp.bizType
   * points to StallBizType instead. Both enums run from 0 to 2, but the same int in a request and
   * in its response decodes through different enums.
   */
  public enum ScanStallBizType {
    @SerializedName("0")
    ScanStallBizType_Undefined(0),
    @SerializedName("1")
    ScanStallBizType_EHT(1),
    /**
     * EHT打包套装，电子课表、诊断报告进outline, 海报，提点pdf，练习解析，任务只数
     */
    @SerializedName("2")
    ScanStallBizType_EHT_P(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for ScanStallBizType.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ScanStallBizType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6262);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(2) gives ScanStallBizType_EHT_P. In StallBizType the same 2 is
     * StallBizType_EHT_Normal.
     */
    public static ScanStallBizType findByValue(int value) {
        switch (value) {
          case 0: return ScanStallBizType_Undefined;
          case 1: return ScanStallBizType_EHT;
          case 2: return ScanStallBizType_EHT_P;
          default: return null;
        }
    }
  }

  /**
   * Three cashdesk usage codes, named by the comment on TradeOrder.cashdeskUsage.
   */
  public enum CashdeskUsage {
    /**
     * 未指定
     */
    @SerializedName("0")
    CashdeskUsage_Unknown(0),
    /**
     * 已使用
     */
    @SerializedName("1")
    CashdeskUsage_Use(1),
    /**
     * 未使用
     */
    @SerializedName("2")
    CashdeskUsage_NotUse(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for CashdeskUsage.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CashdeskUsage(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6214);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(0) gives CashdeskUsage_Unknown. A TradeOrder that never set the field therefore
     * decodes as unknown, not as NotUse (2).
     */
    public static CashdeskUsage findByValue(int value) {
        switch (value) {
          case 0: return CashdeskUsage_Unknown;
          case 1: return CashdeskUsage_Use;
          case 2: return CashdeskUsage_NotUse;
          default: return null;
        }
    }
  }

  /**
   * Display-level order codes 0 to 3, a smaller set than TradeOrderStatus's ten. Nothing in this
   * file maps one set to the other.
   */
  public enum TradeOrderDisplayStatus {
    /**
     * 未指定
     */
    @SerializedName("0")
    TradeOrderDisplayStatus_Undefined(0),
    /**
     * 待支付
     */
    @SerializedName("1")
    TradeOrderDisplayStatus_WaitToPay(1),
    /**
     * 交易失败
     */
    @SerializedName("2")
    TradeOrderDisplayStatus_Failed(2),
    /**
     * 交易成功
     */
    @SerializedName("3")
    TradeOrderDisplayStatus_Succeed(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for TradeOrderDisplayStatus.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private TradeOrderDisplayStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6277);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(3) gives TradeOrderDisplayStatus_Succeed. The numbers don't line up with
     * TradeOrderStatus, where 3 is Canceled and success is 6.
     */
    public static TradeOrderDisplayStatus findByValue(int value) {
        switch (value) {
          case 0: return TradeOrderDisplayStatus_Undefined;
          case 1: return TradeOrderDisplayStatus_WaitToPay;
          case 2: return TradeOrderDisplayStatus_Failed;
          case 3: return TradeOrderDisplayStatus_Succeed;
          default: return null;
        }
    }
  }

  /**
   * Order lifecycle codes, named by TradeOrder.status. The declaration order differs from the
   * numbers: Prepared (1) and Failed (4) are declared last. So ordinal() and getValue() disagree,
   * e.g. TradeOrderStatus_Prepared has ordinal 8 but value 1. Use only getValue and findByValue
   * for wire numbers.
   */
  public enum TradeOrderStatus {
    @SerializedName("0")
    TradeOrderStatus_Undefined(0),
    /**
     * 待支付
     */
    @SerializedName("2")
    TradeOrderStatus_WaitToPay(2),
    /**
     * 关闭
     */
    @SerializedName("3")
    TradeOrderStatus_Canceled(3),
    /**
     * 已支付
     */
    @SerializedName("5")
    TradeOrderStatus_Paid(5),
    /**
     * 履约完成
     */
    @SerializedName("6")
    TradeOrderStatus_Succeed(6),
    /**
     * 退款中
     */
    @SerializedName("7")
    TradeOrderStatus_Refunding(7),
    /**
     * 退款完成
     */
    @SerializedName("8")
    TradeOrderStatus_RefundFinish(8),
    /**
     * 待确认支付结果
     */
    @SerializedName("9")
    TradeOrderStatus_WaitToConfirm(9),
    /**
     * 待预支付
     */
    @SerializedName("1")
    TradeOrderStatus_Prepared(1),
    /**
     * 下单失败
     */
    @SerializedName("4")
    TradeOrderStatus_Failed(4),
    /**
     * Its ordinal is 10, while its stored value stays -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for TradeOrderStatus.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private TradeOrderStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6280);
      // A handled proxy call returns the patch's Integer, whatever the constant's ordinal or
      // stored value.
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * The switch is in numeric order, unlike the declarations. findByValue(1) gives
     * TradeOrderStatus_Prepared and findByValue(4) gives TradeOrderStatus_Failed. 10 and above
     * give null.
     */
    public static TradeOrderStatus findByValue(int value) {
        switch (value) {
          case 0: return TradeOrderStatus_Undefined;
          case 1: return TradeOrderStatus_Prepared;
          case 2: return TradeOrderStatus_WaitToPay;
          case 3: return TradeOrderStatus_Canceled;
          case 4: return TradeOrderStatus_Failed;
          case 5: return TradeOrderStatus_Paid;
          // 6 decodes to TradeOrderStatus_Succeed. This is the same number
          // OrderStatusHeartBeatResp's status comment gives as success.
          case 6: return TradeOrderStatus_Succeed;
          case 7: return TradeOrderStatus_Refunding;
          case 8: return TradeOrderStatus_RefundFinish;
          case 9: return TradeOrderStatus_WaitToConfirm;
          default: return null;
        }
    }
  }

  /**
   * Payment channel codes: 0 undefined, 1 and 2 for the two named channels. It is contiguous and
   * declared in order.
   */
  public enum PlayPayChannel {
    @SerializedName("0")
    PlayPayChannel_Undefined(0),
    /**
     * 支付宝
     */
    @SerializedName("1")
    PlayPayChannel_ALIPAY(1),
    /**
     * 微信支付
     */
    @SerializedName("2")
    PlayPayChannel_WEIXIN(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for PlayPayChannel.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private PlayPayChannel(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6247);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives PlayPayChannel_ALIPAY and findByValue(2) gives PlayPayChannel_WEIXIN. 3
     * and above give null.
     */
    public static PlayPayChannel findByValue(int value) {
        switch (value) {
          case 0: return PlayPayChannel_Undefined;
          case 1: return PlayPayChannel_ALIPAY;
          case 2: return PlayPayChannel_WEIXIN;
          default: return null;
        }
    }
  }

  /**
   * Codes named by the directTradeType comments of CreateOrderReq and CreatePayOrderReq.
   * CreateOrderResp also has a field named directTradeType, but it is a DirectTradeInfo object,
   * not one of these codes.
   */
  public enum DirectTradeType {
    /**
     * 保留
     */
    @SerializedName("0")
    DirectTrade_Reserved(0),
    /**
     * 微信扫码支付
     */
    @SerializedName("1")
    DirectTrade_Wechat_API(1),
    /**
     * 支付宝app支付
     */
    @SerializedName("2")
    DirectTrade_Alipay_APP(2),
    /**
     * 微信jsapi支付
     */
    @SerializedName("3")
    DirectTrade_Wechat_JSAPI(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for DirectTradeType.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private DirectTradeType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6227);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(3) gives DirectTrade_Wechat_JSAPI. 0 gives DirectTrade_Reserved, which is also
     * what a request sends when it never sets directTradeType.
     */
    public static DirectTradeType findByValue(int value) {
        switch (value) {
          case 0: return DirectTrade_Reserved;
          case 1: return DirectTrade_Wechat_API;
          case 2: return DirectTrade_Alipay_APP;
          case 3: return DirectTrade_Wechat_JSAPI;
          default: return null;
        }
    }
  }

  /**
   * Six payment type codes, 0 to 5, contiguous and declared in numeric order. 5 is the only one
   * whose description mentions skipping the SDK cashdesk.
   */
  public enum PlayPayType {
    @SerializedName("0")
    PlayPayType_Undefined(0),
    /**
     * 扫码支付
     */
    @SerializedName("1")
    PlayPayType_Scan(1),
    /**
     * SDK支付
     */
    @SerializedName("2")
    PlayPayType_Sdk(2),
    /**
     * H5支付
     */
    @SerializedName("3")
    PlayPayType_H5(3),
    /**
     * 小程序支付
     */
    @SerializedName("4")
    PlayPayType_Applet(4),
    /**
     * 不用SDK收银台支付，客户端自行拉起支付
     */
    @SerializedName("5")
    PlayPayType_No_Cashdesk(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for PlayPayType.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private PlayPayType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6251);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(5) gives PlayPayType_No_Cashdesk. 6 and above give null.
     */
    public static PlayPayType findByValue(int value) {
        switch (value) {
          case 0: return PlayPayType_Undefined;
          case 1: return PlayPayType_Scan;
          case 2: return PlayPayType_Sdk;
          case 3: return PlayPayType_H5;
          case 4: return PlayPayType_Applet;
          case 5: return PlayPayType_No_Cashdesk;
          default: return null;
        }
    }
  }

  /**
   * Order channel codes, named by the orderChannel comments of CreateOrderReq and
   * CreatePayOrderReq. Unlike most enums here, it has no Undefined constant: 0 is
   * OrderChannel_APP_Android. A request that never sets orderChannel therefore decodes as Android.
   */
  public enum OrderChannel {
    @SerializedName("0")
    OrderChannel_APP_Android(0),
    @SerializedName("1")
    OrderChannel_APP_IOS(1),
    /**
     * H5渠道
     */
    @SerializedName("2")
    OrderChannel_Outside_H5(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for OrderChannel.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private OrderChannel(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6241);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(2) gives OrderChannel_Outside_H5. 3 and above give null.
     */
    public static OrderChannel findByValue(int value) {
        switch (value) {
          case 0: return OrderChannel_APP_Android;
          case 1: return OrderChannel_APP_IOS;
          case 2: return OrderChannel_Outside_H5;
          default: return null;
        }
    }
  }

  /**
   * Paid business codes, named by ScanStallResp's bizType comment. Stall.bizType's comment also
   * speaks of a business payment type but names no enum.
   */
  public enum StallBizType {
    @SerializedName("0")
    StallBizType_Undefined(0),
    @SerializedName("1")
    StallBizType_EHT_First(1),
    @SerializedName("2")
    StallBizType_EHT_Normal(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for StallBizType.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private StallBizType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6268);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives StallBizType_EHT_First. 3 and above give null.
     */
    public static StallBizType findByValue(int value) {
        switch (value) {
          case 0: return StallBizType_Undefined;
          case 1: return StallBizType_EHT_First;
          case 2: return StallBizType_EHT_Normal;
          default: return null;
        }
    }
  }

  /**
   * Provider codes, named by Sku.saleProvider's comment. The numbers skip 1 and 2, so ordinal() is
   * not the wire value: SaleProvider_EHD has ordinal 1 but value 3.
   */
  public enum SaleProvider {
    /**
     * 未定义
     */
    @SerializedName("0")
    SaleProvider_Undefined(0),
    /**
     * 电子卡
     */
    @SerializedName("3")
    SaleProvider_EHD(3),
    /**
     * 电子视频课
     */
    @SerializedName("4")
    SaleProvider_EVCourse(4),
    /**
     * 辅导课程（电子直播课或网课）
     */
    @SerializedName("5")
    SaleProvider_EHCourse(5),
    /**
     * 电子老师
     */
    @SerializedName("6")
    SaleProvider_EHTutor(6),
    /**
     * 电子答疑
     */
    @SerializedName("7")
    SaleProvider_EHAnswer(7),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for SaleProvider.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private SaleProvider(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6259);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0 and 3 to 7 decode. A Sku whose saleProvider is 1, 2 or 8 gives null here.
     */
    public static SaleProvider findByValue(int value) {
        switch (value) {
          case 0: return SaleProvider_Undefined;
          case 3: return SaleProvider_EHD;
          case 4: return SaleProvider_EVCourse;
          case 5: return SaleProvider_EHCourse;
          case 6: return SaleProvider_EHTutor;
          case 7: return SaleProvider_EHAnswer;
          default: return null;
        }
    }
  }

  /**
   * Display category codes 0 to 8, contiguous and declared in numeric order. Sku has an int
   * displayCategory field of the same name.
   */
  public enum SkuDisplayCategory {
    /**
     * 未定义
     */
    @SerializedName("0")
    SkuDisplayCategory_Undefined(0),
    /**
     * 实物
     */
    @SerializedName("1")
    SkuDisplayCategory_Real(1),
    /**
     * 电子卡
     */
    @SerializedName("2")
    SkuDisplayCategory_ECard(2),
    /**
     * 虚拟道具
     */
    @SerializedName("3")
    SkuDisplayCategory_VAdorn(3),
    /**
     * 虚拟直播课
     */
    @SerializedName("4")
    SkuDisplayCategory_VCourse(4),
    /**
     * 解题服务
     */
    @SerializedName("5")
    SkuDisplayCategory_AnswerService(5),
    /**
     * 付费小程序
     */
    @SerializedName("6")
    SkuDisplayCategory_PayProgram(6),
    /**
     * 付费课程
     */
    @SerializedName("7")
    SkuDisplayCategory_PayCourse(7),
    /**
     * 电子视频课
     */
    @SerializedName("8")
    SkuDisplayCategory_EVSku(8),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for SkuDisplayCategory.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private SkuDisplayCategory(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6265);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(8) gives SkuDisplayCategory_EVSku. 9 and above give null.
     */
    public static SkuDisplayCategory findByValue(int value) {
        switch (value) {
          case 0: return SkuDisplayCategory_Undefined;
          case 1: return SkuDisplayCategory_Real;
          case 2: return SkuDisplayCategory_ECard;
          case 3: return SkuDisplayCategory_VAdorn;
          case 4: return SkuDisplayCategory_VCourse;
          case 5: return SkuDisplayCategory_AnswerService;
          case 6: return SkuDisplayCategory_PayProgram;
          case 7: return SkuDisplayCategory_PayCourse;
          case 8: return SkuDisplayCategory_EVSku;
          default: return null;
        }
    }
  }

  /**
   * Only two currency codes exist: 0 undefined and 1 for CNY. Every other currency int decodes to
   * null.
   */
  public enum PayCurrency {
    @SerializedName("0")
    PayCurrency_Undefined(0),
    /**
     * 人民币
     */
    @SerializedName("1")
    PayCurrency_CNY(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * The patch hook for PayCurrency.getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private PayCurrency(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of the enum.
     */
    public final int getValue() {
      // A hotfix patch may take over this method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6244);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives PayCurrency_CNY. 2 gives null.
     */
    public static PayCurrency findByValue(int value) {
        switch (value) {
          case 0: return PayCurrency_Undefined;
          case 1: return PayCurrency_CNY;
          default: return null;
        }
    }
  }

  /**
   * One page of exchange orders plus a total count. exchangeOrders has no initializer, so it reads
   * null when the reply didn't fill it. Readers must check for null before iterating.
   */
  public static final class ListExchangeOrderResp implements java.io.Serializable {
    /**
     * Every class here uses 0 as its serialVersionUID, so Java serialization's version check
     * always passes between forms of these classes. Keeping fields compatible is left to whoever
     * changes them.
     */
    private static final long serialVersionUID = 0L;
    /**
     * 兑换订单
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ExchangeOrder> exchangeOrders;

    /**
     * 总数
     */
    @RpcFieldTag(a = 2)
    public long totalCount;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Paging and filters for exchange orders. limit and offset are ints, e.g. limit 20 with offset
   * 40 asks for the twenty entries after the first forty. status is a List<Integer>, so it takes
   * raw numbers from getValue, not enum constants.
   */
  public static final class ListExchangeOrderReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 每页请求数
     */
    @RpcFieldTag(a = 1)
    public int limit;

    /**
     * 请求offset
     */
    @RpcFieldTag(a = 2)
    public int offset;

    /**
     * 兑换码筛选
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<String> exchangeCodes;

    /**
     * 订单id筛选
     */
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Long> exchangeOrderIds;

    /**
     * 订单状态筛选
     */
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> status;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Reply to a redemption. order and bizAntiSpam are references that read null when absent. result
   * is an int that reads 0 when absent.
   */
  public static final class CreateExchangeOrderResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 兑换订单
     */
    @RpcFieldTag(a = 1)
    public ExchangeOrder order;

    /**
     * 防作弊位置
     */
    @RpcFieldTag(a = 2)
    public BizAntiSpam bizAntiSpam;

    /**
     * 兑换结果
     */
    @RpcFieldTag(a = 3)
    public int result;

    /**
     * 业务错误信息
     */
    @RpcFieldTag(a = 4)
    public String exchangeBizMsg;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Redemption request. exchangeChannel is an int, so set it from ExchangeChannel.getValue(), e.g.
   * 1 for DaliLearnTogether. Leaving it unset sends 0, which decodes to Reserved.
   */
  public static final class CreateExchangeOrderReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 兑换码
     */
    @RpcFieldTag(a = 1)
    public String exchangeCode;

    /**
     * 流水号(预警用)
     */
    @RpcFieldTag(a = 2)
    public String sn;

    /**
     * 收货地址信息(选填) 需要选中子才需要传递
     */
    @RpcFieldTag(a = 3)
    public DeliveryAddress deliveryAddress;

    /**
     * 兑换渠道,参考：ExchangeChannel
     */
    @RpcFieldTag(a = 4)
    public int exchangeChannel;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Fields are not declared in annotation order. bizAntiSpam is declared fifth but its RpcFieldTag
   * value is 1. When reordering declarations, keep each annotation with its own field. result
   * decodes with ExchangeBizResult.
   */
  public static final class ExchangePreCheckResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 参考：ExchangeBizResult
     */
    @RpcFieldTag(a = 2)
    public int result;

    /**
     * 兑换码信息
     */
    @RpcFieldTag(a = 3)
    public ExchangeCodeBrief codeBrief;

    /**
     * 配送属性
     */
    @RpcFieldTag(a = 4)
    public ProductDeliveryAttribute deliveryAttribute;

    /**
     * 业务错误信息
     */
    @RpcFieldTag(a = 5)
    public String exchangeBizMsg;

    /**
     * 防作弊位置
     */
    @RpcFieldTag(a = 1)
    public BizAntiSpam bizAntiSpam;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Carries only the code and channel, with none of the delivery address or other data
   * CreateExchangeOrderReq adds.
   */
  public static final class ExchangePreCheckReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 兑换码
     */
    @RpcFieldTag(a = 1)
    public String exchangeCode;

    /**
     * 兑换渠道,参考：ExchangeChannel
     */
    @RpcFieldTag(a = 2)
    public int exchangeChannel;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Times here are in seconds, unlike TradeOrder's millisecond fields. Multiply by 1000 before
   * comparing them, e.g. 90 s becomes 90000 ms. A time that was never set reads 0. status decodes
   * with ExchangeOrderStatus and channel with ExchangeChannel.
   */
  public static final class ExchangeOrder implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单id
     */
    @RpcFieldTag(a = 1)
    public long exchangeOrderId;

    /**
     * 兑换订单状态
     */
    @RpcFieldTag(a = 2)
    public int status;

    /**
     * 兑换渠道
     */
    @RpcFieldTag(a = 3)
    public int channel;

    /**
     * 商品信息
     */
    @RpcFieldTag(a = 4)
    public Sku sku;

    /**
     * 兑换码详情
     */
    @RpcFieldTag(a = 5)
    public ExchangeCodeBrief exchangeCodeBrief;

    /**
     * 创建时间
     */
    @RpcFieldTag(a = 6)
    public long createTimeInSec;

    /**
     * 履约完成时间
     */
    @RpcFieldTag(a = 7)
    public long fulfillTimeInSec;

    /**
     * 完成时间
     */
    @RpcFieldTag(a = 8)
    public long successTimeInSec;

    /**
     * 内部关闭时间
     */
    @RpcFieldTag(a = 9)
    public long innerCloseTimeInSec;

    /**
     * 失败时间
     */
    @RpcFieldTag(a = 10)
    public long failTimeInSec;

    /**
     * 收货地址信息
     */
    @RpcFieldTag(a = 11)
    public DeliveryAddress deliveryAddress;

    /**
     * 关闭原因
     */
    @RpcFieldTag(a = 12)
    public String closeReason;

    /**
     * 所有者
     */
    @RpcFieldTag(a = 13)
    public long userId;

    /**
     * 兑换的AppId
     */
    @RpcFieldTag(a = 14)
    public long appId;

  }

  /**
   * Code summary used by both ExchangePreCheckResp.codeBrief and ExchangeOrder.exchangeCodeBrief.
   * The related ids are longs that read 0 when unset.
   */
  public static final class ExchangeCodeBrief implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 兑换码
     */
    @RpcFieldTag(a = 1)
    public String exchangeCode;

    /**
     * 模板ID
     */
    @RpcFieldTag(a = 2)
    public long templateId;

    /**
     * 关联的商品skuId
     */
    @RpcFieldTag(a = 3)
    public long relatedSkuId;

    /**
     * 关联的商品spuId
     */
    @RpcFieldTag(a = 4)
    public long relatedSpuId;

    /**
     * 兑换码的额外附加信息
     */
    @RpcFieldTag(a = 5)
    public String generateRemark;

  }

  /**
   * availablePromoCodes reads null when unset, which is a different state from an empty list.
   * Check for null first.
   */
  public static final class QueryTradePromoCodeResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 可用的激活码
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<TradePromoCode> availablePromoCodes;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * availableCount and reductionInCent are longs. inviterAppId is an int, like
   * DeviceChildAddress.appId and the receiverAppId request fields, but unlike ExchangeOrder.appId,
   * which is a long.
   */
  public static final class TradePromoCode implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 激活码文本
     */
    @RpcFieldTag(a = 1)
    public String promoCode;

    /**
     * 激活码Name
     */
    @RpcFieldTag(a = 2)
    public String promoCodeName;

    /**
     * 激活码描述
     */
    @RpcFieldTag(a = 3)
    public String promoCodeUseDescription;

    /**
     * 可用数目
     */
    @RpcFieldTag(a = 4)
    public long availableCount;

    /**
     * 抵扣金额
     */
    @RpcFieldTag(a = 5)
    public long reductionInCent;

    /**
     * 邀请人AppId
     */
    @RpcFieldTag(a = 6)
    public int inviterAppId;

    /**
     * 邀请人UserId
     */
    @RpcFieldTag(a = 7)
    public long inviterUserId;

  }

  /**
   * Wraps a single TradePromoCode, which reads null when the reply carries none.
   */
  public static final class GetPromoCodeResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 激活码信息
     */
    @RpcFieldTag(a = 1)
    public TradePromoCode promoCode;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Looks up one promo code by its text. The field is a String, the same type as the promoCode
   * fields of CreateOrderReq and CalculateBizOrderPriceReq.
   */
  public static final class GetPromoCodeReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 激活码
     */
    @RpcFieldTag(a = 1)
    public String code;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Asks which promo codes apply to one sku, given as a long id.
   */
  public static final class QueryTradePromoCodeReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品信息
     */
    @RpcFieldTag(a = 1)
    public long skuId;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Carries only BaseResp, so success or failure is read from there.
   */
  public static final class BizNotifyParentResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * skuId is a String here, while every other skuId in this file is a long. A numeric id must be
   * turned into text before it is sent, e.g. 12345L as "12345".
   */
  public static final class BizNotifyParentReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * SkuId
     */
    @RpcFieldTag(a = 1)
    public String skuId;

    /**
     * H5 Url
     */
    @RpcFieldTag(a = 2)
    public String url;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Wraps one PreSaleInfo, which reads null when absent.
   */
  public static final class GetPreSaleInfoResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 预生成信息
     */
    @RpcFieldTag(a = 1)
    public PreSaleInfo preSaleInfo;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Keyed by uuid, the same kind of presale number carried by GeneratePreSaleReq,
   * GetPreSaleStatusReq, PreSaleInfo and CreateOrderReq.preSaleUuid.
   */
  public static final class GetPreSaleInfoReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 预支付订单号 必填
     */
    @RpcFieldTag(a = 1)
    public String uuid;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Returns two statuses that decode with different enums: preSaleInfo.status with PreSaleStatus,
   * and orderStatus with PreSaleOrderStatus. An unset orderStatus reads 0, the Undefined code.
   */
  public static final class GetPreSaleStatusResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 预生成信息
     */
    @RpcFieldTag(a = 1)
    public PreSaleInfo preSaleInfo;

    /**
     * 订单状态 参考：PreSaleOrderStatus，仅在有skuId，orderId，SkuCode时返回
     */
    @RpcFieldTag(a = 2)
    public int orderStatus;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Same shape as GetPreSaleInfoReq: a uuid and the BaseReq.
   */
  public static final class GetPreSaleStatusReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 预支付订单号 必填
     */
    @RpcFieldTag(a = 1)
    public String uuid;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Carries the generated PreSaleInfo, whose uuid and url are Strings that read null when absent.
   */
  public static final class GeneratePreSaleResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 生成的预支付信息
     */
    @RpcFieldTag(a = 1)
    public PreSaleInfo preSaleInfo;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * templateId is one String that holds several template ids joined with the separator its comment
   * shows, so the caller does any splitting and joining. deviceChildAddress and channelCode are
   * optional and read null when unset.
   */
  public static final class GeneratePreSaleReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 预支付订单号 必填
     */
    @RpcFieldTag(a = 1)
    public String uuid;

    /**
     * 优惠券模板ID组合用");" 连接 支持多个模板 例如 1;2;3
     */
    @RpcFieldTag(a = 2)
    public String templateId;

    /**
     * 孩子地址
     */
    @RpcFieldTag(a = 3)
    public DeviceChildAddress deviceChildAddress;

    /**
     * 渠道代码
     */
    @RpcFieldTag(a = 4)
    public String channelCode;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * expireTimeInSec is in seconds. status decodes with PreSaleStatus.findByValue, e.g. 2 gives
   * PreSaleStatus_Expired and 0 gives PreSaleStatus_Undefined.
   */
  public static final class PreSaleInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 预支付订单号
     */
    @RpcFieldTag(a = 1)
    public String uuid;

    /**
     * 支付链接
     */
    @RpcFieldTag(a = 2)
    public String url;

    /**
     * 优惠券模板ID"," 连接 支持多个模板 例如 1;2;3
     */
    @RpcFieldTag(a = 3)
    public String templateId;

    /**
     * 孩子地址
     */
    @RpcFieldTag(a = 4)
    public DeviceChildAddress deviceChildAddress;

    /**
     * 过期时间
     */
    @RpcFieldTag(a = 5)
    public long expireTimeInSec;

    /**
     * 状态 参考：PreSaleStatus
     */
    @RpcFieldTag(a = 6)
    public int status;

  }

  /**
   * validTimeInSec and invalidTimeInSec bound the promotion in seconds. specialPriceInCent is a
   * long amount in cents, e.g. 990 is 9.90.
   */
  public static final class TradePromotion implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 活动Type Id
     */
    @RpcFieldTag(a = 1)
    public long promotionId;

    /**
     * 活动名称
     */
    @RpcFieldTag(a = 2)
    public String promotionName;

    /**
     * promotion生效时间
     */
    @RpcFieldTag(a = 3)
    public long validTimeInSec;

    /**
     * promotion失效时间
     */
    @RpcFieldTag(a = 4)
    public long invalidTimeInSec;

    /**
     * promotion金额
     */
    @RpcFieldTag(a = 5)
    public long specialPriceInCent;

  }

  /**
   * Carries only BaseResp.
   */
  public static final class CancelBizOrderResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * The reason travels both as text and as an int code. Neither is checked against any enum in
   * this file.
   */
  public static final class CancelBizOrderReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单id
     */
    @RpcFieldTag(a = 1)
    public long orderId;

    /**
     * 取消订单原因 描述
     */
    @RpcFieldTag(a = 2)
    public String cancelReason;

    /**
     * 取消订单原因 code
     */
    @RpcFieldTag(a = 3)
    public int cancelReasonCode;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * availableCoupons reads null when unset. An empty list and a missing one are different states.
   */
  public static final class QueryTradeCouponResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 可用的优惠券
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<TradeCoupon> availableCoupons;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * startUseTime and endUseTime carry no unit in their names, unlike the InSec and InMs fields
   * elsewhere, so the unit can't be read from this class. thresholdInCent and reductionInCent are
   * cents, e.g. 10000 is 100.00. benefitType decodes with TradeCouponBenefitType.
   */
  public static final class TradeCoupon implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 优惠券Id
     */
    @RpcFieldTag(a = 1)
    public long couponId;

    /**
     * 优惠券Name
     */
    @RpcFieldTag(a = 2)
    public String couponName;

    /**
     * 优惠券文案
     */
    @RpcFieldTag(a = 3)
    public String couponUseDescription;

    /**
     * 生效开始时间
     */
    @RpcFieldTag(a = 4)
    public long startUseTime;

    /**
     * 生效结束时间
     */
    @RpcFieldTag(a = 5)
    public long endUseTime;

    /**
     * 券权益类型 参考：TradeCouponBenefitType
     */
    @RpcFieldTag(a = 6)
    public int benefitType;

    /**
     * 满减优惠券减免价格
     */
    @RpcFieldTag(a = 7)
    public long reductionInCent;

    /**
     * 券使用门槛
     */
    @RpcFieldTag(a = 8)
    public long thresholdInCent;

  }

  /**
   * receiverUserId is a long and receiverAppId is an int, the same split as in
   * CalculateBizOrderPriceReq. amount is an int count that reads 0 when unset.
   */
  public static final class QueryTradeCouponReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品信息
     */
    @RpcFieldTag(a = 1)
    public long skuId;

    /**
     * 购买数目
     */
    @RpcFieldTag(a = 2)
    public int amount;

    /**
     * 候选下单用户
     */
    @RpcFieldTag(a = 3)
    public long receiverUserId;

    /**
     * 候选下单应用
     */
    @RpcFieldTag(a = 4)
    public int receiverAppId;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Carries only BaseResp.
   */
  public static final class UpdateOrderDeliveryAddressResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Names the order by a long orderId and carries a full DeliveryAddress, whose three parts are
   * each optional.
   */
  public static final class UpdateOrderDeliveryAddressReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单号
     */
    @RpcFieldTag(a = 1)
    public long orderId;

    /**
     * 收货地址
     */
    @RpcFieldTag(a = 2)
    public DeliveryAddress deliveryAddress;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Returns a ProductVariant, while GetBizSkuResp returns a Sku. The two types share few fields.
   */
  public static final class GetBizSkuByCodeResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品信息
     */
    @RpcFieldTag(a = 1)
    public ProductVariant productVariant;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Looks a product up by a String code rather than a numeric id.
   */
  public static final class GetBizSkuByCodeReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品Code
     */
    @RpcFieldTag(a = 1)
    public String code;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * currency is an int code. PayCurrency is the currency enum in this file, and only 0 and 1
   * decode there. referencePrice and salePrice carry no unit in their names.
   */
  public static final class ProductVariant implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品VariantId
     */
    @RpcFieldTag(a = 1)
    public long productVariantId;

    /**
     * 商品Code
     */
    @RpcFieldTag(a = 2)
    public String code;

    /**
     * 名称
     */
    @RpcFieldTag(a = 3)
    public String name;

    /**
     * 描述
     */
    @RpcFieldTag(a = 4)
    public String description;

    /**
     * 图片
     */
    @RpcFieldTag(a = 5)
    public Model_Common.Image image;

    /**
     * 币种
     */
    @RpcFieldTag(a = 6)
    public int currency;

    /**
     * 参考值
     */
    @RpcFieldTag(a = 7)
    public long referencePrice;

    /**
     * 销售值
     */
    @RpcFieldTag(a = 8)
    public long salePrice;

  }

  /**
   * isLogin is a primitive boolean, so a reply that omits it reads false. That looks the same as a
   * user who is not logged in.
   */
  public static final class GetLoginUserInfoResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 是否登陆
     */
    @RpcFieldTag(a = 1)
    public boolean isLogin;

    /**
     * 电话号码
     */
    @RpcFieldTag(a = 2)
    public String phoneNumber;

    /**
     * 昵称
     */
    @RpcFieldTag(a = 3)
    public String nickName;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Has no parameters apart from BaseReq.
   */
  public static final class GetLoginUserInfoReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Wraps one Sku, which reads null when absent.
   */
  public static final class GetBizSkuResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品信息
     */
    @RpcFieldTag(a = 1)
    public Sku sku;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Names a sku by either skuId, which reads 0 when unset, or skuCode, which reads null when
   * unset. Nothing in the class requires one of them to be set.
   */
  public static final class GetBizSkuReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品SkuId
     */
    @RpcFieldTag(a = 1)
    public long skuId;

    /**
     * 商品SkuCode
     */
    @RpcFieldTag(a = 2)
    public String skuCode;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * result decodes with CreateBizFreeResult. Success is 1, and the unset value 0 is
   * CreateBizFreeResult_Undefined.
   */
  public static final class CreateBizFreeResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 免费获取结果
     */
    @RpcFieldTag(a = 1)
    public int result;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * campaignId has the same name and type as BizFreeInfo.campaignId, which GetBizFreeResp returns.
   * amount is an int count and deliveryAddress is optional.
   */
  public static final class CreateBizFreeReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 活动Id
     */
    @RpcFieldTag(a = 1)
    public long campaignId;

    /**
     * 商品Id
     */
    @RpcFieldTag(a = 2)
    public long skuId;

    /**
     * 购买数目
     */
    @RpcFieldTag(a = 3)
    public int amount;

    /**
     * 流水号(可选)
     */
    @RpcFieldTag(a = 4)
    public String sn;

    /**
     * 收货地址信息(选填)
     */
    @RpcFieldTag(a = 5)
    public DeliveryAddress deliveryAddress;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * available is a primitive boolean and freeInfo is a reference. freeInfo reads null whenever the
   * reply omits it, whatever available says, so readers check both.
   */
  public static final class GetBizFreeResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 是否可领取
     */
    @RpcFieldTag(a = 1)
    public boolean available;

    /**
     * 免费获取信息
     */
    @RpcFieldTag(a = 2)
    public BizFreeInfo freeInfo;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * bizType is a plain int that reads 0 when unset. deliveryAddress is optional.
   */
  public static final class GetBizFreeReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 业务类型
     */
    @RpcFieldTag(a = 1)
    public int bizType;

    /**
     * 收货地址信息(选填)
     */
    @RpcFieldTag(a = 2)
    public DeliveryAddress deliveryAddress;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Pairs a campaign id with one Sku, which reads null when absent.
   */
  public static final class BizFreeInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 活动Id
     */
    @RpcFieldTag(a = 1)
    public long campaignId;

    /**
     * 商品
     */
    @RpcFieldTag(a = 2)
    public Sku sku;

  }

  /**
   * childOptions is a list of ChildInfo. Each childCode has the same name and type as
   * CreateOrderReq.childCode.
   */
  public static final class GetChildInfoResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 孩子选项
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ChildInfo> childOptions;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  public static final class GetChildInfoReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * payOrderResult decodes with CreatePayOrderResult. payParam, directTradeInfo and bizAntiSpam
   * are separate references, and any of them reads null when absent.
   */
  public static final class CreatePayOrderResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 支付方式信息
     */
    @RpcFieldTag(a = 1)
    public PayParam payParam;

    /**
     * 支付预下单返回信息
     */
    @RpcFieldTag(a = 2)
    public DirectTradeInfo directTradeInfo;

    /**
     * 支付预下单结果
     */
    @RpcFieldTag(a = 3)
    public int payOrderResult;

    /**
     * 防作弊位置
     */
    @RpcFieldTag(a = 4)
    public BizAntiSpam bizAntiSpam;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Starts payment for an existing order named by orderId. payType, directTradeType and
   * orderChannel are ints: for example directTradeType 2 decodes to DirectTrade_Alipay_APP, and an
   * orderChannel left at 0 decodes to OrderChannel_APP_Android.
   */
  public static final class CreatePayOrderReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单Id
     */
    @RpcFieldTag(a = 1)
    public long orderId;

    /**
     * 支付方式
     */
    @RpcFieldTag(a = 2)
    public int payType;

    /**
     * SDK支付时 客户端信息
     */
    @RpcFieldTag(a = 3)
    public SdkClientParam sdkClientParam;

    /**
     * 直付通支付方式 参考：DirectTradeType
     */
    @RpcFieldTag(a = 4)
    public int directTradeType;

    /**
     * 下单渠道 参考：OrderChannel
     */
    @RpcFieldTag(a = 5)
    public int orderChannel;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Returns a BizProduct and an optional TradePromotion, each null when absent.
   */
  public static final class ScanProductResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品信息
     */
    @RpcFieldTag(a = 1)
    public BizProduct product;

    /**
     * 活动信息
     */
    @RpcFieldTag(a = 2)
    public TradePromotion promotion;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Looks a product up by a String code.
   */
  public static final class ScanProductReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品Code
     */
    @RpcFieldTag(a = 1)
    public String productCode;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * total is a long count. orders reads null when unset.
   */
  public static final class ListBizOrderResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单列表
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<TradeOrder> orders;

    /**
     * 订单总数
     */
    @RpcFieldTag(a = 2)
    public long total;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * statusList is a List<Integer>, so it takes raw numbers rather than enum constants.
   * isNewVersion is a primitive boolean, so leaving it unset sends false.
   */
  public static final class ListBizOrderReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 每页请求数
     */
    @RpcFieldTag(a = 1)
    public int limit;

    /**
     * 请求offset
     */
    @RpcFieldTag(a = 2)
    public int offset;

    /**
     * 订单的商品Id
     */
    @RpcFieldTag(a = 3)
    public long skuId;

    /**
     * 订单状态，为空时默认查询所有订单
     */
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> statusList;

    /**
     * 是否请求更新 不同的数据结构，主要方便区分
     */
    @RpcFieldTag(a = 5)
    public boolean isNewVersion;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * status is an int. 6 is the value of TradeOrderStatus_Succeed, so
   * TradeOrderStatus.findByValue(6) decodes the success case the field comment names.
   */
  public static final class OrderStatusHeartBeatResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单状态 保留字段，6时表示成功
     */
    @RpcFieldTag(a = 1)
    public int status;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Keyed by orderId, while ConfirmPayHeartBeatReq names its id tradeOrderId. Both are longs.
   */
  public static final class OrderStatusHeartBeatReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单ID
     */
    @RpcFieldTag(a = 1)
    public long orderId;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * status is an int that reads 0 when unset. No enum is named for it here.
   */
  public static final class ConfirmPayHeartBeatResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单状态
     */
    @RpcFieldTag(a = 1)
    public int status;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Names the order as tradeOrderId, not orderId as the other order requests do.
   */
  public static final class ConfirmPayHeartBeatReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单ID
     */
    @RpcFieldTag(a = 1)
    public long tradeOrderId;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * payCountDownMs is an int count of milliseconds, so it can hold at most 2147483647 ms, about
   * 24.8 days. TradeOrder keeps its own times as long milliseconds.
   */
  public static final class GetOrderResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单信息
     */
    @RpcFieldTag(a = 1)
    public TradeOrder order;

    /**
     * 支付的剩余倒计时
     */
    @RpcFieldTag(a = 2)
    public int payCountDownMs;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * The order can be named by orderId or by orderCode. An unset orderId reads 0 and an unset
   * orderCode reads null.
   */
  public static final class GetOrderReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单Id
     */
    @RpcFieldTag(a = 1)
    public long orderId;

    /**
     * 订单Code
     */
    @RpcFieldTag(a = 2)
    public String orderCode;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Every field is a String, url and sign included, so this class neither parses nor checks any of
   * them.
   */
  public static final class PayAliInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * orderInfo
     */
    @RpcFieldTag(a = 1)
    public String orderInfo;

    /**
     * sign
     */
    @RpcFieldTag(a = 2)
    public String sign;

    /**
     * signType
     */
    @RpcFieldTag(a = 3)
    public String signType;

    /**
     * url
     */
    @RpcFieldTag(a = 4)
    public String url;

    /**
     * 支付宝返回预下单的信息
     */
    @RpcFieldTag(a = 5)
    public String aliResult;

  }

  /**
   * All nine fields are Strings, timestamp included. A numeric time must be formatted as text
   * before it is set.
   */
  public static final class PayWeChatInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * appId
     */
    @RpcFieldTag(a = 1)
    public String appId;

    /**
     * 商户号
     */
    @RpcFieldTag(a = 2)
    public String partnerId;

    /**
     * 预支付交易会话ID
     */
    @RpcFieldTag(a = 3)
    public String prepayId;

    /**
     * 随机字符串
     */
    @RpcFieldTag(a = 4)
    public String nonceStr;

    /**
     * 时间戳
     */
    @RpcFieldTag(a = 5)
    public String timestamp;

    /**
     * 扩展字段
     */
    @RpcFieldTag(a = 6)
    public String packageName;

    /**
     * 签名
     */
    @RpcFieldTag(a = 7)
    public String sign;

    /**
     * 移动端中间页链接
     */
    @RpcFieldTag(a = 8)
    public String mwebUrl;

    /**
     * 微信扫码的url链接
     */
    @RpcFieldTag(a = 9)
    public String codeUrl;

  }

  /**
   * Holds one info object for each of the two channels. Both are references, and either one reads
   * null when absent.
   */
  public static final class DirectTradeInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 微信支付信息
     */
    @RpcFieldTag(a = 1)
    public PayWeChatInfo payWechatInfo;

    /**
     * 支付宝支付信息
     */
    @RpcFieldTag(a = 2)
    public PayAliInfo payAliInfo;

  }

  /**
   * The DirectTradeInfo field is named directTradeType, the same name CreateOrderReq uses for an
   * int DirectTradeType code. Don't decode this one with that enum. payCountDownMs is an int of
   * milliseconds, as in GetOrderResp.
   */
  public static final class CreateOrderResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单信息
     */
    @RpcFieldTag(a = 1)
    public TradeOrder order;

    /**
     * 防作弊位置
     */
    @RpcFieldTag(a = 2)
    public BizAntiSpam bizAntiSpam;

    /**
     * 支付结果
     */
    @RpcFieldTag(a = 3)
    public int result;

    /**
     * 针对 不调出SDK 收银台直接H5支付
     */
    @RpcFieldTag(a = 4)
    public DirectTradeInfo directTradeType;

    /**
     * 支付的倒计时
     */
    @RpcFieldTag(a = 5)
    public int payCountDownMs;

    /**
     * 针对H5场景，返回支付方式信息
     */
    @RpcFieldTag(a = 6)
    public PayParam payParam;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * The largest request here. Unset primitives send 0 or false: skuId, amount, couponId and
   * tradeMode all go out as 0, and tradeMode 0 is TradeModeNormal. Optional Strings such as
   * promoCode and preSaleUuid stay null. payPriceInCents is a long in cents, e.g. 1999 for 19.99.
   */
  public static final class CreateOrderReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品SkuId
     */
    @RpcFieldTag(a = 1)
    public long skuId;

    /**
     * 活动Id
     */
    @RpcFieldTag(a = 2)
    public long campaignId;

    /**
     * 购买数目
     */
    @RpcFieldTag(a = 3)
    public int amount;

    /**
     * 流水号
     */
    @RpcFieldTag(a = 4)
    public String sn;

    /**
     * 购买方式
     */
    @RpcFieldTag(a = 5)
    public int payType;

    /**
     * 购买人手机号
     */
    @RpcFieldTag(a = 6)
    public String purchaseMobile;

    /**
     * SDK支付时 客户端信息
     */
    @RpcFieldTag(a = 7)
    public SdkClientParam sdkClientParam;

    /**
     * 订单备注
     */
    @RpcFieldTag(a = 8)
    public String comments;

    /**
     * 支付金额
     */
    @RpcFieldTag(a = 9)
    public long payPriceInCents;

    /**
     * 下单地址对象Id
     */
    @RpcFieldTag(a = 10)
    public long addressId;

    /**
     * 孩子码
     */
    @RpcFieldTag(a = 11)
    public String childCode;

    /**
     * 收货地址信息(选填)
     */
    @RpcFieldTag(a = 12)
    public DeliveryAddress deliveryAddress;

    /**
     * 下单渠道 参考：OrderChannel
     */
    @RpcFieldTag(a = 13)
    public int orderChannel;

    /**
     * 直付通支付方式 参考：DirectTradeType
     */
    @RpcFieldTag(a = 14)
    public int directTradeType;

    /**
     * 直付通支付时的额外信息
     */
    @RpcFieldTag(a = 15)
    public DirectTradeExtraParams directTradeExtraParams;

    /**
     * 渠道代码
     */
    @RpcFieldTag(a = 16)
    public String channelCode;

    /**
     * 优惠券Id
     */
    @RpcFieldTag(a = 17)
    public long couponId;

    /**
     * 交易模式 参考：TradeMode
     */
    @RpcFieldTag(a = 18)
    public int tradeMode;

    /**
     * 预创建订单UUID 场景时使用 可选
     */
    @RpcFieldTag(a = 19)
    public String preSaleUuid;

    /**
     * 预创建订单额外附加数据 可选
     */
    @RpcFieldTag(a = 20)
    public String preSaleExtra;

    /**
     * 激活码
     */
    @RpcFieldTag(a = 21)
    public String promoCode;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Splits the price into totals and per-source deductions, all as long cents. This class does no
   * arithmetic, so whether totalPayPriceCent equals totalOriginalSalePriceCent minus
   * totalDiscountPriceCent depends on the sender, not on this code.
   */
  public static final class CalculateBizOrderPriceResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单总支付价格
     */
    @RpcFieldTag(a = 1)
    public long totalPayPriceCent;

    /**
     * 订单中原始总价
     */
    @RpcFieldTag(a = 2)
    public long totalOriginalSalePriceCent;

    /**
     * 订单中参考总价
     */
    @RpcFieldTag(a = 3)
    public long totalReferencePriceCent;

    /**
     * 订单中已优惠总价
     */
    @RpcFieldTag(a = 4)
    public long totalDiscountPriceCent;

    /**
     * 优惠券Id
     */
    @RpcFieldTag(a = 5)
    public long couponId;

    /**
     * 优惠券Name
     */
    @RpcFieldTag(a = 6)
    public String couponName;

    /**
     * 优惠券抵扣金额
     */
    @RpcFieldTag(a = 7)
    public long couponDeductionCent;

    /**
     * 活动Id
     */
    @RpcFieldTag(a = 8)
    public long promotionId;

    /**
     * 活动名称
     */
    @RpcFieldTag(a = 9)
    public String promotionName;

    /**
     * 活动优惠
     */
    @RpcFieldTag(a = 10)
    public long promotionPriceCent;

    /**
     * 激活码
     */
    @RpcFieldTag(a = 11)
    public String promoCode;

    /**
     * 激活码名称
     */
    @RpcFieldTag(a = 12)
    public String promoCodeName;

    /**
     * 激活码抵扣金额
     */
    @RpcFieldTag(a = 13)
    public long promoCodeDeductionCent;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * selectCouponId and isUseRecommend both steer the coupon choice. isUseRecommend is a primitive
   * boolean that sends false when unset, and selectCouponId sends 0. tradeMode decodes with
   * TradeMode.
   */
  public static final class CalculateBizOrderPriceReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品信息
     */
    @RpcFieldTag(a = 1)
    public long skuId;

    /**
     * 数量
     */
    @RpcFieldTag(a = 2)
    public int amount;

    /**
     * 选择的优惠券Id
     */
    @RpcFieldTag(a = 3)
    public long selectCouponId;

    /**
     * 是否使用推荐优惠券
     */
    @RpcFieldTag(a = 4)
    public boolean isUseRecommend;

    /**
     * 交易模式 参考：TradeMode
     */
    @RpcFieldTag(a = 5)
    public int tradeMode;

    /**
     * 候选下单用户
     */
    @RpcFieldTag(a = 6)
    public long receiverUserId;

    /**
     * 候选下单应用
     */
    @RpcFieldTag(a = 7)
    public int receiverAppId;

    /**
     * 激活码
     */
    @RpcFieldTag(a = 8)
    public String promoCode;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Three optional Strings, each null when unset. No URL or id format is checked here.
   */
  public static final class DirectTradeExtraParams implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 支付宝支付后，从支付宝跳回游戏页面的阿里路由地址
     */
    @RpcFieldTag(a = 1)
    public String aliPayReturnUrl;

    /**
     * 支付宝支付后，支付宝显示支付成功/失败界面的跳回游戏界面的 deep link
     */
    @RpcFieldTag(a = 2)
    public String aliPayShowUrl;

    /**
     * 微信openid(孩子在游戏里的openid)，用于送学习豆游戏内奖励（仅送豆场景使用）
     */
    @RpcFieldTag(a = 3)
    public String openId;

  }

  /**
   * bizType decodes with StallBizType, not with the ScanStallBizType the request uses.
   * effectiveStallId is a long that reads 0 when the reply reports no override. stalls reads null
   * when unset.
   */
  public static final class ScanStallResp implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 扫码到的套装业务付费类型 参考StallBizType
     */
    @RpcFieldTag(a = 1)
    public int bizType;

    /**
     * 可用的mission或者stall列表
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Stall> stalls;

    /**
     * 如果存在权益覆盖, 表示权益覆盖后的stall id
     */
    @RpcFieldTag(a = 3)
    public long effectiveStallId;

    /**
     * BaseResp 返回结果
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * bizType decodes with ScanStallBizType. deliveryAddress is optional.
   */
  public static final class ScanStallReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 就套装前端业务类型 参考ScanStallBizType
     */
    @RpcFieldTag(a = 1)
    public int bizType;

    /**
     * 地址信息
     */
    @RpcFieldTag(a = 2)
    public DeliveryAddress deliveryAddress;

    /**
     * BaseReq 请求参数
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * bundledProducts holds further BizProduct objects, so a bundle forms a tree, and code that
   * walks it must recurse into each child's own bundledProducts. skus maps a String key to a
   * ProductSkus list, so one key can hold several Sku entries. The map is null until set.
   */
  public static final class BizProduct implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品Id
     */
    @RpcFieldTag(a = 1)
    public long productId;

    /**
     * 商品Code
     */
    @RpcFieldTag(a = 2)
    public String productCode;

    /**
     * 商品名称
     */
    @RpcFieldTag(a = 3)
    public String name;

    /**
     * 原始价格
     */
    @RpcFieldTag(a = 4)
    public ProductPriceRange originalPriceRangeInCents;

    /**
     * 实际售卖价格
     */
    @RpcFieldTag(a = 5)
    public ProductPriceRange payPriceRangeInCents;

    /**
     * 币种
     */
    @RpcFieldTag(a = 6)
    public int currency;

    /**
     * 商品描述
     */
    @RpcFieldTag(a = 7)
    public String description;

    /**
     * 商品规格选项
     */
    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<ProductAttributeOption> attributeOptions;

    /**
     * 商品规格ID组合
     */
    @RpcFieldTag(a = 9)
    public Map<String, ProductSkus> skus;

    /**
     * 多规格
     */
    @RpcFieldTag(a = 10)
    public boolean hasManySku;

    /**
     * 配送属性
     */
    @RpcFieldTag(a = 11)
    public ProductDeliveryAttribute deliveryAttribute;

    /**
     * 是否是组合包
     */
    @RpcFieldTag(a = 12)
    public boolean isBundle;

    /**
     * 组合商品
     */
    @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
    public List<BizProduct> bundledProducts;

    /**
     * sku商品详情(仅单个sku)
     */
    @RpcFieldTag(a = 14)
    public Sku sku;

  }

  /**
   * Two primitive flags, both false when the reply omits them.
   */
  public static final class ProductDeliveryAttribute implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 是否需要选中子
     */
    @RpcFieldTag(a = 1)
    public boolean needSelectChild;

    /**
     * 是否需要填写地址
     */
    @RpcFieldTag(a = 2)
    public boolean needAddress;

  }

  /**
   * The value type of BizProduct.skus. It wraps a List<Sku> that reads null when unset.
   */
  public static final class ProductSkus implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品规格ID组合sku
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Sku> skus;

  }

  /**
   * priority is an int and options a list that reads null when unset. No sorting by priority
   * happens in this class.
   */
  public static final class ProductAttributeOption implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 名称
     */
    @RpcFieldTag(a = 1)
    public String name;

    /**
     * options
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<ProductAttributeOptionValue> options;

    /**
     * 优先级
     */
    @RpcFieldTag(a = 3)
    public int priority;

  }

  /**
   * A name and an int, each with no rules attached here.
   */
  public static final class ProductAttributeOptionValue implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 自定义3
     */
    @RpcFieldTag(a = 1)
    public String name;

    /**
     * 自定义2
     */
    @RpcFieldTag(a = 2)
    public int value;

  }

  /**
   * Two long cent amounts. Nothing here checks that minPriceInCents is no more than
   * maxPriceInCents.
   */
  public static final class ProductPriceRange implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 最小金额
     */
    @RpcFieldTag(a = 1)
    public long minPriceInCents;

    /**
     * 最大金额
     */
    @RpcFieldTag(a = 2)
    public long maxPriceInCents;

  }

  /**
   * A reply that carries bizAntiSpam without pass reads pass as false. A reply without bizAntiSpam
   * leaves the reference null, so check for null before reading pass.
   */
  public static final class BizAntiSpam implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 是否通过，false时不允许访问设备
     */
    @RpcFieldTag(a = 1)
    public boolean pass;

    /**
     * 防作弊提示
     */
    @RpcFieldTag(a = 2)
    public String toast;

  }

  /**
   * status decodes with TradeOrderStatus and cashdeskUsage with CashdeskUsage. createTimeInMs is
   * declared before validTimeInMs, although its RpcFieldTag value is higher. The three total price
   * fields have no unit in their names, unlike the Cent fields of CalculateBizOrderPriceResp.
   */
  public static final class TradeOrder implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 订单Id
     */
    @RpcFieldTag(a = 1)
    public long orderId;

    /**
     * 订单状态 参考：TradeOrderStatus
     */
    @RpcFieldTag(a = 2)
    public int status;

    /**
     * 订单商品信息
     */
    @RpcFieldTag(a = 3)
    public Sku sku;

    /**
     * 订单支付信息
     */
    @RpcFieldTag(a = 4)
    public PayParam payParam;

    /**
     * 创建时间
     */
    @RpcFieldTag(a = 6)
    public long createTimeInMs;

    /**
     * 有效时间
     */
    @RpcFieldTag(a = 5)
    public long validTimeInMs;

    /**
     * 支付成功时间
     */
    @RpcFieldTag(a = 7)
    public long payTimeInMs;

    /**
     * 展示状态信息
     */
    @RpcFieldTag(a = 8)
    public TradeOrderDisplay display;

    /**
     * 扩展信息
     */
    @RpcFieldTag(a = 9)
    public TradeOrderExtension orderExtension;

    /**
     * 订单支付的价格
     */
    @RpcFieldTag(a = 10)
    public long totalPayPrice;

    /**
     * 订单原始价格
     */
    @RpcFieldTag(a = 11)
    public long totalOriginalPrice;

    /**
     * 订单优惠价格
     */
    @RpcFieldTag(a = 12)
    public long totalDiscountPrice;

    /**
     * 是否在收银台支付的使用，参考CashdeskUsage
     */
    @RpcFieldTag(a = 13)
    public int cashdeskUsage;

    /**
     * 默认字段：订单状态描述
     */
    @RpcFieldTag(a = 14)
    public String defaultStatusMsg;

    /**
     * 默认字段：订单支付渠道名称
     */
    @RpcFieldTag(a = 15)
    public String payChannelName;

    /**
     * 默认字段：订单状态原因
     */
    @RpcFieldTag(a = 16)
    public String defaultStatusReason;

  }

  /**
   * appId is an int while deviceUserId is a long. childName is a display String that reads null
   * when unset.
   */
  public static final class DeviceChildAddress implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * AppId
     */
    @RpcFieldTag(a = 1)
    public int appId;

    /**
     * DeviceUserId
     */
    @RpcFieldTag(a = 2)
    public long deviceUserId;

    /**
     * 选中的孩子昵称
     */
    @RpcFieldTag(a = 3)
    public String childName;

  }

  /**
   * Child id, name and icon as plain values. The icon is a String, and no format is checked.
   */
  public static final class LampAddress implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 选中的小明孩子id
     */
    @RpcFieldTag(a = 1)
    public long lampChildId;

    /**
     * 选中的小明孩子，昵称
     */
    @RpcFieldTag(a = 2)
    public String lampChildName;

    /**
     * 选中的小明孩子，头像
     */
    @RpcFieldTag(a = 3)
    public String lampChildIcon;

  }

  /**
   * Province, city and district are each kept twice as Strings, once as a name and once as a code,
   * e.g. provinceCode "330000" next to provinceName. Nothing here checks that a name and its code
   * agree.
   */
  public static final class GeoAddress implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 收货人姓名
     */
    @RpcFieldTag(a = 1)
    public String name;

    /**
     * 收货人电话
     */
    @RpcFieldTag(a = 2)
    public String phoneNumber;

    /**
     * 省级行政区信息，自定义 例如 浙江省
     */
    @RpcFieldTag(a = 3)
    public String provinceName;

    /**
     * 市级行政区信息，自定义 例如 杭州市 余杭区
     */
    @RpcFieldTag(a = 4)
    public String cityName;

    /**
     * 区级行政区信息，自定义
     */
    @RpcFieldTag(a = 5)
    public String districtName;

    /**
     * 详细地址
     */
    @RpcFieldTag(a = 6)
    public String detailAddress;

    /**
     * 省级行政区，编码信息 例如 330000
     */
    @RpcFieldTag(a = 7)
    public String provinceCode;

    /**
     * 市级行政区，编码信息 例如 330100
     */
    @RpcFieldTag(a = 8)
    public String cityCode;

    /**
     * 区级行政区，编码信息，自定义
     */
    @RpcFieldTag(a = 9)
    public String districtCode;

  }

  /**
   * Three independent optional parts, and any of them can be null. ProductDeliveryAttribute has
   * the needAddress and needSelectChild flags, named for the geo and child parts.
   */
  public static final class DeliveryAddress implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 通用地址信息
     */
    @RpcFieldTag(a = 1)
    public GeoAddress geoAddress;

    /**
     * 选购子信息
     */
    @RpcFieldTag(a = 2)
    public LampAddress lampAddress;

    /**
     * 选中的孩子码
     */
    @RpcFieldTag(a = 3)
    public DeviceChildAddress deviceChildAddress;

  }

  /**
   * comments is declared second but has RpcFieldTag value 1. Keep each annotation with its own
   * field if the declarations move.
   */
  public static final class TradeOrderExtension implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 地址
     */
    @RpcFieldTag(a = 2)
    public DeliveryAddress deliveryAddress;

    /**
     * 备注说明
     */
    @RpcFieldTag(a = 1)
    public String comments;

  }

  /**
   * displayStatus is an int. TradeOrderDisplayStatus is the enum in this file with the matching
   * name, and only 0 to 3 decode there.
   */
  public static final class TradeOrderDisplay implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 显示状态
     */
    @RpcFieldTag(a = 1)
    public int displayStatus;

    /**
     * 展示信息
     */
    @RpcFieldTag(a = 2)
    public String statusMessage;

    /**
     * 状态原因
     */
    @RpcFieldTag(a = 3)
    public String statusReason;

  }

  /**
   * payType is one int while channels is a list of ints. The four per-type parameter fields are
   * separate and each optional, so readers check the one they need for null.
   */
  public static final class PayParam implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 支付方式
     */
    @RpcFieldTag(a = 1)
    public int payType;

    /**
     * 支持的支付方式列表
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> channels;

    /**
     * 扫码支付的参数
     */
    @RpcFieldTag(a = 3)
    public ScanPayParam scanPayParam;

    /**
     * SDK配置参数
     */
    @RpcFieldTag(a = 4)
    public SdkPayParam sdkPayParam;

    /**
     * h5支付参数配置
     */
    @RpcFieldTag(a = 5)
    public String h5PayParam;

    /**
     * applet支付参数配置
     */
    @RpcFieldTag(a = 6)
    public String appletPayParam;

  }

  /**
   * One String signature, null when unset.
   */
  public static final class SdkPayParam implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 签名
     */
    @RpcFieldTag(a = 1)
    public String signatureInfo;

  }

  /**
   * validTimeInMs uses milliseconds, the same unit as TradeOrder's time fields.
   */
  public static final class ScanPayParam implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 支付码
     */
    @RpcFieldTag(a = 1)
    public String url;

    /**
     * 支付过期时间
     */
    @RpcFieldTag(a = 2)
    public long validTimeInMs;

  }

  /**
   * Colors, URLs and schemes are plain Strings that this class doesn't check. showLeftTime is a
   * primitive boolean that reads false when unset. cashDeskShowStyle and resultPageStyle are ints
   * that read 0 when unset.
   */
  public static final class SdkClientParam implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 按钮颜色
     */
    @RpcFieldTag(a = 1)
    public String buttonColor;

    /**
     * 字体颜色
     */
    @RpcFieldTag(a = 2)
    public String fontColor;

    /**
     * 是否展示
     */
    @RpcFieldTag(a = 3)
    public boolean showLeftTime;

    /**
     * 展示类型
     */
    @RpcFieldTag(a = 4)
    public int cashDeskShowStyle;

    /**
     * 首选支付方式
     */
    @RpcFieldTag(a = 5)
    public String firstDefaultPayType;

    /**
     * 目前适用 合作方扩展 参数
     */
    @RpcFieldTag(a = 6)
    public String cashDeskExts;

    /**
     * 异步通知地址 选填
     */
    @RpcFieldTag(a = 7)
    public String notifyUrl;

    /**
     * 支付结果页面展示样式。该参数用于确定支付宝、微信支付、银联支付所提供的支付结果页面的相应类型。 仅对 ALIPAY_SDK、WAP_PAY 有效，且高优于 return_url 回调地址 ，默认为 1。 取值范围：
     * <p>
     * 	1：默认支付结果页面。
     * 	2：自定义支付结果页面，不传 return_url 回调地址 时，导致用户支付完成后没有返回入口。
     * <p>
     * <p>
     * 说明 ：
     * <p>
     * 	渠道侧存在限制，所有指定的渠道都会走默认支付结果页面。
     * 	1 是 P 码支付，走默认页面。
     * 	2 是 scheme 支付，当 return_scheme 为 alipays:// 时，走默认页面样式；return_scheme 为自定义 scheme 唤醒APP的地址时, 走自定义支付结果页面。
     * 	mpay 和 微信支付都是走 return_url，1是默认结果页面，2是自定义结果页面。
     */
    @RpcFieldTag(a = 8)
    public int resultPageStyle;

    /**
     * 调 SDK 支付时，SDK 执行完成后通过 return_url 的方式将收银台结果回调给客户端。 仅用于客户端 SDK 支付，且只有 resultPageStyle 为 2 才有效。 支付宝仅支持 H5 链接。 microPay
     * 以及默认支付结果页面下，设置 return_url 无效，return_url 会被 SDK 当作参数传给支付宝 微信：与支付宝类似，会自动通过 resultPageStyle 判断，如果是 1 则默认支付结果页面，return_url 设置无效；
     * 如果是 2 则自定义支付结果页面，通过 webview 显示 return_url 的内容。
     */
    @RpcFieldTag(a = 9)
    public String returnUrl;

    /**
     * 支付宝 SDK 支付后，支付宝 SDK 回调到客户端的 App Scheme, 这里同时可以用来判断支付结果页面的来源。仅对支付类型为 ALIPAY_SDK、WAP_PAY的支付可用。 当 resultPageStyle 等于 2、或 return_url 非空，return_scheme 是 alipays://
     * 开头的 P 码支付时，按支付宝自身规则 通过 alipays:// 回调到支付宝 App 原有界面执行后续操作。 return_scheme 是 APP 自定义的 App Scheme，当 resultPageStyle 等于 2且 return_url 为非空时，控制行为跟
     * resultPageStyle 为 3时一样；resultPageStyle 等于 1 或 return_url 为空时不受任何影响。
     */
    @RpcFieldTag(a = 10)
    public String returnScheme;

  }

  /**
   * skus lists the Sku entries under this stall and reads null when unset. bizType is an int.
   * ScanStallResp's comment ties its own bizType to StallBizType.
   */
  public static final class Stall implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * stall id
     */
    @RpcFieldTag(a = 1)
    public long stallId;

    /**
     * stall name
     */
    @RpcFieldTag(a = 2)
    public String name;

    /**
     * stall 下的sku列表
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Sku> skus;

    /**
     * stall对应的业务付费类型, 每个stall只能对应唯一的业务付费类型
     */
    @RpcFieldTag(a = 4)
    public int bizType;

    /**
     * stall对应活动的权益活动Id
     */
    @RpcFieldTag(a = 5)
    public long campaignId;

  }

  /**
   * apportionedPrice is a per-item share and amount is a count, both longs. For example,
   * apportionedPrice 500 with amount 3 describes three items at 500 each.
   */
  public static final class SkuBundledDetail implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 子Sku信息
     */
    @RpcFieldTag(a = 1)
    public long subSkuId;

    /**
     * 分摊单价
     */
    @RpcFieldTag(a = 2)
    public long apportionedPrice;

    /**
     * 商品个数
     */
    @RpcFieldTag(a = 3)
    public long amount;

  }

  /**
   * Some fields are declared out of annotation order: spuCode (13) comes before bundledSkuIds
   * (12), saleProvider (15) before deliveryAttribute (14), and inventoryId (17) before skuCode
   * (16). isBundle, bundledSkuIds and bundledDetails all describe a bundle, and nothing here keeps
   * them consistent. saleProvider decodes with SaleProvider, where 1 and 2 give null.
   */
  public static final class Sku implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 商品SkuId
     */
    @RpcFieldTag(a = 1)
    public long skuId;

    /**
     * 商品SkuName
     */
    @RpcFieldTag(a = 2)
    public String name;

    /**
     * 商品原价
     */
    @RpcFieldTag(a = 3)
    public long originalPriceInCents;

    /**
     * 商品现价
     */
    @RpcFieldTag(a = 4)
    public long payPriceInCents;

    /**
     * 币种
     */
    @RpcFieldTag(a = 5)
    public int currency;

    /**
     * 商品描述
     */
    @RpcFieldTag(a = 6)
    public String description;

    /**
     * 商品排序index,0-N
     */
    @RpcFieldTag(a = 7)
    public int index;

    /**
     * 扩展
     */
    @RpcFieldTag(a = 8)
    public SkuExtra extra;

    /**
     * 商品图片
     */
    @RpcFieldTag(a = 9)
    public Model_Common.Image image;

    /**
     * 展示类目 便于小程序显示
     */
    @RpcFieldTag(a = 10)
    public int displayCategory;

    /**
     * 组合包
     */
    @RpcFieldTag(a = 11)
    public boolean isBundle;

    /**
     * SPU Code
     */
    @RpcFieldTag(a = 13)
    public String spuCode;

    /**
     * 组合包商品
     */
    @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
    public List<Long> bundledSkuIds;

    /**
     * 下游投放 参考：SaleProvider
     */
    @RpcFieldTag(a = 15)
    public int saleProvider;

    /**
     * 商品配送属性
     */
    @RpcFieldTag(a = 14)
    public ProductDeliveryAttribute deliveryAttribute;

    /**
     * InventoryId
     */
    @RpcFieldTag(a = 17)
    public long inventoryId;

    /**
     * Sku Code
     */
    @RpcFieldTag(a = 16)
    public String skuCode;

    /**
     * 剩余商品数 last count
     */
    @RpcFieldTag(a = 18)
    public long remainingAmount;

    /**
     * 组合包商品详情
     */
    @RpcFieldTag(a = 19, b = RpcFieldTag.Tag.REPEATED)
    public List<SkuBundledDetail> bundledDetails;

  }

  /**
   * Two Strings: a child code and a nickname, each null when unset.
   */
  public static final class ChildInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 孩子码
     */
    @RpcFieldTag(a = 1)
    public String childCode;

    /**
     * 孩子昵称
     */
    @RpcFieldTag(a = 2)
    public String childNickName;

  }

  /**
   * Most fields are display Strings. pointCount is an int and discountInfo is a long. The
   * RpcFieldTag values skip numbers and are declared out of order, e.g. pointCount carries 1 but
   * appears after the customer service fields.
   */
  public static final class SkuExtra implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 有效期文案
     */
    @RpcFieldTag(a = 2)
    public String validDurationDesc;

    /**
     * 邮件信息
     */
    @RpcFieldTag(a = 12)
    public String customerServiceEmail;

    /**
     * 电话信息
     */
    @RpcFieldTag(a = 11)
    public String customerServicePhone;

    /**
     * 微信信息
     */
    @RpcFieldTag(a = 13)
    public String customerServiceWechat;

    /**
     * 微信小程序
     */
    @RpcFieldTag(a = 17)
    public String customerServiceWxMiniApp;

    /**
     * 点可用值
     */
    @RpcFieldTag(a = 1)
    public int pointCount;

    /**
     * 年级
     */
    @RpcFieldTag(a = 14)
    public String evGrade;

    /**
     * 科目
     */
    @RpcFieldTag(a = 15)
    public String evSubject;

    /**
     * 上课时间
     */
    @RpcFieldTag(a = 16)
    public String evClassTime;

    /**
     * 优惠信息
     */
    @RpcFieldTag(a = 21)
    public long discountInfo;

    /**
     * 介绍配图
     */
    @RpcFieldTag(a = 22)
    public String introImageUrl;

  }
}
