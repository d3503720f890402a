/*
 * Declares request and response classes for news, hot-event and channel queries as field-only
 * Serializable holders. Every response has the same two fields, a BaseResp at tag 255 and a String
 * respJson at tag 1, so the payload arrives as one string whose structure these classes don't
 * describe. The requests differ only in their inputs at tags 1 and 2: an id, a page number, a city
 * name, a seq value, or nothing beyond the BaseReq.
 */
package com.welsato.h.mini_camp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Mini_Camp {

    public static final class NewsDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * A String that is null until set; its contents are passed through as is, with no parsing
         * in this class.
         */
        @RpcFieldTag(a = 1)
        public String respJson;
    }

    public static final class NewsDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Long id at tag 1, and 0 when unset, since nothing here requires it to be set.
         */
        @RpcFieldTag(a = 1)
        public long newsId;
    }

    public static final class HotRelatedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String respJson;
    }

    public static final class HotRelatedReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long pageNum;
    }

    public static final class HotDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String respJson;
    }

    public static final class HotDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Same single-long-id shape as NewsDetailReq, with hotEventId at tag 1 and 0 when unset.
         */
        @RpcFieldTag(a = 1)
        public long hotEventId;
    }

    public static final class LocalChannelResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String respJson;
    }

    public static final class LocalChannelReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * cityName is a String at tag 1 and pageNum a long at tag 2; HotLocalChannelReq below
         * takes the same city field without a page.
         */
        @RpcFieldTag(a = 1)
        public String cityName;
        @RpcFieldTag(a = 2)
        public long pageNum;
    }

    public static final class HotLocalChannelResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String respJson;
    }

    public static final class HotLocalChannelReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String cityName;
    }

    public static final class HotWorldChannelResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String respJson;
    }

    /**
     * Carries no field beyond the BaseReq at tag 255.
     */
    public static final class HotWorldChannelReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class RecommendChannelResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String respJson;
    }

    public static final class RecommendChannelReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * pageNum and seq are independent longs at tags 1 and 2, both 0 when unset, and nothing in
         * this class relates one to the other.
         */
        @RpcFieldTag(a = 1)
        public long pageNum;
        @RpcFieldTag(a = 2)
        public long seq;
    }
}
