/*
 * Defines the message shapes for three kinds of eye-protection calls: pushing an auto-light
 * message, uploading one light-adjustment algorithm result, and syncing or fetching per-mode usage
 * time records. Every request type carries a PB_Base.BaseReq and every response a PB_Base.BaseResp
 * under tag 255. The plain data types LightAutoAdjustmentAlgoData, Histogram and
 * EyeProtectionTimeData nest inside these messages. Numeric codes travel as ints and are turned
 * into the three enums with findByValue and back with getValue. The two are not inverses for every
 * constant: findByValue never returns UNRECOGNIZED, and getValue throws on it.
 */
package com.welsato.h.eye_protction.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: every nested type is static, and the class has no fields or methods of
 * its own.
 */
public final class PB_EyeProtection {
    /**
     * Auto light push message of a given AutoLightPushMessageType
     */
    public static final class AutoLightPushMessageReq implements Serializable {
        /**
         * Fixed at 0 in every class here, so Java serialization accepts old streams after fields
         * change; a field missing from the stream keeps its default (0, false or null).
         */
        private static final long serialVersionUID = 0L;
        /**
         * Holds an AutoLightPushMessageType number, so findByValue(type) gives DEFAULT,
         * AUTO_LIGHT_OFF or AUTO_LIGHT_ADJUSTMENT_OFF for 0 to 2 and null for anything else. A
         * caller must handle that null before switching on the result.
         */
        @RpcFieldTag(a = 1)
        public int type;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries nothing but the base response, so success or failure can only be read from baseResp.
     */
    public static final class AutoLightPushMessageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * BaseResp response base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Uploads exactly one algorithm record per call; tag 1 is not marked repeated, so batching
     * needs several requests.
     */
    public static final class UploadEyeProtectionAlgoDataReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public LightAutoAdjustmentAlgoData lightAutoAdjustmentAlgoData;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class UploadEyeProtectionAlgoDataResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * BaseResp response base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LightAutoAdjustmentAlgoData implements Serializable {
        private static final long serialVersionUID = 0L;
        //create time
        @RpcFieldTag(a = 1)
        public long createTime;

        //the process time of the algo
        @RpcFieldTag(a = 2)
        public long elapsedTime;

        //error code in algo process
        @RpcFieldTag(a = 3)
        public long errorCode;

        //error msg in algo
        @RpcFieldTag(a = 4)
        public String errorMsg;

        //traceID of the request
        @RpcFieldTag(a = 6)
        public String traceId;

        //requestGlobalId of the request
        @RpcFieldTag(a = 11)
        public String requestGlobalId;

        //lampHeadType
        @RpcFieldTag(a = 12)
        public String lampHeadType;

        //lampBodyType
        @RpcFieldTag(a = 13)
        public String lampBodyType;

        //algoVersion
        @RpcFieldTag(a = 14)
        public String algoVersion;

        //tos
        @RpcFieldTag(a = 15)
        public String toskey;

        //bv1000
        @RpcFieldTag(a = 20)
        public long bv1000;

        /**
         * Plain int with no enum in this file to decode it; the string fields at tags 22 and 23
         * sit beside it.
         */
        @RpcFieldTag(a = 21)
        public int curve;

        @RpcFieldTag(a = 22)
        public String curveDescriptor;

        //绘制的曲线描述
        @RpcFieldTag(a = 23)
        public String curveTrace;

        //最终的调光亮度百分比，
        @RpcFieldTag(a = 24)
        public long lampLuminancePercent;

        //目标亮度的调光亮度百分比
        @RpcFieldTag(a = 25)
        public long targetLampLuminancePercent;

        //灯具当前提供的lux
        @RpcFieldTag(a = 26)
        public long lampProvidedLux;

        //根据灯具提供的lux，还原出来的环境lux
        @RpcFieldTag(a = 27)
        public long adjustedEnvLux;

        //算法寻找出的最佳键值对
        @RpcFieldTag(a = 28)
        public long bestEnvLux;

        //根据环境，我们自定义的目标lux
        @RpcFieldTag(a = 29)
        public long targetLux;

        /**
         * Kept as a free-form String; no parsing of it happens in this file.
         */
        @RpcFieldTag(a = 30)
        public String scaledRange;

