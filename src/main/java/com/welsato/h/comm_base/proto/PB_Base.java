/*
 * Shared header and error types that the request and response messages embed. Requests hold an
 * empty BaseReq, and responses hold a BaseResp with a status code, message, optional BaseError,
 * extra string map and log id. BaseError pairs a numeric code and a numeric type with text for
 * titles, buttons and comments. BaseErrorType and BaseErrorCode turn those numbers into constants
 * through findByValue and back through getValue. Both getValue methods check the patch proxy first
 * and then return their stored value.
 */
package com.welsato.h.comm_base.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Base {
    /**
     * Has no fields, so it serializes as an empty object while still filling the tag 255 slot that
     * requests declare.
     */
    public static final class BaseReq implements Serializable {
        private static final long serialVersionUID = 0;
    }

    /**
     * Tags are declared out of numeric order (12, 11, 1, 13, 2), so keep each field's tag number
     * when reordering or adding fields; position in the class does not set it.
     */
    public static final class BaseResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 12)
        @SerializedName("StatusCode")
        public int statusCode;

        @RpcFieldTag(a = 11)
        @SerializedName("StatusMessage")
        public String statusMessage;

        /**
         * Nested error detail at tag 1, alongside the flat statusCode and statusMessage.
         */
        @RpcFieldTag(a = 1)
        public BaseError error;

        @RpcFieldTag(a = 13)
        @SerializedName("Extra")
        public Map<String, String> extra;

        @RpcFieldTag(a = 2)
        public String logId;

    }

    public static final class BaseError implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int code;

        /**
         * An int rather than the enum, so an unknown number survives deserialization;
         * BaseErrorType.findByValue returns null for it.
         */
        @RpcFieldTag(a = 2)
        public int type; // BaseErrorType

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

        /**
         * Tag 10 follows tag 8; no field in this class uses tag 9.
         */
        @RpcFieldTag(a = 10)
        @SerializedName("error_comment")
        public String errorComment;
    }

    /**
     * Generic envelopes for calls that carry nothing but the base header or base response, both at
     * tag 255.
     */
    public static final class CommonReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public BaseReq baseReq;

    }

    public static final class CommonResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public BaseResp baseResp;
    }

    /**
     * Numbers 0 to 5 map to display styles. Annotated constants serialize in Gson as the strings
     * "0" to "5", while UNRECOGNIZED serializes by its name and stores -1.
     */
    public enum BaseErrorType {
        @SerializedName("0")
        NONE(0),
        @SerializedName("1")
        TOAST(1),  // show toast
        @SerializedName("2")
        CONFIRM(2), // show popup with cancel & confirm button
        @SerializedName("3")
        CONFIRM_WITHOUT_CANCEL(3), // show popup with confirm button
        @SerializedName("4")
        COMMON(4), // show common error dialog
        @SerializedName("5")
        SYSTEM(5), // show system login dialog

        UNRECOGNIZED(-1),

        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * The order of checks matters: the patch proxy is asked first, then UNRECOGNIZED is
         * rejected with IllegalArgumentException, so only real constants return their stored
         * number, e.g. CONFIRM returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3697);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A linear chain of equality checks: 3 returns CONFIRM_WITHOUT_CANCEL, while 6 or -1 fall
         * through every check and return null rather than UNRECOGNIZED.
         */
        public static BaseErrorType findByValue(int value) {
            if (value == 0) {
                return NONE;
            }
            if (value == 1) {
                return TOAST;
            }
            if (value == 2) {
                return CONFIRM;
            }
            if (value == 3) {
                return CONFIRM_WITHOUT_CANCEL;
            }
            if (value == 4) {
                return COMMON;
            }
            if (value != 5) {
                return null;
            }
            return SYSTEM;
        }

        private BaseErrorType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Status codes as constants: 0 to 5 form a contiguous run, and 2000 stands apart.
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

        /**
         * The numbers jump from 5 to 2000, so findByValue returns null for 6 through 1999 and only
         * an exact 2000 reaches this constant.
         */
        @SerializedName("2000")
        ErrNeedBindGGK(2000),

        UNRECOGNIZED(-1),

        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Passes its own proxy constant but otherwise follows the same order as
         * BaseErrorType.getValue; ErrNeedBindGGK returns 2000.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3694);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static BaseErrorCode findByValue(int value) {
            if (value == 0) {
                return ErrOK;
            }
            if (value == 1) {
                return ErrParamWrong;
            }
            if (value == 2) {
                return ErrSessionExpired;
            }
            if (value == 3) {
                return ErrNoPermission;
            }
            if (value == 4) {
                return ErrDupOper;
            }
            if (value == 5) {
                return ErrForceUpdate;
            }
            if (value != 2000) {
                return null;
            }
            return ErrNeedBindGGK;
        }

        private BaseErrorCode(int value2) {
            this.value = value2;
        }
    }
}
