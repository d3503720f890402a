/*
 * Holds the request and response shapes for quest calls: loading a user's program detail, setting
 * and loading an authorize setting, and loading quests. Each class is a Serializable holder of
 * public fields with no behaviour of its own. Every class here carries a PB_Base envelope at tag
 * 255, and Gson reads and writes that envelope under the key BaseReq or BaseResp. Field types for
 * program, user, ops and quest data come from the model packages.
 */
package com.welsato.h.quest.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ops.proto.Model_Ops;
import com.welsato.h.model_program.proto.Model_Program;
import com.welsato.h.model_quest.proto.Model_Quest;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Quest {
    public static final class QuestLoadUserProgramDetailResp implements Serializable {
        /**
         * Fixed at 0; changing it makes instances saved earlier with Java serialization fail to
         * load with InvalidClassException.
         */
        private static final long serialVersionUID = 0;

        /**
         * Tag 255 keeps the envelope apart from payload tags 1 to 9. SerializedName makes Gson use
         * the key BaseResp instead of the field name baseResp.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Program.ProgramPackInfo userProgram;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramTaskInstance> taskInstances;

        /**
         * A boxed-key Map, so it stays null until assigned, unlike the primitive fields, which
         * default to 0 or false.
         */
        @RpcFieldTag(a = 3)
        public Map<Long, Model_Program.ProgramPackRef> userRefMap;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserInfo> userInfos;

        @RpcFieldTag(a = 5)
        public int count;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramTaskRecord> records;

        /**
         * Primitive long, so an absent cursor reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        @RpcFieldTag(a = 7)
        public long newCursor;

        @RpcFieldTag(a = 8)
        public boolean hasMore;

        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> bannerAds;
    }

    public static final class QuestLoadUserProgramDetailReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long programId;

        @RpcFieldTag(a = 2)
        public Model_Program.RegisterParticipantQuery participantQuery;

        @RpcFieldTag(a = 3)
        public Model_Program.NeedTaskReq needTaskReq;

        @RpcFieldTag(a = 4)
        public int limitUser;

        @RpcFieldTag(a = 5)
        public long page;

        @RpcFieldTag(a = 6)
        public long limit;

        @RpcFieldTag(a = 7)
        public long deviceUserId;
    }

    public static final class SetAuthorizeSettingResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Holds a BaseReq envelope rather than a BaseResp, alongside deviceUserId at tag 1.
     */
    public static final class SetAuthorizeSettingRep implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long deviceUserId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class LoadAuthorizeSettingResp implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Both are primitives, so a response without them reads as 0 and false.
         */
        @RpcFieldTag(a = 1)
        public int count;

        @RpcFieldTag(a = 2)
        public boolean result;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LoadAuthorizeSettingReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    public static final class LoadQuestResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Quest.UserQuest> userQuest;
    }

    public static final class LoadQuestReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * Plain int, so any number is accepted here without a check against a set of known kinds.
         */
        @RpcFieldTag(a = 2)
        public int bizType;
    }
}
