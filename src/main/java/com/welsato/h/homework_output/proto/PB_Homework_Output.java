/*
 * Declares the request and response shapes for creating, deleting and scanning reviews tied to an
 * output, each a Serializable holder with public fields. Each request carries a BaseReq and each
 * response a BaseResp, written by Gson under the capitalized keys set by SerializedName. The
 * create response returns an outputReviewId, the same kind of long that the delete request sends
 * back with outputId. The scan response returns a list of Model_Homework_Output.OutputReview.
 */
package com.welsato.h.homework_output.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_homework_output.proto.Model_Homework_Output;

import java.io.Serializable;
import java.util.List;

public final class PB_Homework_Output {

    public static final class CreateOutputReviewReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long outputId;
        /**
         * No length or null check is done here; a new request holds null until this is set.
         */
        @RpcFieldTag(a = 2)
        public String outputReview;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public CreateOutputReviewReq() {
        }
    }

    public static final class CreateOutputReviewResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long outputReviewId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CreateOutputReviewResp() {
        }
    }

    public static final class DeleteOutputReviewReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Delete takes both ids, whereas create and scan identify only the output.
         */
        @RpcFieldTag(a = 1)
        public long outputId;
        @RpcFieldTag(a = 2)
        public long outputReviewId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public DeleteOutputReviewReq() {
        }
    }

    /**
     * Has no payload beyond BaseResp, so the outcome is read from BaseResp alone.
     */
    public static final class DeleteOutputReviewResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public DeleteOutputReviewResp() {
        }
    }

    public static final class ScanOutputReviewReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long outputId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ScanOutputReviewReq() {
        }
    }

    public static final class ScanOutputReviewResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Null on a new response; check it before iterating, since an absent list and an empty one
         * are different values.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Homework_Output.OutputReview> outputReviewList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ScanOutputReviewResp() {
        }
    }
}
