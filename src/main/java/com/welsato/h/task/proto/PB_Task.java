/*
 * Defines the request and response pairs for reading a task list and updating one task. Fields are
 * numbered with RpcFieldTag, with the base request or response at 255 and the task payload at 1.
 */
package com.welsato.h.task.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_task.proto.Model_Task;

import java.io.Serializable;
import java.util.List;

public final class PB_Task {
    /**
     * Takes no parameters beyond the base request; nothing in this message selects a user or
     * narrows the list.
     */
    public static final class GetTaskListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetTaskListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 任务列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Task.Task> tasks;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends a whole Task model, not just a task id or a changed field.
     */
    public static final class UpdateTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 任务
         */
        @RpcFieldTag(a = 1)
        public Model_Task.Task task;

        /**
         * base request
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns only the base response, so a caller that needs the stored task must read it again,
     * for instance through GetTaskListReq.
     */
    public static final class UpdateTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * base response
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