        //直方图统计信息
        @RpcFieldTag(a = 31)
        public Histogram histogram;

        //reference_indicator  参照物指标的模型预估值
        @RpcFieldTag(a = 32)
        public double referenceIndicator;

        //ground_indicator 地面指标的模型预估值
        @RpcFieldTag(a = 33)
        public double groundIndicator;

        //raw_data的toskey
        @RpcFieldTag(a = 34)
        public String rawDataToskey;

        //是否再调节了
        @RpcFieldTag(a = 35)
        public boolean isTuning;
    }

    public static final class Histogram implements Serializable {
        private static final long serialVersionUID = 0L;
        // 灰度均值
        @RpcFieldTag(a = 1)
        @SerializedName("MeanY")
        public double meanY;
        // 红色均值
        @RpcFieldTag(a = 2)
        @SerializedName("Red")
        public double red;
        // 绿色均值
        @RpcFieldTag(a = 3)
        @SerializedName("Green")
        public double green;
        // 蓝色均值
        @RpcFieldTag(a = 4)
        @SerializedName("Blue")
        public double blue;
        // 红灰均值比
        @RpcFieldTag(a = 5)
        @SerializedName("R2YRatio")
        public double r2YRatio;
        // 绿灰均值比
        @RpcFieldTag(a = 6)
        @SerializedName("G2YRatio")
        public double g2YRatio;
        // 蓝灰均值比
        @RpcFieldTag(a = 7)
        @SerializedName("B2YRatio")
        public double b2YRatio;
        // 红绿比
        @RpcFieldTag(a = 8)
        @SerializedName("R2GRatio")
        public double r2GRatio;
        // 灰度均值块
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("YBlocks")
        public List<Double> yBlocks;
        // 灰度中心加权均值
        @RpcFieldTag(a = 10)
        @SerializedName("CenterY")
        public double centerY;
        // 灰度左侧加权均值
        @RpcFieldTag(a = 11)
        @SerializedName("LeftY")
        public double leftY;
        // 灰度右侧加权均值
        @RpcFieldTag(a = 12)
        @SerializedName("RightY")
        public double rightY;
    }

    /**
     * eye protection local time record
     */
    public static final class EyeProtectionTimeData implements Serializable {
        /**
         * Fixed at 0 like the other message classes, so adding a record field stays readable by
         * Java serialization of older streams.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Decode with EyeProtectionTimeType.findByValue(timeType). For example, 4 gives
         * EyeProtectionTimeType_DynamicColorTemperature, while 5 or -1 gives null rather than
         * UNRECOGNIZED.
         */
        @RpcFieldTag(a = 1)
        public int timeType;  //see EyeProtectionTimeType

        /**
         * local time records
         */
        @RpcFieldTag(a = 2)
        public long localTimeRecords;

        /**
         * Decode with SyncEyeProtectionTimeResultType.findByValue. For example, 2 gives NeedUpdate
         * and 3 gives null, so a caller must check for null before comparing.
         */
        @RpcFieldTag(a = 3)
        public int resultType;  //see SyncEyeProtectionTimeResultType

        /**
         * last update time
         */
        @RpcFieldTag(a = 4)
        public long updateTime;
    }

    /**
     * Sends any number of time records in one call as a repeated tag 1 list, one
     * EyeProtectionTimeData per entry.
     */
    public static final class SyncEyeProtectionTimeDataReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<EyeProtectionTimeData> localTimeRecords;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class SyncEyeProtectionTimeDataResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Uses the same record type and tag number as the request, so each returned entry can
         * carry its own resultType per record.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<EyeProtectionTimeData> localTimeRecords;

        /**
         * BaseResp response base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends the client's first-use time as a long alongside the base request; the response carries
     * back its own value under the same tag number 1.
     */
    public static final class GetEyeProtectionTimeDataReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * first time using eye protection
         */
        @RpcFieldTag(a = 1)
        public long firstTimeUsingEyeProtection;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetEyeProtectionTimeDataResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Declared before the tag 1 field but tagged 2; tag numbers, not field order, identify
         * fields on the wire, so reordering these declarations changes nothing.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<EyeProtectionTimeData> localTimeRecords;

        /**
         * cloud first time,
         */
        @RpcFieldTag(a = 1)
        public long firstTimeUsingEyeProtection;

