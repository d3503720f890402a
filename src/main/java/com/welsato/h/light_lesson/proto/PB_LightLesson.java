/*
 * Defines request and response holders for light lessons: listing terms with the current term,
 * setting a user's term, loading one item's detail, and recording a user action on an item. Every
 * request has a BaseReq under tag 255 and a userId at tag 1, and every response has a BaseResp
 * under tag 255, named for JSON through Gson SerializedName. The classes are Serializable field
 * holders with no methods, so callers fill and read the public fields directly.
 */
package com.welsato.h.light_lesson.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_light_lesson.proto.Model_LightLesson;

import java.io.Serializable;
import java.util.List;

public final class PB_LightLesson {

    public static final class LoadTermListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long userId;
    }

    public static final class LoadTermListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Marked REPEATED, so the terms map to a Java List; currentTermId at tag 2 is a separate
         * long carried outside that list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_LightLesson.MetaItem> terms;

        @RpcFieldTag(a = 2)
        public long currentTermId;

    }

    public static final class SetTermReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public long termId;
    }

    public static final class SetTermResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean success;

    }

    public static final class LoadItemDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public long itemId;

    }

    public static final class LoadItemDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Reuses the same MetaItem type that LoadTermListResp returns in its terms list.
         */
        @RpcFieldTag(a = 1)
        public Model_LightLesson.MetaItem item;

    }

    public static final class UserItemActionReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public long itemId;

        /**
         * A plain int code for the action; no enum is declared here to limit its values, so the
         * field accepts any int.
         */
        @RpcFieldTag(a = 3)
        public int actionType;

    }

    public static final class UserItemActionResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean success;

    }

}
