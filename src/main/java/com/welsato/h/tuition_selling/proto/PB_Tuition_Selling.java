/*
 * Holds the request and response messages for one call: the request carries a base header and a
 * long user id, and the response carries a base response header and one boolean. Both are
 * field-only serializable holders annotated for the RPC serializer and Gson, with no logic of
 * their own.
 */
package com.welsato.h.tuition_selling.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Tuition_Selling {
    public PB_Tuition_Selling() {
    }

    public static final class IsTuitionUserResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Tag 255 with the JSON key BaseResp keeps the shared header apart from the single payload
         * field tagged 1.
         */
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                a = 1
        )
        public boolean isTuitionUser;

        public IsTuitionUserResp() {
        }
    }

    public static final class IsTuitionUserReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("Base")
        public PB_Base.BaseReq base;
        @RpcFieldTag(
                a = 1
        )
        public long dUid;

        public IsTuitionUserReq() {
        }
    }
}
