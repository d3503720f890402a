/*
 * Defines the messages for listing, opening and liking homework week reports. Listing is paged by
 * cursor: ScanHomeworkWeekReportReq sends a cursor and a limit, and the response returns one page
 * of reports together with hasMore and newCursor. Opening a single report and liking it both
 * address the report by reportId. Fields are numbered with RpcFieldTag, lists are REPEATED, and
 * the base request or response sits at 255.
 */
package com.welsato.h.study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_study_report.proto.Model_Study_Report;

import java.io.Serializable;
import java.util.List;

public final class PB_Study_Report {
    /**
     * Scans the reports of the user given by deviceUserId, one page per call, with cursor and
     * limit both carried as long.
     */
    public static final class ScanHomeworkWeekReportReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 用户id
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * 翻页游标
         */
        @RpcFieldTag(a = 2)
        public long cursor;

        /**
         * 单次获取多少条报告
         */
        @RpcFieldTag(a = 3)
        public long limit;

        /**
         * 报告类型
         */
        @RpcFieldTag(a = 4)
        public int reportType;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * The next page is asked for by copying newCursor into the request's cursor, while hasMore
     * stays true; schema is a single String on the page, not a field of any one report.
     */
    public static final class ScanHomeworkWeekReportResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 报告列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Study_Report.StudyReport> reportList;

        /**
         * 是否还有
         */
        @RpcFieldTag(a = 2)
        public boolean hasMore;

        /**
         * 更新后的游标
         */
        @RpcFieldTag(a = 3)
        public long newCursor;

        /**
         * schema地址
         */
        @RpcFieldTag(a = 4)
        public String schema;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetHomeworkWeekReportReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 报告id
         */
        @RpcFieldTag(a = 1)
        public long reportId;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * report is a single StudyReport, the same type held in ScanHomeworkWeekReportResp's list.
     */
    public static final class GetHomeworkWeekReportResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Study_Report.StudyReport report;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * like is a plain boolean, so the same request sets or clears the mark; false is also the Java
     * default when the field is never set.
     */
    public static final class LikeHomeworkWeekReportReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 报告id
         */
        @RpcFieldTag(a = 1)
        public long reportId;

        /**
         * 是否喜欢
         */
        @RpcFieldTag(a = 2)
        public boolean like;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries only the base response, so the caller gets no updated report or like state back.
     */
    public static final class LikeHomeworkWeekReportResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
