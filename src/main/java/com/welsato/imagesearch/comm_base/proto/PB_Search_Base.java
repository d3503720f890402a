/*
 * Plain data types for a search protocol's common request, response and error envelope, plus two
 * int-backed enums for error kinds and codes. CommonReq and CommonResp each wrap one BaseReq or
 * BaseResp, and BaseResp in turn carries a BaseError alongside its status fields. Fields are
 * public and set directly. Gson's SerializedName fixes the JSON keys where they differ from the
 * field names, and RpcFieldTag attaches a number to each field. The enums map between constants
 * and ints through getValue and findByValue, which react differently to unknown input: one throws,
 * the other returns null.
 */
package com.welsato.imagesearch.comm_base.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Search_Base {
    
    /**
     * Error detail returned inside BaseResp. Its RpcFieldTag values run 1 to 8 and then 10, so a
     * new field must take a value not already used in this class. Fields without SerializedName
     * use their Java names as JSON keys.
     */
    public static final class BaseError implements Serializable {
        /**
         * Every class here uses the same fixed serialization id; changing it makes previously
         * serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
    
        @RpcFieldTag(
                a = 1
        )
        public int code;
        @RpcFieldTag(
                a = 2
        )
        public int type;
        @RpcFieldTag(
                a = 3
        )
        public String title;
        @RpcFieldTag(
                a = 4
        )
        @SerializedName("e_message")
        public String eMessage;
        @RpcFieldTag(
                a = 5
        )
        public String nlp;
        @RpcFieldTag(
                a = 6
        )
        public String schema;
        @RpcFieldTag(
                a = 7
        )
        @SerializedName("confirm_button")
        public String confirmButton;
        @RpcFieldTag(
                a = 8
        )
        @SerializedName("cancel_button")
        public String cancelButton;
        @RpcFieldTag(
                a = 10
        )
        @SerializedName("error_comment")
        public String errorComment;

        public BaseError() {
        }
    }

    public static final class BaseReq implements Serializable {
        private static final long serialVersionUID = 0L;

        public BaseReq() {
        }
    }

    /**
     * Each constant's SerializedName is its number as a string, so Gson writes TOAST as "1";
     * UNRECOGNIZED has none and is written by its constant name.
     */
    public static enum BaseErrorType {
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

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9281);
            if (proxyResult.isSupported) {
                return (Integer)proxyResult.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Reverse of getValue: 0 to 5 give the matching constant, and any other number, including
         * -1, gives null rather than UNRECOGNIZED, so callers must check for null.
         */
        public static PB_Search_Base.BaseErrorType findByValue(int value) {
            switch(value) {
                case 0:
                    return NONE;
                case 1:
                    return TOAST;
                case 2:
                    return CONFIRM;
                case 3:
                    return CONFIRM_WITHOUT_CANCEL;
                case 4:
                    return COMMON;
                case 5:
                    return SYSTEM;
                default:
                    return null;
            }
        }

        private BaseErrorType(int value) {
            this.value = value;
        }
    }

    public static enum BaseErrorCode {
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
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9279);
            if (proxyResult.isSupported) {
                return (Integer)proxyResult.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Codes jump from 5 to 2000, so findByValue(6) through findByValue(1999) return null,
         * while 2000 returns ErrNeedBindGGK.
         */
        public static PB_Search_Base.BaseErrorCode findByValue(int value) {
            switch(value) {
                case 0:
                    return ErrOK;
                case 1:
                    return ErrParamWrong;
                case 2:
                    return ErrSessionExpired;
                case 3:
                    return ErrNoPermission;
                case 4:
                    return ErrDupOper;
                case 5:
                    return ErrForceUpdate;
                case 2000:
                    return ErrNeedBindGGK;
                default:
                    return null;
            }
        }

        private BaseErrorCode(int value) {
            this.value = value;
        }
    }

    /**
     * Response status block. Its RpcFieldTag values skip 3 to 10 and list 12 before 11, and Extra
     * is a free string map that stays null when the JSON lacks it.
     */
    public static final class BaseResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 1
        )
        public PB_Search_Base.BaseError error;
        @RpcFieldTag(
                a = 2
        )
        public String logId;
        @RpcFieldTag(
                a = 12
        )
        @SerializedName("StatusCode")
        public int statusCode;
        @RpcFieldTag(
                a = 11
        )
        @SerializedName("StatusMessage")
        public String statusMessage;
        @RpcFieldTag(
                a = 13
        )
        @SerializedName("Extra")
        public Map<String, String> extra;

        public BaseResp() {
        }
    }

    /**
     * Request wrapper whose single field sits at tag 255 under the JSON key BaseReq; BaseReq has
     * no fields, so it serializes as an empty object.
     */
    public static final class CommonReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

        public CommonReq() {
        }
    }

    /**
     * Response counterpart of CommonReq, also at tag 255; callers reach the status through
     * baseResp, which stays null if the payload lacks it.
     */
    public static final class CommonResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Search_Base.BaseResp baseResp;

        public CommonResp() {
        }
    }
}
