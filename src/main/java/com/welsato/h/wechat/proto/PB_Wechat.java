/*
 * Defines the wire shapes for a set of WeChat-related RPC calls as pairs of request and response
 * classes, plus the AppId enum. Each class is a plain mutable holder with public fields and no
 * logic; every field carries an RpcFieldTag number, and every class places its shared envelope
 * (PB_Base.BaseReq on requests, PB_Base.BaseResp on responses) at tag 255, with a Gson name of
 * "BaseReq" or "BaseResp". Only AppId has behaviour: findByValue maps numbers to constants and
 * getValue maps them back.
 */
package com.welsato.h.wechat.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.Map;

public final class PB_Wechat {
    /**
     * The Gson names "0" and "1" make a JSON string such as "1" map to BOOK_REQUEST_MINIPROGRAM,
     * while UNRECOGNIZED has no such name and keeps its constant name.
     */
    public enum AppId {
        @SerializedName("0")
        RESERVED(0),
        @SerializedName("1")
        BOOK_REQUEST_MINIPROGRAM(1),
        /**
         * UNRECOGNIZED carries -1 but is never returned by findByValue, and getValue refuses it,
         * so it has no usable number.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Only 0 and 1 are matched; any other input, for example 7 or -1, yields null rather than
         * UNRECOGNIZED, so callers must check for null.
         */
        public static AppId findByValue(int value) {
            if (value == 0) {
                return RESERVED;
            }
            if (value != 1) {
                return null;
            }
            return BOOK_REQUEST_MINIPROGRAM;
        }

        /**
         * Returns the constructor value of a known constant, so BOOK_REQUEST_MINIPROGRAM gives 1,
         * and throws IllegalArgumentException for UNRECOGNIZED.
         */
        public final int getValue() {
            // When the proxy reports isSupported, its result is unboxed as an Integer and returned
            // in place of the enum's own value, skipping the UNRECOGNIZED check below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9263);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private AppId(int value) {
            this.value = value;
        }
    }

    public static final class WeChatLoginReq implements Serializable {
        /**
         * A fixed UID of 0 keeps Java serialization from rejecting stored instances after fields
         * change, so a field change here must stay compatible by hand.
         */
        private static final long serialVersionUID = 0;
        /**
         * Held as an int, unlike the String appId of WeChatWebLoginReq; AppId.findByValue only
         * recognises 0 and 1.
         */
        @RpcFieldTag(a = 1)
        public int appId;
        /**
         * Tag 255 sits well above the per-call field tags, which start at 1 in each class, so the
         * envelope never collides with them.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String code;
        @RpcFieldTag(a = 3)
        public String realAppId;
        /**
         * Same long type as the token returned in GetWeChatTokenResp and sent again in
         * SaveUserInfoReq; an unset value is 0.
         */
        @RpcFieldTag(a = 4)
        public long token;
    }

    public static final class WeChatLoginResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String sessionId;
    }

    public static final class GetWeChatTokenReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String bizType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Free-form string pairs with no fixed keys; a null map and an empty map are distinct
         * values for a caller to handle.
         */
        @RpcFieldTag(a = 2)
        public Map<String, String> params;
    }

    public static final class GetWeChatTokenResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long token;
    }

    public static final class SaveUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Fields are declared out of tag order; the tags run from rawData at 1 to userId at 6, so
         * a new field must take an unused number rather than follow declaration position.
         */
        @RpcFieldTag(a = 4)
        public String iv;
        @RpcFieldTag(a = 5)
        public long token;
        @RpcFieldTag(a = 6)
        public long userId;
        @RpcFieldTag(a = 3)
        public String encryptedData;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String signature;
        @RpcFieldTag(a = 1)
        public String rawData;
    }

    public static final class SaveUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SaveUserWeChatPhoneReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String encryptedData;
        @RpcFieldTag(a = 2)
        public String iv;
    }

    public static final class SaveUserWeChatPhoneResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class WeChatWebLoginReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * A String here, so it cannot hold an AppId number directly as WeChatLoginReq.appId does.
         */
        @RpcFieldTag(a = 1)
        public String appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String code;
    }

    public static final class WeChatWebLoginResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String sessionId;
    }

    public static final class BindUserOpenIdReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class BindUserOpenIdResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetUserWeChatInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetUserWeChatInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String avatar;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public String city;
        @RpcFieldTag(a = 6)
        public String country;
        @RpcFieldTag(a = 1)
        public String nickName;
        @RpcFieldTag(a = 4)
        public String province;
        /**
         * An int with no enum, so an unset sex and a sex value of 0 cannot be told apart.
         */
        @RpcFieldTag(a = 3)
        public int sex;
    }

    public static final class GetUserBindingStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetUserBindingStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * A primitive boolean, so an object with this field unset reads as not bound rather than
         * unknown.
         */
        @RpcFieldTag(a = 1)
        public boolean bound;
    }
}
