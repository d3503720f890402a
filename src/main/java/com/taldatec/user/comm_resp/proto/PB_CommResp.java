/*
 * Two response bodies that use PB_Base's tagged-field scheme: BoolResp pairs a boolean with the
 * shared BaseResp under tag 255, and SubmitResp carries a boolean and a long newId.
 */
package com.taldatec.user.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_CommResp {
    public static final class BoolResp implements Serializable {
        @RpcFieldTag(a = 1)
        public boolean result;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Unlike BoolResp, SubmitResp has no BaseResp field.
     */
    public static final class SubmitResp implements Serializable {
        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 2)
        public long newId;

        private static final long serialVersionUID = 0L;
    }
}
