/*
 * Data model of a tutoring activity for RPC and Gson JSON. Four enums number the activity, inbox
 * event, reward and task kinds; the records store those kinds as plain ints, which callers map
 * with each enum's findByValue and getValue. A TuitionActivity holds lists of rewards and tasks,
 * and each task embeds one reward whose cover image comes from Model_Common.
 * TuitionActivityInboxBody carries an event type number and a GrantStarEvent payload that reports
 * a task type and a star count. TuitionActivitySimpleInfo is a three-field summary holding two
 * flags and a star count.
 */
package com.taldatec.user.model_tuition_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace for the nested types and holds no state of its own.
 */
public final class Model_Tuition_Activity {
    /**
     * 活动类型
     */
    public enum ActivityType {
        /**
         * Gson maps each constant to the numeric string in its SerializedName, so JSON "1" becomes
         * ActivityType_CollectStar.
         */
        @SerializedName("0")
        ActivityType_NotUsed(0),
        /**
         * 收集碎片活动
         */
        @SerializedName("1")
        ActivityType_CollectStar(1),
        /**
         * Lacks a SerializedName, so Gson uses its constant name. findByValue never returns it,
         * and getValue throws for it.
         */
        UNRECOGNIZED(-1)
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * 0 and 1 map to their constants; any other number, such as 2 or -1, yields null, which
         * callers must handle.
         */
        public static ActivityType findByValue(int value) {
            switch (value) {

                case 0: {
                    return ActivityType_NotUsed;
                }

                case 1: {
                    return ActivityType_CollectStar;
                }

                default: {
                    return null;
                }
            }
        }

        ActivityType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers the kinds of inbox event; its numbers are what TuitionActivityInboxBody.eventType
     * holds.
     */
    public enum TuitionActivityInboxEventType {
        @SerializedName("0")
        TuitionActivityInboxEventType_NotUsed(0),
        /**
         * 奖励碎片
         */
        @SerializedName("1")
        TuitionActivityInboxEventType_GrantStar(1),
        UNRECOGNIZED(-1)
        ;
        private final int value;

        /**
         * Throws for UNRECOGNIZED, so only the two real event numbers, 0 and 1, can be read from
         * this enum.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(1) returns TuitionActivityInboxEventType_GrantStar, while an unlisted number
         * returns null instead of UNRECOGNIZED.
         */
        public static TuitionActivityInboxEventType findByValue(int value) {
            switch (value) {

                case 0: {
                    return TuitionActivityInboxEventType_NotUsed;
                }

                case 1: {
                    return TuitionActivityInboxEventType_GrantStar;
                }

                default: {
                    return null;
                }
            }
        }

        TuitionActivityInboxEventType(int value) {
            this.value = value;
        }
    }

    /**
     * 活动奖励类型
     */
    public enum RewardType {
        @SerializedName("0")
        RewardType_NotUsed(0),
        /**
         * 活动或任务奖励碎片
         */
        @SerializedName("1")
        RewardType_Star(1),
        /**
         * 活动或任务奖励物料
         */
        @SerializedName("2")
        RewardType_Goods(2),
        UNRECOGNIZED(-1)
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Three real values: findByValue(2) gives RewardType_Goods, and 3 or any other unlisted
         * number gives null. A reward's int kind is tested with, for example, reward.rewardType ==
         * RewardType.RewardType_Star.getValue().
         */
        public static RewardType findByValue(int value) {
            switch (value) {

                case 0: {
                    return RewardType_NotUsed;
                }

                case 1: {
                    return RewardType_Star;
                }

                case 2: {
                    return RewardType_Goods;
                }

                default: {
                    return null;
                }
            }
        }

        RewardType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers the task kinds stored in the int taskType fields of both TuitionActivityTask and
     * GrantStarEvent.
     */
    public enum ActivityTaskType {
        @SerializedName("0")
        ActivityTaskType_NotUsed(0),
        /**
         * 按时上课
         */
        @SerializedName("1")
        ActivityTaskType_JoinStudyRoomOnTime(1),
        /**
         * 提交作业
         */
        @SerializedName("2")
        ActivityTaskType_SubmitHomework(2),
        /**
         * 完成课程
         */
        @SerializedName("3")
        ActivityTaskType_FinishAssignment(3),
        UNRECOGNIZED(-1)
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Numbers 0 to 3 map to the four named constants in order, and anything outside that range
         * returns null.
         */
        public static ActivityTaskType findByValue(int value) {
            switch (value) {

                case 0: {
                    return ActivityTaskType_NotUsed;
                }

                case 1: {
                    return ActivityTaskType_JoinStudyRoomOnTime;
                }

                case 2: {
                    return ActivityTaskType_SubmitHomework;
                }

                case 3: {
                    return ActivityTaskType_FinishAssignment;
                }

                default: {
                    return null;
                }
            }
        }

