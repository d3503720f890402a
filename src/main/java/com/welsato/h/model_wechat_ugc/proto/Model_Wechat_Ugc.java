/*
 * Defines the data shapes for user posts, their topics and counts, plus the integer-coded enums
 * for feeds, sort orders, item types, statuses and scores. The records have no constructors or
 * logic, so callers fill and read the public fields directly. LiteWechatUgcDetailModel wraps a
 * WechatUgcItem with its author records, counts and like flag, and the item carries its
 * ItemContent, a WechatUgcTag list and an ItemExtra. Each enum pairs its constants with ints:
 * findByValue maps an int to a constant, and getValue maps back after first letting
 * PatchProxy.proxy supply the answer.
 */
package com.welsato.h.model_wechat_ugc.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_ugc_user.proto.Model_Ugc_User;
import com.welsato.h.model_ugc_vote.proto.Model_Ugc_Vote;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only a holder: the records and enums are static nested members, named as
 * Model_Wechat_Ugc.WechatUgcItem and so on, and the outer class has no fields or methods of its
 * own.
 */
public final class Model_Wechat_Ugc {
    /**
     * Display data for a JinGang entry, reached from a topic through TagExtra; largeImage and
     * tinyImage are separate Image objects, and either may be null because nothing sets a default.
     */
    public static final class JinGangInfo implements Serializable {
        /**
         * Fixed at 0 in every record here; Java serialization compares it when reading a stream
         * back, so changing it makes objects written earlier fail to load with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 0;
        // 名字
        @RpcFieldTag(a = 1)
        public String name;

        // 图片
        @RpcFieldTag(a = 2)
        public Model_Common.Image largeImage;

        /**
         * Second image for the entry, held apart from largeImage; each can be null on its own, so
         * check them separately.
         */
        @RpcFieldTag(a = 3)
        public Model_Common.Image tinyImage;

    }

    /**
     * Its only member is jinGangInfo, so a null extra and a null jinGangInfo both leave a topic
     * with no entry data.
     */
    public static final class TagExtra implements Serializable {
        private static final long serialVersionUID = 0;
        // 金刚位信息
        @RpcFieldTag(a = 1)
        public JinGangInfo jinGangInfo;

    }

    /**
     * questionItem is a full LiteWechatUgcDetailModel, so an answer's detail embeds the question's
     * detail, and that detail can carry its own ItemExtra in turn.
     */
    public static final class AnswerTypeParams implements Serializable {
        private static final long serialVersionUID = 0;
        // 问题
        @RpcFieldTag(a = 1)
        public LiteWechatUgcDetailModel questionItem;

    }

    /**
     * Reached as WechatUgcItem.itemExtra; with answerTypeParams it closes a loop of types (detail
     * model, item, extra, params, detail model), so code that walks it recursively has to stop on
     * null or at a set depth.
     */
    public static final class ItemExtra implements Serializable {
        private static final long serialVersionUID = 0;
        // 回答类型需要的参数
        @RpcFieldTag(a = 1)
        public AnswerTypeParams answerTypeParams;

    }

    /**
     * Groups one post with its context: item holds the post itself, user and userInfoV2 are two
     * separately typed author records, count holds totals with display text and interaction holds
     * the like flag; any of them may be null.
     */
    public static final class LiteWechatUgcDetailModel implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Post id kept at the top level beside item.itemId, with no check that the two agree; as a
         * primitive long it reads 0 when unset.
         */
        @RpcFieldTag(a = 1)
        public long ugcItemId;

        // 详情
        @RpcFieldTag(a = 2)
        public WechatUgcItem item;

        // 发帖的用户信息
        @RpcFieldTag(a = 3)
        public Model_User.LiteUserInfo user;

        // 计数
        @RpcFieldTag(a = 4)
        public LiteUgcCountInfo count;

        // 交互
        @RpcFieldTag(a = 5)
        public LiteUgcInteractionInfo interaction;

