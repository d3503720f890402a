/*
 * Request and response classes for stepping through an activity flow: start, resume, advance to
 * the next activity, and complete one. Start, resume and next responses return an ActivityTask,
 * and the flowInstanceIdStr and taskInstanceIdStr string ids that the start response and the task
 * carry are the same-named fields that resume, next and complete requests send back. Each response
 * reports isFlowInstanceEnd except the complete response, which holds only the base envelope.
 * Requests keep BaseReq and responses BaseResp at tag 255.
 */
package com.welsato.h.activity_flow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_activity_item.proto.Model_Activity_Item;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_Flow {

    public static final class StartActivityFlowReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String flowDefIdStr;
        @RpcFieldTag(a = 2)
        public long lessonId;
        @RpcFieldTag(a = 3)
        public long moduleId;
        @RpcFieldTag(a = 4)
        public long instanceId;
        /**
         * Asks for the debugInfo string in StartActivityFlowResp; NextActivityReq and
         * NextActivityResp have the same pair.
         */
        @RpcFieldTag(a = 5)
        public boolean needDebugInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public StartActivityFlowReq() {

        }


    }

    /**
     * One activity step, returned by start, resume and next responses and listed in the resume
     * history; its taskInstanceIdStr and activityId are the values that NextActivityReq and
     * CompleteActivityReq carry.
     */
    public static final class ActivityTask implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String taskInstanceIdStr;
        @RpcFieldTag(a = 2)
        public long activityId;
        @RpcFieldTag(a = 3)
        public Model_Activity_Item.ActivityItem activityItem;
        /**
         * Primitive, so false when unset; NextActivityReq reports an actual skip through
         * lastActivitySkipped.
         */
        @RpcFieldTag(a = 4)
        public boolean couldSkip;
        @RpcFieldTag(a = 5)
        public Model_Activity_Item.ActivityResult activityResult;

        public ActivityTask() {

        }


    }

    public static final class StartActivityFlowResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String flowInstanceIdStr;
        @RpcFieldTag(a = 2)
        public boolean isFlowInstanceEnd;

        @RpcFieldTag(a = 3)
        public ActivityTask activityTask;

        @RpcFieldTag(a = 4)
        public String debugInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public StartActivityFlowResp() {

        }


    }

    public static final class ResumeActivityFlowReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String flowInstanceIdStr;
        @RpcFieldTag(a = 2)
        public boolean needActivityHistory;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ResumeActivityFlowReq() {

        }


    }

    public static final class ResumeActivityFlowResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public boolean isFlowInstanceEnd;
        @RpcFieldTag(a = 2)
        public ActivityTask activityTask;

        /**
         * Repeated list of earlier tasks; it stays null unless assigned or decoded, so check it
         * before iterating.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityTask> activityTaskHistory;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ResumeActivityFlowResp() {

        }


    }

    public static final class NextActivityReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String flowInstanceIdStr;
        @RpcFieldTag(a = 2)
        public String taskInstanceIdStr;
        @RpcFieldTag(a = 3)
        public long activityId;
        /**
         * Result of the task named by taskInstanceIdStr, the same type as
         * ActivityTask.activityResult.
         */
        @RpcFieldTag(a = 4)
        public Model_Activity_Item.ActivityResult lastResult;

        @RpcFieldTag(a = 5)
        public boolean needDebugInfo;

        @RpcFieldTag(a = 6)
        public boolean lastActivitySkipped;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public NextActivityReq() {

        }


    }

    public static final class NextActivityResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public boolean isFlowInstanceEnd;
        @RpcFieldTag(a = 2)
        public ActivityTask activityTask;

        @RpcFieldTag(a = 3)
        public String debugInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public NextActivityResp() {

        }


    }

    public static final class CompleteActivityReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String flowInstanceIdStr;
        @RpcFieldTag(a = 2)
        public String taskInstanceIdStr;
        @RpcFieldTag(a = 3)
        public long activityId;
        @RpcFieldTag(a = 4)
        public Model_Activity_Item.ActivityResult lastResult;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public CompleteActivityReq() {

        }


    }

    /**
     * Holds only the base envelope, so success or failure is read from baseResp alone.
     */
    public static final class CompleteActivityResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CompleteActivityResp() {

        }


    }

}
