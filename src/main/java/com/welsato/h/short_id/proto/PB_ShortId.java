/*
 * Declares the message classes for two calls: one fetches a short id, and one looks up users by a
 * code. It also declares the enum for the lookup's outcome. Each request carries a BaseReq at tag
 * 255 and each response a BaseResp at tag 255. The other fields are public, so callers fill and
 * read them directly. The lookup response keeps its outcome as a plain int, and
 * GetUserInfoByCodeResult.findByValue turns such an int back into a constant.
 */
package com.welsato.h.short_id.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

public final class PB_ShortId {
    /**
     * Gson writes each listed constant as its quoted number, so GetUserInfoByCode_Privacy becomes
     * "3". UNRECOGNIZED has no SerializedName, so Gson would write it under its constant name.
     */
    public enum GetUserInfoByCodeResult {
        @SerializedName("0")
        GetUserInfoByCode_NotUsed(0),
        @SerializedName("1")
        GetUserInfoByCode_Success(1),
        @SerializedName("2")
        GetUserInfoByCode_Incorrect(2),
        @SerializedName("3")
        GetUserInfoByCode_Privacy(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Maps 0 to 3 to their constants and any other int, -1 included, to null rather than
         * UNRECOGNIZED, so callers must check for null.
         */
        public static GetUserInfoByCodeResult findByValue(int value) {
            switch (value) {
                case 0:
                    return GetUserInfoByCode_NotUsed;
                case 1:
                    return GetUserInfoByCode_Success;
                case 2:
                    return GetUserInfoByCode_Incorrect;
                case 3:
                    return GetUserInfoByCode_Privacy;
                default:
                    return null;
            }
        }

        /**
         * Returns the PatchProxy result when that result reports isSupported. Otherwise it returns
         * the stored number, and it throws for UNRECOGNIZED because that constant's -1 is not one
         * of the listed values.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7626);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        private GetUserInfoByCodeResult(int value) {
            this.value = value;
        }

        private final int value;
    }

    public static final class GetShortIdReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetShortIdResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String shortId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetUserInfoByCodeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String code;
        /**
         * Tags are not in source order here: duid is tag 3 and needMainParentInfo is tag 2.
         */
        @RpcFieldTag(a = 3)
        public long duid;
        @RpcFieldTag(a = 2)
        public boolean needMainParentInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetUserInfoByCodeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Held as a plain int; GetUserInfoByCodeResult.findByValue turns 0 to 3 into constants and
         * any other number into null.
         */
        @RpcFieldTag(a = 1)
        public int result;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Follow.FollowUser> userInfos;
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo mainParentInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
