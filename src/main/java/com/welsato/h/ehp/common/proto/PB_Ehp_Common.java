/*
 * Holds the request and response for acknowledging a grade popup; neither carries anything beyond
 * the shared base header at tag 255, with fixed JSON keys BaseReq and BaseResp.
 */
package com.welsato.h.ehp.common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Ehp_Common {

    public static final class AcknowledgeGradePopupReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 请求基本信息
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    /**
     * The outcome can be read only from baseResp, since it is the sole field.
     */
    public static final class AcknowledgeGradePopupResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 响应基本信息
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

}
