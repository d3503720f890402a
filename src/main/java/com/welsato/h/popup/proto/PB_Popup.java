/*
 * Two request and response pairs for popups. Fetching a popup returns one
 * Model_Popup.ClientPopupInfo at tag 1, and reporting a shown popup sends a single reportInfo
 * string at tag 1. Both requests carry a PB_Base.BaseReq and both responses a PB_Base.BaseResp at
 * tag 255, under the Gson JSON names "BaseReq" and "BaseResp".
 */
package com.welsato.h.popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_popup.proto.Model_Popup;

import java.io.Serializable;

public final class PB_Popup {

    public static final class FetchPopupReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class FetchPopupResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Popup.ClientPopupInfo popupInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 上传用户消息弹窗日志
     * </pre>
     */
    public static final class ReportPopupShowReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * reportInfo is one free-form String rather than structured fields, so whoever builds it
         * sets its content format. The paired response holds only the base block.
         */
        @RpcFieldTag(a = 1)
        public String reportInfo;
    }

    public static final class ReportPopupShowResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
