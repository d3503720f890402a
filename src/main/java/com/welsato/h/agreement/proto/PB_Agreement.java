/*
 * Messages for reporting whether a named agreement was accepted and for fetching the list of
 * privacy agreements, each with an id, URL and name. Requests hold BaseReq and responses BaseResp
 * at tag 255.
 */
package com.welsato.h.agreement.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_Agreement {


    public static final class AgreementReportReq implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Declared first but tagged 2; the tag number, not source order, names the field, so
         * reordering declarations leaves the tags unchanged.
         */
        @RpcFieldTag(a = 2)
        public boolean accept;

        @RpcFieldTag(a = 1)
        public String agreementName;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public AgreementReportReq() {

        }


    }

    public static final class AgreementReportResp implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Primitive, so an unset value reads as false.
         */
        @RpcFieldTag(a = 1)
        public boolean ok;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public AgreementReportResp() {

        }


    }

    public static final class PrivacyAgreement implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public String url;

        @RpcFieldTag(a = 3)
        public String name;

        public PrivacyAgreement() {

        }


    }

    public static final class GetPrivacyAgreementResp implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Repeated list; null until assigned or decoded, so check it before iterating.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PrivacyAgreement> agreements;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetPrivacyAgreementResp() {

        }


    }

    /**
     * Carries only the base envelope, with no field to narrow the list.
     */
    public static final class GetPrivacyAgreementReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetPrivacyAgreementReq() {

        }


    }

}
