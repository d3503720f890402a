/*
 * Defines the hardware request and response shapes and two enums that pair each constant with a
 * wire number. In each enum, getValue turns a constant into its number and findByValue turns a
 * number back into a constant. Both getValue methods first ask PatchProxy, and a supported result
 * replaces the normal return. The message classes are Serializable holders with public fields and
 * no logic. opsModel and source are plain ints, so they can carry a number that no enum constant
 * names.
 */
package com.welsato.h.hardware.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Hardware {

    /**
     * Gson writes and reads the two named constants as the strings "0" and "1"; UNRECOGNIZED has
     * no SerializedName, so Gson uses its constant name.
     */
    public enum DeviceSource {
        @SerializedName("0") DeviceSource_Default(0),

        @SerializedName("1") DeviceSource_Aladdin(1),

        UNRECOGNIZED(-1);

        /**
         * Handed to every PatchProxy.proxy call in this enum along with the receiver.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // When PatchProxy reports the call as supported, its result is unboxed and returned
            // instead of the stored number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4439);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED holds -1 only to satisfy the constructor; asking for its number throws,
            // so getValue never returns -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Unknown numbers give null, not UNRECOGNIZED, so callers must null-check: findByValue(1)
         * is DeviceSource_Aladdin, while findByValue(2) and findByValue(-1) are both null.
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

        private DeviceSource(int value) {
            this.value = value;
        }
    }

    /**
     * Same layout as DeviceSource with three numbered constants; only 0, 1 and 2 map back through
     * findByValue, and every other number, -1 included, returns null.
     */
    public enum DeviceOpsMode {
        @SerializedName("0") Default(0),

        @SerializedName("1") Sale(1),

        @SerializedName("2") GoGoKid(2),

        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4436);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static DeviceOpsMode findByValue(int value) {
            switch (value) {
                case 0:
                    return Default;
                case 1:
                    return Sale;
                case 2:
                    return GoGoKid;
                default:
                    return null;
            }
        }

        private DeviceOpsMode(int value) {
            this.value = value;
        }
    }

    public static final class HardwareInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * This field has no SerializedName, so Gson uses the Java field name as its key unless a
         * naming policy changes it.
         */
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        /**
         * SerializedName makes the JSON key "BaseReq" with a capital B, unlike the field name.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public HardwareInfoReq() {
        }
    }

    public static final class HardwareInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        /**
         * Held as a raw int, so a number with no DeviceOpsMode constant still arrives intact; an
         * unset field reads 0.
         */
        @RpcFieldTag(a = 2)
        public int opsModel;
        /**
         * Nested object that stays null when absent, so check it before reading manualMode or
         * monitorMode.
         */
        @RpcFieldTag(a = 3)
        public SaleOption saleOption;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public HardwareInfoResp() {
        }
    }

    public static final class HardwareSourceInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public HardwareSourceInfoReq() {
        }
    }

    public static final class HardwareSourceInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Raw int like opsModel; a default-constructed response reports 0.
         */
        @RpcFieldTag(a = 1)
        public int source;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public HardwareSourceInfoResp() {
        }
    }

    public static final class SaleOption implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Both flags are false on a newly constructed SaleOption until set.
         */
        @RpcFieldTag(a = 1)
        public boolean manualMode;
        @RpcFieldTag(a = 2)
        public boolean monitorMode;

        public SaleOption() {
        }
    }
}
