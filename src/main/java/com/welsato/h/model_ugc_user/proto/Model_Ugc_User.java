/*
 * Plain data holders for a UGC user, with no logic of their own beyond the UserTagCla enum.
 * UgcUserInfo nests a full Model_User.UserInfo, a UgcUserTag and a UserStatistics. UgcLiteUserInfo
 * pairs the same tag and identity text with the lighter Model_User.LiteUserInfo. Every holder is
 * Serializable with serialVersionUID fixed at 0, and every field is public and annotated with
 * RpcFieldTag. UserTagCla converts between the integers 0 to 2 and named constants, for Gson
 * through SerializedName and in code through getValue and findByValue.
 */
package com.welsato.h.model_ugc_user.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_User {

    public final static class UgcUserInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo baseUserInfo;
        @RpcFieldTag(a = 2)
        public Model_Ugc_User.UgcUserTag userTag;
        @RpcFieldTag(a = 3)
        public String identityDesc;
        /**
         * The only list here; like every object field it stays null until a caller or decoder
         * assigns it.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.LiteUserInfo> childInfo;
        @RpcFieldTag(a = 5)
        public Model_User.UserInfo reviewedUserInfo;
        @RpcFieldTag(a = 6)
        public int direction;
        @RpcFieldTag(a = 7)
        public Model_Ugc_User.UserStatistics statistics;
        @RpcFieldTag(a = 8)
        public boolean invitedAnswer;
    }

    public final static class UserStatistics implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long followingNum;
        @RpcFieldTag(a = 2)
        public long followerNum;
        @RpcFieldTag(a = 3)
        public long likeNum;
    }

    public final static class UgcLiteUserInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo baseUserInfo;
        @RpcFieldTag(a = 2)
        public Model_Ugc_User.UgcUserTag userTag;
        @RpcFieldTag(a = 3)
        public String identityDesc;
    }

    public final static class UgcUserTag implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 2)
        public String tagDesc;
        @RpcFieldTag(a = 3)
        public String tagIconUri;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tagIconUrls;
        /**
         * Kept as a raw int, so numbers outside UserTagCla survive intact; UserTagCla.findByValue
         * maps 0, 1 and 2 to constants and anything else to null.
         */
        @RpcFieldTag(a = 5)
        public int tagCla;
    }

    public enum UserTagCla {
        @SerializedName("0")
        UserTagCla_NOT_USED(0),
        @SerializedName("1")
        UserTagCla_DALI_TEAM(1),
        @SerializedName("2")
        UserTagCla_CERTIFICATION(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        /**
         * A registered patch hook may supply the result first when it reports isSupported;
         * otherwise the stored number is returned, and UNRECOGNIZED throws because its -1 is not a
         * real value.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6064);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0, 1 and 2 in turn and returns null for anything else, including -1, so it never
         * yields UNRECOGNIZED; findByValue(2) gives UserTagCla_CERTIFICATION and findByValue(7)
         * gives null.
         */
        public static Model_Ugc_User.UserTagCla findByValue(int value) {
            if (value == 0) {
                return UserTagCla_NOT_USED;
            }
            if (value == 1) {
                return UserTagCla_DALI_TEAM;
            }
            if (value != 2) {
                return null;
            }
            return UserTagCla_CERTIFICATION;
        }

        UserTagCla(int value) {
            this.value = value;
        }
    }
}
