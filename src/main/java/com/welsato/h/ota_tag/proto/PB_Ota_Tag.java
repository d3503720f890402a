/*
 * Message classes for two exchanges: syncing OTA tag records, where a request carries a repeated
 * list of per-device OtaTagsSyncInfo entries, and uploading one OtaDeviceInfo, each with its own
 * response class. Every request holds a PB_Base.BaseReq and every response a PB_Base.BaseResp,
 * both at tag 255 and named "BaseReq" and "BaseResp" in JSON through Gson's SerializedName. The
 * classes hold only public fields and no logic, so callers fill and read them directly. Numbered
 * payload fields start at tag 1.
 */
package com.welsato.h.ota_tag.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * Final outer holder that declares no fields or methods, only the nested message classes.
 */
public final class PB_Ota_Tag {

    /**
     * <pre>
     * 同步OTA标签信息
     * </pre>
     */
    public static final class OtaTagsSyncReq implements Serializable {
        /**
         * The explicit serialVersionUID of 0 stays fixed when fields are added or changed, instead
         * of Java serialization recomputing it from the class shape.
         */
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 埋点上报信息
         * </pre>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<OtaTagsSyncInfo> tags;
        /**
         * The base request takes tag 255 and the payload list takes tag 1, so any new payload
         * field needs a number other than these two.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * <pre>
     * 用户埋点上报信息
     * </pre>
     */
    public static final class OtaTagsSyncInfo implements Serializable {
        /**
         * Each entry describes one device by its sn plus status, location, channel, sale type and
         * dealer strings. outTime and activeTime are primitive longs that hold 0 until set, so in
         * this object a zero time cannot be told apart from a missing one.
         */
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 设备序列号
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public String sn;
        /**
         * <pre>
         * 设备状态
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public String statusCn;
        /**
         * <pre>
         * 区域
         * </pre>
         */
        @RpcFieldTag(a = 3)
        public String area;
        /**
         * <pre>
         * 省份
         * </pre>
         */
        @RpcFieldTag(a = 4)
        public String province;
        /**
         * <pre>
         * 城市
         * </pre>
         */
        @RpcFieldTag(a = 5)
        public String city;
        /**
         * <pre>
         * 区县
         * </pre>
         */
        @RpcFieldTag(a = 6)
        public String district;
        /**
         * <pre>
         * 渠道
         * </pre>
         */
        @RpcFieldTag(a = 7)
        public String channelCn;
        /**
         * <pre>
         * 销售类型
         * </pre>
         */
        @RpcFieldTag(a = 8)
        public String saleType;
        /**
         * <pre>
         * 经销商一
         * </pre>
         */
        @RpcFieldTag(a = 9)
        public String delear1;
        /**
         * <pre>
         * 经销商二
         * </pre>
         */
        @RpcFieldTag(a = 10)
        public String delear2;
        /**
         * <pre>
         * 经销商三
         * </pre>
         */
        @RpcFieldTag(a = 11)
        public String delear3;
        /**
         * <pre>
         * 出货日期
         * </pre>
         */
        @RpcFieldTag(a = 12)
        public long outTime;
        /**
         * <pre>
         * 激活时间
         * </pre>
         */
        @RpcFieldTag(a = 13)
        public long activeTime;
    }

    /**
     * Carries only the BaseResp at tag 255 and defines no payload field, so the outcome of a tag
     * sync can only be read from that base block.
     */
    public static final class OtaTagsSyncResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 上传用户设备信息
     * </pre>
     */
    public static final class SyncDeviceInfoReq implements Serializable {
        /**
         * Wraps a single OtaDeviceInfo at tag 1 rather than a list, so one request uploads the
         * information of one device.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public OtaDeviceInfo deviceInfo;
    }

    /**
     * <pre>
     * 数字设备信息
     * </pre>
     */
    public static final class OtaDeviceInfo implements Serializable {
        /**
         * deviceId and appId are primitives that default to 0, while the string fields default to
         * null, so a partly filled object carries zeros for the numeric identifiers.
         */
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 设备唯一标识
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        /**
         * <pre>
         * 设备id
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public long deviceId;
        /**
         * <pre>
         * APP版本号
         * </pre>
         */
        @RpcFieldTag(a = 3)
        public String appVersion;
        /**
         * <pre>
         * 应用id
         * </pre>
         */
        @RpcFieldTag(a = 4)
        public int appId;
        /**
         * <pre>
         * 设备固件版本
         * </pre>
         */
        @RpcFieldTag(a = 5)
        public String firmwareVersion;
        /**
         * <pre>
         * 设备的mac地址
         * </pre>
         */
        @RpcFieldTag(a = 6)
        public String mac;
        /**
         * <pre>
         * 设备类型
         * </pre>
         */
        @RpcFieldTag(a = 7)
        public String deviceType;
        /**
         * <pre>
         * OTA的版本号
         * </pre>
         */
        @RpcFieldTag(a = 8)
        public String updateVersionCode;
    }

    /**
     * <pre>
     * 上传用户设备信息
     * </pre>
     */
    public static final class SyncDeviceInfoResp implements Serializable {
        /**
         * result is a primitive boolean, so it reads false both when the call reports no success
         * and when the field was never set on this object.
         */
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 是否成功
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
