/*
 * Holds the data shapes for decorations: Decoration describes one item by SKU, name, image, price,
 * index and an int status, and UserDecorationUsing links a user id to a decoration id and URL.
 * DecorationStatus gives names to the numbers 0 to 3 and converts between ints and constants in
 * both directions.
 */
package com.welsato.h.model_decoration.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Decoration {

    public static final class Decoration implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Fields are declared alphabetically, so their RpcFieldTag numbers, which run 1 to 6 here,
         * do not follow declaration order; skuId carries tag 1.
         */
        @RpcFieldTag(a = 3)
        public String decorationImage;
        @RpcFieldTag(a = 2)
        public String decorationName;
        @RpcFieldTag(a = 6)
        public int index;
        @RpcFieldTag(a = 4)
        public long price;
        @RpcFieldTag(a = 1)
        public long skuId;
        @RpcFieldTag(a = 5)
        public int status;
    }

    public enum DecorationStatus {
        /**
         * Gson writes and reads each numbered constant as the JSON string of its number, such as
         * "2" for DecorationStatus_Owned; UNRECOGNIZED has no such name and so uses its own.
         */
        @SerializedName("0")
        DecorationStatus_Unknown(0),
        @SerializedName("1")
        DecorationStatus_Init(1),
        @SerializedName("2")
        DecorationStatus_Owned(2),
        @SerializedName("3")
        DecorationStatus_Using(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // A result the patch proxy reports as supported is returned in place of the stored
            // value, so the UNRECOGNIZED check below runs only when it is not.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5089);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Only 0 to 3 map to constants; any other number, including -1, returns null rather than
         * UNRECOGNIZED, e.g. findByValue(3) is DecorationStatus_Using and findByValue(7) is null.
         */
        public static DecorationStatus findByValue(int value) {
            if (value == 0) {
                return DecorationStatus_Unknown;
            }
            if (value == 1) {
                return DecorationStatus_Init;
            }
            if (value == 2) {
                return DecorationStatus_Owned;
            }
            if (value != 3) {
                return null;
            }
            return DecorationStatus_Using;
        }

        private DecorationStatus(int value) {
            this.value = value;
        }
    }

    public static final class UserDecorationUsing implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long decorationId;
        @RpcFieldTag(a = 3)
        public String decorationUrl;
        @RpcFieldTag(a = 1)
        public long userId;
    }
}
