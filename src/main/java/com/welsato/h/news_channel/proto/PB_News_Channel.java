/*
 * Request and response message types for news channel calls, plus the SubscribeOperation enum.
 * Each request class carries a PB_Base.BaseReq and each response a PB_Base.BaseResp, both tagged
 * 255 and given a Gson key named after their type, while call-specific fields use small tags from
 * 1 up. Fields such as operation are plain ints, so moving between ints and SubscribeOperation
 * goes through findByValue and getValue.
 */
package com.welsato.h.news_channel.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_news_channel.proto.Model_News_Channel;

import java.io.Serializable;
import java.util.List;

public final class PB_News_Channel {

    /**
     * Gson writes each numbered constant as its number in string form, such as "2" for
     * SubscribeOperation_CancelSubscription; UNRECOGNIZED has no SerializedName, so Gson uses its
     * constant name instead.
     */
    public enum SubscribeOperation {
        @SerializedName("0")
        SubscribeOperation_Unknown(0),
        @SerializedName("1")
        SubscribeOperation_Subscribe(1),
        @SerializedName("2")
        SubscribeOperation_CancelSubscription(2),
        UNRECOGNIZED(-1);

        /**
         * Static hook read first by getValue; when PatchProxy reports the call as supported, its
         * result is returned in place of the constant's own number.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        SubscribeOperation(int value) {
            this.value = value;
        }

        /**
         * Maps a number back to a constant: 1 gives SubscribeOperation_Subscribe, while any number
         * outside 0 to 2, including -1, gives null rather than UNRECOGNIZED, so callers must
         * handle null.
         */
        public static SubscribeOperation findByValue(int value) {
            switch (value) {
                case 0:
                    return SubscribeOperation_Unknown;
                case 1:
                    return SubscribeOperation_Subscribe;
                case 2:
                    return SubscribeOperation_CancelSubscription;
                default:
                    return null;
            }
        }

        /**
         * Returns the number given in the constant's declaration, e.g. 2 for
         * SubscribeOperation_CancelSubscription, unless the patch proxy supplies a result first.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6657);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED has no number to send, so asking for one throws instead of returning
            // its -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Carries only the common BaseReq; this request has no call-specific fields.
     */
    public static final class GetRecommendNewsEpisodeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Same field types and tags as GetRecommendNewsEpisodeResp; the two differ only by class.
     */
    public static final class GetRecommendNewsEpisodeForLauncherResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_News_Channel.NewsEpisode> episodes;

    }

    public static final class GetRecommendNewsEpisodeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_News_Channel.NewsEpisode> episodes;

    }

    /**
     * Names an episode and its category by id; the response echoes episodeId and adds meta,
     * content, lastEpisodeId and nextEpisodeId.
     */
    public static final class OpenNewsEpisodeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long episodeId;
        @RpcFieldTag(a = 2)
        public long categoryId;

    }

    public static final class OpenNewsEpisodeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long episodeId;
        @RpcFieldTag(a = 2)
        public Model_News_Channel.NewsEpisodeMeta meta;
        @RpcFieldTag(a = 3)
        public Model_News_Channel.NewsEpisodeContent content;
        @RpcFieldTag(a = 5)
        public long lastEpisodeId;
        @RpcFieldTag(a = 6)
        public long nextEpisodeId;
        /**
         * Tag 4 is declared after tags 5 and 6, so tag numbers do not follow field order in this
         * class; keep each annotation with its field when moving fields.
         */
        @RpcFieldTag(a = 4)
        public int rateStatus;

    }

    public static final class ScanNewsCategoryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    /**
     * The subscribed flag comes back in the same response as the category list.
     */
    public static final class ScanNewsCategoryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_News_Channel.NewsCategory> categories;
        @RpcFieldTag(a = 2)
        public boolean subscribed;

    }

    public static final class SubscribeNewsChannelReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Stored as a plain int, so nothing limits it to a SubscribeOperation number; filling it
         * from getValue gives 0, 1 or 2 and throws for UNRECOGNIZED.
         */
        @RpcFieldTag(a = 1)
        public int operation;

    }

    public static final class SubscribeNewsChannelResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

    }

    /**
     * Cursor and limit go out here, and ScanNewsEpisodeResp returns newCursor and hasMore beside
     * the episodes; nothing in these classes bounds limit or checks the cursor.
     */
    public static final class ScanNewsEpisodeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long categoryId;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;

    }

    public static final class ScanNewsEpisodeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_News_Channel.NewsEpisode> episodes;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 3)
        public boolean hasMore;

    }

    public static final class ReportNewsEpisodePlayStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long episodeId;
        @RpcFieldTag(a = 2)
        public int playStatus;

    }

    public static final class ReportNewsEpisodePlayStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

    }

    /**
     * Besides the episode id this report also sends the episode title and two ints, learnStatus
     * and playPercent, with no range check in this class.
     */
    public static final class ReportNewsEpisodePlayPercentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long episodeId;
        @RpcFieldTag(a = 2)
        public String episodeTitle;
        @RpcFieldTag(a = 3)
        public int learnStatus;
        @RpcFieldTag(a = 4)
        public int playPercent;

    }

    /**
     * Both report calls answer with BaseResp alone.
     */
    public static final class ReportNewsEpisodePlayPercentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

    }


}
