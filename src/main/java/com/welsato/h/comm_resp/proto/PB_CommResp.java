/*
 * Plain data holders for two response messages, encoded by the RPC layer through the field tags
 * and by Gson through the field names.
 */
package com.welsato.h.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_CommResp {

    public static final class BoolResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean result;
        /**
         * Tag 255 and the key BaseResp keep the shared base response apart from the payload tags
         * that count up from 1; SubmitResp has no such field.
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class SubmitResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 2)
        public long newId;
    }
}
