/*
 * Declares the heartbeat request and response bodies, which hold nothing but the shared base
 * envelope, keyed "BaseReq" or "BaseResp" in Gson JSON.
 */
package com.welsato.h.misc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Misc {
    public static final class HeartBeatReq implements Serializable {
        @RpcFieldTag(a = 255)
        @com.google.gson.annotations.SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A fixed UID keeps Java serialization from deriving one from the class shape.
         */
        private static final long serialVersionUID = 0L;
    }

    public static final class HeartBeatResp implements Serializable {
        @RpcFieldTag(a = 255)
        @com.google.gson.annotations.SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }

}
