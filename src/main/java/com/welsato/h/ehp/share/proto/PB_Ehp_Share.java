/*
 * Defines the share-audit messages: three int-backed enums for audit status, material type and
 * source type, and request/response pairs for sending material to audit, reading an audit result
 * and reporting an exposure. Each enum converts both ways. getValue turns a constant into its int
 * code, and findByValue turns a code back into a constant. The message classes hold these codes as
 * plain ints rather than enum types. Every request carries a base request object and every
 * response a base response object, next to its own fields.
 */
package com.welsato.h.ehp.share.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_Ehp_Share {
    /**
     * Gson writes each named constant as its SerializedName string, so ShareAuditStatus_Failed
     * becomes "3". UNRECOGNIZED has no such name, so Gson writes it under its constant name.
     */
    public enum ShareAuditStatus {
        @SerializedName("0")
        ShareAuditStatus_Not_Used(0),
        @SerializedName("1")
        ShareAuditStatus_Checking_Machine(1),
        @SerializedName("2")
        ShareAuditStatus_Checking_Manual(2),
        @SerializedName("3")
        ShareAuditStatus_Failed(3),
        @SerializedName("4")
        ShareAuditStatus_Passed(4),
        /**
         * UNRECOGNIZED holds -1, but findByValue never returns it and getValue refuses it, so code
         * that holds it must not ask for its number.
         */
        UNRECOGNIZED(-1),
        ;
        /**
         * This is the hook that getValue passes to PatchProxy.proxy. Being static, one value
         * serves every constant of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            // PatchProxy.proxy is asked first, with no arguments, this constant, the shared hook
            // and a fixed number. When its result reports isSupported, that result is unboxed to
            // int and returned, and the checks below are skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3823);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // This check comes before returning value so that the -1 sentinel is never handed out
            // as a real code.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Codes 0 to 4 give the named constants, and any other input, -1 included, gives null
         * rather than UNRECOGNIZED. For example, findByValue(4) is ShareAuditStatus_Passed and
         * findByValue(7) is null.
         */
        public static ShareAuditStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return ShareAuditStatus_Not_Used;
                case 1:
                    return ShareAuditStatus_Checking_Machine;
                case 2:
                    return ShareAuditStatus_Checking_Manual;
                case 3:
                    return ShareAuditStatus_Failed;
                case 4:
                    return ShareAuditStatus_Passed;
                default:
                    return null;
            }
        }

        private ShareAuditStatus(int value) {
            this.value = value;
        }
    }

    /**
     * This enum uses the same scheme as ShareAuditStatus, with codes 0 to 4, so Gson writes
     * ShareMaterialType_H5 as "4".
     */
    public enum ShareMaterialType {
        @SerializedName("0")
        ShareMaterialType_Not_Used(0),
        @SerializedName("1")
        ShareMaterialType_Image(1),
        @SerializedName("2")
        ShareMaterialType_Video(2),
        @SerializedName("3")
        ShareMaterialType_Audio(3),
        @SerializedName("4")
        ShareMaterialType_H5(4),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3825);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Any code outside 0 to 4 gives null. For example, findByValue(2) is
         * ShareMaterialType_Video and findByValue(-1) is null.
         */
        public static ShareMaterialType findByValue(int value) {
            switch (value) {
                case 0:
                    return ShareMaterialType_Not_Used;
                case 1:
                    return ShareMaterialType_Image;
                case 2:
                    return ShareMaterialType_Video;
                case 3:
                    return ShareMaterialType_Audio;
                case 4:
                    return ShareMaterialType_H5;
                default:
                    return null;
            }
        }

        private ShareMaterialType(int value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other two enums, this one runs from 0 to 5. ShareSourceType_Activity.getValue()
     * is 5, and findByValue(5) gives it back.
     */
    public enum ShareSourceType {
        @SerializedName("0")
        ShareSourceType_Not_Used(0),
        @SerializedName("1")
        ShareSourceType_Homework(1),
        @SerializedName("2")
        ShareSourceType_Knowledge_Universe(2),
        @SerializedName("3")
        ShareSourceType_Painting(3),
        @SerializedName("4")
        ShareSourceType_Daily_Word(4),
        @SerializedName("5")
        ShareSourceType_Activity(5),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3828);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Codes 0 to 5 map to constants, and 6 or any negative code gives null.
         */
        public static ShareSourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return ShareSourceType_Not_Used;
                case 1:
                    return ShareSourceType_Homework;
                case 2:
                    return ShareSourceType_Knowledge_Universe;
                case 3:
                    return ShareSourceType_Painting;
                case 4:
                    return ShareSourceType_Daily_Word;
                case 5:
                    return ShareSourceType_Activity;
                default:
                    return null;
            }
        }

        private ShareSourceType(int value) {
            this.value = value;
        }
    }

    /**
     * sourceType and materialType are plain ints, so they can hold any number, including codes
     * that findByValue maps to null. Both lists stay null until set.
     */
    static public final class ShareAuditSendReq implements Serializable {
        /**
         * The UID is fixed at zero, so Java serialization does not derive one from the class
         * shape, and adding or removing fields leaves it unchanged.
         */
        private static final long serialVersionUID = 0l;
        /**
         * Gson names this field BaseReq in JSON. The fields without SerializedName keep their Java
         * names under Gson's default naming.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int sourceType;
        @RpcFieldTag(a = 2)
        public int materialType;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> materials;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> vids;
    }

    static public final class ShareAuditSendResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long shareId;
    }

    static public final class ShareAuditGetReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long shareId;
    }

    /**
     * auditStatus is an int code. ShareAuditStatus.findByValue turns it into a constant and yields
     * null for codes outside 0 to 4.
     */
    static public final class ShareAuditGetResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> materials;
        @RpcFieldTag(a = 2)
        public int auditStatus;
    }

    /**
     * The request carries only a long shareId, of the same type the send response returns.
     */
    static public final class ShareExposeReportReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long shareId;
    }

    static public final class ShareExposeReportResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
