/*
 * Models a news channel made of episodes. NewsCategory describes a channel; NewsEpisode pairs an
 * id with NewsEpisodeMeta, which points back to its NewsCategory. NewsEpisodeContent links a
 * video, taken from the shared Model_Common types, with an EpisodeStepList. That list nests
 * EpisodeStep entries, and each step holds a subType code and TimePoint markers. Status and type
 * codes are stored as ints; four enums translate them with findByValue and getValue, and each
 * getValue consults the hotfix PatchProxy first. None of the message classes carries
 * @SerializedName, so Gson keys them by Java field name under its default policy.
 */
package com.welsato.h.model_news_channel.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * This final holder class has no instance members of its own; it only groups the nested enums and
 * message classes.
 */
public final class Model_News_Channel {
    // 内容类型
    public enum StepSubType {
        @SerializedName("0")
        StepSubType_Unknown(0),
        // 小百知识
        @SerializedName("1")
        StepSubType_Encyclopedia(1),
        // 单词
        @SerializedName("2")
        StepSubType_Word(2),
        UNRECOGNIZED(-1);

        private final int value;

        StepSubType(int value) {
            this.value = value;
        }

        /**
         * Codes 0 to 2 map to constants; 3 or -1 return null rather than UNRECOGNIZED.
         */
        public static StepSubType findByValue(int value) {
            switch(value) {
                case 0: return StepSubType_Unknown;
                case 1: return StepSubType_Encyclopedia;
                case 2: return StepSubType_Word;
                default: return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // The hotfix proxy is checked first, and when it handles the call its result wins.
            // Otherwise UNRECOGNIZED throws and every other constant returns its stored code.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5734);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum StepType {
        @SerializedName("0")
        StepType_Unknown(0),
        @SerializedName("1")
        StepType_Entry(1),
        UNRECOGNIZED(-1);

        private final int value;

        StepType(int value) {
            this.value = value;
        }

        /**
         * Only 0 and 1 are known: 1 gives StepType_Entry, and any other code gives null.
         */
        public static StepType findByValue(int value) {
            switch(value) {
                case 0: return StepType_Unknown;
                case 1: return StepType_Entry;
                default: return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Follows the same proxy-first order as StepSubType.getValue.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5737);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    // 单集评分状态
    public enum EpisodeRateStatus {
        @SerializedName("0")
        EpisodeRateStatus_Unknown(0),
        // 未评分
        @SerializedName("1")
        EpisodeRateStatus_NotRated(1),
        // 已评分
        @SerializedName("2")
        EpisodeRateStatus_Rated(2),
        UNRECOGNIZED(-1);

        private final int value;

        EpisodeRateStatus(int value) {
            this.value = value;
        }

        /**
         * For example, 2 gives EpisodeRateStatus_Rated, while codes outside 0 to 2 give null.
         */
        public static EpisodeRateStatus findByValue(int value) {
            switch(value) {
                case 0: return EpisodeRateStatus_Unknown;
                case 1: return EpisodeRateStatus_NotRated;
                case 2: return EpisodeRateStatus_Rated;
                default: return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Follows the same proxy-first order; UNRECOGNIZED throws only when the proxy does not
            // handle the call.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5731);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    // 单集播放状态
    public enum EpisodePlayStatus {
        @SerializedName("0")
        EpisodePlayStatus_Unknown(0),
        // 未播放
        @SerializedName("1")
        EpisodePlayStatus_NotPlayed(1),
        // 已播放未听完
        @SerializedName("2")
        EpisodePlayStatus_Played(2),
        // 已听完
        @SerializedName("3")
        EpisodePlayStatus_Finished(3),
        UNRECOGNIZED(-1);

        private final int value;

        EpisodePlayStatus(int value) {
            this.value = value;
        }

        /**
         * Four codes are known: 3 gives EpisodePlayStatus_Finished, while 4 gives null.
         */
        public static EpisodePlayStatus findByValue(int value) {
            switch(value) {
                case 0: return EpisodePlayStatus_Unknown;
                case 1: return EpisodePlayStatus_NotPlayed;
                case 2: return EpisodePlayStatus_Played;
                case 3: return EpisodePlayStatus_Finished;
                default: return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Follows the same proxy-first order as the other getValue methods in this file.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5728);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    // 时间切片
    public static final class TimePoint implements Serializable {
        /**
         * Tag numbers in this class go 1, 2, 4, 5, so tag 3 is not used here.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long timestampMs;
        // 播放最后1ms
        @RpcFieldTag(a = 2)
        public long lastTimeMs;
        // 额外问题
        @RpcFieldTag(a = 4)
        public String question;
        // 提取关键词
        @RpcFieldTag(a = 5)
        public String keyword;
    }

    // 节点
    public static final class EpisodeStep implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * subType is a raw int that StepSubType.findByValue converts; for example, 1 gives
         * StepSubType_Encyclopedia.
         */
        @RpcFieldTag(a = 1)
        public int subType;
        /**
         * The list is tagged REPEATED and stays null until filled.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TimePoint> timePoints;
    }

    public static final class EpisodeStepList implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<EpisodeStep> steps;
        /**
         * stepType is set once for the whole list, not per step. StepType.findByValue maps it,
         * with only 0 and 1 known.
         */
        @RpcFieldTag(a = 2)
        public int stepType;
    }

    // 单集内容
    public static final class NewsEpisodeContent implements Serializable {
        /**
         * vid is a String held alongside the full video object, and this class does not derive
         * either one from the other.
         */
        private static final long serialVersionUID = 0L;
        // 视频 id
        @RpcFieldTag(a = 1)
        public String vid;
        // 视频
        @RpcFieldTag(a = 2)
        public Model_Common.Video video;
        // 节点列表
        @RpcFieldTag(a = 3)
        public EpisodeStepList stepList;
    }

    // 单集信息
    public static final class NewsEpisodeMeta implements Serializable {
        /**
         * playStatus is a raw int that EpisodePlayStatus.findByValue converts, giving null for
         * codes above 3. numUserPlayed and publishTimeMs are longs.
         */
        private static final long serialVersionUID = 0L;
        // 单集标题
        @RpcFieldTag(a = 1)
        public String title;
        // 显示时间/title
        @RpcFieldTag(a = 2)
        public String displayTag;
        // 收听人数
        @RpcFieldTag(a = 3)
        public long numUserPlayed;
        // 播放状态
        @RpcFieldTag(a = 4)
        public int playStatus;
        // 发布时间 ms
        @RpcFieldTag(a = 5)
        public long publishTimeMs;
        // 单集所属的频道
        @RpcFieldTag(a = 6)
        public NewsCategory category;
        // 封面图
        @RpcFieldTag(a = 7)
        public Model_Common.Image coverImage;
    }

    // 单集
    public static final class NewsEpisode implements Serializable {
        /**
         * episodeId lives here rather than in meta, so an episode's id and its descriptive fields
         * travel as separate tags.
         */
        private static final long serialVersionUID = 0L;
        // 单集 id
        @RpcFieldTag(a = 1)
        public long episodeId;
        // 单集信息
        @RpcFieldTag(a = 2)
        public NewsEpisodeMeta meta;
    }

    public static final class NewsCategory implements Serializable {
        /**
         * The same fixed UID keeps Java serialization accepting streams across compatible field
         * changes.
         */
        private static final long serialVersionUID = 0L;
        /**
         * categoryId is a long, and NewsEpisodeMeta embeds this whole object rather than only the
         * id.
         */
        @RpcFieldTag(a = 1)
        public long categoryId;
        //听AI标题
        @RpcFieldTag(a = 2)
        public String title;
        // 听 AI 描述
        @RpcFieldTag(a = 3)
        public String description;
        // 更新频率文案
        @RpcFieldTag(a = 4)
        public String updateFrequency;
    }
}
