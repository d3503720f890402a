/*
 * Declares request and response pairs for a skill home page, a category list, the skill items for
 * a category number, audio and device-resource lookups, a user portrait query, and cached variants
 * of the lookups. The lookups take a list of numbers, and the cached variants take nothing but the
 * BaseReq. Every class is a plain serializable holder with public fields and no logic. Each
 * request holds a BaseReq and each response a BaseResp, both at tag 255 and named with a capital
 * first letter for Gson. Payload fields start at tag 1 and, lacking SerializedName, use their Java
 * field names as JSON keys.
 */
package com.welsato.h.skill.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_skill.proto.Model_Skill;

import java.io.Serializable;
import java.util.List;

public final class PB_Skill {
    public static final class HomePageReq implements Serializable {
        /**
         * An explicit id stops Java serialization from deriving one from the class shape. Every
         * class in these files uses the same 0L.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class HomePageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Skill.SkillItem4HomePage> skillItem4HomePageList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class QueryCategoryReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QueryCategoryResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Skill.SkillCategory> categoryList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class QuerySkillItemListReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * A primitive long, so an absent value reads as 0 rather than null.
         */
        @RpcFieldTag(a = 1)
        public long category;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QuerySkillItemListResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Skill.SkillItem> skillItemList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class MGetAudioReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Holds boxed Long elements, since a List cannot hold primitive long; a null element would
         * fail if unboxed into a long.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> sns;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class MGetAudioResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Skill.AudioItem> audioList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Unlike MGetAudioReq, it carries no number list, only the BaseReq, while its response uses
     * the same AudioItem type.
     */
    public static final class GetCacheAudioReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetCacheAudioResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Skill.AudioItem> audioList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class MGetDeviceResourceReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Same shape as MGetAudioReq.sns: tag 1, repeated, with boxed Long elements.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> sns;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class MGetDeviceResourceResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Skill.DeviceResourceItem> deviceResourceList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Mirrors GetCacheAudioReq with only a BaseReq, and its response returns DeviceResourceItem
     * entries instead of AudioItem.
     */
    public static final class GetCacheDeviceResourceReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetCacheDeviceResourceResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Skill.DeviceResourceItem> deviceResourceList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class QueryUserPortraitReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class QueryUserPortraitResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Two independent flags at tags 1 and 2. As primitives they read false when absent, so
         * false cannot be told apart from unset.
         */
        @RpcFieldTag(a = 1)
        public boolean isProficiency;
        @RpcFieldTag(a = 2)
        public boolean isJuniorGrade;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
