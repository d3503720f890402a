/*
 * Defines the messages for listing goal programs, getting one program's detail and lessons,
 * associating or disassociating a goal program, and buying a program. Each class is a Serializable
 * holder of public fields tagged with RpcFieldTag; list fields are additionally marked REPEATED.
 * Requests carry baseReq and responses carry baseResp, named "BaseReq" and "BaseResp" for Gson.
 * The payload types come from Model_Program_Deliver and PB_Base.
 */
package com.welsato.h.program_deliver.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_program_deliver.proto.Model_Program_Deliver;

import java.io.Serializable;
import java.util.List;

public final class PB_Program_Deliver {

    public static final class QueryGoalProgramResp implements Serializable {
        /**
         * Every message fixes serialVersionUID at 0. Changing it makes older Java-serialized forms
         * fail with InvalidClassException.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program_Deliver.GoalProgramInfo> goalProgramInfos;
    }

    /**
     * The request holds only baseReq, so it carries no filter or paging fields.
     */
    public static final class QueryGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetGoalProgramDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Program_Deliver.GoalProgramInfo goalProgramInfo;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program_Deliver.LessonInfo> lessonInfos;
    }

    public static final class GetGoalProgramDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long programId;
    }

    public static final class AssociateGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class AssociateGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * One request type serves both directions: associate true or false chooses which is asked.
         * An unset boolean defaults to false, so forgetting to set it sends a disassociate
         * request.
         */
        @RpcFieldTag(a = 1)
        public boolean associate;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * payType is a bare int whose unset value is 0.
         */
        @RpcFieldTag(a = 5)
        public int payType;
        @RpcFieldTag(a = 4)
        public long programId;
    }

    public static final class BuyProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * recordId is a long, so a response without it reads as 0 rather than null.
         */
        @RpcFieldTag(a = 1)
        public long recordId;
    }

    public static final class BuyProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long programId;
    }
}
