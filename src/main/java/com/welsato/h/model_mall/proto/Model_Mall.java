/*
 * Serializable records for a reward mall: shipping addresses, currency balances and their history,
 * gifts that can be exchanged for currency, and orders that tie a gift to shipping details.
 * MallRewardSummary gathers a user's currency counts, a ship address, a gift list and an order
 * list. Each MallOrder carries its own MallShipInfo and MallGift. Status, currency and record-type
 * fields are raw ints. The enums below share one pattern: findByValue maps a code to a constant or
 * null, and getValue maps a constant back or throws on UNRECOGNIZED.
 */
package com.welsato.h.model_mall.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Mall {
  public static final class AddressV2 implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Gson uses the JSON key AddressId here, not addressId. Only this field and bizId are renamed;
     * the rest keep their Java names.
     */
    @RpcFieldTag(a = 1)
    @SerializedName("AddressId")
    public long addressId;

    @RpcFieldTag(a = 2)
    @SerializedName("BizId")
    public long bizId;

    @RpcFieldTag(a = 3)
    public String userName;

    @RpcFieldTag(a = 4)
    public String userPhone;

    /**
     * Province, city and district are numeric codes kept next to the text fields; nothing here
     * checks that they agree with detailAddress or completeAddress.
     */
    @RpcFieldTag(a = 5)
    public int provinceCode;

    @RpcFieldTag(a = 6)
    public int cityCode;

    @RpcFieldTag(a = 7)
    public int districtCode;

    @RpcFieldTag(a = 8)
    public String detailAddress;

    @RpcFieldTag(a = 9)
    public String completeAddress;

    @RpcFieldTag(a = 10)
    public int bizLine;

    /**
     * A primitive boolean, so it stays false when the input leaves it unset.
     */
    @RpcFieldTag(a = 11)
    public boolean isDefault;

  }

  public static final class MallCurrencyRecordInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * A raw int code; MallCurrency.findByValue accepts 0 to 3 and returns null otherwise, so a
     * caller that converts it must handle null.
     */
    @RpcFieldTag(a = 1)
    public int currency;

    @RpcFieldTag(a = 2)
    public int currencyCount;

    @RpcFieldTag(a = 3)
    public long itemId;

    @RpcFieldTag(a = 4)
    public String consumerReason;

    @RpcFieldTag(a = 5)
    public long recordTime;

    /**
     * A raw int; RecordType.findByValue recognises only 0, 1 and 2.
     */
    @RpcFieldTag(a = 6)
    public int recordType;

  }

  public static final class MallRewardSummary implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long userId;

    @RpcFieldTag(a = 2)
    public int currency;

    @RpcFieldTag(a = 3)
    public int currencyCount;

    @RpcFieldTag(a = 4)
    public int currencyTotal;

    /**
     * A MallShipAddress of its own, apart from the one each order holds in its shipInfo.
     */
    @RpcFieldTag(a = 5)
    public MallShipAddress shipAddress;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<MallGift> gifts;

    /**
     * Each order embeds a full MallGift and MallShipInfo, so this list repeats gift data already
     * present in gifts when the same gift appears in both.
     */
    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<MallOrder> orders;

  }

  public static final class MallOrder implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long orderId;

    @RpcFieldTag(a = 2)
    public long userId;

    @RpcFieldTag(a = 3)
    public MallShipInfo shipInfo;

    @RpcFieldTag(a = 4)
    public MallGift gift;

    @RpcFieldTag(a = 5)
    public long orderTime;

    /**
     * A raw int; MallOrderStatus.findByValue recognises only 0, 1 and 2.
     */
    @RpcFieldTag(a = 6)
    public int status;

    @RpcFieldTag(a = 7)
    public long activityId;

  }

  public static final class MallShipInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public MallShipAddress shipAddress;

    @RpcFieldTag(a = 2)
    public String shipOrderId;

    @RpcFieldTag(a = 3)
    public String shipCompany;

  }

  public static final class MallShipAddress implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String contacts;

    @RpcFieldTag(a = 2)
    public String phone;

    @RpcFieldTag(a = 3)
    public String address;

  }

  public static final class MallGift implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long giftId;

    @RpcFieldTag(a = 2)
    public String giftName;

    @RpcFieldTag(a = 3)
    public Model_Common.Image giftImage;

    /**
     * realPrice is a double, while exchangePrice and exchangeCurrency are ints. The two prices are
     * stored separately, and nothing here derives one from the other.
     */
    @RpcFieldTag(a = 4)
    public double realPrice;

    @RpcFieldTag(a = 5)
    public int exchangePrice;

    @RpcFieldTag(a = 6)
    public int exchangeCurrency;

    @RpcFieldTag(a = 7)
    public int status;

    @RpcFieldTag(a = 8)
    public int maxExchanges;

    @RpcFieldTag(a = 9)
    public int sequence;

    @RpcFieldTag(a = 10)
    public long activityId;

    @RpcFieldTag(a = 11)
    public long startTime;

    @RpcFieldTag(a = 12)
    public long endTime;

    /**
     * A separate int code from status above; each is set on its own.
     */
    @RpcFieldTag(a = 13)
    public int exchangeStatus;

  }

  public static final class MallCurrencyMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int currencyType;

    @RpcFieldTag(a = 2)
    public String currencyName;

    /**
     * A list of keyed images. The keys are plain strings, so nothing stops duplicates, and any
     * lookup must scan the list in order.
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<MallCurrencyImage> images;

    @RpcFieldTag(a = 4)
    public String description;

  }

  public static final class MallCurrencyImage implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String key;

    @RpcFieldTag(a = 2)
    public Model_Common.Image image;

  }

  public enum RecordType {
    @SerializedName("0")
    RecordType_NOT_USED(0),

    @SerializedName("1")
    RecordType_IN(1),

    @SerializedName("2")
    RecordType_OUT(2),

    /**
     * It has no SerializedName, so Gson uses its constant name. findByValue never returns it.
     */
    UNRECOGNIZED(-1);

    /**
     * A public, mutable static shared by every constant of this enum and passed to the PatchProxy
     * call in getValue.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      // If PatchProxy reports isSupported, its result is unboxed and returned instead of the
      // stored value.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5284);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this != UNRECOGNIZED) {
        return value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * An exact match on 0, 1 or 2: findByValue(2) returns RecordType_OUT, and findByValue(-1)
     * returns null, not UNRECOGNIZED.
     */
    public static RecordType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          return value != 2 ? null : RecordType_OUT;
        }
        return RecordType_IN;
      }
      return RecordType_NOT_USED;
    }

    private RecordType(int value) {
      this.value = value;
    }
  }

  public enum MallOrderStatus {
    @SerializedName("0")
    MallOrderStatus_Undefined(0),

    @SerializedName("1")
    MallOrderStatus_UnShipped(1),

    @SerializedName("2")
    MallOrderStatus_Shipped(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      // Same order as the other enums: the proxy result first, then the stored value, then the
      // exception for UNRECOGNIZED.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5281);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this != UNRECOGNIZED) {
        return value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Only 0, 1 and 2 map to constants; for example, findByValue(1) returns
     * MallOrderStatus_UnShipped and 3 returns null.
     */
    public static MallOrderStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          return value != 2 ? null : MallOrderStatus_Shipped;
        }
        return MallOrderStatus_UnShipped;
      }
      return MallOrderStatus_Undefined;
    }

    private MallOrderStatus(int value) {
      this.value = value;
    }
  }

  public enum MallGiftExchangeStatus {
    @SerializedName("0")
    MallGiftExchangeStatus_Undefined(0),

    @SerializedName("1")
    MallGiftExchangeStatus_Available(1),

    @SerializedName("2")
    MallGiftExchangeStatus_Exchanged(2),

    @SerializedName("3")
    MallGiftExchangeStatus_Shipped(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5275);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this != UNRECOGNIZED) {
        return value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Example: findByValue(3) fails the checks for 0, 1 and 2 and returns
     * MallGiftExchangeStatus_Shipped; 4 returns null.
     */
    public static MallGiftExchangeStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return value != 3 ? null : MallGiftExchangeStatus_Shipped;
          }
          return MallGiftExchangeStatus_Exchanged;
        }
        return MallGiftExchangeStatus_Available;
      }
      return MallGiftExchangeStatus_Undefined;
    }

    private MallGiftExchangeStatus(int value) {
      this.value = value;
    }
  }

  public enum MallGiftStatus {
    @SerializedName("0")
    MallGiftStatus_Undefined(0),

    @SerializedName("1")
    MallGiftStatus_Unshelve(1),

    @SerializedName("2")
    MallGiftStatus_Shelve(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5279);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this != UNRECOGNIZED) {
        return value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Only 0, 1 and 2 map to constants; any other code, -1 included, yields null.
     */
    public static MallGiftStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          return value != 2 ? null : MallGiftStatus_Shelve;
        }
        return MallGiftStatus_Unshelve;
      }
      return MallGiftStatus_Undefined;
    }

    private MallGiftStatus(int value) {
      this.value = value;
    }
  }

  public enum MallCurrency {
    @SerializedName("0")
    MallCurrency_Undefined(0),

    @SerializedName("1")
    MallCurrency_Crystal(1),

    @SerializedName("2")
    MallCurrency_RedPacket(2),

    @SerializedName("3")
    MallCurrency_Summer_Crystal(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5273);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this != UNRECOGNIZED) {
        return value;
      } else {
        // Reached only for UNRECOGNIZED when no proxy result applies, so getValue never returns
        // -1.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * findByValue(2) fails the first two checks and returns MallCurrency_RedPacket; any code below
     * 0 or above 3 returns null.
     */
    public static MallCurrency findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return value != 3 ? null : MallCurrency_Summer_Crystal;
          }
          return MallCurrency_RedPacket;
        }
        return MallCurrency_Crystal;
      }
      return MallCurrency_Undefined;
    }

    private MallCurrency(int value) {
      this.value = value;
    }
  }


}
