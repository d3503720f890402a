/*
 * Request and response holders for a connectivity check: the request carries only a BaseReq, and
 * the response reports isConnect beside a BaseResp.
 */
package com.welsato.h.network.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Network {
    public static final class CheckNetworkReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class CheckNetworkResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * This is a primitive, so it reads false whenever the reply leaves it unset.
         */
        @RpcFieldTag(a = 1)
        public boolean isConnect;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }
}
