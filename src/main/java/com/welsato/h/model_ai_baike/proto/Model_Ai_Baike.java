/*
 * Models encyclopedia-style AI answers as plain serializable records. Baike carries the query,
 * text, tags, NLG data and media, plus a list of BaikeDetail tag-and-content pairs; Encyclopaedia
 * wraps category and topic types from ModelEncyclopaedia. Gson uses the snake_case names from
 * @SerializedName, and fields without one keep their Java names.
 */
package com.welsato.h.model_ai_baike.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_encyclopaedia.proto.ModelEncyclopaedia;

import java.io.Serializable;
import java.util.List;

public final class Model_Ai_Baike {
    /**
     * Media appears twice, as the single mediaInfo and the REPEATED list mediaInfos; the two are
     * independent fields, and nothing here keeps them consistent.
     */
    public static final class Baike implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 10)
        @SerializedName("content_abstract")
        public String contentAbstract;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<BaikeDetail> details;
        @RpcFieldTag(a = 11)
        @SerializedName("doc_id")
        public String docId;
        @RpcFieldTag(a = 13)
        public String gid;
        @RpcFieldTag(a = 4)
        @SerializedName("image_url")
        public String imageUrl;
        @RpcFieldTag(a = 17)
        @SerializedName("media_constrain_duration")
        public int mediaConstrainDuration;
        /**
         * mediaConstraint and mediaConstrainDuration are separate fields whose JSON keys differ in
         * spelling, "media_constraint" versus "media_constrain_duration".
         */
        @RpcFieldTag(a = 16)
        @SerializedName("media_constraint")
        public boolean mediaConstraint;
        @RpcFieldTag(a = 14)
        @SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;
        @RpcFieldTag(a = 15, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("media_infos")
        public List<ModelAiComm.Media> mediaInfos;
        @RpcFieldTag(a = 7)
        public ModelAiComm.NlgInfoV2 nlg;
        @RpcFieldTag(a = 1)
        public String query;
        @RpcFieldTag(a = 5)
        @SerializedName("render_type")
        public String renderType;
        @RpcFieldTag(a = 12)
        @SerializedName("show_encyclopedia_entry")
        public String showEncyclopediaEntry;
        @RpcFieldTag(a = 9)
        public String source;
        /**
         * A REPEATED list of plain strings, separate from BaikeDetail.tag, which labels a single
         * detail entry.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        @RpcFieldTag(a = 3)
        public String title;
    }

    /**
     * renderType here, as in Baike, is a free-form String rather than an enum, so any value passes
     * through unchecked.
     */
    public static final class Encyclopaedia implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ModelEncyclopaedia.CategoryInfo> categories;
        @RpcFieldTag(a = 1)
        @SerializedName("render_type")
        public String renderType;
        @RpcFieldTag(a = 3)
        public ModelEncyclopaedia.TopicInfoWithCategory topics;
    }

    /**
     * A tag-and-content pair; instances appear in Baike.details.
     */
    public static final class BaikeDetail implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 1)
        public String tag;
    }
}
