/*
 * Defines request and response shapes for a content feed: fetching a channel stream, loading an
 * article or its related articles, liking, reporting user actions and incrementing a count. Each
 * request holds its inputs plus a PB_Base.BaseReq under tag 255, and each response its results
 * plus a PB_Base.BaseResp under the same tag. Article payloads and feed cells come from Model_Feed
 * types. Three enums give int codes for channels, like choices and action kinds, using the same
 * findByValue and getValue scheme.
 */
package com.welsato.h.feed.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_feed.proto.Model_Feed;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only to group the nested static types; it holds no state.
 */
public final class PB_Feed {
    /**
     * 获取渠道流
     */
    public static final class StreamReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long maxTime;

        @RpcFieldTag(a = 2)
        public long minTime;
        /**
         * Fits a ChannelID number, where ChannelID.findByValue gives EduChannel for 1, Reserved
         * for 0 and null for any other value.
         */
        @RpcFieldTag(a = 3)
        public int channelId;
        @RpcFieldTag(a = 4)
        public int gradeId;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class StreamResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Holds any number of Model_Feed.FeedCell entries as one repeated tag 1 list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Feed.FeedCell> cells;

        @RpcFieldTag(a = 2)
        public String msg;

        /**
         * Paired with hasMoreToRefresh at tag 4; the two flags are set independently, and nothing
         * here ties one to the other.
         */
        @RpcFieldTag(a = 3)
        public boolean hasMore;

        @RpcFieldTag(a = 4)
        public boolean hasMoreToRefresh;

        /**
         * BaseResp base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ArticleReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Identifies the single item to load by a long; the response carries one
         * Model_Feed.ArticleInfo.
         */
        @RpcFieldTag(a = 1)
        public long groupId;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has the same shape as ArticleInfoResp, so code reading one can read the other field for
     * field.
     */
    public static final class ArticleResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Feed.ArticleInfo article;

        /**
         * BaseResp base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ArticleInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ArticleInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Feed.ArticleInfo article;

        /**
         * BaseResp base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class RelatedArticleReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;
        /**
         * Sent beside groupId in the same message, as StreamReq also carries a gradeId.
         */
        @RpcFieldTag(a = 2)
        public int gradeId;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class RelatedArticleResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Returned next to the cells in the same message, so a caller can match a reply to the
         * groupId it asked about.
         */
        @RpcFieldTag(a = 1)
        public long groupId;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Feed.FeedCell> cells;

        /**
         * BaseResp base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The choice numbers follow LikeChoice: LikeChoice.findByValue(1) gives LikeChoice_Like and 2
     * gives LikeChoice_Unlike, while any number outside 0 to 2 decodes to null.
     */
    public static final class LikeArticleReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;

        /**
         * choice, 点赞还是取消赞，0:reserved, 1:点赞, 2:取消赞
         */
        @RpcFieldTag(a = 2)
        public int choice;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * 点赞或者取消赞
     */
    public static final class LikeArticleResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 是否点赞或取消点赞成功
         */
        @RpcFieldTag(a = 1)
        public boolean ok;

        /**
         * BaseResp base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The action field is an int. ActionType numbers its constants 0 to 5, equal to their
     * ordinals, but UNRECOGNIZED has ordinal 6 and value -1. Its code should therefore come from
     * getValue, not ordinal().
     */
    public static final class ActionReportReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;

        //要上报的信息
        @RpcFieldTag(a = 2)
        public int action;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ActionReportResp implements Serializable {
        private static final long serialVersionUID = 0L;
        //上报是否成功
        @RpcFieldTag(a = 1)
        public boolean ok;

        /**
         * BaseResp base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Names only the item by groupId; the response carries nothing but its base.
     */
    public static final class FeedIncCountReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;

        /**
         * BaseReq base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class FeedIncCountResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * BaseResp base
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public enum ActionType {
        /*
          NoUse
         */
        @SerializedName("0")
        ReservedActionType(0),
        @SerializedName("1")
        GoDetail(1),
        @SerializedName("2")
        Play(2),
        @SerializedName("3")
        Share(3),
        @SerializedName("4")
        Like(4),
        @SerializedName("5")
        Unlike(5),
        /*
          UNRECOGNIZED
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Returns a supported PatchProxy result first. Otherwise UNRECOGNIZED throws and each
         * other constant gives its own number, for example Share returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4268);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Walks the comparisons from 0 to 4, then accepts only 5. For example, 4 gives Like, 5
         * gives Unlike and 6 gives null.
         */
        public static ActionType findByValue(int value) {
            if (value == 0) {
                return ReservedActionType;
            }
            if (value == 1) {
                return GoDetail;
            }
            if (value == 2) {
                return Play;
            }
            if (value == 3) {
                return Share;
            }
            if (value == 4) {
                return Like;
            }
            if (value != 5) {
                return null;
            }
            return Unlike;
        }

        private ActionType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Has a single usable channel, EduChannel at 1, beside Reserved at 0.
     */
    public enum ChannelID {
        /*
          Reserved,
         */
        @SerializedName("0")
        Reserved(0),
        @SerializedName("1")
        EduChannel(1),
        /*
          UNRECOGNIZED,
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4270);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Returns null for every int other than 0 and 1, including negative numbers.
         */
        public static ChannelID findByValue(int value) {
            if (value == 0) {
                return Reserved;
            }
            if (value != 1) {
                return null;
            }
            return EduChannel;
        }

        private ChannelID(int value2) {
            this.value = value2;
        }
    }

    /**
     * Gives the numbers that LikeArticleReq.choice carries.
     */
    public enum LikeChoice {
        /*
          NoUse
         */
        @SerializedName("0")
        ReservedLikeChoice(0),
        /*
          like it
         */
        @SerializedName("1")
        LikeChoice_Like(1),
        /*
          unlike it
         */
        @SerializedName("2")
        LikeChoice_Unlike(2),
        /*
          UNRECOGNIZED
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4273);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Never returns UNRECOGNIZED: findByValue(-1) is null, and passing ReservedLikeChoice's 0
         * gives ReservedLikeChoice back.
         */
        public static LikeChoice findByValue(int value) {
            if (value == 0) {
                return ReservedLikeChoice;
            }
            if (value == 1) {
                return LikeChoice_Like;
            }
            if (value != 2) {
                return null;
            }
            return LikeChoice_Unlike;
        }

        private LikeChoice(int value2) {
            this.value = value2;
        }
    }
}
