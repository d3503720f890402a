/*
 * Message pair for reading a user's point flow history. The request carries only a PB_Base.BaseReq
 * at tag 255. The response returns a repeated list of Model_Point_Center.PointFlowDetail entries
 * at tag 1 with a PB_Base.BaseResp at tag 255, and Gson's SerializedName gives these the JSON
 * names "BaseReq" and "BaseResp".
 */
package com.welsato.h.point_center.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_point_center.proto.Model_Point_Center;

import java.io.Serializable;
import java.util.List;

public final class PB_Point_Center {

    /**
     * <pre>
     * 用户积分流水信息
     * </pre>
     */
    public static final class GetPointFlowHistoryReq implements Serializable {
        /**
         * The request has no user, filter or paging field, so nothing in it selects which or how
         * many flow entries come back.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * <pre>
     * 用户积分流水详情
     * </pre>
     */
    public static final class GetPointFlowHistoryResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 用户积分流水详情
         * </pre>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Point_Center.PointFlowDetail> record;
        /**
         * <pre>
         * 公共响应参数
         * </pre>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
