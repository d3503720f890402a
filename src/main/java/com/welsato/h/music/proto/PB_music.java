/*
 * Request and response holders for three music calls. The calls list song collections for an app,
 * page through the songs of one collection, and fetch recommended songs for a program and lesson.
 * Each type is a serializable bag of public fields with no logic: a caller fills a request, and a
 * response comes back with its lists and a BaseResp. Every request and response keeps its base
 * object under RpcFieldTag 255, with the JSON key pinned by SerializedName. SongCollectionWrap has
 * no base object and only appears inside MGetMusicCollectionResp.
 */
package com.welsato.h.music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_music.proto.Model_Music;

import java.io.Serializable;
import java.util.List;

public final class PB_music {
    public static final class MGetMusicCollectionReq implements Serializable {
        /**
         * This value is fixed at 0 in every class here, so Java serialization checks this constant
         * rather than a hash of the fields, and adding a field does not fail that check.
         */
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public int appId;
    }

    public static final class MGetMusicCollectionResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * This field has no initializer, so it stays null unless the deserializer fills it;
         * callers should not assume an empty list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SongCollectionWrap> songCollections;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class SongCollectionWrap implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Music.SongCollection songCollection;

        @RpcFieldTag(a = 2)
        public String tag;
    }

    public static final class GetMusicCollectionSongsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long collectionId;

        /**
         * offset and count are unchecked ints here, so zero or negative values go out exactly as
         * given.
         */
        @RpcFieldTag(a = 2)
        public int offset;

        @RpcFieldTag(a = 3)
        public int count;

        @RpcFieldTag(a = 4)
        public int appId;
    }

    public static final class GetMusicCollectionSongsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Music.SongInfo> songList;

        /**
         * Primitive fields default to 0 and false, so a reply that leaves them unset reads as
         * cursor 0 with no more pages, the same as real values of 0 and false.
         */
        @RpcFieldTag(a = 2)
        public int nextCursor;

        @RpcFieldTag(a = 3)
        public boolean hasMore;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetRecommendCollectionSongsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long programId;

        @RpcFieldTag(a = 2)
        public long lessonId;

        @RpcFieldTag(a = 3)
        public int count;

        @RpcFieldTag(a = 4)
        public int appId;
    }

    public static final class GetRecommendCollectionSongsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Music.SongInfo> songList;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }
}
