/*
 * Holds the messages for listing incentive records, with filters and paging, and for appealing one
 * incentive by its id. Requests put the base header under JSON key "Base" at tag 255, and
 * responses put it under "BaseResp". Neither call has behaviour here; the classes only carry
 * fields.
 */
package com.welsato.h.tuition_incentive.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_tuition_incentive.proto.Model_Tuition_Incentive;

import java.io.Serializable;
import java.util.List;

public final class PB_Tuition_incentive {

    /**
     * 获取激励明细
     */
    public static final class ListIncentiveDetailReq implements Serializable {
        /**
         * Filters arrive as four repeated fields: Integer codes for categories, subcategories and
         * appeal statuses, and String incentive ids at tag 10. Each list stays null until set. The
         * two time windows, calcEndTime and createTime, are millisecond longs that read as 0 when
         * unset.
         */
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
        /**
         * 激励一级分类
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> categories;
        /**
         * 激励二级分类
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subcategories;
        /**
         * 申诉状态
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> appealStatuses;
        /**
         * 统计事件起始时间
         */
        @RpcFieldTag(a = 4)
        public long calcEndTimeFromMsec;
        /**
         * 统计事件终止时间
         */
        @RpcFieldTag(a = 5)
        public long calcEndTimeToMsec;
        /**
         * 基础分页参数
         */
        @RpcFieldTag(a = 6)
        public long offset;
        /**
         * limit pairs with offset as the paging parameters. Both are longs, so leaving either
         * unset sends 0.
         */
        @RpcFieldTag(a = 7)
        public long limit;
        /**
         * 创建时间起始
         */
        @RpcFieldTag(a = 8)
        public long createTimeFromMsec;
        /**
         * 创建时间终止
         */
        @RpcFieldTag(a = 9)
        public long createTimeToMsec;
        /**
         * 指定激励id
         */
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<String> incentiveIds;
    }

    public static final class ListIncentiveDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Incentive.IncentiveDetail> incentiveDetails;
        /**
         * total is sent at its own tag apart from incentiveDetails, so it is not computed from the
         * list's size on this side.
         */
        @RpcFieldTag(a = 2)
        public long total;
    }

    /**
     * 申诉激励
     */
    public static final class AppealIncentiveReq implements Serializable {
        /**
         * incentiveId is a String of the same kind as the entries in the list request's
         * incentiveIds, and description holds the appeal text.
         */
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
        /**
         * 激励ID
         */
        @RpcFieldTag(a = 1)
        public String incentiveId;
        /**
         * 申诉内容描述
         */
        @RpcFieldTag(a = 2)
        public String description;
    }

    /**
     * The appeal response has no payload, so its outcome is read only from baseResp.
     */
    public static final class AppealIncentiveResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

}
