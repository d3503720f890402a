/*
 * Declares the request and response holders for medal operations: deleting a user's medals,
 * listing medals, fetching one medal's levels, and two push-message responses. Each nested class
 * is a mutable set of public fields with no logic. The RpcFieldTag annotation gives each field its
 * tag number and marks list fields as REPEATED. Every request carries a PB_Base.BaseReq and every
 * response a PB_Base.BaseResp, always at tag 255 under a Gson key set by SerializedName. Domain
 * fields are numbered from 1.
 */
package com.welsato.h.incentive.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_incentive.proto.Model_Incentive;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace for the nested message types; its public constructor builds an
 * instance that holds no state.
 */
public final class PB_Incentive {

    public static final class DeleteUserMedalsReq implements Serializable {

        /**
         * Pinned to 0 so Java serialization does not fall back to a computed class fingerprint,
         * which would change whenever a field is added or removed.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long userId;

        /**
         * Tagged REPEATED because it is a list. The constructor leaves it null, so code reading a
         * request that was never filled must handle null as well as an empty list.
         */
        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> medalIds;

        /**
         * The Gson key BaseReq differs from the Java field name, so renaming the field leaves the
         * JSON key unchanged, while changing the annotation changes what is written and read.
         */
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public DeleteUserMedalsReq() {
        }
    }

    public static final class DeleteUserMedalsResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Starts false, so a response whose field was never assigned reads the same as an explicit
         * false.
         */
        @RpcFieldTag(
                a = 1
        )
        public boolean success;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public DeleteUserMedalsResp() {
        }
    }

    public static final class ListMedalsReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long userId;

        @RpcFieldTag(
                a = 2
        )
        public String version;

        @RpcFieldTag(
                a = 3
        )
        public int bizType;

        @RpcFieldTag(
                a = 4
        )
        public int appId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ListMedalsReq() {
        }
    }

    public static final class ListMedalsResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public Model_Incentive.MedalContent introduction;

        /**
         * medals and topMedals are separate REPEATED lists of the same Medal type at tags 2 and 3,
         * next to the single introduction at tag 1. Both lists stay null until assigned.
         */
        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Incentive.Medal> medals;

        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Incentive.Medal> topMedals;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ListMedalsResp() {
        }
    }

    public static final class GetMedalReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long medalId;

        @RpcFieldTag(
                a = 2
        )
        public long userId;

        @RpcFieldTag(
                a = 3
        )
        public String version;

        @RpcFieldTag(
                a = 4
        )
        public int bizType;

        @RpcFieldTag(
                a = 5
        )
        public int appId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetMedalReq() {
        }
    }

    public static final class GetMedalResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long medalId;

        @RpcFieldTag(
                a = 2
        )
        public String name;

        @RpcFieldTag(
                a = 3
        )
        public int maxLevel;

        /**
         * The subMedals list at tag 4 sits between the int fields maxLevel (tag 3) and
         * currentLevel (tag 5). All three read 0 or null until assigned.
         */
        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Incentive.SubMedal> subMedals;

        @RpcFieldTag(
                a = 5
        )
        public int currentLevel;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetMedalResp() {
        }
    }

    public static final class PushMedalAccessMsgResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Incentive.MedalAccessMsg> messages;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public PushMedalAccessMsgResp() {
        }
    }

    public static final class PushMedalProgressMsgResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Incentive.MedalProgressMsg> messages;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public PushMedalProgressMsgResp() {
        }
    }

    public PB_Incentive() {
    }

}
