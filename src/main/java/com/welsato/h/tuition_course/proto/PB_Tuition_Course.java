/*
 * Holds the request and response messages for two course calls: a check on whether course
 * selection is open, and a course listing. Each request carries only the shared base header at tag
 * 255. Each response pairs a base header with its payload. The classes hold no logic; they are
 * filled and read through their RpcFieldTag and Gson annotations.
 */
package com.welsato.h.tuition_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning;

import java.io.Serializable;
import java.util.List;

public final class PB_Tuition_Course {

    public static final class GetBoutiqueTuitionCoursePreviewReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * isBegin is a primitive boolean, so a response that lacks the field reads as false, that is,
     * not in the course-selection period.
     */
    public static final class GetBoutiqueTuitionCoursePreviewResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * 是否在选课时间
         */
        @RpcFieldTag(a = 1)
        public boolean isBegin;
    }

    public static final class ScanBoutiqueTuitionCoursesReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * combCourseLectures has no initializer, so it stays null rather than an empty list until a
     * decoder or caller sets it.
     */
    public static final class ScanBoutiqueTuitionCoursesResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * 课程
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Self_Learning.CombCourseLecture> combCourseLectures;
    }

}
