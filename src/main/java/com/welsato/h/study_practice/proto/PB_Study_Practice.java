/*
 * Defines the request and response messages for a practice flow tied to a knowledge point. A
 * caller starts a practice and gets its items, finishes it with a score detail and gets back a
 * result id, then loads that result, loads recommended items, or fetches a knowledge tree with its
 * points. Each type is a plain serializable holder with public fields and no behaviour.
 * RpcFieldTag numbers every field, lists are marked REPEATED, and the base request or response
 * always sits at 255, apart from the payload numbers that start at 1.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide;

import java.io.Serializable;
import java.util.List;

/**
 * 同步练习
 */
public final class PB_Study_Practice {
    /**
     * Opens a practice for the single knowledge point named by pointId; the items come back in
     * StartSyncPracticeResp.
     */
    public static final class StartSyncPracticeReq implements Serializable {
        /**
         * Pinned at 0 rather than computed from the class shape, so adding or removing a field
         * leaves Java serialization's version check unchanged; every message here does the same.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 知识点id
         */
        @RpcFieldTag(a = 1)
        public long pointId;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Only the base field is renamed for Gson JSON, to BaseResp; itemList keeps its Java name as
     * its JSON key.
     */
    public static final class StartSyncPracticeResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 题目列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Study_Guide.Item> itemList;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Reports a finished practice for the same pointId used to start it, along with the score
     * detail and how it ended; the answer is a result id.
     */
    public static final class FinishSyncPracticeReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 知识点id
         */
        @RpcFieldTag(a = 1)
        public long pointId;

        /**
         * Same model type that LoadSyncPracticeResultResp returns at number 1, so the detail sent
         * here and the detail loaded later share one shape.
         */
        @RpcFieldTag(a = 2)
        public Model_Study_Guide.MathReportDetail mathReportDetail;

        /**
         * 练习结束的类型
         */
        @RpcFieldTag(a = 3)
        public int finishType;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns the result id twice, as a long at 1 and a String at 2, with the same numbers and
     * names as LoadSyncPracticeResultReq's id fields, so they can be copied straight across.
     */
    public static final class FinishSyncPracticeResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * result id
         */
        @RpcFieldTag(a = 1)
        public long resultId;

        /**
         * result id str
         */
        @RpcFieldTag(a = 2)
        public String resultIdStr;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Loads a result by resultId or resultIdStr, plus the same finishType code that
     * FinishSyncPracticeReq sends at number 3.
     */
    public static final class LoadSyncPracticeResultReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * result id
         */
        @RpcFieldTag(a = 1)
        public long resultId;

        /**
         * result id str
         */
        @RpcFieldTag(a = 2)
        public String resultIdStr;

        /**
         * 练习结束的类型
         */
        @RpcFieldTag(a = 3)
        public int finishType;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class LoadSyncPracticeResultResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 用户成绩数据
         */
        @RpcFieldTag(a = 1)
        public Model_Study_Guide.MathReportDetail mathReportDetail;

        /**
         * 练习结果
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Study_Guide.UserPracticeDetail> userPracticeDetail;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Its id fields are named recommendResultId and recommendResultIdStr, not resultId and
     * resultIdStr, so copying a FinishSyncPracticeResp into this request must map them by hand.
     */
    public static final class LoadRecommendItemsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 做题结果id
         */
        @RpcFieldTag(a = 1)
        public long recommendResultId;

        /**
         * 做题结果id，string格式
         */
        @RpcFieldTag(a = 2)
        public String recommendResultIdStr;

        /**
         * 当前的练习类型
         */
        @RpcFieldTag(a = 3)
        public int recommendType;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class LoadRecommendItemsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Recommended items arrive as one ItemList message, not as a REPEATED list field like
         * StartSyncPracticeResp's itemList.
         */
        @RpcFieldTag(a = 1)
        public Model_Study_Guide.ItemList recommendItems;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetSyncPracticeKnowledgeTreeReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 学科
         */
        @RpcFieldTag(a = 1)
        public int subject;

        /**
         * 年级
         */
        @RpcFieldTag(a = 2)
        public int grade;

        /**
         * 上下册
         */
        @RpcFieldTag(a = 3)
        public int term;

        /**
         * 教材版本
         */
        @RpcFieldTag(a = 4)
        public int edition;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Echoes the request's four selection codes at the same numbers 1 to 4, then adds the tree,
     * its point nodes, the weak point count with a flag for showing it, team membership and
     * REPEATED user updates.
     */
    public static final class GetSyncPracticeKnowledgeTreeResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 学科
         */
        @RpcFieldTag(a = 1)
        public int subject;

        /**
         * 年级
         */
        @RpcFieldTag(a = 2)
        public int grade;

        /**
         * 上下册
         */
        @RpcFieldTag(a = 3)
        public int term;

        /**
         * 教材版本
         */
        @RpcFieldTag(a = 4)
        public int edition;

        /**
         * 知识树
         */
        @RpcFieldTag(a = 5)
        public Model_Common.CommonKnowledgeTree metaTree;

        /**
         * 知识点树的节点
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Study_Guide.KnowledgePoint> points;

        /**
         * 薄弱点数量
         */
        @RpcFieldTag(a = 7)
        public int weakPointCount;

        /**
         * 是否需要显示薄弱点数量
         */
        @RpcFieldTag(a = 8)
        public boolean needShowWeakPointCount;

        /**
         * 是否加入小组学习
         */
        @RpcFieldTag(a = 9)
        public boolean joinTeam;

        /**
         * 知识树下面学生组队的结构
         */
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Study_Guide.UserUpdates> userUpdates;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
