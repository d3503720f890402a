/*
 * Defines request and response message pairs for decoration operations: buying or switching to a
 * decoration by SKU id, loading icon-editing data, reading the decoration in use, and listing
 * recommended decorations. Each message is a Serializable holder of public fields with no
 * behaviour. Every field carries an RpcFieldTag number, and the shared base request or response
 * sits under number 255 in every class. Requests carry a PB_Base.BaseReq, responses carry a
 * PB_Base.BaseResp, and decoration data reuses Model_Decoration types.
 */
package com.welsato.h.decoration.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_decoration.proto.Model_Decoration;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it has no fields or methods, and every message is a static nested
 * class, so a message is built without an outer instance.
 */
public final class PB_DECORATION {

    public static final class BuyDecorationReq implements Serializable {
        /**
         * The UID is fixed at 0 in every message here; changing it makes Java serialization reject
         * bytes written with the old value.
         */
        private static final long serialVersionUID = 0;
        /**
         * Gson reads and writes this field under the JSON key "Base", not "base";
         * GetDecorationUsingReq uses "BaseReq" instead, so the key is not the same across
         * requests.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
        /**
         * With no SerializedName, Gson uses the field name skuId by default; an instance whose
         * skuId was never set holds 0.
         */
        @RpcFieldTag(a = 2)
        public long skuId;
    }

    /**
     * Fields are declared in an order unrelated to their tag numbers (255, 3, 2, 1); each number
     * is attached to its field, so reordering the declarations leaves the tags as they are.
     */
    public static final class BuyDecorationResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public Model_Decoration.Decoration decoration;
        @RpcFieldTag(a = 2)
        public String icon;
        /**
         * An instance whose success was never set holds false, so it reads as not successful.
         */
        @RpcFieldTag(a = 1)
        public boolean success;
    }

    public static final class ChangeIconReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
        @RpcFieldTag(a = 2)
        public long skuId;
    }

    /**
     * Carries only the base response, so the result of an icon change can be read from baseResp
     * alone.
     */
    public static final class ChangeIconResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class EditIconReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
    }

    public static final class EditIconResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The list has no initializer and is null until assigned, so check for null before
         * iterating; it is marked REPEATED under tag 4.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Decoration.Decoration> allDecoration;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String icon;
        @RpcFieldTag(a = 3)
        public long skuIdUsing;
        @RpcFieldTag(a = 2)
        public long totalValue;
    }

    public static final class GetDecorationUsingReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Unlike the other requests here, the base field is named baseReq and serialized under
         * "BaseReq".
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetDecorationUsingResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Decoration.UserDecorationUsing decorationUsing;
    }

    public static final class GetRecommendDecorationListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("Base")
        public PB_Base.BaseReq base;
    }

    public static final class GetRecommendDecorationListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Marked REPEATED and without an initializer, so it is null rather than empty when never
         * set.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Decoration.Decoration> decorationList;
    }
}