        /**
         * A second author record of another type; it is set independently of user, so either, both
         * or neither may be present.
         */
        @RpcFieldTag(a = 6)
        public Model_Ugc_User.UgcLiteUserInfo userInfoV2;

    }

    /**
     * An absent interaction object and isLike false both read as not liked, so callers that need
     * to tell them apart must test for null first.
     */
    public static final class LiteUgcInteractionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 是否点赞
        @RpcFieldTag(a = 1)
        public boolean isLike;

    }

    /**
     * Counts come with ready-made display strings, and nothing here derives one from the other:
     * raising likeCount from 9 to 10 leaves likeCountStr as it was until the text is replaced too.
     * answerCount has no text partner.
     */
    public static final class LiteUgcCountInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 点赞数
        @RpcFieldTag(a = 1)
        public int likeCount;

        // 点赞数展示文本
        @RpcFieldTag(a = 2)
        public String likeCountStr;

        // 评论数
        @RpcFieldTag(a = 3)
        public int commentCount;

        // 评论数展示文本
        @RpcFieldTag(a = 4)
        public String commentCountStr;

        // 回答数
        @RpcFieldTag(a = 5)
        public int answerCount;

    }

    /**
     * openRank defaults to false and rankName to null when the sender leaves them out.
     */
    public static final class TagRank implements Serializable {
        private static final long serialVersionUID = 0;
        // 是否开启排名
        @RpcFieldTag(a = 1)
        public boolean openRank;

        // 排名名称
        @RpcFieldTag(a = 2)
        public String rankName;

    }

    /**
     * All three counts are long and default to 0; no code here ties todayItemCount to itemCount,
     * so each is a separate figure.
     */
    public static final class TagParticipateInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 参与人数
        @RpcFieldTag(a = 1)
        public long interactUserCount;

        // 参与UGC数
        @RpcFieldTag(a = 2)
        public long itemCount;

        // 今天参与UGC数
        @RpcFieldTag(a = 3)
        public long todayItemCount;

    }

    /**
     * Media come in pairs: vidList with vid2Uri and videoList, voteIdList with voteList, uriList
     * with imageList. The plain id or uri lists and the object lists are separate fields that
     * nothing here keeps in step, and any list or map may be null rather than empty.
     */
    public static final class ItemContent implements Serializable {
        private static final long serialVersionUID = 0;
        //文本内容
        @RpcFieldTag(a = 1)
        public String text;

        // vid列表
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> vidList;

        // vid -> uri
        @RpcFieldTag(a = 3)
        public Map<String, String> vid2Uri;

        // 内容中的视频
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> videoList;

        // 投票id list
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;

        // 内容中的投票
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Vote.VoteInfo> voteList;

        // 内容中的uri list
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<String> uriList;

        // 内容中的图
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> imageList;

    }

    /**
     * order is a plain int whose sort direction is not fixed here; visible and selectable are
     * independent flags, and participateInfo, coverImage, tagRank and extra are nested records
     * that are null when absent.
     */
    public static final class WechatUgcTag implements Serializable {
        private static final long serialVersionUID = 0;
        // 话题id
        @RpcFieldTag(a = 1)
        public long tagId;

        // 话题名称
        @RpcFieldTag(a = 2)
        public String tagName;

        // 排序值
        @RpcFieldTag(a = 3)
        public int order;

        // 参与信息
        @RpcFieldTag(a = 4)
        public TagParticipateInfo participateInfo;

        // 描述信息
        @RpcFieldTag(a = 5)
        public String desc;

        // 创建信息
        @RpcFieldTag(a = 6)
        public String creatorInfo;

        // 话题封面
        @RpcFieldTag(a = 7)
        public Model_Common.Image coverImage;

        // 是否展示
        @RpcFieldTag(a = 8)
        public boolean visible;

        // 是否可选
        @RpcFieldTag(a = 9)
        public boolean selectable;

        // 话题排名
        @RpcFieldTag(a = 10)
        public TagRank tagRank;

        /**
         * Reach the JinGang data as extra.jinGangInfo, checking both steps for null.
         */
        @RpcFieldTag(a = 11)
        public TagExtra extra;

    }

    /**
     * itemStatus, itemScore, itemType and userItemType are raw ints; the enums with matching names
     * below turn such numbers into constants through findByValue, which returns null for numbers
     * they don't list, for example an itemScore of 3. tagList may be null or empty.
     */
    public static final class WechatUgcItem implements Serializable {
        private static final long serialVersionUID = 0;
        // 创建作者id
        @RpcFieldTag(a = 1)
        public long userId;

        // UGC的id
        @RpcFieldTag(a = 2)
        public long itemId;

        // UGC的标题
        @RpcFieldTag(a = 3)
        public String itemTitle;

        // 内容
        @RpcFieldTag(a = 4)
        public ItemContent itemContent;

        // 是否置顶
        @RpcFieldTag(a = 5)
        public boolean top;

        // 内容的分值
        @RpcFieldTag(a = 6)
        public int itemScore;

        // 实时状态
        @RpcFieldTag(a = 7)
        public int itemStatus;

        // 发布时间
        @RpcFieldTag(a = 8)
        public long publishTime;

        // UGC对应的话题列表
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcTag> tagList;

        // 展示标题
        @RpcFieldTag(a = 10)
        public String showTitle;

        // 内容类型
        @RpcFieldTag(a = 11)
        public int itemType;

        // 额外信息
        @RpcFieldTag(a = 12)
        public ItemExtra itemExtra;

        // 用户内容类型
        @RpcFieldTag(a = 13)
        public int userItemType;

    }

    // 信息流类型
    public enum WechatUgcFeedV2Type {
        /**
         * Gson reads and writes each constant under its SerializedName, so JSON carries the
         * strings "0", "1" and "2" rather than constant names; the int given to the constructor is
         * a separate copy of the same number used by getValue and findByValue, so the two must
         * change together.
         */
        @SerializedName(value="0")
        WechatUgcCellFeedType_DEFAULT(0),
        @SerializedName(value="1")
        WechatUgcCellFeedType_PERSONAL_ACTIONS(1),
        @SerializedName(value="2")
        WechatUgcCellFeedType_RECOMMEND_FEED(2),
        /**
         * Having no SerializedName, this constant goes through Gson under the name UNRECOGNIZED;
         * findByValue never returns it, not even for -1.
         */
        UNRECOGNIZED(-1);

        /**
         * Static and public, shared by every constant of this enum and passed to PatchProxy.proxy
         * on each getValue call; it starts as null and nothing in this class assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The number each constant was built with; -1 only for UNRECOGNIZED.
         */
        private final int value;

        WechatUgcFeedV2Type(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            // Asks PatchProxy.proxy first, with an empty argument array, this constant, the shared
            // changeQuickRedirect and a fixed number; when the result reports isSupported, its
            // result is cast to Integer and returned, and the checks below are skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6133);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Without a proxy answer, UNRECOGNIZED has no usable number, so asking for it throws
            // IllegalArgumentException instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * A switch over the listed numbers: findByValue(2) gives
         * WechatUgcCellFeedType_RECOMMEND_FEED, while 3, -1 or any other number falls through to
         * null, so callers must handle null. This lookup does not go through PatchProxy.
         */
        public static WechatUgcFeedV2Type findByValue(int value) {
            switch (value) {
                case 0:
                    return WechatUgcCellFeedType_DEFAULT;
                case 1:
                    return WechatUgcCellFeedType_PERSONAL_ACTIONS;
                case 2:
                    return WechatUgcCellFeedType_RECOMMEND_FEED;
            }
            return null;
        }
    }

    // 用户UGC内容类型
    public enum WechatUgcUserItemType {
        /**
         * Numbered 0 to 3, apart from WechatUgcItemType, where QUESTION is 3 and ANSWER is 4, so
         * one int cannot be read through both enums.
         */
        @SerializedName(value="0")
        WechatUgcUserItemType_NOT_USED(0),
        @SerializedName(value="1")
        WechatUgcUserItemType_ARTICLE(1),
        @SerializedName(value="2")
        WechatUgcUserItemType_QUESTION(2),
        @SerializedName(value="3")
        WechatUgcUserItemType_ANSWER(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        WechatUgcUserItemType(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6145);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) yields WechatUgcUserItemType_ANSWER; 4 and above, and negatives, yield
         * null.
         */
        public static WechatUgcUserItemType findByValue(int value) {
            switch (value) {
                case 0:
                    return WechatUgcUserItemType_NOT_USED;
                case 1:
                    return WechatUgcUserItemType_ARTICLE;
                case 2:
                    return WechatUgcUserItemType_QUESTION;
                case 3:
                    return WechatUgcUserItemType_ANSWER;
            }
            return null;
        }
    }

    // UGC内容类型
    public enum WechatUgcItemType {
        /**
         * Numbered 0 to 4 with no gaps, so findByValue covers exactly those five numbers.
         */
        @SerializedName(value="0")
        WechatUgcItemType_NOT_USED(0),
        @SerializedName(value="1")
        WechatUgcItemType_ARTICLE(1),
        @SerializedName(value="2")
        WechatUgcItemType_VIDEO_COURSE(2),
        @SerializedName(value="3")
        WechatUgcItemType_QUESTION(3),
        @SerializedName(value="4")
        WechatUgcItemType_ANSWER(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        WechatUgcItemType(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6142);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example findByValue(2) returns WechatUgcItemType_VIDEO_COURSE and findByValue(5)
         * returns null.
         */
        public static WechatUgcItemType findByValue(int value) {
            switch (value) {
                case 0:
                    return WechatUgcItemType_NOT_USED;
                case 1:
                    return WechatUgcItemType_ARTICLE;
                case 2:
                    return WechatUgcItemType_VIDEO_COURSE;
                case 3:
                    return WechatUgcItemType_QUESTION;
                case 4:
                    return WechatUgcItemType_ANSWER;
            }
            return null;
        }
    }

    // 身份类型 1表示绑定台灯 2表示未绑定台灯 3表示绑定台灯新用户 4表示AI课程用户
    public enum WechatUgcUserType {
        /**
         * Numbered 0 to 4 with DEFAULT at 0; none of the records in this file holds a field of
         * this type.
         */
        @SerializedName(value="0")
        WechatUgcUserType_DEFAULT(0),
        @SerializedName(value="1")
        WechatUgcUserType_BIND_LAMP(1),
        @SerializedName(value="2")
        WechatUgcUserType_NOT_BIND_LAMP(2),
        @SerializedName(value="3")
        WechatUgcUserType_BIND_LAMP_NEW_USER(3),
        @SerializedName(value="4")
        WechatUgcUserType_AI_COURSE_USER(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        WechatUgcUserType(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6148);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static WechatUgcUserType findByValue(int value) {
            switch (value) {
                case 0:
                    return WechatUgcUserType_DEFAULT;
                case 1:
                    return WechatUgcUserType_BIND_LAMP;
                case 2:
                    return WechatUgcUserType_NOT_BIND_LAMP;
                case 3:
                    return WechatUgcUserType_BIND_LAMP_NEW_USER;
                case 4:
                    return WechatUgcUserType_AI_COURSE_USER;
            }
            return null;
        }
    }

    // ugc列表排序类型 0:默认排序  1:根据评论时间排序  2:根据点赞数排序
    public enum ItemSortType {
        /**
         * ItemSortType_TEXT_TIME_DESC takes number 3, so findByValue accepts 0 to 3.
         */
        @SerializedName(value="0")
        ItemSortType_DEFAULT(0),
        @SerializedName(value="1")
        ItemSortType_COMMENT_TIME_DESC(1),
        @SerializedName(value="2")
        ItemSortType_DIGG_COUNT_DESC(2),
        @SerializedName(value="3")
        ItemSortType_TEXT_TIME_DESC(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        ItemSortType(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6124);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static ItemSortType findByValue(int value) {
            switch (value) {
                case 0:
                    return ItemSortType_DEFAULT;
                case 1:
                    return ItemSortType_COMMENT_TIME_DESC;
                case 2:
                    return ItemSortType_DIGG_COUNT_DESC;
                case 3:
                    return ItemSortType_TEXT_TIME_DESC;
            }
            return null;
        }
    }

    public enum RecommendScene {
        /**
         * Three scenes numbered 0 to 2; Gson maps the JSON strings "0" to "2" onto them, and a
         * string it does not know deserializes to null.
         */
        @SerializedName(value="0")
        RecommendScene_DEFAULT(0),
        @SerializedName(value="1")
        RecommendScene_EHP_BANNER(1),
        @SerializedName(value="2")
        RecommendScene_ITEM_DETAIL(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        RecommendScene(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6127);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static RecommendScene findByValue(int value) {
            switch (value) {
                case 0:
                    return RecommendScene_DEFAULT;
                case 1:
                    return RecommendScene_EHP_BANNER;
                case 2:
                    return RecommendScene_ITEM_DETAIL;
            }
            return null;
        }
    }

    public enum WechatUgcFeedType {
        /**
         * Eight constants numbered 0 to 7 with no gaps; HOME_PAGE_FEED (1) and HOME_PAGE_FEED_V2
         * (4) are distinct numbers, and this enum is separate from WechatUgcFeedV2Type, whose 1
         * means WechatUgcCellFeedType_PERSONAL_ACTIONS.
         */
        @SerializedName(value="0")
        DEFAULT_WechatUgcFeedType(0),
        @SerializedName(value="1")
        HOME_PAGE_FEED(1),
        @SerializedName(value="2")
        PERSONAL_POST_FEED(2),
        @SerializedName(value="3")
        PERSONAL_LIKE_FEED(3),
        @SerializedName(value="4")
        HOME_PAGE_FEED_V2(4),
        @SerializedName(value="5")
        RECOMMEND(5),
        @SerializedName(value="6")
        PARENT_ACADEMY(6),
        @SerializedName(value="7")
        ANSWER_LIST(7),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        WechatUgcFeedType(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6130);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(7) returns ANSWER_LIST; 8 returns null.
         */
        public static WechatUgcFeedType findByValue(int value) {
            switch (value) {
                case 0:
                    return DEFAULT_WechatUgcFeedType;
                case 1:
                    return HOME_PAGE_FEED;
                case 2:
                    return PERSONAL_POST_FEED;
                case 3:
                    return PERSONAL_LIKE_FEED;
                case 4:
                    return HOME_PAGE_FEED_V2;
                case 5:
                    return RECOMMEND;
                case 6:
                    return PARENT_ACADEMY;
                case 7:
                    return ANSWER_LIST;
            }
            return null;
        }
    }

    // UGC实时状态
    public enum WechatUgcItemStatus {
        /**
         * A number such as 4 read from an item's status decodes to DELETED through findByValue.
         */
        @SerializedName(value="0")
        DEFAULT(0),
        @SerializedName(value="1")
        PROCESSING(1),
        @SerializedName(value="2")
        ONLINE(2),
        @SerializedName(value="3")
        PENDING(3),
        @SerializedName(value="4")
        DELETED(4),
        @SerializedName(value="5")
        OFFLINE(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        WechatUgcItemStatus(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6140);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static WechatUgcItemStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return DEFAULT;
                case 1:
                    return PROCESSING;
                case 2:
                    return ONLINE;
                case 3:
                    return PENDING;
                case 4:
                    return DELETED;
                case 5:
                    return OFFLINE;
            }
            return null;
        }
    }

    // UGC评分情况
    public enum WechatUgcItemScore {
        /**
         * Numbers jump from 2 to 4, and no constant has 3, so findByValue(3) returns null although
         * 3 lies between ORDINARY and GOOD; Gson likewise has no constant for the string "3".
         */
        @SerializedName(value="0")
        NOT_USED(0),
        @SerializedName(value="1")
        INFERIOR(1),
        @SerializedName(value="2")
        ORDINARY(2),
        @SerializedName(value="4")
        GOOD(4),
        @SerializedName(value="5")
        EXCELLENT(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        WechatUgcItemScore(int value) {
            this.value = value;
        }

        /**
         * @return The number associated with the enum type
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6136);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Numbers above EXCELLENT's 5, and 3, fall through the switch to null.
         */
        public static WechatUgcItemScore findByValue(int value) {
            switch (value) {
                case 0:
                    return NOT_USED;
                case 1:
                    return INFERIOR;
                case 2:
                    return ORDINARY;
                case 4:
                    return GOOD;
                case 5:
                    return EXCELLENT;
            }
            return null;
        }
    }

}
