package com.welsato.h.ehp.im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * The chat service's messages: what a member of a conversation is shown as in it.
 */
public final class PB_Ehp_Im {

    /**
     * One member as a conversation shows them: nickname in the group, avatar url,
     * nickname and relation to the child.
     */
    public static final class UserChatInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public String groupNickName;

        @RpcFieldTag(a = 3)
        public String userIcon;

        @RpcFieldTag(a = 4)
        public String nickName;

        /** How the member is related to the child (mum, dad, ...), as text. */
        @RpcFieldTag(a = 5)
        public String relationName;
    }

    /**
     * The members' chat info as the selected child's conversations show them.
     */
    public static final class GetUserChatInfoReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long childUserId;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIds;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetUserChatInfoResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<UserChatInfo> userChatInfos;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }
}
