/*
 * Declares the request and response holders for loading a lamp homework and for submitting its
 * manual correction results, plus two extra blocks: one carries request options and the other
 * wraps a returned homework. Each class is a Serializable set of public fields, each tagged with
 * RpcFieldTag. Requests carry a BaseReq and responses a BaseResp under tag 255, both also named
 * for Gson JSON. List fields are marked REPEATED, and no class here has methods.
 */
package com.welsato.h.lamp_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework;

import java.io.Serializable;
import java.util.List;

public final class PB_Lamp_Homework {

    // Request 扩展信息
    public static final class LampHomeworkRequestExtra implements Serializable {
        /**
         * Fixed at 0 so Java serialization treats every build of this class as compatible;
         * changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int submitType; // 提交方案

        @RpcFieldTag(a = 2)
        public int sourceType;

        @RpcFieldTag(a = 3)
        public long sourceId;

        @RpcFieldTag(a = 4)
        public String deviceUniqCode; //终端机设备码
    }

    // Response 扩展信息
    public static final class LampHomeworkResponseExtra implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Lamp_Homework.LampHomework homework;

    }

    // 获取作业

    public static final class LoadLampHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long homeworkId; // 作业id

        @RpcFieldTag(a = 2)
        public int sourceType; // 作业来源

        /**
         * Independent of needAllStateManualCorrectionInfo at tag 5; both booleans default to false
         * in Java when the caller does not set them.
         */
        @RpcFieldTag(a = 3)
        public boolean needAllTypeManualCorrectionInfo; // 是否返回所有类型的人工批信息

        @RpcFieldTag(a = 4)
        public int state; // 查询该状态下的作业

        @RpcFieldTag(a = 5)
        public boolean needAllStateManualCorrectionInfo; // 是否返回所有状态的人工批信息
    }

    public static final class LoadLampHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Lamp_Homework.LampHomework homework; // 作业

        /**
         * Unlike SubmitLampManualCorrectionInfoResp, where result is a boolean, result here is a
         * String.
         */
        @RpcFieldTag(a = 2)
        public String result;
    }

    // 提交人工批结果
    public static final class SubmitLampManualCorrectionInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long homeworkId; // 作业 id

        /**
         * Tag 2 is REPEATED, so all manual correction entries for one homeworkId travel together
         * as a single Java List.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Lamp_Homework.LampHomeworkManualCorrectionInfo> mcInfos;
    }

    public static final class SubmitLampManualCorrectionInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean result; // 返回结果

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> failedPageId; // 保存失败的id
    }
}
