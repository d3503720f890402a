/*
 * Request and response messages for the business course list, a pop-layer detail lookup by int
 * course type, and a pop-layer scene report. The classes are public-field holders with empty
 * constructors, and each puts the common base header at tag 255. Some fields set an explicit Gson
 * name with an upper-case first letter, while the rest follow the Gson instance's default naming.
 */
package com.welsato.h.ehp.business.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ehp_business.proto.Model_Ehp_Business;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Pb_Ehp_Business {

    public static final class GetUserBizCourseListResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The Gson key stays "BizCourse" even if the Java field is renamed; only the tag and this
         * annotation fix the wire names.
         */
        @SerializedName("BizCourse")
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ehp_Business.BizCourse> bizCourse;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        public GetUserBizCourseListResp() {
        }

    }

    /**
     * Carries nothing but the header, so the request adds no fields to the base data.
     */
    public static final class GetUserBizCourseListReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        public GetUserBizCourseListReq() {
        }

    }

    public static final class GetBizCoursePoplayerDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int businessCourseType;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        public GetBizCoursePoplayerDetailReq() {
        }

    }

    public static final class GetBizCoursePoplayerDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int poplayerScene;

        @RpcFieldTag(a = 2)
        public String poplayerTitle;

        @RpcFieldTag(a = 3)
        public String renewalInfo;

        /**
         * A map with only a tag number, while the lists in this file are flagged REPEATED; it is
         * null until assigned.
         */
        @RpcFieldTag(a = 4)
        public Map<String, String> titleHighlight;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ehp_Business.ArtWork> artWorks;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Declared after the header but tagged 6, so declaration order does not follow tag order;
         * the annotation value holds the number.
         */
        @SerializedName("SaleUrl")
        @RpcFieldTag(a = 6)
        public String saleUrl;

        public GetBizCoursePoplayerDetailResp() {
        }

    }

    public static final class BizPoplayerSceneReportReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Same int type and name as poplayerScene in GetBizCoursePoplayerDetailResp.
         */
        @RpcFieldTag(a = 1)
        public int poplayerScene;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        public BizPoplayerSceneReportReq() {
        }

    }

    public static final class BizPoplayerSceneReportResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The response is only the header, so the header's content is the whole reply.
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        public BizPoplayerSceneReportResp() {
        }

    }
}