        /**
         * BaseResp response base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public enum SyncEyeProtectionTimeResultType {
        /*
          NoUse
         */
        @SerializedName("0")
        SyncEyeProtectionTimeResultType_NotUsed(0),
        /*
          ResultType_Success
         */
        @SerializedName("1")
        SyncEyeProtectionTimeResultType_Success(1),
        /*
          need update
         */
        @SerializedName("2")
        SyncEyeProtectionTimeResultType_NeedUpdate(2),
        /*
          UNRECOGNIZED
         */
        UNRECOGNIZED(-1);

        /**
         * Shared by every constant because it is static. getValue hands it to PatchProxy.proxy
         * before running its own code.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * When PatchProxy.proxy reports isSupported, its boxed Integer result is returned
         * unchanged. Otherwise UNRECOGNIZED throws IllegalArgumentException, and any other
         * constant returns the number given to its constructor; for example,
         * SyncEyeProtectionTimeResultType_Success returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4264);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Maps 0, 1 and 2 by direct comparison and returns null for every other int, including -1.
         * For example, findByValue(1) gives Success and findByValue(7) gives null.
         */
        public static SyncEyeProtectionTimeResultType findByValue(int value) {
            if (value == 0) {
                return SyncEyeProtectionTimeResultType_NotUsed;
            }
            if (value == 1) {
                return SyncEyeProtectionTimeResultType_Success;
            }
            if (value != 2) {
                return null;
            }
            return SyncEyeProtectionTimeResultType_NeedUpdate;
        }

        private SyncEyeProtectionTimeResultType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Maps the modes whose usage time EyeProtectionTimeData records, numbered 0 to 4, with
     * UNRECOGNIZED held at -1.
     */
    public enum EyeProtectionTimeType {
        /*
          NoUse
         */
        @SerializedName("0")
        EyeProtectionTimeType_NotUsed(0),
        @SerializedName("1")
        EyeProtectionTimeType_AutoLightAdjustment(1),
        @SerializedName("2")
        EyeProtectionTimeType_ReadWriteMode(2),
        @SerializedName("3")
        EyeProtectionTimeType_ConcentrationLightMode(3),
        @SerializedName("4")
        EyeProtectionTimeType_DynamicColorTemperature(4),
        /*
          UNRECOGNIZED
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Same contract as the other getValue methods: a supported proxy result wins, UNRECOGNIZED
         * throws, and otherwise the constructor's number is returned.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4261);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Checks 0 to 3 in turn, then rejects anything but 4. For example, 3 gives
         * EyeProtectionTimeType_ConcentrationLightMode and 9 gives null.
         */
        public static EyeProtectionTimeType findByValue(int value) {
            if (value == 0) {
                return EyeProtectionTimeType_NotUsed;
            }
            if (value == 1) {
                return EyeProtectionTimeType_AutoLightAdjustment;
            }
            if (value == 2) {
                return EyeProtectionTimeType_ReadWriteMode;
            }
            if (value == 3) {
                return EyeProtectionTimeType_ConcentrationLightMode;
            }
            if (value != 4) {
                return null;
            }
            return EyeProtectionTimeType_DynamicColorTemperature;
        }

        private EyeProtectionTimeType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Numbers the push kinds sent in AutoLightPushMessageReq.type; DEFAULT takes 0 where the other
     * enums use a NotUsed constant.
     */
    public enum AutoLightPushMessageType {
        /*
          NoUse
         */
        @SerializedName("0")
        DEFAULT(0),
        @SerializedName("1")
        AUTO_LIGHT_OFF(1),
        @SerializedName("2")
        AUTO_LIGHT_ADJUSTMENT_OFF(2),
        /*
          UNRECOGNIZED
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4258);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Returns DEFAULT for 0, so a request whose type was never set (an int defaults to 0)
         * decodes to DEFAULT, not null.
         */
        public static AutoLightPushMessageType findByValue(int value) {
            if (value == 0) {
                return DEFAULT;
            }
            if (value == 1) {
                return AUTO_LIGHT_OFF;
            }
            if (value != 2) {
                return null;
            }
            return AUTO_LIGHT_ADJUSTMENT_OFF;
        }

        private AutoLightPushMessageType(int value2) {
            this.value = value2;
        }
    }
}
