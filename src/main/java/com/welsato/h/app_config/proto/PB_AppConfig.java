/*
 * Declares the messages for fetching app configuration in bulk, plus an enum of configuration
 * types with int values. MGetAppConfigReq carries a list of integers and MGetAppConfigResp a map
 * from long keys to strings, each beside a PB_Base field that Gson reads and writes as BaseReq or
 * BaseResp.
 */
package com.welsato.h.app_config.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_AppConfig {
    public static final class MGetAppConfigResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Map<Long, String> results;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class MGetAppConfigReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> typeList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Gson writes each constant as its SerializedName string, so AppConfigType_Light becomes "1";
     * UNRECOGNIZED has no such name and falls back to its constant name.
     */
    public enum AppConfigType {
        @SerializedName("0")
        AppConfigType_NotUsed(0),
        @SerializedName("1")
        AppConfigType_Light(1),
        @SerializedName("2")
        AppConfigType_LightT6Pro(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * A PatchProxy result that reports isSupported is unboxed and returned first; otherwise
         * UNRECOGNIZED throws rather than exposing its -1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3446);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns null, not UNRECOGNIZED, for any int outside 0 to 2, so findByValue(-1) gives
         * null; unlike getValue it never consults PatchProxy.
         */
        public static AppConfigType findByValue(int i) {
            if (i == 0) {
                return AppConfigType_NotUsed;
            }
            if (i != 1) {
                return i != 2 ? null : AppConfigType_LightT6Pro;
            }
            return AppConfigType_Light;
        }

        private AppConfigType(int i) {
            this.value = i;
        }
    }
}
