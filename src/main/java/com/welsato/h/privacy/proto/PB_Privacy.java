/*
 * Defines the messages for getting and saving a user's privacy settings, and two int-backed enums
 * for the content kind and the audience allowed to see it. Each message is a Serializable holder
 * of public fields. The fields are annotated with RpcFieldTag and, where a JSON name differs from
 * the Java name, with Gson's SerializedName. The enums turn into ints through getValue and back
 * through findByValue. Nothing here checks that a saved int is one an enum knows.
 */
package com.welsato.h.privacy.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.Map;

public final class PB_Privacy {

    /**
     * Under Gson each constant is written as its SerializedName string, so HOME_PAGE becomes "0".
     * UNRECOGNIZED has no SerializedName, so Gson writes its constant name instead.
     */
    public enum UgcPrivacyType {
        @SerializedName("0")
        HOME_PAGE(0),
        @SerializedName("1")
        FOLLOWING(1),
        @SerializedName("2")
        FANS(2),
        /**
         * This is only a sentinel. findByValue never returns it, and getValue throws for it.
         */
        UNRECOGNIZED(-1);
        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // If PatchProxy reports the call as supported, its result replaces the normal lookup.
            // Otherwise the stored value is returned.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6298);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Unknown ints give null, not UNRECOGNIZED. For example, findByValue(3) and
         * findByValue(-1) both return null, so callers must null-check.
         */
        public static UgcPrivacyType findByValue(int i) {
            if (i == 0) {
                return HOME_PAGE;
            }
            if (i == 1) {
                return FOLLOWING;
            }
            if (i != 2) {
                return null;
            }
            return FANS;
        }

        private UgcPrivacyType(int i) {
            this.value = i;
        }
    }

    public enum UgcPrivacySettingValue {
        @SerializedName("0")
        ALL(0),
        @SerializedName("1")
        ONLY_FOLLOWING(1),
        @SerializedName("2")
        ONLY_FANS(2),
        @SerializedName("3")
        ONLY_SELF(3),
        @SerializedName("4")
        FOLLOWING_AND_FANS(4),
        UNRECOGNIZED(-1);
        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6295);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Values 0 through 4 map to constants; any other value falls to default and returns null.
         * For example, findByValue(4) returns FOLLOWING_AND_FANS and findByValue(5) returns null.
         */
        public static UgcPrivacySettingValue findByValue(int i) {
            if (i == 0) {
                return ALL;
            }
            switch (i) {
                case 1:
                    return ONLY_FOLLOWING;
                case 2:
                    return ONLY_FANS;
                case 3:
                    return ONLY_SELF;
                case 4:
                    return FOLLOWING_AND_FANS;
                default:
                    return null;
            }
        }

        private UgcPrivacySettingValue(int i) {
            this.value = i;
        }
    }

    public static final class GetUserPrivacySettingReq implements Serializable {
        /**
         * serialVersionUID is fixed at 0 in every message. If it changes, previously
         * Java-serialized instances fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class SaveUserPrivacySettingResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SaveUserPrivacySettingReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * ugcType and ugcValue are plain ints, not the enums above. findByValue turns them back
         * into constants, and gives null outside 0–2 for the type and 0–4 for the value.
         */
        @RpcFieldTag(a = 1)
        public int ugcType;
        @RpcFieldTag(a = 2)
        public int ugcValue;
    }

    /**
     * Neither field has a SerializedName, so Gson reads and writes them as "str" and "ugcValue".
     */
    public static final class PrivacyItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String str;
        @RpcFieldTag(a = 1)
        public int ugcValue;
    }

    public static final class GetUserPrivacySettingResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Keys are boxed Integers. A lookup with an int autoboxes, and a missing key yields null.
         */
        @RpcFieldTag(a = 1)
        public Map<Integer, PrivacyItem> ugcPrivacy;
    }
}
