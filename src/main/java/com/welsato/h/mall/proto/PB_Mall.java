/*
 * Declares the request and response message classes for mall RPCs. They cover saving and fetching
 * addresses in plain and secure forms, fetching a public key and a user token, reward records and
 * summaries, listing and buying gifts, and listing currencies. Each class is a Serializable holder
 * with public fields. RpcFieldTag gives every field a tag number: 255 always holds the shared
 * BaseReq or BaseResp, and REPEATED marks list fields. MallBuyGiftStatus names purchase codes 0
 * through 6 and converts between them and ints through getValue and findByValue.
 */
package com.welsato.h.mall.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_mall.proto.Model_Mall;

import java.io.Serializable;
import java.util.List;

public final class PB_Mall {

    /**
     * Carries nothing but the shared base response, so a caller learns the outcome of a secure
     * save only from baseResp.
     */
    public static final class SecureSaveAddressV2Resp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Pinned to 0 so Java serialization does not derive an ID from the class shape; every
         * message class in this file pins the same value.
         */
        private static final long serialVersionUID = 0L;
    }

    /**
     * Sends the address as one string in addr, not as the Model_Mall.AddressV2 that
     * SaveAddressV2Req carries, and pairs it with a userToken.
     */
    public static final class SecureSaveAddressV2Req implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Same name, type and tag number as the userToken that EncryptUserInfoResp returns.
         */
        @RpcFieldTag(a = 1)
        public String userToken;
        @RpcFieldTag(a = 2)
        public String addr;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Returns the addresses as a single addrList string plus a key string, whereas
     * MGetAddressV2Resp returns a repeated list of AddressV2 objects.
     */
    public static final class SecureMGetAddressV2Resp implements Serializable {
        @RpcFieldTag(a = 1)
        public String addrList;
        @RpcFieldTag(a = 2)
        public String key;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class SecureMGetAddressV2Req implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String userToken;
        private static final long serialVersionUID = 0L;
    }

    public static final class GetEncryptPublicKeyResp implements Serializable {
        @RpcFieldTag(a = 1)
        public String publicKey;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds only the base request, so no field selects which public key comes back.
     */
    public static final class GetEncryptPublicKeyReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;
    }

    public static final class EncryptUserInfoResp implements Serializable {
        @RpcFieldTag(a = 1)
        public String userToken;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class EncryptUserInfoReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Has no SerializedName, unlike MGetAddressV2Req.bizId, which is pinned to the JSON key
         * BizId.
         */
        @RpcFieldTag(a = 1)
        public long bizId;
        private static final long serialVersionUID = 0L;
    }

    public static final class SaveAddressV2Resp implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Mall.AddressV2 addressV2;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Wraps one AddressV2 under tag 1, the same tag that SaveAddressV2Resp uses to return an
     * AddressV2.
     */
    public static final class SaveAddressV2Req implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Mall.AddressV2 addressV2;
        private static final long serialVersionUID = 0L;
    }

    public static final class MGetAddressV2Resp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * REPEATED makes tag 1 carry a list of addresses rather than a single value.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Mall.AddressV2> addressV2;
        private static final long serialVersionUID = 0L;
    }

    public static final class MGetAddressV2Req implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        @SerializedName("BizId")
        public long bizId;
        private static final long serialVersionUID = 0L;
    }

    // 兑换记录
    public static final class GetRewardRecordResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Mall.MallCurrencyRecordInfo> records;
        private static final long serialVersionUID = 0L;
    }

    // 兑换记录
    public static final class GetRewardRecordReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long activityId;
        /**
         * Paired with activityId; GetRewardSummaryReq uses the same names and tags 1 and 2.
         */
        @RpcFieldTag(a = 2)
        public int currency;
        private static final long serialVersionUID = 0L;
    }

    // 奖励统计信息的获取
    public static final class GetRewardSummaryResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Mall.MallRewardSummary rewardSummary;
        private static final long serialVersionUID = 0L;
    }

    // 奖励统计信息的获取
    public static final class GetRewardSummaryReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 2)
        public int currency;
        /**
         * The only field that sets the summary request apart from GetRewardRecordReq: it sits at
         * tag 3, after the shared activityId and currency tags.
         */
        @RpcFieldTag(a = 3)
        public long activityUserId;
        private static final long serialVersionUID = 0L;
    }

    // 商品接口
    public static final class ScanGiftResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Mall.MallGift> gifts;
        private static final long serialVersionUID = 0L;
    }

    // 商品接口
    public static final class ScanGiftReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The only filter for listing gifts; MallBuyGiftReq carries the same activityId at tag 2,
         * next to the giftId.
         */
        @RpcFieldTag(a = 1)
        public long activityId;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Each constant's SerializedName is its number written as a string, so Gson reads and writes,
     * for example, "3" for NotEnoughCurrency. UNRECOGNIZED has no SerializedName, and findByValue
     * never returns it.
     */
    public enum MallBuyGiftStatus {
        @SerializedName("0")
        MallBuyGiftStatus_Undefined(0),
        @SerializedName("1")
        MallBuyGiftStatus_Success(1),
        @SerializedName("2")
        MallBuyGiftStatus_NoAddress(2),
        @SerializedName("3")
        MallBuyGiftStatus_NotEnoughCurrency(3),
        @SerializedName("4")
        MallBuyGiftStatus_AlreadyBought(4),
        @SerializedName("5")
        MallBuyGiftStatus_UserNotExist(5),
        @SerializedName("6")
        MallBuyGiftStatus_GiftExpired(6),
        UNRECOGNIZED(-1);

        /**
         * A static redirect handed to PatchProxy.proxy; when the proxy reports isSupported, its
         * result replaces getValue's own computation.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Asks PatchProxy first. Otherwise it returns the stored number, for example 2 for
         * NoAddress. UNRECOGNIZED throws IllegalArgumentException because its -1 is not a real
         * code, so callers must rule it out before calling.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4801);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * The inverse of getValue for 0 through 6. Any other int, including -1, yields null rather
         * than UNRECOGNIZED; for example, a status of 7 gives null, so callers must check for
         * null.
         */
        public static MallBuyGiftStatus findByValue(int i) {
            switch (i) {
                case 0:
                    return MallBuyGiftStatus_Undefined;
                case 1:
                    return MallBuyGiftStatus_Success;
                case 2:
                    return MallBuyGiftStatus_NoAddress;
                case 3:
                    return MallBuyGiftStatus_NotEnoughCurrency;
                case 4:
                    return MallBuyGiftStatus_AlreadyBought;
                case 5:
                    return MallBuyGiftStatus_UserNotExist;
                case 6:
                    return MallBuyGiftStatus_GiftExpired;
                default:
                    return null;
            }
        }

        private MallBuyGiftStatus(int i) {
            this.value = i;
        }
    }

    public static final class MallBuyGiftResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Kept as a raw int rather than MallBuyGiftStatus, so turning it into a constant goes
         * through findByValue, which gives null for codes outside 0 to 6.
         */
        @RpcFieldTag(a = 1)
        public int status;
        private static final long serialVersionUID = 0L;
    }

    public static final class MallBuyGiftReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Names the gift to buy; activityId at tag 2 ties the purchase to the same activity that
         * ScanGiftReq lists gifts for.
         */
        @RpcFieldTag(a = 1)
        public long giftId;
        @RpcFieldTag(a = 2)
        public long activityId;
        private static final long serialVersionUID = 0L;
    }

    public static final class ScanCurrencyResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Tagged REPEATED, so it returns one MallCurrencyMeta per currency entry.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Mall.MallCurrencyMeta> currencyMetas;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Takes no filter beyond the base request, so the response covers whatever currencies the
     * service lists.
     */
    public static final class ScanCurrencyReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;
    }
}