        ActivityTaskType(int value) {
            this.value = value;
        }
    }

    /**
     * 收集碎片类活动任务奖励
     */
    public static final class GrantStarEvent implements Serializable {
        /**
         * The fixed UID keeps Java serialization from deriving one from the field layout. Fields
         * here are declared in the opposite order to their tag numbers, so a tag, not its
         * position, identifies each field.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 任务类型 ActivityTaskType
         */
        @RpcFieldTag(a = 2)
        public int taskType;

        /**
         * 获得的碎片数量
         */
        @RpcFieldTag(a = 1)
        public int grantStarCount;

    }

    /**
     * Inbox message envelope: eventType and the metadata fields use tags 100 to 102, while the
     * grantStar payload uses tag 1. Creation time is in milliseconds here, unlike the seconds used
     * elsewhere in the model.
     */
    public static final class TuitionActivityInboxBody implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 消息事件类型 TuitionActivityInboxEventType
         */
        @RpcFieldTag(a = 100)
        public int eventType;

        /**
         * 活动打卡奖励
         */
        @RpcFieldTag(a = 1)
        public GrantStarEvent grantStar;

        /**
         * 创建时间 毫秒
         */
        @RpcFieldTag(a = 101)
        public long createdTimeMsec;

        /**
         * 用于后端问题排查
         */
        @RpcFieldTag(a = 102)
        public String logId;
    }

    /**
     * 学生辅导活动奖励
     */
    public static final class TuitionActivityReward implements Serializable {
        /**
         * rewardType holds a RewardType number. coverImage and the strings are references and
         * start as null when an instance is built with the default constructor.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 奖励id 唯一
         */
        @RpcFieldTag(a = 1)
        public long rewardId;

        /**
         * 奖励类型 RewardType
         */
        @RpcFieldTag(a = 2)
        public int rewardType;

        /**
         * 辅导活动奖励的图
         */
        @RpcFieldTag(a = 3)
        public Model_Common.Image coverImage;

        /**
         * 奖励名字
         */
        @RpcFieldTag(a = 4)
        public String rewardName;

        /**
         * 可获得碎片的数量
         */
        @RpcFieldTag(a = 5)
        public int rewardCount;

        /**
         * 奖励描述
         */
        @RpcFieldTag(a = 6)
        public String rewardDesc;

    }

    /**
     * 学生辅导活动任务
     */
    public static final class TuitionActivityTask implements Serializable {
        /**
         * reward is a single embedded TuitionActivityReward, separate from the activity's own
         * rewardList. It is null until it is set.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 任务类型 ActivityTaskType
         */
        @RpcFieldTag(a = 1)
        public int taskType;

        /**
         * 任务名 服务端生成展示的名字
         */
        @RpcFieldTag(a = 2)
        public String taskName;

        /**
         * 任务是否完成
         */
        @RpcFieldTag(a = 3)
        public boolean hasFinished;

        /**
         * 任务奖励
         */
        @RpcFieldTag(a = 4)
        public TuitionActivityReward reward;

    }

    /**
     * Full activity view: both list fields are tagged REPEATED for the RPC encoding, and star
     * counts are plain ints with no check between the cost and the available amount here.
     */
    public static final class TuitionActivity implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 活动类型 ActivityType
         */
        @RpcFieldTag(a = 1)
        public int activityType;

        /**
         * 学生辅导活动名字
         */
        @RpcFieldTag(a = 2)
        public String activityName;

        /**
         * 活动至少需要的碎片数量
         */
        @RpcFieldTag(a = 3)
        public int winRewardStarCost;

        /**
         * 我目前的碎片数量
         */
        @RpcFieldTag(a = 4)
        public int userAvailableStar;

        /**
         * 活动任务奖励 TuitionActivityReward
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionActivityReward> rewardList;

        /**
         * 活动子任务
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionActivityTask> tasks;

    }

    /**
     * Summary of an activity: two boolean flags plus a star count, with tags 1 to 3 and no nested
     * types.
     */
    public static final class TuitionActivitySimpleInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 是否显示收集碎片活动
         */
        @RpcFieldTag(a = 1)
        public boolean showCollectStarActivity;

        /**
         * 我目前的碎片数量
         */
        @RpcFieldTag(a = 2)
        public int availableStar;

        /**
         * 是否有资格参与抽奖
         */
        @RpcFieldTag(a = 3)
        public boolean qualifiedToSpin;

    }
}
