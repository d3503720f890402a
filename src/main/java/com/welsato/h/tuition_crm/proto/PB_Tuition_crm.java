/*
 * Holds the message classes for customer calls: binding a customer phone to a QW external user,
 * looking up customer and consultant details, and updating a customer's QW remark. Each call is a
 * Req/Resp pair of plain field holders with the base header at tag 255 and payload fields at low
 * tags. Only the base fields name a JSON key through SerializedName, so Gson uses the Java field
 * names as keys for every other field.
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_tuition_crm.proto.Model_Tuition_Crm;

import java.io.Serializable;

public final class PB_Tuition_crm {

    /**
     * 获取当前登录企微用户的学生、班主任信息
     */
    public static final class GetQWCustomerInfoReq implements Serializable {
        /**
         * serialVersionUID is fixed at 0 in every class here, so Java serialization does not fall
         * back to a computed id that changes when fields are added.
         */
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * 企微登录用户id
         */
        @RpcFieldTag(a = 1)
        public String qwUserId;
        /**
         * 客户在企微的user id
         */
        @RpcFieldTag(a = 2)
        public String qwExternalUserId;
    }

    public static final class GetQWCustomerInfoResp implements Serializable {
        /**
         * Tags here are not in declaration order: createTimeMsec carries tag 7 but is declared
         * after lastRenewalTimeMsec at 9. A field is identified by its tag, not its position, so
         * keep each tag when moving fields. Times are millisecond longs, so an unset time reads as
         * 0.
         */
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * 客户在企微的user id
         */
        @RpcFieldTag(a = 1)
        public String qwExternalUserId;
        /**
         * 客户手机号
         */
        @RpcFieldTag(a = 2)
        public String customerPhone;
        /**
         * 客户ID
         */
        @RpcFieldTag(a = 3)
        public long customerId;
        /**
         * 孩子姓名
         */
        @RpcFieldTag(a = 4)
        public String childrenName;
        /**
         * 客户类型
         */
        @RpcFieldTag(a = 5)
        public int customerType;
        /**
         * 顾问姓名
         */
        @RpcFieldTag(a = 6)
        public String consultantName;
        /**
         * 当前对应的企微 user 信息
         */
        @RpcFieldTag(a = 8)
        public Model_Tuition_Crm.QwUserInfo qwUserInfo;
        /**
         * 最近续费时间，单位毫秒
         */
        @RpcFieldTag(a = 9)
        public long lastRenewalTimeMsec;
        /**
         * 客户创建时间，单位毫秒
         */
        @RpcFieldTag(a = 7)
        public long createTimeMsec;
    }

    /**
     * The response carries only baseResp, so the result of a bind can be read only from the base
     * header.
     */
    public static final class BindCustomerWithQWInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * 同学手机号
         */
        @RpcFieldTag(a = 1)
        public String customerPhone;
        /**
         * 客户在企微的user id
         */
        @RpcFieldTag(a = 2)
        public String qwExternalUserId;
    }

    public static final class BindCustomerWithQWInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * 根据员工ID获取员工企微ID
     */
    public static final class GetOrUpdateConsultantQWIdReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * 员工ID
         */
        @RpcFieldTag(a = 1)
        public long employeeId;
        /**
         * 企微用户ID
         */
        @RpcFieldTag(a = 2)
        public String qwUserId;
    }

    /**
     * Tags are swapped relative to the request: here qwUserId is 1 and employeeId is 2, while the
     * request uses 1 for employeeId and 2 for qwUserId. Copy fields by name, not by tag number.
     */
    public static final class GetOrUpdateConsultantQWIdResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * 员工ID
         */
        @RpcFieldTag(a = 2)
        public long employeeId;
        /**
         * 员工的企微用户ID
         */
        @RpcFieldTag(a = 1)
        public String qwUserId;
    }

    /**
     * Unlike most requests in this file, the base header field is named base with JSON key "Base"
     * rather than "BaseReq", so JSON shaped for the other requests will leave it unset.
     */
    public static final class GetConsultantWeChatReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
        /**
         * deviceUserId is a primitive long, so an absent value reads as 0.
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    public static final class GetConsultantWeChatResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * 企微地址
         */
        @RpcFieldTag(a = 1)
        public String url;
    }

    /**
     * 更新客户在企微的备注
     */
    public static final class UpdateCustomerQWRemarkReq implements Serializable {
        /**
         * All three payload fields are Strings with no default, so any that is not set stays null.
         */
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * 员工在企微的user id
         */
        @RpcFieldTag(a = 1)
        public String qwUserId;
        /**
         * 客户在企微的user id
         */
        @RpcFieldTag(a = 2)
        public String qwExternalUserId;
        /**
         * 更新后的备注
         */
        @RpcFieldTag(a = 3)
        public String qwRemark;
    }

    public static final class UpdateCustomerQWRemarkResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // base
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

}
