/*
 * Maps paper type codes 0 to 4 to enum constants and back. getValue turns a constant into its
 * code, and findByValue turns a code into a constant. Through SerializedName, Gson reads and
 * writes each known constant as its code in string form.
 */
package com.welsato.h.textbook.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public final class PB_Textbook {
    public enum PaperTypeEnum {
        /**
         * 其他
         */
        @SerializedName("0")
        PaperType_Others(0),

        /**
         * 普通卷
         */
        @SerializedName("1")
        PaperType_Normal(1),

        /**
         * 异常卷
         */
        @SerializedName("2")
        PaperType_Abnormal(2),

        /**
         * 空白卷
         */
        @SerializedName("3")
        PaperType_Blank(3),

        /**
         * 重复卷
         */
        @SerializedName("4")
        PaperType_Duplicated(4),

        /**
         * Stands for a code outside the known set; it has no SerializedName, so Gson writes it
         * under its constant name, and getValue refuses it.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8763);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Any code other than 0 to 4 gives null, not UNRECOGNIZED: findByValue(4) gives
         * PaperType_Duplicated, while findByValue(-1) and findByValue(5) both give null, so
         * callers must check for null.
         */
        public static PaperTypeEnum findByValue(int i) {
            if (i == 0) {
                return PaperType_Others;
            } else if (i == 1) {
                return PaperType_Normal;
            } else if (i == 2) {
                return PaperType_Abnormal;
            } else if (i == 3) {
                return PaperType_Blank;
            } else if (i != 4) {
                return null;
            } else {
                return PaperType_Duplicated;
            }
        }

        private PaperTypeEnum(int i) {
            this.value = i;
        }

        private final int value;
    }
}
