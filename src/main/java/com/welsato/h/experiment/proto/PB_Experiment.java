/*
 * Declares the experiment lookup messages and the ExperimentType enum, which maps int codes to
 * constants for Gson and back through findByValue. The requests carry experiment types as raw
 * ints: a single int in GetCommonExperimentReq and a list of Integer in MGetCommonExperimentReq.
 * The replies return one result string, or a map of result strings keyed by Long.
 */
package com.welsato.h.experiment.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Experiment {
    /**
     * The codes skip 2: the constants carry 0, 1, 3, 4 and 5, and each SerializedName string
     * matches its constant's code.
     */
    public enum ExperimentType {
        @SerializedName("0")
        ExperimentType_NotUsed(0),
        @SerializedName("1")
        ExperimentType_Launcher410(1),
        @SerializedName("3")
        ExperimentType_Universe420(3),
        @SerializedName("4")
        ExperimentType_DaliVIP(4),
        @SerializedName("5")
        ExperimentType_Launcher432(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // PatchProxy is consulted first with a fixed id; when its result reports isSupported,
            // that Integer replaces the enum's own code.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4192);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ExperimentType(int value) {
            this.value = value;
        }

        /**
         * findByValue(2) returns null, as does any code above 5 or below 0, including -1, so
         * UNRECOGNIZED is never returned from here.
         */
        public static ExperimentType findByValue(int value) {
            if (value == 0) {
                return ExperimentType_NotUsed;
            }
            if (value == 1) {
                return ExperimentType_Launcher410;
            }
            if (value == 3) {
                return ExperimentType_Universe420;
            }
            if (value == 4) {
                return ExperimentType_DaliVIP;
            }
            if (value != 5) {
                return null;
            }
            return ExperimentType_Launcher432;
        }
    }


    public static final class GetCommonExperimentReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The type is a raw int rather than ExperimentType, so codes with no constant pass through
         * unchecked.
         */
        @RpcFieldTag(a = 1)
        public int experimentType = 0;
        /**
         * 请求基本信息
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    public static final class GetCommonExperimentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String result;
        /**
         * 响应基本信息
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }


    public static final class MGetCommonExperimentReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The list holds boxed Integers, so it starts null and may also hold null elements.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> experimentTypeList;
        /**
         * 请求基本信息
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }


    public static final class MGetCommonExperimentResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The keys are Long while request codes are Integer; Map.get with a boxed Integer never
         * equals a Long key, so widen a code to long before looking it up.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, String> results;
        /**
         * 响应基本信息
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

}
