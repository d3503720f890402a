/*
 * Data holders for a shared request and response envelope and for error details, with each field
 * carrying an RpcFieldTag number and, where given, a Gson JSON name. The two enums convert error
 * codes and error display types to and from ints.
 */
package com.taldatec.user.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Base {
    /**
     * Wraps BaseResp under tag 255, and Gson reads and writes it under the JSON key "BaseResp".
     */
    public static final class CommonResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public BaseResp baseResp;

        /**
         * A fixed serialVersionUID means Java serialization does not compute one from the class
         * shape, so adding a field does not on its own reject older serialized forms.
         */
        private static final long serialVersionUID = 0L;
    }

    public static final class CommonReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }

    /**
     * error and logId have no SerializedName, so Gson uses the field names "error" and "logId",
     * while the other fields use capitalised keys.
     */
    public static final class BaseResp implements Serializable {
        @RpcFieldTag(a = 1)
        public BaseError error;
        @RpcFieldTag(a = 2)
        public String logId;

        @RpcFieldTag(a = 11)
        @SerializedName("StatusMessage")
        public String statusMessage;
        /**
         * Stays 0 when the payload omits it, since int fields cannot be null.
         */
        @RpcFieldTag(a = 12)
        @SerializedName("StatusCode")
        public int statusCode;
        /**
         * Remains null when no extras are sent, so readers must check before iterating.
         */
        @RpcFieldTag(a = 13)
        @SerializedName("Extra")
        public Map<String, String> extra;

        private static final long serialVersionUID = 0L;
    }

    /**
     * code and type are kept as plain ints; BaseErrorCode.findByValue and
     * BaseErrorType.findByValue turn them into constants. Tag numbers skip from 8 to 10.
     */
    public static final class BaseError implements Serializable {
        @RpcFieldTag(a = 1)
        public int code;
        @RpcFieldTag(a = 2)
        public int type;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        @SerializedName("e_message")
        public String eMessage;
        @RpcFieldTag(a = 5)
        public String nlp;
        @RpcFieldTag(a = 6)
        public String schema;
        @RpcFieldTag(a = 7)
        @SerializedName("confirm_button")
        public String confirmButton;
        @RpcFieldTag(a = 8)
        @SerializedName("cancel_button")
        public String cancelButton;
        @RpcFieldTag(a = 10)
        @SerializedName("error_comment")
        public String errorComment;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Has no fields, so a CommonReq carries only an empty envelope.
     */
    public static final class BaseReq implements Serializable {
        private static final long serialVersionUID = 0L;
    }

    /**
     * The SerializedName strings make Gson write these constants as the digit strings "0" through
     * "5" and "2000".
     */
    public enum BaseErrorCode {
        @SerializedName("0")
        ErrOK(0),
        @SerializedName("1")
        ErrParamWrong(1),
        @SerializedName("2")
        ErrSessionExpired(2),
        @SerializedName("3")
        ErrNoPermission(3),
        @SerializedName("4")
        ErrDupOper(4),
        @SerializedName("5")
        ErrForceUpdate(5),

        @SerializedName("2000")
        ErrNeedBindGGK(2000),
        /**
         * Holds -1 but has no SerializedName and no findByValue case, so it cannot be produced
         * from a number.
         */
        UNRECOGNIZED(-1);

        private final int value;
        private BaseErrorCode(int value) {
            this.value = value;
        }
        /**
         * Throws for UNRECOGNIZED instead of returning -1, so callers must rule it out first.
         */
        public final int getValue() {
            if (this == BaseErrorCode.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
        /**
         * Unknown numbers return null rather than UNRECOGNIZED: for example, findByValue(6) and
         * findByValue(-1) both return null.
         */
        public static BaseErrorCode findByValue(int value) {
            switch(value) {
                case 0:
                    return BaseErrorCode.ErrOK;
                case 1:
                    return BaseErrorCode.ErrParamWrong;
                case 2:
                    return BaseErrorCode.ErrSessionExpired;
                case 3:
                    return BaseErrorCode.ErrNoPermission;
                case 4:
                    return BaseErrorCode.ErrDupOper;
                case 5:
                    return BaseErrorCode.ErrForceUpdate;
                case 2000:
                    return BaseErrorCode.ErrNeedBindGGK;
                default:
                    return null;
            }
        }
    }
    /**
     * Follows the same pattern as BaseErrorCode, with getValue throwing for UNRECOGNIZED.
     */
    public enum BaseErrorType {
        @SerializedName("0")
        NONE(0),
        @SerializedName("1")
        TOAST(1),
        @SerializedName("2")
        CONFIRM(2),
        @SerializedName("3")
        CONFIRM_WITHOUT_CANCEL(3),
        @SerializedName("4")
        COMMON(4),
        @SerializedName("5")
        SYSTEM(5),
        UNRECOGNIZED(-1);
        private final int value;
        private BaseErrorType(int value) {
            this.value = value;
        }
        public final int getValue() {
            if (this == BaseErrorType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
        /**
         * Any value outside 0 to 5 returns null, so a caller must handle null.
         */
        public static BaseErrorType findByValue(int value) {
            switch(value) {
                case 0:
                    return BaseErrorType.NONE;
                case 1:
                    return BaseErrorType.TOAST;
                case 2:
                    return BaseErrorType.CONFIRM;
                case 3:
                    return BaseErrorType.CONFIRM_WITHOUT_CANCEL;
                case 4:
                    return BaseErrorType.COMMON;
                case 5:
                    return BaseErrorType.SYSTEM;
                default:
                    return null;
            }
        }
    }
}
