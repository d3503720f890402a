/*
 * Holds request and response pairs for several unrelated calls: a comment popup check, a resource
 * version preview, a corner mark report on an operation material, and a login floating layer
 * check. Each class is a Serializable set of public fields. The RpcFieldTag numbers give each
 * field's wire identity, and every class keeps the base header at tag 255 under the JSON key
 * BaseReq or BaseResp. The comment popup and login layer requests carry nothing but that header,
 * so the server has only the header to go on for them.
 */
package com.welsato.h.ehp_misc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * 与业务无关的零散的通用接口，放在这里
 */
public final class Pb_Ehp_Misc_Service {

    public static final class CheckUserCommentPopupActivtionReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 请求基本信息
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    /**
     * isAccepted defaults to false, so a response that lacks tag 1 reads the same as an explicit
     * false.
     */
    public static final class CheckUserCommentPopupActivtionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isAccepted = false;
        /**
         * 响应基本信息
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }


    /**
     * versionId and appId default to 0, so an unset field cannot be told apart from a real zero.
     */
    public static final class ResourcePreviewReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 版本运营版本ID
         */
        @RpcFieldTag(a = 1)
        public long versionId = 0;
        /**
         * 端类型
         */
        @RpcFieldTag(a = 2)
        public int appId = 0;
        /**
         * 请求基本信息
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    /**
     * dsl is a repeated string field and stays null, not empty, when the response has no entries.
     */
    public static final class ResourcePreviewResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * DSL数据结构体
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> dsl;
        /**
         * 响应基本信息
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }


    /**
     * The two ids are independent longs and both default to 0 when left unset.
     */
    public static final class ReportJingangPosCornerMarkReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 运营素材ID
         */
        @RpcFieldTag(a = 1)
        public long materialId = 0;
        /**
         * 角标素材ID
         */
        @RpcFieldTag(a = 2)
        public long cornerMaterialId = 0;
        /**
         * 请求基本信息
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    public static final class ReportJingangPosCornerMarkResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 响应基本信息
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }


    public static final class LoginFloatingLayerReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 请求基本信息
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    /**
     * showLayer defaults to false, so a missing tag 1 means the layer is not shown.
     */
    public static final class LoginFloatingLayerResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 是否弹浮层
         */
        @RpcFieldTag(a = 1)
        public boolean showLayer = false;
        /**
         * 响应基本信息
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

}
