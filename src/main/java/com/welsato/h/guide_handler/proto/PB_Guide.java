/*
 * Defines the serializable request and response messages for new-user guide tasks, guide records
 * and guide task medals, plus two int-backed enums. Each Req class carries a PB_Base.BaseReq under
 * tag 255 and each Resp a PB_Base.BaseResp under tag 255, with payload fields tagged from 1
 * upward. Gson writes those envelopes under the keys BaseReq and BaseResp and every other field
 * under its Java name. Nested types tie the messages together: GuideTaskMedalInfo sits inside
 * GetGuideTaskDetailByTypeResp, NewUserGuideTaskInfo lists inside GetNewUserGuideTasksResp, and
 * GuideRecord is shared by the get and update record calls.
 */
package com.welsato.h.guide_handler.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_incentive.proto.Model_Incentive;

import java.io.Serializable;
import java.util.List;

/**
 * Holder with no state of its own; every member is a static nested message class or enum.
 */
public final class PB_Guide {
    public static final class UploadNewUserGuideFinishResp implements Serializable {
        /**
         * Java serialization checks this fixed value rather than a computed hash, so adding or
         * removing fields does not by itself make older streams fail with InvalidClassException;
         * every class here uses the same zero.
         */
        private static final long serialVersionUID = 0;

        /**
         * Tag 255 keeps the shared envelope apart from payload tags numbered from 1; this response
         * has no payload, so all it reports comes through baseResp.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UploadNewUserGuideFinishReq implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * The finish upload carries nothing but the envelope; the server must know which user from
         * the request context alone.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class UpdateNewUserGuideTaskResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UpdateNewUserGuideTaskReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Plain int with no range check; if read through NewUserGuideTaskType.findByValue, a
         * number outside 0 to 13 yields null.
         */
        @RpcFieldTag(a = 1)
        public int type;

        /**
         * A count, not an increment field; nothing here stops it from going negative or above a
         * task's taskSubCount.
         */
        @RpcFieldTag(a = 2)
        public int taskFinishCount;
    }

    public static final class GetGuideTaskDetailByTypeResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public GuideTaskMedalInfo medal;
    }

    public static final class GetGuideTaskDetailByTypeReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public int type;
    }

    public static final class GuideTaskMedalInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long medalId;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public int maxLevel;

        /**
         * REPEATED marks a list field, one SubMedal per element, which sits alongside maxLevel and
         * currentLevel in the same message.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Incentive.SubMedal> subMedals;

        @RpcFieldTag(a = 5)
        public int currentLevel;
    }

    public static final class GuideRecord implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int day;

        /**
         * Boxed Integer list because Java generics cannot hold int, so elements can be null when
         * unboxed by a reader.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> daySubTask;

        @RpcFieldTag(a = 3)
        public long lastUnlockTime;

        /**
         * Kept as an int rather than a boolean, so readers compare numeric values instead of
         * testing truth.
         */
        @RpcFieldTag(a = 4)
        public int hasEnterFirstTask;
    }

    public static final class GetNewUserGuideTasksResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public long guideTasksId;

        /**
         * Repeated list of task entries; the response echoes guideTasksId next to it so the reply
         * can be matched to the requested set.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<NewUserGuideTaskInfo> taskInfo;
    }

    public static final class GetNewUserGuideTasksReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long guideTasksId;
    }

    public static final class NewUserGuideTaskInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int type;

        @RpcFieldTag(a = 2)
        public String taskName;

        @RpcFieldTag(a = 3)
        public int taskSubCount;

        @RpcFieldTag(a = 4)
        public int taskFinishCount;
    }

    public static final class UpdateGuideRecordResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UpdateGuideRecordReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * The same GuideRecord type is returned by GetGuideRecordResp, so a record read there can
         * be edited and sent back whole.
         */
        @RpcFieldTag(a = 1)
        public GuideRecord record;
    }

    public static final class GetGuideRecordResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public GuideRecord record;
    }

    public static final class GetGuideRecordReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class UpdateGuideTaskResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UpdateGuideTaskReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long taskId;

        /**
         * Plain int; GuideTaskStatus.findByValue maps 0, 1 and 2 to constants and returns null for
         * anything else.
         */
        @RpcFieldTag(a = 2)
        public int taskStatus;
    }

    /**
     * Each constant carries its wire number, and Gson writes the quoted number, for example
     * GuideTaskStatus_Finished serializes as "2".
     */
    public enum GuideTaskStatus {
        @SerializedName("0")
        GuideTaskStatus_NotUsed(0),
        @SerializedName("1")
        GuideTaskStatus_NotFinished(1),
        @SerializedName("2")
        GuideTaskStatus_Finished(2),
        /**
         * No SerializedName, so Gson writes this one under its constant name; findByValue never
         * returns it, even for -1.
         */
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // The patch proxy is consulted first; when it reports support, its result is returned
            // cast to int and the UNRECOGNIZED check below is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4427);
            if (proxy.isSupported) {
                return (int) proxy.result;
            } else if (this == UNRECOGNIZED) {
                // UNRECOGNIZED's stored -1 is never handed out, so callers must avoid calling
                // getValue on it.
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Inverse of getValue for known numbers: 0 gives GuideTaskStatus_NotUsed, 2 gives
         * GuideTaskStatus_Finished, and 3 or -1 give null rather than UNRECOGNIZED.
         */
        public static GuideTaskStatus findByValue(int i) {
            if (i == 0) {
                return GuideTaskStatus_NotUsed;
            } else if (i == 1) {
                return GuideTaskStatus_NotFinished;
            } else if (i != 2) {
                return null;
            } else {
                return GuideTaskStatus_Finished;
            }
        }

        private GuideTaskStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Wire numbers run contiguously from 0 to 13, with V2 variants added as separate constants
     * rather than replacing the earlier ones.
     */
    public enum NewUserGuideTaskType {
        @SerializedName("0")
        NewUserGuideTaskType_NotUsed(0),
        @SerializedName("1")
        NewUserGuideTaskType_ArticleFollowRead(1),
        @SerializedName("2")
        NewUserGuideTaskType_Word(2),
        @SerializedName("3")
        NewUserGuideTaskType_RecordVideo(3),
        @SerializedName("4")
        NewUserGuideTaskType_CheckHomework(4),
        @SerializedName("5")
        NewUserGuideTaskType_Assignment(5),
        @SerializedName("6")
        NewUserGuideTaskType_Poem(6),
        @SerializedName("7")
        NewUserGuideTaskType_VideoCall(7),
        @SerializedName("8")
        NewUserGuideTaskType_Wiki(8),
        @SerializedName("9")
        NewUserGuideTaskType_WordFollowRead(9),
        @SerializedName("10")
        NewUserGuideTaskType_PoemV2(10),
        @SerializedName("11")
        NewUserGuideTaskType_WikiV2(11),
        @SerializedName("12")
        NewUserGuideTaskType_WordV2(12),
        @SerializedName("13")
        NewUserGuideTaskType_AssignmentV2(13),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Same patch-first lookup as GuideTaskStatus.getValue, with its own id, then the
            // UNRECOGNIZED guard.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4431);
            if (proxy.isSupported) {
                return (int) proxy.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static NewUserGuideTaskType findByValue(int i) {
            // Each known number maps to exactly one constant, for example 9 gives
            // NewUserGuideTaskType_WordFollowRead and 10 gives NewUserGuideTaskType_PoemV2.
            switch (i) {
                case 0:
                    return NewUserGuideTaskType_NotUsed;
                case 1:
                    return NewUserGuideTaskType_ArticleFollowRead;
                case 2:
                    return NewUserGuideTaskType_Word;
                case 3:
                    return NewUserGuideTaskType_RecordVideo;
                case 4:
                    return NewUserGuideTaskType_CheckHomework;
                case 5:
                    return NewUserGuideTaskType_Assignment;
                case 6:
                    return NewUserGuideTaskType_Poem;
                case 7:
                    return NewUserGuideTaskType_VideoCall;
                case 8:
                    return NewUserGuideTaskType_Wiki;
                case 9:
                    return NewUserGuideTaskType_WordFollowRead;
                case 10:
                    return NewUserGuideTaskType_PoemV2;
                case 11:
                    return NewUserGuideTaskType_WikiV2;
                case 12:
                    return NewUserGuideTaskType_WordV2;
                case 13:
                    return NewUserGuideTaskType_AssignmentV2;
                // Unknown numbers, including -1, give null, so callers must null-check rather than
                // expect UNRECOGNIZED.
                default:
                    return null;
            }
        }

        private NewUserGuideTaskType(int i) {
            this.value = i;
        }
    }
}
