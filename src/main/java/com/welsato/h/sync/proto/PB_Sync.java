/*
 * Holds two sync payloads: one wraps a user info model, and one carries four long relationship
 * counts. Neither has a base request or response field, unlike the request and response types
 * elsewhere, and no field is renamed for JSON.
 */
package com.welsato.h.sync.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;

public final class PB_Sync {
    public static final class SyncUserInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * user info
         */
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
    }

    public static final class SyncRelationCount implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 关注数
         */
        @RpcFieldTag(a = 1)
        public long followingNum;

        @RpcFieldTag(a = 2)
        public long followerNum;

        @RpcFieldTag(a = 3)
        public long doubleFollowNum;

        /**
         * 当前用户点赞用户数
         */
        @RpcFieldTag(a = 4)
        public long likeNum;
    }
}
