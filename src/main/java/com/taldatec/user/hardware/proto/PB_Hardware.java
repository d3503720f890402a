/*
 * Defines the request and response data holders for two hardware calls keyed by a device code
 * string, plus two numbered enums and a nested option record. Each message class is a Serializable
 * set of public fields whose wire slots come from RpcFieldTag numbers. The call's own fields are
 * numbered from 1, and the shared base request or response sits in slot 255. The enums map between
 * constants and ints in both directions, and Gson reads and writes each named constant as its
 * number string.
 */
package com.taldatec.user.hardware.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Hardware {

    public static final class HardwareInfoReq implements Serializable {

        /**
         * Fixed at 0 so Java serialization does not compute a version id from the class shape; the
         * same holds for each message class here.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        /**
         * Slot 255 keeps the shared base block clear of the call's numbered fields, and
         * SerializedName fixes its JSON key as BaseReq instead of the field name.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class HardwareInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        @RpcFieldTag(a = 2)
        public int opsModel;
        @RpcFieldTag(a = 3)
        public SaleOption saleOption;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    public enum DeviceOpsMode {
        @SerializedName("0")
        Default(0),
        @SerializedName("1")
        Sale(1),
        @SerializedName("2")
        GoGoKid(2),
        /**
         * Has no SerializedName and no case in findByValue, so its -1 is only a marker that
         * getValue refuses to return.
         */
        UNRECOGNIZED(-1),;

        private final int value;

        DeviceOpsMode(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                // Throws instead of returning -1, so code that turns constants back into numbers
                // must rule out UNRECOGNIZED first.
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static DeviceOpsMode findByValue(int i) {
            switch (i) {
                case 0:
                    return Default;
                case 1:
                    return Sale;
                case 2:
                    return GoGoKid;
                // Unknown numbers give null, not UNRECOGNIZED; for example findByValue(3) returns
                // null, so callers must check for it.
                default:
                    return null;
            }
        }
    }

    public static final class SaleOption implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean manualMode;
        @RpcFieldTag(a = 2)
        public boolean monitorMode;
    }
    public static final class HardwareSourceInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class HardwareSourceInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int source;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public enum DeviceSource {
        @SerializedName("0")
        DeviceSource_Default(0),
        @SerializedName("1")
        DeviceSource_Aladdin(1),
        UNRECOGNIZED(-1),;

        private final int value;

        DeviceSource(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Same contract as DeviceOpsMode: 0 and 1 map to constants, while any other number, such
         * as 2 or -1, returns null.
         */
        public static DeviceSource findByValue(int value) {
            switch (value) {
                case 0:
                    return DeviceSource_Default;
                case 1:
                    return DeviceSource_Aladdin;
                default:
                    return null;
            }
        }
    }

}
